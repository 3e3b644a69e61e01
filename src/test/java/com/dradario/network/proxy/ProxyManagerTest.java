/*
 * Checks that a SOCKS5 proxy saved through the process-wide ProxyManager can be read back field by
 * field, and that it becomes the current config once switched to. tearDown switches back to NONE
 * so the singleton's choice does not carry into other tests.
 */
package com.dradario.network.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyManagerTest {

    @After
    public void tearDown() {
        // the manager is one for the process: later tests connect without a proxy
        ProxyManager.getInstance().switchTo(ProxyManager.ProxyType.NONE);
    }

    @Test
    public void savedSocksProxyIsReadBackAndApplied() {
        ProxyManager manager = ProxyManager.getInstance();
        // updateConfig only stores the settings for the type; the switchTo call that follows is
        // what getCurrentConfig reflects at the end.
        manager.updateConfig(ProxyManager.ProxyType.SOCKS5, "127.0.0.1", 1080, "user", "secret");
        manager.switchTo(ProxyManager.ProxyType.SOCKS5);

        assertTrue(manager.hasConfig(ProxyManager.ProxyType.SOCKS5));
        ProxyConfig stored = manager.getConfig(ProxyManager.ProxyType.SOCKS5);
        assertEquals("127.0.0.1", stored.host);
        assertEquals(1080, stored.port);
        assertEquals("user", stored.username);
        assertEquals("secret", stored.password);

        ProxyConfig current = manager.getCurrentConfig();
        assertEquals(ProxyManager.ProxyType.SOCKS5, current.type);
        assertEquals("127.0.0.1", current.host);
        assertEquals(1080, current.port);
    }
}
