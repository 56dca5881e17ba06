package com.velnetia.yihao.widgit.fragmentDialog;

/**
 * "Cancel this after-sale application?" confirm: the same dialog as CommonTwoBtnDialog, whose
 * BtnClickListener callers reach as SureCancelApplyDialog.BtnClickListener.
 */
public class SureCancelApplyDialog extends CommonTwoBtnDialog {
}
