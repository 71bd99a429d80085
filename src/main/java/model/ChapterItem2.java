package model;

public class ChapterItem2 {
}
