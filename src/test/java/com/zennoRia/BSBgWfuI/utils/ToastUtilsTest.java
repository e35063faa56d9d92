/*
 * Checks that ToastUtils' text toasts put their message in the app layout's toast_name view with
 * the expected duration, gravity and y offset, and that the image toast it returns is the one
 * shown, centred.
 */
package com.zennoRia.BSBgWfuI.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zennoRia.BSBgWfuI.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the latest toast that Robolectric recorded, so each check must follow its own show
     * call.
     */
    private static void assertToast(String text, int duration, int gravity, int yOffset) {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(text, ((TextView) toast.getView().findViewById(R.id.toast_name)).getText().toString());
        assertEquals(duration, toast.getDuration());
        assertEquals(gravity, toast.getGravity());
        assertEquals(yOffset, toast.getYOffset());
    }

    @Test
    public void textToastsShowInTheAppLayout() {
        // The overloads differ in defaults: the resource-id form shows at the bottom, the
        // plain-string form at the centre, both short with offset 150.
        ToastUtils.showToast(app, R.string.app_name);
        assertToast(app.getString(R.string.app_name), Toast.LENGTH_SHORT, Gravity.BOTTOM, 150);
        ToastUtils.showToast(app, "saved");
        assertToast("saved", Toast.LENGTH_SHORT, Gravity.CENTER, 150);
        ToastUtils.showLongToast(app, "saved", Gravity.TOP);
        assertToast("saved", Toast.LENGTH_LONG, Gravity.TOP, 150);
        ToastUtils.showToastMsg(app, Toast.LENGTH_LONG, "sent");
        assertToast("sent", Toast.LENGTH_LONG, Gravity.BOTTOM, 150);
        // Only this overload takes its own offset, here 40 instead of 150.
        ToastUtils.showToast(app, Toast.LENGTH_SHORT, "up", Gravity.TOP, 40);
        assertToast("up", Toast.LENGTH_SHORT, Gravity.TOP, 40);
    }

    @Test
    public void imageToastShowsAtTheCentre() {
        Toast toast = ToastUtils.showToastImage(app, android.R.drawable.ic_dialog_info);
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
