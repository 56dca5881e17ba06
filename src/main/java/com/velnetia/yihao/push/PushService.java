/*
 * Declares a class with no members, holding no state or behavior.
 */
package com.velnetia.yihao.push;

public class PushService {

}
