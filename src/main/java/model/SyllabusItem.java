package model;

public class SyllabusItem {
}
