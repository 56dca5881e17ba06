/* Stand-in for TPNS's XGPushShowedResult: a shown notification; the app only names the type. */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
