/*
 * Drives TwoHomeFragment through AppTest's helpers for a category id, checking its three tabs, the
 * first page of four titles in each sort, paging by pull up and back by pull down, loading after a
 * failed first load, opening a good's detail, and the server's message for an unknown category.
 */
package com.veldelia.ad.fragment.home;

import android.widget.TextView;

import com.veldelia.ad.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class TwoHomeFragmentTest extends AppTest {

    private TwoHomeFragment page;

    private void open(String cateId) {
        start(cateId);
        // The fragment is looked up in the content container, so this cast relies on start having
        // placed a TwoHomeFragment there.
        page = (TwoHomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Waits for count goods on screen and gives their titles.
     */
    private String titles(int count) throws Exception {
        // Waiting for an exact child count means a list that stays short or grows past count never
        // matches; each row is read as a TextView.
        await(() -> page.mRecycler.getChildCount() == count);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < count; i++) {
            titles.append(((TextView) page.mRecycler.getChildAt(i)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void opensWithThreeTabsAndPageOneInRecommendedOrder() throws Exception {
        open("1");
        assertEquals(3, page.mTabLayout.getTabCount());
        assertEquals("推荐", page.mTabLayout.getTabAt(0).getText());
        assertEquals("销量", page.mTabLayout.getTabAt(2).getText());
        assertEquals(0, page.mTabLayout.getSelectedTabPosition());
        assertEquals("天猫 羊毛围巾;天猫 台灯;天猫 保温杯;天猫 收纳盒;", titles(4));
    }

    @Test
    public void choosingATabReloadsPageOneInItsSort() throws Exception {
        open("1");
        titles(4);
        page.mTabLayout.getTabAt(2).select();
        // The count is already four, so waiting for the first title to change shows the sorted
        // page has replaced the old one before titles reads it.
        await(() -> ((TextView) page.mRecycler.getChildAt(0)).getText().equals("天猫 收纳盒"));
        assertEquals("天猫 收纳盒;天猫 蓝牙耳机;天猫 保温杯;天猫 台灯;", titles(4));
    }

    @Test
    public void pullUpAppendsNextPageAndPullDownGoesBackToPageOne() throws Exception {
        open("1");
        titles(4);
        pull(page.mRefresh, -100);
        assertEquals("天猫 羊毛围巾;天猫 台灯;天猫 保温杯;天猫 收纳盒;天猫 蓝牙耳机;天猫 电动牙刷;", titles(6));
        pull(page.mRefresh, 100);
        // Getting back to four rows shows the refresh replaced the six-row list rather than adding
        // to it.
        titles(4);
    }

    @Test
    public void pullUpAfterAFailedFirstLoadLoadsPageOne() throws Exception {
        serverDown(true);
        open("1");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        serverDown(false);
        pull(page.mRefresh, -100);
        assertEquals("天猫 羊毛围巾;天猫 台灯;天猫 保温杯;天猫 收纳盒;", titles(4));
    }

    @Test
    public void tappingAGoodOpensItsDetail() throws Exception {
        open("1");
        titles(4);
        page.mRecycler.getChildAt(1).performClick();
        assertEquals("AppShopDetailActivity 天猫 台灯|1004|2", opened());
    }

    @Test
    public void unknownCategoryShowsTheServersMsg() throws Exception {
        open("99");
        await(() -> "没有这个分类: 99".equals(ShadowToast.getTextOfLatestToast()));
    }
}
