package model;

public class QuestionItem2 {
}
