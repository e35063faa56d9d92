/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** The stand-in fetches nothing, so it has nothing to set up. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return TTAdManagerFactory.getInstance(null);
    }
}
