package model;

public class SubSubjectItem {
}
