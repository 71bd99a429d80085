package model;

public class PlanItem {
}
