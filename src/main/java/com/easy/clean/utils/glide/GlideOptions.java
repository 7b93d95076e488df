/*
 * Options type that extends Glide's RequestOptions and adds no settings.
 */
package com.easy.clean.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 保存的请求参数类型
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    public GlideOptions() {
    }
}
