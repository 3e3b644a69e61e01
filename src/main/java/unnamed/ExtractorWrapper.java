package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.WebvttExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/**
 * A {@link HlsMediaChunkExtractor} that wraps an {@link Extractor}.
 */
public final class ExtractorWrapper implements HlsMediaChunkExtractor {

  /**
   * Shared by every instance as the position holder for sniff. The value read into it is never
   * used.
   */
  public static final PositionHolder sniffOutput = new PositionHolder();

  @VisibleForTesting
  public final Extractor extractor;

  public final Format format;

  public final TimestampAdjuster timestampAdjuster;

  public ExtractorWrapper(
      Extractor extractor, Format format, TimestampAdjuster timestampAdjuster) {
    this.extractor = extractor;
    this.format = format;
    this.timestampAdjuster = timestampAdjuster;
  }

  @Override
  public void onTruncatedSegmentParsed() {
    // Rewinds to the very start, at position 0 and time 0, so the same extractor can parse a new
    // input.
    extractor.seek(/* position= */ 0, /* timeUs= */ 0);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public boolean isPackedAudioExtractor() {
    // Only these four audio extractors count as packed audio. WebVTT can still be recreated but is
    // not packed audio.
    return extractor instanceof AdtsExtractor
        || extractor instanceof Ac3Extractor
        || extractor instanceof Ac4Extractor
        || extractor instanceof Mp3Extractor;
  }

  @Override
  public HlsMediaChunkExtractor recreate() {
    // Precondition: only extractors that are not reusable may be recreated. Ts and fragmented
    // MP4 fail this check before any type test.
    Assertions.checkState(!isReusable());
    Extractor newExtractor;
    // WebVTT is the one type rebuilt with the wrapper's format.language and timestamp adjuster. The
    // others take no arguments. Any type not listed throws, so a new recreatable type needs a
    // branch here.
    if (extractor instanceof WebvttExtractor) {
      newExtractor = new WebvttExtractor(format.language, timestampAdjuster);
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
  public boolean read(ExtractorInput input) throws IOException {
    // Sniffing succeeds only when a single read returns 0, the extractor's continue result. Any
    // other result, such as a seek request or end of input, counts as a failed sniff.
    return extractor.read(input, sniffOutput) == 0;
  }

  @Override
  public boolean isReusable() {
    return extractor instanceof TsExtractor || extractor instanceof FragmentedMp4Extractor;
  }
}
