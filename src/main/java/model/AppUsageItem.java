package model;

public class AppUsageItem {
}
