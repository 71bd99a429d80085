// Stand-in for the Google IMA SDK (not served by any registry): only what the ads code calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

public interface CompanionAdSlot {
    void setContainer(View container);

    View getContainer();

    void setSize(int width, int height);

    int getWidth();

    int getHeight();

    boolean isFilled();
}
