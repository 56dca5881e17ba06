/* Stand-in for the app's own TUIKit addition IdentifyEmojiAdapter: a grid of emoji; a tap reports the emoji. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input.model;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class IdentifyEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String[] EMOJIS = ("\uD83D\uDE00 \uD83D\uDE01 \uD83D\uDE02 \uD83D\uDE03 \uD83D\uDE04 \uD83D\uDE05 "
            + "\uD83D\uDE09 \uD83D\uDE0A \uD83D\uDE0B \uD83D\uDE0D \uD83D\uDE0E \uD83D\uDE18 \uD83D\uDE10 \uD83D\uDE12 "
            + "\uD83D\uDE14 \uD83D\uDE22 \uD83D\uDE2D \uD83D\uDE31 \uD83D\uDE21 \uD83D\uDE34 \uD83D\uDC4D \uD83D\uDC4F "
            + "\uD83D\uDE4F \u2764").split(" ");
    private OnEmojiClick onEmojiClick;

    public void setOnEmojiClick(OnEmojiClick onEmojiClick) {
        this.onEmojiClick = onEmojiClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 8, 8, 8);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(EMOJIS[position]);
        holder.itemView.setOnClickListener(v -> {
            if (onEmojiClick != null) onEmojiClick.click(EMOJIS[holder.getAdapterPosition()]);
        });
    }

    @Override
    public int getItemCount() {
        return EMOJIS.length;
    }

    public interface OnEmojiClick {
        void click(String emoji);
    }
}
