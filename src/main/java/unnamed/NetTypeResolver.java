/*
 * Reads the device's network state from system services. A shared helper fetches the capabilities
 * of the active network, and the connectivity, VPN and transport checks each read a fresh copy, so
 * two calls can see different networks. Proxy and airplane-mode checks read a JVM property and a
 * global setting instead.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.net.listener.util.NetType;

/**
 * The state of the device's network: connected or not, through which transport, over a VPN or a
 * proxy, in airplane mode.
 */
public class NetTypeResolver {

    /**
     * Null when the connectivity service or an active network is missing; every caller treats null
     * as not connected.
     */
    private static NetworkCapabilities capabilities() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkAvailable() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isVPNConnected() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isVpnConnected() {
        return isVPNConnected();
    }

    /**
     * Reads only the JVM-wide proxy property; unset or empty counts as no proxy.
     */
    public static boolean isUsingProxy() {
        String host = System.getProperty("http.proxyHost");
        return !TextUtils.isEmpty(host);
    }

    public static boolean isAirplaneMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static NetType getNetType() {
        NetworkCapabilities caps = capabilities();
        if (caps == null) {
            return NetType.NONE;
        }
        // Wi-Fi is tested before cellular, so a network reporting both transports gives WIFI; any
        // other transport, such as Ethernet, falls through to AUTO.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetType.WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetType.MOBILE;
        }
        return NetType.AUTO;
    }
}
