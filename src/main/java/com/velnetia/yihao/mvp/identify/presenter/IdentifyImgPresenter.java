/*
 * Drives an image-based identification form. It loads the top-level categories into a horizontal
 * list and the purchase channels into a three-column grid. A subcategory is picked through a
 * dialog. On submit it checks the choices, scales and uploads the photos, then sends the returned
 * URLs with the chosen ids and description. childIdList is shared by initCate, onSelectListener
 * and submit, and submit reaches buyWayAdapter once a subcategory is set, so initCate and
 * initBuyWay must run before submit.
 */
package com.velnetia.yihao.mvp.identify.presenter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnetia.yihao.base.RxPresenter;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.identify.adapter.SelectBuyWayAdapter;
import com.velnetia.yihao.mvp.identify.adapter.SelectClassifyAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyImgContract;
import com.velnetia.yihao.mvp.identify.model.CateChildBean;
import com.velnetia.yihao.mvp.model.identify.IndexBean_01;
import com.velnetia.yihao.mvp.model.identify.PicAuthenBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.fragmentDialog.IdentifyClassDialog_01;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Also registers itself as the subcategory dialog's listener, so a picked subcategory comes back
 * through onSelectListener.
 */
public class IdentifyImgPresenter extends RxPresenter<IdentifyImgContract.View> implements IdentifyImgContract.Presenter, IdentifyClassDialog_01.SelectListener {
    private SelectClassifyAdapter classifyAdapter;
    private SelectBuyWayAdapter buyWayAdapter;
    /**
     * Holds one slot per top-level category, at the same index as the adapter's items; a child id
     * of 0 means no subcategory has been picked for that category, and submit rejects that.
     */
    private List<CateChildBean> childIdList=new ArrayList<>();
    @Inject
    public IdentifyImgPresenter() {
    }

    @Override
    public void initCate() {
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mView.getCateRv().setLayoutManager(manager);
        // Parent id 0 fetches the root category list; returnClassify repeats this call with a real
        // parent id to get a category's children.
        addSubscribe(Http.getInstance(mContext).childCategories(1,0l)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getStatus()==200){
                        // Clearing before refilling keeps exactly one placeholder per category
                        // even if initCate runs again: four categories give four slots, each with
                        // an empty name and child id 0.
                        childIdList.clear();
                        for (int i = 0; i < bean.getData().getChilds_category().size(); i++) {
                            childIdList.add(new CateChildBean("",0));
                        }
                        classifyAdapter = new SelectClassifyAdapter(bean.getData().getChilds_category(),childIdList);
                        classifyAdapter.setController(new SelectClassifyAdapter.SeleController() {
                            @Override
                            public void select(int i) {
                                // A tap on category i loads that category's children.
                                returnClassify(i);
                            }
                        });
                        mView.getCateRv().setAdapter(classifyAdapter);
                    }else {
                        ToastUitl.showShort(bean.getMsg());
                    }

        }, throwable -> {
            // A failed request is only logged, so the category list stays empty.
            LogUtils.e(((ResponseThrowable) throwable).message);
        }));
    }

    /**
     * Looks up the tapped category's id and fetches its children. A non-empty result opens the
     * picker dialog, while an empty one only shows a toast and leaves that category's slot at 0.
     */
    private void returnClassify(int i) {
        long parentId = Objects.requireNonNull(classifyAdapter.getItem(i)).getId();
        addSubscribe(Http.getInstance(mContext).childCategories(1,parentId)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .doOnSubscribe(o -> mView.showProgressDialog())
                .doOnTerminate(() -> mView.dimissProgressDialog())
                .subscribe(bean -> {
                    mView.dimissProgressDialog();
                    if (bean.getStatus()==200){
                        if (bean.getData().getChilds_category().size()==0){
                            ToastUitl.showShort("暂无更多分类");
                        }else {
                            IdentifyClassDialog_01 dialog = IdentifyClassDialog_01.newInstance(bean.getData().getChilds_category());
                            dialog.setSelectListener(IdentifyImgPresenter.this);
                            // The current time gives each dialog its own fragment tag, and showNow
                            // attaches it at once.
                            dialog.showNow(mView.getFm(),System.currentTimeMillis()+"");
                        }
                    }else {
                        ToastUitl.showShort(bean.getMsg());
                    }

                }, throwable -> {
                    mView.dimissProgressDialog();
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void onSelectListener(IndexBean_01.DataBean.ChildsCategoryBean bean) {
        // Copies the adapter's temporary selection into its committed one and writes the picked
        // name and id into the matching slot. Submit later reads that committed index.
        int sele = classifyAdapter.getTempSele();
        classifyAdapter.setSele(sele);
        childIdList.get(sele).setChildName(bean.getName());
        childIdList.get(sele).setChildId(bean.getId());
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void initBuyWay() {
        // The adapter is attached before the request, so submit has a non-null adapter even if
        // loading fails.
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        mView.getBuyWayRv().setLayoutManager(manager);
        buyWayAdapter = new SelectBuyWayAdapter();
        mView.getBuyWayRv().setAdapter(buyWayAdapter);
        addSubscribe(Http.getInstance(mContext).channelOrFeedbackLabels(2)
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getStatus()==200){
                        // Null data leaves the grid empty, so no channel can be selected.
                        if (bean.getData()!=null){
                            buyWayAdapter.setNewData(bean.getData());
                        }
                    }else {
                        ToastUitl.showLong(bean.getMsg());
                    }
                }, throwable -> {
                    LogUtils.e(((ResponseThrowable) throwable).message);
                }));
    }

    @Override
    public void submit() {
        // -1 stands for no adapter yet. The range check also catches an index with no slot, for
        // example sele 5 with four slots, which ends in the category toast.
        int sele = classifyAdapter == null ? -1 : classifyAdapter.getSele();
        if (sele>=0 && childIdList.size()>0 && sele<childIdList.size()){
            CateChildBean bean = childIdList.get(sele);
            if (bean.getChildId()!=0){
                // A negative channel id means no purchase channel is selected.
                if (buyWayAdapter.getSelectBuyWayId()<0){
                    ToastUitl.showLong("请选择购买途径");
                    mView.setButton(false);
                }else {
                    // The parent id comes from the adapter item at the committed index, and the
                    // child id comes from its slot.
                    pushImgList(Objects.requireNonNull(classifyAdapter.getItem(sele)).getId(),bean.getChildId());
                }
            }else {
                mView.setButton(false);
                ToastUitl.showLong("请选择品类");
            }
        }else {
            mView.setButton(false);
            ToastUitl.showLong("请选择品类");
        }

    }
    /**
     * Requires at least three photos and a description of at least five characters; two photos,
     * for instance, stop here before any image work. Each photo then goes through scaleToJpeg with
     * 700 and 700, and the scaled file is collected as a multipart part. All parts are uploaded
     * together, and the returned URLs are posted with both ids.
     */
    private void pushImgList(long parentId,long childId) {
        if (mView.getPhotos().size()<3){
            ToastUitl.showShort("请先选择图片，至少三张");
            mView.setButton(false);
            return;
        }
        if (mView.getDescription().length()<5){
            ToastUitl.showShort("鉴定描述字数不能小于5个");
            mView.setButton(false);
            return;
        }
        List<MultipartBody.Part> list=new ArrayList<>();
        for (int i = 0; i < mView.getPhotos().size(); i++) {
            // This copy gives the anonymous callback a final index for the part name and the
            // last-photo check.
            int finalI = i;
            ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                @Override
                public void callBack(File file) {
                    // Index i becomes the part name file[i], so three photos give file[0], file[1]
                    // and file[2].
                    MultipartBody.Part part = Http.getHttp(mContext).createMultipartBodyPart("file[" + finalI + "]", file);
                    list.add(part);
                    if (finalI == mView.getPhotos().size() - 1) { //最后一张的时候才去提交
                        addSubscribe(Http.getInstance(mContext).uploadFiles(list)
                                .compose(RxUtil.rxSchedulers())
                                .compose(RxUtil.exceptionTransformer())
                                .doOnSubscribe(o -> mView.showProgressDialog())
                                .subscribe(respone -> {
                                    mView.dimissProgressDialog();
                                    if (200 == respone.getStatus()) {
                                        // A missing or empty URL list ends the flow without the
                                        // second request or any message.
                                        if (respone.getData()!=null && respone.getData().getUrl()!=null && respone.getData().getUrl().size()>0){
                                            // The channel id is read again here and sent as a
                                            // string.
                                            addSubscribe(Http.getInstance(mContext).picAuthen(
                                                    parentId, childId, buyWayAdapter.getSelectBuyWayId() + "",
                                                    respone.getData().getUrl(), mView.getDescription())
                                                    .compose(RxUtil.rxSchedulers())
                                                    .compose(RxUtil.exceptionTransformer())
                                                    .doOnSubscribe(o -> {
                                                        mView.showProgressDialog();
                                                    })
                                                    .subscribe(new Consumer<PicAuthenBean>() {
                                                        @Override
                                                        public void accept(PicAuthenBean bean) throws Exception {
                                                            mView.dimissProgressDialog();
                                                            if (200 == bean.getStatus()){
                                                                mView.submitSuccess();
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
                                                    }));
                                        }
                                    }
                                }, throwable -> {
                                    mView.dimissProgressDialog();
                                    // Upload errors are shown to the user, while errors from the
                                    // second request are only logged.
                                    ToastUitl.showLong(throwable.getMessage());
                                }, () -> mView.dimissProgressDialog()));
                    }
                }
            }).scaleToJpeg(mView.getPhotos().get(i).path, 700, 700);
        }

    }
}
