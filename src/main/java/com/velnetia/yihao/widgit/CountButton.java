package com.velnetia.yihao.widgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The send-code button of the security settings: the same countdown button as CountdownButton.
 */
public class CountButton extends CountdownButton {

    public CountButton(Context context) {
        super(context);
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
