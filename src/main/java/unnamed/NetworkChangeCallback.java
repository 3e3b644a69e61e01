/*
 * Listens for connectivity callbacks on API 21 and later and forwards network type changes to
 * NetStateNotifier. The last reported type is kept in netType, so repeated callbacks with no
 * change send nothing.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.garmevo.imsdk.net.listener.util.NetType;

/**
 * <p>需要api 21的NetworkCallback对象监听</p>
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
  public NetType netType = NetType.NONE;

  @Override
  public void onAvailable(Network network) {
    super.onAvailable(network);
  }

  /**
   * <p>当设备连接上或者断开某一网络时，onCapabilitiesChanged执行</p>
   */
  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    super.onCapabilitiesChanged(network, networkCapabilities);
    NetType retNetType = NetTypeResolver.getNetType();
    // The notifier fires only when the resolved type differs from the one last reported.
    if (netType != retNetType) {
      netType = NetTypeResolver.getNetType();
      ImLogger.d("onLost: 网络连变化。。。。。。" + netType);
      networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
      NetStateNotifier.getInstance().notifyNetType(netType);
    }
  }

  @Override
  public void onLost(Network network) {
    super.onLost(network);
    // Skipping when netType is already NONE turns repeated loss callbacks into a single
    // notification.
    if (netType != NetType.NONE) {
      ImLogger.d("onLost: 网络连接丢失了。。。。。。");
      netType = NetType.NONE;
      NetStateNotifier.getInstance().notifyNetType(netType);
    }
  }
}
