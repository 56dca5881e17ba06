/*
 * Shows a bottom dialog that edits a live room's cover image, title and category tags, filled in
 * from a ClassifyBean. A click on the cover goes to onImageClicked; the caller then supplies a new
 * image through setImage with a display URL and a stored path. Save checks that the image path,
 * the trimmed title and the selected id string are all non-empty, and passes them to
 * onSaveClicked; otherwise it shows a "please complete the information" toast. selectId is a
 * comma-joined list of base_pics_id values, taken from classify.selectIds and rebuilt on every tag
 * selection.
 */
package com.velnetia.yihao.widgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.model.live.LiveTypesBean;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditRoomInfoDialog extends Dialog {
    private ClassifyBean classify;
    private ImageView mIvLiveCover;
    /**
     * Path handed to save; set only by setImage, and only when both of its arguments are
     * non-empty.
     */
    private String imagePath;
    private EditText mEtTitle;
    private TextView tv_textCount;
    /**
     * Comma-separated ids of the selected categories, such as "4,7".
     */
    private String selectId;
    private OnClickedListener onClickedListener;

    public EditRoomInfoDialog(Context context, ClassifyBean classify) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.classify = classify;

    }

    public EditRoomInfoDialog setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_live_room);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.85);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        mIvLiveCover = findViewById(R.id.iv_live_cover);
        // The stored path is the URL with the image host prefix removed; a URL without that prefix
        // is kept whole. This call overrides any path set through setImage before onCreate, and it
        // needs classify.url to be non-null.
        setImage(classify.url, classify.url.replace("https://images.example", ""));
        tv_textCount = findViewById(R.id.tv_textCount);
        mEtTitle = findViewById(R.id.et_title);
        // The watcher is attached before the title is set, so the counter already shows the length
        // of the prefilled title.
        initEt();
        // Seeding from the bean means saving without touching the tags keeps the existing
        // selection.
        selectId = classify.selectIds;
        initTypes(findViewById(R.id.tl_live_classify_tag));

        findViewById(R.id.iv_live_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickedListener != null)
                    onClickedListener.onImageClicked();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(title)|| TextUtils.isEmpty(selectId)) {
                    ToastUitl.showLong("请完善信息");
                } else {
                    if (onClickedListener != null) {
                        onClickedListener.onSaveClicked(imagePath, title, selectId);
                    }
                }
            }
        });
    }

    private void initEt() {
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter text is the current length over 30; "abc" shows "3/30".
                tv_textCount.setText(editable.length() + "/" + 30);
            }
        });
        mEtTitle.setText(classify.title);
    }

    /**
     * Builds the tag labels from classify.data and preselects each position whose base_pics_id
     * appears in selectIds. With selectIds "4,7", the items whose ids are 4 or 7 start selected.
     */
    private void initTypes(TagFlowLayout1 tl) {
        List<String> list = new ArrayList<>();
        Set<Integer> preSet = new HashSet<>();
        List<String> selectList = null;
        if (!TextUtils.isEmpty(classify.selectIds)) {
            // A value with no comma becomes a single-element list.
            if (classify.selectIds.contains(",")) {
                selectList = Arrays.asList(classify.selectIds.split(","));
            } else {
                selectList = Arrays.asList(classify.selectIds);
            }
        }
        if (classify.data != null && classify.data.size() > 0) {
            for (int i = 0; i < classify.data.size(); i++) {
                list.add(classify.data.get(i).getPic_name());
                if (selectList != null && selectList.size() > 0) {
                    // Ids from the split are strings, so each numeric id is turned into a string
                    // before the comparison.
                    if (selectList.contains("" + classify.data.get(i).getBase_pics_id())) {
                        preSet.add(i);
                    }
                }
            }
        }

        TagAdapter<String> mAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_live_classify_text, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        mAdapter.setSelectedList(preSet);
        mAdapter.notifyDataChanged();
        tl.setAdapter(mAdapter);
        tl.setOnSelectListener(new TagFlowLayout1.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                StringBuilder sb = new StringBuilder();
                // Joins the ids of the selected positions in the set's iteration order; positions
                // {0, 2} with ids 5 and 9 give "5,9," and then "5,9". An empty selection gives "",
                // which save rejects.
                for (int i : selectPosSet) {
                    sb.append(classify.data.get(i).getBase_pics_id()).append(",");
                }
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length() - 1);
                selectId = sb.toString();
            }
        });
    }

    /**
     * Before onCreate the view is null, so only the path is stored and no image is loaded.
     */
    public void setImage(String defaultUrl, String imagePath) {
        if (!TextUtils.isEmpty(defaultUrl) && !TextUtils.isEmpty(imagePath)) {
            this.imagePath = imagePath;
            if (mIvLiveCover != null) {
                Glide.with(getContext()).load(defaultUrl).into(mIvLiveCover);
            }
        }
    }

    /**
     * Shows the dialog only if it is not already visible; returns this for chaining.
     */
    public EditRoomInfoDialog showDialog() {
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public interface OnClickedListener {
        void onSaveClicked(String imagePath, String title, String classifyId);

        void onImageClicked();
    }

    /**
     * data is not set by the constructor and must be assigned separately; when it is null or
     * empty, no tags are shown.
     */
    public static class ClassifyBean {
        public String title;
        public String url;
        public String selectIds;
        public List<LiveTypesBean.DataBean> data;

        public ClassifyBean(String title, String url,String selectIds) {
            this.title = title;
            this.url = url;
            this.selectIds = selectIds;
        }
    }
}
