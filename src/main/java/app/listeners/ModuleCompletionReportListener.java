/*
 * Fills the module completion report screen from a server reply that arrives on the ApiCallback
 * success path. A "Y" flag makes it copy the subject and class ids into the activity and show the
 * overall attempted and total counts. It then shows a pair of labels for each of physics,
 * chemistry and maths, once for the overall figures and once for the weekly ones. Any other flag
 * shows the server message as a toast. All state lives in the activity's public fields and views,
 * which this class writes directly; a JSON error stops the filling part way and leaves whatever
 * was already written.
 */
package app.listeners;

import android.widget.Toast;

import com.welbefen.iitsafalta.activity.ModuleCompletionReportActivity;

import app.network2.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public final class ModuleCompletionReportListener implements ApiCallback {

    /**
     * The screen whose public fields and text views receive the reply; it is set once in the
     * constructor.
     */
    public final ModuleCompletionReportActivity activity;

    public ModuleCompletionReportListener(ModuleCompletionReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url, JSONObject response) {
        // Any JSONException from a missing key or a wrong type ends the method at the catch below,
        // so views set before it keep their new text and views after it keep their old text.
        try {
            // The flag test ignores case, so "y" also counts; a missing flag key throws and skips
            // everything.
            if (response.getString("flag").equalsIgnoreCase("Y")) {

                // The five ids are stored before the records are read, so they are kept even if
                // the records part fails later; the maths id comes from the key spelled
                // "mathmetics".
                activity.physicsSubjectId = response.getString("physics");
                activity.chemistrySubjectId = response.getString("chemistry");
                activity.classXiId = response.getString("class_xi");
                activity.classXiiId = response.getString("class_xii");
                activity.mathsSubjectId = response.getString("mathmetics");

                JSONObject records = response.getJSONObject("records");
                // overAllReport is required; without it the method stops here with only the ids
                // stored.
                JSONObject jsonObject = records.getJSONObject("overAllReport");


                //overal report
                activity.physicsTitle = jsonObject.getString("totalAttempts");
                // The overall attempt count is held in physicsTitle and the question count in
                // physicsDescription; they are shown in attemptperone and totalperone.
                activity.physicsDescription = jsonObject.getString("totalQuestions");

                // The question count is shown as given; only the attempt count below falls back to
                // 0.
                activity.totalperone.setText("" + activity.physicsDescription);
                // getString does not give a Java null, so the working guard is the text "null",
                // which is what a JSON null value comes back as; either case shows 0.
                if (activity.physicsTitle != null && !activity.physicsTitle.equals("null")) {
                    activity.attemptperone.setText("" + activity.physicsTitle);
                } else {
                    activity.attemptperone.setText("0");
                }

                // Each of the six sections follows this pattern: a missing or JSON-null key leaves
                // its two labels as they were, an object fills them, and any other value sets both
                // to 0.
                if (records.has("physicsOverAll") && !records.isNull("physicsOverAll")){

                    // optJSONObject yields null for values that are not objects, such as true,
                    // false or a number, which routes them to the two zero branches.
                    if (records.optJSONObject("physicsOverAll") != null){

                        JSONObject physicsOverAll = records.getJSONObject("physicsOverAll");

                        String totalAttempts = physicsOverAll.getString("totalAttempts");
                        String totalQuestions = physicsOverAll.getString("totalQuestions");

                        // Only the question count is checked for "null"; the attempt count is
                        // shown as it arrives, so a null there appears as the text null.
                        if (totalQuestions != null && !totalQuestions.equals("null")) {
                            activity.totalper.setText("" + totalQuestions);
                        } else {
                            activity.totalper.setText("0");
                        }
                        activity.attemptper.setText("" + totalAttempts);


                    }else if(records.optBoolean("physicsOverAll",false)){

                        // Reached when the value is true; it shows the same zeros as the fallback
                        // branch.
                        activity.totalper.setText("0");
                        activity.attemptper.setText("0");

                    }else{
                        // Any other value that is not an object, false included, also shows 0 in
                        // both labels.
                        activity.totalper.setText("0");
                        activity.attemptper.setText("0");
                    }
                }

                // Weekly physics: the attempts go into physicsSource and the questions into
                // physicsQuestion, shown in attemptper1 and totalper1.
                if (records.has("physicsWeekly") && !records.isNull("physicsWeekly")){

                    if (records.optJSONObject("physicsWeekly") != null){

                        JSONObject physicsOverAll = records.getJSONObject("physicsWeekly");

                        activity.physicsSource = physicsOverAll.getString("totalAttempts");
                        activity.physicsQuestion = physicsOverAll.getString("totalQuestions");

                        if (activity.physicsQuestion != null && !activity.physicsQuestion.equals("null")) {
                            activity.totalper1.setText("" + activity.physicsQuestion);
                        } else {
                            activity.totalper1.setText("0");
                        }
                        activity.attemptper1.setText("" + activity.physicsSource);

                    }else if(records.optBoolean("physicsWeekly",false)){

                        activity.totalper1.setText("0");
                        activity.attemptper1.setText("0");

                    }else{
                        activity.totalper1.setText("0");
                        activity.attemptper1.setText("0");
                    }

                }

                // Overall chemistry: the attempts go into chemistryTitle and the questions into
                // chemistryQuestion, shown in attemptperChemistry and totalperChemistry.
                if (records.has("chemistryOverAll") && !records.isNull("chemistryOverAll")){

                    if (records.optJSONObject("chemistryOverAll") != null){
                        JSONObject physicsOverAll = records.getJSONObject("chemistryOverAll");
                        activity.chemistryTitle = physicsOverAll.getString("totalAttempts");
                        activity.chemistryQuestion = physicsOverAll.getString("totalQuestions");

                        if (activity.chemistryQuestion != null && !activity.chemistryQuestion.equals("null")) {
                            activity.totalperChemistry.setText("" + activity.chemistryQuestion);
                        } else {
                            activity.totalperChemistry.setText("0");
                        }
                        activity.attemptperChemistry.setText("" + activity.chemistryTitle);
                    }else if(records.optBoolean("chemistryOverAll",false)){

                        activity.totalperChemistry.setText("0");
                        activity.attemptperChemistry.setText("0");

                    }else{
                        activity.totalperChemistry.setText("0");
                        activity.attemptperChemistry.setText("0");
                    }
                }

                // Weekly chemistry: the attempts go into chemistryDescription and the questions
                // into chemistrySource, shown in the labels ending in Chemistry2.
                if (records.has("chemistryWeekly") && !records.isNull("chemistryWeekly")){

                    if (records.optJSONObject("chemistryWeekly") != null){

                        JSONObject physicsOverAll = records.getJSONObject("chemistryWeekly");
                        activity.chemistryDescription = physicsOverAll.getString("totalAttempts");
                        activity.chemistrySource = physicsOverAll.getString("totalQuestions");

                        if (activity.chemistrySource != null && !activity.chemistrySource.equals("null")) {
                            activity.totalperChemistry2.setText("" + activity.chemistrySource);
                        } else {
                            activity.totalperChemistry2.setText("0");
                        }

                        activity.attemptperChemistry2.setText("" + activity.chemistryDescription);

                    }else if(records.optBoolean("chemistryWeekly",false)){

                        activity.totalperChemistry2.setText("0");
                        activity.attemptperChemistry2.setText("0");

                    }else{
                        activity.totalperChemistry2.setText("0");
                        activity.attemptperChemistry2.setText("0");
                    }
                }

                // Overall maths: the attempts go into mathsTitle and the questions into
                // mathsQuestion, shown in the methematics labels.
                if (records.has("mathOverAll") && !records.isNull("mathOverAll")){

                    if (records.optJSONObject("mathOverAll") != null){

                        JSONObject physicsOverAll = records.getJSONObject("mathOverAll");

                        activity.mathsTitle = physicsOverAll.getString("totalAttempts");
                        activity.mathsQuestion = physicsOverAll.getString("totalQuestions");

                        if (activity.mathsQuestion != null && !activity.mathsQuestion.equals("null")) {
                            activity.totalpermethematics.setText("" + activity.mathsQuestion);
                        } else {
                            activity.totalpermethematics.setText("0");
                        }
                        activity.attemptpermethematics.setText("" + activity.mathsTitle);

                    }else if(records.optBoolean("mathOverAll",false)){

                        activity.totalpermethematics.setText("0");
                        activity.attemptpermethematics.setText("0");

                    }else{
                        activity.totalpermethematics.setText("0");
                        activity.attemptpermethematics.setText("0");
                    }
                }

                // Weekly maths: the attempts go into mathsDescription and the questions into
                // mathsSource, shown in the methematics2 labels.
                if (records.has("mathWeekly") && !records.isNull("mathWeekly")){

                    if (records.optJSONObject("mathWeekly") != null){
                        JSONObject physicsOverAll = records.getJSONObject("mathWeekly");

                        activity.mathsDescription = physicsOverAll.getString("totalAttempts");
                        activity.mathsSource = physicsOverAll.getString("totalQuestions");

                        if (activity.mathsSource != null && !activity.mathsSource.equals("null")) {
                            activity.totalpermethematics2.setText("" + activity.mathsSource);
                        } else {
                            activity.totalpermethematics2.setText("0");
                        }
                        activity.attemptpermethematics2.setText("" + activity.mathsDescription);

                    }else if(records.optBoolean("mathWeekly",false)){

                        activity.totalpermethematics2.setText("0");
                        activity.attemptpermethematics2.setText("0");

                    }else{
                        activity.totalpermethematics2.setText("0");
                        activity.attemptpermethematics2.setText("0");
                    }
                }

            } else {
                // With a flag other than Y only the server's message is shown; a missing message
                // key throws and is only printed.
                Toast.makeText(activity, response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse errors are printed and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Network and HTTP failures are printed only, and the screen is left unchanged.
        error.printStackTrace();
    }

}
