// Stand-in for Fragmentation's SwipeBackFragment (me.yokeyword.fragmentation_swipeback);
// the library is not served here. Lazy init on first show, back hook, swipe-back flag; no swipe gesture.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Runs onLazyInitView once per view, the first time the fragment is visible after its activity
 * exists: in onActivityCreated if not hidden, otherwise when later unhidden. The saved bundle from
 * onActivityCreated is passed on, and onDestroyView resets this.
 */
public class SwipeBackFragment extends Fragment {

    /** The activity this fragment is attached to, set in onAttach. */
    protected FragmentActivity _mActivity;

    private boolean swipeBackEnable = true;
    private float parallaxOffset;
    private boolean activityCreated;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        savedState = savedInstanceState;
        if (!isHidden()) {
            lazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && activityCreated) {
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own lazy init when it is shown.
        activityCreated = false;
        lazyInitDone = false;
    }

    /** Called once per view, when the fragment is first shown. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Back pressed while this fragment is on top; true means it took the event. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The view to return from onCreateView; this stand-in returns it as is. */
    public View attachToSwipeBack(View view) {
        return view;
    }

    /** Only kept: this stand-in has no swipe gesture. */
    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    /** Only kept: this stand-in has no swipe gesture. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private void lazyInit() {
        if (lazyInitDone) {
            return;
        }
        lazyInitDone = true;
        onLazyInitView(savedState);
    }
}
