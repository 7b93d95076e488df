/*
 * Runs the app's widgets and small helpers under Robolectric, one test per part. Most views are
 * built on the application context with no window, driven through their own listeners (text edits,
 * clicks, measure passes, page changes) and then checked by what they show. Activities come from
 * AppTest's launch. Glide is exercised only as far as its placeholder and request set-up, since
 * views with no size fetch nothing.
 */
package com.easy.clean;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.ViewTarget;
import com.easy.clean.activity.WebViewActivity;
import com.easy.clean.fragment.MyFragment;
import com.easy.clean.utils.glide.GlideImageLoader;
import com.easy.clean.utils.glide.GlideRequests;
import com.easy.clean.widget.MediaLoader;
import com.easy.clean.widget.MyGridView;
import com.easy.clean.widget.PwdEditText;
import com.easy.clean.widget.RuntimeRationale;
import com.easy.clean.widget.ViewPagerIndicator;
import com.easy.clean.widget.WebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.RequestExecutor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The parts offered to callers (GalleryTransformer is tested elsewhere; RoundImageView skipped). */
public class PartsTest extends AppTest {

    /**
     * Compared as a full ARGB int, so the alpha byte must match as well as the colour.
     */
    private static final int RED = 0xFFF6635B; // the selected dot and the app icon placeholder

    /**
     * Views built on this context are not attached to any window, which the Glide test below
     * depends on.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Throws ClassCastException if the background or drawable is anything but a GradientDrawable,
     * such as a loaded bitmap. getDefaultColor gives the colour of the list's default state.
     */
    private static int solidColor(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void pwdEditTextDropsEmojiTogglesTheEyeAndClears() {
        // The compound view inflates its own field and buttons, so they are reached through
        // findViewById on it.
        PwdEditText pwd = new PwdEditText(app());
        EditText field = pwd.findViewById(R.id.et_pwd_edittext);
        // The text is set first and then appended piece by piece, so each piece reaches the input
        // filter as a separate insertion.
        field.setText("ab");
        field.getText().append("c\u2602");          // U+2602 is in U+2600-U+27FF: the whole chunk is dropped
        field.getText().append("\uD83D\uDE00");     // surrogate-pair emoji
        field.getText().append("d");
        assertEquals("abd", pwd.getText());

        // The field starts masked, and two clicks on the eye bring it back to masked, which shows
        // the button flips the state each time.
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.findViewById(R.id.ivbtn_pwdvisibility).performClick();
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        pwd.findViewById(R.id.ivbtn_pwdvisibility).performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The clear button empties the field rather than deleting one character.
        pwd.findViewById(R.id.ivbtn_clear).performClick();
        assertEquals("", pwd.getText());
    }

    @Test
    public void myGridViewMeasuresEveryRowInsideAScrollingParent() {
        // Two columns and nine cells of 50 px each are set up before measuring, so the expected
        // height follows from the row count alone.
        MyGridView grid = new MyGridView(app());
        grid.setNumColumns(2);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 9;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(parent.getContext());
                // AbsListView.LayoutParams is required here, because a GridView rejects cells with
                // plain ViewGroup params.
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50));
                return cell;
            }
        });
        // A parent offering 60 px at most: a plain GridView would stop at 60, this one takes all 5 rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST));
        // Nine cells in two columns make ceil(9 / 2) = 5 rows, and 5 × 50 = 250, which is well
        // beyond the 60 px the parent offered.
        assertEquals(250, grid.getMeasuredHeight());
    }

    @Test
    public void viewPagerIndicatorDotsFollowThePagesAndTheCurrentPage() {
        // Each page is a bare View that is itself the key object, so isViewFromObject is an
        // identity check and destroyItem removes exactly the view that instantiateItem added.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        ViewPager pager = new ViewPager(app());
        pager.setAdapter(adapter);
        ViewPagerIndicator dots = new ViewPagerIndicator(app());
        // setViewPager builds one dot per adapter page, so the child count follows getCount.
        dots.setViewPager(pager, false);
        assertEquals(3, dots.getChildCount());
        // Before any page change, the first dot carries the selected colour.
        assertEquals(RED, solidColor(dots.getChildAt(0).getBackground()));

        // Changing the page recolours both dots: the new page's dot takes RED and the old one goes
        // back to the grey checked below.
        pager.setCurrentItem(2);
        assertEquals(RED, solidColor(dots.getChildAt(2).getBackground()));
        assertEquals(0xFFD7D7D7, solidColor(dots.getChildAt(0).getBackground()));
    }

    @Test
    public void imageLoadersShowTheAppIconWhileGlideLoadsAndGlideRequestsReachTheView() {
        // Unattached views have no size yet, so Glide shows the placeholder and fetches nothing.
        String url = "http://127.0.0.1:9/uploads/goods/richang.png";
        ImageView album = new ImageView(app());
        AlbumFile file = new AlbumFile();
        file.setPath(url);
        new MediaLoader().load(album, file);
        // MediaLoader takes the path from the AlbumFile and sets the placeholder at once, before
        // any fetch could start.
        assertEquals(RED, solidColor(album.getDrawable()));

        ImageView banner = new ImageView(app());
        new GlideImageLoader().displayImage(app(), url, banner);
        assertEquals(RED, solidColor(banner.getDrawable()));

        // addListener calls onStart straight away, so GlideRequests begins in the started state
        // and runs its requests rather than queueing them; removeListener needs nothing.
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        };
        // Collections::emptySet serves as the request tree: this manager has no child managers.
        GlideRequests requests = new GlideRequests(Glide.get(app()), lifecycle, Collections::emptySet, app());
        ImageView view = new ImageView(app());
        // into returns the target that wraps the given view and holds the request it began.
        ViewTarget<ImageView, Bitmap> target = requests.asBitmap().load(url).into(view);
        assertSame(view, target.getView());
        assertNotNull(target.getRequest());
    }

    @Test
    public void runtimeRationaleContinuesTheRequestOnce() {
        // The counters sit in an array because the anonymous RequestExecutor cannot assign a local
        // variable. Index 0 counts execute and index 1 counts cancel.
        int[] calls = new int[2];
        // Under Robolectric, execute has already been called once by the time showRationale
        // returns, and cancel has never been called.
        new RuntimeRationale().showRationale(app(), Collections.singletonList(Permission.CAMERA), new RequestExecutor() {
            @Override
            public void execute() {
                calls[0]++;
            }

            @Override
            public void cancel() {
                calls[1]++;
            }
        });
        assertEquals("executed", 1, calls[0]);
        assertEquals("cancelled", 0, calls[1]);
    }

    @Test
    public void webLayoutHoldsItsWebViewInTheRefreshLayout() {
        // The layout is built from a launched activity. Its refresh layout must be the WebView's
        // direct parent for pull-to-refresh to act on the page.
        WebLayout layout = new WebLayout(launch(Activity.class));
        assertTrue(layout.getLayout() instanceof TwinklingRefreshLayout);
        assertSame(layout.getLayout(), layout.getWebView().getParent());
    }

    @Test
    public void myFragmentShowsItsTitle() {
        Activity host = launch(Activity.class);
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        // The title travels in the arguments under MyFragment.TAG.
        args.putString(MyFragment.TAG, "营销中心");
        fragment.setArguments(args);
        // commitNow runs the fragment's view creation synchronously, so tv_title can be found on
        // the very next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("营销中心", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void compareVersionComparesPartsAsNumbers() {
        // Parts are compared as numbers: in "1.2" against "1.10", 2 < 10 gives a negative result,
        // where plain string order would put "1.10" first.
        assertTrue(WebViewActivity.compareVersion("1.2", "1.10") < 0);
        assertTrue(WebViewActivity.compareVersion("1.10", "1.9") > 0);
        assertEquals(0, WebViewActivity.compareVersion("1.0.3", "1.0.3"));
        assertTrue(WebViewActivity.compareVersion("1.0", "1.0.0") < 0);   // equal so far: more parts is newer
        assertEquals(0, WebViewActivity.compareVersion("1..2", "1.0.2"));  // an empty part counts as 0
    }
}
