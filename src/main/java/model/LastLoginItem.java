package model;

public class LastLoginItem {
}
