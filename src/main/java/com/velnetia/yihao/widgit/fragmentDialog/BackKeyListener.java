/*
 * Consumes the back key for a dialog: onKey reports KEYCODE_BACK as handled, so the dialog's
 * default back handling does not run, and returns false for every other key.
 */
package com.velnetia.yihao.widgit.fragmentDialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

    final ShareDialog shareDialog;

    BackKeyListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
