package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The device description sent with the IM auth message.
 */
public class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
