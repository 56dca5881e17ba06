/*
 * Input-panel fragment that shows emojis in a horizontal grid and passes taps to an outside
 * listener. onCreateView inflates the layout and builds the RecyclerView with an
 * IdentifyEmojiAdapter that calls back into click. click then forwards the emoji string to
 * whatever OnEmojiClickListener was last given to setListener.
 */
package com.velnetia.yihao.imtencent.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.model.IdentifyEmojiAdapter;

public class IdentifyEmojiFragment extends BaseInputFragment implements IdentifyEmojiAdapter.OnEmojiClick {

    private IdentifyEmojiAdapter emojiAdapter;
    private RecyclerView mrvEmoji;

    public static IdentifyEmojiFragment newInstance() {
        Bundle args = new Bundle();
        IdentifyEmojiFragment fragment = new IdentifyEmojiFragment();
        // The arguments bundle is empty, and nothing in this fragment reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        mrvEmoji = view.findViewById(R.id.rv_emoji);
        initViews();
        return view;
    }

    private void initViews() {
        // With horizontal orientation, the span count of 5 is the number of rows, and items fill
        // each column top to bottom before the next column. For example, 12 emojis make 3 columns
        // holding 5, 5 and 2.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(TUIKit.getAppContext(), 5);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mrvEmoji.setLayoutManager(gridLayoutManager);
        emojiAdapter = new IdentifyEmojiAdapter();
        emojiAdapter.setOnEmojiClick(this);
        mrvEmoji.setAdapter(emojiAdapter);

    }

    /**
     * This is null until setListener is called.
     */
    private OnEmojiClickListener onEmojiClickListener;

    //点击表情添加事件
    public void setListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    @Override
    public void click(String emoji) {
        // Taps that arrive before a listener is set, or after it is set to null, are dropped
        // silently.
        if (onEmojiClickListener != null) {
            onEmojiClickListener.onEmojiClick(emoji);
        }
    }
}
