/*
 * Implements RewardDbHelp over greenDAO: the constructor takes three DAOs from the DaoManager
 * session, and each method is one query, delete or write on them. The user table is kept to one
 * row, while the task and exchange-rate tables are replaced wholesale whenever a new list arrives.
 */
package com.android.reward.dao;

import com.android.reward.gen.AppUserDao;
import com.android.reward.gen.ExchangeRateDao;
import com.android.reward.gen.RewardTaskDao;
import com.android.reward.gen.DaoSession;
import com.android.reward.util.DaoManager;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class RewardDbHelperImpl implements RewardDbHelp {
    private RewardTaskDao rewardTaskDao;
    private AppUserDao appUserDao;
    private ExchangeRateDao exchangeRateDao;

    /**
     * DaoManager must already hold a session; the DAOs are fetched once here and reused by every
     * method.
     */
    public RewardDbHelperImpl() {
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        rewardTaskDao = daoSession.getRewardTaskDao();
        appUserDao = daoSession.getAppUserDao();
        exchangeRateDao = daoSession.getExchangeRateDao();
    }

    @Override
    public void deleteAppUser() {
        appUserDao.deleteAll();
    }

    @Override
    public void insertAppUser(AppUser appUser) {
        // The new user takes the existing row's _id, so insertOrReplace replaces that row.
        AppUser user = queryAppUser();
        if (user == null) {
            appUserDao.insert(appUser);
        } else {
            appUser.set_id(user.get_id());
            updateAppUser(appUser);
        }
    }

    @Override
    public void insertExchangeRate(List<ExchangeRate> exchangeRateList) {
        // Clearing first leaves only the new list in the table; insertInTx writes that list in one
        // transaction.
        exchangeRateDao.deleteAll();
        exchangeRateDao.insertInTx(exchangeRateList);
    }

    @Override
    public void insertRewardTask(List<RewardTask> rewardTasks) {
        // Same replace pattern, so finish counts kept in old task rows are dropped.
        rewardTaskDao.deleteAll();
        rewardTaskDao.insertInTx(rewardTasks);
    }

    @Override
    public AppUser queryAppUser() {
        QueryBuilder<AppUser> qb = appUserDao.queryBuilder();
        // Loads every row and returns the first, or null when the table is empty.
        List<AppUser> appUsers = qb.list();
        if (appUsers != null && appUsers.size() > 0) {
            return appUsers.get(0);
        }
        return null;
    }

    @Override
    public List<ExchangeRate> queryExchangeRate() {
        QueryBuilder<ExchangeRate> qb = exchangeRateDao.queryBuilder();
        return qb.list();
    }

    @Override
    public List<RewardTask> queryRewardTask() {
        QueryBuilder<RewardTask> qb = rewardTaskDao.queryBuilder();
        return qb.list();
    }

    @Override
    public RewardTask queryRewardTaskById(int taskId) {
        QueryBuilder<RewardTask> qb = rewardTaskDao.queryBuilder();
        // Matches the taskId column, not the _id row key; when several rows share a taskId the
        // first is returned.
        WhereCondition condition = RewardTaskDao.Properties.TaskId.eq(taskId);
        List<RewardTask> rewardTasks = qb.where(condition).build().list();
        if (rewardTasks != null && rewardTasks.size() > 0) {
            return rewardTasks.get(0);
        }
        return null;
    }

    @Override
    public void updateAppUser(AppUser appUser) {
        // INSERT OR REPLACE: a user whose _id matches a stored row overwrites it.
        appUserDao.insertOrReplace(appUser);
    }

    @Override
    public void updateRewardTaskById(RewardTask rewardTask) {
        // Overwrites by _id, so pass a task read from the table rather than a new one.
        rewardTaskDao.insertOrReplace(rewardTask);
    }
}
