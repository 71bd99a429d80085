/*
 * Mutable holder for a list of tag strings, kept exactly as passed.
 */
package app.media.model;

import java.util.List;

public final class TagHolder {
    public List<String> tags;

    public TagHolder(List list) {
        tags = list;
    }
}
