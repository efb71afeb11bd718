package com.nortevik.wms.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one request queue every WHttp goes through, so logout can cancel them all.
 */
public class APIMgr {
    private final RequestQueue requestQueue;

    public APIMgr(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
