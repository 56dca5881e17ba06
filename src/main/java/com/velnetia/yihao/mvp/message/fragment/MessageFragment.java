package com.velnetia.yihao.mvp.message.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.event.DeleteItemEvent;
import com.velnetia.yihao.event.LoadIMChatHistoryEvent;
import com.velnetia.yihao.event.MessageUpdateEvent;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.message.activity.MessageActivity;
import com.velnetia.yihao.mvp.message.contract.MessageContract;
import com.velnetia.yihao.mvp.message.presenter.MessagePresenter;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.widgit.fragmentDialog.CommonTwoBtnDialog;
import com.velnetia.yihao.widgit.fragmentDialog.OpenPushDialog;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.tv_point_sys)
    TextView mTvPointSys;
    @BindView(R.id.tv_point_order)
    TextView mTvPointOrder;
    @BindView(R.id.tv_point_identify)
    TextView mTvPointIdentify;
    private boolean isVisibleToUser = false;
    private PopupWindow mPopupWindow;
    private ConversationLayout layout;
    private boolean isOpened;


    @Override
    protected int getLayoutId(ViewGroup viewGroup) {
        return R.layout.fragment_message;
    }

    @Override
    protected void setNavigation() {
        getNavigationBar().setAppWidgeTitle("消息");
        getNavigationBar().setBgImageViewColor(getResources().getColor(R.color.black_touming));
        getNavigationBar().getTitleView().setTextColor(getResources().getColor(R.color.mainText2));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (mTvPointIdentify == null) {
                return;
            }
            LogUtils.e("isOpened setUserVisibleHint:" + isOpened);
            isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
            if (!isOpened) {
                showToastNotificationDialog();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageUpdateEvent(MessageUpdateEvent event) {
        mPresenter.messageManage();
    }

    private void showToastNotificationDialog() {
        new OpenPushDialog().setOnClickedListener(() -> goToSetting())
                .show(getFragmentManager(), "openPush");
    }

    private void goToSetting() {
        try {
            // 打开本应用的通知设置页
            Intent intent = new Intent();

            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getContext().getApplicationInfo().uid);

            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);

            getActivity().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用详情设置界面
            Intent intent = new Intent();

            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            getActivity().startActivity(intent);
        }
    }

    @Override
    protected void initEventAndData() {

        layout = contentView.findViewById(R.id.conversation_layout);
        layout.getTitleBar().setVisibility(View.GONE);
        if (layout.getConversationList() != null && layout.getConversationList().getAdapter() != null && layout.getConversationList().getAdapter().getItemCount() > 0) {
            for (int i = layout.getConversationList().getAdapter().getItemCount() - 1; i >= 0; i--) {
                ConversationInfo infos = layout.getConversationList().getAdapter().getItem(i);
                LogUtils.e("IM info", "infos:" + infos.getTitle());
                if (infos.isGroup()) {
                    layout.deleteConversation(i, infos);
                }
            }
            layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                    ChatKefuActivity.open(mContext, conversationInfo.getId(), conversationInfo.getTitle());
                }
            });
        }
        mPresenter.messageManage();
        isOpened = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        LogUtils.e("isOpened:" + isOpened);
        if (isVisibleToUser) {
            if (!isOpened) {
                LogUtils.e("isOpened show dialog");
                showToastNotificationDialog();
            }
        }
    }

    @OnClick({R.id.ll_message_sys, R.id.ll_message_order, R.id.ll_message_identify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message_sys:
                MessageActivity.open(mContext, 0);
                break;
            case R.id.ll_message_order:
                MessageActivity.open(mContext, 1);
                break;
            case R.id.ll_message_identify:
                MessageActivity.open(mContext, 2);
                break;
        }
    }

    private void showPopupWindow(View view, int position, ConversationLayout layout, ConversationInfo conversationInfo) {
        View anchor = view.findViewById(R.id.pop_show);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg));
        View mInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_item_long_click, null);
        // 置顶
        TextView top = mInflate.findViewById(R.id.tv_toTop);
        if (conversationInfo.isTop()) {
            top.setText(R.string.quit_chat_top);
        } else {
            top.setText(R.string.chat_top);
        }
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setConversationTop(position, conversationInfo);
                mPopupWindow.dismiss();
            }
        });
        // 删除
        mInflate.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
                dialog.setDialogBean(new BaseDialogBean<>(0, "删除后，将清除该聊天的消息记录"));
                dialog.show(getChildFragmentManager(), "commonTwoBtn");
                getChildFragmentManager().executePendingTransactions();
                mPopupWindow.dismiss();
                dialog.setClickListener(new CommonTwoBtnDialog.BtnClickListener() {
                    @Override
                    public void rightClicked() {
                        layout.deleteConversation(position, conversationInfo);
                        dialog.dismissParent();
                    }
                });
            }
        });

        mPopupWindow = new PopupWindow(mInflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setTouchable(true);
        mPopupWindow.update();
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(anchor, 0, -view.getHeight(), Gravity.BOTTOM);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white_a_0));
            }
        });
    }

    @Override
    public void unReadMessageCount(int sysCount, int orderCount, int authenticationCount) {

        if (sysCount == 0) {
            if (mTvPointSys.getVisibility() == View.VISIBLE) {
                mTvPointSys.setVisibility(View.INVISIBLE);
            }
        } else {
            if (View.INVISIBLE == mTvPointSys.getVisibility()) {
                mTvPointSys.setVisibility(View.VISIBLE);
            }
            mTvPointSys.setText(sysCount + "");
        }

        if (orderCount == 0) {
            if (mTvPointOrder.getVisibility() == View.VISIBLE) {
                mTvPointOrder.setVisibility(View.INVISIBLE);
            }
        } else {
            if (View.INVISIBLE == mTvPointOrder.getVisibility()) {
                mTvPointOrder.setVisibility(View.VISIBLE);
            }
            mTvPointOrder.setText(orderCount + "");
        }

        if (authenticationCount == 0) {
            if (mTvPointIdentify.getVisibility() == View.VISIBLE) {
                mTvPointIdentify.setVisibility(View.INVISIBLE);
            }
        } else {
            if (View.INVISIBLE == mTvPointIdentify.getVisibility()) {
                mTvPointIdentify.setVisibility(View.VISIBLE);
            }
            mTvPointIdentify.setText(authenticationCount + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loadConversationLayoutEvent(LoadIMChatHistoryEvent isRefresh) {
        ConversationLayout layout = contentView.findViewById(R.id.conversation_layout);
        layout.initDefault();
        ConversationListLayout conversationListLayout = layout.getConversationList();
        if (layout.getConversationList() != null && layout.getConversationList().getAdapter() != null && layout.getConversationList().getAdapter().getItemCount() > 0) {
            for (int i = layout.getConversationList().getAdapter().getItemCount() - 1; i >= 0; i--) {
                ConversationInfo infos = layout.getConversationList().getAdapter().getItem(i);
                LogUtils.e("IM info", "infos:" + infos.getTitle());
                if (infos.isGroup()) {
                    layout.deleteConversation(i, infos);
                }
            }
        }
        conversationListLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatKefuActivity.open(mContext, conversationInfo.getId(), conversationInfo.getTitle());
            }
        });
        conversationListLayout.getAdapter().setSingleKefu(false);//不是单客服
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void DeleteItemEvent(DeleteItemEvent deleteItemEvent) {
        if (contentView == null) {
            return;
        }
        ConversationLayout layout = contentView.findViewById(R.id.conversation_layout);
        if (layout.getConversationList() != null && layout.getConversationList().getAdapter() != null && layout.getConversationList().getAdapter().getItemCount() > 0) {
            for (int i = layout.getConversationList().getAdapter().getItemCount() - 1; i >= 0; i--) {
                ConversationInfo infos = layout.getConversationList().getAdapter().getItem(i);
                LogUtils.e("IM info", "infos:" + infos.getTitle());
                if (infos.isGroup()) {
                    layout.deleteConversation(i, infos);
                }
            }
            layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                    ChatKefuActivity.open(mContext, conversationInfo.getId(), conversationInfo.getTitle());
                }
            });
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }
}
