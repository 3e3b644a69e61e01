/* Stand-in for LargeImageView (com.shizhefei.view.largeimage), which no registry here serves: only the members the app calls. */
package com.shizhefei.view.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/** Where a large image comes from: a region decoder over it, and its size. */
public interface BitmapDecoderFactory {

    BitmapRegionDecoder made() throws IOException;

    /** {width, height} of the image. */
    int[] getImageInfo();
}
