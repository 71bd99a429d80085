package model;

public class TestSubject {
}
