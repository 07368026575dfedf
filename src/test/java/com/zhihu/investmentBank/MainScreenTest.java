/*
 * Checks MainActivity's bottom tabs, the rows inside the business, mine, communication and query
 * tabs, and that a set of other screens open with all their views, all without a backend. Tabs and
 * inner rows swap fragments into fragment_holder. shown idles the main looper first, so pending
 * fragment transactions are applied, and then returns the fragment in the holder. tap clicks a
 * view and returns what is shown afterwards. assertStarts reads the next started activity from the
 * Robolectric shadow, so each call uses up one recorded start.
 */
package com.zhihu.investmentBank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import com.zhihu.investmentBank.activities.*;
import com.zhihu.investmentBank.fragments.BusinessOpportunitiesFragment;
import com.zhihu.investmentBank.fragments.CommunicationFragment;
import com.zhihu.investmentBank.fragments.MineFragment;
import com.zhihu.investmentBank.fragments.business.BusinessInner1ragment;
import com.zhihu.investmentBank.fragments.business.BusinessInner2ragment;
import com.zhihu.investmentBank.fragments.business.BusinessInner3ragment;
import com.zhihu.investmentBank.fragments.other.*;
import com.zhihu.investmentBank.fragments.searchInner.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's tabs, the rows of its tabs, and the screens they bind. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * openMain recreates this before each test, so every test starts from the launcher's first
     * tab.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // Checks that the fragment's view is actually attached in the holder, not only registered
        // with the fragment manager.
        assertSame(main.findViewById(R.id.fragment_holder), f.getView().getParent());
        return f;
    }

    private Fragment tap(View parentOf, int id) {
        parentOf.findViewById(id).performClick();
        return shown();
    }

    private void assertStarts(Class<? extends Activity> cls) {
        Intent started = shadowOf(main).getNextStartedActivity();
        // If nothing was started, started is null and this throws, which also fails the test.
        assertEquals(cls.getName(), started.getComponent().getClassName());
    }

    /** Each row of the shown screen shows its fragment in the holder, and back brings the screen again. */
    private void assertRowsShowAndBackReturns(Class<?> home, int[] rows, Class<?>... screens) {
        // rows and screens are paired by index, so screens needs at least as many entries as rows.
        for (int i = 0; i < rows.length; i++) {
            assertTrue(screens[i].isInstance(tap(shown().getView(), rows[i])));
            // Back pops the row's fragment and puts the tab's own fragment back in the holder,
            // which shown() then returns for the next row.
            main.onBackPressed();
            assertTrue(home.isInstance(shown()));
        }
    }

    @Test
    public void tabsShowTheirScreensInTheHolder() {
        assertTrue(shown() instanceof BusinessOpportunitiesFragment);
        assertTrue(tap(main.getWindow().getDecorView(), R.id.commucation_layout) instanceof CommunicationFragment);
        assertTrue(tap(main.getWindow().getDecorView(), R.id.mine_layout) instanceof MineFragment);
        assertTrue(tap(main.getWindow().getDecorView(), R.id.search_layout) instanceof QueryFragment);
        // The tapped tab is also marked selected.
        assertTrue(main.findViewById(R.id.search_layout).isSelected());
        assertTrue(tap(main.getWindow().getDecorView(), R.id.business_opportunities_layout) instanceof BusinessOpportunitiesFragment);
    }

    @Test
    public void businessTabPagesItsThreeListsUnderTheTabs() {
        Fragment business = shown();
        ViewPager pager = (ViewPager) business.getView().findViewById(R.id.businessviewPager);
        TabLayout tabs = (TabLayout) business.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("股转", tabs.getTabAt(2).getText().toString());
        Class<?>[] pages = {BusinessInner1ragment.class, BusinessInner2ragment.class, BusinessInner3ragment.class};
        // The tabs are walked from last to first because the pager starts on index 0, so each
        // select moves it to a new page.
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = null;
            // The page on screen is taken to be the child fragment whose user-visible hint is set.
            // If several have it set, the last one listed wins.
            for (Fragment f : business.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint()) page = f;
            }
            assertTrue(pages[i].isInstance(page));
            // The page's view must sit directly inside the pager.
            assertSame(pager, page.getView().getParent());
        }
    }

    @Test
    public void mineRowsShowTheUsersListsAndOpenTheUsersScreens() {
        tap(main.getWindow().getDecorView(), R.id.mine_layout);
        assertRowsShowAndBackReturns(MineFragment.class, new int[]{R.id.focusLayout, R.id.historyLayout, R.id.commentLayout},
                MyFocusListFragment.class, MyHistoryListFragment.class, MyCommentListFragment.class);
        // These three rows start activities instead of swapping fragments, so each is checked
        // through the next started intent.
        tap(shown().getView(), R.id.workPlaceLayout);
        assertStarts(WorkPlaceActivity.class);
        tap(shown().getView(), R.id.forumLayout);
        assertStarts(MyForumActivity.class);
        tap(shown().getView(), R.id.settingsLayout);
        assertStarts(PersonalSettingsActivity.class);
    }

    @Test
    public void communicationRowsShowTheStudyListAndOpenTheDiscussions() {
        Fragment communication = tap(main.getWindow().getDecorView(), R.id.commucation_layout);
        assertTrue(tap(communication.getView(), R.id.toStudyListLayout) instanceof StudyListFragment);
        // Back returns the communication fragment to the holder, so shown() gives its view for the
        // next row.
        main.onBackPressed();
        tap(shown().getView(), R.id.toDiscussListLayout);
        assertStarts(DiscussListActivity.class);
    }

    @Test
    public void boundScreensOpenWithAllTheirViews() {
        Class<?>[] screens = {BusinessDetailActivity.class, FileViewerActivity.class, ForumDetailActivity.class,
                IpoListActivity.class, RegroupListActivity.class, ReleaseBankActivity.class,
                ReleaseForumActivity.class, VideoActivity.class};
        for (Class<?> cls : screens) {
            @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) cls;
            // Each screen is started with an intent that has no extras, so this checks that none
            // of them finishes itself when opened that way.
            Activity a = Robolectric.buildActivity(c, new Intent(main, c)).setup().get();
            assertFalse(cls.getSimpleName(), a.isFinishing());
        }
    }

    private String history(Fragment query) {
        // Each saved search is a TextView child of the flow layout. Joining their texts with ';'
        // gives one string to compare.
        FlowLayout flow = (FlowLayout) query.getView().findViewById(R.id.flowLayout);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            texts.append(((TextView) flow.getChildAt(i)).getText()).append(';');
        }
        return texts.toString();
    }

    @Test
    public void queryEntriesShowTheirSearchesAndSearchesAreKept() {
        tap(main.getWindow().getDecorView(), R.id.search_layout);
        assertRowsShowAndBackReturns(QueryFragment.class, new int[]{R.id.select_layout1, R.id.select_layout2, R.id.select_layout3, R.id.select_layout4},
                IpoFragment.class, RegroupFragment.class, LawsFragment.class, AccountingFragment.class);
        Fragment query = shown();
        EditText box = (EditText) query.getView().findViewById(R.id.search_et);
        // Three searches are made: one by the search icon, a blank one that must not be kept, and
        // one through the keyboard's search action. Only the two non-blank entries appear, in the
        // order they were made.
        box.setText("并购重组");
        query.getView().findViewById(R.id.search_image).performClick();
        box.setText(" ");
        query.getView().findViewById(R.id.search_image).performClick();
        box.setText("新股发行");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("并购重组;新股发行;", history(query));
        // Leaving and re-entering the query tab rebuilds it, so the same history showing again
        // proves the searches are stored and not only held in the view.
        tap(main.getWindow().getDecorView(), R.id.mine_layout);
        assertEquals("并购重组;新股发行;", history(tap(main.getWindow().getDecorView(), R.id.search_layout)));
    }
}
