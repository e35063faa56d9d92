/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Downloads, permissions and the install dialog have nothing to do in the stand-in. */
    public void setDirectDownloadNetworkType(int... types) {
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public void tryShowInstallDialogWhenExit(Context context, Object listener) {
    }
}
