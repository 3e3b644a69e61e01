package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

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

  /**
   * The bytes are encoded once here with the platform default charset. contentLength therefore
   * matches exactly what writeTo emits, and the body can be written again.
   */
  public JsonRequestBody(JSONObject json) {
    this.json = StringUtils2.convert(json.toString());
    bytes = this.json.getBytes();
  }

  @NonNull
  public String getJson() {
    return json;
  }

  @Override
  public MediaType contentType() {
    return JsonMediaTypes.JSON;
  }

  @Override
  public long contentLength() {
    return bytes.length;
  }


  @Override
  public void writeTo(@NonNull BufferedSink sink) {
    sink.write(bytes, 0, bytes.length);
  }

  @NonNull
  @Override
  public String toString() {
    return json;
  }

}
