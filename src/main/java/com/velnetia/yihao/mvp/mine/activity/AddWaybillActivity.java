/*
 * Lets the user pick a logistics company and enter a tracking number for an after-sale return,
 * then submits both with the after-sale id from the intent. The company list is requested on start
 * and kept in companies. The picker dialog reads from that list and stores the chosen name in
 * company. Success posts IHaveSendItEvent and closes the screen.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.IHaveSendItEvent;
import com.velnetia.yihao.mvp.mine.contract.AddWaybillContract;
import com.velnetia.yihao.mvp.mine.presenter.AddWaybillPresenter;
import com.velnetia.yihao.mvp.model.mine.LogisticsCompanyBean;
import com.velnetia.yihao.utils.ToastUitl;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 填写运单: after a return was accepted, the user names the carrier and the tracking number of the
 * parcel sent back.
 */
public class AddWaybillActivity extends BaseActivity<AddWaybillPresenter> implements AddWaybillContract.View {

    private TextView tvCompany;
    private EditText etNumber;
    private List<LogisticsCompanyBean.DataBean> companies;
    /**
     * The chosen company's name, which is what submit sends. It stays null until one is picked.
     */
    private String company;

    public static void open(Context context, String afterSaleId) {
        Intent intent = new Intent(context, AddWaybillActivity.class);
        intent.putExtra("afterSaleId", afterSaleId);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("填写运单");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_waybill;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        tvCompany = findViewById(R.id.tv_company);
        etNumber = findViewById(R.id.et_number);
        tvCompany.setOnClickListener(v -> showCompanies());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String number = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                ToastUitl.showShort("请选择物流公司");
                return;
            }
            if (TextUtils.isEmpty(number)) {
                ToastUitl.showShort("请输入运单号");
                return;
            }
            // The after-sale id is read from the intent on each submit rather than kept in a
            // field.
            mPresenter.submit(getIntent().getStringExtra("afterSaleId"), company, number);
        });
        mPresenter.getCompany();
    }

    private void showCompanies() {
        // If the list has not arrived or came back empty, this requests it again and shows
        // nothing; the user taps again once the list is set.
        if (companies == null || companies.isEmpty()) {
            mPresenter.getCompany();
            return;
        }
        String[] names = new String[companies.size()];
        for (int i = 0; i < names.length; i++) names[i] = companies.get(i).getName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // which is the tapped row, and names follows the order of companies, so index 2 picks
            // the third company's name.
            company = names[which];
            tvCompany.setText(company);
        }).show();
    }

    @Override
    public void setLogisticsCompany(List<LogisticsCompanyBean.DataBean> list) {
        companies = list;
    }

    @Override
    public void submitSuccess() {
        // The after-sale detail reloads on this event.
        EventBus.getDefault().post(new IHaveSendItEvent());
        finish();
    }
}
