/*
 * Plain data holder. Each setter stores its argument unchanged and without checks, and the public
 * fields can also be read or written directly.
 */
package model;

/**
 * One dated entry of the attendance list, the notice board or the notification list.
 */
public class AttendanceItem {
    public String id;
    public String date;
    public String title;
    public String description;
    public String image;
    public String link;
    /**
     * type and status are free strings; no set of allowed values is enforced here.
     */
    public String type;
    public String status;

    /**
     * Setters return void, so calls cannot be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
