package profile;

import android.view.View;
import com.google.android.material.tabs.TabLayout;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Reaching the profile's account menu as a user does: sign in, the Profile menu, the account tab. */
public final class ProfileTestSupport {
    private ProfileTestSupport() {
    }

    public static AppRunner openAccountTab(String login) throws Exception {
        AppRunner.onlyComponents("12");
        AppRunner r = AppRunner.signIn(login, 60000);
        untilHomeReady(r);
        openProfileMenu(r);
        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(1).select();
        r.follow(2000, null);
        return r;
    }

    /** Taps the bottom menu's Profile item (a menu of section type 12). */
    static void openProfileMenu(AppRunner r) throws Exception {
        AppRunner.tab(r.current, "Profile");
        r.follow(3000, null);
    }

    /** Follows the app until the home's sections are loaded (the bottom menu answers then). */
    static void untilHomeReady(AppRunner r) throws Exception {
        for (int i = 0; i < 100 && !((com.ralderel.MainActivity) r.current).isPrepared(); i++) r.follow(100, null);
        r.follow(500, null);
    }

    /** Profile › Personal information, until the edit form shows the guest's first name (its field is tagged with the field type "1"). */
    public static android.widget.EditText openEditProfile(AppRunner r) throws Exception {
        tapText(r, r.current.getString(R.string.profile_personal_information));
        View first = null;
        for (int i = 0; i < 100 && (first == null || !first.isShown()); i++) {
            r.follow(100, null);
            com.ralderel.fragments.profileFragment.EditProfileFragment edit = AppRunner.shown(r.current, com.ralderel.fragments.profileFragment.EditProfileFragment.class);
            if (edit != null) first = edit.requireView().findViewWithTag("1");
        }
        return (android.widget.EditText) first;
    }

    /** Taps the visible text view showing this text. */
    public static void tapText(AppRunner r, String text) {
        View v = AppRunner.textView(r.current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no visible " + text + " in " + AppRunner.texts(r.current.getWindow().getDecorView()));
        v.performClick();
    }

}
