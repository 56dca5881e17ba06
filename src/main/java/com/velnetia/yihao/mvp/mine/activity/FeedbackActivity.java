/*
 * Collects one feedback submission: an issue category picked from a tag flow layout, free text
 * capped at 300 characters, a contact string and up to three album photos. The presenter loads
 * categories through initTab and answers with initTabSuccess, which sets tabId. The submit button
 * validates the fields on screen, then asks the presenter to submit. getImgList turns the picked
 * photos into scaled JPEG files, and submitImage sends tabId with freshly read text and an upload
 * URL. images (grid slot state) and selectImgs (album picks) are shared by the picker callback,
 * the grid adapter and getImgList.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.PhotoImageBean;
import com.velnetia.yihao.mvp.mine.adapter.PhotoImageAdapter;
import com.velnetia.yihao.mvp.mine.contract.FeedbackContract;
import com.velnetia.yihao.mvp.mine.presenter.FeedbackPresenter;
import com.velnetia.yihao.mvp.model.identify.IndexBean_02;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {


    @BindView(R.id.tl_issue_tag)
    TagFlowLayout mTlIssueTag;
    @BindView(R.id.de_content)
    DeleteEditText mDeContent;
    @BindView(R.id.tv_text_limit)
    TextView mTvTextLimit;
    @BindView(R.id.rl_img)
    RecyclerView mRlImg;
    @BindView(R.id.de_contact)
    DeleteEditText mDeContact;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;


    /**
     * Starts this screen with no extras; it needs no input from the caller.
     */
    public static void open(Context context) {
        IntentUtil.startActivity(context,FeedbackActivity.class);
    }

    /**
     * Cap enforced in afterTextChanged and shown in the counter text.
     */
    private final int MAX_NUM_LIMITE = 300;
    /**
     * Three grid slots backing PhotoImageAdapter; a slot's selected flag is true for filled slots
     * and for the first empty slot, false for the rest.
     */
    List<PhotoImageBean> images = new ArrayList<>();
    /**
     * Photos from the latest album pick; passed back to the album as the preselection and read by
     * getImgList.
     */
    ArrayList<Photo> selectImgs = new ArrayList<>();


    @Override
    protected void setNavigation() {
        setNavigationBack("意见反馈");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // images must hold its slots before initImgRl hands the same list to the adapter.
        initImageDatas();

        mPresenter.initTab();

        initImgRl();


        mDeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged edits the Editable again and re-enters this
                // watcher; that second pass is within the cap and only updates the counter.
                // Pasting 320 characters leaves 300 and shows "300/300".
                if (s.length() > MAX_NUM_LIMITE) {
                    s.delete(MAX_NUM_LIMITE, s.length());
                }
                mTvTextLimit.setText(String.format("%s/" + MAX_NUM_LIMITE, String.valueOf(s.length())));
            }
        });




    }


    /**
     * Checks run in order (category, content, contact), and the first failure shows a toast and
     * stops; the checked values are not passed on here.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // tabId stays 0 until initTabSuccess receives a non-empty list, so an empty category load
        // blocks submission.
        if(tabId == 0){
            ToastUitl.showShort("请先选择问题分类");
            return;
        }

        String content = mDeContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUitl.showShort("反馈内容不能为空");
            return;
        }

        String contact = mDeContact.getText().toString().trim();
        if(TextUtils.isEmpty(contact)){
            ToastUitl.showShort("联系方式不能为空");
            return;
        }

        // The fields are read again later in submitImage, so what is sent is their text at that
        // moment.
        mPresenter.submit();
    }




    /**
     * Three-column grid over images; tapping any slot opens the album with selectImgs preselected
     * and a limit of 3 photos.
     */
    private void initImgRl() {
        mRlImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        PhotoImageAdapter imageAdapter = new PhotoImageAdapter(images, mContext, 3, R.drawable.ic_add_img);
        mRlImg.setAdapter(imageAdapter);

        imageAdapter.setOnPhotoImageClickedListener((position, view) -> {
            selectPhotos(EasyPhotos.createAlbum(FeedbackActivity.this,true,GlideEngine.getInstance())
                    .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                    .setCount(3)
                    .setSelectedPhotos(selectImgs)
            ,imageAdapter,selectImgs);
        });
        
    }

    /**
     * With 1 photo picked, slot 0 gets its path, slot 1 becomes the empty selected slot and slot 2
     * is cleared and unselected; with 3 photos every slot holds a path and no empty slot is
     * selected.
     */
    private void selectPhotos(final AlbumBuilder albumBuilder, PhotoImageAdapter adapter, ArrayList<Photo> selectImgs) {

        albumBuilder.start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                  selectImgs.clear();
                  selectImgs.addAll(photos);
                  if(selectImgs != null && selectImgs.size() > 0){
                      for(int i = 0;i<images.size();i++){
                          PhotoImageBean photoImageBean = images.get(i);
                          if(selectImgs.size() > i){
                              photoImageBean.setIamgeUrl(selectImgs.get(i).path);
                              photoImageBean.setSelected(true);

                          }else if(i == selectImgs.size()){
                              photoImageBean.setIamgeUrl("");
                              photoImageBean.setSelected(true);
                          }else{
                              photoImageBean.setIamgeUrl("");
                              photoImageBean.setSelected(false);
                          }
                      }
                      adapter.setNewImages(images);
                      LogUtils.e("images:"+images);
                  }else{
                      // initImageDatas appends, so clearing first keeps exactly three slots.
                      images.clear();
                      initImageDatas();
                      adapter.setNewImages(images);
                  }

            }
        });
    }

    /**
     * Appends three empty slots with only the first selected; the list must be empty beforehand or
     * it grows past three.
     */
    public void initImageDatas() {
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                images.add(new PhotoImageBean("", i, true));
            } else {
                images.add(new PhotoImageBean("", i, false));
            }
        }
    }

    /**
     * Category id sent on submit; 0 means none chosen yet.
     */
    private long tabId = 0;
    @Override
    public void initTabSuccess(List<IndexBean_02.DataBean> dataBeans) {
        // An empty list leaves tabId at 0 and shows no tags.
        if(dataBeans.size() == 0){
            return;
        }

        TagAdapter<IndexBean_02.DataBean> tagAdapter = new TagAdapter<IndexBean_02.DataBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, IndexBean_02.DataBean o) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_feedback_text, parent, false);
                view.setText(o.getName());
                return view;
            }
        };
        // Preselects the first tag before the select listener exists, so tabId is set to match it
        // directly at the end of this method.
        tagAdapter.setSelectedList(0);
        tagAdapter.notifyDataChanged();
        mTlIssueTag.setAdapter(tagAdapter);
        
        mTlIssueTag.setOnSelectListener(selectPosSet -> {
            // If several positions are reported, the last one iterated wins; an empty set leaves
            // tabId at its previous value.
            for (Integer pos : selectPosSet) {
                tabId = dataBeans.get(pos).getFeedback_label_id();

                LogUtils.e("选中的标签id -- " + tabId);
                
            }
        });

        tabId = dataBeans.get(0).getFeedback_label_id();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * Each picked photo is scaled to JPEG within 700x700 through ImageUtils, and its callback
     * appends the file; the list holds only the files whose callbacks ran before return.
     * deleteOnExit marks each file for removal when the VM exits.
     */
    @Override
    public List<File> getImgList() {
        List<File> files = new ArrayList<>();
        if (selectImgs != null && selectImgs.size() > 0) {
            LogUtils.e("comment selectImgs:" + selectImgs);
            for (int i = 0;i<selectImgs.size();i++) {
                Photo photo = selectImgs.get(i);
                ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                    @Override
                    public void callBack(File picFile) {
                        picFile.deleteOnExit();
                        files.add(picFile);
                    }
                }).scaleToJpeg(photo.path,700,700);
            }
        }

        return files;
    }

    @Override
    public void submitImage(String uploadImgUrl) {
        String content = mDeContent.getText().toString().trim();
        String contact = mDeContact.getText().toString().trim();
        mPresenter.submit(tabId,content,contact,uploadImgUrl);
    }
}
