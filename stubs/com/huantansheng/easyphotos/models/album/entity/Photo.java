// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo: one picked item.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
