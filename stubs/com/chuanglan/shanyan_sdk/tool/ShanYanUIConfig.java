// Stand-in for the ShanYan one-key login SDK's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig (a sign-in service):
// a plain holder of the authorization page's settings and custom views. No login page is shown from it here.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The builder's setters only record values in a map under the stub's own keys, and nothing here
 * lays out or shows an authorization page from them as the SDK does.
 */
public class ShanYanUIConfig {
    final Map<String, Object> settings;
    final List<View> customViews;

    private ShanYanUIConfig(Builder b) {
        settings = b.settings;
        customViews = b.customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavReturnImgHidden(boolean hidden) { return put("navReturnImgHidden", hidden); }
        public Builder setAuthBGImgPath(Drawable d) { return put("authBG", d); }
        public Builder setLogoImgPath(Drawable d) { return put("logo", d); }
        public Builder setLogoWidth(int w) { return put("logoWidth", w); }
        public Builder setLogoHeight(int h) { return put("logoHeight", h); }
        public Builder setLogoOffsetY(int y) { return put("logoOffsetY", y); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogBtnImgPath(Drawable d) { return put("logBtnImg", d); }
        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }
        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }
        public Builder setLogBtnWidth(int w) { return put("logBtnWidth", w); }
        public Builder setLogBtnHeight(int h) { return put("logBtnHeight", h); }
        public Builder setAppPrivacyOne(String name, String url) { return put("privacyOne", new String[]{name, url}); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        /** A view of the app's own on the authorization page; the listener (may be null) gets its taps. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean overNav, View.OnClickListener listener) {
            // finishOnClick and overNav are ignored by this stub, which keeps only the view and
            // its listener.
            if (listener != null) view.setOnClickListener(listener);
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
