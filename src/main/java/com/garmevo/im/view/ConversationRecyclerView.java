package com.garmevo.im.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The conversation list: rows with swipe menus, and which row has its menu open.
 */
public class ConversationRecyclerView extends SwipeRecyclerView {

    public ConversationRecyclerView(Context context) {
        super(context);
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The adapter position of the row whose menu is open, or -1. */
    public int getOpenMenuPos() {
        return mOldSwipedLayout != null && mOldSwipedLayout.isMenuOpen() ? mOldTouchedPosition : -1;
    }
}
