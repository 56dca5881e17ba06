/*
 * Edits an anchor's live room avatar, nickname and introduction, starting from values passed in
 * the intent. Tapping the avatar opens a photo picker; the first picked image is shown, scaled to
 * a JPEG and uploaded, and the returned URI replaces headPic. Tapping the nickname or intro opens
 * the detail editor, and its result text is written back into the matching view. Save checks that
 * both texts are non-empty and sends them through the presenter. On success it posts a change
 * event so the home page reloads, then finishes.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.ChangeLiveInfoEvent;
import com.velnetia.yihao.mvp.live.contract.LiveRoomInformationContract;
import com.velnetia.yihao.mvp.live.presenter.LiveRoomInformationPresenter;
import com.velnetia.yihao.mvp.mine.activity.EditProfileDetailActivity;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.WidgetButton;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomInformationActivity extends BaseActivity<LiveRoomInformationPresenter> implements LiveRoomInformationContract.View {
    @BindView(R.id.iv_var)
    CircleImageView mIvVar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.limit1)
    ImageView mLimit1;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    /**
     * Starts as the value passed in and is replaced by the uploaded URI after a new avatar upload.
     * Save sends whatever this holds at that moment.
     */
    private String headPic;
    private String name;
    private String intro;
    /**
     * 0 if the extra is missing.
     */
    private int userId;


    public static void open(Context context, String headPic, String name, String intro, int userId) {
        Intent intent = new Intent(context, LiveRoomInformationActivity.class);
        intent.putExtra("headPic", headPic);
        intent.putExtra("name", name);
        intent.putExtra("intro", intro);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("直播间资料");
        WidgetButton widgetButton = new WidgetButton(mContext);
        widgetButton.setWidgeButtonName("保存");
        widgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are re-read from the views at save time, so text returned by the
                // detail editor is included. Only the nickname is trimmed before its check: a
                // nickname of "  " fails, while an intro of "  " passes.
                name = mTvNickname.getText().toString().trim();
                intro = mTvIntro.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUitl.showLong("直播间昵称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(intro)) {
                    ToastUitl.showLong("直播间简介不能为空");
                    return;
                }

                // If the avatar upload has not called back yet, the earlier headPic is sent.
                mPresenter.modifyAnchorHeadMes(userId,headPic,name,intro);
            }
        });
        getNavigationBar().setRightMenu(widgetButton);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_room_information;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        headPic = getIntent().getStringExtra("headPic");
        name = getIntent().getStringExtra("name");
        intro = getIntent().getStringExtra("intro");
        userId = getIntent().getIntExtra("userId", 0);

        mTvNickname.setText(name);
        mTvIntro.setText(intro);

        // Without a picture URL the view keeps its layout image; if loading fails, ic_var is
        // shown.
        if (!TextUtils.isEmpty(headPic))
            Glide.with(this).load(headPic).apply(new RequestOptions().error(R.mipmap.ic_var)).into(mIvVar);
    }

    @OnClick({R.id.iv_var, R.id.tv_nickname, R.id.tv_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_var:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                // Only the first selected photo is used, and a null or empty
                                // result does nothing. The photo is shown at once from its local
                                // path, before and whatever the outcome of the upload.
                                if (photos != null && photos.size() > 0) {
                                    Glide.with(LiveRoomInformationActivity.this).load(photos.get(0).path).apply(new RequestOptions().error(R.mipmap.ic_var)).into(mIvVar);
                                    // The scaled JPEG file is passed to the presenter for upload;
                                    // the presenter's uploadFileSuccess callback then sets
                                    // headPic.
                                    ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                                        @Override
                                        public void callBack(File file) {
                                            LogUtils.e("callback:" + file.getAbsolutePath());
                                            mPresenter.uploadFiles(file);
                                        }
                                    }).scaleToJpeg(photos.get(0).path, 100, 100);
                                }
                            }
                        });
                break;
            case R.id.tv_nickname:
                // The second argument names the field being edited: 0 for the nickname, 2 for the
                // intro. These are the same type values read back in onActivityResult.
                EditProfileDetailActivity.open(this, 0, mTvNickname.getText().toString());
                break;
            case R.id.tv_intro:
                EditProfileDetailActivity.open(this, 2, mTvIntro.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1 and RESULT_OK are applied. The type extra picks the
        // view to update, and unknown types are ignored. Type defaults to 0, so a result without
        // it updates the nickname.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                int type = data.getIntExtra("type", 0);
                String content = data.getStringExtra("content");
                switch (type) {
                    case 0:
                        mTvNickname.setText(content);
                        break;
                    case 2:
                        mTvIntro.setText(content);
                        break;
                }
            }
        }
    }

    @Override
    public void uploadFileSuccess(String uri, boolean headpic) {
        headPic = uri;
    }


    /**
     * The posted event makes the home page reload its header before this screen closes.
     */
    @Override
    public void modifyAnchorHeadMesSuccess() {
        EventBus.getDefault().post(new ChangeLiveInfoEvent());
        finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
