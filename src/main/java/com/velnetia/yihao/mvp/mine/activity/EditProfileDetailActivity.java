/*
 * Single-field text editor reused for several profile texts, chosen by the integer type extra as
 * listed on the type field. open starts it for result with request code 1. setNavigation reads the
 * extras and sets the title and a Save button, and initEventAndData fills the box, sets the length
 * cap and keeps a live counter. Save returns the trimmed text and the same type with RESULT_OK.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.SimpleActivity;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.WidgetButton;

public class EditProfileDetailActivity extends SimpleActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;

    private String content;
    /**
     * Cap is 10 for type 0. initEventAndData raises it to 200 for type 2 and to 30 for any other
     * non-zero type, including 3.
     */
    private int MAX_NUM_LIMITE = 10;
    private int type;//0 昵称 1简介 2直播简介 3本期主题

    public static void open(Activity activity, int type, String content) {
        Intent intent = new Intent(activity, EditProfileDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        IntentUtil.startActivityFroResultWithAnim(activity, intent, 1);
    }

    @Override
    protected void setNavigation() {
        // Read here because the title choice below needs type; without an intent, type stays 0 and
        // content stays null.
        Intent i = getIntent();
        if (null != i) {
            type = i.getIntExtra("type", 0);
            content = i.getStringExtra("content");
        }
        if (type == 0)
            setNavigationBack("修改昵称");
        else if (type == 1)
            setNavigationBack("简介");
        else if (type == 2)
            setNavigationBack("直播简介");
        else if (type == 3)
            setNavigationBack("编辑本期主题");
        WidgetButton widgetButton = new WidgetButton(mContext);
        widgetButton.setWidgeButtonName("保存");
        widgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("content", mEtContent.getText().toString().trim());
                i.putExtra("type", type);
                setResult(RESULT_OK, i);
                // setResult runs first, so the caller's onActivityResult receives the trimmed text
                // when this screen closes.
                EditProfileDetailActivity.this.onBackPressed();
            }
        });
        getNavigationBar().setRightMenu(widgetButton);
    }

    @Override
    protected void initEventAndData() {
        mEtContent.setText(content);
        if (type != 0) {
            // Non-nickname types get a taller box, 300 pixels high with a 10-pixel top margin,
            // built from a copy of the current layout params.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mEtContent.getLayoutParams());
            layoutParams.height = 300;
            layoutParams.topMargin = 10;
            mEtContent.setLayoutParams(layoutParams);
            if (type == 2) {
                MAX_NUM_LIMITE = 200;
            } else {
                MAX_NUM_LIMITE = 30;
            }
        }
        // Initial counter: for example, content "hello" with type 1 shows 5/30.
        mTvLimit.setText(TextUtils.isEmpty(content) ? "0/" + MAX_NUM_LIMITE : content.length() + "/" + MAX_NUM_LIMITE);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Longer text is cut back to the cap: pasting 12 characters into a nickname keeps
                // the first 10 and shows 10/10. The delete fires this watcher again, which then
                // finds the length within the cap.
                if (s.length() > MAX_NUM_LIMITE) s.delete(MAX_NUM_LIMITE, s.length());
                mTvLimit.setText(String.format("%s/" + MAX_NUM_LIMITE, String.valueOf(s.length())));
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_profile_detail;
    }
}
