package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

/**
 * Binarizer that thresholds the image with a single black point estimated from a
 * 32-bucket luminance histogram.
 */
public class AdaptiveBinarizer extends Binarizer {
  /**
   * A shared empty array makes the first resetBuffers allocate a buffer of the right size.
   */
  public static final byte[] emptyBytes = new byte[0];
  public byte[] buffer = emptyBytes;
  public final int[] histogram = new int[32];

  @Override
  public Binarizer createBinarizer(LuminanceSource source) {
    return new AdaptiveBinarizer(source);
  }

  /**
   * The buffer only grows and is never shrunk; the histogram is cleared on every call. Both are
   * per-instance state.
   */
  public final void resetBuffers(int width) {
    if (buffer.length < width) {
      buffer = new byte[width];
    }
    for (int x = 0; x < 32; x++) {
      histogram[x] = 0;
    }
  }

  // Does not sharpen the data.
  @Override
  public BitMatrix getBlackMatrix() throws NotFoundException {
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    BitMatrix matrix = new BitMatrix(width, height);

    // Quickly calculates the histogram by sampling four rows from the image.
    resetBuffers(width);
    int[] histogram = this.histogram;
    for (int y = 1; y < 5; y++) {
      // Samples rows at 1/5 to 4/5 of the height; a height of 100 gives rows 20, 40, 60 and 80.
      int row = height * y / 5;
      byte[] localLuminances = source.getRow(row, buffer);
      // Only the middle three fifths of each row are sampled; a width of 100 gives columns 20 to
      // 79.
      int right = (width << 2) / 5;
      for (int x = width / 5; x < right; x++) {
        int pixel = localLuminances[x] & 0xff;
        // 256 luminance levels fall into 32 buckets of 8; pixel 200 goes to bucket 25.
        histogram[pixel >> 3]++;
      }
    }
    int blackPoint = estimateThreshold(histogram);

    // The entire image luminance is read only after the black point estimation succeeds.
    byte[] localLuminances = source.getMatrix();
    for (int y = 0; y < height; y++) {
      // The matrix is row-major with a stride of width.
      int offset = y * width;
      for (int x = 0; x < width; x++) {
        int pixel = localLuminances[offset + x] & 0xff;
        // Only pixels strictly below the black point become black.
        if (pixel < blackPoint) {
          matrix.set(x, y);
        }
      }
    }

    return matrix;
  }

  // Applies simple sharpening to the row data.
  @Override
  public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    // A row that is large enough is cleared and reused; otherwise a new one is allocated.
    if (row == null || row.getSize() < width) {
      row = new BitArray(width);
    } else {
      row.clear();
    }

    resetBuffers(width);

    byte[] localBuffer = buffer;
    byte[] localLuminances = source.getRow(y, localBuffer);
    int[] localBuckets = histogram;
    for (int x = 0; x < width; x++) {
      localBuckets[(localLuminances[x] & 0xff) >> 3]++;
    }
    int blackPoint = estimateThreshold(localBuckets);

    if (width < 3) {
      // Special case for very small images
      for (int x = 0; x < width; x++) {
        if ((localLuminances[x] & 0xff) < blackPoint) {
          row.set(x);
        }
      }
    } else {
      int left = localLuminances[0] & 0xff;
      int center = localLuminances[1] & 0xff;
      // The first and last pixel have no two neighbours and are never set in this branch.
      for (int x = 1; x < width - 1; x++) {
        int right = localLuminances[x + 1] & 0xff;
        // A simple -1 4 -1 box filter with a weight of 2.
        int luminance = ((center << 2) - left - right) / 2;
        if (luminance < blackPoint) {
          row.set(x);
        }
        left = center;
        center = right;
      }
    }
    return row;
  }

  public AdaptiveBinarizer(LuminanceSource source) {
    super(source);
  }

  /**
   * Returns a luminance threshold, the chosen bucket times 8. Throws NotFoundException when the
   * two peaks are too close together.
   */
  public static int estimateThreshold(int[] histogram) throws NotFoundException {
    int numBuckets = histogram.length;
    int maxBucketCount = 0;

    // Find the tallest peak in the histogram.
    int firstPeak = 0;
    int firstPeakSize = 0;
    for (int x = 0; x < numBuckets; x++) {
      // Strict comparison keeps the darkest bucket among equally tall ones.
      if (histogram[x] > firstPeakSize) {
        firstPeak = x;
        firstPeakSize = histogram[x];
      }
      if (histogram[x] > maxBucketCount) {
        maxBucketCount = histogram[x];
      }
    }

    // Find the second-tallest peak which is somewhat far from the tallest peak.
    int secondPeak = 0;
    int secondPeakScore = 0;
    for (int x = 0; x < numBuckets; x++) {
      int distanceToBiggest = x - firstPeak;
      // Encourage more distant second peaks by multiplying by square of distance.
      int score = histogram[x] * distanceToBiggest * distanceToBiggest;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // Make sure firstPeak corresponds to the black peak.
    if (firstPeak > secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }
    // Too little contrast in the image to pick a meaningful black point.
    if (secondPeak - firstPeak <= numBuckets / 16) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Find a valley between them that is low and closer to the white peak.
    int bestValley = secondPeak - 1;
    int bestValleyScore = -1;
    for (int x = secondPeak - 1; x > firstPeak; x--) {
      int fromFirst = x - firstPeak;
      // Favor a "valley" that is not too close to either peak -- especially not the black peak
      // -- and that has a low count.
      int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - histogram[x]);
      if (score > bestValleyScore) {
        bestValley = x;
        bestValleyScore = score;
      }
    }
    // Converts a bucket to the lowest luminance it covers; bucket 16 gives 128.
    return bestValley << 3;
  }
}
