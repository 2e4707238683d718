/*
 * Robolectric tests of the home screen, run against AppTest's API server. They cover the first
 * load of the category grid, coupon list and good-things grid, and paging by pulling up and down.
 * They also cover recovery after a failed first load, the top bar fading with scroll, where taps
 * lead when logged out or in, and a failed category reply. The tests read HomeFragment's fields
 * directly and compare row texts joined with ';'.
 */
package com.veldelia.ad.fragment.home;

import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.veldelia.ad.AppTest;
import com.veldelia.ad.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    private HomeFragment home;

    private void open() throws Exception {
        start(null);
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Each adapter is set only when its reply arrives, so the test waits until all three
        // exist.
        await(() -> home.sGridView.getAdapter() != null && home.sList.getAdapter() != null && home.goodGrid.getAdapter() != null);
    }

    private static String texts(AdapterView<?> view) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row is built fresh from getView with a null convertView, so every item is read,
            // not only those on screen.
            TextView name = view.getAdapter().getView(i, null, view).findViewById(R.id.tvName);
            texts.append(name.getText()).append(';');
        }
        return texts.toString();
    }

    @Test
    public void openingLoadsCategoriesCouponsAndGoodThings() throws Exception {
        open();
        assertEquals("天猫;淘宝返利;拼多多;京东返利;品牌馆;超值9块9;女装精选;", texts(home.sGridView));
        assertEquals("女装 羽绒服;拼多多 纸巾;天猫 电动牙刷;女装 毛衣;", texts(home.sList));
        assertEquals("数码;家居;美妆;", texts(home.goodGrid));
    }

    @Test
    public void pullUpAppendsNextPageAndPullDownGoesBackToPageOne() throws Exception {
        open();
        // Scrolled to the bottom first. A pull up there is expected to add the second page's four
        // coupons to the first four, making 8.
        home.mScrollView.scrollTo(0, 10000);
        pull(home.sRefreshLayout, -100);
        await(() -> home.sList.getAdapter().getCount() == 8);
        assertEquals("女装 羽绒服;拼多多 纸巾;天猫 电动牙刷;女装 毛衣;淘宝 手机壳;天猫 羊毛围巾;京东 机械键盘;天猫 台灯;", texts(home.sList));
        home.mScrollView.scrollTo(0, 0);
        // From the top, a pull down is expected to reload page one and replace the list, bringing
        // it back to 4 rows.
        pull(home.sRefreshLayout, 100);
        await(() -> home.sList.getAdapter().getCount() == 4);
    }

    @Test
    public void pullUpAfterAFailedFirstLoadLoadsPageOne() throws Exception {
        // With the server down, the first load fails and shows a toast. After the server is back,
        // a pull up is expected to load page one rather than page two.
        serverDown(true);
        start(null);
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        serverDown(false);
        pull(home.sRefreshLayout, -100);
        await(() -> home.sList.getAdapter() != null);
        assertEquals("女装 羽绒服;拼多多 纸巾;天猫 电动牙刷;女装 毛衣;", texts(home.sList));
    }

    @Test
    @Config(qualifiers = "h100dp")
    public void scrollingFadesTheTopBarIn() throws Exception {
        open();
        // On the short h100dp screen, a scroll of 400 is expected to give a partly faded bar
        // colour. A scroll change reporting 1000 is expected to give the full 0xFFE53935 colour.
        home.mScrollView.scrollTo(0, 400);
        assertEquals(0x7F721C1A, ((ColorDrawable) home.llTop.getBackground()).getColor());
        home.onScrollChange(home.mScrollView, 0, 1000, 0, 400);
        assertEquals(0xFFE53935, ((ColorDrawable) home.llTop.getBackground()).getColor());
    }

    @Test
    public void tapsOpenTheLoginScreenWhenLoggedOut() throws Exception {
        open();
        activity.findViewById(R.id.tvSearch).performClick();
        // Search is opened with the in_from_bottom enter animation, as goToFromBottom sets.
        assertEquals(R.anim.in_from_bottom, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals("AppLoginActivity", opened());
        // Row views are clicked to fire the adapters' own listeners. The good-things grid has no
        // row listeners, so it uses performItemClick instead.
        home.sGridView.getAdapter().getView(0, null, home.sGridView).performClick();
        assertEquals("AppLoginActivity", opened());
        home.sList.getAdapter().getView(0, null, home.sList).performClick();
        assertEquals("AppLoginActivity", opened());
        home.goodGrid.performItemClick(null, 0, 0);
        assertEquals("AppLoginActivity", opened());
    }

    @Test
    public void tapsOpenTheirScreensWhenLoggedIn() throws Exception {
        // The preferences are written before the screen opens, so it starts logged in with token
        // t1.
        login();
        open();
        activity.findViewById(R.id.tvSearch).performClick();
        assertEquals("AppSearchActivity", opened());
        home.sList.getAdapter().getView(1, null, home.sList).performClick();
        // opened returns the screen and the sticky event as title|key|type. Here the title is 拼多多
        // 纸巾, the key 3001 and the type 1.
        assertEquals("AppShopDetailActivity 拼多多 纸巾|3001|1", opened());
        home.goodGrid.performItemClick(null, 2, 2);
        // A good-thing tap is expected to post a null title, with the thing's name as the key.
        assertEquals("AppListActivity null|美妆|1", opened());
    }

    @Test
    public void categoryTapsRouteByLongName() throws Exception {
        login();
        open();
        // One expected result per category, in grid order. The brand hall opens with no event.
        String[] expected = {"AppShopTypeAllActivity null|天猫|2", "AppShopTypeAllActivity null|淘宝返利|1",
                "AppShopTypeAllActivity null|拼多多|4", "AppShopTypeAllActivity null|京东返利|6", "AppHomeBrandActivity",
                "AppListActivity null|9块9|1", "AppListActivity null|女装|8"};
        for (int i = 0; i < expected.length; i++) {
            home.sGridView.getAdapter().getView(i, null, home.sGridView).performClick();
            assertEquals(expected[i], opened());
        }
    }

    @Test
    public void failedCategoryReplyShowsItsMsg() throws Exception {
        open();
        // response is called directly with the tag "home_cate" and a code of "500". The msg is
        // expected as a toast, and the grid keeps its 7 cells.
        home.response(new JsonParser().parse("{\"code\":\"500\",\"msg\":\"维护中\"}"), "home_cate");
        assertEquals("维护中", ShadowToast.getTextOfLatestToast());
        assertEquals(7, home.sGridView.getAdapter().getCount());
    }
}
