/*
 * Downloads ad configuration as JSON and copies the Facebook and Google ad ids and the click delay
 * into those managers' static fields. The request is asynchronous, so the ids exist only after the
 * response arrives; a failed request is only logged.
 */
package com.lorvenia.guiatar.util;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvenia.guiatar.constant.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {
    public static void getAdsIds(Context context) {
        RequestModel.setCustomRequest(Functions.decode(Data.STRING2+Data.STRING3+Data.STRING1)+ "ads.json", context, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                extractIds(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("response error", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Fields are assigned in order, so a missing key leaves earlier fields set and later ones
     * unchanged. For example, without "google_inter" the Facebook ids are stored, but neither
     * Google id nor secDelay changes.
     */
    public static void extractIds(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            FacebookAdsManager.interId = jsonObject.getString("facebook_inter");
            FacebookAdsManager.bannerId = jsonObject.getString("facebook_banner");

            GoogleAdsManager.interId = jsonObject.getString("google_inter");
            GoogleAdsManager.bannerId = jsonObject.getString("google_banner");
            GoogleAdsManager.secDelay = jsonObject.getInt("ad_click_delay");
        }
        catch (JSONException ex) {
            Log.d("error", ex.getMessage());
        }
    }
}
