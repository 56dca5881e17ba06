/* Stand-in for TUIKit's BaseInputFragment: base of the chat input's panels (a plain Fragment). */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
