package model;

public class DashboardItem {
}
