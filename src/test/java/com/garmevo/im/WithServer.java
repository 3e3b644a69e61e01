package com.garmevo.im;

import org.junit.After;
import org.junit.Before;

import server.Server;

/** a test against its own replacement server on loopback (free ports), stopped after each test */
public abstract class WithServer {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
