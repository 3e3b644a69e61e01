/*
 * Converts packed RGB int pixels into an 8-bit luminance buffer for ZXing decoding. It serves
 * whole rows or the full matrix from that buffer, with no crop offsets.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

public final class LuminanceImage extends LuminanceSource {
    public final byte[] data;
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    public LuminanceImage(int width, int height, int[] pixels) {
        super(width, height);
        this.width = width;
        this.height = height;
        this.left = 0;
        this.top = 0;
        this.data = new byte[(width * height)];
        for (int i = 0; i < width * height; i++) {
            int pixel = pixels[i];
            // Luminance is (R + 2G + B) / 4, and the middle term pulls green already doubled. For
            // pixel 0xFF808080 this gives (128 + 256 + 128) / 4 = 128, stored as a signed byte, so
            // it reads as -128 unless masked with 0xFF.
            data[i] = (byte) (((((pixel >> 16) & 0xFF) + ((pixel >> 7) & 0x1FE)) + (pixel & 0xFF)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int cropWidth = getWidth();
        // A caller-supplied row is reused when it is long enough, otherwise a new array is
        // allocated.
        if (row == null || row.length < cropWidth) {
            row = new byte[cropWidth];
        }
        System.arraycopy(data, ((y + top) * width) + left, row, 0, cropWidth);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int cropWidth = getWidth();
        int cropHeight = getHeight();
        if (cropWidth == this.width && cropHeight == this.height) {
            // The internal array itself is returned here, so callers that write to it change this
            // image.
            return data;
        }
        int area = cropWidth * cropHeight;
        byte[] matrix = new byte[area];
        int offset = (top * this.width) + this.left;
        if (cropWidth == this.width) {
            System.arraycopy(this.data, offset, matrix, 0, area);
            return matrix;
        }
        for (int y = 0; y < cropHeight; y++) {
            System.arraycopy(this.data, offset, matrix, y * cropWidth, cropWidth);
            offset += this.width;
        }
        return matrix;
    }
}
