package model;

public class TestItem {
}
