/*
 * Checks two screens that nothing else in the app opens, the welcome slides and the website page,
 * by opening each directly. The slides test steps a ViewPager with one button whose label changes
 * on the last page; the website test logs a student in first, because the page's finished load is
 * logged on the server under that student's id.
 */
package com.welbefen.iitsafalta.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MainDashboardActivity;
import com.welbefen.iitsafalta.activity.WebsiteViewActivity;
import com.welbefen.iitsafalta.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends ScreenTest {

    /** Nothing opens the onboarding slides: "Next" walks the three, "Let's Start" opens the dashboard. */
    @Test
    public void welcomeSlidesEndOnTheDashboard() {
        Activity welcome = open(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        // Each tap moves the pager one page, 0 to 1 to 2; on page 2 the same button reads "Let's
        // Start" and then opens the dashboard and finishes the welcome screen.
        tap(welcome, R.id.btn_next);
        assertEquals(1, pager.getCurrentItem());
        tap(welcome, R.id.btn_next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Let's Start", ((Button) welcome.findViewById(R.id.btn_next)).getText().toString());
        tap(welcome, R.id.btn_next);
        assertEquals(MainDashboardActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /**
     * Nothing opens the website page: it loads the website's address (on the server the setting
     * names) and logs the finished load for the signed-in student.
     */
    @Test
    public void websitePageLoadsTheSiteAndLogsTheVisit() {
        logIn("100021", "123456");
        Activity website = open(WebsiteViewActivity.class);
        WebView page = website.findViewById(R.id.web_site_view);
        // The address is built on the test server's base URL, and the shadow's last loaded URL
        // shows the load was started.
        assertEquals(server.baseUrl() + "/mobile-ntse/", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100); // the page finished loading
        // The log row arrives only after the server answers, hence the wait; the title singles it
        // out among user_activity rows.
        waitFor(() -> server.store().table("user_activity").last("title", "Website View") != null);
        JsonObject log = server.store().table("user_activity").last("title", "Website View");
        assertEquals("21", log.get("student_id").getAsString());
        assertEquals("success", log.get("status").getAsString());
    }
}
