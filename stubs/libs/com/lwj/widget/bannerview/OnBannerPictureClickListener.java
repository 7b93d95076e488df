// Stand-in for BannerView's click listener (com.lwj.widget.bannerview); the library is not served here.
package com.lwj.widget.bannerview;

import android.support.v4.app.Fragment;

import java.util.List;

/** A tap on the banner page at position (0..n-1) of urls. */
public interface OnBannerPictureClickListener {

    void onPictureClick(Fragment fragment, int position, List<String> urls);
}
