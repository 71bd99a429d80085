package model;

public class ClassItem {
}
