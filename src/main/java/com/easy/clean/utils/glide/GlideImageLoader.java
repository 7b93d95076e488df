/*
 * Routes the banner library's image display through GlideCacheUtil, passing the app icon drawable
 * for both image arguments.
 */
package com.easy.clean.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.easy.clean.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any non-String path throws ClassCastException here.
        String url = (String) path;
        GlideCacheUtil.getInstance().loadUrl(url, imageView, R.drawable.appicon, R.drawable.appicon);
    }
}
