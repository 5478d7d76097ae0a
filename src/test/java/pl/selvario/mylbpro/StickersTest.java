package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralderel.App;
import com.ralderel.model.GuestStickers;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stickers.StickersFragment;

/** The sticker card from its menu: the guest's 50 collected stickers of the 60 the reward needs, kept in GuestStickers. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void stickerCardShowsAndStoresTheGuestsStickers() throws Exception {
        AppRunner.onlyComponents("73");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Stickers");
        assertTrue(r.fragments().toString(), r.fragments().contains(StickersFragment.class.getName()));
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains(r.current.getString(R.string.stickers_title, 50, 60)));

        List<GuestStickers> stored = App.getDatabaseHelper().readGuestStickers();
        assertEquals(60, stored.size());
        assertEquals(50, stored.stream().filter(s -> s.getLogoGuid() != null && !s.getLogoGuid().isEmpty()).count());
    }
}
