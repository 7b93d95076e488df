// Stand-in for BannerView's picture loader interface (com.lwj.widget.bannerview); the library is not served here.
package com.lwj.widget.bannerview;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

/** Fills a banner page's ImageView with the picture at url. */
public interface BannerPictureLoader {

    void showPicture(Fragment fragment, ImageView imageView, String url);
}
