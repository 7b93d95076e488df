/*
 * Dims and shrinks ViewPager pages by their distance from the centre: the centred page is fully
 * opaque at full size, and pages one or more slots away sit at 0.5 alpha and 0.9 scale.
 */
package com.easy.clean.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * *******************************************
 *
 * @class description  gallery
 */
public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(MAX_ALPHA);
            view.setScaleX(MAX_SCALE);
            view.setScaleY(MAX_SCALE);
        } else if (position <= 0) {
            // Alpha rises linearly from 0.5 at -1 to 1 at 0; for example, -0.5 gives 0.5 + 0.5 *
            // 0.5 = 0.75.
            view.setAlpha(MAX_ALPHA + (1 + position) * (1 - MAX_ALPHA));
        } else {
            view.setAlpha(MAX_ALPHA + (1 - position) * (1 - MAX_ALPHA));
        }
        if (position < -1 || position > 1) {
            return;
        }
        // Scale bottoms out at 0.9 once the offset passes 0.1; for example, 0.05 gives 0.95.
        float scaleFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }

}
