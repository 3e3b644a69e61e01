/*
 * Adapts an open HttpURLConnection to Lottie's LottieFetchResult. The fetcher reads the body
 * stream, content type and success status through it, and close disconnects the connection.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpUrlResponse implements LottieFetchResult {
  @NonNull
  public final HttpURLConnection connection;

  public HttpUrlResponse(@NonNull HttpURLConnection connection) {
    this.connection = connection;
  }

  @NonNull
  @Override public InputStream bodyByteStream() throws IOException {
    return connection.getInputStream();
  }

  @Override public void close() {
    connection.disconnect();
  }

  @Nullable
  @Override public String contentType() {
    return connection.getContentType();
  }

  @Override public boolean isSuccessful() {
    try {
      // Integer division by 100 keeps the status class: 204 gives 2 and counts as success, while
      // 304 gives 3 and does not. An IOException while reading the code counts as failure.
      return connection.getResponseCode() / 100 == 2;
    }catch(IOException e){
      return false;
    }
  }

  /**
   * Null on success; otherwise a message with the URL, the status code and the error body, or the
   * IOException's message if building that message fails.
   */
  @Nullable
  @Override public String error() {

    try {
      if (isSuccessful())
        return null;
      else
        return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n" + readErrorStream(connection);
    }catch (IOException e){
      Logger.warning("get error failed ", e);
      return e.getMessage();
    }

  }
  /**
   * Reads the whole error body line by line with the platform default charset, ending each line
   * with a newline. Returns "" when there is no error stream, and ignores failures on close.
   */
  public final String readErrorStream(HttpURLConnection conn) throws IOException {
    InputStream errorStream = conn.getErrorStream();
    if (errorStream == null) {
      return "";
    }
    BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
    StringBuilder output = new StringBuilder();
    try {
      String line = null;
      while ((line = reader.readLine()) != null) {
        output.append(line);
        output.append('\n');
      }
      return output.toString();
    } finally {
      try {
        reader.close();
      } catch (Exception ignored) {
      }
    }
  }
}
