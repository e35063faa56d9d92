/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
    String getButtonText();

    String getTitle();
}
