package pl.selvario.mylbpro;

import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentProbeTest {
    @Test
    public void probe() throws Exception {
        AppRunner.onlyComponents("69,57,52,80");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(3000, null);
        System.out.println("PROBE current=" + r.current + " frags=" + r.fragments());
        System.out.println("PROBE texts=" + AppRunner.texts(r.current.getWindow().getDecorView()));
    }
}
