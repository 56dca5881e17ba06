/*
 * Chat-style consultation screen whose title and header depend on the type extra given to open,
 * with types 0, 1 and 2 each getting their own title. setNavigation reads the extra into type,
 * sets the title and adds an evaluation button to the navigation bar. initEventAndData then hides
 * the header card for any type other than 0. The voice and add-image icons toggle two bottom
 * panels, so at most one of them is shown at a time.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.IdentifyOnlineContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyOnlinePresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.widgit.WidgetButton;

public class IdentifyOnlineActivity extends BaseActivity<IdentifyOnlinePresenter> implements IdentifyOnlineContract.View {
    @BindView(R.id.iv_expert)
    ImageView ivExpert;
    @BindView(R.id.limit1)
    CardView cvHeader;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.speak)
    ImageView speak;
    @BindView(R.id.ll_hide1)
    LinearLayout llHide1;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Read from the intent in setNavigation; it stays 0 when there are no extras, which gives the
     * type 0 title and keeps the header visible.
     */
    private int type;

    public static void open(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.startActivity(context, IdentifyOnlineActivity.class, bundle);
    }

    @Override
    protected void setNavigation() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Types outside 0 to 2 leave the title unset but still get the right-hand menu.
        switch (type) {
            case 0:
                setNavigationBack("在线鉴定");
                break;
            case 1:
                setNavigationBack("老师");
                break;
            case 2:
                setNavigationBack("在线客服");
                break;
        }
        //添加右菜单
        WidgetButton widgetButton = new WidgetButton(mContext);
        widgetButton.setWidgeButtonName("评价");
        widgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the evaluation screen with an empty string as its argument.
                AppraiserEvaluateActivity.open(mContext, "");
            }


        });
        getNavigationBar().setRightMenu(widgetButton);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Uses the type stored by setNavigation; if that has not run yet, type is still 0 and the
        // header stays visible.
        if (type != 0) {
            cvHeader.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_identify_online;
    }

    @OnClick({R.id.iv_img, R.id.iv_voice, R.id.iv_face, R.id.iv_add_img, R.id.iv_camera, R.id.iv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:

                break;
            case R.id.iv_voice:
                // Closes the image panel first, so the two panels never show together.
                if (llHide.getVisibility() != View.GONE) {
                    llHide.setVisibility(View.GONE);
                }
                // Toggles the voice panel: a gone panel becomes visible, and a visible or
                // invisible one becomes gone.
                llHide1.setVisibility(llHide1.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_face:

                break;
            case R.id.iv_add_img:
                // The same rule, mirrored for the image panel.
                if (llHide1.getVisibility() != View.GONE) {
                    llHide1.setVisibility(View.GONE);
                }
                llHide.setVisibility(llHide.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_camera:
                break;
            case R.id.iv_video:
                break;
        }
    }
}
