// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.Collection;

public interface AdDisplayContainer {
    void setCompanionSlots(Collection<CompanionAdSlot> slots);
}
