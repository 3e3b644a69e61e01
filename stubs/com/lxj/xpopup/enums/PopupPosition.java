/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.enums;

/** Which side of its target view an attached popup goes to. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
