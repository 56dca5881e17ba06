/*
 * Grid of categories for a single choice, each cell with an image and a name. childBeans runs
 * parallel to the data by position, and a non-empty child name replaces the category name. sele,
 * set from outside with setSele, is the highlighted cell. A tap clears sele, stores the position
 * in tempSele and reports it to SeleController, so the tapped cell stays unhighlighted until the
 * caller calls setSele.
 */
package com.velnetia.yihao.mvp.identify.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.identify.model.CateChildBean;
import com.velnetia.yihao.mvp.model.identify.IndexBean_01;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<IndexBean_01.DataBean.ChildsCategoryBean, SelectClassifyAdapter.MyHolder> {
    /**
     * Highlighted position; -1 means none.
     */
    private int sele = -1;
    /**
     * Last tapped position. setSele leaves it unchanged.
     */
    private int tempSele = -1;
    private List<CateChildBean> childBeans;

    public SelectClassifyAdapter(List<IndexBean_01.DataBean.ChildsCategoryBean> data, List<CateChildBean> childBeans) {
        super(R.layout.item_identify_img_classify, data);
        this.childBeans = childBeans;
    }

    public int getTempSele() {
        return tempSele;
    }

    public int getSele() {
        return sele;
    }

    public void setSele(int sele) {
        this.sele = sele;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyHolder helper, IndexBean_01.DataBean.ChildsCategoryBean item) {
        final int posi = helper.getLayoutPosition();
        // childBeans needs an entry at every data position; a shorter list throws
        // IndexOutOfBoundsException here.
        CateChildBean childBean = childBeans.get(posi);
        Glide.with(mContext)
                .load(item.getCategory_pic())
                .placeholder(R.color._DCDCDC)
                .into(helper.ivClassifyImg);
        if (posi == sele) {
            helper.flSele.setSelected(true);
        } else {
            helper.flSele.setSelected(false);
        }
        // Example: a five-character name gets a width of at most 2 ems and breaks over lines,
        // while a three-character name gets 3 ems.
        String name = "";
        if (!TextUtils.isEmpty(childBean.getChildName()))
            name = childBean.getChildName();
        else
            name = item.getName();
        if (name.length() > 3) helper.tvClassifyName.setMaxEms(2);
        else helper.tvClassifyName.setMaxEms(3);
        helper.tvClassifyName.setText(name);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sele removes every highlight. The tapped position is kept only in
                // tempSele, so a highlight returns only when setSele is called.
                sele = -1;
                tempSele = posi;
                notifyDataSetChanged();
                if (controller != null) controller.select(tempSele);
            }
        });
    }

    /**
     * Receives each tapped position. When it is null, a tap only updates tempSele and redraws.
     */
    private SeleController controller;

    public void setController(SeleController controller) {
        this.controller = controller;
    }

    public interface SeleController {
        void select(int posi);
    }

    /**
     * Caches the frame whose selected state marks the choice, the category image and the name
     * text.
     */
    class MyHolder extends BaseViewHolder {
        private FrameLayout flSele;
        private ImageView ivClassifyImg;
        private TextView tvClassifyName;

        public MyHolder(View view) {
            super(view);
            flSele = view.findViewById(R.id.fl_sele);
            ivClassifyImg = view.findViewById(R.id.iv_classify_img);
            tvClassifyName = view.findViewById(R.id.tv_classify_name);
        }
    }

}
