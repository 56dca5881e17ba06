/*
 * Shows the user's shipping addresses in a pull-to-refresh list, where each can be edited, deleted
 * or marked as default; opened with type 1, it also works as a picker. The presenter loads the
 * list into setAddressMessages, which switches between the empty view and the list and keeps a
 * copy in addressData. A chosen address is posted as a SelectAddressEvent on EventBus. In picker
 * mode that is the tapped row; otherwise, on finish, it is the first address marked default, and
 * the sended flag prevents a second post. An EditAddressEvent triggers a reload.
 */
package com.velnetia.yihao.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.event.EditAddressEvent;
import com.velnetia.yihao.event.SelectAddressEvent;
import com.velnetia.yihao.mvp.mine.adapter.AddressAdapter;
import com.velnetia.yihao.mvp.mine.contract.AddressManagerContract;
import com.velnetia.yihao.mvp.mine.presenter.AddressManagerPresenter;
import com.velnetia.yihao.mvp.model.mine.AddressListBean;
import com.velnetia.yihao.widgit.WidgetButton;
import com.velnetia.yihao.widgit.fragmentDialog.CommonTwoBtnDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取所有的地址
 * 删除地址
 */
public class AddressManagerActivity extends BaseActivity<AddressManagerPresenter>
        implements AddressManagerContract.View {
    /**
     * Assigned by AddressManagerActivity_ViewBinding from the layout and set back to null by its
     * unbind, so these views must not be used after that.
     */
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private AddressAdapter adapter;
    /**
     * Mode taken from the "type" extra: 1 turns a row tap into a selection that closes the screen,
     * while any other value, 0 if the extra is absent, installs no row tap handler.
     */
    private int type;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Last list given to setAddressMessages, null until the first load arrives; finish scans it
     * for the default address.
     */
    List<AddressListBean.DataBean> addressData;
    /**
     * Stays 0 until a row is tapped in picker mode, then becomes 1, which tells finish not to post
     * the default address as well.
     */
    private int sended;

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigation() {
        setNavigationBack("收货地址");
        WidgetButton widgetButton = new WidgetButton(mContext);
        widgetButton.setWidgeButtonName("添加");
        widgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAddAddress("");
            }
        });
        getNavigationBar().setRightMenu(widgetButton);
    }

    /**
     * An empty id opens the form for a new address; the edit button passes the row's address_id as
     * a string.
     */
    private void toAddAddress(String address_id) {
        AddAddressActivity.open(mContext, address_id);
    }

    /**
     * Delivered on the main thread; any EditAddressEvent causes a full reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EditAddressEvent(EditAddressEvent selectAddressEvent) {
        reRefreshList();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        mPresenter.getAddressLists();

        // Pull-down refetches the whole list; load-more fetches nothing and only closes its
        // indicator at once.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getAddressLists();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new AddressAdapter();
        mRl.setLayoutManager(layoutManager);
        mRl.setAdapter(adapter);

        if (1 == this.type) {
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AddressListBean.DataBean item = (AddressListBean.DataBean) adapter1.getItem(position);

                EventBus.getDefault().post(new SelectAddressEvent(item));
                // Set before finish because the finish override checks it; left at 0, the default
                // address would be posted after the tapped one.
                sended = 1;
                finish();

            });
        }

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListBean.DataBean item = (AddressListBean.DataBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cb_default:
                    // Flips the box's selected state, not its checked state, and sends 1 for
                    // default or 0 otherwise: an unselected box becomes selected and
                    // editUserAddress gets 1.
                    CheckBox checkBox = view.findViewById(R.id.cb_default);
                    checkBox.setSelected(!checkBox.isSelected());
                    mPresenter.editUserAddress(item, checkBox.isSelected() ? 1 : 0);
                    break;
                case R.id.btn_edit:
                    toAddAddress(String.valueOf(item.getAddress_id()));
                    break;
                case R.id.btn_delete:
                    final CommonTwoBtnDialog deleteDialog = new CommonTwoBtnDialog();
                    deleteDialog.setDialogBean(new BaseDialogBean(1, "是否删除收货地址？"));
                    deleteDialog.show(getSupportFragmentManager(), "commonTwoBtn");
                    // Runs the show transaction immediately rather than later on the main loop, so
                    // the dialog is attached before its click listener is set.
                    getSupportFragmentManager().executePendingTransactions();
                    deleteDialog.setClickListener(() -> {
                        // On confirm, the id goes to the presenter as a string, then the dialog is
                        // closed.
                        mPresenter.deleteUserAddress(item.getAddress_id() + "");
                        deleteDialog.dismissParent();
                    });
                    break;
            }
        });
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        toAddAddress("");

    }

    @Override
    public void setAddressMessages(List<AddressListBean.DataBean> addressData, boolean isEmpty) {
        mRefresh.finishRefresh();
        if (isEmpty) {
            // Visibility only changes from GONE or VISIBLE: if ll_empty were INVISIBLE, neither
            // branch would touch it.
            if (View.GONE == mLlEmpty.getVisibility()) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRl.setVisibility(View.GONE);
            }
        } else {
            if (View.VISIBLE == mLlEmpty.getVisibility()) {
                mLlEmpty.setVisibility(View.GONE);
                mRl.setVisibility(View.VISIBLE);
            }
        }
        this.addressData = addressData;
        adapter.setNewData(addressData);
    }

    @Override
    public void reRefreshList() {
        mPresenter.getAddressLists();
    }

    @Override
    public void finish() {

        if (sended == 0) {
            if (addressData != null) {
                for (AddressListBean.DataBean address : addressData) {
                    if (address.getIs_default() == 1) {
                        EventBus.getDefault().post(new SelectAddressEvent(address));
                        break;
                    }
                }
            }
        }
        super.finish();
    }
}
