package com.nortevik.wms;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts stubs/server/StubServer.java once per test JVM, on 127.0.0.1:443, where the hosts file
 * and the trust store that surefire passes to this JVM point the app's fixed hosts.
 */
public final class StandInServer {
    private static Process process;

    private StandInServer() {
    }

    public static synchronized void start() throws IOException {
        if (process != null) return;
        String base = System.getProperty("stub.basedir", ".");
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("stub.gson"),
                base + "/stubs/server/StubServer.java",
                "--seed", base + "/stubs/server/seed.json",
                "--port", "443",
                "--dir", base + "/target/stub").redirectErrorStream(true);
        process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("stub server ready")) {
            System.out.println("[stub] " + line);
        }
        if (line == null) throw new IOException("the stand-in server did not start");
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // keeps the pipe from filling
                }
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
    }
}
