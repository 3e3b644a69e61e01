/*
 * Joins text segments into one spannable string, each colored by its own color resource; append
 * returns the builder so calls chain, and build returns that same builder.
 */
package com.garmevo.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils

// 拼接带颜色的文本
class ColoredTextBuilder {
    private val builder = SpannableStringBuilder()

    fun append(text: String, @ColorRes colorRes: Int): ColoredTextBuilder {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        // Exclusive-exclusive bounds mean text appended later at either edge does not pick up this
        // segment's color.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(Utils.getApp().applicationContext, colorRes)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun build(): SpannableStringBuilder {
        return builder
    }
}
