package com.netease.huoche.request;

import com.netease.huoche.request12306_163.OrderCancelNewRequest.OrderCancelNewRequestParse;

/**
 * Reads a body that carries only retcode and retdesc, -3 when it cannot.
 */
public class SimpleResponseParser extends OrderCancelNewRequestParse {
}
