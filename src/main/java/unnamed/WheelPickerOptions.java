/*
 * Holds display settings for a wheel picker (sizes, colors, counts and fade and alpha ratios),
 * which are built through the nested Builder. The Builder starts from fixed defaults, and its
 * setters each override one value and chain. build then copies every Builder field into a new
 * options object through the private constructor. createDefault layers resource-based sizes and a
 * few different ratios over those defaults but returns the Builder, so callers can still adjust it
 * and must call build themselves. The built object's fields are public and non-final, so any
 * holder can change them after construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.wheelpicker.R;

public class WheelPickerOptions {

    /**
     * These fields mirror the Builder one for one; a value that was never set and has no Builder
     * default arrives as zero or null.
     */
    public int itemHeight;               // 单项高度
    public int visibleItemCount;          // 显示项数
    /**
     * visibleRows is set independently of visibleItemCount, and neither is derived from the other.
     */
    public int visibleRows;          // 显示项数
    public int textColor;                 // 字体颜色
    public int textSize;                  // 字体大小
    public int padding;                   // 内边距
    public int dividerColor;              // 分割线颜色
    public int highlightColor;            // 高亮颜色
    public int backgroundColor;           // 背景色
    public String title;                   // 标题
    public int wheelHeight;               // 控件高度
    public int lineWidth;                 // 分割线宽度
    public int startIndex;                // 初始选中索引
    public String text;                   // 默认显示文字
    public int itemWidth;                 // 单项宽度
    public String typeface;               // 字体样式
    public int itemCount;                 // 项目数量
    public int maxWidth;                  // 最大宽度
    public int lineColor;                 // 连接线颜色
    public int speed;                     // 滚动速度
    public int lineSpacing;               // 行间距
    public int margin;                    // 外边距
    public float fadeRatio;               // 渐变比例
    public float shadowAlpha;             // 阴影透明度
    public float textAlphaRatio;          // 字体透明度
    public int itemSpacing;               // 项间距

    /**
     * The getters return the fields directly; lineSpacing has no getter and can be read only
     * through its public field.
     */
    public int getItemHeight() {
        return this.itemHeight;
    }

    public int getVisibleItemCount() {
        return this.visibleItemCount;
    }

    public int getVisibleRows() {
        return this.visibleRows;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getHighlightColor() {
        return this.highlightColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWheelHeight() {
        return this.wheelHeight;
    }

    public int getLineWidth() {
        return this.lineWidth;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public String getText() {
        return this.text;
    }

    public int getItemWidth() {
        return this.itemWidth;
    }

    public String getTypeface() {
        return this.typeface;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getSpeed() {
        return this.speed;
    }

    public int getMargin() {
        return this.margin;
    }

    public float getFadeRatio() {
        return this.fadeRatio;
    }

    public float getShadowAlpha() {
        return this.shadowAlpha;
    }

    public float getTextAlphaRatio() {
        return this.textAlphaRatio;
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    /**
     * This starts from the Builder defaults and overrides some of them: visibleItemCount goes from
     * 7 to 9, fadeRatio from 0.4 to 0.5 and shadowAlpha from 1 to 0.8. visibleRows 2 and
     * textAlphaRatio 0.7 are set to the values they already had. Padding, margin, text size and
     * item spacing are read in pixels from dimension resources, and the text color comes from a
     * color resource.
     */
    public static Builder createDefault(Context context) {
        return new Builder()
                .setVisibleItemCount(9)                     // 默认显示9项
                .setPadding(context.getResources().getDimensionPixelOffset(R.dimen.px20))
                .setTextColor(context.getResources().getColor(R.color.font_black))
                .setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_36px))
                .setMargin(context.getResources().getDimensionPixelSize(R.dimen.px20))
                .setVisibleRows(2)
                .setFadeRatio(.5f)
                .setShadowAlpha(.8f)
                .setTextAlphaRatio(.7f)
                .setItemSpacing(context.getResources().getDimensionPixelSize(R.dimen.px36))
                .setBackgroundColor(Color.WHITE);
    }

    /**
     * Collects settings before an options object exists; each setter returns this so calls chain,
     * and when a value is set more than once the last call wins.
     */
    public static final class Builder {
        /**
         * Fields with no setter here (typeface, itemCount, maxWidth, dividerColor, highlightColor,
         * lineSpacing, wheelHeight) always reach build with their constructor default, or with
         * zero or null.
         */
        private String text;

        private String typeface;

        private int itemCount;

        private int maxWidth;

        private int lineColor;

        private int speed;

        private int itemHeight;

        private int visibleItemCount;

        private int textColor;

        private int textSize;

        private int padding;

        private int dividerColor;

        private int highlightColor;

        private int backgroundColor;

        private int visibleRows;

        private float fadeRatio;

        private float shadowAlpha;

        private float textAlphaRatio;

        private int itemSpacing;

        private int margin;

        private int lineSpacing;

        private int lineWidth;

        private int itemWidth;

        private String title;

        private int startIndex;

        private int wheelHeight;


        /**
         * The colors are ARGB ints with full alpha; textSize, padding and margin get no default,
         * so a Builder used without createDefault has a text size of 0 unless setTextSize is
         * called.
         */
        public Builder() {
            this.lineColor = 126;
            this.wheelHeight = 365;
            this.speed = 100;
            this.itemHeight = 100;
            // createDefault replaces this 7 with 9.
            this.visibleItemCount = 7;
            this.textColor = 0xff333333;
            this.dividerColor = 0xFFCCCCCC;
            this.backgroundColor = 0xFFFFFFFF;
            this.visibleRows = 2;
            this.fadeRatio = .4f;
            this.shadowAlpha = 1f;
            this.textAlphaRatio = 0.7f;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        /**
         * Nothing checks this value, so a zero or negative count is stored as given.
         */
        public Builder setVisibleItemCount(int visibleItemCount) {
            this.visibleItemCount = visibleItemCount;
            return this;
        }

        public Builder setVisibleRows(int visibleRows) {
            this.visibleRows = visibleRows;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setShadowAlpha(float shadowAlpha) {
            this.shadowAlpha = shadowAlpha;
            return this;
        }

        public Builder setLineColor(int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public Builder setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        /**
         * Ratios and alphas are stored unclamped; nothing here keeps them between 0 and 1.
         */
        public Builder setFadeRatio(float fadeRatio) {
            this.fadeRatio = fadeRatio;
            return this;
        }

        public Builder setTextAlphaRatio(float textAlphaRatio) {
            this.textAlphaRatio = textAlphaRatio;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * Each call creates a new object from the current Builder state, so one Builder can
         * produce several option sets, and later setter calls leave the ones already built
         * unchanged.
         */
        public WheelPickerOptions build() {
            return new WheelPickerOptions(this);
        }
    }

    /**
     * Copies field by field; a field added to the Builder needs a matching line here, or its value
     * is silently lost.
     */
    private WheelPickerOptions(Builder builder) {
        title = builder.title;
        startIndex = builder.startIndex;
        text = builder.text;
        itemWidth = builder.itemWidth;
        typeface = builder.typeface;
        itemCount = builder.itemCount;
        maxWidth = builder.maxWidth;
        lineWidth = builder.lineWidth;
        lineColor = builder.lineColor;
        wheelHeight = builder.wheelHeight;
        speed = builder.speed;
        itemHeight = builder.itemHeight;
        visibleItemCount = builder.visibleItemCount;
        textColor = builder.textColor;
        textSize = builder.textSize;
        padding = builder.padding;
        dividerColor = builder.dividerColor;
        highlightColor = builder.highlightColor;
        backgroundColor = builder.backgroundColor;
        margin = builder.margin;
        lineSpacing = builder.lineSpacing;
        visibleRows = builder.visibleRows;
        fadeRatio = builder.fadeRatio;
        textAlphaRatio = builder.textAlphaRatio;
        shadowAlpha = builder.shadowAlpha;
        itemSpacing = builder.itemSpacing;
    }
}
