/*
 * Tests ToutiaoAdManager, a singleton that caches loaded express ads per code id in its map,
 * against the ad SDK stub. The nested shadow records Umeng events in place of
 * MobclickAgent.onEvent. Loads are answered on the main looper, so tests idle it before reading
 * the map. tearDown calls destory so that the next test gets a new empty manager, and it clears
 * the recorded events.
 */
package com.zennoRia.BSBgWfuI.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.umeng.analytics.MobclickAgent;
import com.zennoRia.BSBgWfuI.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToutiaoAdManagerTest.ShadowMobclickAgent.class)
public class ToutiaoAdManagerTest {
    /** Records the Umeng events that the app counts. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it outlives each test; tearDown clears it.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            events.add(eventId);
        }
    }

    private final ToutiaoAdManager manager = ToutiaoAdManager.getInstance();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @After
    public void tearDown() {
        manager.destory();
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void initAdCachesThreeInfoFlowAdsAndOneOfOtherSlots() {
        manager.initAd(false, Constants.infoFlowAd);
        manager.initAd(false, Constants.popAd);
        looper.idle();
        // Info-flow slots are asked for three ads at a time, other slots one, as the stub's
        // adCount shows.
        assertEquals(3, manager.map.get(Constants.infoFlowAd).size());
        assertEquals(1, manager.map.get(Constants.popAd).size());
    }

    @Test
    public void initAdReloadsOnlyWhenForcedOrEmptyAndOneRequestAtATime() {
        manager.initAd(false, Constants.popAd);
        looper.idle();
        List<TTNativeExpressAd> cached = manager.map.get(Constants.popAd);
        manager.initAd(false, Constants.popAd);
        looper.idle();
        assertSame(cached, manager.map.get(Constants.popAd));

        manager.initAd(true, Constants.popAd);
        manager.initAd(true, Constants.popAd);
        // Two forced calls queue one request: after one task the looper is idle, so the second
        // call sent nothing while the first was pending.
        looper.runOneTask();
        assertTrue(looper.isIdle());
        assertNotSame(cached, manager.map.get(Constants.popAd));
    }

    @Test
    public void loadErrorShowsItsMessageAndAllowsARetry() {
        // An empty code id makes the stub post an error, and the manager toasts its message.
        manager.initAd(false, "");
        looper.idle();
        assertEquals("no code id in the ad slot", ShadowToast.getTextOfLatestToast());
        manager.initAd(false, "");
        // The retry queues a new load, so the error ended the pending request.
        assertFalse(looper.isIdle());
    }

    @Test
    public void getAdReturnsTheAdLoadedLastAndLetsInitAdLoadAgain() {
        // The first call has no cached ad yet and returns null, but starts a load; after idling,
        // the second call returns an ad.
        assertNull(manager.getAd(RuntimeEnvironment.getApplication(), Constants.popAd));
        looper.idle();
        assertNotNull(manager.getAd(RuntimeEnvironment.getApplication(), Constants.popAd));
        looper.idle();
        manager.initAd(true, Constants.popAd);
        looper.idle();
        assertEquals(1, manager.map.get(Constants.popAd).size());
    }

    @Test
    public void bindCountsClicksAndShowsInUmeng() {
        manager.initAd(false, Constants.infoFlowAd);
        looper.idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View title = new View(activity);
        View image = new View(activity);
        manager.bind(Constants.infoFlowAd, activity, manager.map.get(Constants.infoFlowAd).get(0), container, title, image);
        // Binding alone records nothing; the show event comes only once the container is in a
        // window and the looper runs.
        assertTrue(ShadowMobclickAgent.events.isEmpty());
        activity.setContentView(container);
        looper.idle();
        title.performClick();
        image.performClick();
        // One show, then one click for each of the title and the image.
        assertEquals(List.of("ad_csj_show", "ad_csj_click", "ad_csj_click"), ShadowMobclickAgent.events);
    }

    @Test
    public void destoryGivesANewEmptyManager() {
        manager.initAd(false, Constants.popAd);
        looper.idle();
        manager.destory();
        ToutiaoAdManager fresh = ToutiaoAdManager.getInstance();
        assertNotSame(manager, fresh);
        assertTrue(fresh.map.isEmpty());
    }
}
