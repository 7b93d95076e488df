/*
 * Drives the home, category and mine fragments and the gallery transformer directly with
 * hand-built server answers, then checks what each status value does to views, toasts and started
 * screens. Each test opens the home screen through HomeTest.home as a given user and reaches a
 * fragment by its tag with HomeTest.fragment. It then feeds answers made by bean, so the branch
 * under test needs no request. Every call gets its own toast message, which keeps the checks apart
 * when several answers run in one loop.
 */
package com.easy.clean;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easy.clean.activity.BLoginActivity;
import com.easy.clean.activity.FirstSortActivity;
import com.easy.clean.activity.HomeActivity;
import com.easy.clean.bean.*;
import com.easy.clean.fragment.*;
import com.easy.clean.view.viewpager.GalleryTransformer;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.easy.clean.HomeTest.fragment;
import static com.easy.clean.HomeTest.tab;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the home, category and mine tabs: their status branches, the gallery transform. */
public class HomeRulesTest extends AppTest {

    /**
     * After a status-1 count and then a status-2 answer, the message badge is hidden. Status 0
     * only shows its message, while -1 shows it and also opens the login screen.
     */
    @Test
    public void homeTabStatusBranches() {
        HomeActivity home = HomeTest.home(this, "13900000901");
        FirstFragment first = (FirstFragment) fragment(home, FirstFragment.class);
        View num = first.getView().findViewById(R.id.num_rela);
        first.showMessagenum(bean(HomeMessageNum.class, 1, "", "\"2\""));
        first.showMessagenum(bean(HomeMessageNum.class, 2, "", "null"));
        assertEquals(View.GONE, num.getVisibility());
        first.showMessagenum(bean(HomeMessageNum.class, 0, "m0", "null"));
        assertTrue(ShadowToast.showedToast("m0"));
        // getNextStartedActivity consumes the start it returns. Null here proves status 0 started
        // nothing, so the check after the -1 answer sees only that answer's start.
        assertNull(shadowOf(home).getNextStartedActivity());
        first.showMessagenum(bean(HomeMessageNum.class, -1, "m-1", "null"));
        assertTrue(ShadowToast.showedToast("m-1"));
        assertEquals(BLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        View offer = first.getView().findViewById(R.id.id_jiaquan1);
        String second = ((TextView) offer).getText().toString();
        // A single offer leaves the second offer slot with the text it already had.
        first.showServiceGoodsByType(bean(ServiceTehuiBean.class, 1, "", "[{\"id\":9,\"name\":\"一条\"}]"));
        assertEquals(second, ((TextView) offer).getText().toString()); // fewer than two offers: the slots stay
        for (int status : new int[]{0, 2}) { // the other answers only show their message
            first.showBanner(bean(BannerBean.class, status, "b" + status, "null"));
            first.showServiceGoodsByType(bean(ServiceTehuiBean.class, status, "t" + status, "null"));
            first.showServiceGoodsByTypea(bean(ServiceTehuiBean.class, status, "h" + status, "null"));
            first.showCategorylimit(bean(HomeCategorylimitBean.class, status, "l" + status, "null"));
            first.showCategoryServiceGood(bean(CategoryBean.class, status, "c" + status, "null"));
            // Prefix plus status gives ten distinct messages, e.g. "l2" for showCategorylimit with
            // status 2, so each toast can belong to only one call.
            for (String kind : new String[]{"b", "t", "h", "l", "c"}) {
                assertTrue(kind + status, ShadowToast.showedToast(kind + status));
            }
        }
    }

    @Test
    public void categoryTabHidesTheGoodsOnlyOnStatus0() {
        HomeActivity home = HomeTest.home(this, "13900000902");
        tab(home, R.id.navigation_news);
        settle();
        SecondFragment second = (SecondFragment) fragment(home, SecondFragment.class);
        RecyclerView goods = second.getView().findViewById(R.id.id_rlv_container);
        RecyclerView.Adapter shown = goods.getAdapter();
        // Each non-zero status follows a 0, so the sequence proves that -1, 2 and 1 each bring the
        // hidden goods list back. Only status 1 carries goods, and the assertion below lets it
        // pass without a toast.
        int[] statuses = {0, -1, 0, 2, 0, 1};
        for (int status : statuses) {
            second.showItemSuccess(bean(SecondItemBean.class, status, "g" + status,
                    status == 1 ? "[{\"category_id\":4,\"title\":\"开锁换锁\"}]" : "null"));
            assertEquals("status " + status, status == 0 ? View.GONE : View.VISIBLE, goods.getVisibility());
            assertTrue(status == 1 || ShadowToast.showedToast("g" + status));
        }
        // The goods arrive as a new adapter, here holding the one item of the status-1 answer,
        // rather than as a change to the old one.
        assertNotSame(shown, goods.getAdapter());
        assertEquals(1, goods.getAdapter().getItemCount());
        ListView list = second.getView().findViewById(R.id.listview);
        Object categories = list.getAdapter();
        for (int status : new int[]{0, 2}) { // the list stays, the message shows
            second.showSuccess(bean(SecondBean.class, status, "s" + status, "null"));
            assertTrue(ShadowToast.showedToast("s" + status));
            // Same adapter instance, not merely equal contents: the category list is left
            // untouched by these statuses.
            assertSame(categories, list.getAdapter());
        }
    }

    @Test
    public void categoryScreenTakesATapBeforeItsGoodsArrive() {
        FirstSortActivity sort = launch(FirstSortActivity.class);
        // Two categories arrive, and row 0 is tapped before any goods answer has come. The header
        // then shows that row's title inside the underscore padding.
        sort.showSuccess(bean(SecondBean.class, 1, "", "[{\"id\":1,\"title\":\"甲\"},{\"id\":2,\"title\":\"乙\"}]"));
        ListView list = sort.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        assertEquals("_ _ _ _ _甲_ _ _ _ _", ((TextView) sort.findViewById(R.id.id_ivSecondName)).getText().toString());
        settle();
    }

    @Test
    public void mineTabSendsStatus0AndMinus1ToLoginAndOnlyToastsOthers() {
        HomeActivity home = HomeTest.home(this, "13900000903");
        home.setFang(false); // two login screens within the 700 ms guard
        tab(home, R.id.navigation_mine);
        settle();
        MineFragment mine = (MineFragment) fragment(home, MineFragment.class);
        // Both statuses must start the login screen. The start is consumed each round, so the
        // second round's assertion sees only the -1 answer's start.
        for (int status : new int[]{0, -1}) {
            mine.showInfoDatas(bean(MineBean.class, status, "u" + status, "null"));
            assertTrue(ShadowToast.showedToast("u" + status));
            assertEquals(BLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        mine.showInfoDatas(bean(MineBean.class, 2, "u2", "null"));
        assertTrue(ShadowToast.showedToast("u2"));
        // Status 2 only shows its message; null proves nothing was started after the two login
        // starts were consumed.
        assertNull(shadowOf(home).getNextStartedActivity());
        settle();
    }

    @Test
    public void galleryFadesAndShrinksPagesAwayFromTheCentre() {
        View page = new View(RuntimeEnvironment.getApplication());
        // Each row holds a position, the expected alpha and the expected scale. Alpha drops by
        // half the offset and stops at 0.5 past one page (-2 gives 0.5, ±0.5 gives 0.75). Scale
        // drops by the offset itself and stops at 0.9 (-0.05 gives 0.95, ±0.5 already 0.9). The
        // centre keeps both at 1.
        float[][] cases = {{-2f, 0.5f, 0.9f}, {-0.5f, 0.75f, 0.9f}, {-0.05f, 0.975f, 0.95f}, {0f, 1f, 1f},
                {0.5f, 0.75f, 0.9f}, {2f, 0.5f, 0.9f}};
        for (float[] c : cases) {
            // A new transformer on the same view each time shows that the result depends only on
            // the position passed.
            new GalleryTransformer().transformPage(page, c[0]);
            assertEquals("alpha at " + c[0], c[1], page.getAlpha(), 1e-4f);
            assertEquals("scale at " + c[0], c[2], page.getScaleX(), 1e-4f);
            assertEquals("scale at " + c[0], c[2], page.getScaleY(), 1e-4f);
        }
    }

    /** An answer as the presenters get it: the JSON parsed by Gson. */
    private static <T> T bean(Class<T> type, int status, String message, String data) {
        // The status goes in as a bare number and data as raw JSON ("null", an array or a quoted
        // string). The message is placed between quotes without escaping, so it must hold no quote
        // or backslash.
        return new Gson().fromJson("{\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":" + data + "}", type);
    }
}
