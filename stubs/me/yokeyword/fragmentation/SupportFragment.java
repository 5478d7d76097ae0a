// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): an
// androidx Fragment that keeps its host in _mActivity, takes part in SupportActivity's back
// dispatch and loads child root fragments with FragmentManager transactions.
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    /** The host activity, set in onAttach when the host is a SupportActivity. */
    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    /** Default: not consumed, so the back press goes on to the parent fragment or the activity. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Puts toFragment into containerId of this fragment's child FragmentManager, replacing what is
     * there (as Fragmentation's root transaction does).
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (allowAnimation) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.replace(containerId, to, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }
}
