/*
 * Resolves the launcher through the package manager rather than naming a class, so it follows
 * whatever the manifest declares. It then builds that activity through Robolectric's lifecycle,
 * waits, and reports what it finds to standard output.
 */
package com.welbefen.iitsafalta;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the stub server (through StubServerTest), launches the
 * manifest's launcher activity under Robolectric, lets its first requests answer, and prints the
 * activity it reaches and its visible texts (and those of a dialog it shows). Not one of the tests:
 * surefire runs it only when asked for by name (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends StubServerTest {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Flag 0 adds no extra matching; a manifest without a launcher activity gives null here,
        // and the next line then throws.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the activity's first
        // requests start here.
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        // The wait comes from the launcher.wait system property and is 3000 when that property is
        // unset; for example, -Dlauncher.wait=5000 passes 5000.
        settle(Long.getLong("launcher.wait", 3000L));
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Texts: " + visibleTexts(activity.getWindow().getDecorView()));
        // Only the latest dialog is checked, and it is printed only while it is still showing, so
        // a dismissed one is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + visibleTexts(dialog));
        }
    }
}
