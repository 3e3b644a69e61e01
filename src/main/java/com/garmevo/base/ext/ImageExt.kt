/*
 * Glide helpers that load any model into an ImageView; loadAvatar uses the default placeholder for
 * both loading and error.
 */
package com.garmevo.base.ext

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.garmevo.base.R

fun ImageView.loadAvatar(any: Any?) = load(
    any,
    R.drawable.placeholder_default,
    R.drawable.placeholder_default
)

fun ImageView.load(
    any: Any?,
    placeholder: Int = 0,
    error: Int = 0
) = Glide.with(this)
    .load(any)
    .placeholder(placeholder)
    .error(error)
    .into(this)
