/*
 * Shows a bottom sheet of buyer reviews, with a row of selectable filter tags above a vertical
 * list of review entries. initView fills the tag row through initTag. It then feeds six fixed
 * EvaluateItemBean entries, built from Utils.getTestImages, into an EvaluateAdapter. The list, the
 * adapters and the tags are local to these methods and are not kept in fields, so no other method
 * can change them after setup.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.dao.EvaluateItemBean;
import com.velnetia.yihao.mvp.identify.adapter.EvaluateAdapter;
import com.velnetia.yihao.utils.Utils;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class BuyersEvaluationDialog extends BaseDialogFragment {

    @Override
    protected void setView() {
        // This is the same full-width, content-high window pinned to the bottom as the other
        // sheets, and an outside tap closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(Dialog dialog) {
        RecyclerView recyclerView = dialog.findViewById(R.id.rl);
        TagFlowLayout evaluateTag = dialog.findViewById(R.id.evaluate_tag);
        initTag(evaluateTag);
        // Each entry pairs a leading int with the images Utils.getTestImages returns for indexes 1
        // to 6. The list keeps this fixed order when handed to the adapter.
        List<EvaluateItemBean> list = new ArrayList<>();
        list.add(new EvaluateItemBean(1, Utils.getTestImages(1)));
        list.add(new EvaluateItemBean(1, Utils.getTestImages(2)));
        list.add(new EvaluateItemBean(3, Utils.getTestImages(3)));
        list.add(new EvaluateItemBean(3, Utils.getTestImages(4)));
        list.add(new EvaluateItemBean(3, Utils.getTestImages(5)));
        list.add(new EvaluateItemBean(2, Utils.getTestImages(6)));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        EvaluateAdapter adapter = new EvaluateAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // setType is called before setNewData, so the type is already set when the data arrives.
        adapter.setType(3);
        adapter.setNewData(list);
    }

    /**
     * Builds a tag adapter over four fixed label strings, inflating each label from
     * tag_buyers_evaluation_text. The cast requires that layout's root view to be a TextView.
     */
    private void initTag(TagFlowLayout evaluateTag) {
        String[] strings = {"好评(3762)", "中评(62)", "差评(9)", "有图(732)"};
        // The array is copied into an ArrayList because Arrays.asList returns a fixed-size view
        // backed by the array.
        List<String> stringList = new ArrayList<>(Arrays.asList(strings));
        TagAdapter<String> adapter = new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView v = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_buyers_evaluation_text, parent, false);

                v.setText(s);
                return v;
            }
        };
        // Position 0 is marked selected and notifyDataChanged runs before setAdapter, so the
        // adapter already carries that selection when the layout receives it.
        adapter.setSelectedList(0);
        adapter.notifyDataChanged();
        evaluateTag.setAdapter(adapter);
        evaluateTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buyer_evaluation;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }
}
