// Stand-in for GlideToVectorYou's load listener (com.github.twocoffeesoneteam:glidetovectoryou),
// which no registry serves.
package com.github.twocoffeesoneteam.glidetovectoryou;

public interface GlideToVectorYouListener {
    void onLoadFailed();

    void onResourceReady();
}
