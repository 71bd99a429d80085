package model;

public class Video {
}
