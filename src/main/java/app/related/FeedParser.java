/*
 * Builds playlist items from an XML feed through SAX callbacks. startElement resets the text
 * buffer, opens a builder at each item and reads source, content, thumbnail and track attributes.
 * characters gathers text, and endElement copies it into the builder's title, description, image
 * or mediaId, adding a PlaylistItem to items when the item closes. The fields carry this state
 * from one callback to the next.
 */
package app.related;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import app.playlist.PlaylistItem;

import settings.ParcelableSettings;

/**
 SAX handler that builds playlist items from an XML related feed.
 */
public final class FeedParser extends DefaultHandler {
    public PlaylistItem.Builder currentItem;
    /**
     * Created on the first startElement, so it is null only when the parser reports no elements.
     */
    public ArrayList items = null;
    /**
     * Replaced at each item start, so every item gets its own caption list.
     */
    public ArrayList trackList = null;
    public boolean inText = false;
    /**
     * SAX may split one text node over several characters calls, so the chunks are joined here.
     */
    public String text = "";

    @Override
    public final void characters(char[] ch, int start, int length) {
        if (this.inText) {
            this.text += new String(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // Stops text between this closing tag and the next opening tag from being added to the
        // buffer.
        this.inText = false;
        PlaylistItem.Builder builder = this.currentItem;
        if (builder == null) {
            return;
        }
        if (localName.equalsIgnoreCase("title")) {
            builder.title = this.text;
        }
        else if (localName.equalsIgnoreCase("description")) {
            this.currentItem.description = this.text;
        }
        else if (localName.equalsIgnoreCase("image")) {
            this.currentItem.image = this.text;
        }
        else if (localName.equalsIgnoreCase("guid")) {
            this.currentItem.mediaId = this.text;
        }
        else if (localName.equalsIgnoreCase("item")) {
            // Non-null after any item start, so captions is set even when it holds no tracks.
            ArrayList arrayList = this.trackList;
            if (arrayList != null) {
                this.currentItem.captions = arrayList;
            }
            this.items.add(new PlaylistItem(this.currentItem));
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        this.inText = true;
        // Clearing the buffer at every opening tag leaves each field with only the text written
        // after its own tag.
        this.text = "";
        if (this.items == null) {
            this.items = new ArrayList();
        }
        if (qName.equalsIgnoreCase("item")) {
            this.currentItem = new PlaylistItem.Builder();
            this.trackList = new ArrayList();
            return;
        }
        // As in endElement, elements before the first item opens are ignored.
        if (this.currentItem == null) {
            return;
        }
        // source, content and thumbnail are read from attributes, not text; source and content
        // both set the media URL, and whichever comes later in the item wins.
        if (localName.equalsIgnoreCase("source")) {
            this.currentItem.mediaUrl = attributes.getValue("file");
            return;
        }
        if (localName.equalsIgnoreCase("track")) {
            ParcelableSettings.Builder trackBuilder = new ParcelableSettings.Builder();
            // The track's file attribute is stored as the label of the settings entry.
            trackBuilder.label = attributes.getValue("file");
            ParcelableSettings track = new ParcelableSettings(trackBuilder);
            ArrayList arrayList = this.trackList;
            if (arrayList != null) {
                arrayList.add(track);
            }
            return;
        }
        else {
            if (!localName.equalsIgnoreCase("content")) {
                if (localName.equalsIgnoreCase("thumbnail")) {
                    // An image element ending later in the same item replaces this thumbnail URL,
                    // and a later thumbnail replaces the image text.
                    this.currentItem.image = attributes.getValue("url");
                }
                return;
            }
            this.currentItem.mediaUrl = attributes.getValue("url");
        }
    }
}
