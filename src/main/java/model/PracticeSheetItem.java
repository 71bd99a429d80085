package model;

public class PracticeSheetItem {
}
