package model;

public class SubjectItem {
}
