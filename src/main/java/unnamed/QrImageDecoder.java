/*
 * Decodes an image file into a bitmap and copies its ARGB pixels into a ZXing luminance source. It
 * binarizes that source with HybridBinarizer and hands it to MultiFormatReader with UTF-8 and
 * TRY_HARDER hints. A file that BitmapFactory cannot read, or an image in which no code is found,
 * yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the QR code in an image file: its text, or null when there is none.
 */
public class QrImageDecoder {

    public static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // BitmapFactory returns null for a missing or undecodable file, and that null is passed
        // straight back.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The array is filled row by row with a stride of width, which is the layout
        // RGBLuminanceSource expects for these dimensions.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes the reader spend more time searching, trading speed for a better chance
        // of finding the code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            // Only NotFoundException is caught and turned into null.
            return null;
        }
    }
}
