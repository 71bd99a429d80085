/*
 * Holds one video list entry as public strings. Every field has a setter except subscribed, which
 * is written directly, and each setter only assigns.
 */
package model;

/**
 * One video of a video list. studentType is the video's access type (free or paid), subscribed
 * whether the student may play it (yes or no); mediaId is the player manifest the video plays from.
 */
public class VideoItem {
    public String videoId;
    public String videoTitle;
    public String videoDescription;
    public String videoThumb;
    public String mediaId;
    public String studentType;
    /**
     * Unlike studentType it has no setter, so an item built only through the setters keeps
     * subscribed null.
     */
    public String subscribed;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }
}
