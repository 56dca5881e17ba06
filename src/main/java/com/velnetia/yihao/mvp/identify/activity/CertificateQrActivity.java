/*
 * QR code scanner for certificates, built on zxing-lite's CaptureActivity. It scans from the
 * camera with beep and vibration and accepts vertical codes, and it offers a torch toggle when the
 * device has a flash. A gallery option asks for storage permission, lets the user pick an image,
 * decodes it on a background thread, and returns the text as the result extra with result code
 * REQUEST_CODE_PHOTO.
 */
package com.velnetia.yihao.mvp.identify.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.PermissionsUtils;
import com.velnetia.yihao.utils.ScreenUtils;
import com.velnetia.yihao.utils.ToastUitl;
import com.velnetia.yihao.utils.UriUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.util.CodeUtils;

public class CertificateQrActivity extends CaptureActivity implements View.OnClickListener {
    /**
     * Used both as the request code for the gallery pick and as the result code of the
     * decoded-image reply.
     */
    public static final int REQUEST_CODE_PHOTO = 2;

    private ImageView ivFlash;
    private ImageView back;
    private TextView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate, which loads the layout from getLayoutId.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        ScreenUtils.makeStatusBarTransparent(this);
        setTheme(R.style.TranslucentTheme);
        ScreenUtils.setTextColorStatusBar(this, true);


        getCaptureHelper().supportVerticalCode(true)
                .playBeep(true).vibrate(true);

        ivFlash = findViewById(R.id.ivFlash);
        back = findViewById(R.id.iv_back);
        photo = findViewById(R.id.tv_photo);
        ivFlash.setOnClickListener(this);
        back.setOnClickListener(this);
        photo.setOnClickListener(this);
        // On devices without a camera flash the torch button is hidden, so setTorch can't be
        // reached.
        if (!hasTorch()) {
            ivFlash.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_qr;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivFlash) {
            clickFlash(v);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_photo) {
            // Reading a picked image needs storage access, so the gallery opens only after these
            // permissions pass.
            initPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

    }

    private void clickFlash(View view) {
        // The view's selected state mirrors the torch: unselected means off, so a tap turns the
        // torch on and marks the view selected.
        boolean isSelected = view.isSelected();
        // 打开/关闭闪光灯
        setTorch(!isSelected);
        // 执行效果
        view.setSelected(!isSelected);
    }

    /**
     * 设置是否打开闪光灯
     */
    public void setTorch(boolean newSetting) {
        // Needs the camera to be open. It reads the current parameters, changes only the flash
        // mode, and writes them back.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, newSetting);
        camera.setParameters(parameters);
    }

    /**
     * 是否有闪光灯
     */
    public boolean hasTorch() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    /**
     * 打开相册
     */
    protected void initPermissions(String[] permissions) {
        // Checks the permissions first when isNeedChekPermissions() returns true; otherwise opens
        // the gallery directly.
        if (isNeedChekPermissions()) {
            // PermissionsUtils calls passPermissons or forbitPermissons once the user answers; a
            // refusal only shows a toast.
            PermissionsUtils.getInstance().chekPermissions(this, permissions, new PermissionsUtils.IPermissionsResult() {
                @Override
                public void passPermissons() {
                    startPhotoCode();
                }

                @Override
                public void forbitPermissons() {
                    ToastUitl.showLong("相册读取二维码需要读写权限");
                }
            });
        } else {
            startPhotoCode();
        }
    }

    /**
     * 启动相册扫码
     */
    private void startPhotoCode() {
        // Opens the system picker on external images; setDataAndType keeps the same URI and limits
        // the choice to image MIME types.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, REQUEST_CODE_PHOTO);
    }

    /**
     * 是否需要检查权限,Android6.0以上的版本需要检查权限
     */
    protected boolean isNeedChekPermissions() {
        // Returns true only when the device runs API 23 or higher and the app targets 23 or
        // higher. A device on API 30 with the app targeting 22 returns false and opens the gallery
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;

            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on to PermissionsUtils, which runs the pending
        // IPermissionsResult callback.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 调用系统相册返回
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_PHOTO) {
            parsePhoto(data);
        }
    }


    private void parsePhoto(Intent data) {
        // An empty or unresolved path returns quietly, and the scanner stays open.
        String path = UriUtils.INSTANCE.getImagePath(this, data);

        Log.d("Scanner", "path:" + path);

        if (TextUtils.isEmpty(path)) {
            return;
        }

        //异步解析
        asyncThread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs on a worker thread so the UI thread does not block; the Activity
                // and Intent work is then posted back to the UI thread.
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("Scanner", "result:" + result);
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        // Returns REQUEST_CODE_PHOTO (2) as the result code instead of RESULT_OK;
                        // CertificateQueryActivity looks for this value to read the result extra.
                        setResult(REQUEST_CODE_PHOTO, intent);
                        onBackPressed();
                    }
                });
            }
        });

    }


    /**
     * 异步线程
     */
    private void asyncThread(Runnable runnable) {
        // Starts a fresh thread for each call, with no pool or cancellation.
        new Thread(runnable).start();
    }


}
