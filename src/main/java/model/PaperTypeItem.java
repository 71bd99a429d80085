package model;

public class PaperTypeItem {
}
