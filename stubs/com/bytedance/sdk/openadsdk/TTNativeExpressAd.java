/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: only the
 * members that the project calls, so that its code runs. No ads are fetched. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TTNativeExpressAd implements TTNativeAd {
    private final Context context;
    private final AdSlot slot;
    private TextView view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** Makes the ad's view, at the size that the slot accepts for express views. */
    public void render() {
        view = TTAdNative.label(context, slot.codeId);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.expressWidth, slot.expressHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        TTAdNative.show(activity, view);
    }

    /** Releases the ad's view. */
    public void destroy() {
        view = null;
    }

    public int getInteractionType() {
        return 2;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
        for (View v : creativeViews) {
            v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        }
        // Runs once the container is in a window, that is when the ad shows in it.
        container.post(() -> listener.onAdShow(this));
    }
}
