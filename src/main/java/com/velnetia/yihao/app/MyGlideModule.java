/*
 * Configures Glide when the library loads this module. It puts the image disk cache in the app's
 * internal cache directory and registers no custom components.
 */
package com.velnetia.yihao.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //图片磁盘缓存放在应用内部缓存目录，大小100MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 100));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }

}
