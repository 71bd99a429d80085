/*
 * Event carrying a list of RequestHolder records, kept as the same list object the caller passed
 * in.
 */
package ads;

import events.AdEvent2;
import core.AdContext;
import requests.RequestHolder;

import java.util.ArrayList;
import java.util.List;

public final class AdRecords extends AdEvent2 {
    public final List<RequestHolder> records;
    public AdRecords(AdContext context, ArrayList<RequestHolder> records) {
        super(context);
        this.records = records;
    }
}
