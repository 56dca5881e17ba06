/*
 * Screen that shows the result of a certificate lookup. open starts it with the query text under
 * the "content" extra. initEventAndData reads that text back and requests the inspection record
 * only when the text is non-empty; it requests the authentication signs unconditionally. The
 * presenter answers through the view callbacks: authenSignsSuccess fills a horizontal list,
 * setQueryResult shows the product image and the report list, and showNoData toggles the empty
 * placeholder.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.home.adapter.AuthenSignsAdapter;
import com.velnetia.yihao.mvp.identify.adapter.QueryResultAdapter;
import com.velnetia.yihao.mvp.identify.contract.CertificateQueryResultContract;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryResultPresenter;
import com.velnetia.yihao.mvp.model.identify.AuthenReportBean;
import com.velnetia.yihao.mvp.model.mine.QueryResultBean;

import java.util.List;

public class CertificateQueryResultActivity extends
        BaseActivity<CertificateQueryResultPresenter> implements
        CertificateQueryResultContract.View {

    @BindView(R.id.tv_query_num)
    TextView mTvQueryNum;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.rv_authen_signs)
    RecyclerView rv_authen_signs;
    @BindView(R.id.rv_query_results)
    RecyclerView rv_query_results;

    @Override
    protected int getLayout() {
        return R.layout.activity_certificate_query_result;
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定证书查询");
    }


    /**
     * The extra key "content" must match the key read in initEventAndData.
     */
    public static void open(Context mContext, String query) {
        Intent intent = new Intent(mContext, CertificateQueryResultActivity.class);
        intent.putExtra("content", query);
        mContext.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        String mContent = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(mContent)) {
            mPresenter.getInspectionInfo(mContent);
        }
        // This runs even when the extra is missing, so the label shows empty text and no lookup is
        // made.
        mTvQueryNum.setText(mContent);
        mPresenter.authenSigns();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void authenSignsSuccess(List<String> data) {
        // Each callback creates a new adapter and layout manager, replacing any previous ones.
        AuthenSignsAdapter mAdapter = new AuthenSignsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_authen_signs.setLayoutManager(linearLayoutManager);
        rv_authen_signs.setAdapter(mAdapter);
        mAdapter.setNewData(data);
    }

    /**
     * 无数据的时候显示空白页
     *
     * @param useEmpty 是否显示
     */
    @Override
    public void showNoData(boolean useEmpty) {
        // Returns early when the placeholder already has the wanted state. Only VISIBLE and GONE
        // are compared, so an INVISIBLE placeholder is always reset, whichever state is asked for.
        if (useEmpty) {
            if (mEmpty.getVisibility() == View.VISIBLE) return;
        } else {
            if (View.GONE == mEmpty.getVisibility()) return;
        }
        mEmpty.setVisibility(useEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQueryResult(QueryResultBean.DataBean subscribe) {
        // Only the first image URL is used. A failed load shows the fallback drawable, and a null
        // result or an empty image list hides the image view instead.
        if (subscribe != null && subscribe.getImgs() != null && subscribe.getImgs().size() > 0) {
            String netAddress = subscribe.getImgs().get(0);

            Glide.with(this)
                    .load(netAddress)
                    .apply(new RequestOptions().error(R.mipmap.t_identify_bg2).centerCrop())
                    .into(mIvProduct);
        } else {
            mIvProduct.setVisibility(View.GONE);
        }
        // The result list gets a fresh adapter here, so it stays empty when subscribe is null.
        rv_query_results.setLayoutManager(new LinearLayoutManager(this));
        rv_query_results.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        QueryResultAdapter queryResultAdapter = new QueryResultAdapter();
        rv_query_results.setAdapter(queryResultAdapter);
        if (subscribe != null) {
            queryResultAdapter.setNewData(subscribe.getReport());
        }
    }

    @Override
    public void fetchAuthenReportSuceess(AuthenReportBean.DataBean data) {//鉴定报告

    }
}
