/*
 * Builds the configuration for a one-key phone-number login authorization page with the ShanYan
 * SDK builder. The caller's customView is centered horizontally with dp-based top and bottom
 * margins. A second inflated layout holding WeChat and QQ icons is anchored to the bottom center.
 * Both views are added to the page as custom views. The WeChat icon's click handler reads the
 * weChat field of a TranActivity, so the context passed in must be that activity.
 */
package com.velnetia.yihao.onekey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.login.activity.TranActivity;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.utils.ToastUitl;

public class ConfigUtils {


    /**
     * 一键登录授权页的界面配置
     *
     * @return 配置信息
     */
    public static ShanYanUIConfig getSYUiConfig(Context mContext, int topImg, View customView) {
        // Both values are WRAP_CONTENT, so the custom view keeps its own size; margins are
        // converted from 300dp and 100dp to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //这里是关键，将一个偏移属性赋值给了容器，如果需要左右移可以改成params.leftMargin
        params.setMargins(0, (int) SizeUtils.dp2px(mContext, 300), 0, (int) SizeUtils.dp2px(mContext, 100));
        // With horizontal centering and the 300dp top margin, the view sits 300dp below the
        // container top, in the middle of its width.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);//将容器水平居中
        customView.setLayoutParams(params);

        // The layout is inflated with a null parent, so the root's own layout attributes are
        // dropped, which is why params1 is set explicitly below.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.other_login_item_view, null);

        //赋值一个布局属性对象
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Together these pin the social login row to the bottom center, independent of
        // customView's margins.
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //设置属性对象
        relativeLayout.setLayoutParams(params1);
        //获取布局内所有控件
        ImageView wechatLogin = relativeLayout.findViewById(R.id.wechat_login);
        ImageView qqLogin = relativeLayout.findViewById(R.id.qq_login);

        wechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast runs at click time, so a context that is not a TranActivity fails only
                // when the icon is tapped; login(true) runs only when WeChat is installed.
                if (((TranActivity) mContext).weChat.isWXAppInstalled()) {
                    ((TranActivity) mContext).weChat.login(true);
                } else {
                    // Otherwise a long toast tells the user the WeChat client is not installed.
                    ToastUitl.showLong("您还未安装微信客户端");
                }

            }
        });

        qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // The logo drawable comes from the caller's topImg resource id, while colors and the
        // button background are fixed app resources.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()//====================导航(标题栏)配置====================
                .setNavColor(mContext.getResources().getColor(R.color.white_a_0))//导航栏背景颜色
                .setNavText("")//导航栏标题文字
                .setNavReturnImgHidden(true)//是否隐藏导航栏返回按钮
                .setAuthBGImgPath(mContext.getResources().getDrawable(R.color.white_a_0))//====================授权页背景====================
                .setLogoImgPath(mContext.getResources().getDrawable(topImg))//====================logo配置====================
                .setLogoWidth(200)
                .setLogoHeight(100)
                .setLogoOffsetY(20)
                .setLogoHidden(false)//是否隐藏logo
                //====================号码栏配置====================
                .setNumberColor(mContext.getResources().getColor(R.color.black_a_3))//手机号码字体颜色
                .setNumFieldOffsetY(140)//号码栏相对导航栏下边缘Y偏移
                .setNumberSize(25)//手机号码字体大小
                //====================登录按钮配置====================
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnTextColor(mContext.getResources().getColor(R.color.white_a_0))//登录按钮文字颜色
                .setLogBtnImgPath(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit))//登录按钮图片
                .setLogBtnOffsetY(230)//登录按钮相对导航栏底部Y偏移
                .setLogBtnTextSize(25)//登录按钮字体大小
                .setLogBtnWidth(260)//登录按钮宽度
                .setLogBtnHeight(45)//登录按钮高度
                .setAppPrivacyOne("用户协议及隐私政策", "https://agreement.example/h5/appxieyi.html")//====================隐私条款1名称及URL====================
                .setPrivacyState(false)//logcheckBox默认是否勾选
                .addCustomView(customView, false, false, null)//添加自定义控件到授权页
                .addCustomView(relativeLayout, false, false, null)//添加自定义控件到授权页
                .build();

        // A new config is built on every call, so each caller can supply its own logo and custom
        // view.
        return uiConfig;
    }


}
