/*
 * ButterKnife binding that looks up the input layout and the WebView under the decor view or a
 * given root, assigns them to the activity fields, and nulls them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has a different type.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout;
import com.tencent.smtt.sdk.WebView;

public class IdentifyCoupDetailActivity_ViewBinding implements Unbinder {
    private IdentifyCoupDetailActivity target;

    @UiThread
    public IdentifyCoupDetailActivity_ViewBinding(IdentifyCoupDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentifyCoupDetailActivity_ViewBinding(IdentifyCoupDetailActivity target, View source) {
        this.target = target;

        target.mEtEmoji = Utils.findRequiredViewAsType(source, R.id.et_emoji, "field 'mEtEmoji'", IdentifyInputLayout.class);
        target.tx_webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'tx_webView'", WebView.class);
    }

    @Override
    public void unbind() {
        IdentifyCoupDetailActivity target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtEmoji = null;
        target.tx_webView = null;
    }
}
