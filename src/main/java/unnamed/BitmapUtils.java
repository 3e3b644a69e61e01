/*
 * Two static helpers: viewToBitmap draws a view's current contents into a new ARGB_8888 bitmap,
 * and saveToAlbum writes a bitmap as a new image in the shared Pictures collection through the
 * media store.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A view drawn into a bitmap, and a bitmap saved to the photo album.
 */
public class BitmapUtils {

    public static Bitmap viewToBitmap(View view) {
        // Each side is at least one pixel because createBitmap rejects zero sizes; a view not yet
        // laid out gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves into Pictures through the media store; the image's address, or null when it could not
     * be written. With recycle the bitmap is freed afterwards.
     */
    public static Uri saveToAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality,
                                  boolean recycle) {
        String extension = format == Bitmap.CompressFormat.PNG ? "png" : "jpg";
        ContentValues values = new ContentValues();
        // The name is the current time in milliseconds plus the extension, so two saves in the
        // same millisecond share a display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "." + extension);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (extension.equals("png") ? "png" : "jpeg"));
        // RELATIVE_PATH is a media store column from Android 10 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, quality, out)) {
                // The row that insert created is deleted on a failed write, so the album is left
                // without an empty entry.
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        } catch (IOException e) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        } finally {
            // Runs after both success and failure; when insert fails, the early return comes
            // before this block and the bitmap is not recycled.
            if (recycle) {
                bitmap.recycle();
            }
        }
        return uri;
    }
}
