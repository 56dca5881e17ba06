/*
 * Lets ImageWatcher load pictures through Glide: each uri is fetched as a Drawable and handed to
 * the watcher's LoadCallback once it is ready.
 */
package com.velnetia.yihao.utils.glide;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

public class GlideSimpleLoader implements ImageWatcher.Loader {
    @Override
    public void load(@NonNull Context context, @NonNull Uri uri, @NonNull final ImageWatcher.LoadCallback loadCallback) {
        // SIZE_ORIGINAL in both dimensions stops Glide from downsampling to a target size, so the
        // image arrives at full resolution.
        Glide.with(context).asDrawable().load(uri).override(SIZE_ORIGINAL, SIZE_ORIGINAL).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        Transition<? super Drawable> transition) {
                loadCallback.onResourceReady(resource);
            }
        });
    }
}
