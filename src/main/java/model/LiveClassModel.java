package model;

public class LiveClassModel {
}
