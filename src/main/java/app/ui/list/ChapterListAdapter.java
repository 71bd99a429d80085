/*
 * Binds a list of timed labels to rows that show an optional thumbnail, the label text and a start
 * timestamp. Thumbnails come from the player view model, looked up by start second, and a missing
 * bitmap hides the image. Each timestamp is formatted through a shared Formatter into a shared
 * StringBuilder that is cleared before every row.
 */
package app.ui.list;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.iitsafalta.R;

import app.ui.bindings.AdsClickHandler;
import app.labels.TimedLabel;
import app.player.menu.PlaybackViewModel;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * List adapter for holding video chapter info.
 */
public final class ChapterListAdapter
    extends RecyclerView.Adapter {

  /**
   * getItemCount treats null as an empty list; binding reads entries by adapter position.
   */
  public List<TimedLabel> chapters;

  /**
   * Must write into formatBuilder: each bind clears that builder and then reads the formatter's
   * text, so a formatter with its own buffer would accumulate earlier rows.
   */
  public Formatter formatter;
  public StringBuilder formatBuilder;
  public PlaybackViewModel player;

  public ChapterListAdapter(
      PlaybackViewModel player, Formatter formatter, StringBuilder formatBuilder) {
    this.formatter = formatter;
    this.formatBuilder = formatBuilder;
    this.chapters = new ArrayList<>();
    this.player = player;
  }

  @Override
  public int getItemCount() {
    return this.chapters == null ? 0 : this.chapters.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChapterViewHolder chapterHolder = (ChapterViewHolder) holder;
    TimedLabel chapter = this.chapters.get(position);
    // Each bind replaces the tag and the click handler, so a recycled row never keeps the previous
    // chapter's data.
    chapterHolder.itemView.setTag(chapter);
    chapterHolder.itemView.setOnClickListener(new AdsClickHandler(this, 1));

    Bitmap imageBitmap = player.thumbnails.getBitmap(chapter.startSeconds);
    if (imageBitmap != null) {
      chapterHolder.imageView.setVisibility(View.VISIBLE);
      chapterHolder.imageView.setImageBitmap(imageBitmap);
    } else {
      chapterHolder.imageView.setVisibility(View.GONE);
    }

    chapterHolder.titleView.setText(chapter.label);

    // startSeconds is converted to milliseconds here. For example, 90 becomes 90000 ms.
    long timeMs = TimeUnit.SECONDS.toMillis(chapter.startSeconds);
    // An unset time is shown as zero.
    if (chapter.startSeconds == C.TIME_UNSET) {
      timeMs = 0L;
    }
    // Only a negative time gets a minus sign; the digits below use the absolute value.
    String prefix = timeMs < 0L ? "-" : "";
    // Rounds to the nearest second. For example, 3,725,400 ms gives 3725 s, which splits into 1
    // hour, 2 minutes and 5 seconds.
    long totalSeconds = (Math.abs(timeMs) + 500L) / 1000L;
    long seconds = totalSeconds % 60L;
    long minutes = totalSeconds / 60L % 60L;
    long hours = totalSeconds / 3600L;
    formatBuilder.setLength(0);
    // With hours the form is h:mm:ss, e.g. "1:02:05"; otherwise mm:ss, e.g. 90000 ms gives
    // "01:30".
    chapterHolder.timestampView.setText(hours > 0L
        ? formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
        : formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ChapterViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.components_chapters_item, parent, false));
  }

  public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public TextView timestampView;
    public TextView titleView;
    public ImageView imageView;

    public ChapterViewHolder(View view) {
      super(view);
      titleView = (TextView) view.findViewById(R.id.chapter_title);
      timestampView = (TextView) view.findViewById(R.id.chapter_timestamp);
      imageView = (ImageView) view.findViewById(R.id.chapter_img);
    }
  }
}
