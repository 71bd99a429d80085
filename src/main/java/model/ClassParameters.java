package model;

public class ClassParameters {
}
