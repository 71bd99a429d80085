package model;

public class QuestionItem {
}
