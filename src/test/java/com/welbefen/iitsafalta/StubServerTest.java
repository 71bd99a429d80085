/*
 * Gives the app's Robolectric tests one in-process stub backend, plus helpers that wait for its
 * replies and read the screen back. The static block starts the server and publishes its address
 * before any test code runs. Before each test, Picasso's provider is set up. Tests then drive the
 * screens and call settle or waitFor, so that replies queued on the main looper are delivered.
 * Finally visibleTexts gathers the readable text under a view or dialog, depth-first and in child
 * order.
 */
package com.welbefen.iitsafalta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

import server.StubServer;

/**
 * Base class of the app's job tests against the stub backend (stubs/server): one StubServer on a
 * free port of 127.0.0.1, and the "app.server" system property pointing every ApiUrls address at
 * it. A test reaches the server in-process through {@link #server}: {@code server.otp(mobile)}
 * reads the OTP it made, {@code server.markPaid(studentId)} makes a student paid,
 * {@code server.store().table("students")} shows what the app's requests stored.
 *
 * <p>Robolectric loads test classes, the server's classes and the app's ApiUrls in each sandbox's
 * own class loader, so every sandbox gets its own copy of these statics. The static initializer
 * runs when the sandbox first initializes this class, that is when the first test instance is
 * made, after the Application's onCreate and before any test code; so the property is set before
 * that sandbox's ApiUrls is loaded (its static block reads the property once). The property is
 * JVM-wide: a later sandbox points it at its own server, while the earlier ApiUrls copies keep
 * theirs. The server lives as long as the JVM, and its store is shared by the test classes of one
 * sandbox, so tests use their own mobile numbers.
 */
public abstract class StubServerTest {
    /**
     * Set once in the static block and never replaced, so every test in a sandbox talks to the
     * same server and sees the same store.
     */
    protected static final StubServer server;

    static {
        // Port 0 lets the system choose a free port, so the real address is known only after start
        // returns.
        server = StubServer.start(0);
        // Must follow start, since baseUrl reports the port that was actually bound.
        System.setProperty("app.server", server.baseUrl());
    }

    /**
     * Picasso learns its context from its content provider, which Android creates at process
     * start; Robolectric creates the manifest's providers only when they are asked for.
     */
    @Before
    public void startPicasso() {
        // Runs before every test because each test gets a fresh Application, and the provider's
        // creation is what hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welbefen.iitsafalta.com.squareup.picasso");
    }

    /**
     * Runs the main looper for the given time, so that Volley's replies (answered on its own
     * threads, delivered on the main looper) reach the screen.
     */
    protected static void settle(long millis) {
        // The deadline uses wall-clock time because Volley's threads run in real time, while
        // Robolectric's main looper only moves when idled.
        long end = System.currentTimeMillis() + millis;
        do {
            // Delivers everything already posted to the main looper; the sleep then gives the
            // network threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and stops waiting early, leaving the caller to assert
                // on whatever has arrived.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // A last idle catches replies posted during the final sleep; even settle(0) idles twice
        // and sleeps 20 ms.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (the replies it reads have arrived), at most
     * fifteen seconds: CI machines are slower and busier than a developer's.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // On timeout this returns silently, so it is the caller's following assertions that fail,
        // with their own messages.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // settle(50) sleeps three times 20 ms (20, 40, 60 ms), so the condition is checked
            // about every 60 ms.
            settle(50);
        }
    }

    /** The texts of the shown TextViews (buttons and fields included) under a view. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of a dialog's shown views. */
    protected static List<String> visibleTexts(Dialog dialog) {
        // The decor view covers the dialog's title as well as its content, which is why titles
        // appear in these lists.
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, so the walk returns without looking at
     * its children.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped and hints are not text, so blank fields add nothing to the
            // list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        // Children are visited in index order, depth-first, so tests can compare whole lists in
        // screen order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
