package com.nortevik.wms;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiles stubs/server and starts it once per test JVM, on port 443 of 127.0.0.1 (or of the
 * address in -Dstub.host), where the hosts file and the trust store that surefire passes to this
 * JVM point the app's fixed hosts.
 */
public final class StandInServer {

    private StandInServer() {
    }

    /**
     * One server at a time in this JVM, with the seed's data fresh for each test class (owner);
     * test classes in another Robolectric sandbox have their own copy of this class, so the
     * process is kept in the JVM's system properties.
     */
    public static synchronized void start(String owner) throws IOException {
        Object running = System.getProperties().get("stub.process");
        if (running instanceof Process && ((Process) running).isAlive()) {
            if (owner.equals(System.getProperty("stub.owner"))) return;
            ((Process) running).destroy();
            try {
                ((Process) running).waitFor();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        System.setProperty("stub.owner", owner);
        String base = System.getProperty("stub.basedir", ".");
        String bin = new File(System.getProperty("java.home"), "bin").getPath();
        File classes = new File(base, "target/stub/classes");
        if (System.getProperty("stub.compiled") == null) {
            File[] sources = new File(base, "stubs/server").listFiles((dir, name) -> name.endsWith(".java"));
            List<String> javac = new ArrayList<>(List.of(bin + "/javac", "-nowarn", "-cp", System.getProperty("stub.gson"), "-d", classes.getPath()));
            for (File source : sources) javac.add(source.getPath());
            Process compile = new ProcessBuilder(javac).inheritIO().start();
            try {
                if (compile.waitFor() != 0) throw new IOException("the stand-in server does not compile");
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            System.setProperty("stub.compiled", "1");
        }
        ProcessBuilder builder = new ProcessBuilder(
                bin + "/java",
                "-cp", classes.getPath() + File.pathSeparator + System.getProperty("stub.gson"),
                "StubServer",
                "--seed", base + "/stubs/server/seed.json",
                "--host", System.getProperty("stub.host", "127.0.0.1"),
                "--port", "443",
                "--dir", base + "/target/stub").redirectErrorStream(true);
        Process process = builder.start();
        System.getProperties().put("stub.process", process);
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("stub server ready")) {
            System.out.println("[stub] " + line);
        }
        if (line == null) throw new IOException("the stand-in server did not start");
        File log = new File(base, "target/stub/server.log");
        Thread drain = new Thread(() -> {
            try (java.io.PrintWriter to = new java.io.PrintWriter(new java.io.FileWriter(log), true)) {
                String request;
                while ((request = out.readLine()) != null) to.println(request);
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        if (System.getProperty("stub.hook") == null) {
            System.setProperty("stub.hook", "1");
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                Object last = System.getProperties().get("stub.process");
                if (last instanceof Process) ((Process) last).destroy();
            }));
        }
    }
}
