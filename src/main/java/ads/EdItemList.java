/*
 * Event built from a MediaPlayer rather than an AdContext. It holds a non-final, reassignable list
 * of SettingsEntry items.
 */
package ads;

import core.MediaPlayer;
import events.AdEvent2;
import settings.SettingsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * List of {@link SettingsEntry}s
 */
public final class EdItemList extends AdEvent2 {
    public List<SettingsEntry> items;
    public EdItemList(MediaPlayer player, ArrayList<SettingsEntry> items) {
        super(player);
        this.items = items;
    }
}
