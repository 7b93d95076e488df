// Stand-in for youth Banner's ImageLoader (com.youth.banner.loader.ImageLoader); the library is not served here.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Fills a banner page's ImageView with the picture at path. */
public abstract class ImageLoader {

    /**
     * This stub lacks createImageView, which youth Banner's ImageLoader has.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
