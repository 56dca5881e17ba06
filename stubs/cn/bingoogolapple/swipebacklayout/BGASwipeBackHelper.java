// Stand-in for BGASwipeBackLayout's cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper: back closes the activity.
// The edge-drag gesture is not made here, so no swipe is ever in progress (isSliding is false), the Delegate is
// never called, and the gesture's style setters have nothing to act on.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class BGASwipeBackHelper {
    private final Activity activity;

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** Called once from the Application; the stand-in needs no global set-up. */
    public static void init(Application application, List<Class<? extends android.view.View>> problemViewClassList) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    public boolean isSliding() {
        return false;
    }

    /** Closes the activity (back key). */
    public void backward() {
        activity.finish();
    }

    /** Closes the activity after a finished swipe. */
    public void swipeBackward() {
        activity.finish();
    }
}
