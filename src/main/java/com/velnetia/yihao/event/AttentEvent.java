/*
 * Empty marker event: its class alone is the signal, and it has no fields.
 */
package com.velnetia.yihao.event;

public class AttentEvent {

}
