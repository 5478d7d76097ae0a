/*
 * Signs in a guest with only component 73, taps the home's Stickers section and checks that a
 * StickersFragment opens showing the sticker title for 50 of 60.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stickers.StickersFragment;

/** The home's stickers section opens the sticker card styled by its component, not left loading. */
@RunWith(RobolectricTestRunner.class)
public class StickersSeeAllTest {
    @Test
    public void stickersSectionOpensTheStickerCard() throws Exception {
        AppRunner.onlyComponents("73");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        r.follow(2000, null);
        View v = AppRunner.textView(r.current.findViewById(R.id.llMain), "Stickers");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        r.follow(3000, null);

        View card = null;
        // card keeps the view of the last StickersFragment found, or stays null if none was added.
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof StickersFragment) card = f.getView();
        }
        assertTrue(r.fragments().toString(), card != null);
        assertTrue(AppRunner.texts(card).toString(), AppRunner.texts(card).contains(r.current.getString(R.string.stickers_title, 50, 60)));
    }
}
