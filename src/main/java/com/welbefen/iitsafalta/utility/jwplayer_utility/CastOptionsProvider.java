/*
 * Builds the cast configuration object that this class returns through the f_2 interface. A
 * notification builder is given three cast action names, two compat indices into that list, and
 * the class name of the chapter video list activity. Its built result goes into an a_2 media
 * options object, which is passed with fixed values to the c_2 constructor. The checks throw
 * IllegalArgumentException before any builder field is set.
 */
package com.welbefen.iitsafalta.utility.jwplayer_utility;

import android.content.Context;

import com.welbefen.iitsafalta.activity.ChapterVideoListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import x6.c_2;
import x6.f_2;
import x6.j_2;

import y6.a_2;
import y6.g_2;

public class CastOptionsProvider implements f_2 {
    @Override
    public c_2 getCastOptions(Context context) {
        g_2.a_2 notificationBuilder = new g_2.a_2();
        List actions = Arrays.asList(new String[]{"com.google.android.gms.cast.framework.action.SKIP_NEXT",
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING"});
        int[] compatActionIndices = {1, 2};
        if (actions == null) {
            throw new IllegalArgumentException("When setting actions to null, you must also set compatActionIndices to null.");
        }
        int size = actions.size();
        // With three actions this check passes; fewer than two actions would fail, because each
        // compat index needs an action to point at.
        if (2 > size) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, "Invalid number of compat actions: %d > %d.",
                    Integer.valueOf(2), Integer.valueOf(size)));
        }
        // Every compat index must point at one of the actions
        for (int i = 0; i < 2; i++) {
            // Indices 1 and 2 select the toggle-playback and stop-casting actions, and with a size
            // of 3 both lie inside 0 to 2.
            int actionIndex = compatActionIndices[i];
            if (actionIndex < 0 || actionIndex >= size) {
                throw new IllegalArgumentException(String.format(Locale.ROOT,
                        "Index %d in compatActionIndices out of range: [0, %d]", Integer.valueOf(actionIndex),
                        Integer.valueOf(--size)));
            }
        }
        notificationBuilder.b = new ArrayList<>(actions);
        // Arrays.copyOf with length 2 gives the builder its own array, separate from the local
        // compatActionIndices.
        notificationBuilder.c = Arrays.copyOf(compatActionIndices, 2);
        notificationBuilder.a = ChapterVideoListActivity.class.getName();
        g_2 notificationOptions = notificationBuilder.a();
        new g_2.a_2().a();
        a_2 mediaOptions = new a_2("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null,
                null, notificationOptions,
                false, true);
        return new c_2("CC1AD845",
                new ArrayList<>(),
                false,
                new w6.g_2(),
                true,
                mediaOptions,
                true,
                0.05000000074505806, false,
                false, false,
                new ArrayList<>(),
                true, 0,
                false);
    }

    @Override
    public List<j_2> getAdditionalSessionProviders(Context context) {
        // No extra session providers are supplied, and the result is null rather than an empty
        // list.
        return null;
    }
}
