/*
 * Binds each chat message of a live room to one row: a level icon, the sender's name and the text,
 * drawn as one spannable through SpannableStringUtils.setLineImageAndText with yellow and
 * white_a_0 passed for two ranges.
 */
package com.velnetia.yihao.mvp.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.live.RoomMessageBean;
import com.velnetia.yihao.utils.SpannableStringUtils;

public class LiveMessageAdapter extends BaseQuickAdapter<RoomMessageBean, BaseViewHolder> {
    public LiveMessageAdapter() {
        super(R.layout.adapter_live_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMessageBean item) {
        // The ranges split content at the end of name, e.g. name "Bo" gives "  Bo" (length 4) and
        // content "  Bo hi" (length 7), so the ranges are 0–4 and 4–7.
        String name = "  " + item.name;
        String content = name + " " + item.content;
        helper.setText(R.id.tv_message, SpannableStringUtils.setLineImageAndText(
                mContext.getResources().getDrawable(getLevel(item.level)),
                content,
                mContext.getResources().getColor(R.color.yellow),
                mContext.getResources().getColor(R.color.white_a_0),
                0, name.length(), name.length(), content.length()));
    }

    //等级图标
    private int getLevel(int index) {
        // Levels 2 to 10 each have their own icon; every other value, including 0, 1 and
        // negatives, falls back to xiaobai.
        switch (index) {
            case 2:
                return R.mipmap.xinshou;
            case 3:
                return R.mipmap.xuezhe;
            case 4:
                return R.mipmap.daka;
            case 5:
                return R.mipmap.hangjia;
            case 6:
                return R.mipmap.zishen;
            case 7:
                return R.mipmap.zhuanjia;
            case 8:
                return R.mipmap.dashi;
            case 9:
                return R.mipmap.mingxing;
            case 10:
                return R.mipmap.ic_admin;
            default:
                return R.mipmap.xiaobai;
        }
    }
}
