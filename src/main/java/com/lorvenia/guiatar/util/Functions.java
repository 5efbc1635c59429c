package com.lorvenia.guiatar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.lorvenia.guiatar.R;

public class Functions {
    // The server's address stays encoded in Data and is not decoded here: the base address of the
    // article server comes from the guiatar.server setting.
    public static String decode(String encoded) {
        return System.getProperty("guiatar.server", "http://localhost:8080/");
    }

    //opens this app's store page
    public static void Rate(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    public static void About(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.info_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
