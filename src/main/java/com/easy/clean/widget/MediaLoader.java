/*
 * Serves the album picker's image requests through the app's Glide helper, loading album entries
 * by their file path and passing the app icon for both drawable arguments.
 */
package com.easy.clean.widget;

import android.widget.ImageView;

import com.easy.clean.R;
import com.easy.clean.utils.glide.GlideCacheUtil;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        GlideCacheUtil.getInstance().loadUrl(url, imageView,R.drawable.appicon,R.drawable.appicon);
    }
}
