package model;

public class Question {
}
