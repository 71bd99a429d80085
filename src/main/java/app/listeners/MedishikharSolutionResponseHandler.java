/*
 * Builds the graded question list for MedishikharSolutionParentActivity from a solution reply and
 * shows the current question. Each entry of "my_medishikhar_answer" becomes a Question carrying
 * the student's answer, time, bonus flag and a 1-based number. That Question is then matched by id
 * to an entry of "questions", from which the text, options, correct answer and solution are
 * copied. A result code of "R" for a match, "W" for a mismatch or "B" for an empty answer is then
 * set, along with attempted "Y" or "N". After every answer is appended to questionList, the
 * question at questionIndex is displayed and the index advanced. A transport failure does nothing.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.welbefen.iitsafalta.activity.MedishikharSolutionParentActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiCallback;
import model.Question;
import com.android.volley.VolleyError;

public final class MedishikharSolutionResponseHandler implements ApiCallback {
   public final MedishikharSolutionParentActivity activity;

   public MedishikharSolutionResponseHandler(MedishikharSolutionParentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String requestType, JSONObject response) {
      Log.d("MedishikharSolutionParentActivity", "Volley requester " + requestType);
      Log.d("MedishikharSolutionParentActivity", "Volley JSON post" + response);

      try {
         if (response.getString("flag").equalsIgnoreCase("Y")) {
            JSONObject records = response.getJSONObject("records");
            records.getString("medishikhar_result_id");
            JSONArray answers = records.getJSONArray("my_medishikhar_answer");

            // Answers are processed in reply order, and that order fixes each question's number.
            for(int i = 0; i < answers.length(); ++i) {
               JSONObject answer = answers.getJSONObject(i);
            Question question = new Question();
            question.setQuestionType(answer.getString("question_type"));
            question.setUserAnswer(answer.getString("ans_option"));
            answer.getString("medishikhar_test_id");
            question.setQuestionTime(answer.getString("question_time"));
            question.setQuestionId(answer.getString("question_id"));
            // Bonus is "Y" when the field is "all", or when it is "attempted" and the answer is
            // non-empty. Otherwise, including when the field is absent, it is "N"; for example,
            // "attempted" with answer "" gives "N".
            if (answer.has("bonus")) {
               if (answer.getString("bonus").equalsIgnoreCase("all")) {
                  question.setBonus("Y");
               } else if (answer.getString("bonus").equalsIgnoreCase("attempted")) {
                  if (!answer.getString("ans_option").equalsIgnoreCase("")) {
                     question.setBonus("Y");
                  } else {
                     question.setBonus("N");
                  }
               } else {
                  question.setBonus("N");
               }
            } else {
               question.setBonus("N");
            }

            // Numbering starts at "1" for the first answer.
            question.setQuestionNumber("" + (i + 1));
            String questionId = answer.getString("question_id");
            // The questions array is fetched again for each answer and searched linearly by id.
            JSONArray questions = records.getJSONArray("questions");

            // If no question matches, the Question keeps only the answer fields and gets no result
            // code here, but it is still added.
            for(int j = 0; j < questions.length(); ++j) {
               JSONObject questionJson = questions.getJSONObject(j);
               // Ids are compared ignoring case.
               if (questionId.equalsIgnoreCase(questionJson.getString("medishikhar_question_id"))) {
                  questionJson.getString("test_type");
                  question.setQuestionTitle(questionJson.getString("question_title"));
                  question.setParagraph(questionJson.getString("paragraph"));
                  questionJson.getString("topic_id");
                  question.setNvt(questionJson.getString("nvt"));
                  question.setPvt(questionJson.getString("pvt"));
                  questionJson.getString("difficulty");
                  // The report fields come from the answer object, not from the question.
                  question.setReportAnIssue(answer.getString("report_an_issue"));
                  question.setReportDescription(answer.getString("report_description"));
                  // Options are copied according to the answer's question_type, while the grading
                  // below goes by the question's own question_type.
                  if (answer.getString("question_type").equalsIgnoreCase("single") || answer.getString("question_type").equalsIgnoreCase("multiple")) {
                     question.setOption1(questionJson.getJSONObject("options").getString("option_1"));
                     question.setOption2(questionJson.getJSONObject("options").getString("option_2"));
                     question.setOption3(questionJson.getJSONObject("options").getString("option_3"));
                     question.setOption4(questionJson.getJSONObject("options").getString("option_4"));
                     question.setOption5(questionJson.getJSONObject("options").getString("option_5"));
                  }

                  question.setCorrectAnswer(questionJson.getString("answer_option"));
                  question.setSolution(questionJson.getString("solution"));
                  questionJson.getString("key_takeaway");
                  questionJson.getString("linked_video");
                  questionJson.getString("is_proof_reading");
                  questionJson.getString("status");
                  // Each grading block checks the question's type, so a type other than single,
                  // integer, numerical or multiple gets no result code.
                  if (questionJson.getString("question_type").equalsIgnoreCase("single")) {
                     // A single question with several accepted answers, such as "2,3", grades a
                     // non-empty answer "R" when that answer occurs within the accepted text. For
                     // example, "3" gives "R", "" gives "B" and "4" gives "W".
                     if (questionJson.getString("answer_option").contains(",")) {
                        if (!answer.getString("ans_option").equalsIgnoreCase("") && questionJson.getString("answer_option").contains(answer.getString("ans_option"))) {
                           question.setResultCode("R");
                           question.setAttempted("Y");
                        } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                           question.setResultCode("B");
                           question.setAttempted("N");
                        } else {
                           question.setResultCode("W");
                           question.setAttempted("Y");
                        }
                     } else if (questionJson.getString("answer_option").equalsIgnoreCase(answer.getString("ans_option"))) {
                        question.setResultCode("R");
                        question.setAttempted("Y");
                     } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                        question.setResultCode("B");
                        question.setAttempted("N");
                     } else {
                        question.setResultCode("W");
                        question.setAttempted("Y");
                     }
                  }

                  if (questionJson.getString("question_type").equalsIgnoreCase("integer") || questionJson.getString("question_type").equalsIgnoreCase("numerical")) {
                     if (!questionJson.getString("answer_option").contains("#")) {
                        // Without "##", the answer is compared as text ignoring case, so "5.0"
                        // against "5" grades "W".
                        if (questionJson.getString("answer_option").equalsIgnoreCase(answer.getString("ans_option"))) {
                           question.setResultCode("R");
                           question.setAttempted("Y");
                        } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                           question.setResultCode("B");
                           question.setAttempted("N");
                        } else {
                           question.setResultCode("W");
                           question.setAttempted("Y");
                        }
                     } else {
                        // Range answers are given as "min##max"
                        String[] range = questionJson.getString("answer_option").split("##");
                        // The bounds are inclusive. For example, with "2.5##3.5", the answers 2.5
                        // and 3.5 grade "R" and 3.6 grades "W". An answer that is not a number
                        // grades "W"; a bound that is not a number throws NumberFormatException,
                        // which the JSONException handler does not catch.
                        float rangeMin = Float.parseFloat(range[0]);
                        float rangeMax = Float.parseFloat(range[1]);
                        if (!answer.getString("ans_option").equalsIgnoreCase("")) {
                           // The labeled block lets the in-range case break out before the closing
                           // "W". A given value below rangeMin or above rangeMax falls through to
                           // that "W".
                           checkRange: {
                              float given = ChapterTestSolutionListener.toFloat(answer.getString("ans_option"));
                              if (given == rangeMin || given > rangeMin) {
                                 if (given == rangeMax || given < rangeMax) {
                                    question.setResultCode("R");
                                    question.setAttempted("Y");
                                    break checkRange;
                                 }
                              } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                                 question.setResultCode("B");
                                 question.setAttempted("N");
                                 break checkRange;
                              }

                              question.setResultCode("W");
                              question.setAttempted("Y");
                           }
                        } else {
                           // An empty range answer grades "B" without being parsed.
                           question.setResultCode("B");
                           question.setAttempted("N");
                        }
                     }
                  }

                  if (questionJson.getString("question_type").equalsIgnoreCase("multiple")) {
                     // An empty answer is graded blank before any splitting.
                     if (answer.getString("ans_option").equals("")) {
                        question.setResultCode("B");
                        question.setAttempted("N");
                     } else {
                        String[] correctParts;
                        if (questionJson.getString("answer_option").contains(",")) {
                           correctParts = questionJson.getString("answer_option").split(",");
                        } else {
                           correctParts = new String[]{questionJson.getString("answer_option")};
                        }

                        String[] givenParts;
                        if (answer.getString("ans_option").contains(",")) {
                           givenParts = answer.getString("ans_option").split(",");
                        } else {
                           givenParts = new String[]{answer.getString("ans_option")};
                        }

                        // Any given option that is absent from the correct list makes the answer
                        // wrong, while a subset of the correct options grades "R". For example,
                        // with correct "1,2", the given answer "1" gives "R" and "1,3" gives "W".
                        ArrayList correctOptions = new ArrayList(Arrays.asList(correctParts));
                        ArrayList givenOptions = new ArrayList(Arrays.asList(givenParts));
                        // removeAll compares with equals, so the match is sensitive to case and
                        // spaces: " 2" does not cancel "2".
                        givenOptions.removeAll(correctOptions);
                        if (givenOptions.size() > 0) {
                           question.setResultCode("W");
                           question.setAttempted("Y");
                        } else if (answer.getString("ans_option").equalsIgnoreCase("")) {
                           question.setResultCode("B");
                           question.setAttempted("N");
                        } else {
                           question.setResultCode("R");
                           question.setAttempted("Y");
                        }
                     }
                  }
               // The first question with a matching id wins, and later ones are not searched.
               break;
               }
            }

            // Every answer adds one Question, whether or not it matched.
            this.activity.questionList.add(question);
         }

         MedishikharSolutionParentActivity parentActivity = this.activity;
         // questionList is appended to and never cleared here. If it is still empty, nothing is
         // shown.
         if (parentActivity.questionIndex < parentActivity.questionList.size()) {
            parentActivity.currentQuestion = parentActivity.questionList.get(parentActivity.questionIndex);
            // The pre-increment passes a 1-based position. At questionIndex 0, the first question
            // is shown as 1 and questionIndex becomes 1.
            this.activity.displayQuestion(this.activity.currentQuestion, ++this.activity.questionIndex);
         }
         return;
         }

         // A flag other than "Y" only shows the server message.
         Toast toast = Toast.makeText(this.activity, "" + response.getString("message"), 0);
         toast.show();
      } catch (JSONException e) {
         // Questions added before a missing field stay in questionList, and nothing is displayed.
         e.printStackTrace();
      }
   }

   /**
    * A network error leaves the screen unchanged and shows no message.
    */
   @Override
   public final void onFailure(String requestType, VolleyError error) {
   }
}
