/*
 * Bottom sheet showing live-stream level progress and daily experience tasks from an
 * EmpiricalMesBean.DataBean passed to the constructor. setView sizes the window, then initView
 * fills in the level badge, the progress bar and the task list. Paths with is_additional == 1 are
 * pulled out into a separate extra-task row, and every other path becomes a DailyTaskBean for
 * DailyTaskAdapter. When data is null, as after the no-arg constructor, the header stays unfilled,
 * the list is empty and the extra row is hidden. Dismissal is passed on to the optional
 * OnDismissListener.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.DailyTaskAdapter;
import com.velnetia.yihao.base.BaseDialogFragment;
import com.velnetia.yihao.dao.DailyTaskBean;
import com.velnetia.yihao.mvp.mine.activity.MemberCenterActivity;
import com.velnetia.yihao.mvp.model.live.EmpiricalMesBean;
import com.velnetia.yihao.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播等级信息
 */
public class LiveGradeDialog extends BaseDialogFragment {
    /**
     * Icons are picked by the index that initView derives from the path name; only indexes 0 to 3
     * are produced, which matches the four entries here.
     */
    private int[] icons = {R.drawable.ic_my_gain_watch, R.drawable.ic_my_gain_taolk, R.drawable.ic_my_gain_share, R.drawable.ic_my_gain_live_order};
    private String[] titles = {"观看直播满10分钟", "观看直播满30分钟", "点赞直播10次", "每天发言20条", "分享直播间", "直播下单"};
    private String[] awards = {"+1经验值", "+3经验值", "+1经验值", "+2经验值", "+5经验值", "+20经验值"};

    private EmpiricalMesBean.DataBean data;
    private OnDismissListener onDismissListener;

    public LiveGradeDialog() {
    }

    public LiveGradeDialog(EmpiricalMesBean.DataBean data, OnDismissListener onDismissListener) {
        this.data = data;
        this.onDismissListener = onDismissListener;
    }

    @Override
    protected void setView() {
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Height is 75% of the screen height, truncated to int: a 2000 px tall display gives 1500
        // px. Width fills the screen and the sheet sits at the bottom.
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.75);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void initView(Dialog dialog) {
        // Opens the member centre first and then closes this dialog.
        dialog.findViewById(R.id.tv_grade_explain).setOnClickListener(v -> {

            MemberCenterActivity.open(getActivity());
            dismissParent();
        });
        RelativeLayout rlOtherTask = dialog.findViewById(R.id.rl_other_task);
        TextView limit = dialog.findViewById(R.id.limit2);
        TextView addCount = dialog.findViewById(R.id.tv_add_count);
        TextView otherComplete = dialog.findViewById(R.id.tv_other_complete);
        TextView levelContent = dialog.findViewById(R.id.tv_level_content);
        ImageView levelImage = dialog.findViewById(R.id.iv_level_image);
        ProgressBar mPb = dialog.findViewById(R.id.pb);
        if (data != null) {
            Glide.with(getContext()).load(getLevelImage(data.getLevel())).into(levelImage);
            levelContent.setText("距离升级还差" + data.getGrade_empirical_diff() + "经验值");
            // The bar's maximum is grade_empirical_next, while its progress comes from
            // empirical_value below, so the two must be on the same scale.
            mPb.setMax(data.getGrade_empirical_next());
            LogUtils.e("Progress:" + (data.getGrade_empirical_next() - data.getGrade_empirical_diff()));
            LogUtils.e("max:" + data.getGrade_empirical_next());
            int empiricalValue = 0;
            // An empty or null empirical_value parses as "0". Any non-numeric text throws, the
            // exception is swallowed, and progress stays at 0.
            try {
                empiricalValue = Integer.parseInt(TextUtils.isEmpty(data.getEmpirical_value()) ? "0" : data.getEmpirical_value());
            } catch (Exception e) {

            }
            mPb.setProgress(empiricalValue);
        }
        RecyclerView rlDailyTask = dialog.findViewById(R.id.rl_daily_task);
        List<DailyTaskBean> list = new ArrayList<>();
        EmpiricalMesBean.DataBean.EmpiricalPathBean additional = null;
        if (data != null && data.getEmpirical_path() != null && data.getEmpirical_path().size() > 0) {
            // The first pass finds the position of the last non-additional path so that row can be
            // flagged differently; e.g. paths [normal, normal, additional] give lastShown = 1.
            int lastShown = -1;
            for (int j = 0; j < data.getEmpirical_path().size(); j++) {
                if (1 != data.getEmpirical_path().get(j).getIs_additional()) {
                    lastShown = j;
                }
            }
            for (int i = 0; i < data.getEmpirical_path().size(); i++) {
                EmpiricalMesBean.DataBean.EmpiricalPathBean path = data.getEmpirical_path().get(i);
                if (1 != path.getIs_additional()) {
                    // The icon index comes from the name: 发言 gives 1, 下单 gives 3, 分享 gives 2, and
                    // anything else gives 0. The checks run in that order, so a name containing
                    // both 发言 and 分享 gets 1.
                    int index = 0;
                    if (path.getPath_name().contains("发言")) {
                        index = 1;
                    } else if (path.getPath_name().contains("下单")) {
                        index = 3;
                    } else if (path.getPath_name().contains("分享")) {
                        index = 2;
                    }
                    // The last flag is true for every path except the final shown entry of
                    // empirical_path.
                    DailyTaskBean bean = new DailyTaskBean(icons[index], path.getPath_name(), "+" + path.getEmpirical_value() + "经验值", 1 == path.getIs_complete(), i != lastShown);
                    list.add(bean);
                } else {
                    // Only one additional path is kept; if several exist, the last one in the list
                    // wins.
                    additional = path;
                }
            }
        }

        // Vertical scrolling is turned off so the task list does not scroll on its own inside the
        // sheet.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        DailyTaskAdapter adapter = new DailyTaskAdapter();
        rlDailyTask.setLayoutManager(manager);
        rlDailyTask.setAdapter(adapter);
        adapter.setNewData(list);

        // Without an additional path the extra-task row is hidden. Otherwise the row shows that
        // path's name, its reward and a 已完成/未完成 status.
        if (additional == null) {
            rlOtherTask.setVisibility(View.GONE);
        } else {
            limit.setText(additional.getPath_name());
            addCount.setText("+" + additional.getEmpirical_value() + "经验值");
            otherComplete.setText(1 == additional.getIs_complete() ? "已完成" : "未完成");
        }

        // The listener field is read only at dismissal time and may be null, in which case nothing
        // is called.
        dialog.setOnDismissListener(dialog1 -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    /**
     * Maps levels 1 through 9 to their rank drawables; any other level, including 0 or a negative
     * value, falls back to the level 1 image.
     */
    private Drawable getLevelImage(int level) {
        switch (level) {
            case 1:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank1);
            case 2:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank2);
            case 3:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank3);
            case 4:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank4);
            case 5:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank5);
            case 6:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank6);
            case 7:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank7);
            case 8:

                return getContext().getResources().getDrawable(R.drawable.ic_my_rank8);
            case 9:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank9);
        }
        return getContext().getResources().getDrawable(R.drawable.ic_my_rank1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_grade;
    }

    @Override
    public int setThemeRes() {
        return R.style.BottomViewTheme_Defalut;
    }

    /**
     * Called from the dialog's dismiss listener, so it fires however the dialog was closed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
