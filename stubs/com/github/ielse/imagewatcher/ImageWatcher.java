// Stand-in for ImageWatcher's com.github.ielse.imagewatcher.ImageWatcher: a full-screen pager that shows the given
// image Uris through the app's Loader; a tap or back closes it. State 3 = shown, 4 = closed.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are plain FIT_CENTER images without the library's zoom, drag-to-close or enter and exit
 * animations, so onStateChangeUpdate is never called and onStateChanged fires right away on show
 * and on close.
 */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3, STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private final Loader loader;
    private List<Uri> uris = new ArrayList<>();
    OnStateChangedListener stateListener;

    ImageWatcher(Context context, Loader loader) {
        super(context);
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void show(ViewGroup host, List<Uri> list, int position) {
        uris = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (getParent() == null) host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loader.load(getContext(), uris.get(pos), iv::setImageDrawable);
                iv.setOnClickListener(v -> close());
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        int pos = Math.max(0, Math.min(position, uris.size() - 1));
        pager.setCurrentItem(pos, false);
        notifyState(pos, STATE_ENTER_DISPLAYING);
    }

    boolean isShowing() {
        return getParent() != null;
    }

    void close() {
        if (!isShowing()) return;
        ((ViewGroup) getParent()).removeView(this);
        notifyState(pager.getCurrentItem(), STATE_EXIT_HIDING);
    }

    private void notifyState(int pos, int state) {
        if (stateListener != null) stateListener.onStateChanged(this, pos, pos < uris.size() ? uris.get(pos) : null, state);
    }
}
