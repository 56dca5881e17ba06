/*
 * The same bottom-sheet category picker built directly on DialogFragment, with the categories
 * carried in the arguments bundle so they survive recreation. newInstance copies the list into a
 * Parcelable array. onViewCreated reads that array back, shows the names, and on a tap passes the
 * category to the listener and dismisses. onResume restyles the window every time the fragment
 * resumes.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.IdentifyClassifyAdapter;
import com.velnetia.yihao.mvp.model.identify.IndexBean_01;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Function: 鉴定分类选择
 */
public class IdentifyClassDialog_01 extends DialogFragment {

    private SelectListener mListener;

    /**
     * The list must be non-null, and its items go in through putParcelableArray. Three categories
     * give an array of length 3 stored under class_datas.
     */
    public static IdentifyClassDialog_01 newInstance(List<IndexBean_01.DataBean.ChildsCategoryBean> bean) {
        Bundle bundle = new Bundle();
        IndexBean_01.DataBean.ChildsCategoryBean[] parcelables = new IndexBean_01.DataBean.ChildsCategoryBean[bean.size()];
        for (int i = 0; i < parcelables.length; i++) {
            parcelables[i] = bean.get(i);
        }
        bundle.putParcelableArray("class_datas", parcelables);

        IdentifyClassDialog_01 fragment = new IdentifyClassDialog_01();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_identify_classify, container, false);
    }


    /**
     * The window exists by the time the fragment resumes. Full width plus zero decor padding make
     * the rounded sheet reach both screen edges, and bottom gravity anchors it to the lower edge.
     */
    @Override
    public void onResume() {
        //设置窗口背景为圆角
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawableResource(R.drawable.shape_top_circular);
        //去除窗口多余的padding值
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getDecorView().setPadding(0, 0, 0, 0);

        //设置窗口属性
        WindowManager.LayoutParams params = Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes(); //获取窗口属性
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高
        params.gravity = Gravity.BOTTOM;//设置窗口对齐方式

        Objects.requireNonNull(getDialog().getWindow()).setAttributes(params);
        super.onResume();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        //这里进行 获取传递过来的数据
        if (arguments == null) {
            // Without arguments the list is never set up and the view stays as inflated.
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.rl);
        // The list gets the same rounded shape as the window so their corners match.
        recyclerView.setBackgroundResource(R.drawable.shape_top_circular);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String> lists = new ArrayList<>();
        Parcelable[] parcelables = getArguments().getParcelableArray("class_datas");
        IndexBean_01.DataBean.ChildsCategoryBean[] childsCategoryBeans =
                Arrays.copyOf(parcelables, parcelables.length, IndexBean_01.DataBean.ChildsCategoryBean[].class);
        for (int i = 0; i < childsCategoryBeans.length; i++) {
            lists.add(childsCategoryBeans[i].getName());
        }

        IdentifyClassifyAdapter adapter = new IdentifyClassifyAdapter(lists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The position indexes the array directly because the names were added in the
                    // same order.
                    mListener.onSelectListener(childsCategoryBeans[position]);
                }
                dismiss();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The listener is a plain field, not part of the arguments, so after recreation it is null
     * until set again and a tap only dismisses.
     */
    public void setSelectListener(SelectListener mListener) {
        this.mListener = mListener;
    }

    public interface SelectListener {
        void onSelectListener(IndexBean_01.DataBean.ChildsCategoryBean bean);
    }

}
