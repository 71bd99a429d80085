/*
 * Checks what a signed-in parent sees of a child's activity: the hub's bar chart of minutes
 * watched per day, and the analysis screen's videos, logins and app usage for today, the week or a
 * picked range. Each test adds a child and writes that child's video plays and visit logs straight
 * into the server's tables with play and visit. It then opens the hub with the intent that child
 * builds. The expected figures are sums of the seeded intervals, so changing any seeded time
 * changes the asserted values.
 */
package com.welbefen.iitsafalta.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.ChildActivityAnalysis;
import com.welbefen.iitsafalta.activity.ChildWiseDetailActivity;
import com.welbefen.iitsafalta.activity.JEEShikharTestListParentActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import model.AppUsageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The child hub's watch-time chart and entries, and the child's activity by day, week or range. */
@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest extends ParentTestBase {
    /**
     * These are ISO dates counted from the day of the run; play joins one with a clock time to
     * make the start and end values.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /**
     * Every test runs as the same signed-in parent.
     */
    @Before
    public void signIn() {
        signInParent("1", "Demo", "Parent", "100001");
    }

    /**
     * Builds the extras that the hub and the screens it starts read: the child's id, a display
     * name and the class id.
     */
    private static Intent child(String childId, String classId) {
        return new Intent().putExtra("childId", childId).putExtra("childName", "Tara Child").putExtra("class_id", classId);
    }

    /**
     * Records one play of a video within a single day; the watched time is end minus start.
     */
    private static void play(String studentId, String videoId, String day, String from, String to) {
        JsonObject play = new JsonObject();
        play.addProperty("student_id", studentId);
        play.addProperty("video_id", videoId);
        play.addProperty("video_title", "Lesson " + videoId);
        play.addProperty("video_thumb", "");
        play.addProperty("start_time", day + " " + from);
        play.addProperty("end_time", day + " " + to);
        server.store().table("video_activity").insert(play);
    }

    /**
     * With a null start the row gets no start or end time, like the login rows below, which count
     * as logins and add no usage time.
     */
    private static void visit(String studentId, String title, String userAgent, String dateTime, String start, String end) {
        JsonObject log = new JsonObject();
        log.addProperty("student_id", studentId);
        log.addProperty("title", title);
        log.addProperty("user_agent", userAgent);
        log.addProperty("date_time", dateTime);
        if (start != null) {
            log.addProperty("start_time", start);
            log.addProperty("end_time", end);
        }
        server.store().table("user_activity").insert(log);
    }

    @Test
    public void hubChartsMinutesWatchedPerDayAndHidesJeeShikharForClassXI() throws Exception {
        // A class 2 child, for whom the hub shows JEE Shikhar; the same child opened with class 1
        // later has it hidden.
        addChild("921", "100921", "2", "Tara");
        // Yesterday's two plays last 10:00 and 2:30, together 12.5 minutes; today's single play
        // lasts 45 minutes.
        play("921", "1", YESTERDAY, "18:00:00", "18:10:00");
        play("921", "1", YESTERDAY, "18:20:00", "18:22:30");
        play("921", "2", TODAY, "07:00:00", "07:45:00");

        ChildWiseDetailActivity hub = open(ChildWiseDetailActivity.class, child("921", "2"));
        waitFor(() -> hub.barchart.getData() != null);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
        // There is one bar per day with plays, oldest first, labelled with the day and the English
        // month abbreviation.
        assertEquals(List.of(LocalDate.now().minusDays(1).format(day), LocalDate.now().format(day)), hub.barchart.getData().getXVals());
        List<Float> minutes = hub.barchart.getData().getDataSetByIndex(0).getYVals().stream().map(BarEntry::getVal).collect(Collectors.toList());
        assertEquals(List.of(12.5f, 45.0f), minutes);
        assertTrue(visibleTexts(hub.getWindow().getDecorView()).contains("Tara Child"));

        assertEquals(View.VISIBLE, hub.jee_shikhar_layout.getVisibility());
        // The JEE Shikhar entry passes the child's id on to its list.
        hub.findViewById(R.id.view_jee_shikhar_analysis).performClick();
        Intent jee = shadowOf(hub).getNextStartedActivity();
        assertEquals(JEEShikharTestListParentActivity.class.getName(), jee.getComponent().getClassName());
        assertEquals("921", jee.getStringExtra("childId"));

        ChildWiseDetailActivity classXi = open(ChildWiseDetailActivity.class, child("921", "1"));
        assertEquals(View.GONE, classXi.jee_shikhar_layout.getVisibility());
    }

    @Test
    public void analysisShowsVideosLoginsAndAppUsageOfTheChosenPeriod() throws Exception {
        addChild("922", "100922", "1", "Tara");
        // Today's two plays of video 1 last 10:00 and 3:30, together 00:13:30; yesterday's play of
        // video 2 lasts 30:00.
        play("922", "1", TODAY, "09:00:00", "09:10:00");
        play("922", "1", TODAY, "09:12:00", "09:15:30");
        play("922", "2", YESTERDAY, "20:00:00", "20:30:00");
        // Two login rows today with different titles; the logins view counts both.
        visit("922", "login", "android | 34", TODAY + " 08:00:00", null, null);
        visit("922", "Login Device Check", "android | 34", TODAY + " 18:30:00", null, null);
        // Three visits on three different days; the range picked below covers the first two days
        // but not the third.
        visit("922", "Notice Board", "android | 34", "2025-01-05 10:20:00", "2025-01-05 10:00:00", "2025-01-05 10:20:00");
        visit("922", "Subject Chapters", "web portal", "2025-01-06 11:15:00", "2025-01-06 11:00:00", "2025-01-06 11:15:00");
        visit("922", "Profile", "android | 34", "2025-01-09 09:05:00", "2025-01-09 09:00:00", "2025-01-09 09:05:00");

        ChildWiseDetailActivity hub = open(ChildWiseDetailActivity.class, child("922", "1"));
        hub.findViewById(R.id.view_activity_analysis).performClick();
        // follow returns the activity the hub started.
        ChildActivityAnalysis analysis = (ChildActivityAnalysis) follow(hub);
        View screen = analysis.getWindow().getDecorView();

        // Videos, today: the two plays in a row of one video make one row with their time summed.
        waitFor(() -> analysis.videoList.size() > 0);
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Lesson 1", "Total time : 00:13:30")));
        // Yesterday's play is left out of today's view.
        assertFalse(texts.toString(), texts.contains("Lesson 2"));

        analysis.findViewById(R.id.week_layout).performClick();
        // The week view also takes in yesterday's play, making two rows.
        waitFor(() -> analysis.videoList.size() == 2);
        assertTrue(visibleTexts(screen).containsAll(List.of("Lesson 1", "Total time : 00:13:30", "Lesson 2", "Total time : 00:30:00")));

        // Logins, today: one day's row counting both logins.
        analysis.findViewById(R.id.login_analysis_layout).performClick();
        waitFor(() -> analysis.loginRecords.size() > 0);
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Total Login(s) - 2"));

        // App usage over a picked range: the visits within it and their overall time.
        analysis.findViewById(R.id.app_usage_analysis_layout).performClick();
        // The usage tab must settle before its custom range control is clicked, and the dialog
        // needs a moment to show.
        settle(500);
        analysis.findViewById(R.id.custom_layout).performClick();
        settle(100);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<DatePicker> days = new ArrayList<>();
        // collect walks the dialog's tree in order, so the first picker holds the start of the
        // range and the second holds its end.
        collect(picker.getWindow().getDecorView(), days);
        // DatePicker months count from zero, so 0 is the first month of the year.
        days.get(0).updateDate(2025, 0, 5);
        days.get(1).updateDate(2025, 0, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The end day is included, since the visit on it is listed.
        waitFor(() -> analysis.appUsageList.size() > 0);
        assertTrue(analysis.overall_time.isShown());
        // 00:20:00 + 00:15:00 = 00:35:00.
        assertEquals("00:35:00", analysis.overall_time.getText().toString());
        List<String> visits = new ArrayList<>();
        for (Object item : analysis.appUsageList) {
            AppUsageItem visit = (AppUsageItem) item;
            visits.add(visit.title + " | " + visit.source + " | " + visit.duration);
        }
        // The user agent sets the source: an android agent shows as Mobile Application and web
        // portal as Web Portal; each duration is end minus start.
        assertEquals(List.of("Notice Board | Mobile Application | 00:20:00", "Subject Chapters | Web Portal | 00:15:00"), visits);
        assertEquals(2, analysis.recycle_last_logins.getAdapter().getItemCount());
    }

    /**
     * Searches depth-first in child order, so the pickers are added in the order they appear in
     * the layout.
     */
    private static void collect(View view, List<DatePicker> into) {
        if (view instanceof DatePicker) {
            into.add((DatePicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
