package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.m;

import java.io.IOException;

/**
 * A {@link ReusableExtractor} that wraps an {@link Extractor}.
 */
public final class ExtractorWrapper implements ReusableExtractor {

  /**
   * Shared by every instance as the position holder for sniff. The value read into it is never
   * used.
   */
  public static final PositionHolder sniffOutput = new PositionHolder();

  @VisibleForTesting
  public final Extractor extractor;

  public final m format;

  public final TimestampAdjuster timestampAdjuster;

  public ExtractorWrapper(
      Extractor extractor, m format, TimestampAdjuster timestampAdjuster) {
    this.extractor = extractor;
    this.format = format;
    this.timestampAdjuster = timestampAdjuster;
  }

  @Override
  public void seek() {
    // Rewinds to the very start, at position 0 and time 0, so the same extractor can parse a new
    // input.
    extractor.seek(/* position= */ 0, /* timeUs= */ 0);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean isReusable() {
    // Only these four audio extractors count as reusable. WebVTT can still be recreated but is not
    // reusable.
    return extractor instanceof AdtsExtractor
        || extractor instanceof Ac3Extractor
        || extractor instanceof Ac4Extractor
        || extractor instanceof Mp3Extractor;
  }

  @Override
  public ReusableExtractor recreate() {
    // Precondition: only extractors that are not packed audio may be recreated. Ts and fragmented
    // MP4 fail this check before any type test.
    Assertions.checkState(!isPackedAudio());
    Extractor newExtractor;
    // WebVTT is the one type rebuilt with the wrapper's format.d and timestamp adjuster. The
    // others take no arguments. Any type not listed throws, so a new recreatable type needs a
    // branch here.
    if (extractor instanceof WebvttExtractor) {
      newExtractor = new WebvttExtractor(format.d, timestampAdjuster);
    } else if (extractor instanceof AdtsExtractor) {
      newExtractor = new AdtsExtractor();
    } else if (extractor instanceof Ac3Extractor) {
      newExtractor = new Ac3Extractor();
    } else if (extractor instanceof Ac4Extractor) {
      newExtractor = new Ac4Extractor();
    } else if (extractor instanceof Mp3Extractor) {
      newExtractor = new Mp3Extractor();
    } else {
      throw new IllegalStateException(
          "Unexpected extractor type for recreation: " + extractor.getClass().getSimpleName());
    }
    return new ExtractorWrapper(newExtractor, format, timestampAdjuster);
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Sniffing succeeds only when a single read returns 0, the extractor's continue result. Any
    // other result, such as a seek request or end of input, counts as a failed sniff.
    return extractor.read(input, sniffOutput) == 0;
  }

  @Override
  public boolean isPackedAudio() {
    return extractor instanceof TsExtractor || extractor instanceof FragmentedMp4Extractor;
  }
}
