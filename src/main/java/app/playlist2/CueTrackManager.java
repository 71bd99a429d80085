/*
 * Loads WebVTT caption text for the current playlist item and parses it into time-sorted
 * TimedLabel cues. It also tracks which cue covers the playback position, exposing the cues, the
 * current title and a loading flag as LiveData. Caption events start loading: remote tracks go
 * through a Volley request handled by the response and error listeners, while file and asset
 * tracks are read on the calling thread and parsed at once. Time and seek events feed
 * updateCurrentCue, and setup events clear everything through resetCues.
 */
package app.playlist2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import com.android.volley.RequestQueue;

import ads.AdIndexedItem;
import ads.AdRange;
import ads.AdRatio;

import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SeekEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;

import app.events2.CaptionsListener;
import app.events2.SeekEvent;
import app.events2.TimeEvent;

import app.labels.TimedLabel;

import errors.CueTrackErrorListener;

import events.PlaylistEventType;
import events.SeekEventType;
import events.SetupEventType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.norvivia.StringRequest;

import responses.CueTrackResponseListener;

import settings.ParcelableSettings;

import setup.SessionListener;
import setup.SetupEvent;

import sources.SourceLoader;

import urls.UrlResolver;


public final class CueTrackManager
  implements SessionListener, CaptionsListener, SeekEvent, TimeEvent
  {
  public WebvttParser parser;
  /**
   * Starts as an immutable empty list and is replaced with a mutable ArrayList in the constructor.
   * After a parse it holds the sorted cues.
   */
  public MutableLiveData<List<TimedLabel>> cues = new MutableLiveData<>(Collections.emptyList());
  /**
   * The cue containing the last reported position, or null. While the position stays inside it,
   * updateCurrentCue skips the scan.
   */
  public TimedLabel currentCue;
  public MutableLiveData<String> currentTitle = new MutableLiveData<>("");
  public RequestQueue requestQueue;
  public SeekEventDispatcher eventBus;
  public SetupEventDispatcher eventDispatcher;
  /**
   * resetCues sets this to whether any cues exist, and a matched cue sets it to true.
   */
  public MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
  public final SourceLoader assetLoader;
  public final UrlResolver httpSource;
  
  public CueTrackManager(RequestQueue requestQueue, PlaylistEventDispatcher playlistDispatcher, SeekEventDispatcher eventBus, SetupEventDispatcher eventDispatcher, WebvttParser parser, UrlResolver httpSource, SourceLoader assetLoader)
  {
    this.requestQueue = requestQueue;
    this.eventBus = eventBus;
    this.eventDispatcher = eventDispatcher;
    this.parser = parser;
    this.httpSource = httpSource;
    this.assetLoader = assetLoader;
    // Registers this object for four event types, so the dispatchers call back into the listener
    // methods below.
    playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.eventBus.addListener(SeekEventType.TIME, this);
    this.eventBus.addListener(SeekEventType.SEEK, this);
    this.eventDispatcher.addListener(SetupEventType.SETUP, this);
    // The cues are emptied before resetCues runs, so loading ends up false.
    this.cues.setValue(new ArrayList<>());
    resetCues();
  }
  
  @Override
  public final void onSetup(SetupEvent event)
  {
    // Performs the same reset as the constructor: empty cues, no current cue, blank title and
    // loading false.
    this.cues.setValue(new ArrayList<>());
    resetCues();
  }
  
  @Override
  public final void onCaptions(AdIndexedItem event)
  {
    // Cues from the previous item are dropped before any new track is loaded.
    this.cues.setValue(new ArrayList<>());
    resetCues();
    for (ParcelableSettings track : event.item.getCaptions())
    {
      // Only tracks with sort order 2 and a non-null label are loaded. Each local track's parse
      // replaces cues, so with several tracks only the last one stands.
      if ((track.getSortOrder() == 2) && (track.label != null)) {
        // type 3 is a remote file, type 2 a local file, anything else an asset
        if (SourceLoader.getSourceType(track.label) == 3)
        {
          String url = this.httpSource.resolve(track.label);
          // Method 0 is Request.Method.GET. The text arrives later through the queue, and both
          // listeners are given this manager.
          this.requestQueue.add(new StringRequest(0, url, new CueTrackResponseListener(this), new CueTrackErrorListener(this)));
        }
        else
        {
          SourceLoader loader = this.assetLoader;
          // If a read fails, content stays empty, and parseWebVtt then fails the header check and
          // sets an empty list.
          String content = "";
          if (SourceLoader.getSourceType(track.label) == 2)
          {
            String path = track.label.replace("file://", "");
            try
            {
              File file = new File(path);
              if (file.exists())
              {
                try (FileInputStream stream = new FileInputStream(file))
                {
                  // The buffer is sized from available() and filled by one read call. new String
                  // decodes the bytes with the platform default charset.
                  byte[] data = new byte[stream.available()];
                  stream.read(data);
                  content = new String(data);
                }
              }
            }
            catch (FileNotFoundException e)
            {
              e.printStackTrace();
            }
            catch (IOException e)
            {
              e.printStackTrace();
            }
          }
          else
          {
            String assetPath = track.label.replace("asset:///", "");
            try (InputStream stream = loader.context.getAssets().open(assetPath))
            {
              byte[] data = new byte[stream.available()];
              stream.read(data);
              content = new String(data);
            }
            catch (IOException e)
            {
              e.printStackTrace();
            }
          }
          // Parsing runs synchronously inside the caption event for both file and asset tracks.
          parseWebVtt(content);
        }
      }
    }
  }
  
  @Override
  public final void onSeek(AdRatio event)
  {
    // The ratio is treated as a position in seconds, the unit the cues use.
    updateCurrentCue(event.ratio);
  }
  
  @Override
  public final void onTime(AdRange event)
  {
    // The start of the reported range is used as the current position.
    updateCurrentCue(event.start);
  }
  
  public final void resetCues()
  {
    this.currentCue = null;
    this.currentTitle.setValue("");
    List<TimedLabel> cueList = this.cues.getValue();
    boolean hasCues;
    if ((cueList != null) && (!cueList.isEmpty())) {
      hasCues = true;
    } else {
      hasCues = false;
    }
    // loading is true whenever cues exist, even with no current cue, for example after time moves
    // into a gap between cues.
    this.loading.setValue(Boolean.valueOf(hasCues));
  }
  
  public final void updateCurrentCue(double position)
  {
    List<TimedLabel> cueList = this.cues.getValue();
    boolean hasCues = (cueList != null) && (!cueList.isEmpty());
    TimedLabel current = this.currentCue;
    boolean outsideCurrent;
    if (current == null)
    {
      outsideCurrent = true;
    }
    else
    {
      // Both bounds are inclusive. With a current cue of 10 to 14 s, position 12 keeps it without
      // a scan, while 15 triggers one.
      outsideCurrent = (position > current.endSeconds) || (position < current.startSeconds);
    }
    if (hasCues && outsideCurrent)
    {
      // This is a linear scan in list order, so the first cue containing the position wins when
      // cues overlap.
      for (TimedLabel cue : cueList)
      {
        if ((position >= cue.startSeconds) && (position <= cue.endSeconds))
        {
          this.currentCue = cue;
          this.currentTitle.setValue(cue.label);
          this.loading.setValue(Boolean.TRUE);
          return;
        }
      }
      // No cue covers the position, so the current cue and title are cleared.
      resetCues();
    }
  }
  
  public final void parseWebVtt(String text)
  {
    ParsableByteArray vttBuffer = new ParsableByteArray();
    // The text is re-encoded as UTF-8 for the parser. styles stays empty because STYLE blocks are
    // skipped, and it is only handed to parseCue.
    byte[] data = text.getBytes(StandardCharsets.UTF_8);
    ArrayList parsedCues = new ArrayList<>();
    vttBuffer.reset(data, data.length);
    ArrayList styles = new ArrayList<>();
    try
    {
      // A missing or malformed WEBVTT header, as with empty text, sets an empty cue list and
      // stops.
      WebvttParserUtil.validateWebvttHeaderLine(vttBuffer);
    }
    catch (ParserException e)
    {
      this.cues.setValue(parsedCues);
      return;
    }
    // skip the rest of the header block
    ParsableByteArray header = vttBuffer;
    while (!TextUtils.isEmpty(header.readLine())) {}
    for (;;)
    {
      ParsableByteArray reader = vttBuffer;
      // The first line is only peeked to classify the block. The position is then rewound so
      // parseCue or the skip loop reads the block from its start.
      int start = reader.getPosition();
      String line = reader.readLine();
      int blockType;
      // blockType values: 0 is end of input, 1 is a NOTE, 2 is a STYLE, and 3 is anything else,
      // which is treated as a cue.
      if (line == null) {
        blockType = 0;
      } else if ("STYLE".equals(line)) {
        blockType = 2;
      } else if (line.startsWith("NOTE")) {
        blockType = 1;
      } else {
        blockType = 3;
      }
      reader.setPosition(start);
      if (blockType == 0)
      {
        // Sorting relies on TimedLabel being Comparable; otherwise Collections.sort throws
        // ClassCastException.
        Collections.sort(parsedCues);
        break;
      }
      if (blockType == 3)
      {
        // parseCue consumes the whole block. A block it cannot parse gives null and is dropped.
        WebvttCueInfo info = WebvttCueParser.parseCue(vttBuffer, styles);
        if (info != null)
        {
          CharSequence cueText = info.cue.text;
          String label = cueText != null ? cueText.toString() : "";
          // Times are truncated to whole seconds, so a cue from 1.5 s to 3.9 s becomes 1 to 3.
          long startSeconds = TimeUnit.MICROSECONDS.toSeconds(info.startTimeUs);
          long end = TimeUnit.MICROSECONDS.toSeconds(info.endTimeUs);
          parsedCues.add(new TimedLabel(label, startSeconds, end));
        }
        continue;
      }
      // skip STYLE and NOTE blocks
      ParsableByteArray skipped = vttBuffer;
      while (!TextUtils.isEmpty(skipped.readLine())) {}
    }
    // Reached only at end of input. The sorted list replaces whatever cues held before.
    this.cues.setValue(parsedCues);
  }
}
