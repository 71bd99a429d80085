/*
 * Checks the app's start path under Robolectric against the stub server. The manifest's launcher
 * must be SplashActivity, and after setup its dialog must offer both user types, which happens
 * only after the version request has been answered.
 */
package com.welbefen.iitsafalta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welbefen.iitsafalta.activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StubServerTest {

    /** The program's start: the launcher is the splash screen, whose version check the server answers. */
    @Test
    public void launcherShowsSplashAndItsVersionCheckReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // Comparing class names ties the test to the manifest entry, so renaming or replacing the
        // launcher fails here first.
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Waits for the newest dialog to contain Parent instead of sleeping for a fixed time; the
        // check below then requires Student as well.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog()).contains("Parent"));

        // The user-type dialog opens only when the server's app version equals the installed one.
        List<String> texts = visibleTexts(ShadowDialog.getLatestDialog());
        assertTrue(texts.toString(), texts.contains("Student") && texts.contains("Parent"));
        // Also confirms that the splash window is still shown, so the dialog opened over it rather
        // than after leaving it.
        assertTrue(splash.getWindow().getDecorView().isShown());
    }
}
