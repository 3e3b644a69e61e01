/*
 * Glide data fetcher that opens an asset as an AssetFileDescriptor. The AssetPathFetcher base
 * class calls loadResource with the stored manager and path, and later hands the result back to
 * close.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/** Data fetcher for loading content from asset {@link AssetFileDescriptor}s. */
public class AssetFdLoader extends AssetPathFetcher<AssetFileDescriptor> {
  public AssetFdLoader(AssetManager assetManager, String assetFilename) {
    super(assetManager, assetFilename);
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public AssetFileDescriptor loadResource(AssetManager asset, String assetPath)
      throws IOException {
    // openFd fails with an IOException for a missing asset or one stored compressed; it is not
    // caught here but passed to the caller.
    return asset.openFd(assetPath);
  }

  @Override
  public void close(AssetFileDescriptor data) throws IOException {
    data.close();
  }
}
