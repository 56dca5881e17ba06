/*
 * Lists the users of a live room from a fastjson JSONArray, each row showing nickname, avatar and
 * two toggles. The first toggle mirrors ip_limit_id and calls setBlackList on the host activity,
 * the second mirrors is_silent and calls setSilentList, each with the row's user id. The user id
 * travels in the toggle's view id, and the host Activity must be a MyLiveRoomActivity or a toggle
 * change fails with a ClassCastException.
 */
package com.velnetia.yihao.mvp.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;

public class UsersListAdapter extends RecyclerView.Adapter<UsersListAdapter.ViewHolder> implements View.OnClickListener {


    private Activity mContext;

    /**
     * The adapter's own array; the constructor copies entries in and addAll appends to it.
     */
    private JSONArray items = new JSONArray();

    /**
     * A null or empty array leaves the list empty.
     */
    public UsersListAdapter(JSONArray items, Activity mContext) {
        this.mContext = mContext;
        if (null != items && !items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemView(viewType), parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each element is expected to be a JSONObject carrying nickname, head_pic, ip_limit_id,
        // is_silent and user_id.
        JSONObject model = (JSONObject) this.items.get(position);
        // A recycled row still has the listeners and id of the user it showed before.
        holder.toggleButton.setOnCheckedChangeListener(null);
        // Without clearing, the setChecked calls below would fire the shared listeners with the
        // previous user's id still on the buttons, sending a blacklist or silence request for that
        // user.
        holder.toggleButton2.setOnCheckedChangeListener(null);
        holder.mUserName.setText(model.getString("nickname"));
        Glide.with(mContext)
                .load(model.getString("head_pic"))
                .apply(new RequestOptions())
                .into(holder.himg);
        Integer ipLimitId = model.getInteger("ip_limit_id");
        // Null or non-positive marks the user as not limited, e.g. 0 → off, 12 → on; is_silent
        // below follows the same rule.
        if(null == ipLimitId || ipLimitId <= 0){
            holder.toggleButton.setChecked(false);
        }else{
            holder.toggleButton.setChecked(true);
        }
        holder.toggleButton.setId(model.getInteger("user_id"));//为了检测这是哪个用户，先把id放上
        // Listeners go back on only after the state and id are set, so only user taps reach the
        // activity.
        holder.toggleButton.setOnCheckedChangeListener(mOnCheckedChangeListener);

        Integer isSilent = model.getInteger("is_silent");
        if(null == isSilent || isSilent <= 0){
            holder.toggleButton2.setChecked(false);
        }else{
            holder.toggleButton2.setChecked(true);
        }
        holder.toggleButton2.setId(model.getInteger("user_id"));//为了检测这是哪个用户，先把id放上
        holder.toggleButton2.setOnCheckedChangeListener(mOnCheckedChangeListener2);
    }

    @Override
    public int getItemCount() {
        return (null == this.items || this.items.isEmpty()) ? 0 : this.items.size();
    }


    /**
     * Appends without removing duplicates and rebinds every row.
     */
    public void addAll(JSONArray users) {
        this.items.addAll(users);
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }



    /**
     * Shared by every row's first toggle; the user id comes from the button's view id set in
     * onBindViewHolder, and the third argument is always empty.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();//得出是哪个出发了
            ((MyLiveRoomActivity)mContext).setBlackList(id,isChecked,"");
        }
    };
    /**
     * Same as above for the second toggle, sending the change to setSilentList.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener2 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();//得出是哪个出发了
            ((MyLiveRoomActivity)mContext).setSilentList(id,isChecked,"");
        }
    };

    /**
     * Every row uses the same layout whatever viewType is.
     */
    private int getItemView(int viewType) {
        return R.layout.adapter_users_list_layout;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mUserName;
        private ImageView himg;
        private ToggleButton toggleButton;
        private ToggleButton toggleButton2;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mUserName = itemView.findViewById(R.id.user_name);
            himg = itemView.findViewById(R.id.imageView2);
            toggleButton = itemView.findViewById(R.id.toggleButton);
            toggleButton2 = itemView.findViewById(R.id.toggleButton2);
        }
    }

}
