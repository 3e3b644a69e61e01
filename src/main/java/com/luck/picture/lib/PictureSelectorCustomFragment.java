package com.luck.picture.lib;

/**
 * The album screen that PictureSelectorSupporterCustomActivity shows in its container.
 */
public class PictureSelectorCustomFragment extends PictureSelectorFragment {
    public static final String TAG = PictureSelectorCustomFragment.class.getSimpleName();

    public static PictureSelectorCustomFragment newInstance() {
        return new PictureSelectorCustomFragment();
    }
}
