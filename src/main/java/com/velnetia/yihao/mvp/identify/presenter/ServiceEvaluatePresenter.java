/*
 * Collects a customer-service evaluation from the view and posts it through kefuComment. The
 * evaluation holds the text, four star ratings, the IM account and any selected labels. initTab
 * loads the label list and builds a tag adapter whose selection listener keeps serviceLabelIds
 * current. submit reads that field when it builds the request, so labels count only if initTab
 * succeeded and tags were selected before submit.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.imtencent.diymsg.bean.IsEvaluateBean;
import com.velnetia.yihao.mvp.identify.contract.ServiceEvaluateContract;
import com.velnetia.yihao.mvp.model.identify.IndexBean_03;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ServiceEvaluatePresenter extends RxPresenter<ServiceEvaluateContract.View> implements ServiceEvaluateContract.Presenter {

    /**
     * Comma-separated ids of the selected labels. It is null until the first selection and ""
     * after all selections are cleared; submit sends service_label only when it is non-empty.
     */
    private String serviceLabelIds;


    @Inject
    public ServiceEvaluatePresenter() {
    }

    @Override
    public void submit() {
        // Empty evaluation text stops the submit with a toast before any request is built.
        if (TextUtils.isEmpty(mView.getEvalue())){
            ToastUitl.showShort("评论内容不能为空");
            return;
        }

        Map map = new HashMap();
        map.put("id",mView.getKefuId());
        // getStartCounts() is called four times and must return at least four entries, ordered
        // service, professional, reply and temper.
        int serviceStar = mView.getStartCounts()[0];
        int professionalStar = mView.getStartCounts()[1];
        int replyStar = mView.getStartCounts()[2];
        int serviceTemper = mView.getStartCounts()[3];
        String evalue = mView.getEvalue();

        map.put("service_star",serviceStar);
        map.put("peofessional_star",professionalStar);
        map.put("reply_star",replyStar);
        map.put("service_temper",serviceTemper);
        map.put("contents",evalue);

        // getIMAccount() must not return null, because replaceAll is called on it. For example, an
        // account "kf12x3" yields a service_id of "123".
        String imAccount = mView.getIMAccount();
        map.put("service_im_account",imAccount);
        // the service id is the digits contained in the IM account
        map.put("service_id",imAccount.replaceAll("[^\\d]",""));
        if (!TextUtils.isEmpty(serviceLabelIds)){
            map.put("service_label",serviceLabelIds);
        }
        // The dialog is dismissed in both handlers; on status 200 commetSuccess tells the view,
        // and any other status shows the server message.
        addSubscribe(Http.getInstance(mContext)
                .kefuComment(map)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<IsEvaluateBean>() {
                    @Override
                    public void accept(IsEvaluateBean bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200){
                            mView.commetSuccess();
                        }else {
                            ToastUitl.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                })
        );
    }

    @Override
    public void initTab() {
        // Requests the label list with argument 3. Only a status-200 response with non-null data
        // builds the tags.
        addSubscribe(Http.getInstance(mContext)
                .serviceLabels(3)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(disposable -> mView.showProgressDialog())
                .subscribe(new Consumer<IndexBean_03>() {
                    @Override
                    public void accept(IndexBean_03 bean) throws Exception {
                        mView.dimissProgressDialog();
                        if (bean.getStatus() == 200 ){
                            if(bean.getData() !=null){
                                initTabSuccess(bean.getData());
                            }
                        }else {
                            ToastUitl.showLong(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.dimissProgressDialog();
                        LogUtils.e(throwable.message);
                    }
                })
        );
    }

    private void initTabSuccess(final List<IndexBean_03.DataBean> dataBeans){
        // An empty list returns before building an adapter, so the earlier tags and listener stay
        // in place.
        if (dataBeans.size() == 0)
            return;
        TagAdapter adapter = new TagAdapter<IndexBean_03.DataBean>(dataBeans){
            @Override
            public View getView(FlowLayout parent, int position, IndexBean_03.DataBean dataBean) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_feedback_text, parent, false);
                textView.setText(dataBean.getService_label_name());
                return textView;
            }
        };
        adapter.notifyDataChanged();
        mView.getmTlIssueTag().setAdapter(adapter);
        // The listener reads dataBeans from the enclosing call, so selected positions are resolved
        // against the list this adapter was built from.
        mView.getmTlIssueTag().setOnSelectListener(new TagFlowLayout1.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Clearing every tag resets the field to "", which makes submit leave out
                // service_label.
                if (selectPosSet.isEmpty()) {
                    serviceLabelIds = "";
                }else {
                    StringBuilder sb = new StringBuilder();
                    // Ids follow the set's iteration order. For example, positions 0 and 2 with
                    // label ids 5 and 9 build "5,9,".
                    for (Integer val : selectPosSet){
                        sb.append(dataBeans.get(val).getService_label_id()).append(",");
                    }
                    // Drops the trailing comma, turning "5,9," into "5,9".
                    serviceLabelIds = sb.substring(0,sb.length()-1);
                }
            }
        });


    }
}
