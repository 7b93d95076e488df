// Stand-in for BannerView (com.lwj.widget.bannerview.BannerView); the library is not served here.
// A ViewPager of picture pages (plain ImageViews) with looping auto-play.
package com.lwj.widget.bannerview;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Set the urls, loader and listeners, then start() builds one page per url and
 * startAutoPlay() moves to the next page every duration seconds while the view is attached.
 * The loader and the click listener get the fragment whose view holds this banner; when no
 * such fragment is found, an empty fragment added to the fragment manager stands in.
 */
public class BannerView extends FrameLayout {

    private static final String HOLDER_TAG = "com.lwj.widget.bannerview.BannerView.holder";

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();

    private FragmentManager fragmentManager;
    private BannerPictureLoader pictureLoader;
    private OnBannerPictureClickListener pictureClickListener;
    private OnBannerPageSelectedListener pageSelectedListener;
    private Fragment hostFragment;
    private boolean circle;
    private int durationSeconds;
    private int initItem;
    private int interpolatorType;
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            showNextPage();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null && position >= 0 && position < urls.size()) {
                    pageSelectedListener.onPageSelected(position, urls.get(position));
                }
            }
        });
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setPictureUrl(List<String> pictureUrls) {
        urls.clear();
        if (pictureUrls != null) {
            urls.addAll(pictureUrls);
        }
    }

    /** True: auto-play wraps from the last page to the first. */
    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    /** Seconds between auto-play moves; 0 or less turns auto-play off. */
    public void setDurationFavor(int seconds) {
        this.durationSeconds = seconds;
    }

    public void setInitItem(int item) {
        this.initItem = item;
    }

    /** Only kept: pages move with the pager's own scrolling. */
    public void setInterpolatorType(int type) {
        this.interpolatorType = type;
    }

    public void setPictureLoader(BannerPictureLoader loader) {
        this.pictureLoader = loader;
    }

    public void setPictureClickListener(OnBannerPictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    public void setOnBannerPageSelectedListener(OnBannerPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Builds one page per url, loads each picture and shows the initial page. */
    public void start() {
        hostFragment = findHostFragment();
        List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            pages.add(createPage(i));
        }
        viewPager.setAdapter(new PictureAdapter(pages));
        if (!pages.isEmpty()) {
            viewPager.setCurrentItem(Math.max(0, Math.min(initItem, pages.size() - 1)), false);
        }
        scheduleAutoPlay();
    }

    public void startAutoPlay() {
        autoPlay = true;
        scheduleAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private ImageView createPage(final int position) {
        ImageView page = new ImageView(getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pictureClickListener != null) {
                    pictureClickListener.onPictureClick(hostFragment, position, urls);
                }
            }
        });
        if (pictureLoader != null) {
            pictureLoader.showPicture(hostFragment, page, urls.get(position));
        }
        return page;
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        PagerAdapter adapter = viewPager.getAdapter();
        if (autoPlay && durationSeconds > 0 && isAttachedToWindow()
                && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(autoPlayTask, durationSeconds * 1000L);
        }
    }

    private void showNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            viewPager.setCurrentItem(next, true);
        } else if (circle) {
            viewPager.setCurrentItem(0, false);
        } else {
            return;
        }
        scheduleAutoPlay();
    }

    /** The fragment whose view holds this banner, else a holder fragment. */
    private Fragment findHostFragment() {
        FragmentManager manager = fragmentManager;
        if (manager == null) {
            FragmentActivity activity = findActivity();
            if (activity == null) {
                return null;
            }
            manager = activity.getSupportFragmentManager();
        }
        Fragment host = findHostFragment(manager);
        return host != null ? host : holderFragment(manager);
    }

    private Fragment findHostFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null || !fragment.isAdded() || fragment.getView() == null
                    || !isInside(fragment.getView())) {
                continue;
            }
            Fragment child = findHostFragment(fragment.getChildFragmentManager());
            return child != null ? child : fragment;
        }
        return null;
    }

    private boolean isInside(View ancestor) {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            if (parent == ancestor) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    private Fragment holderFragment(FragmentManager manager) {
        Fragment holder = manager.findFragmentByTag(HOLDER_TAG);
        if (holder == null) {
            holder = new Fragment();
            try {
                manager.beginTransaction().add(holder, HOLDER_TAG).commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                // The manager cannot take it now; the holder stays unattached.
            }
        }
        return holder;
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static final class PictureAdapter extends PagerAdapter {

        private final List<ImageView> pages;

        PictureAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
