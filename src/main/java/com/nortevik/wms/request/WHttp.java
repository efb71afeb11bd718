/*
 * Fill in the public fields, then call execute; it builds a Volley StringRequest from them and
 * adds it to the shared queue behind AppMgr.ApiMgr. Success always reports status 200, and onError
 * turns each kind of failure into a status for the same callback.
 */
package com.nortevik.wms.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nortevik.wms.MainLogic.AppMgr;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * One call to the server: GET (method 0) or POST of the JSON body (method 1) to urlPath. The
 * callback runs on the main thread with the body and the HTTP status; 0 means offline and 408 a
 * timeout.
 */
public class WHttp {
    public String urlPath;
    public int method;
    public JSONObject body;
    public String module;
    public CallbackRequest callbackRequest;

    public void execute() {
        // Any method value other than 0 is sent as POST.
        StringRequest request = new StringRequest(method == 0 ? Request.Method.GET : Request.Method.POST, urlPath,
                response -> callbackRequest.onResponse(response, 200, "", module),
                this::onError) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A GET, or a POST without a body, sends no body bytes; otherwise the JSON text is
                // sent as UTF-8.
                return method == 0 || body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // A 60-second timeout with zero retries means one attempt only; a timeout reaches onError
        // and is reported as 408.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
        request.setShouldCache(false);
        AppMgr.ApiMgr.getRequestQueue().add(request);
    }

    private void onError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // The server answered with an error status, so its body, decoded as UTF-8, is passed
            // on with the real status.
            callbackRequest.onResponse(new String(response.data, StandardCharsets.UTF_8), response.statusCode, String.valueOf(error.getMessage()), module);
        } else if (error instanceof TimeoutError) {
            callbackRequest.onResponse("", 408, "Timeout", module);
        } else {
            callbackRequest.onResponse("", 0, error instanceof NoConnectionError ? "No connection" : String.valueOf(error.getMessage()), module);
        }
    }
}
