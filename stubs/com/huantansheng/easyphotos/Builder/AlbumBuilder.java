// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder: picks images (or videos with
// filter("video")) through the system's picker and hands them to the SelectCallback as Photo items, after the
// photos already selected, keeping at most setCount items and dropping images smaller than setMinWidth/Height,
// GIFs when setGif(false) and videos longer than setVideoMaxSecond.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Works only when the activity is a ComponentActivity, since start registers a one-off result
 * launcher on its registry under a fresh key for each call.
 */
public class AlbumBuilder {
    private static int seq;
    private final Activity activity;
    private final ArrayList<Photo> selected = new ArrayList<>();
    private String filter;
    private boolean gif = true, video;
    private int count = 1, minWidth, minHeight, videoMaxSecond;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** For the real album's camera entry; the system picker takes no photos itself. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public AlbumBuilder setGif(boolean shouldShow) {
        gif = shouldShow;
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        video = shouldShow;
        return this;
    }

    /** For the real album's puzzle menu, which the system picker has not. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
        selected.clear();
        if (selectedPhotos != null) selected.addAll(selectedPhotos);
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder filter(String types) {
        filter = types;
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int maxSecond) {
        videoMaxSecond = maxSecond;
        return this;
    }

    public AlbumBuilder setMinWidth(int width) {
        minWidth = width;
        return this;
    }

    public AlbumBuilder setMinHeight(int height) {
        minHeight = height;
        return this;
    }

    public void start(SelectCallback callback) {
        boolean videos = "video".equals(filter);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(videos ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count - selected.size() > 1);
        if (video && !videos) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        @SuppressWarnings("unchecked") ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("easyphotos_album_" + (++seq),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                        callback.onCancel();
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    if (data.getClipData() != null)
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                    else if (data.getData() != null) uris.add(data.getData());
                    ArrayList<Photo> photos = new ArrayList<>(selected);
                    for (Uri uri : uris) {
                        if (photos.size() >= count) break;
                        String path = pathOf(uri);
                        if (path != null && accept(uri, path, videos)) photos.add(new Photo(uri, path));
                    }
                    // isOriginal is always false here, because the system picker offers no
                    // original-size choice.
                    callback.onResult(photos, false);
                });
        launcher[0].launch(intent);
    }

    private boolean accept(Uri uri, String path, boolean videos) {
        if (videos) {
            if (videoMaxSecond <= 0) return true;
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(path);
                String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms == null || Long.parseLong(ms) <= videoMaxSecond * 1000L;
            } catch (RuntimeException e) {
                return true;
            } finally {
                try { r.release(); } catch (Exception ignored) { }
            }
        }
        if (!gif && (path.toLowerCase().endsWith(".gif") || "image/gif".equals(activity.getContentResolver().getType(uri)))) return false;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        return o.outWidth <= 0 || (o.outWidth >= minWidth && o.outHeight >= minHeight);
    }

    /** A file path for the item: its own for file Uris, the media store's, or a copy in the cache. */
    private String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver cr = activity.getContentResolver();
        try (Cursor c = cr.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).exists()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        // When neither a file Uri nor the media store gives a readable path, the content is copied
        // into the cache directory, so Photo.path can name a copy rather than the picked file.
        File out = new File(activity.getCacheDir(), "easyphotos_" + System.nanoTime() + "_" + uri.getLastPathSegment());
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
