/*
 * A topic's id, name, PDF reference and membership type as strings.
 */
package model;

/**
 * A study material topic.
 */
public class TopicItem {
    public String topicId;
    public String topicName;
    public String topicPdf;
    public String membershipType;
}
