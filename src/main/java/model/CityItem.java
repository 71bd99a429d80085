package model;

public class CityItem {
}
