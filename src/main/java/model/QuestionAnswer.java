package model;

public class QuestionAnswer {
}
