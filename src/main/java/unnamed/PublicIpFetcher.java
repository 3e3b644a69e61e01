package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks a public echo service which address the device's traffic leaves from. Blocking: call it
 * off the main thread.
 */
public class PublicIpFetcher {

    private static final String ECHO_URL = "https://api.ip.sb/ip";

    private static final PublicIpFetcher INSTANCE = new PublicIpFetcher();

    public static PublicIpFetcher getInstance() {
        return INSTANCE;
    }

    public String getIp() throws IOException {
        Request request = new Request.Builder().url(ECHO_URL).get().build();
        try (Response response = HttpRequester.getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return "";
            }
            return body.string().trim();
        }
    }
}
