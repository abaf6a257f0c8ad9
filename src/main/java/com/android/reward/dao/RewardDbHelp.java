/*
 * Storage contract for one user row, the exchange-rate list and the task list; in
 * RewardDbHelperImpl the list inserts replace whole tables rather than appending, and user inserts
 * reuse the existing row.
 */
package com.android.reward.dao;

import java.util.List;

public interface RewardDbHelp {
    void insertRewardTask(List<RewardTask> rewardTasks);

    void deleteAppUser();

    public void insertAppUser(AppUser appUser);
    
    public void insertExchangeRate(List<ExchangeRate> exchangeRateList);

    public AppUser queryAppUser();

    public List<ExchangeRate> queryExchangeRate();

    public List<RewardTask> queryRewardTask();

    public RewardTask queryRewardTaskById(int taskId);

    public void updateAppUser(AppUser appUser);

    public void updateRewardTaskById(RewardTask rewardTask);

}
