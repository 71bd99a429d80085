/*
 * Handles a tap on one row of the test screen's section list. It marks the tapped position as the
 * selection shared by every section adapter and restyles the tapped row. It then works on the test
 * activity reached through the adapter's listener: it resets to the first question, reloads the
 * section names for the current subject and test, and swaps in a new section adapter. Finally it
 * loads that section's questions from the database and shows the first one. The adapter's listener
 * must be the activity's SectionClickListener for the cast to succeed.
 */
package com.welbefen.iitsafalta.adapter;

import android.graphics.Color;
import android.view.View;

import com.welbefen.iitsafalta.R;
import com.welbefen.iitsafalta.activity.MedishikharTestActivity;

import callbacks.SectionSelectListener;

import model.TestSubject;

public final class MedishikharSubjectWiseSectionClickListener implements View.OnClickListener {
    public final MedishikharSubjectWiseSectionAdapter adapter;
    public final int position;
    public final MedishikharSubjectWiseSectionAdapter.MyViewHolder viewHolder;

    public MedishikharSubjectWiseSectionClickListener(MedishikharSubjectWiseSectionAdapter adapter, int position, MedishikharSubjectWiseSectionAdapter.MyViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // selectedPosition is static, so the new adapter built below sees this selection too.
        MedishikharSubjectWiseSectionAdapter.selectedPosition = this.position;

        viewHolder.test_subject_name.setBackgroundResource(R.drawable.bg_test_subject);
        viewHolder.test_subject_name.setTextColor(Color.WHITE);


        SectionSelectListener sectionSelectListener = adapter.listener;

        int position = this.position;

        // Any other SectionSelectListener here makes the cast throw ClassCastException.
        MedishikharTestActivity.SectionClickListener sectionClickListener2 = (MedishikharTestActivity.SectionClickListener) sectionSelectListener;
        // Reset to 0 so the question lookup below takes the first question of the chosen section.
        sectionClickListener2.activity.questionIndex = 0;
        sectionClickListener2.activity.sectionIndex = position;

        // The refreshed list is indexed with this row's position below, so the position must be in
        // range for it.
        sectionClickListener2.activity.topicNames = sectionClickListener2.activity.dbHelper.getSections(sectionClickListener2.activity.subjectNames.get(sectionClickListener2.activity.subjectIndex).toString(),
                sectionClickListener2.activity.testId);

        MedishikharSubjectWiseSectionAdapter.selectedPosition = position;
        MedishikharSubjectWiseSectionAdapter subjectTestsAdapter2 = new MedishikharSubjectWiseSectionAdapter(sectionClickListener2.activity, sectionClickListener2.activity.topicNames, sectionClickListener2.activity.sectionClickListener);
        sectionClickListener2.activity.recycle_test_subject_wise_section.setAdapter(subjectTestsAdapter2);

        sectionClickListener2.activity.sectionId = sectionClickListener2.activity.topicNames.get(position).toString();

        sectionClickListener2.activity.currentSubjectId = ((TestSubject) sectionClickListener2.activity.subjectList.get(sectionClickListener2.activity.subjectIndex)).subjectName;

        sectionClickListener2.activity.subject_name_side_view.setText(sectionClickListener2.activity.subjectNames.get(sectionClickListener2.activity.subjectIndex).toString());

        sectionClickListener2.activity.questionList = sectionClickListener2.activity.dbHelper.getMedishikharQuestionsBySection(sectionClickListener2.activity.testId, sectionClickListener2.activity.currentSubjectId, sectionClickListener2.activity.topicNames.get(position).toString());

        // When the section has no questions, get(0) throws IndexOutOfBoundsException.
        sectionClickListener2.activity.currentQuestionId = sectionClickListener2.activity.questionList.get(sectionClickListener2.activity.questionIndex).questionId;
        // Both ids are parsed as ints; a non-numeric value throws NumberFormatException.
        sectionClickListener2.activity.currentQuestion = sectionClickListener2.activity.dbHelper.getMedishikharQuestion(Integer.parseInt(sectionClickListener2.activity.currentQuestionId), Integer.parseInt(sectionClickListener2.activity.testId), sectionClickListener2.activity.currentSubjectId, sectionClickListener2.activity.topicNames.get(position).toString());
        sectionClickListener2.activity.showQuestion(sectionClickListener2.activity.currentQuestion);

        adapter.notifyDataSetChanged();
    }
}
