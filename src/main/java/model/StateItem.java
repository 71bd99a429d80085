package model;

public class StateItem {
}
