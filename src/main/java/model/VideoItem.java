package model;

public class VideoItem {
}
