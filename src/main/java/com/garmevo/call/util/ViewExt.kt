package com.garmevo.call.util

import android.view.View
import android.view.ViewGroup

/** takes the view out of the parent that holds it, if any */
fun View.removeSelfFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
