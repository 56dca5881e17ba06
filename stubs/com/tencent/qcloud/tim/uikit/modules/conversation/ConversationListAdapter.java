/*
 * Stand-in for TUIKit's conversation list adapter: per conversation the title (the peer's nickname,
 * else its id), the last message and the unread count; pinned ones first. setSingleKefu is the
 * app's addition: with a single agent only the latest conversation is listed.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows show only a title and one text line, with the unread count appended in brackets; TUIKit's
 * adapter also shows an avatar, the time and an unread badge. A group is titled by its id here, as
 * no group profile is read.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Pinned conversations, as "account/peer". */
    static final Set<String> TOP = new HashSet<>();
    private final List<ConversationInfo> infos = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private boolean singleKefu;
    ConversationListLayout.OnItemClickListener onItemClickListener;

    public void setSingleKefu(boolean singleKefu) {
        this.singleKefu = singleKefu;
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public int getItemCount() {
        return singleKefu ? Math.min(1, infos.size()) : infos.size();
    }

    void load() {
        String me = TIMManager.getInstance().getLoginUser();
        infos.clear();
        lines.clear();
        for (boolean top : new boolean[]{true, false}) {
            for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
                if (TOP.contains(me + "/" + c.getPeer()) != top) continue;
                boolean group = c.getType() == TIMConversationType.Group;
                String nick = group ? "" : TIMFriendshipManager.getInstance().queryUserProfile(c.getPeer()).getNickName();
                infos.add(new ConversationInfo(c.getPeer(), TextUtils.isEmpty(nick) ? c.getPeer() : nick, group, top));
                long unread = c.getUnreadMessageNum();
                lines.add(text(c.getLastMsgs(1).get(0)) + (unread > 0 ? "  (" + unread + ")" : ""));
            }
        }
        notifyDataSetChanged();
    }

    void remove(int position) {
        infos.remove(position);
        lines.remove(position);
        notifyItemRemoved(position);
    }

    private static String text(TIMMessage message) {
        TIMElem elem = message.getElementCount() > 0 ? message.getElement(0) : null;
        return elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText()
                : elem instanceof TIMCustomElem ? "[" + ((TIMCustomElem) elem).getDesc() + "]" : "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(infos.get(position).getTitle());
        ((TextView) row.getChildAt(1)).setText(lines.get(position));
        row.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p >= 0) onItemClickListener.onItemClick(v, p, infos.get(p));
        });
    }
}
