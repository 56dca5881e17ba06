/*
 * Lets the user edit avatar, nickname, gender and introduction, and offers phone, WeChat and
 * address entries, all sent through the injected presenter. initEventAndData asks the presenter
 * for the profile, and getUserInfoSuccess fills the views and the fields mobile, intro and sex.
 * The Save button later sends those fields to editUserInfo, together with the nickname text and
 * uploadPath. Nickname and introduction are edited in EditProfileDetailActivity and come back
 * through onActivityResult, while a picked avatar is scaled and uploaded, and uploadFileSuccess
 * stores the server path. Saving posts an EditPhoneEvent, and this class also subscribes to that
 * event to reload the profile.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinToken;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.EditPhoneEvent;
import com.velnetia.yihao.mvp.login.activity.SecuritySettingActivity;
import com.velnetia.yihao.mvp.mine.contract.EditProfileContract;
import com.velnetia.yihao.mvp.mine.presenter.EditProfilePresenter;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.utils.im.TxChatUtils;
import com.velnetia.yihao.widgit.WidgetButton;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileActivity extends BaseActivity<EditProfilePresenter> implements EditProfileContract.View {
    @BindView(R.id.iv_var)
    CircleImageView mIvVar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.cb1)
    CheckBox mCb1;
    @BindView(R.id.cb2)
    CheckBox mCb2;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;


    /**
     * Stays null until an upload succeeds, so saving without picking a new avatar passes null to
     * editUserInfo.
     */
    private String uploadPath;//上传图片服务器回值path
    private String mobile = "";//手机号
    private String intro = "";//用户简介
    /**
     * The credentials below are filled only by a successful WeChat login and are kept so
     * toBindMobile can forward them to SecuritySettingActivity.
     */
    private WeChatImpl weChat;
    private String openId;
    private String unIonId;
    private String accessToken;
    /**
     * Set to 1 by cb1 and 2 by cb2, otherwise copied from the loaded profile. Save sends it as a
     * string, so 2 becomes "2".
     */
    private int sex = 1;

    public static void open(Context context) {
        IntentUtil.startActivity(context, EditProfileActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("编辑个人资料");
        WidgetButton widgetButton = new WidgetButton(mContext);
        widgetButton.setWidgeButtonName("保存");
        widgetButton.setOnClickListener(v -> {
            // The nickname is read from the TextView at click time, so an edited nickname needs
            // only the view text and no separate field.
            mPresenter.editUserInfo(mTvNickname.getText().toString().trim(), uploadPath, sex + "", mobile, intro);
        });
        getNavigationBar().setRightMenu(widgetButton);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getUserInfo();
        // The listener acts only on login results and ignores other success types, and any failure
        // is shown as a long toast.
        weChat = new WeChatImpl(EditProfileActivity.this, new WeChatImpl.OnResultListener() {
            @Override
            public void onSuccess(int type, Object response) {
                if (WeChatImpl.CODE_LOGIN == type) {
                    WeiXinToken token = (WeiXinToken) response;
                    openId = token.getOpenid();
                    unIonId = token.getUnionid();
                    accessToken = token.getAccess_token();
                    // Passes 3 with the open and union ids and empty strings for the last two
                    // arguments. toBindMobile later reuses the ids and token saved just above.
                    mPresenter.toLogin(3, token.getOpenid(), token.getUnionid(), "", "");
                }
            }

            @Override
            public void onFailure(int type, String errMsg) {
                ToastUitl.showLong(errMsg);
            }
        });
    }


    @OnClick({R.id.tv_nickname, R.id.cb1, R.id.cb2, R.id.tv_phone, R.id.tv_wechat, R.id.tv_address, R.id.tv_intro, R.id.fl_image_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nickname:
                // Mode 0 edits the nickname. The result returns to onActivityResult under request
                // code 1.
                EditProfileDetailActivity.open(this, 0, mTvNickname.getText().toString());
                break;
            case R.id.cb1:
                // cb1 and cb2 act as a pair through their selected state, not their checked state:
                // selecting one clears the other and sets sex.
                if (mCb2.isSelected()) mCb2.setSelected(false);
                sex = 1;
                mCb1.setSelected(true);
                break;
            case R.id.cb2:
                if (mCb1.isSelected()) mCb1.setSelected(false);
                sex = 2;
                mCb2.setSelected(true);
                break;
            case R.id.tv_phone:
                // Does nothing until the profile has supplied a phone number, since mobile starts
                // empty.
                if (TextUtils.isEmpty(mobile)) return;
                ChangePhoneActivity.open(mContext, mobile);
                break;
            case R.id.tv_wechat:
                // WeChat login needs the client installed; otherwise a toast is shown and no login
                // starts.
                if (!weChat.isWXAppInstalled()) {
                    ToastUitl.showLong("您还未安装微信客户端");
                    return;
                }
                weChat.login(true);
                break;
            case R.id.tv_address:
                AddressManagerActivity.open(mContext, 0);
                break;
            case R.id.tv_intro:
                EditProfileDetailActivity.open(this, 1, mTvIntro.getText().toString());
                break;
            case R.id.fl_image_layout:
                // Only the first selected photo is used. It is scaled to JPEG with the arguments
                // 100 and 100, and the resulting file is uploaded through the presenter, while the
                // avatar view shows the original photo at once.
                EasyPhotos.createAlbum(EditProfileActivity.this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                // A null or empty selection leaves both the avatar view and
                                // uploadPath unchanged.
                                if (resultPhotos == null || resultPhotos.size() == 0)
                                    return;
                                ImageUtils.getInstance(EditProfileActivity.this.mContext,
                                        new ImageUtils.OnImageCallBack() {
                                            @Override
                                            public void callBack(File outputFile) {
                                                LogUtils.e("callback:" + outputFile.getAbsolutePath());
                                                mPresenter.uploadFiles(outputFile);
                                            }
                                        }).scaleToJpeg(resultPhotos.get(0).path, 100, 100);
                                // The preview is set before the upload result is known, so the
                                // view and uploadPath change at different times.
                                Glide.with(mContext).load(resultPhotos.get(0).path)
                                        .apply(new RequestOptions().error(R.mipmap.ic_var))
                                        .into(mIvVar);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail editor with RESULT_OK are handled. Type 0 updates just the
        // nickname view, which Save reads; type 1 updates both intro and its view.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int type = data.getIntExtra("type", 0);
            String content = data.getStringExtra("content");
            if (type == 0) {
                mTvNickname.setText(content);
            } else if (type == 1) {
                intro = content;
                mTvIntro.setText(content);
            }
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean userInfo) {
        // Copies the profile into the views, into the chat utility's user config, and into the
        // fields Save sends.
        mTvNickname.setText(userInfo.getNickname());
        TxChatUtils.getInstance().setUserConfig(userInfo.getNickname(), userInfo.getHead_pic(), userInfo.getLevel(), null);
        // Both boxes are set from the same value, so a sex other than 1 or 2 selects neither box,
        // though sex still takes that value.
        mCb1.setSelected(1 == userInfo.getSex());
        mCb2.setSelected(2 == userInfo.getSex());
        sex = userInfo.getSex();
        mobile = userInfo.getMobile();
        mTvPhone.setText(Utils.getFormatPhone(userInfo.getMobile()));
        // intro changes only when the profile has an introduction. An empty one shows the hint
        // text while intro becomes "". A null one shows the hint and keeps the previous intro.
        if(userInfo.getIntroduction()!=null){
            String s = String.valueOf(userInfo.getIntroduction());
            mTvIntro.setText(TextUtils.isEmpty(s) ? "填写个人简介更容易获得别人关注哦" : String.valueOf(s));
            intro = s;
        }else{
            mTvIntro.setText("填写个人简介更容易获得别人关注哦");
        }
        Glide.with(EditProfileActivity.this)
                .load(userInfo.getHead_pic())
                .apply(new RequestOptions().error(R.mipmap.ic_var))
                .into(mIvVar);
        DataUtils.updateUserInfoDatas(userInfo);
    }

    @Override
    public void uploadFileSuccess(String data, boolean state) {
        // On success, data is the server path kept for the next editUserInfo call; on failure,
        // data is shown as a message.
        if (state) {
            uploadPath = data;
        } else {
            ToastUitl.showLong(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditPhoneEvent(EditPhoneEvent event) {
        mPresenter.getUserInfo();
    }

    @Override
    public void editUserInfoSuccess() {
        // The event is posted before finish so that other subscribers learn of the change before
        // this screen closes.
        EventBus.getDefault().post(new EditPhoneEvent());
        finish();
    }

    @Override
    public void toBindMobile() {
        // Passes 1 and the credentials saved from the last WeChat login; they are null if no login
        // has succeeded yet.
        SecuritySettingActivity.open(mContext, 1, openId, unIonId, accessToken);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_profile;
    }

}
