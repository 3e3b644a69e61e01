package unnamed;

import com.garmevo.imsdk.net.listener.util.NetType;

/**
 * Keeps the network type last reported by the system's network callback (NetworkChangeCallback).
 */
public class NetStateNotifier {

    private static final NetStateNotifier INSTANCE = new NetStateNotifier();

    private volatile NetType netType = NetType.NONE;

    public static NetStateNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyNetType(NetType netType) {
        this.netType = netType;
        ImLogger.d("NetStateNotifier: network type " + netType);
    }
}
