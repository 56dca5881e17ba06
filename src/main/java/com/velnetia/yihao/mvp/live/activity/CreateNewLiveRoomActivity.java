/*
 * open packs every value into intent extras, and initEventAndData copies them into fields and
 * views. Picking a cover sends the first chosen photo to ImageUtils and then to the presenter's
 * upload; uploadFileSuccess stores the returned path as coverUrl. The date dialog and then the
 * time dialog set startTime. submit sends the fields to the presenter's create or edit call
 * according to mode, and createLiveSuccess posts a refresh event and closes the screen. The
 * category list is fetched only when creating, and that request is disposed in onDestroy.
 */
package com.velnetia.yihao.mvp.live.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.event.AuthorLiveListRefreshEvent;
import com.velnetia.yihao.helper.ResponseThrowable;
import com.velnetia.yihao.helper.RxUtil;
import com.velnetia.yihao.mvp.live.contract.CreateNewLiveRoomContract;
import com.velnetia.yihao.mvp.live.presenter.CreateNewLiveRoomPresenter;
import com.velnetia.yihao.mvp.model.live.LiveTypesBean;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.utils.DateUtils;
import com.velnetia.yihao.utils.GlideEngine;
import com.velnetia.yihao.utils.ImageUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Creates a live programme (mode 0: cover, title, start time, categories and an optional room
 * password) or edits one (mode 1: the same but the categories, which the edit request leaves as they
 * are). A missing title or start time is refused by the server. The anchor's programme lists reload
 * after saving.
 */
public class CreateNewLiveRoomActivity extends BaseActivity<CreateNewLiveRoomPresenter> implements CreateNewLiveRoomContract.View {

    private ImageView ivCover;
    private EditText etTitle;
    private TextView tvStartTime;
    private EditText etPassword;

    /**
     * Read from the intent; submit treats 1 as edit and any other value as create.
     */
    private int mode;
    /**
     * Used only by the edit request.
     */
    private String liveProgramId;
    /**
     * Starts as the URL passed in and is replaced by each successful upload; it is sent as it
     * stands, null if no cover was ever set.
     */
    private String coverUrl;
    /**
     * Comma-separated category ids, null until passed in or chosen; submit sends an empty string
     * in place of null.
     */
    private String typeIds;
    /**
     * Seconds, as the server keeps it; 0 until one is picked.
     */
    private long startTime;
    /**
     * Set only in create mode; disposing it in onDestroy stops a late reply from filling the tags
     * of a closed screen.
     */
    private Disposable typesDisposable;

    /**
     * mode 0 creates, 1 edits the programme liveProgramId; startTime is in seconds.
     */
    public static void open(Context context, int mode, String liveProgramId, String coverUrl, String title,
                            long startTime, String typeIds, String password) {
        Intent intent = new Intent(context, CreateNewLiveRoomActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("liveProgramId", liveProgramId);
        intent.putExtra("coverUrl", coverUrl);
        intent.putExtra("title", title);
        intent.putExtra("startTime", startTime);
        intent.putExtra("typeIds", typeIds);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        // Reads the mode straight from the intent: 1 gives the edit title, anything else the
        // create title.
        setNavigationBack(getIntent().getIntExtra("mode", 0) == 1 ? "编辑直播" : "创建直播");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_new_live_room;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ivCover = findViewById(R.id.iv_cover);
        etTitle = findViewById(R.id.et_title);
        tvStartTime = findViewById(R.id.tv_start_time);
        etPassword = findViewById(R.id.et_password);
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 0);
        liveProgramId = intent.getStringExtra("liveProgramId");
        coverUrl = intent.getStringExtra("coverUrl");
        typeIds = intent.getStringExtra("typeIds");
        // Defaults to 0 when absent, which leaves the time field blank.
        startTime = intent.getLongExtra("startTime", 0L);
        etTitle.setText(intent.getStringExtra("title"));
        etPassword.setText(intent.getStringExtra("password"));
        // An empty or null URL leaves the cover view as laid out.
        if (!TextUtils.isEmpty(coverUrl)) Glide.with(this).load(coverUrl).into(ivCover);
        if (startTime > 0) showStartTime();

        ivCover.setOnClickListener(v -> pickCover());
        tvStartTime.setOnClickListener(v -> pickStartTime());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        TagFlowLayout1 tags = findViewById(R.id.tl_live_classify_tag);
        // Editing hides the tags and skips the category request, so typeIds keeps the value passed
        // in.
        if (mode == 1) {
            tags.setVisibility(View.GONE);
        } else {
            typesDisposable = Http.getInstance(this).getLiveTypes()
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.exceptionTransformer())
                    .subscribe(bean -> {
                        // A non-200 reply or missing data leaves the tags empty; errors are only
                        // logged.
                        if (200 == bean.getStatus() && bean.getData() != null) showTypes(tags, bean.getData());
                    }, throwable -> LogUtils.e(((ResponseThrowable) throwable).message));
        }
    }

    /**
     * The chosen categories become typeIds, their base_pics_id values joined by commas.
     */
    private void showTypes(TagFlowLayout1 tags, List<LiveTypesBean.DataBean> types) {
        List<String> names = new ArrayList<>();
        for (LiveTypesBean.DataBean type : types) names.add(type.getPic_name());
        tags.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_live_classify_text, parent, false);
                tv.setText(s);
                return tv;
            }
        });
        tags.setOnSelectListener(positions -> {
            // Example: selected positions 0 and 2 whose base_pics_id are 5 and 9 give "5,9", in
            // the order the selection yields them; clearing every tag gives an empty string.
            StringBuilder ids = new StringBuilder();
            for (int i : positions) ids.append(ids.length() > 0 ? "," : "").append(types.get(i).getBase_pics_id());
            typeIds = ids.toString();
        });
    }

    private void pickCover() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.pyzb.Appreciate.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first photo is used: its path goes with 700 and 700 to
                        // ImageUtils, whose callback passes the resulting file to uploadFiles.
                        if (photos != null && photos.size() > 0) {
                            ImageUtils.getInstance(mContext, file -> mPresenter.uploadFiles(file))
                                    .scaleToJpeg(photos.get(0).path, 700, 700);
                        }
                    }
                });
    }

    private void pickStartTime() {
        Calendar c = Calendar.getInstance();
        // Seconds become milliseconds for the calendar, e.g. 90 becomes 90000; with no time yet
        // the dialogs open at the current time.
        if (startTime > 0) c.setTimeInMillis(startTime * 1000L);
        // The time dialog opens only after a date is set, and both write the same calendar;
        // cancelling either dialog leaves startTime unchanged.
        new DatePickerDialog(this, (view, year, month, day) -> {
            c.set(year, month, day);
            new TimePickerDialog(this, (view1, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                // Seconds are zeroed, and the milliseconds left over from the current time are
                // dropped by the integer division below, so the stored value is a whole minute.
                c.set(Calendar.SECOND, 0);
                startTime = c.getTimeInMillis() / 1000L;
                showStartTime();
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showStartTime() {
        // startTime is in seconds, so it is multiplied by 1000 for Date.
        tvStartTime.setText(DateUtils.getTimeFormat("yyyy-MM-dd HH:mm", new Date(startTime * 1000L)));
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // No field is checked on the client; the edit request gets the start time as a string, the
        // create request as a long.
        if (mode == 1) {
            // In the order of the edit request: programme id, start time, cover, title, password.
            mPresenter.modifyLiveInfo(liveProgramId, String.valueOf(startTime), coverUrl, title, password);
        } else {
            // In the order of the create request: cover, title, start time, type ids, password.
            mPresenter.addLiveProgram(coverUrl, title, startTime, typeIds == null ? "" : typeIds, password);
        }
    }

    @Override
    public void onDestroy() {
        // The category request is disposed before the base class tears down.
        if (typesDisposable != null) typesDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void createLiveSuccess() {
        // The event is posted before finish so the anchor's programme lists reload.
        EventBus.getDefault().post(new AuthorLiveListRefreshEvent());
        finish();
    }

    @Override
    public void uploadFileSuccess(String filePath, boolean isVideo) {
        // The flag tells whether the upload worked; on failure filePath is only a message.
        if (isVideo) {
            // The uploaded path becomes the cover sent by the next submit; a failed upload keeps
            // the previous cover.
            coverUrl = filePath;
            Glide.with(this).load(coverUrl).into(ivCover);
        }
    }
}
