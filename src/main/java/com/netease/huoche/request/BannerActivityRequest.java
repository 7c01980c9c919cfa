/*
 * Builds a POST request for a banner activity, with the activity id carried in the query string of
 * a fixed URL, and maps the JSON reply onto BannerActivityResponse. The URL is fixed when the
 * request is constructed. createSendData wraps that URL in an NTESTrainRequestData with GET and
 * security both switched off. createParser returns a parser that deserializes the reply with the
 * shared CouponSerializer, and substitutes a bare BaseResponse with retcode -3 when
 * deserialization yields null.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

public class BannerActivityRequest extends AsyncHttpRequest {
    /**
     * Full URL, built once in the constructor and reused by every createSendData call, so the
     * activity id cannot change after construction.
     */
    String path;

    public BannerActivityRequest(String activityId) {
        // The id is concatenated unchanged, so an id of 42 gives a URL ending in activityId=42.
        path = "http://booking.example//huoche/bannerActivity.do?activityId=" + activityId;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData(path);
        // Sent as POST even though the only parameter sits in the URL; no post parameters are
        // added.
        data.setGet(false);
        data.setSecurity(false);
        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new BannerActvityResponseParser(this);
    }

    /**
     * Holds the request that created it. The reply text becomes a response in parser, and
     * createParser supplies no further parser.
     */
    static class BannerActvityResponseParser extends StringResponseParser {
        final BannerActivityRequest request;

        BannerActvityResponseParser(final BannerActivityRequest request) {
            this.request = request;
        }

        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String json) {
            // When fromJson returns null, a plain BaseResponse with retcode -3 takes its place, so
            // this method never returns null.
            BaseResponse response = CouponSerializer.getInstance().fromJson(json, BannerActivityResponse.class);
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }
    }

    /**
     * Reply fields filled in by CouponSerializer from the JSON; the state and jump URL strings are
     * passed through here without any interpretation.
     */
    public static class BannerActivityResponse extends BaseResponse {
        private String imageUrl;
        private String title;
        private String stateWX;
        private String stateYX;
        private String stateWB;
        private String stateSMS;
        private String yxJumpUrl;
        private String wxJumpUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStateSMS() {
            return stateSMS;
        }

        public void setStateSMS(String stateSMS) {
            this.stateSMS = stateSMS;
        }

        public String getStateWB() {
            return stateWB;
        }

        public void setStateWB(String stateWB) {
            this.stateWB = stateWB;
        }

        public String getStateWX() {
            return stateWX;
        }

        public void setStateWX(String stateWX) {
            this.stateWX = stateWX;
        }

        public String getStateYX() {
            return stateYX;
        }

        public void setStateYX(String stateYX) {
            this.stateYX = stateYX;
        }

        public String getWxJumpUrl() {
            return wxJumpUrl;
        }

        public void setWxJumpUrl(String wxJumpUrl) {
            this.wxJumpUrl = wxJumpUrl;
        }

        public String getYxJumpUrl() {
            return yxJumpUrl;
        }

        public void setYxJumpUrl(String yxJumpUrl) {
            this.yxJumpUrl = yxJumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
