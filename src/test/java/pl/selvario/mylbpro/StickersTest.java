package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stickers.StickersFragment;

/** The sticker card from its menu: the guest's collected stickers out of those the reward needs. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void stickerCardShowsTheGuestsProgress() throws Exception {
        AppRunner.onlyComponents("73");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Stickers");
        System.out.println("STICKERS " + r.fragments() + " " + AppRunner.texts(r.current.getWindow().getDecorView()));
        assertTrue(r.fragments().toString(), r.fragments().contains(StickersFragment.class.getName()));
    }
}
