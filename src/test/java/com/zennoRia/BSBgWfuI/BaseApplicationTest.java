/*
 * Checks under Robolectric that startup records the screen size and initialises the ad holder, and
 * that the holder's get throws once its private sInit flag is cleared, until init runs again.
 */
package com.zennoRia.BSBgWfuI;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zennoRia.BSBgWfuI.utils.Execute;
import com.zennoRia.BSBgWfuI.utils.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void hostStartsTheAppWhichInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(Execute.screenWidth > 0 && Execute.screenHeight > 0);
        assertNotNull(TTAdManagerHolder.get());

        // Clearing sInit by reflection makes the holder look never initialised; init then restores
        // it.
        ReflectionHelpers.setStaticField(TTAdManagerHolder.class, "sInit", false);
        assertThrows(RuntimeException.class, TTAdManagerHolder::get);
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        assertNotNull(TTAdManagerHolder.get());
    }
}
