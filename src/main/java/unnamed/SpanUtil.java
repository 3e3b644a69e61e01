package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

/**
 * Span 与文字大小的辅助工具类。
 */
public final class SpanUtil {

  public static boolean isNotMarkerSpan(Object span) {
      return !(span instanceof LanguageFeatureSpan);
  }

  public static boolean isSizeSpan(Object span) {
      return span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan;
  }

  /**
   * Scales {@code value} by the size selected by {@code sizeChange}: {@code baseSize} for 0,
   * {@code defaultSize} for 1, unchanged for 2.
   *
   * <p>Returns the unset value (-3.4028235E38F) if {@code value} is unset or {@code sizeChange}
   * is unknown.
   */
  public static float scaleByMode(
          int sizeChange,
          float value,
          int defaultSize,
          int baseSize) {
      // The unset value equals -Float.MAX_VALUE. An exact comparison works because this method
      // returns it unchanged.
      if (value == -3.4028235E38F) {
          return -3.4028235E38F;
      }

      // Example: value 0.5 with sizeChange 0 and baseSize 40 gives 20.
      switch (sizeChange) {
          case 0:
              return value * baseSize;
          case 1:
              return value * defaultSize;
          case 2:
              return value;
          default:
              return -3.4028235E38F;
      }
  }

  public static void clearStyleSpans(Cue.Builder target) {
      target.clearWindowColor();
      // Spans cannot be removed from a Spanned that is not Spannable, so it is first copied into a
      // SpannableString. Every span except LanguageFeatureSpan is removed, and then the size is reset.
      if (target.getText() instanceof Spanned) {
          if (!(target.getText() instanceof Spannable)) {
              target.setText(SpannableString.valueOf(target.getText()));
          }
          Spannable targetText = (Spannable) Preconditions.checkNotNull(target.getText());
          removeMatchingSpans(targetText, SpanUtil::isNotMarkerSpan);
      }
      resetTextSize(target);
  }

  public static void resetTextSize(Cue.Builder target) {
      // The text size goes back to the unset value, with Integer.MIN_VALUE as the second argument.
      target.setTextSize(-3.4028235E38F, Integer.MIN_VALUE);
      if (target.getText() instanceof Spanned) {
          if (!(target.getText() instanceof Spannable)) {
              target.setText(SpannableString.valueOf(target.getText()));
          }
          Spannable targetText = (Spannable) Preconditions.checkNotNull(target.getText());
          removeMatchingSpans(targetText, SpanUtil::isSizeSpan);
      }
  }

  /** 移除 {@code predicate} 匹配的所有Span。 */
  public static void removeMatchingSpans(Spannable spannable, Predicate<Object> predicate) {
      // getSpans returns an array, so removing spans inside the loop does not disturb the
      // iteration.
      for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
          if (predicate.apply(span)) {
              spannable.removeSpan(span);
          }
      }
  }

}
