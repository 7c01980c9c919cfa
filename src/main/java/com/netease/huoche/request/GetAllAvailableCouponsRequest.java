/*
 * Queries the coupons the logged-in user can still use. createSendData puts the current login id
 * and token from the Config singleton into the query string. The inner parser decodes the reply
 * into AvailableCouponsResponse and falls back to a BaseResponse with retcode -3 when decoding
 * yields null. The response keeps its coupons in an array that starts empty.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.module12306.Config;
import com.netease.huoche.ntfmodel.NTFCoupon;

import java.util.Arrays;

/**
 * 查询可用优惠券
 * 
 */
public class GetAllAvailableCouponsRequest extends AsyncHttpRequest {

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData requestData = new NTESTrainRequestData(
                "http://travel.example/m/order/available_code.do");
        requestData.setSecurity(true);
        // Credentials are read from Config each time the send data is built, so a login that
        // changes after construction is still picked up.
        requestData.addGetParam("login_id", Config.getInstance().getLogin_id());
        requestData.addGetParam("login_token", Config.getInstance().getLogin_token());
        return requestData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new AvailableCouponsResponseParser(this);
    }

    class AvailableCouponsResponseParser extends StringResponseParser {
        final GetAllAvailableCouponsRequest request;

        AvailableCouponsResponseParser(GetAllAvailableCouponsRequest request) {
            this.request = request;
        }

        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String jsonStr) {
            BaseResponse response = CouponSerializer.getInstance().fromJson(jsonStr, AvailableCouponsResponse.class);
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }
    }

    public static class AvailableCouponsResponse extends BaseResponse {
        /**
         * Starts as an empty array, so getList returns an empty array rather than null when no
         * coupons arrive; only setList(null) can make it null.
         */
        private NTFCoupon[] list = new NTFCoupon[0];

        /**
         * Converts an arbitrary decoded value into an NTFCoupon array through the serializer. A
         * null argument leaves the current list untouched, and a conversion that yields null
         * resets the list to empty.
         */
        public void setObject(Object jsonObj) {
            if (jsonObj != null) {
                this.list = CouponSerializer.getInstance().fromJson(jsonObj, NTFCoupon[].class);
                if (this.list == null) {
                    this.list = new NTFCoupon[0];
                }
            }
        }

        public NTFCoupon[] getList() {
            return this.list;
        }

        public void setList(NTFCoupon[] list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "AvailableCouponsResponse [list=" + Arrays.toString(this.list) + "]";
        }
    }
}
