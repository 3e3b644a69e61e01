/*
 * Races TCP nodes through RaceExecutor and checks which one wins: a node counts only once it
 * answers the key exchange with a well-formed reply, even one that arrives in two reads. The tasks
 * of a race share one ConnectErrorEntity, and its TCP failure list is handed to the executor. So a
 * race with no winner leaves both a recorded failure and an error code.
 */
package com.dradario.network.race.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dradario.network.entity.ConnectErrorEntity;
import com.dradario.network.entity.RaceTcpResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.Server;
import unnamed.RaceTask;

@RunWith(RobolectricTestRunner.class)
public class RaceExecutorTest {

    @Test
    public void reachableTcpNodeWinsAndDeadOneIsRecorded() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket closes at the end of the
        // block, so nothing listens there and a connect to it is refused.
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

            // The live node's address must be the fastest result even though the dead node is
            // listed first.
            assertEquals(liveAddress, result.getFastestResult().getUrl());
        } finally {
            live.stop();
        }

        // a node that takes the connection but never answers the key exchange does not win either
        try (ServerSocket silent = new ServerSocket(0)) {
            ConnectErrorEntity errors = new ConnectErrorEntity();
            List<com.dradario.network.race.base.RaceTask<RaceTcpResultEntity>> tasks = new ArrayList<>();
            tasks.add(new RaceTask("", "127.0.0.1:" + silent.getLocalPort(), 1, errors));
            // A bound ServerSocket takes connections into its backlog even though nothing calls
            // accept, so the TCP connect succeeds but no reply ever comes; the two-second limit
            // ends the race with no winner.
            assertNull(new RaceExecutor<>("test", tasks, 2, TimeUnit.SECONDS, errors.getTcpFailure()).executeRace().getFastestResult());
        }

        // With only the dead node in the race there is no winner, and the refused connect is
        // recorded in the shared entity.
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

    @Test
    public void keyExchangeAnswerInTwoReadsStillWins() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        // The X.509 encoding of a P-256 public key is 91 bytes, so the reply built next is 95
        // bytes and its leading length field holds 93: the two-byte noise length plus the key.
        byte[] key = generator.generateKeyPair().getPublic().getEncoded();
        // total length, noise length 0, the node's public key; it arrives in two TCP reads
        byte[] answer = ByteBuffer.allocate(4 + key.length).putShort((short) (2 + key.length))
                .putShort((short) 0).put(key).array();
        try (ServerSocket node = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket s = node.accept()) {
                    InputStream in = s.getInputStream();
                    // The client's first message is read and dropped before answering; its content
                    // is not checked.
                    in.read(new byte[1024]);
                    OutputStream out = s.getOutputStream();
                    // The first write carries the 4-byte header and only 6 key bytes, and the
                    // other 85 follow 300 ms later, so the client must keep reading until the
                    // length field is satisfied.
                    out.write(answer, 0, 10);
                    out.flush();
                    Thread.sleep(300);
                    out.write(answer, 10, answer.length - 10);
                    out.flush();
                    // Reading again keeps the socket open until the client sends more or closes,
                    // instead of closing right after the answer.
                    in.read(new byte[1024]);
                } catch (Exception ignored) {
                }
            }).start();
            String address = "127.0.0.1:" + node.getLocalPort();
            ConnectErrorEntity errors = new ConnectErrorEntity();
            List<com.dradario.network.race.base.RaceTask<RaceTcpResultEntity>> tasks = new ArrayList<>();
            tasks.add(new RaceTask("", address, 1, errors));
            RaceTcpResultEntity fastest = new RaceExecutor<>("test", tasks, 5, TimeUnit.SECONDS,
                    errors.getTcpFailure()).executeRace().getFastestResult();
            // Comparing the URL against null, instead of dereferencing the result directly, turns
            // a missing winner into an assertion failure rather than a NullPointerException.
            assertEquals(address, fastest == null ? null : fastest.getUrl());
        }
    }
}
