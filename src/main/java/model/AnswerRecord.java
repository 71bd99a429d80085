package model;

public class AnswerRecord {
}
