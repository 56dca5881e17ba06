/*
 * Base for dialog fragments whose window fills the screen and sits at the bottom. onCreateDialog
 * optionally registers with EventBus and builds the Dialog from the subclass layout and theme. It
 * then calls initView and then setView. onDestroyView unregisters. Touches on the root view are
 * passed to the host activity. Helpers open activities or show a CommonDialog on top.
 */
package com.velnetia.yihao.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.velnetia.yihao.R;
import com.velnetia.yihao.dao.BaseDialogBean;
import com.velnetia.yihao.utils.EmptyUtils;
import com.velnetia.yihao.widgit.LoadDialog;
import com.velnetia.yihao.widgit.fragmentDialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the type of the payload stored with setIntentMsg; each subclass decides what it means.
 */
public abstract class BaseDialogFragment<T> extends DialogFragment implements View.OnTouchListener {

    protected   boolean loadCancelable = true;
    protected String loadText;
    protected Context context;
    protected Dialog dialog;
    protected LoadDialog loadDialog;

    private String dialogTag ;
    private T intentMsg;
    private BaseDialogBean dialogBean;
    private View parentView;

    public T getIntentMsg() {
        return intentMsg;
    }

    public void setIntentMsg(T intentMsg) {
        this.intentMsg = intentMsg;
    }

    public void setDialogTag(String dialogTag){
        this.dialogTag = dialogTag;
    }

    public String getDialogTag(){ return this.dialogTag; }

    public BaseDialogBean getDialogBean() {
        return dialogBean;
    }

    public void setDialogBean(BaseDialogBean dialogBean) {
        this.dialogBean = dialogBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity becomes the context for building the dialog, inflating the layout and
        // starting activities.
        context = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setDialog creates the dialog that initView receives, so it must run first.
        if (isUserEventBus()) EventBus.getDefault().register(this);
        setDialog();
        initView(dialog);
        setView();
        return dialog;
    }

    /**
     * 定义Dialog样式
     */
    protected void setDialog(){
        dialog= new Dialog(context, setThemeRes());
        //去除title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //定义布局内容
        parentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog.setContentView(parentView);
        dialog.setCanceledOnTouchOutside(false);
        // Runs after setContentView so the window already has its content. It sets both width and
        // height to match the parent.
        setLayoutParams();
        if (EmptyUtils.isNotEmpty(parentView)) { parentView.setOnTouchListener(this); }
    }

    public View getParentView(){
        return parentView;
    }

    public void setLayoutParams(){
        Window dialogWindow = dialog.getWindow();
        //获取window的LayoutParams
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = p.MATCH_PARENT;
        p.width = p.MATCH_PARENT;
        //设置dialog从底部弹出
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

    protected CommonDialog newCommonDialog(String title, Boolean isCancelable, Boolean isCancelGone){
        CommonDialog mCommonDialog = CommonDialog.newInstance(context);
        mCommonDialog.setText(title);
        mCommonDialog.setCanceledOnTouchOutside(isCancelable);
        if(isCancelGone) mCommonDialog.setCancelGone();
        mCommonDialog.show(getFragmentManager(), "CommonDialog");
        return mCommonDialog;
    }

    protected CommonDialog newCommonDialog(String title, Boolean isCancelGone){
        // Defaults to cancelable on outside touch and passes isCancelGone through unchanged.
        return newCommonDialog(title, Boolean.valueOf(true), isCancelGone);
    }

    public void dismissParent(){
        // A failed dismiss is printed instead of thrown, so onDestroy always goes on to
        // super.onDestroy.
        try{ dismiss(); }catch (Exception e){ e.printStackTrace(); }
    }

    public void gotoActivity(Class<?> cls) { gotoActivity(cls, null); }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // A null class is ignored; a null bundle starts the activity with no extras.
        if (cls == null) return;
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null)  intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registration in onCreateDialog, using the same isUserEventBus check.
        if (isUserEventBus()) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void clearMemory() {
        dismissParent();
    }

    @Override
    public void onDestroy() {
        clearMemory();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Sends the touch to the activity's dispatchTouchEvent, where BaseActivity hides the
        // keyboard for outside touches. Returning false lets the view keep handling the touch.
        getActivity().dispatchTouchEvent(motionEvent);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(Object object){}

    protected abstract void initView(Dialog dialog);
    protected abstract void setView();
    protected abstract int getLayoutId();
    protected boolean isUserEventBus(){ return false; }
    public int setThemeRes() {
        return R.style.DialogFragment;
    }
}
