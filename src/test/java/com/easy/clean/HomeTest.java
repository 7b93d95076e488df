/*
 * Runs the home screen, its three tabs and the category screen end to end, checking what each
 * shows and which page a tap opens. The static helpers near the end are shared with HomeRulesTest.
 * home logs a user in, marks the first-open notice as seen and launches the screen. tab and click
 * tap a view and let the main thread run. fragment finds a tab by its class-name tag. assertPage
 * reads the next started intent. Network tests go through net and network, which set the
 * connectivity state and broadcast the change to the registered receivers.
 */
package com.easy.clean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.easy.clean.activity.*;
import com.easy.clean.common.MessageEvent;
import com.easy.clean.common.NetBroadcastReceiver;
import com.easy.clean.fragment.*;
import com.easy.clean.utils.SpUtils;
import com.easy.clean.view.dialog.ContactDialog;
import com.easy.clean.view.dialog.TiShiDialog2;
import com.lwj.widget.bannerview.BannerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


import apistub.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, its home / category / mine tabs and the category screen. */
public class HomeTest extends AppTest {

    // ---- Home

    @Test
    public void tabsShowTheirFragmentAndHideTheOthers() {
        // The fragments are looked up by tag, so each tab's fragment is the same instance across
        // switches. The test checks that exactly one tab is visible after each tap, including the
        // return to the first.
        HomeActivity home = home(this, "13900000501");
        Fragment first = fragment(home, FirstFragment.class);
        assertTrue(first.isVisible());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // The third navigation item's count badge starts hidden.
        assertEquals(View.GONE, tabs.getChildAt(2).findViewById(R.id.tv_msg_count).getVisibility());
        tab(home, R.id.navigation_news);
        Fragment second = fragment(home, SecondFragment.class);
        assertTrue(second.isVisible() && first.isHidden());
        tab(home, R.id.navigation_mine);
        Fragment mine = fragment(home, MineFragment.class);
        assertTrue(mine.isVisible() && second.isHidden());
        tab(home, R.id.navigation_home);
        assertTrue(first.isVisible() && mine.isHidden());
        settle();
    }

    @Test
    public void firstOpenNoticeShowsOnceAndItsLinkOpensPage23() {
        // APP_SHARE_FIRST is not set here, unlike in home(), so the first-open notice is shown.
        login("13900000502");
        HomeActivity home = launch(HomeActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof TiShiDialog2 && notice.isShowing());
        notice.findViewById(R.id.tv_tishi_agreement).performClick();
        // The agreement link opens web page 23 with an empty extra and leaves the notice up for
        // the OK tap that follows.
        assertPage(home, "23", "");
        notice.findViewById(R.id.tv_tishi_ok).performClick();
        assertFalse(notice.isShowing() || home.isFinishing());
        settle();
        launch(HomeActivity.class);
        // The second launch adds no dialog, so only one notice has been shown across both
        // launches.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        settle();
    }

    @Test
    public void noticeCancelAndBackTwiceExitTheApp() {
        login("13900000503");
        HomeActivity home = launch(HomeActivity.class);
        settle();
        // Cancelling the notice finishes the home screen; the second launch then checks the
        // back-key rule on a fresh screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi_cancel).performClick();
        assertTrue(home.isFinishing());
        HomeActivity again = launch(HomeActivity.class);
        settle();
        // The first back press only shows the exit prompt; only the second one finishes the
        // screen.
        again.onBackPressed();
        assertEquals("再按一次，退出易清洁", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void messageEventsSwitchToTheCategoryAndMineTabs() {
        HomeActivity home = home(this, "13900000504");
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // Each event carries a text that selects a tab. The bottom navigation's selected item must
        // follow as well, not only the fragment visibility.
        EventBus.getDefault().post(new MessageEvent("热门活动"));
        settle();
        assertTrue(fragment(home, SecondFragment.class).isVisible() && fragment(home, FirstFragment.class).isHidden());
        assertEquals(R.id.navigation_news, nav.getSelectedItemId());
        EventBus.getDefault().post(new MessageEvent("营销中心"));
        settle();
        assertTrue(fragment(home, MineFragment.class).isVisible() && fragment(home, SecondFragment.class).isHidden());
        assertEquals(R.id.navigation_mine, nav.getSelectedItemId());
    }

    @Test
    public void networkChangesReachHomeAfterTheFirstLoss() {
        HomeActivity home = home(this, "13900000505");
        // HomeActivity.listener is a static field that points at the latest home screen; the
        // broadcasts below reach it through that field.
        assertEquals(home, HomeActivity.listener);
        network(-1);
        assertTrue(home.isNetConnect()); // the first loss only arms the receiver
        // Mobile (0) and wifi (1) both count as connected; only -1, meaning no active network,
        // turns it off once the receiver is armed.
        network(1);
        assertTrue(home.isNetConnect());
        network(-1);
        assertFalse(home.isNetConnect());
        network(0);
        assertTrue(home.isNetConnect());
    }

    @Test
    public void recreatedHomeHoldsOneHomeTabAndLeavesTheNetworkOnDestroy() {
        login("13900000506");
        SpUtils.put(RuntimeEnvironment.getApplication(), "APP_SHARE_FIRST", true);
        // The controller is driven directly, rather than through launch, so that recreate and
        // destroy can be called on it.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            settle();
            // Recreating restores the fragments. The count below proves the screen does not add a
            // second home tab on top of the restored one.
            controller.recreate();
            settle();
            int homeTabs = 0;
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                homeTabs += f instanceof FirstFragment ? 1 : 0;
            }
            assertEquals(1, homeTabs);
            // Exactly one connectivity receiver stays registered after recreation, so the old
            // instance's receiver did not remain next to the new one.
            assertEquals(1, networkReceivers());
        } finally {
            // Destroy runs in finally so the zero-receiver check below also holds when an
            // assertion above fails.
            controller.pause().stop().destroy();
            settle();
        }
        assertEquals(0, networkReceivers());
    }

    private static int networkReceivers() {
        int n = 0;
        // Counts only receivers of type NetBroadcastReceiver among everything registered on the
        // application, so other receivers do not change the result.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            n += w.broadcastReceiver instanceof NetBroadcastReceiver ? 1 : 0;
        }
        return n;
    }

    // ---- Home tab

    @Test
    public void homeTabShowsTheShopAndOpensItsPages() {
        // login returns the token saved for the user, which the banner's page address is expected
        // to carry.
        String token = login("13900000601");
        HomeActivity home = home(this, null);
        home.setFang(false); // taps come faster than the screen's 700 ms guard
        View v = fragment(home, FirstFragment.class).getView();
        assertEquals("1", text(v, R.id.tv_biaotihengxian1));
        assertEquals(View.VISIBLE, v.findViewById(R.id.num_rela).getVisibility());
        assertEquals("日常保洁 3小时", text(v, R.id.id_jiaquan));
        assertEquals("挂机空调清洗", text(v, R.id.id_jiaquan1));
        // The list counts, the banner's three pages and the limited-offer grid all come from the
        // server's answer for this user.
        assertEquals(5, ((AbsListView) v.findViewById(R.id.id_rlv_first_host)).getCount());
        assertEquals(5, ((AbsListView) v.findViewById(R.id.grid_view_car)).getCount());
        ViewGroup limited = v.findViewById(R.id.grid_view_taobo);
        assertEquals(3, ((AbsListView) limited).getCount());
        ViewGroup inner = limited.getChildAt(1).findViewById(R.id.grid_view_tao);
        assertEquals("空调清洗", text(inner.getChildAt(0), R.id.img2_taobo));
        ViewPager pager = ((BannerView) v.findViewById(R.id.BannerView)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        // The first banner page opens web page 0 with an address built from the activity id and
        // the user's token.
        pager.getChildAt(0).performClick();
        assertPage(home, "0", "http://m.service.example/html5/activity.html?id=1&token=" + token);
        click(v, R.id.id_lay_new1);
        assertPage(home, "17", "201");
        inner.getChildAt(1).findViewById(R.id.img2_taobo).performClick();
        assertPage(home, "17", "202");
        // Inside one limited-offer row, the inner grid item opens page 17 while the row's own
        // image opens page 21.
        limited.getChildAt(1).findViewById(R.id.img1_taobo1).performClick();
        assertPage(home, "21", "2");
        AbsListView hot = v.findViewById(R.id.id_rlv_first_host);
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        assertPage(home, "17", "102");
        ((ViewGroup) v.findViewById(R.id.grid_view_car)).getChildAt(3).findViewById(R.id.id_car_item).performClick();
        assertPage(home, "22", "4");
        // The two arrays are parallel: the view at index i must open the web page pages[i] with an
        // empty extra. For example, the address entry R.id.home_adress opens page "15".
        int[] entries = {R.id.id_lay_jiazheng, R.id.id_lay_jiadian, R.id.id_lay_fangwu, R.id.id_lay_shangmen,
                R.id.home_right, R.id.home_adress, R.id.clear_edittext_baikesousuo};
        String[] pages = {"1", "3", "2", "4", "14", "15", "18"};
        for (int i = 0; i < entries.length; i++) {
            click(v, entries[i]);
            assertPage(home, pages[i], "");
        }
        assertEquals(View.GONE, v.findViewById(R.id.num_rela).getVisibility()); // read on home_right
    }

    @Test
    public void homeTabWithoutAValidTokenOpensLogin() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "app_user_utoken", "no-such-token");
        HomeActivity home = home(this, null);
        assertEquals(BLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    // ---- Category

    @Test
    public void categoryTabListsCategoriesAndTheirGoods() {
        // The category tab's list is seeded with the first category's goods. The last step taps a
        // category without goods, which on this screen hides the goods list and shows a message.
        HomeActivity home = home(this, "13900000701");
        tab(home, R.id.navigation_news);
        settle();
        View v = fragment(home, SecondFragment.class).getView();
        checkCategories(home, v, "日常保洁");
        assertEquals(View.GONE, v.findViewById(R.id.id_rlv_container).getVisibility());
        assertTrue(ShadowToast.showedToast("该分类暂无服务"));
    }

    @Test
    public void categoryScreenListsCategoriesAndTheirGoods() {
        FirstSortActivity sort = launch(FirstSortActivity.class);
        settle();
        // It opens on row 1, its default: that category's title and goods.
        assertEquals("_ _ _ _ _家电清洗_ _ _ _ _", text(sort.getWindow().getDecorView(), R.id.id_ivSecondName));
        checkCategories(sort, sort.getWindow().getDecorView(), "空调清洗");
        // On this screen a category without goods leaves an empty adapter rather than hiding the
        // list.
        assertEquals(0, ((RecyclerView) sort.findViewById(R.id.id_rlv_container)).getAdapter().getItemCount());
    }

    /** Categories, the selected one's goods (firstGoods) in 3 columns; a tap reloads; goods open page 20; then an empty one. */
    private void checkCategories(Activity screen, View v, String firstGoods) {
        // Both callers pass their own root view, so the same checks run on the category tab and on
        // the category screen. Only the first goods title differs between them.
        AbsListView list = v.findViewById(R.id.listview);
        RecyclerView goods = v.findViewById(R.id.id_rlv_container);
        assertEquals(5, list.getCount());
        assertEquals(3, ((GridLayoutManager) goods.getLayoutManager()).getSpanCount());
        assertEquals(firstGoods, goodsTitle(goods, 0));
        // performItemClick takes the view, the position and the id. Row 1 loads its own goods
        // (three of them) and sets the padded title.
        list.performItemClick(list.getChildAt(1), 1, 1);
        settle();
        assertEquals("_ _ _ _ _家电清洗_ _ _ _ _", text(v, R.id.id_ivSecondName));
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("空调清洗", goodsTitle(goods, 0));
        goods.getLayoutManager().findViewByPosition(0).findViewById(R.id.id_tv_name).performClick();
        assertPage(screen, "20", "2");
        // The helper ends on this tap; each caller checks how its screen shows an empty category.
        list.performItemClick(list.getChildAt(4), 4, 4); // a category without goods: status 0
        settle();
    }

    private static String goodsTitle(RecyclerView goods, int position) {
        // findViewByPosition only returns views that are laid out, so the position must be on
        // screen.
        return text(goods.getLayoutManager().findViewByPosition(position), R.id.id_tv_name);
    }

    // ---- Mine tab

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() {
        // The name shown is the logged-in mobile number, and the coupon count comes from the
        // server's answer.
        HomeActivity home = home(this, "13900000801");
        home.setFang(false);
        tab(home, R.id.navigation_mine);
        settle();
        View v = fragment(home, MineFragment.class).getView();
        assertEquals("13900000801", text(v, R.id.tv_userName));
        assertEquals("优惠券1张", text(v, R.id.tv_userCoupon));
        // The rows and pages arrays are parallel in the same way as the home tab's entries.
        // setFang(false) above lets each tap start its page without the 700 ms guard dropping it.
        int[] rows = {R.id.iv_Head, R.id.iv_userYaoqing, R.id.iv_userCoupon, R.id.iv_userAddress, R.id.lay_userPayment,
                R.id.lay_userService, R.id.lay_userEvaluate, R.id.iv_userSeting, R.id.iv_userFeekbakc};
        String[] pages = {"13", "19", "10", "9", "6", "7", "8", "5", "11"};
        for (int i = 0; i < rows.length; i++) {
            click(v, rows[i]);
            assertPage(home, pages[i], "");
        }
        // The customer row opens a contact dialog instead of a page; its OK button dials and then
        // closes the dialog.
        click(v, R.id.iv_userCustomer);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact instanceof ContactDialog && contact.isShowing());
        contact.findViewById(R.id.tv_contact_ok).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(contact.isShowing());
    }

    @Test
    public void mineTabReloadsTheUserOnEveryResume() {
        login("13900000802");
        SpUtils.put(RuntimeEnvironment.getApplication(), "APP_SHARE_FIRST", true);
        // A controller is needed so that pause and resume can be driven on the same instance.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            HomeActivity home = controller.get();
            settle();
            tab(home, R.id.navigation_mine);
            settle();
            assertEquals("13900000802", text(fragment(home, MineFragment.class).getView(), R.id.tv_userName));
            // With a valid token, opening the tab starts nothing.
            assertNull(shadowOf(home).getNextStartedActivity());
            SpUtils.put(home, "app_user_utoken", "expired-token");
            // Only the saved token changes between the two checks. Reaching the login screen
            // therefore proves the user data is requested again on resume.
            controller.pause().resume();
            settle();
            assertEquals(BLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        } finally {
            // Tearing down in finally keeps this screen from outliving the test when an assertion
            // fails.
            controller.pause().stop().destroy();
            settle();
        }
    }

    // ---- helpers

    /** HomeActivity opened again (first-open notice seen) by that user, or with the saved token if null. */
    static HomeActivity home(AppTest test, String mobile) {
        // A null mobile keeps whatever user and token were saved before the call, as the home-tab
        // tests need.
        if (mobile != null) {
            login(mobile);
        }
        // Marking the notice as seen keeps its dialog out of the way of the tab tests.
        SpUtils.put(RuntimeEnvironment.getApplication(), "APP_SHARE_FIRST", true);
        HomeActivity home = test.launch(HomeActivity.class);
        settle();
        return home;
    }

    static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> type) {
        // The fragment is found by the tag equal to its class name; null comes back if that tab
        // has not been added yet.
        return screen.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    static void tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Running the main thread lets the fragment transaction the tap started complete before
        // the caller looks at the tabs.
        idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(); // Butter Knife takes the next click once the main thread ran
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen started from the activity is web page num with that extra. */
    static void assertPage(Activity from, String num, String extra) {
        // Each call consumes one started intent, so successive calls check successive starts in
        // order. An absent extra comes back as null, which fails against "".
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(num, next.getStringExtra("num"));
        assertEquals(extra, next.getStringExtra("orderId"));
    }

    /** Sets the network to none (-1), mobile (0) or wifi (1); returns the change's broadcast. */
    private static Intent net(int state) {
        Context app = RuntimeEnvironment.getApplication();
        // A negative state sets no active network, 1 sets a connected wifi network, and any other
        // value sets a connected mobile one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(state < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, state == 1 ? ConnectivityManager.TYPE_WIFI
                : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast carries nothing; the receiver reads the state from the connectivity
        // service set just above.
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    private static void network(int state) {
        // Running the main thread delivers the broadcast to the registered receivers before the
        // caller checks the result.
        RuntimeEnvironment.getApplication().sendBroadcast(net(state));
        idle();
    }
}
