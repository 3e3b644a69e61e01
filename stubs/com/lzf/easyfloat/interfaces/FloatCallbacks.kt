/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only the members the app calls. */
package com.lzf.easyfloat.interfaces

import android.view.View

/** What a floating window tells about itself. */
class FloatCallbacks {

    internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var dismissed: (() -> Unit)? = null

    inner class Builder {
        /** Whether the window was made (with the reason when not) and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun dismiss(action: () -> Unit) {
            dismissed = action
        }
    }
}
