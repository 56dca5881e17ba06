/*
 * Binds evaluation media tiles. Each tile loads its url center-cropped, marks videos with a play
 * icon, and the tile flagged last can show a count of further items.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.mine.model.EvaluationImageBean;
import com.velnetia.yihao.utils.LogUtils;

public class EvaluationImageAdapter extends BaseQuickAdapter<EvaluationImageBean, BaseViewHolder> {

    public EvaluationImageAdapter() {
        super(R.layout.adapter_evaluation_image_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationImageBean item) {
        // An empty url skips the load and clears the image. The error image only covers loads that fail.
        if (!TextUtils.isEmpty(item.url)) {
            Glide.with(mContext)
                    .load(item.url)
                    .apply(new RequestOptions().error(R.mipmap.ic_play_back_bg).centerCrop())
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else {
            // Holders are recycled, so without this a previous tile's picture would stay in the
            // view.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_image));
        }
        // Logs every item on each bind.
        LogUtils.e("EvaluationImageAdapter", "item:" + item.toString());
        // The count text is set even while it is hidden. It only shows when the item is last and
        // moreNumber is above zero: isLast with moreNumber 3 shows "3+". A hidden view here stays
        // invisible, not gone, so it keeps its space.
        helper.setVisible(R.id.iv_player_image, item.isVideo)
                .setVisible(R.id.tv_more_number, item.isLast && item.moreNumber > 0)
                .setText(R.id.tv_more_number, item.moreNumber + "+");
    }
}
