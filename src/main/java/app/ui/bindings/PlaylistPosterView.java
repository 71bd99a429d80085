/*
 * Lays out one playlist entry as a padded RelativeLayout holding a title, a just-watched label, a
 * poster image and a duration badge. The constructor inflates the layout into this view and binds
 * the four children, so the setters work right after construction.
 */
package app.ui.bindings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbefen.iitsafalta.R;

import helpers.TimeFormatter;

public final class PlaylistPosterView extends RelativeLayout {
   public TextView durationText;
   public ImageView posterImage;
   public TextView justWatchedText;
   public TextView titleText;

   public PlaylistPosterView(Context context) {
      super(context, null, 0);
      View.inflate(context, R.layout.components_playlist_poster_view, this);
      this.titleText = (TextView)this.findViewById(R.id.playlist_title_txt);
      this.justWatchedText = (TextView)this.findViewById(R.id.playlist_just_watched_txt);
      this.posterImage = (ImageView)this.findViewById(R.id.playlist_poster_img);
      this.durationText = (TextView)this.findViewById(R.id.playlist_duration);
      // The same jw_thin_border size pads all four sides.
      int padding = this.getResources().getDimensionPixelSize(R.dimen.jw_thin_border);
      this.setPadding(padding, padding, padding, padding);
   }

   public void setDuration(int duration) {
      boolean notLive = false;
      // A duration of 0 clears and hides the badge. Any negative value, such as -1, shows "Live"
      // on the live background. A positive value such as 90 goes to TimeFormatter.format as 90.0
      // and uses the normal background.
      if (duration != 0) {
         TextView durationView = this.durationText;
         boolean isLive = notLive;
         // negative durations mark a live stream
         if ((double)duration <= (double)-1.0F) {
            isLive = true;
         }

         String label;
         if (isLive) {
            label = "Live";
         } else {
            label = TimeFormatter.format((double)duration);
         }

         durationView.setText(label);
         TextView backgroundView = this.durationText;
         int background;
         if (isLive) {
            background = R.drawable.bg_jw_playlist_item_duration_live;
         } else {
            background = R.drawable.bg_jw_playlist_item_duration;
         }

         backgroundView.setBackgroundResource(background);
         this.durationText.setVisibility(0);
      } else {
         this.durationText.setText("");
         this.durationText.setVisibility(8);
      }
   }

   public void setJustWatchedVisibility(boolean isVisible) {
      this.justWatchedText.setVisibility(isVisible ? 0 : 8);
   }

   /**
    * This writes into the same TextView that setJustWatchedVisibility shows or hides, and a null
    * text becomes empty.
    */
   public void setNextUpText(String nextUpText) {
      TextView textView = this.justWatchedText;
      if (nextUpText == null) {
         nextUpText = "";
      }

      textView.setText(nextUpText);
   }
}
