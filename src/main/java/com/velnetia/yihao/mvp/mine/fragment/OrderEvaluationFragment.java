/*
 * Hosts the order evaluation list but leaves loading, paging and the list contents to the
 * presenter. initEventAndData hands control to the presenter's initLayout. The presenter then
 * reaches back for the RecyclerView and refresh layout through getRv and getRefresh, and switches
 * the empty state through setEmptyView. Back key presses go first to a helper the presenter may
 * hold.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.mine.activity.MyEvaluationActivity;
import com.velnetia.yihao.mvp.mine.contract.EvaluationOrderContract;
import com.velnetia.yihao.mvp.mine.presenter.OrderEvaluationPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderEvaluationFragment extends BaseFragment<OrderEvaluationPresenter> implements EvaluationOrderContract.View{

    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.tkrefresh)
    SmartRefreshLayout mTkrefresh;
    @BindView(R.id.empty)
    LinearLayout empty;

    public static OrderEvaluationFragment newInstance() {
        return new OrderEvaluationFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its OnKeyListener never
        // receives the back key. The listener is installed again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_DOWN ){
                    if( keyCode == KeyEvent.KEYCODE_BACK ){
                        if (mPresenter.getHelper() != null){
                            return mPresenter.getHelper().handleBackPressed();
                        }
                    }
                }
                // Returning false hands the key to the activity. This covers key-up events, other
                // keys, and back presses while the presenter has no helper.
                return false;
            }
        } );
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToTopEvent(MyEvaluationActivity.ScrollToTopEvent event){
        mRl.smoothScrollToPosition(0);
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.initLayout();
    }

    @Override
    public RecyclerView getRv() {
        return mRl;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mTkrefresh;
    }

    @Override
    public void setEmptyView(boolean emptyView) {
        // Both views are always set, so true shows the empty layout and hides the list, and false
        // does the reverse.
        empty.setVisibility(emptyView ? View.VISIBLE : View.GONE);
        mRl.setVisibility(emptyView ? View.GONE : View.VISIBLE);
    }
}
