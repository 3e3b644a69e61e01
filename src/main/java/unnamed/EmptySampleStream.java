package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

/** An empty {@link SampleStream} that is always ready and only yields end of stream. */
public final class EmptySampleStream implements SampleStream {

  @Override
  public boolean isReady() {
    // Always ready, so a caller can read at once and gets end of stream on every read.
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // end-of-stream flag
    buffer.setFlags(4);
    // buffer read result
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    // There are no samples, so nothing is ever skipped.
    return 0;
  }
}
