/*
 * Runs the region, DNS and navigation steps of NetCheckManager against the replacement server and
 * checks the findings they report. The boot info saved first holds only the server's HTTP URL, and
 * HttpRequester is pointed at the same URL. Each report call is made only after the step before it
 * has sent onComplete, and the onProgress findings are then searched for a successful DNS,
 * navigation and server-connection type.
 */
package unnamed;

import static com.garmevo.im.LoggedInApp.connectNetwork;
import static com.garmevo.im.LoggedInApp.settle;
import static org.junit.Assert.assertTrue;

import com.dradario.network.entity.CheckBaseEntity;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network check's server steps against the replacement server: the server's host resolves,
 * its health path answers, and the node it names by its TCP port (the boot gave no TCP address)
 * takes a connection.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetCheckManagerTest extends WithServer {

    @Test
    public void theHealthPathAnswersAndTheNodeItNamesConnects() {
        connectNetwork();
        BootInfo boot = new BootInfo();
        RaceHttpResultEntity config = new RaceHttpResultEntity();
        config.setUrl(server.httpUrl());
        boot.setConfigInfo(config);
        // No TCP address is saved, so the server-connection finding has to name the node the
        // navigation step got from the server.
        AppSettings.getInstance().saveBootInfo(boot);
        HttpRequester.init(RuntimeEnvironment.getApplication(), server.httpUrl());

        // Copy-on-write lists, since the callbacks may run on another thread while settle reads
        // their sizes.
        List<CheckBaseEntity.ConnectCheckResultEntity> findings = new CopyOnWriteArrayList<>();
        List<CheckBaseEntity> steps = new CopyOnWriteArrayList<>();
        NetCheckManager check = NetCheckManager.getInstance();
        check.setCallback(new NetCheckCallback() {
            @Override
            public void onProgress(CheckBaseEntity.ConnectCheckResultEntity stepResult) {
                findings.add(stepResult);
            }

            @Override
            public void onComplete(CheckBaseEntity result) {
                steps.add(result);
            }
        });
        // Each step is passed nulls; the count of onComplete results tells when the next step may
        // start.
        check.reportRegion(null);
        settle(() -> steps.size() == 1);
        check.reportDns(null, null, null);
        settle(() -> steps.size() == 2);
        check.reportNav(null);
        settle(() -> steps.size() == 3);

        assertTrue(findings.toString(), findings.stream().anyMatch(f -> f.isSuccess()
                && f.getType() == CheckBaseEntity.ConnectCheckResultEntity.TYPE_DNS_SUCCESS_MAIN));
        assertTrue(findings.toString(), findings.stream().anyMatch(f -> f.isSuccess()
                && f.getType() == CheckBaseEntity.ConnectCheckResultEntity.TYPE_NAV_SUCCESS_NORMAL));
        // The server finding's URL must be loopback with the server's TCP port.
        assertTrue(findings.toString(), findings.stream().anyMatch(f -> f.isSuccess()
                && f.getType() == CheckBaseEntity.ConnectCheckResultEntity.TYPE_SERVER_SUCCESS
                && ("127.0.0.1:" + server.tcpPort()).equals(f.getUrl())));
    }
}
