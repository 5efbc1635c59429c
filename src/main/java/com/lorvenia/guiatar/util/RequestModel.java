/*
 * Issues a GET whose body reaches the given listeners as a string. The request goes on the shared
 * Volley queue, and the method returns immediately.
 */
package com.lorvenia.guiatar.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//sets volley custom requests (wrapper for StringRequest)
public class RequestModel {
    public static void setCustomRequest(String url, Context context, Response.Listener<String> listenResponse, Response.ErrorListener listenError) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, listenResponse, listenError);
        VolleySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
