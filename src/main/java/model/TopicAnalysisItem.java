package model;

public class TopicAnalysisItem {
}
