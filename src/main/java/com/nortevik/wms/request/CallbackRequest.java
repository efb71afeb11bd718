package com.nortevik.wms.request;

/**
 * Receives a server answer: the body, the HTTP status (0 when offline), a message and the module
 * the request was made for.
 */
public interface CallbackRequest {
    void onResponse(String response, int statusCode, String message, String module);
}
