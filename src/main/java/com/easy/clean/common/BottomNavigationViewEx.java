/*
 * Extends the design library's bottom navigation so it can turn off the selection animation and
 * label shifting, and set the label font, label size, icon size and item height. Most setters find
 * the inner menu view as the first child and walk its item views. Several reach private fields and
 * methods of the design classes by reflection, and every reflection failure is caught, so the
 * setter leaves that part unchanged. Label mode calls go through applyLabelVisibility, which
 * combines the text-visible and shifting flags. With no menu items the loops do nothing.
 */
package com.easy.clean.common;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.transition.Transition;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏扩展: 关闭动画/位移, 设置字体、字号、图标大小和高度 (design 28)
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    // design 28 中切换选中项的过渡动画时长
    private static final long ANIMATION_DURATION = 115L;

    /**
     * Read by updateScaleFactors on every refresh, so once animation is off, later setTextSize
     * calls keep it off.
     */
    private boolean mAnimationEnabled = true;
    // null: 没设置过, 用design默认的 AUTO
    private Boolean mShiftingMode;
    /**
     * Hidden text overrides any shifting mode in applyLabelVisibility.
     */
    private boolean mTextVisible = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开关选中时的动画: 关闭时文字大小不再缩放、图标不再上移, 也没有过渡动画
     */
    public void enableAnimation(boolean enable) {
        // Stored before the loop because updateScaleFactors reads it for each item.
        mAnimationEnabled = enable;
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return;
        }
        // getField returns null when the private field is missing or cannot be read, and the
        // instanceof check then skips the duration change.
        Object set = getField(BottomNavigationMenuView.class, menuView, "set");
        if (set instanceof Transition) {
            ((Transition) set).setDuration(enable ? ANIMATION_DURATION : 0L);
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (!(child instanceof BottomNavigationItemView)) {
                continue;
            }
            if (!enable) {
                // 选中和未选中的文字一样大
                TextView small = child.findViewById(android.support.design.R.id.smallLabel);
                TextView large = child.findViewById(android.support.design.R.id.largeLabel);
                if (small != null && large != null) {
                    // Copies the small size onto the large label, so both states show the same
                    // size.
                    large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
                }
            }
            // Recomputes the factors and re-applies the checked state, so the change shows without
            // reselecting.
            updateScaleFactors((BottomNavigationItemView) child);
        }
    }

    /**
     * 位移模式: 打开时只有选中项显示文字, 关闭时都显示文字 (design 28 用 labelVisibilityMode 实现)
     */
    public void enableShiftingMode(boolean enable) {
        mShiftingMode = enable;
        applyLabelVisibility();
    }

    /**
     * 选中项是否水平位移
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * 所有文字的字体
     */
    public void setTypeface(Typeface typeface) {
        // Covers both labels of every item, so selected and unselected text share the font.
        for (TextView label : getLabels()) {
            label.setTypeface(typeface);
        }
    }

    /**
     * 所有文字的字号(sp), 选中和未选中一样大
     */
    public void setTextSize(float sp) {
        for (TextView label : getLabels()) {
            // Gives both labels one size; the loop below then recomputes the scale factors from
            // these equal sizes.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return;
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (child instanceof BottomNavigationItemView) {
                updateScaleFactors((BottomNavigationItemView) child);
            }
        }
    }

    /**
     * 是否显示文字, 不显示时图标居中
     */
    public void setTextVisibility(boolean visible) {
        mTextVisible = visible;
        applyLabelVisibility();
    }

    /**
     * 图标大小(dp)
     */
    public void setIconSize(int dpWidth, int dpHeight) {
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return;
        }
        // Example: 24dp at density 3.0 gives (int)(72 + 0.5) = 72px.
        int width = dp2px(getContext(), dpWidth);
        int height = dp2px(getContext(), dpHeight);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            // findViewById may return null for a child without an icon, and the instanceof check
            // skips it.
            View icon = menuView.getChildAt(i).findViewById(android.support.design.R.id.icon);
            if (icon instanceof ImageView) {
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                lp.width = width;
                lp.height = height;
                icon.setLayoutParams(lp);
            }
        }
        menuView.requestLayout();
    }

    /**
     * 每一项的高度(px); 改的是菜单view的私有字段itemHeight
     */
    public void setItemHeight(int height) {
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return;
        }
        try {
            // Writes straight into the private field; if it is absent, the error is printed and
            // only requestLayout runs.
            Field field = BottomNavigationMenuView.class.getDeclaredField("itemHeight");
            field.setAccessible(true);
            field.setInt(menuView, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needed so the new height takes effect in the next measure pass.
        menuView.requestLayout();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest whole number: 1.5dp
        // at density 1.5 is 2.25, which becomes 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private BottomNavigationMenuView getBottomNavigationMenuView() {
        View child = getChildAt(0);
        // Null when the first child is not the menu view; every caller then returns early or
        // yields nothing.
        return child instanceof BottomNavigationMenuView ? (BottomNavigationMenuView) child : null;
    }

    private void applyLabelVisibility() {
        // Hidden text wins, then an unset shifting mode keeps AUTO, then true shows only the
        // selected label and false shows all. Example: setTextVisibility(true) with no
        // enableShiftingMode call selects AUTO.
        if (!mTextVisible) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        } else if (mShiftingMode == null) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_AUTO);
        } else if (mShiftingMode) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);
        } else {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        }
    }

    // 每一项的 smallLabel 和 largeLabel
    private List<TextView> getLabels() {
        // Returns an empty list, never null, when the menu view is absent, so callers can loop
        // without checks.
        List<TextView> labels = new ArrayList<>();
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return labels;
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            TextView small = child.findViewById(android.support.design.R.id.smallLabel);
            TextView large = child.findViewById(android.support.design.R.id.largeLabel);
            if (small != null) {
                labels.add(small);
            }
            if (large != null) {
                labels.add(large);
            }
        }
        return labels;
    }

    /**
     * 按当前文字大小重算缩放比例和图标位移(design只在构造时算), 关闭动画时不缩放不位移;
     * 然后按选中状态刷新这一项
     */
    private void updateScaleFactors(BottomNavigationItemView item) {
        TextView small = item.findViewById(android.support.design.R.id.smallLabel);
        TextView large = item.findViewById(android.support.design.R.id.largeLabel);
        if (small == null || large == null) {
            return;
        }
        try {
            // Uses the item's own factor calculation only when animation is on and both sizes are
            // positive; otherwise a zero shift and factors of 1 keep label and icon still.
            if (mAnimationEnabled && small.getTextSize() > 0 && large.getTextSize() > 0) {
                Method method = BottomNavigationItemView.class
                        .getDeclaredMethod("calculateTextScaleFactors", float.class, float.class);
                method.setAccessible(true);
                method.invoke(item, small.getTextSize(), large.getTextSize());
            } else {
                setFloat(item, "shiftAmount", 0f);
                setFloat(item, "scaleUpFactor", 1f);
                setFloat(item, "scaleDownFactor", 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-applying the checked state makes the item use the new factors at once, and it runs
        // even when the reflection above failed.
        if (item.getItemData() != null) {
            item.setChecked(item.getItemData().isChecked());
        }
    }

    private static void setFloat(Object target, String name, float value) throws Exception {
        // Always looks the field up on BottomNavigationItemView, and throws on a missing name so
        // the caller's catch handles it.
        Field field = BottomNavigationItemView.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setFloat(target, value);
    }

    private static Object getField(Class<?> clazz, Object target, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            // Any failure, such as a missing field or an access error, yields null instead of an
            // exception.
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
