/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.velnetia.yihao.event;

public class CarItemSelectEvent {
}
