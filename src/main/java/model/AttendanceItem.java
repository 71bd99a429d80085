package model;

public class AttendanceItem {
}
