/*
 * Contract for a countdown service bound to a RecyclerView: start and stop it, refresh its
 * adapter, and register, check or clear java.util.Observer subscribers.
 */
package com.velnetia.yihao.widgit.FloorCountDownLib;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

public interface ICountDownCenter {

    void startCountdown();

    void stopCountdown();

    void bindRecyclerView(RecyclerView recyclerView);

    void notifyAdapter();

    void addObserver(Observer observer);

    void deleteObservers();

    boolean containHolder(Observer itemView);
}
