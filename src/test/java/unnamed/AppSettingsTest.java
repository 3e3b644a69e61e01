/*
 * Checks under Robolectric that saving a BootInfo through the AppSettings singleton keeps its HTTP
 * base URL, splits its TCP address into host and port in the default SPUtils store, and reads back
 * unchanged. Each test builds its input with the bootInfo helper. setUp must run Utils.init first,
 * since SPUtils needs the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.racing.models.BootInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a BootInfo whose config holds the given URL and whose TCP address and one-item TCP
     * list name the same address, so both sources agree.
     */
    private static BootInfo bootInfo(String url, String tcpAddress) {
        RaceHttpResultEntity config = new RaceHttpResultEntity();
        config.setUrl(url);
        BootInfo info = new BootInfo();
        info.setConfigInfo(config);
        info.setTcpAddress(tcpAddress);
        info.setTcpList(Collections.singletonList(tcpAddress));
        return info;
    }

    @Test
    public void savedBootInfoGivesTheHttpBaseUrlAndTheTcpAddress() {
        AppSettings settings = AppSettings.getInstance();

        settings.saveBootInfo(bootInfo("http://127.0.0.1:18080", "127.0.0.1:15280"));

        assertEquals("http://127.0.0.1:18080", settings.getBaseUrl());
        assertEquals("127.0.0.1", SPUtils.getInstance().getString("tcpHost"));
        assertEquals("15280", SPUtils.getInstance().getString("tcpPort"));
        assertEquals("http", SPUtils.getInstance().getString("scheme"));
        BootInfo readBack = settings.getBootInfo();
        assertEquals("127.0.0.1:15280", readBack.getTcpAddress());
        assertEquals("http://127.0.0.1:18080", readBack.getConfigInfo().getUrl());
    }

    @Test
    public void tcpAddressWithoutPortTakesTheDefaultPort() {
        AppSettings.getInstance().saveBootInfo(bootInfo("http://127.0.0.1:18080", "127.0.0.1"));

        assertEquals("127.0.0.1", SPUtils.getInstance().getString("tcpHost"));
        // The address has no port, so the stored port is expected to be "5280".
        assertEquals("5280", SPUtils.getInstance().getString("tcpPort"));
    }
}
