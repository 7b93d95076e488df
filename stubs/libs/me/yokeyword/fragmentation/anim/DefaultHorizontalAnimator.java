// Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword.fragmentation.anim);
// the library is not served here. Holds no animations (all ids 0).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        // Fragmentation's version uses horizontal slide animations.
        super(0, 0, 0, 0);
    }
}
