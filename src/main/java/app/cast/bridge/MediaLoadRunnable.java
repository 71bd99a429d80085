/*
 * Builds a Cast load request from one playlist item. The JSON is parsed and a stream URL is
 * chosen. Metadata, custom data with sources, and .vtt captions are then assembled into a
 * MediaInfo, which is enqueued on the current remote client with a SessionCallback attached. A
 * failed step before the request, such as bad JSON or no session client, ends the run silently.
 */
package app.cast.bridge;

import android.net.Uri;

import castmedia.LoadOptions;
import castmedia.MetadataBuilder;
import castmedia.QueueOptions;
import castsession.CastSession;
import app.playlist.MediaTrack2;
import app.playlist.PlaylistItem;
import ad.json.MediaItemJson;
import ad.json.PlaylistItemMapper;
import preconditions.ThreadCheck;
import remote.LoadRequest;
import remote.RemoteClient;
import settings.ParcelableSettings;
import streaming.StreamFormatDetector;
import webimage.ImageInfo;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a playlist item, given as JSON, on the current Cast session, starting at the given
 * position in seconds.
 */
public final class MediaLoadRunnable implements Runnable {
	public final CastPlayer owner;
	public final String json;
	public final boolean autoPlay;
	public final int index;
	public final long startSeconds;

	public MediaLoadRunnable(CastPlayer castPlayer, String str, boolean z, int i, long j) {
		this.owner = castPlayer;
		this.json = str;
		this.autoPlay = z;
		this.index = i;
		this.startSeconds = j;
	}

	@Override
    public final void run() {
		CastPlayer player = this.owner;
		String chromeClient = this.json;
		boolean autoPlay = this.autoPlay;
		int itemIndex = this.index;
		long startPositionInSeconds = this.startSeconds;
		PlaylistItem playlistItem;
		try {
			PlaylistItemMapper mapper = player.trackConverter;
			// A parse failure prints a trace and ends the run, and so does a mapper that returns
			// null.
			playlistItem = mapper.parseItem(new JSONObject(chromeClient));
		} catch (JSONException e) {
			e.printStackTrace();
			playlistItem = null;
		}
		if (playlistItem == null) {
			return;
		}
		CastSession session = player.player.getSessionManager().getCurrentSession();
		RemoteClient client = null;
		if (session != null) {
			client = session.getRemoteClient();
		}
		if (client == null) {
			return;
		}
		// If autoPlay is set and the client already has media status, loading is handed to
		// player.loadMedia and this item's JSON is not used further.
		if (autoPlay && client.getMediaStatus() != null) {
			player.loadMedia(client);
			return;
		}
		// The stream starts as the item's file. When tracks exist, the first default track's label
		// wins. If no track is default and the stream is still null, the first track's label is
		// used.
		String stream = playlistItem.mediaUrl;
		if (!playlistItem.getTracks().isEmpty()) {
			List<MediaTrack2> tracks = playlistItem.getTracks();
			for (int index = 0; index < tracks.size(); index++) {
				MediaTrack2 track = tracks.get(index);
				if (track.isDefault) {
					stream = track.label;
					break;
				}
			}
			if (stream == null) {
				stream = tracks.get(0).label;
			}
		}
		// The format is detected from the chosen stream URL, so a default track's label takes
		// priority over mediaUrl.
		String streamFmt = StreamFormatDetector.detectFormat(Uri.parse(stream));
		MetadataBuilder metadataBuilder = new MetadataBuilder();
		// Fields map as shown: title to title, description to subtitle, image to image URL. Null,
		// empty or "undefined" values are left out.
		String title = playlistItem.title;
		String subtitle = playlistItem.description;
		String imgUrl = playlistItem.image;

		// A title of "undefined" is skipped, so the receiver gets no title key, and an empty image
		// string adds no image.
		if ((title != null && !title.isEmpty() && !"undefined".equals(title))) {
			MetadataBuilder.checkKeyType(1, "com.google.android.gms.cast.metadata.TITLE");
			metadataBuilder.extras.putString("com.google.android.gms.cast.metadata.TITLE", title);
		}
		if ((subtitle != null && !subtitle.isEmpty() && !"undefined".equals(subtitle))) {
			MetadataBuilder.checkKeyType(1, "com.google.android.gms.cast.metadata.SUBTITLE");
			metadataBuilder.extras.putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle);
		}
		if ((imgUrl != null && !imgUrl.isEmpty() && !"undefined".equals(imgUrl))) {
			metadataBuilder.images.add(new ImageInfo(0, 0, Uri.parse(imgUrl)));
		}
		// The index is stored on every load, even when no other metadata is set.
		MetadataBuilder.checkKeyType(2, "index");
		metadataBuilder.extras.putInt("index", itemIndex);

		JSONObject customData;
		try {
			// A null rawJson becomes the text "null", which is not a JSON object, so customData
			// falls back to an empty object.
			customData = new JSONObject(String.valueOf(playlistItem.rawJson));
		} catch (JSONException e3) {
			customData = new JSONObject();
		}

		JSONArray sourcesArray = new JSONArray();

		// Only tracks with non-null json are serialized. "sources" is added only when at least one
		// remains, and a put failure leaves it out.
		if (playlistItem.tracks != null) {
			for (MediaTrack2 track : playlistItem.getTracks()) {
				if (track.json != null) {
					JSONObject sourceJson = MediaItemJson.toJson(track);
					sourcesArray.put(sourceJson);
				}
			}
			if (sourcesArray.length() > 0) {
				try {
					customData.put("sources", sourcesArray);
				} catch (JSONException e4) {
				}
			}
		}
		String customDataString = customData.toString();

		CaptionTrackMapper captionMapper = player.converter;
		ArrayList<MediaTrack> mediaTracks = new ArrayList<>();

		for (int i = 0; i < playlistItem.getCaptions().size(); i++) {
			ParcelableSettings captionsDataTrack = (ParcelableSettings) playlistItem.getCaptions().get(i);
			// Only captions whose sort order is 1 go to the mapper, and the mapper returns null
			// for labels that are not .vtt, which are dropped here.
			MediaTrack mediaTrack2 = captionsDataTrack.getSortOrder() == 1 ? captionMapper.toMediaTrack(captionsDataTrack) : null;
			if (mediaTrack2 != null) {
				mediaTracks.add(mediaTrack2);
			}
		}

		MediaInfo mediaInfo = new MediaInfo(
			stream, 1, streamFmt, metadataBuilder, -1L, mediaTracks, null,
			customDataString, null, null, null, null, -1L, null, null, null, null
		);

		// These options are built with autoplay on only to take their queueOptions. The request
		// itself uses castSettings.autoPlayEnabled, not the autoPlay field.
		QueueOptions queueOptions = new QueueOptions(0);
		Boolean bool = Boolean.TRUE;
		QueueOptions queueOptionsSecond = new QueueOptions(queueOptions);
		Boolean autoPlayEnabled = player.castSettings.autoPlayEnabled;
		QueueOptions newQueueOptions = new LoadOptions(
			null, queueOptionsSecond, bool, -1L, 1.0, null, null, null, null, null, null, 0L
		).queueOptions;

		// A new SessionCallback is added on every run that gets this far, before readiness is
		// checked.
		client.addListener(new SessionCallback(player, client));
		// The start position goes from seconds to milliseconds, so 30 becomes 30000.
		LoadOptions finalOptions = new LoadOptions(
			mediaInfo, newQueueOptions, autoPlayEnabled, startPositionInSeconds * 1000,
			1.0, null, null, null, null, null, null, 0L
		);

		ThreadCheck.checkMainThread("Must be called from the main thread.");
		// A client that is not ready only logs and the load is dropped, though the callback stays
		// registered.
		if (!client.isReady()) {
			RemoteClient.logNotReady();
		} else {
			RemoteClient.enqueue(new LoadRequest(client, finalOptions));
		}
	}
}
