package com.selrozo.wappchatstyler;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric from a plain command: runs Launcher and exits.
 */
public class RunApp {

    public static void main(String[] args) {
        // Runs Launcher's tests in this JVM; the trace of each failure is printed before exit.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only if every Launcher test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
