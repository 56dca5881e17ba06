/*
 * Manages the more-actions popup for the evaluation screen. The popup and its inflated layout are
 * built on the first showPopupWindow call and kept in fields for reuse, so later calls only show
 * it again next to the given anchor. Its delete item only dismisses the popup.
 */
package com.velnetia.yihao.mvp.mine.presenter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.mvp.mine.contract.MyEvaluationContract;
import com.velnetia.yihao.utils.SizeUtils;

import javax.inject.Inject;

public class MyEvaluationPresenter extends RxPresenter<MyEvaluationContract.View>
        implements MyEvaluationContract.Presenter {


    /**
     * 更多popupWindow
     */
    private PopupWindow mPopupWindow;
    /**
     * 弹出布局view
     */
    private View popupWindowView;

    @Inject
    public MyEvaluationPresenter() {

    }


    /**
     * 显示更多对话框
     */
    @Override
    public void showPopupWindow(View view) {
        // Built once, lazily. The click listener reads mPopupWindow only when clicked, and by then
        // the field is already set.
        if (mPopupWindow == null) {
            popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_item_more, null);
            popupWindowView.findViewById(R.id.tv_delete).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupWindow.dismiss();
                        }
                    });


            mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.setTouchable(true);
            mPopupWindow.update();
            mPopupWindow.setFocusable(true);
            // Measuring with 0 specs (UNSPECIFIED) gives the layout's natural width, which the
            // offset below needs before the popup has ever been laid out.
            popupWindowView.measure(0, 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The x offset is the anchor width minus the popup width, which lines up the popup's
            // right edge with the anchor's. For example, a 100px anchor and a 300px popup give
            // -200. The y offset puts the popup 2dp below the anchor. Below KITKAT nothing is
            // shown.
            mPopupWindow.showAsDropDown(view, -popupWindowView
                            .getMeasuredWidth() + view.getWidth(),
                 SizeUtils.dip2px(mContext,2));
        }

    }


}
