/*
 * At process start, stores the application as a static context, records the display size in
 * Execute, sets up Umeng analytics and then initialises the ad holder.
 */
package com.zennoRia.BSBgWfuI;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.umeng.commonsdk.UMConfigure;
import com.zennoRia.BSBgWfuI.utils.Execute;
import com.zennoRia.BSBgWfuI.utils.TTAdManagerHolder;

public class BaseApplication extends Application {
    /** MessageEvent code: show the reward video again. */
    public static final int ShowRepeatAd = 1;

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Execute.screenWidth = dm.widthPixels;
        Execute.screenHeight = dm.heightPixels;
        UMConfigure.preInit(this, Constants.UMENG_APP_KEY, "default");
        UMConfigure.init(this, Constants.UMENG_APP_KEY, "default", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Runs last, after analytics; BaseApplicationTest expects TTAdManagerHolder.get() to
        // return a manager once startup ends.
        TTAdManagerHolder.init(this);
    }
}
