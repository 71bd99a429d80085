package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.SubjectChapterStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterOnlyStudyMaterialActivity;
import com.welbefen.iitsafalta.activity.SubjectChapterVIewActivity;

import app.db.QuizDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest extends StudyBase {

    static SubjectChapterVIewActivity hub(String chapterId, String chapterName, String from) {
        Intent intent = new Intent().putExtra("chapterId", chapterId).putExtra("chapterName", chapterName)
                .putExtra("mainSubjectName", "Physics").putExtra("mainSubjectId", "1")
                .putExtra("subSubjectId", "1").putExtra("subSubjectName", "Mechanics").putExtra("from", from);
        return Robolectric.buildActivity(SubjectChapterVIewActivity.class, intent).setup().get();
    }

    @Test
    public void explore() {
        signIn("1");
        ContentValues page = new ContentValues();
        page.put("sm_id", "2");
        page.put("page_number", "3");
        new QuizDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().replace("study_material_history", null, page);
        SubjectChapterVIewActivity hub = hub("1", "kinematics", "study");
        settle(1500);
        row(hub.recycle_chapter_study_material, 1).findViewById(R.id.start_read).performClick();
        SubjectChapterStudyMaterialActivity sm = follow(hub, SubjectChapterStudyMaterialActivity.class);
        settle(2500);
        System.out.println("SM " + visibleTexts(sm.getWindow().getDecorView()) + " page " + sm.pdfView.getCurrentPage());
        sm.findViewById(R.id.rating_study).performClick();
        System.out.println("DLG " + visibleTexts(ShadowDialog.getLatestDialog()));
        row(hub.recycle_study_material_type, 1).findViewById(R.id.video_type_name).performClick();
        settle(1500);
        SubjectChapterOnlyStudyMaterialActivity only = follow(hub, SubjectChapterOnlyStudyMaterialActivity.class);
        settle(2500);
        System.out.println("ONLY " + visibleTexts(only.getWindow().getDecorView()));
    }
}
