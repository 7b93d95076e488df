// Stand-in for Fragmentation's SwipeBackActivity (me.yokeyword.fragmentation_swipeback);
// the library is not served here. Back handling and the swipe-back flag; no swipe gesture.
package me.yokeyword.fragmentation_swipeback;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {

    private boolean swipeBackEnable = true;

    /**
     * Back goes first to the topmost shown SwipeBackFragment; if it does not take it,
     * to onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        SwipeBackFragment top = findTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops the fragment back stack when it has entries, else finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragmentation pops only when more than one entry is on the stack, and otherwise
        // finishes. Here a single entry is popped too, so a lone root fragment is removed, and
        // only the next back finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0 && !fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** The fragment animations for this activity; none by default. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /** Only kept: this stand-in has no swipe gesture. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private SwipeBackFragment findTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SwipeBackFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getView() != null) {
                return (SwipeBackFragment) fragment;
            }
        }
        return null;
    }
}
