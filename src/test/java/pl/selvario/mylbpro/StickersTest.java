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

/** The sticker card from its menu: the guest's 50 collected stickers of the 60 the reward needs, kept in GuestStickers and shown in the card's grid; the collected count shows in bold. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void stickerCardShowsAndStoresTheGuestsStickers() throws Exception {
        AppRunner.onlyComponents("73");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Stickers");
        assertTrue(r.fragments().toString(), r.fragments().contains(StickersFragment.class.getName()));
        android.widget.TextView title = AppRunner.textView(r.current.getWindow().getDecorView(), r.current.getString(R.string.stickers_title, 50, 60));
        android.text.Spanned header = (android.text.Spanned) title.getText();
        android.text.style.StyleSpan bold = header.getSpans(0, header.length(), android.text.style.StyleSpan.class)[0];
        assertEquals("50", header.subSequence(header.getSpanStart(bold), header.getSpanEnd(bold)).toString()); // the collected count in bold

        List<GuestStickers> stored = App.getDatabaseHelper().readGuestStickers();
        assertEquals(60, stored.size());
        assertEquals(60, ((androidx.recyclerview.widget.RecyclerView) r.current.findViewById(R.id.rvStickers)).getAdapter().getItemCount()); // the card's grid
        assertEquals(50, stored.stream().filter(s -> s.getLogoGuid() != null && !s.getLogoGuid().isEmpty()).count());
    }
}
