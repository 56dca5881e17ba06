/*
 * Shows the signed-in user's profile page: nickname, level badge, coupon, cart and follow counts,
 * a fixed row of order-status shortcuts and a four-column grid of service shortcuts. Startup
 * builds both lists and asks MinePresenter for user info and two picture lists, and the presenter
 * answers through the MineContract.View callbacks at the bottom of the class. The isAnchor flag
 * and the mineItems list are shared between getUserInfoSuccess and setIcons, and either may run
 * first. Whichever runs last decides whether item 23 appears in the grid. Bus events for order,
 * live or phone changes re-issue the matching presenter requests.
 */
package com.velnetia.yihao.mvp.mine.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseFragment;
import com.velnetia.yihao.event.ChangeLiveInfoEvent;
import com.velnetia.yihao.event.ChangeOrderListEvent;
import com.velnetia.yihao.event.EditPhoneEvent;
import com.velnetia.yihao.event.GoFramePageEvent;
import com.velnetia.yihao.mvp.home.activity.BuycarActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryActivity;
import com.velnetia.yihao.mvp.live.activity.LiveHomeActivity;
import com.velnetia.yihao.mvp.message.activity.MessageActivity;
import com.velnetia.yihao.mvp.mine.activity.AboutUsActivity;
import com.velnetia.yihao.mvp.mine.activity.AddressManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.AfterSaleListActivity;
import com.velnetia.yihao.mvp.mine.activity.EditProfileActivity;
import com.velnetia.yihao.mvp.mine.activity.MemberCenterActivity;
import com.velnetia.yihao.mvp.mine.activity.MyCouponsActivity;
import com.velnetia.yihao.mvp.mine.activity.MyEvaluationActivity;
import com.velnetia.yihao.mvp.mine.activity.MyFocusActivity;
import com.velnetia.yihao.mvp.mine.activity.OrderManagerActivity;
import com.velnetia.yihao.mvp.mine.activity.SettingActivity;
import com.velnetia.yihao.mvp.mine.adapter.MineServesAdapter;
import com.velnetia.yihao.mvp.mine.adapter.OrderIconAdapter;
import com.velnetia.yihao.mvp.mine.contract.MineContract;
import com.velnetia.yihao.mvp.mine.presenter.MinePresenter;
import com.velnetia.yihao.mvp.model.home.NavigationPicBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.mvp.model.testmodel.MineServesBean;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.mine_var)
    CircleImageView mMineVar;
    @BindView(R.id.mine_nickname)
    TextView mMineNickname;
    @BindView(R.id.mine_lv_img)
    ImageView mMineLvImg;
    @BindView(R.id.mine_lv)
    TextView mMineLv;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(R.id.tv_car_count)
    TextView tv_car_count;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;
    @BindView(R.id.mine_identify)
    LinearLayout mMineIdentify;
    @BindView(R.id.mine_coupon)
    LinearLayout mMineCoupon;
    @BindView(R.id.mine_shopping_cart)
    LinearLayout mMineShoppingCart;
    @BindView(R.id.mine_attention)
    LinearLayout mMineAttention;
    @BindView(R.id.rv_order_icons)
    RecyclerView rv_order_icons;
    @BindView(R.id.mine_serves)
    RecyclerView mMineServes;

    /**
     * Holds every service entry from the last setIcons call, including item 23, so
     * getUserInfoSuccess can rebuild the grid from it when the anchor status is known or changes.
     */
    private List<MineServesBean> mineItems = new ArrayList<>();
    /**
     * Five local drawables matched by position to the five default order entries from
     * getDefaultImage, so this array must never be longer than that list.
     */
    private int[] orderImgs = {R.drawable.ic_order_pay, R.drawable.ic_order_tosend,
            R.drawable.ic_order_receiving, R.drawable.ic_order_evaluated, R.drawable.ic_order_sale};
    private OrderIconAdapter orderIconAdapter;
    /**
     * Indexed by the entry's position in the list passed to setIcons, so that list may hold at
     * most eight entries before servesImgs[i] goes out of range.
     */
    private int[] servesImgs = {R.drawable.jianding_icon, R.drawable.find_icon, R.drawable.discuss_icon, R.drawable.adress_icon,
            R.drawable.level_icon, R.drawable.kefu_icon, R.drawable.about_icon, R.drawable.kaibo_icon};
    private String[] servesNames = {"我的鉴定", "证书查询", "我的评论", "收货地址", "我的等级", "客服中心", "关于我们", "我要开播"};
    private MineServesAdapter adapter;
    /**
     * Set from each user info response and passed to LiveHomeActivity; it stays 0 until the first
     * getUserInfoSuccess.
     */
    private int userId = 0;

    /**
     * True only when the last user info had is_anchor equal to 1; until then the grid hides item
     * 23 and the live entry shows a toast.
     */
    private boolean isAnchor = false;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId(ViewGroup container) {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isUseLazyLoading() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        // The cast requires the fragment's context to be an Activity.
        ScreenUtils.setTextColorStatusBar((Activity) mContext, true);
    }

    @Override
    protected void initEventAndData() {
        // Both adapters are created here, and setOrderIcons, setIcons and getUserInfoSuccess each
        // call into one of them. The order row shows the local defaults until a server list
        // replaces them.
        initOrderKind();
        mPresenter.getUserInfo();
        mPresenter.navigationPic(3);
        mPresenter.navigationPic(4);
        initMineServes();
    }

    /**
     * 订单列表变化的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeOrderListEvent(ChangeOrderListEvent event) {
        // Repeats only the navigationPic(3) request from startup, not the user info or the
        // navigationPic(4) request.
        mPresenter.navigationPic(3);
    }

    /**
     * 开播开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeLiveInfoEvent(ChangeLiveInfoEvent event) {
        // Reloads user info so getUserInfoSuccess can recompute isAnchor and rebuild the service
        // grid.
        mPresenter.getUserInfo();
    }

    /**
     * 修改手机号码成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditPhoneEvent(EditPhoneEvent event) {
        // Reloads user info so the header and cached user data pick up the change.
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.mine_attention, R.id.mine_identify, R.id.mine_setting, R.id.mine_check_all_order,
            R.id.mine_var, R.id.mine_coupon, R.id.mine_shopping_cart, R.id.member_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_attention:
                MyFocusActivity.open(mContext);
                break;
            case R.id.mine_identify:
                // This entry opens no screen itself; it posts GoFramePageEvent(6) on the default
                // bus for a subscriber to act on.
                EventBus.getDefault().post(new GoFramePageEvent(6));
                break;
            case R.id.mine_setting:
                SettingActivity.open(mContext);
                break;
            case R.id.mine_check_all_order:
                // Passes 0 here, while the order icons pass their base_pics_id of 1 to 4.
                OrderManagerActivity.open(mContext, 0);
                break;
            case R.id.mine_var:
                EditProfileActivity.open(mContext);
                break;
            case R.id.mine_coupon:
                MyCouponsActivity.open(mContext);
                break;
            case R.id.mine_shopping_cart:
                BuycarActivity.open(mContext);
                break;
            case R.id.member_center:
                MemberCenterActivity.open(mContext);
                break;
        }
    }

    /**
     * 初始化订单类型图标
     */
    private void initOrderKind() {
        // Holds five entries with base_pics_id 1, 2, 3, 4, 0 and empty pictures; the loop below
        // gives each one a local drawable by position.
        List<NavigationPicBean.DataBean> list = getDefaultImage();
        for (int i = 0; i < orderImgs.length; i++) {
            // list.get(i) needs the default list to be at least as long as orderImgs; both have
            // five entries.
            list.get(i).setPicture(orderImgs[i]);
        }
        // Turning off scrolling in both directions keeps the row fixed, while taps still reach the
        // item click listener.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_order_icons.setLayoutManager(manager);
        orderIconAdapter = new OrderIconAdapter();
        rv_order_icons.setAdapter(orderIconAdapter);

        orderIconAdapter.setOnItemClickListener((adapter, view, i) -> {
            NavigationPicBean.DataBean dataBean = (NavigationPicBean.DataBean) adapter.getItem(i);
            // Id 0 marks the after-sale entry, which is the fifth default icon. Any other id is
            // passed on, so tapping the second default icon (id 2) calls
            // OrderManagerActivity.open(mContext, 2).
            if (dataBean.getBase_pics_id() == 0) {
                AfterSaleListActivity.open(mContext);
            } else {
                OrderManagerActivity.open(mContext, dataBean.getBase_pics_id());
            }
        });

        // Data is set after the listener, and setOrderIcons later replaces this list with the
        // server one.
        orderIconAdapter.setNewData(list);
    }


    private List<NavigationPicBean.DataBean> getDefaultImage(){
        String js = "{\"status\":200,\"msg\":\"请求成功\",\"data\":[{\"base_pics_id\":1,\"pic_name\":\"待支付\",\"picture\":\"\",\"pic_type\":0},{\"base_pics_id\":2,\"pic_name\":\"待发货\",\"picture\":\"\",\"pic_type\":0},{\"base_pics_id\":3,\"pic_name\":\"待收货\",\"picture\":\"\",\"pic_type\":0},{\"base_pics_id\":4,\"pic_name\":\"待评价\",\"picture\":\"\",\"pic_type\":0},{\"base_pics_id\":0,\"pic_name\":\"售后\",\"picture\":\"\",\"pic_type\":0}]}";
        Gson gson = new Gson();

        // The status and msg fields of the parsed object are ignored; only its data list is
        // returned.
        return gson.fromJson(js,NavigationPicBean.class).getData();
    }


    /**
     * 初始化底部服务recyclerview
     */
    private void initMineServes() {
        adapter = new MineServesAdapter();
        // Four columns, so the eight possible service entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mMineServes.setLayoutManager(manager);
        mMineServes.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads from the adapter's current data, which may be the filtered list, so i is
                // the shown position and not an index into mineItems.
                MineServesBean data = (MineServesBean) adapter.getData().get(i);
                // Dispatches on the base_pics_id that setIcons copied into each MineServesBean;
                // ids outside 16 to 23 do nothing on tap.
                switch (data.getItemId()) {
                    case 16://消息
                        MessageActivity.open(mContext, 2);
                        break;
                    case 17://证书查询
                        CertificateQueryActivity.open(mContext);
                        break;
                    case 18://我的评论
                        MyEvaluationActivity.open(mContext);
                        break;
                    case 19://收货地址
                        AddressManagerActivity.open(mContext, 0);
                        break;
                    case 20://我的等级
                        MemberCenterActivity.open(mContext);
                        break;
                    case 21://客服中心
                        // Customer service opens no screen here and only asks the presenter.
                        mPresenter.getOneService();
                        break;
                    case 22://关于我们
                        AboutUsActivity.open(mContext);
                        break;
                    case 23://我要开播
                        // Checks isAnchor at tap time and returns before LiveHomeActivity is
                        // opened.
                        if (!isAnchor) {
                            ToastUitl.showLong("您还不是主播用户");
                            return;
                        }
                        LiveHomeActivity.open(mContext, userId);
                        break;
                }
            }
        });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean data) {
        mMineNickname.setText(data.getNickname());
        mMineLv.setText("Lv." + data.getLevel());
        // The level number picks the badge drawable through getLevelImage, so an unknown level
        // still shows the level-one badge.
        Glide.with(getContext()).load(getLevelImage(data.getLevel())).into(mMineLvImg);
        // The counts are joined with "" so TextView gets a String, because setText with an int is
        // read as a string resource id.
        tv_coupon_count.setText(data.getCoupons_num() + "");
        tv_car_count.setText(data.getCart_num() + "");
        tv_follow_count.setText(data.getAttention_num() + "");
        // The avatar loads only for a non-empty URL, so an empty one keeps the current image; a
        // failed load shows ic_var.
        if (!TextUtils.isEmpty(data.getHead_pic())) {
            Glide.with(getContext()).load(data.getHead_pic()).apply(new RequestOptions().error(R.mipmap.ic_var)).into(mMineVar);
        }
        userId = data.getUser_id();
        // Anchor status is stored before the grid is rebuilt below, so this same call already
        // filters with the new value.
        isAnchor = (1 == data.getIs_anchor());
        DataUtils.updateUserInfoDatas(data);
        if (isAnchor) {
            // Anchors get all of mineItems, item 23 included.
            adapter.setNewData(mineItems);
        } else {
            List<MineServesBean> shownItems = new ArrayList<>();
            for (int i = 0; i < mineItems.size(); i++) {
                int itemId = mineItems.get(i).getItemId();
                // Leaves item 23 out of the grid while mineItems keeps it, so it can be shown
                // later if the user becomes an anchor.
                if (!isAnchor && 23 == itemId) {
                    continue;
                }
                shownItems.add(mineItems.get(i));
            }
            adapter.setNewData(shownItems);
        }
    }

    /**
     * Levels 2 to 9 each have their own drawable. Any other value, such as 1, 0, a negative number
     * or 10, falls through to ic_my_rank1.
     */
    private Drawable getLevelImage(int level) {
        switch (level) {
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
            default:
                return getContext().getResources().getDrawable(R.drawable.ic_my_rank1);
        }
    }

    @Override
    public void setOrderIcons(List<NavigationPicBean.DataBean> list) {
        // Replaces the default order entries completely; the click listener still reads
        // base_pics_id, so an entry with id 0 still leads to the after-sale list.
        orderIconAdapter.setNewData(list);
    }

    @Override
    public void setIcons(List<NavigationPicBean.DataBean> list) {
        // Cleared first so repeated responses do not stack up duplicate entries.
        mineItems.clear();
        List<MineServesBean> tempBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NavigationPicBean.DataBean dataBean = list.get(i);
            // Item 23 reaches the grid here only if isAnchor is already true, but mineItems always
            // keeps it. If this runs before user info, 23 is hidden at first; if is_anchor then
            // comes back as 1, getUserInfoSuccess rebuilds the grid from mineItems with all
            // entries.
            if (23 == dataBean.getBase_pics_id()) {
                if (isAnchor) {
                    tempBeans.add(new MineServesBean(dataBean.getBase_pics_id(), dataBean.getPicture(), servesImgs[i], dataBean.getPic_name(), 50.0, 50.0));
                }
            } else {
                tempBeans.add(new MineServesBean(dataBean.getBase_pics_id(), dataBean.getPicture(), servesImgs[i], dataBean.getPic_name(), 50.0, 50.0));
            }
            mineItems.add(new MineServesBean(dataBean.getBase_pics_id(), dataBean.getPicture(), servesImgs[i], dataBean.getPic_name(), 50.0, 50.0));
        }
        adapter.setNewData(tempBeans);
    }
}
