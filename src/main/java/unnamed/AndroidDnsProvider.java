/*
 * Reports the DNS servers of the device's active network to the minidns lookup chain, and only on
 * Android. getDnsServerAddresses asks ConnectivityManager for the active network's link properties
 * and turns each server address into its textual form. Before API 23, or when any step throws, it
 * returns null instead of a list.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;

import org.minidns.dnsserverlookup.AbstractDnsServerLookupMechanism;
import org.minidns.util.PlatformDetection;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class AndroidDnsProvider extends AbstractDnsServerLookupMechanism {

    public final Context context;

    public AndroidDnsProvider(final Context context) {
        super(AndroidDnsProvider.class.getSimpleName(), 1000);
        // Keeps the application context instead of the caller's context, so this long-lived
        // provider does not hold a short-lived context that was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isAvailable() {
        return PlatformDetection.isAndroid();
    }

    @Override
    public List<String> getDnsServerAddresses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final Network activeNetwork = manager.getActiveNetwork();
                final LinkProperties linkProperties = manager.getLinkProperties(activeNetwork);
                final List<InetAddress> dnsServers = linkProperties.getDnsServers();
                final List<String> dnsList = new ArrayList<>();
                for (InetAddress ia: dnsServers) {
                    final String dnsServer = ia.getHostAddress();
                    dnsList.add(dnsServer);
                }
                return dnsList;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Exception in findDNSByReflection", e);
            }
        }
        // Null, not an empty list, is the result both on older platforms and after a logged
        // failure.
        return null;
    }

}
