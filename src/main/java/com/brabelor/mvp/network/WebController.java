/*
 * Volley string request that passes the response body to onWebRequestResponse, or the error's text
 * to onWebRequestError. Each call carries the request code given at construction, so one listener
 * can tell several requests apart.
 */
package com.brabelor.mvp.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A Volley request that hands the body or the failure to its listener with its request code
 */
public class WebController<T> extends StringRequest {

    public WebController(int method, String strUrl, WebResponseListener listener, int nRequestCode) {
        super(method, strUrl, response -> listener.onWebRequestResponse(response, nRequestCode),
                error -> {
                    // An exception thrown by the listener's error handler is printed and stopped
                    // here, so it never reaches Volley's dispatch.
                    try {
                        listener.onWebRequestError(String.valueOf(error), nRequestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    public interface WebResponseListener extends Response.Listener<String>, Response.ErrorListener {

        void onWebRequestResponse(String strResponse, int nRequestCode);

        void onWebRequestError(String strError, int nRequestCode) throws Exception;
    }
}
