/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only the members the app calls. */
package com.lzf.easyfloat.enums

/** Where a floating window shows: over the current activity only, or over everything (needs the overlay permission). */
enum class ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
