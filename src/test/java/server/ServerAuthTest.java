package server;

import static org.junit.Assert.assertEquals;

import com.doo.lat.LatM;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerAuthTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginChecksThePasswordAndTheTokenGuardsTheApi() throws Exception {
        post("/auth/account/v2/register", account("carol01", "right1"), null);

        assertEquals(Api.WRONG_PASSWORD, post("/auth/account/v4/login", account("carol01", "wrong1"), null).get("code").getAsInt());
        JsonObject ok = post("/auth/account/v4/login", account("carol01", "right1"), null);
        String token = ok.getAsJsonObject("data").get("token").getAsString();

        assertEquals(Api.OK, post("/biz/user/userInfo", "{}", token).get("code").getAsInt());
        assertEquals(Api.TOKEN_EXPIRED, post("/biz/user/userInfo", "{}", "made-up").get("code").getAsInt());
        post("/auth/account/outLogin", "{\"tokenLogin\":\"" + token + "\"}", token);
        assertEquals(Api.TOKEN_EXPIRED, post("/biz/user/userInfo", "{}", token).get("code").getAsInt());
    }

    /** the body the app sends: the password encrypted with a one-time key from the server */
    private String account(String name, String password) throws Exception {
        String key = post("/auth/account/v2/generateEncryptKey", "", null).get("data").getAsString();
        return "{\"loginInfo\":\"" + name + "\",\"loginType\":1,\"encryptKey\":\"" + key
                + "\",\"userPw\":\"" + LatM.getInstance().ep(null, key + password) + "\"}";
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.httpUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }
}
