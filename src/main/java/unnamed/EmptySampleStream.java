package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** An empty {@link ic4} that is always ready and only yields end of stream. */
public final class EmptySampleStream implements ic4 {

  @Override
  public boolean isReady() {
    // Always ready, so a caller can read at once and gets end of stream on every read.
    return true;
  }

  @Override
  public void a() {
    // Do nothing.
  }

  @Override
  public int f(qa1 formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // end-of-stream flag
    buffer.s(4);
    // buffer read result
    return -4;
  }

  @Override
  public int p(long positionUs) {
    // There are no samples, so nothing is ever skipped.
    return 0;
  }
}
