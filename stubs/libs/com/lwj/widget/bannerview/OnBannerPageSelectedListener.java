// Stand-in for BannerView's page listener (com.lwj.widget.bannerview); the library is not served here.
package com.lwj.widget.bannerview;

/** The banner moved to the page at position (0..n-1), showing url. */
public interface OnBannerPageSelectedListener {

    void onPageSelected(int position, String url);
}
