/*
 * Single-method callback; position is the tapped question's index.
 */
package callbacks;

/**
 * Told which question number was tapped in a question grid.
 */
public interface QuestionSelectListener {
    void onQuestionSelected(int position);
}
