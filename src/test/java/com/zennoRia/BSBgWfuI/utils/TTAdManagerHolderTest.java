/*
 * Drives TTAdManagerHolder's interstitial, reward video, popup and random ads against the ad SDK
 * stub on a Robolectric activity. Which ad shows is read from the dialog that the stub opens, and
 * repeat requests from the MessageEvent codes posted on EventBus. Each load is answered by a
 * posted task, so the helpers idle the main looper before looking. setUp sets POPVEDIOAD_SPAN to 1
 * so closing a reward video asks for a repeat ad, and tearDown turns ads back on after the test
 * that switches them off.
 */
package com.zennoRia.BSBgWfuI.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennoRia.BSBgWfuI.BaseApplication;
import com.zennoRia.BSBgWfuI.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        events.add(event.code);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        Constants.POPVEDIOAD_SPAN = "1";
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Constants.IS_SHOW_AD = true;
    }

    /**
     * Runs every task queued on the main looper, where the stub answers loads and shows ads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad that the call shows once its load answers: its dialog's content view, or null. */
    private static View adShownBy(Runnable call) {
        // Dialogs from earlier calls stay in the list, so only a grown count means this call
        // showed an ad.
        int before = ShadowDialog.getShownDialogs().size();
        call.run();
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.size() == before ? null
                : ((ViewGroup) shown.get(shown.size() - 1).findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String codeIdShownBy(Runnable call) {
        View ad = adShownBy(call);
        // The stub labels each ad "ad <codeId>", so "ad 901" gives "901".
        return ad == null ? null : ((TextView) ad).getText().toString().replace("ad ", "");
    }

    @Test
    public void interstitialShowsOncePerPositionAndIsRetriedAfterALoadError() {
        TTAdManagerHolder holder = new TTAdManagerHolder();
        // An empty code id makes the stub answer with a load error, so nothing shows, and the next
        // call with 901 still shows for "home".
        assertNull(codeIdShownBy(() -> holder.showSplashAd("", "home", activity)));
        assertEquals("901", codeIdShownBy(() -> holder.showSplashAd("901", "home", activity)));
        // A second call for the same position shows nothing, while the new position "detail" shows
        // the ad.
        assertNull(codeIdShownBy(() -> holder.showSplashAd("901", "home", activity)));
        assertEquals("901", codeIdShownBy(() -> holder.showSplashAd("901", "detail", activity)));
    }

    @Test
    public void rewardVideoIsPreloadedWithoutShowing() {
        assertNull(codeIdShownBy(() -> {
            TTAdManagerHolder.initAd(RuntimeEnvironment.getApplication());
            // Right after initAd the looper still holds the posted answer; idling it afterwards
            // must open no dialog.
            assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        }));
    }

    @Test
    public void closingTheFullAdAsksForARepeatAd() {
        assertEquals(Constants.rewardsAd, codeIdShownBy(() -> TTAdManagerHolder.showFullAd(activity)));
        assertTrue(events.isEmpty());
        // Dismissing makes the stub call onAdClose, which posts ShowRepeatAd because the span is
        // 1.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of(BaseApplication.ShowRepeatAd), events);
    }

    @Test
    public void repeatAdFollowsAVideoErrorAndOnlyASpanAboveZero() {
        Constants.POPVEDIOAD_SPAN = "0";
        TTAdManagerHolder.showFullAd(activity);
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(events.isEmpty());

        Constants.POPVEDIOAD_SPAN = "1";
        // On a finishing activity the stub reports onVideoError instead of showing; that error
        // alone posts ShowRepeatAd.
        activity.finish();
        assertNull(adShownBy(() -> TTAdManagerHolder.showFullAd(activity)));
        assertEquals(List.of(BaseApplication.ShowRepeatAd), events);
    }

    @Test
    public void fullAdOfACodeIdShowsThatAdAndAsksForNoRepeat() {
        // With its own code id the video shows that id, and closing it posts nothing even with
        // span 1.
        assertEquals("902", codeIdShownBy(() -> TTAdManagerHolder.showFullAd(activity, "902")));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void popupIsTwoThirdsOfTheScreenWidthByTheScreenWidth() {
        View ad = adShownBy(() -> TTAdManagerHolder.addPopupAd(activity));
        assertEquals("ad " + Constants.popAd, ((TextView) ad).getText().toString());
        // The stub sizes the view from the slot's accepted express size, so this checks what the
        // holder asks for: integer two thirds of the width, e.g. 1080 gives 720.
        assertEquals(Execute.screenWidth * 2 / 3, ad.getLayoutParams().width);
        assertEquals(Execute.screenWidth, ad.getLayoutParams().height);
    }

    @Test
    public void adByOpenCount() {
        // Expected pairs: opens 4 and 31 show nothing, 30 and 150 the popup, 50 and 100 the reward
        // video.
        int[] opens = {4, 30, 50, 100, 150, 31};
        String[] shown = {null, Constants.popAd, Constants.rewardsAd, Constants.rewardsAd, Constants.popAd, null};
        for (int i = 0; i < opens.length; i++) {
            int open = opens[i];
            assertEquals("open " + open, shown[i], codeIdShownBy(() -> TTAdManagerHolder.addRandomAd(open, activity)));
        }
    }

    @Test
    public void adByCallCountAfterAFirstCallThatOnlyArms() {
        List<String> shown = new ArrayList<>();
        // Nine calls in a row: call 0 only arms, then calls 4 and 8 show the reward video and call
        // 7 the popup.
        for (int call = 0; call <= 8; call++) {
            shown.add(codeIdShownBy(() -> TTAdManagerHolder.addRandomAd(activity)));
        }
        String full = Constants.rewardsAd, popup = Constants.popAd;
        assertEquals(Arrays.asList(null, null, null, null, full, null, null, popup, full), shown);
    }

    @Test
    public void randomAdIsPopupOrFull() {
        List<String> shown = new ArrayList<>();
        // Forty tries are expected to give both kinds, and no try may show nothing.
        for (int i = 0; i < 40; i++) {
            shown.add(codeIdShownBy(() -> TTAdManagerHolder.addRandomAd(true, activity)));
        }
        assertTrue(shown.contains(Constants.popAd) && shown.contains(Constants.rewardsAd));
        assertFalse(shown.contains(null));
    }

    @Test
    public void noAdWhileAdsAreSwitchedOff() {
        Constants.IS_SHOW_AD = false;
        assertNull(adShownBy(() -> {
            TTAdManagerHolder.showFullAd(activity);
            TTAdManagerHolder.showFullAd(activity, "902");
            TTAdManagerHolder.addPopupAd(activity);
            TTAdManagerHolder.addRandomAd(50, activity);
            TTAdManagerHolder.addRandomAd(activity);
            TTAdManagerHolder.addRandomAd(true, activity);
            // An idle looper here shows that switched-off ads queue no load at all.
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        }));
    }
}
