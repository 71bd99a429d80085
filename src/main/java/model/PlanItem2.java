package model;

public class PlanItem2 {
}
