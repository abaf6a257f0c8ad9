/*
 * Holds one DAO per entity type for a single session. The constructor copies each DAO's config
 * from the master's map and gives the copy its own identity scope of the requested type, so entity
 * caches are not shared between sessions. It then builds the DAOs on those copies and registers
 * each under its entity class, so the base session's generic calls that take an entity reach the
 * right DAO.
 */
package com.android.reward.gen;

import com.android.reward.dao.AppUser;
import com.android.reward.dao.ExchangeRate;
import com.android.reward.dao.GetCashRecord;
import com.android.reward.dao.RewardTask;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of this schema.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope.
     */
    private final DaoConfig appUserDaoConfig;
    private final DaoConfig exchangeRateDaoConfig;
    private final DaoConfig getCashRecordDaoConfig;
    private final DaoConfig rewardTaskDaoConfig;

    private final AppUserDao appUserDao;
    private final ExchangeRateDao exchangeRateDao;
    private final GetCashRecordDao getCashRecordDao;
    private final RewardTaskDao rewardTaskDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's shared config untouched; without
        // the clone every session would set up its scope on the same object and share one cache.
        appUserDaoConfig = daoConfigMap.get(AppUserDao.class).clone();
        appUserDaoConfig.initIdentityScope(type);

        exchangeRateDaoConfig = daoConfigMap.get(ExchangeRateDao.class).clone();
        exchangeRateDaoConfig.initIdentityScope(type);

        getCashRecordDaoConfig = daoConfigMap.get(GetCashRecordDao.class).clone();
        getCashRecordDaoConfig.initIdentityScope(type);

        rewardTaskDaoConfig = daoConfigMap.get(RewardTaskDao.class).clone();
        rewardTaskDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each gets this session as
        // its owner.
        appUserDao = new AppUserDao(appUserDaoConfig, this);
        exchangeRateDao = new ExchangeRateDao(exchangeRateDaoConfig, this);
        getCashRecordDao = new GetCashRecordDao(getCashRecordDaoConfig, this);
        rewardTaskDao = new RewardTaskDao(rewardTaskDaoConfig, this);

        // Maps the entity class to its DAO so base-class methods such as insert(entity) can find
        // the DAO from the object's class alone.
        registerDao(AppUser.class, appUserDao);
        registerDao(ExchangeRate.class, exchangeRateDao);
        registerDao(GetCashRecord.class, getCashRecordDao);
        registerDao(RewardTask.class, rewardTaskDao);
    }

    /**
     * Returns the same instance for the whole life of the session.
     */
    public AppUserDao getAppUserDao() {
        return appUserDao;
    }

    public ExchangeRateDao getExchangeRateDao() {
        return exchangeRateDao;
    }

    public RewardTaskDao getRewardTaskDao() {
        return rewardTaskDao;
    }

}
