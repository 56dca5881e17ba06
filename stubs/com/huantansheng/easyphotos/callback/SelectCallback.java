// Stand-in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback: result of an album pick.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** The whole selection: the photos passed to setSelectedPhotos followed by the new picks. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The user left the picker without choosing. */
    public void onCancel() {
    }
}
