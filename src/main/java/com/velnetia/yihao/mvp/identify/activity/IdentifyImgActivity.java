/*
 * Screen for submitting images for appraisal: the user picks up to six photos with EasyPhotos,
 * views or deletes them in a three-column grid, types a description and submits. The presenter
 * fills the category and purchase-method lists through getCateRv and getBuyWayRv, and reads the
 * form through getPhotos and getDescription. The photos list is the state these parts share: the
 * picker replaces it, the delete handler edits it in place, and the viewer and presenter read it.
 * The submit button's selected flag marks a pending submit until the presenter changes it with
 * setButton or submitSuccess closes the screen.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.identify.adapter.GridImageAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyImgContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyImgPresenter;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.glide.GlideSimpleLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class IdentifyImgActivity extends BaseActivity<IdentifyImgPresenter> implements IdentifyImgContract.View {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Current selection, passed back into the picker as preselected so reopening it keeps earlier
     * picks; each picker result replaces it as a whole.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    /**
     * Full-screen image viewer, created in initEventAndData and also consulted by onBackPressed.
     */
    private ImageWatcherHelper iwhelper;
    @BindView(R.id.rv_cate)
    RecyclerView rv_cate;
    @BindView(R.id.rv_buy_way)
    RecyclerView rv_buy_way;
    @BindView(R.id.rv_add_image)
    RecyclerView rvAddImage;
    /**
     * One cap for both the picker count and the adapter's select max, so the picker and the grid
     * agree on six.
     */
    private final int MAX_ADD_IMAGE = 6;
    private GridImageAdapter imageAdapter;

    @Override
    protected void setNavigation() {
        setNavigationBack("图片鉴定");
    }

    public static void open(Context context) {
        IntentUtil.startActivity(context, IdentifyImgActivity.class);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Created before the grid is set up, so item clicks and back presses find a viewer.
        iwhelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        mPresenter.initCate();
        mPresenter.initBuyWay();
        initAddImage();
    }

    /**
     * 添加图片的点击事件
     */
    private GridImageAdapter.onAddPicClickListener addPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the album with the current selection preselected, with GIFs, videos and the
            // puzzle menu turned off and the count limited to MAX_ADD_IMAGE.
            EasyPhotos.createAlbum(IdentifyImgActivity.this, true, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                    .setGif(false)
                    .setVideo(false)
                    .setSelectedPhotos(photos)
                    .setCount(MAX_ADD_IMAGE)
                    .setPuzzleMenu(false)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos1, boolean b) {
                            // The returned list becomes the new selection and is handed to the
                            // adapter, then the whole grid is redrawn.
                            photos = photos1;
                            imageAdapter.setList(photos);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
        }
    };

    private void initAddImage() {
        //添加/展示图片
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);//代表一共有三列
        rvAddImage.setLayoutManager(manager);//为recycler设置布局管理器
        //设置允许添加图片的数量
        imageAdapter = new GridImageAdapter(mContext, addPicClickListener);
        imageAdapter.setSelectMax(MAX_ADD_IMAGE);
        rvAddImage.setAdapter(imageAdapter);//将onAddPicClickListener的实现类（即addPicClickListener）的引用传给了adapter，所以adapter的onAddPicClick（）方法就是addPicClickListener的onAddPicClick（）
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Builds the viewer's URI list in the same order as photos, so the tapped position
                // opens the photo shown in that slot.
                List<Uri> list = new ArrayList<>();
                for (Photo photo : photos) {
                    list.add(photo.uri);
                }
                iwhelper.show(list, position);
            }

            @Override
            public void onDelClick(int position) {
                // Ignores -1 and positions past the end, such as a second tap on a row already
                // removed: with 3 photos, position 3 is skipped.
                if (position != -1 && photos.size() > position) {
                    photos.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                    // Rebinds items from the removed slot onward, so each later item picks up its
                    // new, one-lower position.
                    imageAdapter.notifyItemRangeChanged(position, photos.size());
                }
            }


        });
    }


    @Override
    public void onBackPressed() {
        // When the viewer consumes the back press, the activity stays open.
        if (iwhelper.handleBackPressed())
            return;
        super.onBackPressed();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A selected button means a submit is already pending, so repeat taps return until
                // the flag is cleared through setButton.
                if (btnSubmit.isSelected()) {
                    return;
                }
                btnSubmit.setSelected(true);
                mPresenter.submit();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_identify_img;
    }

    @Override
    public FragmentManager getFm() {
        return getSupportFragmentManager();
    }


    @Override
    public List<Photo> getPhotos() {
        return photos;
    }

    @Override
    public String getDescription() {
        // Trimmed, so a description of only spaces comes back empty.
        return etContent.getText().toString().trim();
    }


    @Override
    public void submitSuccess() {
        // Opens NormalCommonActivity with the argument 1, then finishes this screen so back does
        // not return to the submitted form.
        NormalCommonActivity.open(mContext, 1);
        finish();
    }


    @Override
    public void setButton(boolean select) {
        // Lets the presenter set or clear the pending flag that onViewClicked checks.
        btnSubmit.setSelected(select);
    }

    @Override
    public RecyclerView getCateRv() {
        return rv_cate;
    }


    @Override
    public RecyclerView getBuyWayRv() {
        return rv_buy_way;
    }

}
