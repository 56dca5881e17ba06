/*
 * Stand-in for TUIKit's MessageLayout: a plain list of a conversation's messages. Each row has an
 * avatar, the sender's name and a bubble: own messages on the right, the other side's on the left.
 * Text is shown as text; a custom element goes to the draw listener when one is set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every setter redraws the whole list, and each bind rebuilds its row from scratch; this stub has
 * no pull-to-load of older messages and no long-press menu, both of which TUIKit's MessageLayout
 * offers.
 */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private Drawable leftBubble, rightBubble;
    private int fontSize = 15, nameFontSize = 12, nameFontColor = Color.GRAY;
    private int leftNameVisibility = VISIBLE, rightNameVisibility = VISIBLE;
    private int[] avatarSize = {40, 40};
    private String userCover;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                bind((FrameLayout) holder.itemView, messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Shows these messages, oldest first, scrolled to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        refresh();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    /** The other side's avatar url (the app's addition to ChatLayout). */
    public void setUserCover(String url) {
        userCover = url;
        refresh();
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
        refresh();
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
        refresh();
    }

    public void setChatContextFontSize(int size) {
        fontSize = size;
        refresh();
    }

    public void setLeftNameVisibility(int visibility) {
        leftNameVisibility = visibility;
        refresh();
    }

    public void setRightNameVisibility(int visibility) {
        rightNameVisibility = visibility;
        refresh();
    }

    public void setNameFontColor(int color) {
        nameFontColor = color;
        refresh();
    }

    public void setNameFontSize(int size) {
        nameFontSize = size;
        refresh();
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        refresh();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        refresh();
    }

    private void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void bind(FrameLayout root, MessageInfo info) {
        Context context = getContext();
        root.removeAllViews();
        boolean self = info.isSelf();
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(info.getFromUser());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(self ? Gravity.END : Gravity.START);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        ImageView avatar = new ImageView(context);
        avatar.setBackgroundColor(Color.LTGRAY);
        String face = !self && !TextUtils.isEmpty(userCover) ? userCover : profile.getFaceUrl();
        if (!TextUtils.isEmpty(face)) Glide.with(context).load(face).into(avatar);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(self ? Gravity.END : Gravity.START);
        column.setPadding(dp(6), 0, dp(6), 0);
        TextView name = new TextView(context);
        name.setText(TextUtils.isEmpty(profile.getNickName()) ? info.getFromUser() : profile.getNickName());
        name.setTextColor(nameFontColor);
        name.setTextSize(nameFontSize);
        name.setVisibility(self ? rightNameVisibility : leftNameVisibility);
        FrameLayout content = new FrameLayout(context);
        Drawable bubble = self ? rightBubble : leftBubble;
        if (bubble != null && bubble.getConstantState() != null) content.setBackground(bubble.getConstantState().newDrawable());
        content.setPadding(dp(10), dp(8), dp(10), dp(8));
        column.addView(name);
        column.addView(content);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
        if (self) {
            row.addView(column);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(column);
        }
        root.addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TIMElem elem = info.getElement();
        if (elem instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                @Override
                public void addMessageItemView(View view) {
                    root.removeAllViews();
                    if (view != null) root.addView(view);
                }

                @Override
                public void addMessageContentView(View view) {
                    content.removeAllViews();
                    content.addView(view);
                }
            }, info);
        } else {
            TextView text = new TextView(context);
            text.setTextSize(fontSize);
            // A message that is neither text nor custom leaves the bubble empty here, whereas
            // TUIKit's MessageLayout draws image, voice, video and file messages.
            text.setText(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText()
                    : elem instanceof TIMCustomElem ? "[" + ((TIMCustomElem) elem).getDesc() + "]" : "");
            content.addView(text);
        }
    }
}
