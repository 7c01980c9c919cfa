/*
 * Uploads train search results for a from/to station pair and a date as a POST, and the reply goes
 * to SimpleResponseParser. Each request carries a "sign" and "key_ver" 1 next to the route fields,
 * and the train list is passed through EncodeUtil.encode into "data".
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.common.huoche.util.EncodeUtil;
import com.netease.huoche.DictionaryUtil;

/**
 * 上传查询结果
 */
public class UploadQueryRequest extends AsyncHttpRequest {

    private String fromCode;//始发地站code
    private String toCode;//目的地站code
    private String date;//日期
    private String trainList;//车次列表

    public UploadQueryRequest(String fromCode, String toCode, String date, String trainList) {
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.date = date;
        this.trainList = trainList;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData("http://travel.example/huoche/ln/upload_query_result");
        sendData.setGet(false);
        sendData.addPostParam("from", fromCode);
        sendData.addPostParam("to", toCode);
        sendData.addPostParam("train_date", date);
        sendData.addPostParam("key_ver", "1");
        String key = "YOUR_SIGN_KEY";
        // The digest input is fromCode, toCode and date joined in that order and followed by the
        // fixed key, so from "A", to "B" and date "D" hash "ABD" plus key. The leading "" makes
        // the result a String whatever type digest returns.
        sendData.addPostParam("sign", "" + DictionaryUtil.digest(fromCode + toCode + date + key));
        sendData.addPostParam("data", EncodeUtil.encode(trainList));
        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
