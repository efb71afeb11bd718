package com.nortevik.wms.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * Holds the one request queue every WHttp goes through, so logout can cancel them all.
 */
public class APIMgr {
    private final RequestQueue requestQueue;

    public APIMgr(Context context) {
        // No response is cached: every call asks the server.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
