package model;

public class StudentItem {
}
