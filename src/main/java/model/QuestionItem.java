/*
 * Carries one question with its stored answer between QuizDatabase, the test screens and Android's
 * Parcel mechanism. The question fields are filled first, and the answer columns optionValue,
 * answerIdealTime, answerType and errorType arrive from the join on read. writeToParcel and the
 * Parcel constructor move every field in one fixed order, 38 strings followed by the int color,
 * and CREATOR hands that constructor to the platform so that parcelled lists can be rebuilt.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question of a test or practice sheet, as stored in the question tables of QuizDatabase. The
 * instruction listeners fill it from the server's question records before it is saved; QuizDatabase
 * reads it back joined with the stored answer (optionValue, answerIdealTime, answerType, errorType).
 * On the test screens answerType also carries the on-screen state of a question ("current").
 * Parcelable, so a practice sheet can keep its question list across recreation.
 */
public class QuestionItem implements Parcelable {
    public String questionId;
    public String testId;
    public String testType;
    public String questionNumber;
    public String questionTitle;
    public String questionType;
    public String paragraph;
    public String subjectId;
    public String subjectName;
    public String subSubjectId;
    public String subSubjectName;
    public String section;
    public String chapterId;
    public String topicId;
    public String pvt;
    public String nvt;
    public String difficulty;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String option5;
    public String answerOption;
    public String solution;
    public String keyTakeaway;
    public String linkedVideo;
    public String idealTime;
    public String isProofReading;
    public String status;
    public String sort;
    public String createdBy;
    public String createdAt;
    public String updatedBy;
    public String updatedAt;
    public String optionValue;
    public String answerIdealTime;
    public String answerType;
    public String errorType;
    /**
     * The only non-string field; it is written last in the parcel as an int, and a new
     * QuestionItem() leaves it 0.
     */
    public int color;

    /**
     * Leaves every string null and color 0; the public fields are filled afterwards.
     */
    public QuestionItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so a field added to one method but not the other, or moved in only one, shifts every
     * later value into the wrong field.
     */
    protected QuestionItem(Parcel in) {
        questionId = in.readString();
        testId = in.readString();
        testType = in.readString();
        questionNumber = in.readString();
        questionTitle = in.readString();
        questionType = in.readString();
        paragraph = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        subSubjectId = in.readString();
        subSubjectName = in.readString();
        section = in.readString();
        chapterId = in.readString();
        topicId = in.readString();
        pvt = in.readString();
        nvt = in.readString();
        difficulty = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        option5 = in.readString();
        answerOption = in.readString();
        solution = in.readString();
        keyTakeaway = in.readString();
        linkedVideo = in.readString();
        idealTime = in.readString();
        isProofReading = in.readString();
        status = in.readString();
        sort = in.readString();
        createdBy = in.readString();
        createdAt = in.readString();
        updatedBy = in.readString();
        updatedAt = in.readString();
        optionValue = in.readString();
        answerIdealTime = in.readString();
        answerType = in.readString();
        errorType = in.readString();
        color = in.readInt();
    }

    /**
     * The only getter; every other field is read directly.
     */
    public String getQuestionNumber() {
        return questionNumber;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects, only strings and one
     * int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is always written the same way. Null strings are written
     * too and readString gives them back as null, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(testId);
        dest.writeString(testType);
        dest.writeString(questionNumber);
        dest.writeString(questionTitle);
        dest.writeString(questionType);
        dest.writeString(paragraph);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(subSubjectId);
        dest.writeString(subSubjectName);
        dest.writeString(section);
        dest.writeString(chapterId);
        dest.writeString(topicId);
        dest.writeString(pvt);
        dest.writeString(nvt);
        dest.writeString(difficulty);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(option5);
        dest.writeString(answerOption);
        dest.writeString(solution);
        dest.writeString(keyTakeaway);
        dest.writeString(linkedVideo);
        dest.writeString(idealTime);
        dest.writeString(isProofReading);
        dest.writeString(status);
        dest.writeString(sort);
        dest.writeString(createdBy);
        dest.writeString(createdAt);
        dest.writeString(updatedBy);
        dest.writeString(updatedAt);
        // The answer columns follow the question columns, matching the constructor's reads at the
        // same positions.
        dest.writeString(optionValue);
        dest.writeString(answerIdealTime);
        dest.writeString(answerType);
        dest.writeString(errorType);
        dest.writeInt(color);
    }

    /**
     * The platform finds this static field by its name when rebuilding items; for example, a list
     * stored with putParcelableArrayList comes back through createFromParcel once per element.
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
        @Override
        public QuestionItem createFromParcel(Parcel in) {
            return new QuestionItem(in);
        }

        @Override
        public QuestionItem[] newArray(int size) {
            return new QuestionItem[size];
        }
    };
}
