/*
 * Hosts a tab strip of video category pages and, over it, a full-screen vertical video player and
 * a slide-up comment panel. initTabs builds one page per JSON category plus a leading recommended
 * page. The static toPlayVideo reaches the live instance through mVideoFragment, refills the
 * static playItems list, animates the player in and scrolls to the tapped item. PagerLayoutManager
 * callbacks then start the SuperPlayerView of the settled item, reset the one leaving the screen,
 * and on a forward swipe bump the static pageIndex and ask the presenter for more items. The
 * static ready flag gates autoplay: initEventAndData clears it and toPlayVideo sets it.
 */
package com.velnetia.yihao.mvp.home.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.LiveCurrentItemEvent;
import com.velnetia.yihao.mvp.dy.CommitAdapter;
import com.velnetia.yihao.mvp.dy.interfaces.OnViewPagerListener;
import com.velnetia.yihao.mvp.dy.utils.GetScreenWinth;
import com.velnetia.yihao.mvp.dy.utils.PagerLayoutManager;
import com.velnetia.yihao.mvp.dy.utils.SoftKeyBoardListener;
import com.velnetia.yihao.mvp.dy.utils.VideoAdapter;
import com.velnetia.yihao.mvp.home.contract.VideoContract;
import com.velnetia.yihao.mvp.home.presenter.VideoPagePresenter;
import com.velnetia.yihao.mvp.home.presenter.VideoPresenter;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.VideoCommentBean;
import com.velnetia.yihao.widgit.TabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View {
    @Inject
    protected VideoPagePresenter videoPagePresenter;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;
    @BindView(R.id.vp_play)
    RecyclerView vpPlay;
    @BindView(R.id.recyclerViewCommit)
    RecyclerView vpPlayCommit;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.tv_comment_context)
    TextView tv_comment_context;
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @BindView(R.id.maxSizeTitle)
    TextView maxSizeTitle;
    private String[] TITLES;
    /**
     * One static list shared by every instance; the VideoAdapter is built over this same list
     * object, so setVpPlayAdapter changes what the player shows by editing it in place.
     */
    public static List<HomeItemBean> playItems = new ArrayList<>();
    public VideoAdapter adapter;
    private PagerLayoutManager mLayoutManager;
    private String videos_link;
    private Integer position;
    private SuperPlayerView mSuperPlayerView;
    private int commentPageIndex;
    private SoftKeyBoardListener softKeyBoardListener;
    private boolean isScroll = true;
    private int positionClick = 0;
    private Animation showAction;
    private CommitAdapter commitAdapter;
    /**
     * Backing list handed to CommitAdapter; addComment edits it in place and then notifies the
     * adapter.
     */
    private List<VideoCommentBean.DataBean.VideoCommentListBean> CommentsListdata = new ArrayList<>();
    /**
     * False until toPlayVideo runs, so the layout manager's first onInitComplete does not autoplay
     * before a video has been picked.
     */
    private static boolean ready = false;
    private List<HomeItemBean> loadHomeItemBean;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void setNavigation() {
        getNavigationBar().setAppWidgeTitle("视频讲解");
        getNavigationBar().setVisibility(View.GONE);
    }

    /**
     * Holds the current item from the last LiveCurrentItemEvent; initTabs resets it to 0 whenever
     * the tabs are rebuilt.
     */
    private int pagerItem = 0;

    /**
     * With sticky delivery, the most recent event posted before this fragment registered is
     * delivered as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setViewPagerItem(LiveCurrentItemEvent view) {
        pagerItem = view.getCurrentItem();
    }

    /**
     * Set by toPlayVideo; playVideo increments it before each next-page request, so it always
     * names the last page requested.
     */
    private static Integer pageIndex;
    private static Integer list_type;
    /**
     * Set in initEventAndData so the static toPlayVideo can reach this fragment's views; while it
     * is null, toPlayVideo only sets ready.
     */
    public static VideoFragment mVideoFragment;

    public static class ScrollToTopEvent {
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_live_manage;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Reset here so that a rebuilt view waits for a fresh toPlayVideo call before playing.
        ready = false;
        mVideoFragment = this;
        mPresenter.navigationPic(1);
        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollToTopEvent());
            }
        });

        mLayoutManager = new PagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        adapter = new VideoAdapter(mContext, playItems);
        // The page presenter gets the same adapter, so lists it loads and this player share one
        // adapter instance.
        videoPagePresenter.playadapter = adapter;
        vpPlay.setAdapter(adapter);
        vpPlay.setLayoutManager(mLayoutManager);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // Plays the first laid-out item only after toPlayVideo has set ready.
                if (ready) playVideo(view, false);
            }

            @Override
            public void onPageSelected(int position, boolean isNext, View view) {
                positionClick = position;
                playVideo(view, isNext);
            }

            // Stops the player in the item leaving the screen so that only the selected page keeps
            // playing.
            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                ((SuperPlayerView) itemView.findViewById(R.id.superPlayerView)).resetPlayer();
            }
        });

        adapter.setOnItemClickListerer(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String name, View itemView, View playView, View tvRecommend) {
                // Only the names "back", "commit" and "heart" do anything; "back" hides the player
                // and resets the last started player, and "commit" passes the item position as the
                // comment id.
                if (name.equals("back")) {
                    vpPlay.setVisibility(View.INVISIBLE);
                    mSuperPlayerView.resetPlayer();
                } else if (name.equals("commit")) {
                    showCommitDialog(position);
                } else if (name.equals("heart")) {
                    videoPagePresenter.toHeart(mContext, position);
                }
            }
        });
    }

    /**
     * Builds items.size() + 1 pages; with 3 categories, TITLES gets 4 entries: index 0 is the
     * recommended page made with newInstance(0, 1), and index i + 1 is made with newInstance(i +
     * 1, the category's "id").
     */
    @Override
    public void initTabs(JSONArray items) {

        //标题
        TITLES = new String[items.size() + 1];
        TITLES[0] = "推荐";
        SparseArray<Fragment> fragments = new SparseArray<>();
        fragments.put(0, VideoPageFragment.newInstance(0, 1));
        for (int i = 0; i < items.size(); i++) {
            TITLES[i + 1] = ((JSONObject) items.get(i)).getString("name");
            fragments.put(i + 1, VideoPageFragment.newInstance(i + 1, ((JSONObject) items.get(i)).getInteger("id")));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, which
        // is what sets VideoPageFragment's isResume flag.
        vpRecord.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Uses TITLES.length, so the page count always matches the number of fragments put
                // in the sparse array.
                return TITLES.length;

            }
        });
        pagerItem = 0;
        mTabLayout.setTabMode(1);
        mTabLayout.setTitles(TITLES, vpRecord, R.layout.widgit_tab_item_layout);
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    /**
     * When no adapter exists yet, the items are only appended, and the adapter created later over
     * the same list shows them. Otherwise the list is cleared, the adapter is notified while it is
     * empty, and then the list is refilled and notified again.
     */
    public void setVpPlayAdapter(List<HomeItemBean> items) {
        if (adapter == null) {
            for (HomeItemBean homeItem : items) {
                playItems.add(homeItem);
            }
        } else {
            playItems.clear();
            adapter.notifyDataSetChanged();

            for (HomeItemBean homeItem : items) {
                playItems.add(homeItem);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public static void toPlayVideo(List<HomeItemBean> items, int id, int index, int positonClick) {
        // Set before the null check, so it stays true even when no fragment view exists yet.
        ready = true;
        if (mVideoFragment != null) {
            final RecyclerView vpPlay = mVideoFragment.vpPlay;
            vpPlay.setVisibility(View.VISIBLE);
            // The player starts one full height below its place and fully transparent; if it has
            // not been laid out, getHeight() is 0 and only the fade shows.
            mVideoFragment.vpPlay.setTranslationY(vpPlay.getHeight());
            mVideoFragment.vpPlay.setAlpha(0f);

            ValueAnimator alphaEnter = ObjectAnimator.ofFloat(vpPlay, "alpha", 0, 1f);
            alphaEnter.setDuration(600);
            alphaEnter.setInterpolator(new AccelerateInterpolator());

            ValueAnimator translationYEnter = ObjectAnimator.ofFloat(vpPlay, "translationY", vpPlay.getHeight(), 0);
            translationYEnter.setDuration(600);
            translationYEnter.setInterpolator(new DecelerateInterpolator());

            AnimatorSet enterSet = new AnimatorSet();
            // The fade and the slide run together for the same 600 ms, one accelerating and one
            // decelerating.
            enterSet.play(alphaEnter).with(translationYEnter);
            enterSet.start();

            pageIndex = index;
            list_type = id;
            // The list is replaced before scrolling, so positonClick indexes into the new items.
            mVideoFragment.setVpPlayAdapter(items);
            mVideoFragment.vpPlay.scrollToPosition(positonClick);
        }
    }

    private void playVideo(View itemView, boolean isNext) {
        if (itemView != null) {
            // Kept in a field so that "back" and onPause can reset whichever player was started
            // last.
            mSuperPlayerView = itemView.findViewById(R.id.superPlayerView);
            mSuperPlayerView.play();
            if (isNext) {
                // For example, if pageIndex is 2 on a forward swipe, page 3 of list_type is
                // requested.
                pageIndex++;
                mPresenter.getVideoListForDy(mContext, list_type, pageIndex);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //滑动到指定位置
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // Compares the target with the first and last attached children; only a target inside that
        // range scrolls by a fixed distance instead of by position.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后，最后一个可见项之前
            int top = GetScreenWinth.getHeight(getActivity()) - Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
            // The distance is the screen height minus the status bar height, for example 2340 - 80
            // = 2260 px.
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void addComment(List<VideoCommentBean.DataBean.VideoCommentListBean> commentBean, int coint, boolean isMore) {
        // The title always shows the total count coint, whatever the size of this batch.
        maxSizeTitle.setText("全部评论(" + String.valueOf(coint) + ")");
        // A first load replaces the list and a "more" load appends; a null or empty batch adds
        // nothing but still updates the title and notifies.
        if (!isMore) {
            CommentsListdata.clear();
        }
        if (commentBean != null && commentBean.size() > 0) {
            CommentsListdata.addAll(commentBean);
        }
        commitAdapter.notifyDataSetChanged();
    }

    public void showCommitDialog(int id) {
        // Requests the comments for this id with commentPageIndex, which this class leaves at its
        // default of 0.
        mPresenter.getVideoComments(id, commentPageIndex);

        // The comment adapter and its layout manager are created on the first open only; later
        // opens just refresh it.
        if (commitAdapter == null) {
            commitAdapter = new CommitAdapter(mContext, CommentsListdata);
            vpPlayCommit.setLayoutManager(new LinearLayoutManager(mContext));
            vpPlayCommit.setAdapter(commitAdapter);
        } else {
            commitAdapter.notifyDataSetChanged();
        }
        showAction = AnimationUtils.loadAnimation(mContext, R.anim.actionsheet_dialog_in);
        rl_dialog.startAnimation(showAction);
        rl_dialog.setVisibility(View.VISIBLE);
        isScroll = false;

        // The listeners are set again on every open so that the send handler captures the current
        // id.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dialog.setVisibility(View.GONE);
                isScroll = true;
            }
        });

        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dialog.setVisibility(View.GONE);
                isScroll = true;
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast below is shown right after this call returns, not from a result
                // callback.
                mPresenter.addCommentForVideo(id, tv_comment_context.getText().toString());
                tv_comment_context.setText("");
                tv_comment_context.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(tv_comment_context.getWindowToken(), 0);
                Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the player, resets the last started player and closes the comment panel; the null
        // checks cover pausing before any video has played or after the views are unbound.
        vpPlay.setVisibility(View.INVISIBLE);
        if (mSuperPlayerView != null) mSuperPlayerView.resetPlayer();
        if (rl_dialog != null) rl_dialog.setVisibility(View.GONE);
    }
}
