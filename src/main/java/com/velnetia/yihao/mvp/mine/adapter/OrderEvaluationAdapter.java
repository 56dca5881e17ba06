/*
 * Binds one evaluation row per item: the reviewer's name, avatar and time, the evaluation text and
 * view count, and the product's title, price and picture. It also builds a picture block whose
 * layout depends on how many evaluation pictures there are. Recycled rows are reused, so the
 * picture container is emptied on every bind and refilled from inflated sub-layouts. Tapping the
 * product area opens the product detail screen. Tapping any picture passes the full picture list
 * and the tapped index to imgWatcher, which posts them on the default EventBus.
 */
package com.velnetia.yihao.mvp.mine.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnetia.yihao.R;
import com.velnetia.yihao.event.EvaImgMyEvaluateDetailsEvent;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.model.mine.MyEvaluateListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluationAdapter extends BaseQuickAdapter<MyEvaluateListBean.DataBean.EvaluateListBean, BaseViewHolder> {

    public OrderEvaluationAdapter() {
        super(R.layout.adapter_order_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluateListBean.DataBean.EvaluateListBean item) {
        // Registers iv_more as a child view, so its taps go to the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_more);
        helper.getView(R.id.ll_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the goods id as a string, together with the constant 4, to
                // ProduceDetailActivity.open.
                ProduceDetailActivity.open(mContext, item.getGoods_id() + "", 4);
            }
        });
        LinearLayout imgLayout = helper.getView(R.id.rl_img);
        // A recycled row still holds the pictures of the item it showed before, so they must be
        // removed before this item's pictures are added, or they would pile up.
        imgLayout.removeAllViews();                                 // 重置图片布局

        // setGone takes a visibility flag, so tv_eva_state is shown only when overall_evaluate
        // equals 3 and is gone otherwise.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getEvaluate_content())                   // 评价内容
                .setText(R.id.tv_browse_num, "浏览" + item.getWatch_num())               // 浏览次数
                .setText(R.id.tv_title, item.getGoods_name())                           // 商品名称
                .setText(R.id.tv_price, "￥" + item.getSub_prices())                    // 商品价格
                .setGone(R.id.tv_eva_state, item.getOverall_evaluate() == 3);    // 评价状态
        Glide.with(mContext).load(item.getHead_pic()).placeholder(R.drawable.circular_dcdcdc).into((CircleImageView) helper.getView(R.id.iv_var));
        Glide.with(mContext).load(item.getGoods_pic()).placeholder(R.color._DCDCDC).into((ImageView) helper.getView(R.id.iv_goods));


        // 此时有三种布局要考虑
        int imgSize = item.getEvaluate_pic().size();
        // There are three layouts. One or two pictures sit side by side in one row, and exactly
        // six fill two rows of three. Any other count shows the first three with a "+N" counter.
        // With zero pictures the container is hidden.
        if (imgSize > 0) {
            imgLayout.setVisibility(View.VISIBLE);
            if (imgSize <= 2) {                                  // 当图片数量不超过两张时
                View imgView = LayoutInflater.from(mContext).inflate(R.layout.item_size_under_2, imgLayout, false);
                LinearLayout ll = imgView.findViewById(R.id.ll);                    // 父布局
                for (int i = 0; i < imgSize; i++) {
                    // 一张图片所在的容器
                    final int finalI = i;
                    // Each cell is inflated against ll with attachToRoot false, so it gets ll's
                    // layout params, and is then added explicitly.
                    View item0 = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_img, ll, false);
                    Glide.with(mContext).load(item.getEvaluate_pic().get(i)).placeholder(R.color._DCDCDC).into((ImageView) item0.findViewById(R.id.image));
                    item0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            List<String> pics = item.getEvaluate_pic();
                            // finalI is captured on each pass of the loop, so every cell reports
                            // its own index; for example, the second of two pictures reports 1.
                            imgWatcher(pics, finalI);
                        }
                    });
                    ll.addView(item0);
                }
                imgLayout.addView(imgView);
            } else if (imgSize == 6) {        // 两行三列
                List<List<String>> imgLists = new ArrayList<>();
                // The subList views split the six pictures into indices 0-2 and 3-5, one list per
                // row.
                imgLists.add(item.getEvaluate_pic().subList(0, 3));
                imgLists.add(item.getEvaluate_pic().subList(3, 6));
                for (int i = 0; i < imgLists.size(); i++) {
                    // 一行线性布局
                    LinearLayout imgItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1, imgLayout, false);
                    // Removes any children the row layout was inflated with, so the row holds only
                    // the generated cells.
                    imgItem.removeAllViews();
                    List<String> data = imgLists.get(i);
                    for (int j = 0; j < data.size(); j++) {
                        View tmp = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_style_1_item, imgItem, false);
                        Glide.with(mContext).load(data.get(j)).placeholder(R.color._DCDCDC).into((ImageView) tmp.findViewById(R.id.iv_item));
                        // 图片在全部图片中的位置，每行三张
                        final int finalI = i * 3 + j;
                        // The reported index is i*3+j; for example, row 1, column 2 gives 5, the
                        // sixth picture.
                        tmp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> pics = item.getEvaluate_pic();
                                imgWatcher(pics, finalI);
                            }
                        });
                        imgItem.addView(tmp);           // 添加到线性布局中
                    }
                    imgLayout.addView(imgItem);         // 把线性布局添加到图片封装父布局中
                }
            } else {
                // Covers counts of 3, 4, 5 and 7 or more. Only the first three pictures are
                // loaded, but each tap passes the whole list, so the receiver can still reach the
                // rest.
                View imgView = LayoutInflater.from(mContext).inflate(R.layout.item_size_other, imgLayout, false);
                Glide.with(mContext).load(item.getEvaluate_pic().get(0)).placeholder(R.color._DCDCDC).into((ImageView) imgView.findViewById(R.id.iv_1));
                Glide.with(mContext).load(item.getEvaluate_pic().get(1)).placeholder(R.color._DCDCDC).into((ImageView) imgView.findViewById(R.id.iv_2));
                Glide.with(mContext).load(item.getEvaluate_pic().get(2)).placeholder(R.color._DCDCDC).into((ImageView) imgView.findViewById(R.id.iv_3));
                imgView.findViewById(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> pics = item.getEvaluate_pic();
                        imgWatcher(pics, 0);
                    }
                });
                imgView.findViewById(R.id.iv_2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> pics = item.getEvaluate_pic();
                        imgWatcher(pics, 1);
                    }
                });
                imgView.findViewById(R.id.iv_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> pics = item.getEvaluate_pic();
                        imgWatcher(pics, 2);
                    }
                });
                TextView tv_num = imgView.findViewById(R.id.tv_num);
                // With exactly three pictures the counter is INVISIBLE and keeps its space. Above
                // three it shows the remainder; for example, 8 pictures give "+5".
                if (item.getEvaluate_pic().size() == 3) {
                    tv_num.setVisibility(View.INVISIBLE);
                } else if (item.getEvaluate_pic().size() > 3) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(String.format("+%d", item.getEvaluate_pic().size() - 3));
                }
                imgLayout.addView(imgView);
            }
        } else {
            imgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts each picture string with Uri.parse in order, so pos still points at the tapped
     * picture. It then posts the list and that index as an EvaImgMyEvaluateDetailsEvent on the
     * default EventBus.
     */
    private void imgWatcher(List<String> pics, int pos) {

        List<Uri> paths = new ArrayList<>();
        for (String str : pics) {
            paths.add(Uri.parse(str));
        }
        EventBus.getDefault().post(new EvaImgMyEvaluateDetailsEvent(paths, pos));
    }
}
