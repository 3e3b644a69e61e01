/* Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: only the members the app calls. */
package com.lzf.easyfloat.enums

/** Which edge a floating window sticks to after a drag. */
enum class SidePattern {
    DEFAULT, AUTO_HORIZONTAL
}
