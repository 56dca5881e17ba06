/* Stand-in for TPNS's XGPushClickedResult: a tapped notification; the app only names the type. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
