/*
 * When a broadcast arrives and an active network is connected, uploads every pending test in the
 * local quiz database as answer sheets. A chapter test pass using the "test" answers runs first,
 * then a JEE pass using the "jee" answers. Both passes read the pending tests and build the same
 * JSON for each test: test, student and device ids, section, time totals and a per-question answer
 * list serialized to a string. Each sheet is posted with a fresh ApiClient whose callback is an
 * AitsListener built from this receiver and that test's id. The testId and answerList fields are
 * shared scratch state, overwritten for each test.
 */
package com.welbefen.iitsafalta.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.db.QuizDatabase;
import app.network2.ApiClient;
import app.network2.ApiUrls;

import model.AnswerRecord;
import model.PendingSubmission;

import callbacks.AitsListener;

import com.welbefen.iitsafalta.utility.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Opened anew on every broadcast; both sync passes read pending tests and answers through it.
     */
    public QuizDatabase database;
    /**
     * Id of the test whose sheet is being built; it is overwritten for each test, so requests take
     * their own copy.
     */
    public String testId = "";
    public Context context;
    /**
     * Answers of the sheet being built; replaced with a new array for each test.
     */
    public JSONArray answerList = new JSONArray();
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        this.database = new QuizDatabase(context);
        // Opening the database creates or upgrades it if needed before the queries run; the
        // returned handles are not kept.
        this.database.getWritableDatabase();
        this.database.getReadableDatabase();
        try {
            // A NullPointerException anywhere in this block, including inside either sync pass, is
            // printed and stops the remaining work for this broadcast.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // not connected and sends nothing.
            boolean isConnected = (activeNetwork != null) && activeNetwork.isConnected();
            if (isConnected) {
                // Chapter test sheets are sent before JEE sheets; each method walks the full list of
                // pending tests.
                syncAitsTests();
                syncJeeTests();
            }
        } catch(NullPointerException ne) {
            ne.printStackTrace();
        }
    }
    
    /**
     * Sends one JEE answer sheet per pending test, built from its "jee" answers, to
     * storeAnalyzer2Url through postJsonRetry; the chapter test pass uses postJson instead.
     */
    public final void syncJeeTests() {
        ArrayList<PendingSubmission> test = this.database.getTests();
        for (int j = 0; j < test.size(); j++) {
            this.testId = test.get(j).testId;
            
            String studentId = test.get(j).studentId;

            // Only answers stored under this test id and the "jee" kind go into this sheet.
            ArrayList<AnswerRecord> answerAitsRecords = database.getTableAnswers(testId, "jee");
            JSONObject answerSheetObject = new JSONObject();
            try {
                answerSheetObject.put("section", test.get(j).subjectName);
                answerSheetObject.put("test_id", testId);
                answerSheetObject.put("student_id", studentId);
                // The time fields are copied as stored for the pending test, not recomputed here.
                answerSheetObject.put("total_time_left", test.get(j).testTimeLeft);
                answerSheetObject.put("device_id", App.androidId);
                answerSheetObject.put("total_duration", test.get(j).testTime);
                answerSheetObject.put("total_time_spent", test.get(j).testTimeSpent);
                // Each sheet starts its own list, so no sheet carries an earlier test's answers.
                answerList = new JSONArray();
                for (int i = 0; i < answerAitsRecords.size(); i++) {
                    JSONObject answerObject = new JSONObject();
                    try {
                        answerObject.put("question_type", answerAitsRecords.get(i).questionType);
                        answerObject.put("question_id", answerAitsRecords.get(i).questionId);
                        // Per-question time is not tracked here; each answer sends the fixed value
                        // 00:00:00.
                        answerObject.put("question_time", "00:00:00");
                        // A missing issue type is sent as "N" and a missing description as an
                        // empty string.
                        if (answerAitsRecords.get(i).errorType != null) {
                            answerObject.put("report_an_issue", answerAitsRecords.get(i).errorType);
                        } else {
                            answerObject.put("report_an_issue", "N");
                        }
                        if (answerAitsRecords.get(i).errorDescription != null) {
                            answerObject.put("report_description", answerAitsRecords.get(i).errorDescription);
                        } else {
                            answerObject.put("report_description", "");
                        }
                        // Only answers of type save or review, in any letter case, carry their
                        // option value, with null becoming empty; any other or null answer type
                        // sends an empty option. Multiple-choice and other question types get the
                        // same result. Example: type "Review" with option "B" sends "B"; type
                        // "skip" sends "".
                        if (answerAitsRecords.get(i).answerType != null) {
                            if (answerAitsRecords.get(i).answerType.equalsIgnoreCase("save") || answerAitsRecords.get(i).answerType.equalsIgnoreCase("review")) {
                                // A null questionType throws NullPointerException here, which the
                                // JSONException handlers do not catch, so it reaches onReceive and
                                // ends the sync.
                                if (answerAitsRecords.get(i).questionType.equalsIgnoreCase("multiple")) {
                                    if (answerAitsRecords.get(i).optionValue != null) {
                                        answerObject.put("option", answerAitsRecords.get(i).optionValue);
                                    } else {
                                        answerObject.put("option", "");
                                    }
                                } else {
                                    if (answerAitsRecords.get(i).optionValue != null) {
                                        answerObject.put("option", answerAitsRecords.get(i).optionValue);
                                    } else {
                                        answerObject.put("option", "");
                                    }
                                }
                            } else {
                                answerObject.put("option", "");
                            }
                        } else {
                            answerObject.put("option", "");
                        }
                    } catch (JSONException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                    answerList.put(answerObject);
                }
                // The answer list goes as a JSON string, not a nested array, so answerList holds
                // text like [{"question_type":...,"option":""}].
                answerSheetObject.put("answerList", String.valueOf(answerList));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            
            // Copied so the listener keeps this test's id after this.testId moves to the next
            // test.
            String mId = testId;
            AitsListener listener = new AitsListener(NetworkChangeReceiver.this, mId);
            // Each test gets its own client and callback, so responses are matched to tests
            // through the id given to each listener.
            ApiClient apiClient = new ApiClient(context);
            apiClient.callback = listener;
            apiClient.postJsonRetry(ApiUrls.storeAnalyzer2Url, answerSheetObject);
        }
    }
    
    /**
     * Builds one answer sheet per pending test from its chapter test ("test") answers and posts it
     * once, without retry.
     */
    public final void syncAitsTests() {
        ArrayList<PendingSubmission> test = this.database.getTests();
        // Loops over the pending tests from getTests, as the JEE pass does.
        for (int j = 0; j < test.size(); j++) {
            this.testId = test.get(j).testId;
            
            String studentId = test.get(j).studentId;

            // Same sheet format as the JEE pass, but filled from this test's "test" answers.
            ArrayList<AnswerRecord> answerAitsRecords = this.database.getTableAnswers(this.testId, "test");
            JSONObject answerSheetObject = new JSONObject();
            try {
                answerSheetObject.put("section", test.get(j).subjectName);
                answerSheetObject.put("test_id", this.testId);
                answerSheetObject.put("student_id", studentId);
                answerSheetObject.put("total_time_left", test.get(j).testTimeLeft);
                answerSheetObject.put("device_id", App.androidId);
                answerSheetObject.put("total_duration", test.get(j).testTime);
                answerSheetObject.put("total_time_spent", test.get(j).testTimeSpent);
                // Each sheet starts its own list, so no sheet carries an earlier test's answers.
                answerList = new JSONArray();
                for (int i = 0; i < answerAitsRecords.size(); i++) {
                    JSONObject answerObject = new JSONObject();
                    try {
                        answerObject.put("question_type", answerAitsRecords.get(i).questionType);
                        answerObject.put("question_id", answerAitsRecords.get(i).questionId);
                        answerObject.put("question_time", "00:00:00");
                        if (answerAitsRecords.get(i).errorType != null) {
                            answerObject.put("report_an_issue", answerAitsRecords.get(i).errorType);
                        } else {
                            answerObject.put("report_an_issue", "N");
                        }
                        if (answerAitsRecords.get(i).errorDescription != null) {
                            answerObject.put("report_description", answerAitsRecords.get(i).errorDescription);
                        } else {
                            answerObject.put("report_description", "");
                        }
                        if (answerAitsRecords.get(i).answerType != null) {
                            if (answerAitsRecords.get(i).answerType.equalsIgnoreCase("save") || answerAitsRecords.get(i).answerType.equalsIgnoreCase("review")) {
                                if (answerAitsRecords.get(i).questionType.equalsIgnoreCase("multiple")) {
                                    if (answerAitsRecords.get(i).optionValue != null) {
                                        answerObject.put("option", answerAitsRecords.get(i).optionValue);
                                    } else {
                                        answerObject.put("option", "");
                                    }
                                } else {
                                    if (answerAitsRecords.get(i).optionValue != null) {
                                        answerObject.put("option", answerAitsRecords.get(i).optionValue);
                                    } else {
                                        answerObject.put("option", "");
                                    }
                                }
                            } else {
                                answerObject.put("option", "");
                            }
                        } else {
                            answerObject.put("option", "");
                        }
                    } catch (JSONException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                    answerList.put(answerObject);
                }
                answerSheetObject.put("answerList", String.valueOf(answerList));
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            
            // The listener gets the id fixed for this iteration, as in the JEE pass.
            String mId = this.testId;
            AitsListener listener = new AitsListener(NetworkChangeReceiver.this, mId);
            ApiClient apiClient = new ApiClient(context);
            apiClient.callback = listener;
            // Sent to storeTest2Url with postJson, where the JEE pass uses storeAnalyzer2Url and
            // postJsonRetry.
            apiClient.postJson(ApiUrls.storeTest2Url, answerSheetObject);
        }
    }
}
