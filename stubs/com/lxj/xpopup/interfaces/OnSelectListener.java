/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.interfaces;

/** An item of a list popup was chosen. */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
