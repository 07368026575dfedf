/*
 * Builds a greenDAO session that holds one DAO, for SearchItem. The constructor copies that DAO's
 * config from the shared map, gives the copy an identity scope of the requested type, and
 * registers the DAO so the base session can route SearchItem entities to it.
 */
package com.zhihu.investmentBank.db;

import com.zhihu.investmentBank.base.SearchItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchItemDaoConfig;

    private final SearchItemDao searchItemDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope owned by this session alone; a map without a
        // SearchItemDao entry makes clone throw NullPointerException.
        searchItemDaoConfig = daoConfigMap.get(
                SearchItemDao.class).clone();
        searchItemDaoConfig.initIdentityScope(type);

        searchItemDao = new SearchItemDao(
                searchItemDaoConfig, this);

        registerDao(SearchItem.class, searchItemDao);
    }

    public void clear() {
        searchItemDaoConfig.clearIdentityScope();
    }

    public SearchItemDao getSearchItemDao() {
        return searchItemDao;
    }

}
