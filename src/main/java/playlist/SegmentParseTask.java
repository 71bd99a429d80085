/*
 * A Runnable that walks HLS playlist lines in order and keeps a running media time from each
 * #EXTINF duration. It turns each #EXT-X-DATERANGE line into an AdSchedule and each
 * #EXT-X-PROGRAM-DATE-TIME line into an AdDated. Each entry gets the time at which its line is
 * reached and the end computed from the next #EXTINF. The finished list goes to the callback
 * through a Handler on the main looper, so run itself may execute on any thread.
 */
package playlist;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import ads.AdDated;
import ads.AdSchedule;
import core.AdContext;

public final class SegmentParseTask implements Runnable {
    public final List segments;
    public final AdContext playlist;
    public final double startTime;
    public final HlsTagUtils.TagCallback callback;

    public SegmentParseTask(List segments, AdContext playlist, double startTime, HlsTagUtils.TagCallback callback) {
        this.segments = segments;
        this.playlist = playlist;
        this.startTime = startTime;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        List segments = this.segments;
        AdContext playlist = this.playlist;
        double currentTime = this.startTime;
        HlsTagUtils.TagCallback callback = this.callback;

        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < segments.size(); i++) {
            String segment = (String) segments.get(i);
            
            if (segment.startsWith("#EXTINF")) {
                Matcher matcher = HlsTagUtils.extinfPattern.matcher(segment);
                // Example: with startTime 0 and lines "#EXTINF:6.0", "seg.ts",
                // "#EXT-X-DATERANGE:…", the date range starts at 6.0. It ends at 6.0 plus the next
                // #EXTINF duration, or at 7.0 if no #EXTINF follows.
                currentTime += matcher.find() ? Double.parseDouble(matcher.group(1)) : 0.0;
            }
            
            if (segment.startsWith("#EXT-X-DATERANGE")) {
                // Without a START-DATE, the entry keeps the time at which it was parsed, and the
                // duration stays -1.0.
                Date date = new Date();
                double duration = -1.0;
                HashMap hashMap = new HashMap();
                String taggedValue = "";
                
                Matcher matcher = HlsTagUtils.dateRangePattern.matcher(segment);
                if (matcher.find()) {
                    // A comma splits only when an even number of quotes follows it, so
                    // ID="a,b",CLASS="x" gives two attributes, not three.
                    String[] attributes = matcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                    for (String attribute : attributes) {
                        // The same quote rule applies to '=', so an '=' inside a quoted value
                        // stays part of that value.
                        String[] keyValue = attribute.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                        String key = keyValue[0];
                        // Surrounding quotes are stripped, and an attribute without '=' maps to an
                        // empty value.
                        String value = keyValue.length > 1 ? keyValue[1].replaceAll("^\"", "").replaceAll("\"$", "") : "";
                        
                        hashMap.put(key, value);
                        
                        if (key.equals("")) {
                            taggedValue = value;
                        }
                        
                        if (key.equals("START-DATE")) {
                            // Unlike the PROGRAM-DATE-TIME branch, a START-DATE that no format
                            // accepts replaces the default date with null.
                            date = HlsTagUtils.parseDate(value);
                        }
                        
                        if (key.equals("PLANNED-DURATION")) {
                            // A PLANNED-DURATION that is not numeric throws NumberFormatException
                            // out of run, and then no callback is posted.
                            duration = Double.parseDouble(value);
                        }
                    }
                }
                
                arrayList.add(new AdSchedule(playlist, hashMap, segment, currentTime, HlsTagUtils.computeSegmentEnd(segments, i, currentTime), taggedValue, date, duration));
            }
            
            if (segment.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                Matcher matcher = HlsTagUtils.programDateTimePattern.matcher(segment);
                // The time of parsing is kept whenever the tag's value cannot be parsed.
                Date date = new Date();
                if (matcher.find()) {
                    Date parsedDate = HlsTagUtils.parseDate(matcher.group(1));
                    if (parsedDate != null) {
                        date = parsedDate;
                    }
                }
                
                arrayList.add(new AdDated(playlist, segment, currentTime, HlsTagUtils.computeSegmentEnd(segments, i, currentTime), date));
            }
        }
        
        // The list is delivered on the main thread whatever thread ran this task.
        new Handler(Looper.getMainLooper()).post(() -> callback.onTagsParsed(arrayList));
    }
}
