package com.dradario.network.race.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.RaceTcpResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Server;
import unnamed.RaceTask;

@RunWith(RobolectricTestRunner.class)
public class RaceExecutorTest {

    @Test
    public void reachableTcpNodeWinsAndDeadOneIsRecorded() throws Exception {
        int deadPort;
        try (ServerSocket probe = new ServerSocket(0)) {
            deadPort = probe.getLocalPort();
        }
        // a node wins once it answers the key exchange: the replacement server's TCP side
        Server live = new Server();
        live.start(0, 0);
        try {
            String liveAddress = "127.0.0.1:" + live.tcpPort();
            ConnectErrorEntity errors = new ConnectErrorEntity();
            List<com.dradario.network.race.base.RaceTask<RaceTcpResultEntity>> tasks = new ArrayList<>();
            tasks.add(new RaceTask("", "127.0.0.1:" + deadPort, 2, errors));
            tasks.add(new RaceTask("", liveAddress, 1, errors));

            EnhancedRaceResult<RaceTcpResultEntity> result = new RaceExecutor<>("test", tasks,
                    5, TimeUnit.SECONDS, errors.getTcpFailure()).executeRace();

            assertEquals(liveAddress, result.getFastestResult().getUrl());
        } finally {
            live.stop();
        }

        // a node that takes the connection but never answers the key exchange does not win either
        try (ServerSocket silent = new ServerSocket(0)) {
            ConnectErrorEntity errors = new ConnectErrorEntity();
            List<com.dradario.network.race.base.RaceTask<RaceTcpResultEntity>> tasks = new ArrayList<>();
            tasks.add(new RaceTask("", "127.0.0.1:" + silent.getLocalPort(), 1, errors));
            assertNull(new RaceExecutor<>("test", tasks, 2, TimeUnit.SECONDS, errors.getTcpFailure()).executeRace().getFastestResult());
        }

        ConnectErrorEntity errors = new ConnectErrorEntity();
        List<com.dradario.network.race.base.RaceTask<RaceTcpResultEntity>> tasks = new ArrayList<>();
        tasks.add(new RaceTask("", "127.0.0.1:" + deadPort, 1, errors));

        EnhancedRaceResult<RaceTcpResultEntity> result = new RaceExecutor<>("test", tasks,
                5, TimeUnit.SECONDS, errors.getTcpFailure()).executeRace();

        assertNull(result.getFastestResult());
        assertFalse(errors.getTcpFailure().isEmpty());
        // module 01 + tcp race failure 20
        assertEquals("0120", errors.getErrorCodeBuilder().build());
    }
}
