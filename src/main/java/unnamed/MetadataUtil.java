package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;

/** Metadata entry helpers for entries that carry no extra data. */
public final class MetadataUtil {

  /** Applies nothing from {@code entry} to {@code builder}. */
  public static void applyEntry(Metadata.Entry entry, MediaMetadata.Builder builder) {}

  /** Always returns null: no bytes are carried by {@code entry}. */
  @Nullable
  public static byte[] getEntryBytes(Metadata.Entry entry) {
      return null;
  }

  /** Always returns null: no format is carried by {@code entry}. */
  @Nullable
  public static com.google.android.exoplayer2.Format getEntryFormat(Metadata.Entry entry) {
    return null;
  }

}
