/*
 * Runs the product search screen and shows matching goods in a two-column grid. A search starts
 * from the search button, the keyboard's search or enter action, or a tapped history tag, and the
 * presenter then fetches goods page by page. The presenter owns the page index and answers through
 * getHomeSearchHistorySuccess and toSearchGoodsSuccess. keyword is the state that every refresh
 * and load-more reuses, and it changes only when a new search starts. Search history is requested
 * at startup and again whenever toRefreshSearchHistory is called.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnetia.yihao.R;
import com.velnetia.yihao.adapter.BuyingGoodsAdapter;
import com.velnetia.yihao.base.BaseActivity;
import com.velnetia.yihao.mvp.home.contract.ProductSearchContract;
import com.velnetia.yihao.mvp.home.presenter.ProductSearchPresenter;
import com.velnetia.yihao.mvp.model.home.HomeSearchHistoryBean;
import com.velnetia.yihao.mvp.model.home.SearchGoodsBean;
import com.velnetia.yihao.mvp.model.other.CreateOrderBean;
import com.velnetia.yihao.utils.IntentUtil;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.widgit.flowlayout.FlowLayout;
import com.velnetia.yihao.widgit.flowlayout.TagAdapter;
import com.velnetia.yihao.widgit.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchActivity extends BaseActivity<ProductSearchPresenter> implements ProductSearchContract.View {
    @BindView(R.id.message_search)
    EditText mSearch;
    @BindView(R.id.search_delete)
    ImageView mSearchDelete;
    @BindView(R.id.history_tag)
    TagFlowLayout mHistoryTag;
    @BindView(R.id.rl_history)
    RelativeLayout mRlHistory;
    @BindView(R.id.rl)
    RecyclerView mRl;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The last submitted search text. It is null until the first search, and refresh and load-more
     * send this value rather than whatever is in the box.
     */
    private String keyword;
    /**
     * Backing list for the history tags; a tag click reads it by position at click time.
     */
    private List<String> historyList = new ArrayList<>();
    private TagAdapter<String> tagAdapter;

    private BuyingGoodsAdapter buyingGoodsAdapter;

    public static void open(Context context) {
        IntentUtil.startActivity(context, ProductSearchActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        toRefreshSearchHistory();
        initSearchAction();
        initProductRl();
    }

    @OnClick({R.id.iv_search,R.id.search_delete,R.id.search_voice})
    public void onViewClicked(View view) {
        // Read before the switch, but keyword is only updated by the search button.
        // search_voice has no case and does nothing here.
        String text = mSearch.getText().toString().trim();
        switch (view.getId()){

            // Empty or blank input is ignored and keeps the previous keyword. Unlike the keyboard
            // path, this path neither clears the box nor touches the keyboard.
            case R.id.iv_search:
                if(TextUtils.isEmpty(text)) return;
                keyword = text;
                toSearch();
                break;
            // The delete icon clears the stored search history through the presenter, not the text
            // box.
            case R.id.search_delete:
                mPresenter.clearSearchHistory();
                break;
        }
    }

    private void initProductRl() {
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        buyingGoodsAdapter = new BuyingGoodsAdapter(1);
        mRl.setLayoutManager(manager);
        mRl.setAdapter(buyingGoodsAdapter);
        // Handles clicks inside a result card. The cart and buy actions both refuse items whose
        // store_count is 0, while the image, title and special label open the detail page.
        buyingGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchGoodsBean.DataBean.SearchGoodsListBean item = (SearchGoodsBean.DataBean.SearchGoodsListBean) adapter.getItem(position);
            switch (view.getId()){
                case R.id.iv_buycar:
                    // Only an exact 0 is rejected. The cart request always adds quantity 1, and
                    // the goods id is turned into a string by concatenation.
                    if(item.getStore_count() == 0){
                        ToastUitl.showLong("库存不足！");
                        return;
                    }
                    mPresenter.addCart(item.getLive_program_id(),""+item.getGoods_id(),1);

                    break;
                case R.id.btn_buy:
                    if(item.getStore_count() == 0){
                        ToastUitl.showLong("库存不足！");
                        return;
                    }
                    // Buy now skips the cart: a one-item order list with quantity 1 goes straight
                    // to the order confirmation screen.
                    ArrayList<CreateOrderBean> list = new ArrayList<>();
                    list.add(new CreateOrderBean(item.getGoods_id(),1,item.getLive_program_id()));
                    LogUtils.e("toGet list:"+list);
                    OrderConfirmActivity.open(mContext, 2, 1,7,list);
                    break;
                case R.id.tv_goods_special:
                case R.id.iv_goods_img:
                case R.id.tv_goods_title:
                    ProduceDetailActivity.open(mContext,""+item.getGoods_id(),7);
                    break;
            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setPageIndex reports whether the next page may be requested. When it refuses,
                // the footer is closed here because no result callback will come to close it. For
                // example, from page 3 this asks for page 4 with the same keyword.
                if (mPresenter.setPageIndex(mPresenter.getPageIndex() + 1)) {
                    mPresenter.toSearchGoods(keyword);
                } else {
                    mRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1 with the stored keyword, so a refresh before
                // any search sends null.
                mPresenter.setPageIndex(1);
                mPresenter.toSearchGoods(keyword);
            }
        });
    }

    private void toSearch() {
        // Resets to page 1 before searching, so a new keyword never continues an older page count.
        mPresenter.setPageIndex(1);
        mPresenter.toSearchGoods(keyword);
    }

    private void initSearchAction() {
        //监听软件盘回车事件
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME search action or a hardware Enter key. A key press delivers
                // ACTION_DOWN then ACTION_UP, and only the down event, or a null event from the
                // IME, searches. Both events are consumed, so the up event goes no further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchDatas();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void searchDatas() {
        //收起软键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it hidden. It runs even
        // when the text turns out to be empty.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        String text = mSearch.getText().toString().trim();
        if(TextUtils.isEmpty(text)) return;
        keyword = text;
        toSearch();
        // Clearing the box after searching leaves keyword as the only copy of the term for later
        // pages.
        mSearch.setText("");
    }

    @Override
    public void getHomeSearchHistorySuccess(List<HomeSearchHistoryBean.DataBean> data) {
        // A null list leaves no tags. The adapter is rebuilt on every call, so the tags reflect
        // the latest historyList.
        historyList.clear();
        if (data != null)
            for (int i = 0; i < data.size(); i++) {
                historyList.add(data.get(i).getSearch_name());
            }
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tag_search_text, parent, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(s);
                // Reads historyList by position when tapped. This changes keyword but does not
                // fill the text box.
                tvTag.setOnClickListener(v -> {
                    keyword = historyList.get(position);
                    toSearch();
                });
                return view;
            }
        };
        mHistoryTag.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void toSearchGoodsSuccess(List<SearchGoodsBean.DataBean.SearchGoodsListBean> data, boolean isRefresh) {
        // isRefresh picks which indicator to close: the refresh header or the load-more footer.
        if (isRefresh) mRefresh.finishRefresh();
        else mRefresh.finishLoadMore();
        initProductList(data);
    }

    private void initProductList(List<SearchGoodsBean.DataBean.SearchGoodsListBean> data) {
        // Every result list, first page or later, is passed to setNewData.
        buyingGoodsAdapter.setNewData(data);
    }

    @Override
    public void toRefreshSearchHistory() {
        mPresenter.getHomeSearchHistory();
    }

}
