package model;

public class ChapterItem {
}
