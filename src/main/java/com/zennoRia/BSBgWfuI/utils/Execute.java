package com.zennoRia.BSBgWfuI.utils;

import android.content.Context;

public class Execute {
    /** The display's size in pixels, set when the app starts. */
    public static int screenWidth;
    public static int screenHeight;

    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }
}
