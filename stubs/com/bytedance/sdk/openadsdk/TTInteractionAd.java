/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {
    private final String codeId;

    TTInteractionAd(String codeId) {
        this.codeId = codeId;
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.show(activity, TTAdNative.label(activity, codeId));
    }
}
