/*
 * Runtime permission helper shared across the whole app. chekPermissions narrows the requested
 * permissions to those not yet granted. If any remain, it asks for them and keeps the callback
 * until the activity forwards its permission result here.
 */
package com.velnetia.yihao.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. chekPermissions answers at once when everything is granted, otherwise it
 * asks for the missing ones and answers from onRequestPermissionsResult, once per request.
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    /**
     * A result with any other request code is ignored, so activities have to forward the code
     * unchanged.
     */
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils permissionsUtils;
    /**
     * This is the callback for the one request in flight. A new chekPermissions call before the
     * answer replaces it, so only the latest caller is answered.
     */
    private IPermissionsResult mPermissionsResult;

    public static synchronized PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Clearing here makes a late result for an earlier request find no callback and be
            // ignored.
            mPermissionsResult = null;
            permissionsResult.passPermissons();
            return;
        }
        mPermissionsResult = permissionsResult;
        ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * The pending callback is cleared before it runs, so a result forwarded twice answers once.
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        IPermissionsResult result = mPermissionsResult;
        mPermissionsResult = null;
        // An empty grantResults, as from an interrupted request, counts as denied. Otherwise one
        // denial fails the whole request: camera granted and storage denied gives
        // forbitPermissons.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            result.passPermissons();
        } else {
            result.forbitPermissons();
        }
    }
}
