/*
 * Parses small XML feeds with a namespace-aware SAX parser, with FeedParser as its handler, then
 * reads the first PlaylistItem the handler collected. One test checks a caption track inside an
 * item, the other that a thumbnail at channel level does not replace the item's own. Both turn on
 * namespace awareness before parsing, so the prefixed track and thumbnail elements reach the
 * handler with their namespaces.
 */
package com.welbefen.iitsafalta.study;

import static org.junit.Assert.assertEquals;

import app.playlist.PlaylistItem;
import app.related.FeedParser;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

/** The player's related feed, read as the player reads it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    /** A caption track in an XML related feed keeps the file its element names. */
    @Test
    public void relatedFeedTrackKeepsItsFile() throws Exception {
        String feed = "<rss xmlns:jwplayer=\"http://rss.jwpcdn.com/\"><channel><item><title>Kinematics</title>"
                + "<jwplayer:track file=\"https://cdn.example/kinematics.vtt\" label=\"English\" kind=\"captions\"/>"
                + "</item></channel></rss>";
        // The parser doubles as the SAX handler and gathers parsed entries in its items list.
        FeedParser parser = new FeedParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(feed)), parser);

        PlaylistItem item = (PlaylistItem) parser.items.get(0);
        assertEquals("Kinematics", item.title);
        // The first caption's label field must hold the track's file attribute, not the value of
        // its label attribute.
        assertEquals("https://cdn.example/kinematics.vtt", item.getCaptions().get(0).label);
    }

    /** A thumbnail at channel level, before the first item, leaves the items to follow. */
    @Test
    public void relatedFeedChannelThumbnailBeforeItems() throws Exception {
        // The channel's thumbnail comes before any item, so no item exists yet when the handler
        // meets it.
        String feed = "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
                + "<media:thumbnail url=\"https://cdn.example/channel.jpg\"/>"
                + "<item><title>Optics</title><media:thumbnail url=\"https://cdn.example/optics.jpg\"/></item>"
                + "</channel></rss>";
        FeedParser parser = new FeedParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(new StringReader(feed)), parser);

        PlaylistItem item = (PlaylistItem) parser.items.get(0);
        assertEquals("Optics", item.title);
        // The item keeps its own thumbnail rather than the one given at channel level.
        assertEquals("https://cdn.example/optics.jpg", item.image);
    }
}
