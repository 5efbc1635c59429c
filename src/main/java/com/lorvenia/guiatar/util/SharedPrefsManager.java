/*
 * Stores one timestamp under the key "adclicktime" in a private preferences file of the same name.
 * getAdClickTime returns 0 when nothing has been stored yet.
 */
package com.lorvenia.guiatar.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {
    private Context context;
    private SharedPreferences sharedPref;

    public SharedPrefsManager(Context context) {
        this.context = context;
        sharedPref = context.getSharedPreferences("adclicktime", Context.MODE_PRIVATE);
    }

    public void storeAdClickTime(long clickTime) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("adclicktime", clickTime);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public long getAdClickTime() {
        return sharedPref.getLong("adclicktime", 0);
    }
}
