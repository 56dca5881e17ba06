/*
 * Shows a draggable overlay window that plays an RTMP live stream, driven by EventBus events. A
 * sticky FloatingWindowEvent stores the stream url and room data, checks overlay permission, sets
 * up window parameters once through initWindow, and adds the view with a new TXLivePlayer.
 * VisibleHintEvent hides or re-adds the window, GoLiveRoomEvent and the close button remove it,
 * and a tap that barely moves posts message 32 to open the live room. The static isStarted flag is
 * shared state that records whether the window has been opened and not closed.
 */
package com.velnetia.yihao.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velnetia.yihao.R;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.utils.LogUtils;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接收 EventBus 事件
 * 创建悬浮播放窗口
 */
public class VideoPlayerService extends Service {

     /**
      * Static, so its value is seen by every instance and outlives a single service instance. It
      * gates both the first window setup and the re-adding of the window in setUserVisibleHint.
      */
     public static boolean isStarted = false;
     private View displayView;
     private WindowManager windowManager;
     private WindowManager.LayoutParams layoutParams;

     private TXLivePlayer mLivePlayer;

     private TXCloudVideoView videoView;
     private String rtmpUrl;

     private String roomId;
     private String roomName;


     /**
      * Message 32 is sent by onViewClicked; it opens the live room using the roomId and rtmpUrl
      * stored at that moment.
      */
     private Handler mHandler = new Handler(){
          @Override
          public void handleMessage(Message msg) {
               super.handleMessage(msg);

               if (32 == msg.what) {
                    LivingInterfaceActivity.open(getApplicationContext(),roomId,rtmpUrl);
               }

          }
     };

     @Override
     public int onStartCommand(Intent intent, int flags, int startId) {
          return super.onStartCommand(intent, flags, startId);
     }

     /**
      * On Android 6.0 and later, nothing is shown unless overlay permission has been granted.
      */
     private void showFloatingWindow() {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               //6.0及以上需要判断是否已获得浮窗权限
               if (Settings.canDrawOverlays(this)) {
                    initView();
               }
          } else {
               initView();
          }

     }

     /**
      * Runs setup only when no window is marked as started, so a FloatingWindowEvent that arrives
      * while one is open just updates the stored url and room fields.
      */
     private void initView() {
          LogUtils.e("service","VideoPlayerService.isStarted:"+isStarted);
          if (!isStarted) {
               initWindow();
               LogUtils.e("service","service initView");
               isStarted = true;
               addWindowView();
          }
     }



     /**
      * Calling shutDownView first removes any existing view, so the window is never added twice; a
      * new player is created on each call, and playback starts only when rtmpUrl is non-empty.
      */
     private void addWindowView() {
          shutDownView();

          displayView = LayoutInflater.from(this).inflate(R.layout.dialog_video_service_layout, null);
          videoView = displayView.findViewById(R.id.tx_cloud_video);

          // Clearing isStarted here keeps later visible hints from re-adding the window and lets
          // the next FloatingWindowEvent run setup again.
          displayView.findViewById(R.id.iv_close).setOnClickListener(v -> {
               isStarted = false;
               shutDownView();
          });

          displayView.setOnTouchListener(new FloatingOnTouchListener());


          mLivePlayer = new TXLivePlayer(this);
          mLivePlayer.setPlayerView(videoView);
          LogUtils.e("service","service rtmpUrl:"+rtmpUrl);
          if (!TextUtils.isEmpty(rtmpUrl)) {
               mLivePlayer.startPlay(rtmpUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
          }

          mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
          // Depends on windowManager and layoutParams already being set by initWindow.
          windowManager.addView(displayView, layoutParams);

          LogUtils.e("service","service initView");
     }


     /*
     关闭视频播放窗口
      */
     private void shutDownView() {
          LogUtils.e("VIDEO","removeView:"+rtmpUrl);
          if (mLivePlayer != null) {
               mLivePlayer.stopPlay(false);
          }
          if (videoView != null) {
               videoView.onDestroy();
          }
          if (displayView != null) {
               windowManager.removeView(displayView);
               displayView = null;
          }
     }



     /*
     智能屏幕管理
      */
     private void setUserVisibleHint(boolean isVisibleToUser) {
          LogUtils.e("VIDEO", "service isVisibleToUser:" + isVisibleToUser);
          if (isVisibleToUser) {
               if (isStarted) {
                    addWindowView();
               }
          } else {
               shutDownView();
          }
     }

     /*
     销毁视图
      */
     private void destroyVideoView() {
          rtmpUrl = null;
          roomId = null;
          roomName = null;
          shutDownView();

     }

     @Override
     public void onCreate() {
          super.onCreate();

          // The FloatingWindowEvent subscription is sticky, so an event posted before the service
          // registers is still delivered once registration happens.
          EventBus.getDefault().register(this);
     }

     /**
      * The window is sized to 35% of the screen width and 30% of its height, placed 20 px from the
      * right edge and centered vertically. For a 1080x1920 screen: width 378, height 576, x = 1080
      * - 378 - 20 = 682, y = (1920 - 576) * 0.5 = 672. Because the window is not focusable and not
      * touch-modal, touches outside it reach the app underneath.
      */
     private void initWindow() {
          windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
          layoutParams = new WindowManager.LayoutParams();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
          } else {
               layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
          }
          layoutParams.format = PixelFormat.RGBA_8888;
          layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
          layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
          layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.35);
          layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.3);
          layoutParams.x = getResources().getDisplayMetrics().widthPixels - layoutParams.width -20;
          layoutParams.y = (int)((getResources().getDisplayMetrics().heightPixels - layoutParams.height)*0.5);
     }

     public static class Events{

          public static class FloatingWindowEvent{
               public String rtmpUrl;
               public String roomId;
               public String roomName;

               public FloatingWindowEvent(String rtmpUrl, String roomId, String roomName) {
                    this.rtmpUrl = rtmpUrl;
                    this.roomId = roomId;
                    this.roomName = roomName;
               }
          }
          public static class GoLiveRoomEvent{

          }

          public static class VisibleHintEvent{
               public boolean isVisibleHint;

               public VisibleHintEvent(boolean isVisibleHint) {
                    this.isVisibleHint = isVisibleHint;
               }
          }
     }

     /**
      * The sticky event is removed after handling so it is not delivered again when a subscriber
      * registers later.
      */
     @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
     public void FloatingWindowEvent(Events.FloatingWindowEvent event) {

          rtmpUrl = event.rtmpUrl;
          roomId = event.roomId;
          roomName = event.roomName;
          showFloatingWindow();
          LogUtils.e("VIDEO","startView:"+rtmpUrl);
          LogUtils.e("service","service rtmpUrl:"+rtmpUrl);
          EventBus.getDefault().removeStickyEvent(event);
     }

     /**
      * Closes the window and clears isStarted, in the same way as the close button.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void GoLiveRoomEvent(Events.GoLiveRoomEvent event) {
          isStarted = false;
          shutDownView();
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void VisibleHintEvent(Events.VisibleHintEvent event) {
          setUserVisibleHint(event.isVisibleHint);
     }







     @Override
     public IBinder onBind(Intent intent) {
          return null;
     }

     @Override
     public void onDestroy() {
          super.onDestroy();

          LogUtils.e("service","service onDestroy");

          destroyVideoView();
          isStarted = false;
          EventBus.getDefault().unregister(this);
     }

     /**
      * Drags the window by the change in raw screen coordinates between move events. On release, a
      * movement of less than 10 px on both axes counts as a click: a down at (100,200) and up at
      * (105,208) is a click, while an up at (115,200) is not. Returning true consumes every touch
      * event.
      */
     private class FloatingOnTouchListener implements View.OnTouchListener {
          private int x, y;
          private int downX,downY;

          @Override
          public boolean onTouch(View view, MotionEvent event) {
               switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                         x = (int) event.getRawX();
                         y = (int) event.getRawY();

                         downX = x;
                         downY = y;
                         break;
                    case MotionEvent.ACTION_MOVE:
                         int nowX = (int) event.getRawX();
                         int nowY = (int) event.getRawY();
                         int movedX = nowX - x;
                         int movedY = nowY - y;
                         x = nowX;
                         y = nowY;
                         layoutParams.x = layoutParams.x + movedX;
                         layoutParams.y = layoutParams.y + movedY;
                         windowManager.updateViewLayout(view, layoutParams);
                         break;
                    case MotionEvent.ACTION_UP:
                         int endX = (int) event.getRawX();
                         int endY = (int) event.getRawY();
                         // 位移很小时视为点击
                         if (downX == endX && downY == endY || Math.abs(endX -downX) <10&& Math.abs(endY -downY) <10) {
                              onViewClicked();
                         }
                         downX = endX;
                         downY = endY;
                         break;
               }

               return true;
          }




     }

     /**
      * Routes the click through mHandler, which handles message 32 on the main thread.
      */
     private void onViewClicked() {
          LogUtils.e("VIDEO", "onViewClicked");
          mHandler.sendEmptyMessage(32);
     }
}
