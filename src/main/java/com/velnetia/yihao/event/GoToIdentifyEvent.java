/*
 * Event object carrying a page index as a public mutable field.
 */
package com.velnetia.yihao.event;

public class GoToIdentifyEvent {

    public int pageIndex;

    public GoToIdentifyEvent(int index){
        pageIndex = index;
    }

}
