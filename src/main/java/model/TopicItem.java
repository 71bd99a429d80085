package model;

public class TopicItem {
}
