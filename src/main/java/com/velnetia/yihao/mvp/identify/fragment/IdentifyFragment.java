/*
 * Drives the identification home tab. On its lazily loaded first setup it shows fixed service
 * labels and asks the presenter for banner, count, ticker, community and service data. The
 * IdentifyContract.View methods then fill the banner and service row, or hand out the lists and
 * refresh layout. After startTimer, a Handler scrolls the consult list every three seconds until
 * onDestroyView clears its queue. Taps on the entry tiles open related activities or go through
 * the presenter.
 */
package com.velnetia.yihao.mvp.identify.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyImgActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyReportActivity;
import com.velnetia.yihao.mvp.identify.adapter.ComplexViewMF;
import com.velnetia.yihao.mvp.identify.adapter.TextLimitScrollAdapter;
import com.velnetia.yihao.mvp.identify.contract.IdentifyContract;
import com.velnetia.yihao.mvp.identify.presenter.IdentifyPresenter;
import com.velnetia.yihao.mvp.model.home.AuthenticationBean;
import com.velnetia.yihao.mvp.model.home.BannerBean;
import com.velnetia.yihao.mvp.model.identify.AuthenReportListBean_01;
import com.velnetia.yihao.mvp.model.mine.AuthenImgBean;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.SizeUtils;
import com.velnetia.yihao.widgit.GlideImageLoaderCorner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IdentifyFragment extends BaseFragment<IdentifyPresenter> implements IdentifyContract.View {
    @BindView(R.id.identify_banner)
    Banner mIdentifyBanner;
    @BindView(R.id.home_serve)
    LinearLayout mHomeServe;
    @BindView(R.id.identify_coup)
    RelativeLayout mIdentifyCoup;
    @BindView(R.id.identify_image)
    RelativeLayout mIdentifyImage;
    @BindView(R.id.identify_certificate)
    RelativeLayout mIdentifyCertificate;
    @BindView(R.id.identify_report)
    RelativeLayout mIdentifyReport;
    @BindView(R.id.identify_consult)
    RecyclerView mIdentifyConsult;
    @BindView(R.id.nsl_scroll)
    NestedScrollView mNslScroll;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.identify_community)
    RecyclerView mIdentifyCommunity;
    @BindView(R.id.identify_search_online)
    RelativeLayout mIdentifySearchOnline;
    private ComplexViewMF complexViewMF;
    private TextLimitScrollAdapter limitScrollAdapter;
    /**
     * Stays false until initEventAndData has made all its setup calls. isInit() reports it.
     */
    private boolean isInit = false;
    /**
     * 在线鉴定的服务
     */
    private String[] servesList = new String[]{"全国鉴定", "一对一鉴定", "权威认证", "全网领先"};

    @Override
    protected void initInject() {
        // Injection assigns mPresenter, so it has to run before initEventAndData uses the
        // presenter.
        getFragmentComponent().inject(this);
    }

    /**
     * 懒加载
     */
    @Override
    protected boolean isUseLazyLoading() {
        // Returns true to the base class's lazy-loading switch.
        return true;
    }

    @Override
    protected void setNavigation() {
        getNavigationBar().setAppWidgeTitle("权威鉴定");
        getNavigationBar().setBgImageViewColor(getResources().getColor(R.color.black_touming));
        getNavigationBar().getTitleView().setTextColor(getResources().getColor(R.color.mainText2));
    }

    @Override
    protected void initEventAndData() {
        // The order matters. Fixed service labels are shown at once, and getAuthentication comes
        // last. Both initServes forms clear mHomeServe before adding rows, so whichever runs later
        // decides what the row shows.
        mPresenter.getBannerIamges();
        mPresenter.getAuthenNum();
        initServes();
        mPresenter.loadConsultTicker();
        mPresenter.loadCommunity();
        mPresenter.getAuthentication();
        getNavigationBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fling(0) replaces any running fling with a zero-velocity one. Without it,
                // leftover momentum could work against the smooth scroll back to the top.
                mNslScroll.fling(0);
                mNslScroll.smoothScrollTo(0, 0);
            }
        });
        isInit = true;
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public void startTimer(List<AuthenReportListBean_01.DataBean.ReportBean> list) {
        // Posts the first WHAT message with a 3000 ms delay. handleMessage reposts it on every
        // run, so one call keeps the ticker going until the queue is cleared.
        _handler.sendEmptyMessageDelayed(WHAT,3000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_identify;
    }


    @OnClick({R.id.identify_certificate, R.id.iv_more, R.id.limit3, R.id.identify_report, R.id.identify_coup, R.id.identify_image, R.id.identify_search_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.identify_coup:
                IdentifyCoupActivity.open(mContext);
                break;
            case R.id.identify_image:
                IdentifyImgActivity.open(mContext);
                break;
            case R.id.identify_certificate:
                CertificateQueryActivity.open(mContext);
                break;
            // These three ids fall through to the same getAuthenImg request. goToDetail is the
            // callback that opens the report screen.
            case R.id.iv_more:
            case R.id.limit3:
            case R.id.identify_report:
                mPresenter.getAuthenImg();
                break;
            case R.id.identify_search_online:
                mPresenter.IdentifyOnlin();
                break;
            default:
                break;
        }
    }

    private void initMarq() {
    }

    @Override
    public void getAuthenNumSuccess(String first, String second) {
    }

    @Override
    public void setBannerImages(List<BannerBean.DataBean> bannerList) {
        // Copies the image URLs in bannerList order, so banner position n matches
        // bannerList.get(n). An empty list gives the banner no images.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            list.add(bannerList.get(i).getImg());
        }
        mIdentifyBanner.setBannerStyle(1);
        mIdentifyBanner.setImageLoader(new GlideImageLoaderCorner());
        mIdentifyBanner.setImages(list);
        mIdentifyBanner.isAutoPlay(true);
        // Four seconds between automatic slides.
        mIdentifyBanner.setDelayTime(4000);
        mIdentifyBanner.setIndicatorGravity(6);
        // Each path is a String from the list above, so the cast holds. If Glide fails to load the
        // URL, it shows t_banner_1 instead.
        mIdentifyBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext).load((String) path).apply(new RequestOptions().error(R.drawable.t_banner_1)).into(imageView);
            }
        });
        mIdentifyBanner.setOnBannerListener((position) -> LogUtils.e("banner点击了--" + bannerList.get(position).getImg()));
        // Called after every setting so the banner starts with its images, loader and listener in
        // place.
        mIdentifyBanner.start();
    }

    @Override
    public void initServes() {
        // Clearing first means repeated calls replace the rows instead of adding duplicates.
        mHomeServe.removeAllViews();
        for (int i = 0; i < servesList.length; i++) {
            // Inflating against mHomeServe with attach false gives the row its parent's layout
            // params. addView below then attaches it once.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_02_serves, mHomeServe, false);
            TextView textView = view.findViewById(R.id.service_name);
            Drawable right = getResources().getDrawable(R.drawable.ic_right_s);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon gets a 13 dip
            // square. It goes in the left slot.
            right.setBounds(0, 0, SizeUtils.dip2px(mContext, 13), SizeUtils.dip2px(mContext, 13));
            textView.setCompoundDrawables(right, null, null, null);
            textView.setText(servesList[i]);
            mHomeServe.addView(view);
        }
    }

    /**
     * 在线鉴定的服务
     */
    @Override
    public void initServes(List<AuthenticationBean.DataBean> serves) {
        // Same row building as the fixed-label form, with labels from getInfo. An empty serves
        // list leaves the row empty.
        mHomeServe.removeAllViews();
        for (int i = 0; i < serves.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_02_serves, mHomeServe, false);
            TextView textView = view.findViewById(R.id.service_name);
            Drawable right = getResources().getDrawable(R.drawable.ic_right_s);
            right.setBounds(0, 0, SizeUtils.dip2px(mContext, 13), SizeUtils.dip2px(mContext, 13));
            textView.setCompoundDrawables(right, null, null, null);
            textView.setText(serves.get(i).getInfo());
            mHomeServe.addView(view);
        }
    }

    @Override
    public RecyclerView getConsultRv() {
        return mIdentifyConsult;
    }

    @Override
    public RecyclerView getCommunityRv() {
        return mIdentifyCommunity;
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return refreshLayout;
    }

    @Override
    public void onDestroyView() {
        if (_handler != null) {
            // Removing pending messages here stops handleMessage from scrolling mIdentifyConsult
            // after the view is torn down. removeCallbacksAndMessages(null) also drops anything
            // else posted to this handler.
            _handler.removeMessages(WHAT);
            _handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void goToDetail(AuthenImgBean authenImgBean) {
        // Passes the image value from the bean's data to the report screen.
        IdentifyReportActivity.open(mContext, authenImgBean.getData().getImg());
    }


    /**
     * The message code the ticker handler reacts to. Other codes go only to super.
     */
    private final int WHAT = 0X0A;
    /**
     * Holds the consult list's vertical offset as measured after the latest ticker step.
     */
    private int verticalScrollOffset = 0;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the fragment.
     */
    private Handler _handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (WHAT == msg.what) {
                // The next step is scheduled before scrolling, keeping one message in the queue
                // for each chain.
                _handler.sendEmptyMessageDelayed(WHAT, 3000);
                // RecyclerView moves its children rather than its own View scroll position.
                // getScrollX and getScrollY therefore normally stay 0, and each step scrolls down
                // by SizeUtils.dip2px(getContext(), 60) pixels.
                mIdentifyConsult.scrollBy(mIdentifyConsult.getScrollX(), mIdentifyConsult.getScrollY() + SizeUtils.dip2px(getContext(), 60));
                // Read after scrollBy, so it is the position this step reached.
                int newOffset = mIdentifyConsult.computeVerticalScrollOffset();
                if (verticalScrollOffset != newOffset) {
                    verticalScrollOffset = newOffset;
                }
            }
            super.handleMessage(msg);
        }
    };

}
