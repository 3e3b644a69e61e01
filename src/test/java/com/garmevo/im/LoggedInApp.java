package com.garmevo.im;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.Api;
import server.Server;
import unnamed.AppSettings;
import unnamed.HeaderStore;
import unnamed.HttpRequester;

/**
 * The app as it is after a login against the replacement server: accounts registered on the
 * server, and the boot info, login and token the app keeps.
 */
public final class LoggedInApp {
    private LoggedInApp() {
    }

    /** registers an account on the server: {uid, token, account} */
    public static String[] register(Server server, String account, String nickname) {
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v2/register";
        c.body = new JsonObject();
        c.body.addProperty("loginInfo", account);
        c.body.addProperty("loginType", 1);
        c.body.addProperty("userPw", "pw" + account);
        c.body.addProperty("nickName", nickname);
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
        return new String[]{data.get("userUID").getAsString(), data.get("token").getAsString(), account};
    }

    /** what the app keeps after a login: the server of the boot, the login, and its token */
    public static void storeLogin(Server server, String[] user) {
        forgetEarlierScreens();
        ContactDaoManager.getInstance().release();
        BootInfo boot = new BootInfo();
        RaceHttpResultEntity config = new RaceHttpResultEntity();
        config.setUrl(server.httpUrl());
        boot.setConfigInfo(config);
        String tcp = "127.0.0.1:" + server.tcpPort();
        boot.setTcpAddress(tcp);
        boot.setTcpList(Collections.singletonList(tcp));
        AppSettings.getInstance().saveBootInfo(boot);
        LoginModel login = new LoginModel();
        login.setUserUID(user[0]);
        login.setToken(user[1]);
        login.setUserName(user[2]);
        AppSettings.getInstance().saveLoginInfo(login);
        HttpRequester.init(RuntimeEnvironment.getApplication(), server.httpUrl());
        HeaderStore.getInstance().put("token", user[1]);
        connectNetwork();
    }

    /**
     * The tests share one process, and the screens an earlier login left (never destroyed here)
     * still listen on the app's bus and the SDK: a login starts from none, as after a restart.
     */
    private static void forgetEarlierScreens() {
        WithServer.forgetScreens();
    }

    /** a device on a network with internet access, as the SDK checks it before each request */
    public static void connectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** runs the main looper until the condition holds or 30 s pass (answers come from other threads; a loaded machine is slow) */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
