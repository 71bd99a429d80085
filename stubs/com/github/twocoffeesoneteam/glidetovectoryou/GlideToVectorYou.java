// Stand-in for GlideToVectorYou (com.github.twocoffeesoneteam:glidetovectoryou), which no registry
// serves: it loads an image URI into an ImageView through the served Glide (the library's SVG
// decoding is not rebuilt) and tells its listener how the load ended.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideToVectorYou {
    private static GlideToVectorYou instance;

    private RequestManager requestManager;
    private GlideToVectorYouListener listener;
    private int placeHolder;
    private int error;

    private GlideToVectorYou() {
    }

    /** The shared loader, made on first use. */
    public static GlideToVectorYou init() {
        if (instance == null) {
            instance = new GlideToVectorYou();
        }
        return instance;
    }

    public GlideToVectorYou with(Context context) {
        requestManager = Glide.with(context);
        return this;
    }

    public GlideToVectorYou withListener(GlideToVectorYouListener listener) {
        this.listener = listener;
        return this;
    }

    public GlideToVectorYou setPlaceHolder(int placeHolder, int error) {
        this.placeHolder = placeHolder;
        this.error = error;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        final GlideToVectorYouListener told = listener;
        // Unlike the library, which decodes into a PictureDrawable and sets the ImageView to a
        // software layer, this asks Glide for a plain Drawable and never changes the view's layer
        // type.
        requestManager.load(uri).placeholder(placeHolder).error(error).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (told != null) {
                    told.onLoadFailed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (told != null) {
                    told.onResourceReady();
                }
                return false;
            }
        }).into(imageView);
    }
}
