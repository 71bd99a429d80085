/*
 * Captures device details once at process start and keeps them in static fields, so other code
 * sees real values only after onCreate has run; before that each field is an empty string.
 */
package com.welbefen.iitsafalta.utility;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

public class App extends Application {

    public static String androidId = "";
    public static String sdkVersion = "";
    public static String deviceBrand = "";
    public static String deviceModel = "";

    @Override
    public final void onCreate() {
        super.onCreate();
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
    }
}
