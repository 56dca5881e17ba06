/* Stand-in for Tencent IM SDK v4 TIMElem: base of a message element. */
package com.tencent.imsdk;

public class TIMElem {
}
