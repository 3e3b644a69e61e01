package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.UriUtil;

/**
 * A {@link String} URI with an associated byte range. Instances are immutable.
 */
public final class RangedUri {

  public final long start;
  
  public final String referenceUri;
  
  public final long length;

  // Lazily initialized hashcode.
  public int hash;

  /**
   * @param referenceUri The reference URI. May be null.
   * @param start The start position of the range.
   * @param length The length of the range.
   */
  public RangedUri(@Nullable String referenceUri, long start, long length) {
    // A null reference becomes "", so equals and hashCode never deal with null.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }
  
  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required; the class is final, so this behaves like instanceof.
    if (obj == null || RangedUri.class != obj.getClass()) {
      return false;
    }

    RangedUri other = (RangedUri) obj;
    return start == other.start && length == other.length && referenceUri.equals(other.referenceUri);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 looks the same as "not computed yet", so it is simply recomputed; the
    // result is the same every time.
    if (hash == 0) {
      int result = 17;
      // The int cast keeps only the low 32 bits, so values differing only above them hash alike;
      // equals still compares the full values.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hash = result;
    }
    return hash;
  }

  /** Returns the resolved {@link Uri} based on the specified base uri. */
  public Uri toUri(String baseUri) {
    return UriUtil.resolveToUri(baseUri, referenceUri);
  }

  /**
   * Returns the resolved URI string based on the specified base uri string.
   */
  public String resolveReferenceUri(String baseUri) {
    return UriUtil.resolve(baseUri, referenceUri);
  }

  /**
   * Attempts to merge this {@link RangedUri} with another. This involves adjoining the
   * {@link #referenceUri} values and unifying the {@link #start}/{@link #length} ranges.
   *
   * @param other The other {@link RangedUri}. May be null.
   * @param baseUri The uri of the media that this ranged uri is associated with.
   * @return The merged result, or null if the two instance cannot be merged.
   */
  @Nullable
  public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
    String uriString = resolveReferenceUri(baseUri);
    // Resolved URIs are compared and the result stores the resolved string, so different
    // references that resolve alike can merge.
    if (other == null || !uriString.equals(other.resolveReferenceUri(baseUri))) {
      return null;
    }

    // A length of -1 marks an open-ended range, which cannot be followed. For example, (0, 100)
    // then (100, 50) gives (0, 150), and (0, 100) then (100, -1) gives (0, -1).
    if (length != -1 && start + length == other.start) {
      // Other specifies the range that follows this.
      return new RangedUri(uriString, start, other.length == -1
          ? -1 : length + other.length);
    } else if (other.length != -1 && other.start + other.length == start) {
      // Other specifies the range that precedes this.
      return new RangedUri(uriString, other.start, length == -1
          ? -1 : other.length + length);
    } else {
      // The ranges cannot be merged.
      return null;
    }
  }

  // Object overrides.

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }

}
