package com.velnetia.yihao.widgit.FloorCountDownLib;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Tick source for list cards: every period ms, on the main thread, each registered observer
 * (a card's ViewHolder) gets update(). Ticking stops by itself once no observer is left.
 */
public class Center extends Observable implements ICountDownCenter {
    private final long period;
    private final boolean tickWhileScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Observer> holders = new HashSet<>();
    private boolean running;
    private boolean scrolling;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (countObservers() == 0) {
                running = false;
                return;
            }
            if (tickWhileScrolling || !scrolling) notifyAdapter();
            handler.postDelayed(this, period);
        }
    };

    /**
     * @param tickWhileScrolling false skips ticks while the bound list is being scrolled.
     */
    public Center(long period, boolean tickWhileScrolling) {
        this.period = period;
        this.tickWhileScrolling = tickWhileScrolling;
    }

    @Override
    public void startCountdown() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, period);
    }

    @Override
    public void stopCountdown() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    /**
     * Updates every observer at once, e.g. after the list's data changed.
     */
    @Override
    public void notifyAdapter() {
        setChanged();
        notifyObservers();
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        holders.add(observer);
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        holders.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        stopCountdown();
    }

    @Override
    public boolean containHolder(Observer itemView) {
        return holders.contains(itemView);
    }
}
