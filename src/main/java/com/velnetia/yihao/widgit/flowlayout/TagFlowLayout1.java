package com.velnetia.yihao.widgit.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Multi-select TagFlowLayout: each tap toggles its tag, and the listener (the inherited
 * TagFlowLayout1.OnSelectListener) gets every selected position, possibly none.
 */
public class TagFlowLayout1 extends TagFlowLayout {

    public TagFlowLayout1(Context context) {
        this(context, null);
    }

    public TagFlowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiSelect = true;
    }
}
