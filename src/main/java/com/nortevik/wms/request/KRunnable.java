package com.nortevik.wms.request;

import com.nortevik.wms.MainLogic.AppMgr;

import org.json.JSONException;

/**
 * Drives a sync: run() asks the server for the current module and page; the callback moves it on
 * with nextPage or nextModule, or calls run() again to retry.
 */
public class KRunnable extends Thread {
    private final CallbackRequest callbackRequest;
    private String module;
    private int page;

    public KRunnable(String module, CallbackRequest callbackRequest, int page) {
        this.module = module;
        this.callbackRequest = callbackRequest;
        this.page = page;
    }

    @Override
    public void run() {
        try {
            AppMgr.performSyncProcessModules(module, callbackRequest, page);
        } catch (JSONException e) {
            callbackRequest.onResponse("", 500, e.getMessage(), module);
        }
    }

    public void nextModule(String module) {
        this.module = module;
        this.page = 1;
        run();
    }

    /**
     * The offset is the number of rows already received; the server pages by page number.
     */
    public void nextPage(Integer offset, int page) {
        this.page = page;
        run();
    }
}
