// Stand-in for telegramgallery's GalleryActivity (photo picker). Instead of its own album screens it asks
// the system picker for images (several when not single and the limit is above 1), copies each picked
// image into the cache directory, and returns their file paths, at most limitPickPhoto of them, as an
// ArrayList<String> under PHOTOS. Must be declared in the app manifest.
package com.tangxiaolv.telegramgallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the picker only on first creation, so a recreated activity just waits for the pending
 * result. Any result then finishes it, with RESULT_CANCELED when no path was kept. A file: image
 * is returned by its own path rather than copied.
 */
public class GalleryActivity extends Activity {
    public static final String PHOTOS = "PHOTOS";
    private static final String SINGLE_PHOTO = "SINGLE_PHOTO";
    private static final String LIMIT_PICK_PHOTO = "LIMIT_PICK_PHOTO";
    private static final int REQUEST_PICK = 1;

    public static void openActivity(Activity activity, boolean singlePhoto, int limitPickPhoto, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class)
                .putExtra(SINGLE_PHOTO, singlePhoto)
                .putExtra(LIMIT_PICK_PHOTO, limitPickPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    private int limit() {
        return getIntent().getBooleanExtra(SINGLE_PHOTO, false) ? 1 : Math.max(1, getIntent().getIntExtra(LIMIT_PICK_PHOTO, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit() > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && photos.size() < limit(); i++) {
                    addPhoto(photos, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addPhoto(photos, data.getData());
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PHOTOS, photos));
        }
        finish();
    }

    private void addPhoto(ArrayList<String> photos, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            photos.add(uri.getPath());
            return;
        }
        File file = new File(getCacheDir(), "gallery_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            photos.add(file.getAbsolutePath());
        } catch (IOException ignored) {
            // an unreadable image is left out
        }
    }
}
