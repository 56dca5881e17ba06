/*
 * Connects a detail screen to its presenter. The view supplies the item id, comment field, refresh
 * layout and list. The presenter loads details and comments, sends an action through
 * setIncOneINSomeTable, and posts a comment. Results return through getDetailsSuccess,
 * refreshWebView and setStartSuccess.
 */
package com.velnetia.yihao.mvp.identify.contract;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.yihao.base.IBasePresenter;
import com.velnetia.yihao.base.IBaseView;
import com.velnetia.yihao.mvp.model.identify.AuthenSkillDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface IdentifyCoupDetailContract {

    interface View extends IBaseView{
        long getAuthen_coup_id();

        void getDetailsSuccess(AuthenSkillDetailBean authenCoupBean);

        EditText getEtComment();

        SmartRefreshLayout getRefresh();

        RecyclerView getRv();

        void refreshWebView();

        void setStartSuccess();
    }
    interface Presenter extends IBasePresenter<View> {
        void getDetails();

        void loadComments();

        void setIncOneINSomeTable(int action);

        void addCommentForSomeTable();

    }

}
