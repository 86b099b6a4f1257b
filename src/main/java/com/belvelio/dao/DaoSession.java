/*
 * Holds the DAOs for one session. It builds SearchHistoryDao from its own copy of the config and
 * registers it for SearchHistory objects.
 */
package com.belvelio.dao;

import com.belvelio.home.search.model.SearchHistory;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The app's greenDAO session: holds its DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, DaoConfig searchHistoryDaoConfig) {
        super(db);
        // The config is cloned so that this session's identity scope does not alter the master's
        // config, and each session keeps its own cache.
        DaoConfig config = searchHistoryDaoConfig.clone();
        config.initIdentityScope(type);
        searchHistoryDao = new SearchHistoryDao(config, this);
        // Registering maps SearchHistory to this DAO, so the session's generic insert, update and
        // load calls reach it.
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }
}
