/*
 * One task row: display text, button look, progress counters, reward settings and several String
 * settings, each with a getter and setter. syncRewardTasks builds these from the server's grouped
 * task list, stamps each with its group's taskName and stores them all. queryRewardTaskById finds
 * one by taskId, and remaining work is taskNum minus taskFinishNum.
 */
package com.android.reward.dao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardTask implements MultiItemEntity {
    /**
     * Row key, separate from taskId; updateRewardTaskById uses it to find the row to overwrite.
     */
    private Long _id;
    
    /**
     * Copied from the enclosing group by syncRewardTasks, replacing any value the task arrived
     * with.
     */
    private String taskName;// 任务分组名称
    /**
     * Work left is taskNum - taskFinishNum: taskNum 3 and taskFinishNum 1 leave 2, so a later
     * sign-in raises task 7's count to 2; once the two are equal nothing more is added.
     */
    private int taskFinishNum;// 任务完成数
    private String buttonName;//按钮文字
    private String taskSubtitle;//任务副标题
    private String taskTitle;//任务主标题
    private int buttonHueId;//按钮颜色
    private String userId;
     
    /**
     * Server id used for lookups; sign-in progress acts on the task whose taskId is 7.
     */
    private int taskId;//任务id
    private int taskNum;// 任务数
    private String taskImg;//任务图片
    private int rewardType;//奖励类型

    private int rewardNum;//奖励数量
    private int eventId;
    private String advser;
    private String appid;
    private String slotId;
    private String adType;


    /**
     * Assigns all eighteen fields in order; many neighbouring parameters share int or String
     * types, so a wrong argument order is not caught by the compiler.
     */
    public RewardTask(Long _id, String taskName, int taskFinishNum,
                      String buttonName, String taskSubtitle, String taskTitle,
                      int buttonHueId, String userId, int taskId, int taskNum,
                      String taskImg, int rewardType, int rewardNum, int eventId,
                      String advser, String appid, String slotId, String adType) {
        this._id = _id;
        this.taskName = taskName;
        this.taskFinishNum = taskFinishNum;
        this.buttonName = buttonName;
        this.taskSubtitle = taskSubtitle;
        this.taskTitle = taskTitle;
        this.buttonHueId = buttonHueId;
        this.userId = userId;
        this.taskId = taskId;
        this.taskNum = taskNum;
        this.taskImg = taskImg;
        this.rewardType = rewardType;
        this.rewardNum = rewardNum;
        this.eventId = eventId;
        this.advser = advser;
        this.appid = appid;
        this.slotId = slotId;
        this.adType = adType;
    }

    /**
     * Leaves _id null, ints 0 and Strings null.
     */
    public RewardTask() {
    }

    public String getAdType() {
        return this.adType;
    }

    public String getAdvser() {
        return this.advser;
    }

    public String getAppid() {
        return this.appid;
    }

    public int getButtonHueId() {
        return this.buttonHueId;
    }

    public String getButtonName() {
        return this.buttonName;
    }

    public int getEventId() {
        return this.eventId;
    }

    public int getRewardNum() {
        return this.rewardNum;
    }

    public int getRewardType() {
        return this.rewardType;
    }

    public String getSlotId() {
        return this.slotId;
    }

    public int getTaskFinishNum() {
        return this.taskFinishNum;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public String getTaskImg() {
        return this.taskImg;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public int getTaskNum() {
        return this.taskNum;
    }

    public String getTaskSubtitle() {
        return this.taskSubtitle;
    }

    public String getTaskTitle() {
        return this.taskTitle;
    }

    public String getUserId() {
        return this.userId;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdvser(String advser) {
        this.advser = advser;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setButtonHueId(int buttonHueId) {
        this.buttonHueId = buttonHueId;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setTaskFinishNum(int taskFinishNum) {
        this.taskFinishNum = taskFinishNum;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskImg(String taskImg) {
        this.taskImg = taskImg;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setTaskSubtitle(String taskSubtitle) {
        this.taskSubtitle = taskSubtitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int getItemType() {
        return 1;
    }


}
