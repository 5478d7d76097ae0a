package pl.selvario.mylbpro;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;
import server.StubServer;

/** The host: the device key store and the backend stand-in (stubs/server), before the first test; the server stops after the last. */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        FakeAndroidKeyStore.install();
        // The Android runtime's name, as on a device: Retrofit then hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.startIfNeeded();
    }

    @Override
    public void testRunFinished(Result result) {
        StubServer.stopChild();
    }
}
