/*
 * One shape serves downloaded and watched videos; fields a source lacks stay null, and date and
 * duration are text.
 */
package model;

/**
 * A video: a downloaded one (table video_list of QuizDatabase) or one watched by a child.
 */
public class Video {
    public String videoId;
    public String videoTitle;
    public String videoDescription;
    public String videoPath;
    public String thumbnail;
    public String date;
    public String duration;
}
