package com.velnetia.yihao.widgit;

import android.content.Context;

/**
 * Older name of the loading dialog (the base classes keep a field of this type): the same
 * dialog as LoadingDialog.
 */
public class LoadDialog extends LoadingDialog {

    public LoadDialog(Context context) {
        super(context);
    }
}
