/*
 * Gathers seventeen event handlers into one ordered list, copies each of them into a list the
 * caller passes in, and keeps a second list holding only those that are ScriptProvider instances.
 * Three handlers are also kept in typed fields so callers can reach them without searching the
 * list. All of the work happens in the constructor, and the order of its arguments fixes the order
 * of both lists.
 */
package ad.parser;

import java.util.ArrayList;

import app.events.EventHandler;
import app.events.MetadataEventHandler;
import app.events.PlaybackEventHandler;
import app.events.QualityEventHandler;
import app.events.RelatedEventHandler;
import app.events.ScriptProvider;

public final class ComponentList
{
    /**
     * Order follows the constructor parameters: primary is at index 2, secondary at 7, timer at 8
     * and relatedEventHandler at 9. Unlike the other fields it is not final and can be replaced
     * later.
     */
    public ArrayList allComponents;
    public final PlaybackEventHandler primary;
    public final MetadataEventHandler secondary;
    public final QualityEventHandler timer;
    public final ArrayList filteredComponents;

    public ComponentList(final EventHandler eventHandler, final EventHandler eventHandler2, final PlaybackEventHandler primary, final EventHandler eventHandler3, final EventHandler eventHandler4, final EventHandler eventHandler5, final EventHandler eventHandler6, final MetadataEventHandler secondary, final QualityEventHandler timer, final RelatedEventHandler relatedEventHandler, final EventHandler eventHandler7, final EventHandler eventHandler8, final EventHandler eventHandler9, final EventHandler eventHandler10, final EventHandler eventHandler11, final EventHandler eventHandler12, final EventHandler eventHandler13, final ArrayList list) {
        // Must be filled before the loop below, which reads it.
        this.allComponents = new ArrayList();
        this.primary = primary;
        this.secondary = secondary;
        this.timer = timer;
        // Built locally and assigned only at the end, so the final filteredComponents field is set
        // once, already complete.
        final ArrayList list2 = new ArrayList();
        this.allComponents.add(eventHandler);
        this.allComponents.add(eventHandler2);
        this.allComponents.add(primary);
        this.allComponents.add(eventHandler3);
        this.allComponents.add(eventHandler4);
        this.allComponents.add(eventHandler5);
        this.allComponents.add(eventHandler6);
        this.allComponents.add(secondary);
        this.allComponents.add(timer);
        this.allComponents.add(relatedEventHandler);
        this.allComponents.add(eventHandler7);
        this.allComponents.add(eventHandler8);
        this.allComponents.add(eventHandler9);
        this.allComponents.add(eventHandler10);
        this.allComponents.add(eventHandler11);
        this.allComponents.add(eventHandler12);
        this.allComponents.add(eventHandler13);
        // Every handler goes to the caller's list; script providers are also kept separately.
        for (final EventHandler eventHandler14 : (ArrayList<EventHandler>) this.allComponents) {
            // The caller's list is appended to, not cleared. A list that already holds entries
            // keeps them first, and reusing one list for two instances duplicates every handler. A
            // null list throws NullPointerException here.
            list.add(eventHandler14);
            // A null handler is still added to both allComponents and the caller's list, but
            // instanceof is false for null, so it never reaches the filtered list.
            if (eventHandler14 instanceof ScriptProvider) {
                list2.add(eventHandler14);
            }
        }
        this.filteredComponents = list2;
    }
}
