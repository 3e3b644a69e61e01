/*
 * Sends a JSON object as an OkHttp request body. The JSON text is built once in the constructor,
 * and its bytes back both the reported length and what writeTo sends, so the two always agree.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import com.hjq.http.EasyUtils;
import com.hjq.http.model.ContentType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
  public final String json;
  public final byte[] bytes;

  public JsonRequestBody(Map<?, ?> json){
    this(new JSONObject(json));
  }

  public JsonRequestBody(JSONObject json) {
    this.json = EasyUtils.unescapeJson(json.toString());
    // getBytes() with no argument encodes with the platform default charset.
    bytes = this.json.getBytes();
  }

  @NonNull
  public String getJson() {
    return json;
  }

  @Override
  public MediaType contentType() {
    return ContentType.JSON;
  }

  @Override
  public long contentLength() {
    return bytes.length;
  }


  @Override
  public void writeTo(@NonNull BufferedSink sink) throws IOException {
    sink.write(bytes, 0, bytes.length);
  }

  @NonNull
  @Override
  public String toString() {
    return json;
  }

}
