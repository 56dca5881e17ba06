/*
 * Screen where a buyer reviews one ordered item: open() packs order and goods data into the
 * Intent, and initEventAndData reads it back to fill the header, attach the text and star
 * listeners, build the photo and video grid, and ask the presenter for comment labels. Three flags
 * (an overall rating chosen, all three star bars above zero, text longer than two characters) are
 * updated by listeners and combined in initSubmit to enable the submit button. On submit the
 * presenter pulls the form through getParamMap, getPhotos and getVideo, then reports back through
 * submitSuccess.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.dao.PhotoImageBean;
import com.velnetia.yihao.event.RefreshOrderEvent;
import com.velnetia.yihao.mvp.mine.adapter.EvaluateImgsAdapter;
import com.velnetia.yihao.mvp.mine.contract.CommentContract;
import com.velnetia.yihao.mvp.mine.presenter.CommentPresenter;
import com.velnetia.yihao.mvp.model.other.IndexBean_05;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.DeleteEditText;
import com.velnetia.yihao.widgit.StarBar;
import com.velnetia.yihao.widgit.fragmentDialog.CommonImgDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布评价
 *
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {


    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tl_evaluate_tag)
    TagFlowLayout evaluateTag;
    /**
     * The three overall-rating choices; initLl keeps at most one of them selected, and getParamMap
     * turns ll_1, ll_2 and ll_3 into "3", "2" and "1".
     */
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.et_content)
    DeleteEditText mEtContent;
    /**
     * Anonymous toggle; onViewClicked flips its View selected state, and that state, not the
     * checked state, is what getParamMap sends as is_anonymity.
     */
    @BindView(R.id.cb)
    CheckBox mCb;
    /**
     * All three bars share mStarChangeListener, and their marks are sent as whole numbers in
     * getParamMap.
     */
    @BindView(R.id.sb_product)
    StarBar mSbProduct;
    @BindView(R.id.limit2)
    TextView mLimit2;
    @BindView(R.id.sb_logistics)
    StarBar mSbLogistics;
    @BindView(R.id.limit3)
    TextView mLimit3;
    @BindView(R.id.sb_service)
    StarBar mSbService;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Four-column grid showing the `images` list through evaluateImgsAdapter.
     */
    @BindView(R.id.rl_img)
    RecyclerView mRlImg;

    /**
     * 列表中显示的图片和视频项
     */
    private List<PhotoImageBean> images = new ArrayList<PhotoImageBean>();
    /**
     * 选择的视频
     */
    private List<PhotoImageBean> video = new ArrayList<PhotoImageBean>();
    /**
     * 已选择的图片
     */
    private ArrayList<Photo> selectImgs = new ArrayList<Photo>();
    /**
     * 限制最大选择数为8
     */
    private int maxSelectNum = 8;


    private EvaluateImgsAdapter evaluateImgsAdapter;

    /**
     * 选中的评论标签id，以逗号分隔
     */
    private String commentLabelIds = "";


    /**
     * The extras written here are the only input: order_id is sent as order_item_id, goods_id is
     * used only to fetch labels, and the other three fill the header.
     */
    public static void open(Context context, String orderId, String goodsId, String goodsImg, String ordgoodsName, String price) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("order_pic", goodsImg);
        intent.putExtra("order_name", ordgoodsName);
        intent.putExtra("order_price", price);
        IntentUtil.startActivity(context, intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("发表评价");
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initEventAndData and the submit click both use.
        getActivityComponent().inject(this);
    }

    /**
     * 初始化订单信息
     * 初始化数据
     */
    @Override
    protected void initEventAndData() {
        // Without an Intent nothing is wired, so the submit button keeps whatever state the layout
        // gives it.
        if (getIntent() == null) {
            return;
        }
        //初始化订单信息
          Glide.with(mContext)
                .load(getIntent().getStringExtra("order_pic"))
                .placeholder(R.color._DCDCDC)//占位图
                .into(mIvGoodsImg);
          mTvProductTitle.setText(getIntent().getStringExtra("order_name"));
          mTvPrice.setText("￥ "+getIntent().getStringExtra("order_price"));
          mEtContent.addTextChangedListener(mTextWatcher);//给评论EditText设置监听器。
          //给星级监听器。
        mSbLogistics.setOnStarChangeListener(mStarChangeListener);
        mSbProduct.setOnStarChangeListener(mStarChangeListener);
        mSbService.setOnStarChangeListener(mStarChangeListener);
        //上传图片视频
        initSelectImagesAndVideo();
        //获取评论标签
      mPresenter.getCommentLabel(getIntent().getStringExtra("goods_id"));
    }

    /**
     * 评论内容监听器
     */
    private boolean isContentCorrect = false;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 2) {
                isContentCorrect = true;
            } else {
                isContentCorrect = false;
            }
            // Each keystroke re-runs initSubmit, so the button tracks the text as it is typed.
            initSubmit();
        }
    };

    /**
     * 是否已选择总体评价
     */
    private boolean isSelectOverallEvaluate = false;
    /**
     * 三个星级评分是否都已选择
     */
    private boolean isAllStarSelected = false;
    /**
     * One listener for all three bars; it ignores the mark passed in and reads every bar.
     */
    private StarBar.OnStarChangeListener mStarChangeListener = new StarBar.OnStarChangeListener() {
        @Override
        public void onStarChange(float mark) {
            // The flag follows the three bars, so clearing a bar later disables submit again.
            isAllStarSelected = (mSbService.getStarMark()>0f)&&(mSbLogistics.getStarMark()>0f)&&(mSbProduct.getStarMark()>0f);
            initSubmit();//看评论按钮是否可以反映出来用户ok了。
        }
    };

    /**
     * 总体评价、匿名和提交的点击事件
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.cb, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                initLl(mLl1);
                break;
            case R.id.ll_2:
                initLl(mLl2);
                break;
            case R.id.ll_3:
                initLl(mLl3);
                break;
            case R.id.cb:
                mCb.setSelected(!mCb.isSelected());
                break;
            case R.id.btn_submit:
                // The presenter reads the form back through getParamMap, getPhotos and getVideo.
                mPresenter.submit();
                break;
        }
    }

    /**
     * Clears all three options and then selects the clicked one. A null argument clears all of
     * them without setting the flag, and nothing in this class sets the flag back to false.
     */
    private void initLl(LinearLayout llClick) {
        mLl1.setSelected(false);
        mLl2.setSelected(false);
        mLl3.setSelected(false);
        if (llClick != null) {
            isSelectOverallEvaluate = true;
            llClick.setSelected(true);
        }
        initSubmit();
    }


    /**
     * 总体评价、星级都已选择且评论内容长度大于2时才可提交
     */
    private void initSubmit() {
        // The toast appears on every initSubmit call while the rating and stars are set and the
        // text is short, for example on each star change or each keystroke below three characters.
        if (isSelectOverallEvaluate&& isAllStarSelected && !isContentCorrect) {
            ToastUitl.showLong( "评论内容太短");
        }
        // The button is enabled only when all three conditions hold; any other mix disables it and
        // gives it the gray background.
        if (isSelectOverallEvaluate && isAllStarSelected && isContentCorrect) {
            mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_next_unclickable_loginsubmit));
            mBtnSubmit.setEnabled(true);//将按钮设置可以使用
        } else {
            mBtnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.gray_ff_r23_shape));
            mBtnSubmit.setEnabled(false);//不可点击
        }
    }

    /**
     * 初始化上传图片和视频
     */
    private void initSelectImagesAndVideo() {
        //创建图片视频布局的 管理器
        mRlImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        //创建adapter,添加点击事件。
        evaluateImgsAdapter = new EvaluateImgsAdapter();
        //将分装好的UI布局和数据的adapter设置进去。
        mRlImg.setAdapter(evaluateImgsAdapter);
        // Tiles are told apart only by position: the last position is the video tile, and every
        // other position is a photo or the add-photo tile.
        evaluateImgsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_img:
                        //最后一项是视频
                        if (position == images.size() - 1) {
                            // The video picker allows one clip of up to 30 seconds; its result
                            // replaces both the single entry in `video` and the last tile.
                            EasyPhotos.createAlbum(CommentActivity.this, true, GlideEngine.getInstance())
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                                    .setCount(1)
                                    .filter("video")//按照规则，只显示video
                                    .setVideoMaxSecond(30)//只能选30秒以内的视频
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            // Clearing first keeps `video` at no more than one
                                            // entry.
                                            video.clear();
                                            video.add(new PhotoImageBean(photos.get(0).path,0,true));//将视频自传给video
                                            evaluateImgsAdapter.setData(position,new PhotoImageBean(photos.get(0).path,0,true));
                                        }
                                    });
                        } else {
                            // The picker opens with selectImgs already ticked, so earlier picks
                            // stay chosen; the result replaces selectImgs as a whole and the grid
                            // is rebuilt.
                            EasyPhotos.createAlbum(CommentActivity.this, true, GlideEngine.getInstance())
                                    .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                                    .setCount(maxSelectNum)//最多可选maxSelectNum张图片
                                    .setSelectedPhotos(selectImgs)
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            //选择的图片
                                            selectImgs.clear();
                                            selectImgs.addAll(photos);
                                            //initImages()是用来刷新图片和视频在recycleview的
                                            initImages();
                                        }
                                    });
                        }
                        break;
                    case R.id.iv_close:
                        // Removing the video puts the add-video placeholder back in the last tile.
                        if (position == images.size() - 1) {
                            video.clear();//清除视频
                            evaluateImgsAdapter.setData(position,new PhotoImageBean("",R.drawable.ic_add_video,false));
                        } else {
                            // The same index is removed from both lists because initImages puts
                            // the photos at indices 0 to n-1 of `images`, in selectImgs order.
                            images.remove(position);//将这张图片从集合中删除。
                            selectImgs.remove(position);
                            // At 8 photos the grid is 8 photos plus the video tile, 9 items.
                            // Removing one leaves 8 items and 7 photos, so the add-photo tile goes
                            // back at index 7, just before the video tile.
                            if (images.size() == maxSelectNum && selectImgs.size() == maxSelectNum - 1) {
                                images.add(selectImgs.size(),new PhotoImageBean("",R.drawable.ic_add_photo,false));//添加添加照片图标。
                            }
                                evaluateImgsAdapter.setNewData(images);
                            }
                        evaluateImgsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // With nothing picked yet this gives two tiles: add-photo and add-video.
        initImages();
    }

    /**
     * Rebuilds `images` from selectImgs and `video`. Three photos give [p0, p1, p2, add-photo,
     * video or add-video], which is 5 items. Eight photos give the 8 photos followed only by the
     * video tile.
     */
    private void initImages() {
        images.clear();//清空，添加图片。
        if (selectImgs != null && selectImgs.size() > 0) {//如果有添加图片
            for (int i = 0; i < selectImgs.size(); i++) {
                images.add(new PhotoImageBean(selectImgs.get(i).path,0,false));//添加已选图片。
            }
            if (selectImgs.size() == maxSelectNum) {//如果添加的照片达到8个了。
                // At the limit there is no add-photo tile, so the video tile sits directly at
                // index 8.
                images.add(maxSelectNum,video.size() > 0 ? video.get(0) : new PhotoImageBean("",R.drawable.ic_add_video,false));//添加添加视频图标
            } else if (selectImgs.size() < maxSelectNum) {
                images.add(selectImgs.size(),new PhotoImageBean("",R.drawable.ic_add_photo,false));//添加添加照片图标。
                images.add(selectImgs.size() + 1,video.size() > 0 ? video.get(0) : new PhotoImageBean(  "",R.drawable.ic_add_video,false));
            }
        } else {//如果没有添加照片
            images.add(new PhotoImageBean("",R.drawable.ic_add_photo,false));
            images.add(video.size() > 0 ? video.get(0) : new PhotoImageBean("",R.drawable.ic_add_video,false));
        }
        //更新图片显示
        evaluateImgsAdapter.setNewData(images);
        evaluateImgsAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }


    /**
     * 请求的参数
     *
     * @return
     */
    @Override
    public Map<String, Object> getParamMap() {
        // The order id from the Intent is sent under the key order_item_id.
        String order_item_id = getIntent()==null?"":getIntent().getStringExtra("order_id");
        //总体评价
        String overall_evaluate="";
        // Only one option can be selected, so at most one of these lines changes the value; with
        // none selected the value stays "".
        overall_evaluate=mLl1.isSelected()?"3":overall_evaluate;
        overall_evaluate=mLl2.isSelected()?"2":overall_evaluate;
        overall_evaluate=mLl3.isSelected()?"1":overall_evaluate;
        Map<String, Object> map = new HashMap<>();
        map.put("order_item_id", order_item_id);
        map.put("overall_evaluate", overall_evaluate);
        // Marks are cut to whole numbers, so 3.5 stars is sent as 3.
        map.put("goods_evaluate", (int)mSbProduct.getStarMark());
        map.put("logistics_service", (int)mSbLogistics.getStarMark());
        map.put("service_manner", (int)mSbService.getStarMark());
        map.put("evaluate_content", mEtContent.getText().toString().trim());
        map.put("is_anonymity", mCb.isSelected() ? 1 : 0);

        // comment_label is left out entirely when no tag is chosen.
        if(!TextUtils.isEmpty(commentLabelIds)) {
            map.put("comment_label", commentLabelIds);
        }
        return map;
    }

    @Override
    public void getCommentLabelSuccess(final List<IndexBean_05.DataBean> dataBeans) {
        // Each label becomes a tag_eva_text TextView showing its name.
        TagAdapter<IndexBean_05.DataBean> adapter = new TagAdapter<IndexBean_05.DataBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, IndexBean_05.DataBean dataBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_eva_text,
                        parent, false);

                tv.setText(dataBean.getLabel_name());//评论标签名字
                return tv;
            }
        };
        adapter.notifyDataChanged();

        evaluateTag.setAdapter(adapter);
        // The limit equals the number of labels, so any combination of tags can be chosen.
        evaluateTag.setMaxSelectCount(dataBeans.size());
        //多选
        evaluateTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilds the ids from the current selection each time. Positions {0, 2} with
                // label ids 5 and 9 give "5,9", in the set's iteration order, and an empty set
                // gives "".
                StringBuilder labelIds=new StringBuilder();
                for(Integer i:selectPosSet)
                {
                    labelIds.append(dataBeans.get(i).getComment_label_id());
                    labelIds.append(",");
                }
                if(labelIds.length()>0) {
                    // Drops the trailing comma added after the last id.
                    commentLabelIds = labelIds.substring(0, labelIds.length() - 1);
                } else {
                    commentLabelIds = "";
                }
                LogUtils.e("评价标签: "+commentLabelIds);
            }
        });
    }

    /**
     * 获取壓縮上传图片
     *
     * @return
     */
    @Override
    public List<File> getPhotos() {
        // Each photo is scaled with 700 by 700 passed to scaleToJpeg, and each resulting file
        // reaches the list through the ImageUtils callback rather than a return value.
        final List<File>list=new ArrayList<>();
        if(selectImgs!=null&&selectImgs.size()>0) {
            LogUtils.e("comment selectImgs:"+selectImgs);
            for (int i = 0; i < selectImgs.size(); i++) {
                Photo photo = selectImgs.get(i);
                ImageUtils.getInstance(mContext, new ImageUtils.OnImageCallBack() {
                    @Override
                    public void callBack(File file) {
                        // The file is marked for deletion when the JVM exits.
                        file.deleteOnExit();
                        list.add(file);

                    }
                }).scaleToJpeg(photo.path,700,700);
            }
        }
        return list;
    }

    @Override
    public File getVideo() {
        // Returns null when no video was picked; otherwise returns a File on the picked video's
        // path, marked for deletion at JVM exit.
        if (video.size() > 0) {
            File file = new File(video.get(0).getIamgeUrl());
            file.deleteOnExit();//虚拟机退出时删除该文件。

            return file;
        }
        return null;
    }

    @Override
    public void submitSuccess() {
        // After a successful submit a success dialog is shown. When it is dismissed, a
        // RefreshOrderEvent is posted for order screens to reload, and this screen closes.
        final CommonImgDialog dialog = new CommonImgDialog();
        dialog.setDialogBean(new BaseDialogBean<>(R.drawable.ic_r_success, "发布成功"));
        dialog.show(getSupportFragmentManager(), "imgDialog");
        // Runs the show transaction now instead of leaving it queued, before the dismiss listener
        // is attached.
        getSupportFragmentManager().executePendingTransactions();
        dialog.setOnDialogDismissListener(new CommonImgDialog.DismissListener() {
            @Override
            public void dialogDismiss() {
                ToastUitl.showLong("发布成功");
                EventBus.getDefault().post(new RefreshOrderEvent());
                finish();
            }
        });
    }
}
