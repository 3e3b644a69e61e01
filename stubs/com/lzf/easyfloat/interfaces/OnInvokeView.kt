/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only the members the app calls. */
package com.lzf.easyfloat.interfaces

import android.view.View

/** Called with the floating window's view once it is inflated. */
fun interface OnInvokeView {
    fun invoke(view: View)
}
