package model;

public class DoubtItem {
}
