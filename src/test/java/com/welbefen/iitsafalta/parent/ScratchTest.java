package com.welbefen.iitsafalta.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends ParentTestBase {
    Intent child(String testId) { return new Intent().putExtra("childId", "1").putExtra("childName", "Demo Student").putExtra("class_id", "1").putExtra("aits_id", testId); }
    @Test
    public void syl() throws Exception {
        signInParent("1", "Demo", "Parent", "100001");
        for (Class<? extends Activity> c : java.util.List.of(AnalyserTestSyllabusParentActivity.class, JEEShikharTestSyllabusParentActivity.class, MedishikharTestSyllabusParentActivity.class, PracticeTestSyllabusParentActivity.class)) {
            Activity a = open(c, child("1"));
            settle(1200);
            System.out.println("SYL " + c.getSimpleName() + visibleTexts(a.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast());
        }
        Activity list = open(PracticeTestListParentActivity.class, child(null));
        settle(1200);
        RecyclerView open = list.findViewById(R.id.recycle_open_test);
        open.getLayoutManager().findViewByPosition(0).findViewById(R.id.syllabus_test).performClick();
        Activity s = follow(list);
        settle(1200);
        System.out.println("PSYL " + visibleTexts(s.getWindow().getDecorView()));
    }
    @Test
    public void notice() throws Exception {
        signInParent("1", "Demo", "Parent", "100001");
        Activity a = open(NoticeBoardParentActivity.class, child(null));
        settle(1500);
        System.out.println("NOTICE " + visibleTexts(a.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast());
        RecyclerView rv = a.findViewById(R.id.recycle_notice_board);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.view.View row = rv.getLayoutManager().findViewByPosition(i);
            System.out.println("ROW " + i + " " + (row == null ? null : visibleTexts(row)));
        }
        rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.linear_layout_view).performClick();
        settle(2000);
        android.app.Dialog d = dialogWith(R.id.pdf_doubt);
        com.github.barteksc.pdfviewer.PDFView pdf = d.findViewById(R.id.pdf_doubt);
        System.out.println("PDF shown=" + pdf.isShown() + " stream=" + ((NoticeBoardParentActivity) a).pdfStream + " page=" + pdf.getCurrentPage() + " dialogs=" + ShadowDialog.getShownDialogs().stream().map(x -> x.getClass().getSimpleName() + ":" + x.isShowing()).toList());
        d.findViewById(R.id.clsoe_dialog).performClick();
        com.squareup.picasso.Picasso.get().setLoggingEnabled(true);
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.linear_layout_view).performClick();
        settle(1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        settle(500);
        System.out.println("STATS " + com.squareup.picasso.Picasso.get().getSnapshot());
        d = dialogWith(R.id.image_notice);
        android.widget.ImageView img = d.findViewById(R.id.image_notice);
        System.out.println("IMG shown=" + img.isShown() + " drawable=" + img.getDrawable());
    }
    @Test
    public void attendance() throws Exception {
        signInParent("1", "Demo", "Parent", "100001");
        Activity a = open(StudentAttendanceParentActivity.class, new Intent().putExtra("rollno", "100001"));
        settle(1500);
        System.out.println("ATT " + visibleTexts(a.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast());
        Activity b = open(StudentAttendanceParentActivity.class, new Intent());
        settle(1500);
        System.out.println("ATT2 " + visibleTexts(b.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
