/*
 * Plain holder of the year-month picker's look and year bounds, filled field by field through a
 * Builder. The Builder writes straight into one instance, and build returns that same object, so
 * it stays tied to the builder after build. DatePickerHelper reads yearRange and startOffset for
 * the year wheel's limits, backgroundColor for the wheels, and the texts and colours for the two
 * buttons. Any setter left uncalled leaves its int at 0 and its string at null.
 */
package unnamed;

import android.content.Context;

/**
 * What a year-month picker looks like: colours, text, visible rows and the years it offers
 * (yearRange years back from the current year; startOffset years after it). Built once by a
 * screen and handed to {@link DatePickerHelper#show} each time the picker opens.
 */
public class DatePickerOptions {
    public final Context context;
    public int cancelTextColor;
    public int submitTextColor;
    public int titleBackgroundColor;
    public int backgroundColor;
    public int contentTextColor;
    public int contentTextSize;
    public String cancelText;
    public String submitText;
    public int visibleItemCount;
    /**
     * Years before the current one; 0 makes this year the lowest choice.
     */
    public int yearRange;
    /**
     * Years after the current one; 0 makes this year the highest choice.
     */
    public int startOffset;

    /**
     * Private, so instances come only through builder().
     */
    private DatePickerOptions(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        /**
         * The single instance every setter writes into and build returns.
         */
        private final DatePickerOptions options;

        /**
         * Package-private: callers outside the package go through DatePickerOptions.builder.
         */
        Builder(Context context) {
            options = new DatePickerOptions(context);
        }

        public Builder setCancelTextColor(int color) {
            options.cancelTextColor = color;
            return this;
        }

        public Builder setSubmitTextColor(int color) {
            options.submitTextColor = color;
            return this;
        }

        public Builder setTitleBackgroundColor(int color) {
            options.titleBackgroundColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            options.backgroundColor = color;
            return this;
        }

        public Builder setContentTextColor(int color) {
            options.contentTextColor = color;
            return this;
        }

        public Builder setContentTextSize(int px) {
            options.contentTextSize = px;
            return this;
        }

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.submitText = text;
            return this;
        }

        public Builder setVisibleItemCount(int count) {
            options.visibleItemCount = count;
            return this;
        }

        public Builder setYearRange(int years) {
            options.yearRange = years;
            return this;
        }

        public Builder setStartOffset(int years) {
            options.startOffset = years;
            return this;
        }

        /**
         * Returns the same instance each time, so setters called after build still change an
         * options object already handed out.
         */
        public DatePickerOptions build() {
            return options;
        }
    }
}
