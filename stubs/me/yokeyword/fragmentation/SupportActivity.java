// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): an
// AppCompatActivity whose back press goes first to the active (deepest resumed, visible)
// ISupportFragment and up through its parents, then to onBackPressedSupport, which pops the
// fragment back stack or finishes. Root/start/pop work through supportFragmentManager transactions.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {
    private int rootContainerId;

    @Override
    public void onBackPressed() {
        ISupportFragment active = getActiveFragment(getSupportFragmentManager(), null);
        if (dispatchBackPressedEvent(active)) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no fragment consumed the back press: pops one entry, or finishes at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Shows toFragment as the root of containerId (kept on the back stack as its first entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        rootContainerId = containerId;
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds toFragment above the current top fragment (which is hidden) in the root container. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(rootContainerId, to, tag);
        ISupportFragment top = getTopFragment();
        if (top != null) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Pops the top back stack entry. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** The last added ISupportFragment of the activity's FragmentManager, or null. */
    public ISupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    private static ISupportFragment getActiveFragment(FragmentManager fm, ISupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden()) {
                return getActiveFragment(f.getChildFragmentManager(), (ISupportFragment) f);
            }
        }
        return parent;
    }

    private static boolean dispatchBackPressedEvent(ISupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = ((Fragment) fragment).getParentFragment();
        return parent instanceof ISupportFragment && dispatchBackPressedEvent((ISupportFragment) parent);
    }
}
