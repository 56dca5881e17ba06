/*
 * Looks up appraisal certificates. It shows a report count loaded by the presenter and takes a
 * certificate number either typed in or read from a QR code through CertificateQrActivity after
 * camera permission is granted. Any non-empty number clears the input and opens
 * CertificateQueryResultActivity with that number.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.contract.CertificateQueryContract;
import com.velnetia.yihao.mvp.identify.presenter.CertificateQueryPresenter;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.ToastUitl;

public class CertificateQueryActivity extends BaseActivity<CertificateQueryPresenter> implements CertificateQueryContract.View {

    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    public static final int REQUEST_CODE_PHOTO = 2;
    /**
     * Request code for the camera scan; gallery decodes are recognised by their result code
     * instead.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    public static void open(Context context) {
        IntentUtil.startActivity(context, CertificateQueryActivity.class);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("鉴定证书查询");
    }

    @Override
    protected void initEventAndData() {
        // The count arrives asynchronously in getAuthenReportNumSuccess.
        mPresenter.getAuthenReportNum(1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certificate_query;
    }

    @OnClick({R.id.btn_search, R.id.btn_search_by_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Input is trimmed, so text made only of spaces counts as empty and gets a toast.
                String content = mEtText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUitl.showLong("请输入证书编号");
                    return;
                }
                toSearch(content);
                break;
            case R.id.btn_search_by_qr:
                // The scanner opens only after the camera permission answer reaches
                // requestPermissionsResult with isGranted true.
                initPermissions(new String[]{Manifest.permission.CAMERA});
                break;
        }
    }

    private void toSearch(String content) {
        // Clears the field before leaving, so the old number is gone when the user returns.
        mEtText.setText("");
        CertificateQueryResultActivity.open(mContext, content);
    }

    @Override
    protected void requestPermissionsResult(boolean isGranted) {
        if (isGranted) {
            Intent intent = new Intent(this, CertificateQrActivity.class);
            IntentUtil.startActivityFroResultWithAnim(this, intent, REQUEST_CODE_SCAN);
        } else {
            ToastUitl.showLong("扫码功能需要用到拍摄权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // There are two reply paths. A camera scan returns RESULT_OK for REQUEST_CODE_SCAN with
        // the text in SCAN_RESULT. A gallery decode in CertificateQrActivity returns result code 2
        // with the text in result, and that path is taken whatever the request code is.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN)
                toScanResult(data.getStringExtra("SCAN_RESULT"));
        } else if (resultCode == REQUEST_CODE_PHOTO && data != null) {
            toScanResult(data.getStringExtra("result"));
        }
    }

    private void toScanResult(String resultStr) {
        // A null or empty scan result shows a toast and starts no search.
        if (TextUtils.isEmpty(resultStr)) {
            ToastUitl.showLong("扫描不到证书");
            return;
        }
        toSearch(resultStr);
    }

    @Override
    public void getAuthenReportNumSuccess(int reportNum) {
        // Concatenating with "" passes a string; setText(int) would treat the number as a resource
        // id.
        mTvNum.setText("" + reportNum);
    }
}
