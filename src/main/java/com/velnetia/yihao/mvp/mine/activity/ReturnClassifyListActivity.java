/*
 * Lists after-sale categories; tapping one asks the presenter to start a customer-service chat
 * tagged with that category's text. toKeFuView then opens the chat and closes this list.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.mine.contract.ReturnClassifyListContract;
import com.velnetia.yihao.mvp.mine.presenter.ReturnClassifyListPresenter;
import com.velnetia.yihao.utils.IntentUtil;

/**
 * Describe:售后分类列表
 */
public class ReturnClassifyListActivity extends BaseActivity<ReturnClassifyListPresenter> implements ReturnClassifyListContract.View {
    public static void open(Context context){
        IntentUtil.startActivity(context,ReturnClassifyListActivity.class);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("我想退");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_return_classify_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.ll_gift, R.id.ll_fidelity, R.id.ll_aberration, R.id.ll_size, R.id.ll_other_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift:
                mPresenter.goTokefuWithMsg("礼物");
                break;
            case R.id.ll_fidelity:
                mPresenter.goTokefuWithMsg("保真");
                break;
            case R.id.ll_aberration:
                mPresenter.goTokefuWithMsg("色差");
                break;
            case R.id.ll_size:
                mPresenter.goTokefuWithMsg("尺寸");
                break;
            // Only the five listed ids are bound, so default is reached only by ll_other_reason,
            // which sends 其他.
            default:
                mPresenter.goTokefuWithMsg("其他");
                break;
        }
    }

    @Override
    public void toKeFuView(String id, String userNick, String headPic) {
        // Receives the chat partner's id, nickname and avatar; finishing here means going back
        // from the chat skips this list.
        ChatKefuActivity.open(mContext,id,userNick,headPic);
        finish();
    }
}
