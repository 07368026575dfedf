/*
 * Checks the search-history store held by the application's DAO session. Two items are inserted
 * with null ids, so ids get assigned. Loading by id returns the same cached object, clear() drops
 * only that cache, and a fresh object is then read back from the rows. The count and the second
 * row's content show the stored data is unchanged.
 */
package com.zhihu.investmentBank;

import org.robolectric.RuntimeEnvironment;

import com.zhihu.investmentBank.base.SearchItem;
import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.db.DaoSession;
import com.zhihu.investmentBank.db.SearchItemDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The search-history store the application opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void savedEntriesReadBackAndClearDropsOnlyTheCache() {
        DaoSession session = ((ThApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        SearchItemDao dao = session.getSearchItemDao();
        SearchItem first = new SearchItem(null, "并购重组");
        dao.insert(first);
        dao.insert(new SearchItem(null, "新股发行"));
        assertEquals(2, dao.count());
        // Same instance: the session caches loaded entities by id.
        assertSame(first, dao.load(first.getId()));
        session.clear();
        // After clear the item is read from the store into a new object.
        SearchItem again = dao.load(first.getId());
        assertNotSame(first, again);
        assertEquals("并购重组", again.getContent());
        assertEquals(2, dao.count());
        // Expects loadAll to list the rows in insertion order.
        assertEquals("新股发行", dao.loadAll().get(1).getContent());
    }
}
