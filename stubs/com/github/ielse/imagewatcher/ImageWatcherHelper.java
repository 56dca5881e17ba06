// Stand-in for ImageWatcher's com.github.ielse.imagewatcher.ImageWatcherHelper: puts an ImageWatcher over the
// activity's content to show images, and lets back close it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity, loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.stateListener = listener;
        return this;
    }

    public void show(List<Uri> urlList, int initPos) {
        watcher.show((ViewGroup) activity.findViewById(android.R.id.content), urlList, initPos);
    }

    /** Closes the viewer when it is open; false when there was nothing to close. */
    public boolean handleBackPressed() {
        if (!watcher.isShowing()) return false;
        watcher.close();
        return true;
    }
}
