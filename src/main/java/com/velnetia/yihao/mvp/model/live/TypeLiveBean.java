/*
 * An empty class with no fields or methods of its own.
 */
package com.velnetia.yihao.mvp.model.live;

public class TypeLiveBean {
}
