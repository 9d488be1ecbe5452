package com.bm001.brand;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Starts the stand-in API server (stubs/server) once for the whole test run, on a free port of this
 * machine, and points the app at it through the arena.server.url setting. A run that already names
 * a server (-Darena.server.url=...) uses that one.
 */
public class StubServer extends RunListener {
    private Process mProcess;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("arena.server.url") != null) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js", String.valueOf(port));
        builder.environment().put("ARENA_SERVER_DATA_DIR", Files.createTempDirectory("arena-server").toString());
        builder.redirectErrorStream(true).redirectOutput(new File("target/stub-server.log"));
        mProcess = builder.start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        System.setProperty("arena.server.url", "http://127.0.0.1:" + port);
    }

    @Override
    public void testRunFinished(Result result) {
        if (mProcess != null) {
            mProcess.destroy();
        }
    }
}
