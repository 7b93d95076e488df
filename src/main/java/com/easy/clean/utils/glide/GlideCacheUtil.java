/*
 * A lazily created singleton that loads images into ImageViews with Glide, either as they are with
 * placeholder and error resources, or cropped to a circle or to rounded corners. Each call builds
 * its own RequestOptions and binds the request to the ImageView's context.
 */
package com.easy.clean.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片
 */
public class GlideCacheUtil {

    private static volatile GlideCacheUtil instance;

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        // Double-checked locking: the volatile field publishes a fully built object, and the
        // second check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (GlideCacheUtil.class) {
                if (instance == null) {
                    instance = new GlideCacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 加载网络图片
     *
     * @param placeholder 加载中显示的图片
     * @param error       加载失败显示的图片
     */
    public void loadUrl(String url, ImageView imageView, int placeholder, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param radius 圆角半径(dp), 0 或负数时裁成圆形(头像)
     */
    public void loadYuanJiaoImage(int radius, String url, ImageView imageView) {
        RequestOptions options;
        if (radius <= 0) {
            options = RequestOptions.circleCropTransform();
        } else {
            // dp to pixels, rounded to nearest: 5dp at density 2.75 is 13.75, and adding 0.5 gives
            // 14px.
            int px = (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f);
            // CenterCrop runs first, so the corners are cut on the cropped image and land on the
            // view's edges.
            options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px));
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }
}
