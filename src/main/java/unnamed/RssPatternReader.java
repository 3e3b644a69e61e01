/*
 * Base for RSS barcode readers. It holds scratch arrays for measuring finder-pattern element
 * widths, plus static helpers that adjust counts, match counters against patterns and test finder
 * ratios. The arrays are made once per reader, and the getters return them directly, so callers
 * share and overwrite the same storage across decodes.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

/**
 * 描述：解析rss条形码
 */
public abstract class RssPatternReader extends OneDReader {
    public final int[] counts;
    public final int[] widths;
    public final float[] oddErrors;
    public final float[] evenErrors;
    public final int[] oddCounts;
    public final int[] evenCounts;

    public RssPatternReader() {
        counts = new int[4];
        widths = new int[8];
        oddErrors = new float[4];
        evenErrors = new float[4];
        // Each half-array has widths.length / 2 = 4 slots.
        oddCounts = new int[widths.length/2];
        evenCounts = new int[widths.length/2];
    }

    public final int[] getCounts() {
        return counts;
    }

    public final float[] getOddErrors (){
        return oddErrors;
    }

    public final float[] getEvenErrors (){
        return evenErrors;
    }

    public final int[] getOddCounts() {
        return oddCounts;
    }

    public final int[] getEvenCounts(){
        return evenCounts;
    }

    public final int[] getWidths() {
        return widths;
    }

    /**
     * Increments the count whose error is largest; ties keep the lower index, e.g. errors {0.1,
     * 0.5, 0.5, -0.2} raise counts[1]. Only the first counts.length errors are read.
     */
    public static void incrementBestMatch(int[] counts, float[] errors) {
        int bestMatch = 0;
        float bestError = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] > bestError) {
                bestError = errors[i];
                bestMatch = i;
            }
        }
        counts[bestMatch]++;
    }

    /**
     * Mirror of incrementBestMatch: the count with the smallest error is lowered.
     */
    public static void decrementBestMatch(int[] counts, float[] errors){
        int bestMatch = 0;
        float bestError = errors[0];
        for (int i = 1; i < counts.length; i++){
            if (errors[i] < bestError){
                bestError = errors[i];
                bestMatch = i;
            }
        }
        counts[bestMatch]--;
    }

    /** Returns the index of the first pattern whose variance is below 0.2. */
    public static int matchPattern(int[] counter, int[][] pattern) throws NotFoundException {

        for (int j = 0; j < pattern.length; j++) {
            // 0.45 caps each element's variance. The first pattern under 0.2 wins even if a later
            // one fits better, and if none does, NotFoundException is thrown.
            if (OneDReader.patternMatchVariance(counter, pattern[j], 0.45F) < 0.2F) {
                return j;
            }
        }
        throw  NotFoundException.getNotFoundInstance();
    }

    public static boolean isValidRatio(int[] fnum){

        boolean oddNum = false;
        int group1Total = fnum[0] + fnum[1];
        int group2Total = fnum[2] + group1Total + fnum[3];
        // Ratio of the first two elements to all four: {8, 8, 2, 2} gives 16 / 20 = 0.8, which is
        // in range, and max 8 < 10 * 2, so the result is true. An all-zero counter gives 0 / 0 =
        // NaN, which fails both bounds.
        float ratio = (float) group1Total / group2Total;

        if(ratio >= 0.7916667F && ratio <= 0.89285713F){
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for(int j = 0; j < fnum.length; j++){
                int fj = fnum[j];
                if(fj > max)
                    max = fj;
                if(fj < min)
                    min = fj;
            }
            // Also rejects counters whose largest element is ten or more times the smallest.
            oddNum = max < 10 * min;
        }
        return oddNum;
    }
}
