// Stand-in for the httpmime copy bundled with the SDK (package http.parser): the base of a multipart
// body part, which keeps the part's content type.
package http.parser;

import http.body.BodyPart;

import org.apache.http.entity.ContentType;

public abstract class EventParser implements BodyPart {
    public final ContentType contentType;

    public EventParser(ContentType contentType) {
        this.contentType = contentType;
    }
}
