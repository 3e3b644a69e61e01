/*
 * Guards android.os.Trace, which exists from API 18: the IfSupported methods do nothing on older
 * devices, while beginSection and endSection require API 18 and must be paired on one thread.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import androidx.annotation.RequiresApi;

public final class TraceCompat {

  public static void beginSectionIfSupported(String sectionName) {
    if (Build.VERSION.SDK_INT >= 18) beginSection(sectionName);
  }

  public static void endSectionIfSupported() {
    if (Build.VERSION.SDK_INT >= 18) endSection();
  }

  @RequiresApi(18)
  public static void beginSection(String sectionName) {
    Trace.beginSection(sectionName);
  }

  @RequiresApi(18)
  public static void endSection() {
    Trace.endSection();
  }
}
