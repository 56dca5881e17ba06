/*
 * Marker event with no fields; only its class is meaningful.
 */
package com.velnetia.yihao.event;

public class CartChangePriceEvent {
}
