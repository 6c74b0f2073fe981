package com.selrozo.wappchatstyler;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

/**
 * Runs stubs/server/StandInServer.java, the stand-in for the ad and config servers, in its own
 * process for as long as this JVM runs or until stop().
 */
final class StandIn {

    /**
     * One line per post the server received; reset() deletes it, so every start begins with no
     * posts.
     */
    static final File RECORD = new File("target/standin/posts.log");
    /** The data files the stand-in answers from: copies of those in stubs/server. */
    static final File DATA = new File("target/standin/data");
    private static final String[] FILES = {"config.json", "ads.json"};
    private static Process process;

    private StandIn() {
    }

    static synchronized void start() throws Exception {
        // One server process per JVM; a repeated start() does nothing until stop().
        if (process != null) {
            return;
        }
        // Fresh data files before launch, so content written by serve() for an earlier test is not
        // served again.
        reset();
        // Uses this JVM's own java binary, else java from the PATH; it runs the .java file through
        // single-file source launch.
        String java = ProcessHandle.current().info().command().orElse("java");
        process = new ProcessBuilder(java, "stubs/server/StandInServer.java", DATA.getPath(),
                RECORD.getPath(), "target/standin/server.p12").redirectErrorStream(true)
                .redirectOutput(new File("target/standin/server.log")).start();
        final Process started = process;
        // Kills the server when the JVM exits even if stop() is never called.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        // Polls every 200 ms for up to 30 s until ports 80 and 443 both accept connections, and
        // fails early if the process dies.
        long end = System.currentTimeMillis() + 30000;
        while (!(answers(80) && answers(443))) {
            if (!started.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("the stand-in server did not start");
            }
            Thread.sleep(200);
        }
    }

    static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            // Waiting for the exit releases both ports before a later start() probes them.
            process.waitFor();
            process = null;
        }
    }

    /** Serves the data files of stubs/server again, with no posts recorded. */
    static void reset() throws IOException {
        // A missing record reads as no posts in posts().
        RECORD.delete();
        DATA.mkdirs();
        for (String name : FILES) {
            Files.copy(new File("stubs/server", name).toPath(), new File(DATA, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Serves content as the data file name; null serves none, so the stand-in answers 404. */
    static void serve(String name, String content) throws IOException {
        File file = new File(DATA, name);
        if (content == null) {
            file.delete();
        } else {
            Files.writeString(file.toPath(), content);
        }
    }

    /** The download and click counts posted so far, one line each: host, path and form. */
    static List<String> posts() {
        try {
            return RECORD.exists() ? Files.readAllLines(RECORD.toPath()) : Collections.<String>emptyList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket()) {
            // Each probe gives up after 500 ms, so a closed port costs at most that per loop.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
