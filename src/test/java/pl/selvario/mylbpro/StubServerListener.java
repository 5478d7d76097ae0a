package pl.selvario.mylbpro;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;
import server.StubServer;

/** Starts the backend stand-in (stubs/server) before the first test and stops it after the last. */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.startIfNeeded();
    }

    @Override
    public void testRunFinished(Result result) {
        StubServer.stopChild();
    }
}
