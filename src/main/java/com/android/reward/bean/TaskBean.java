/*
 * Groups a task name with a list of RewardTask items. The nested TaskListBean is a separate flat
 * record with titles, button labels, reward and task counts and a user id. The outer list is typed
 * to RewardTask, not to TaskListBean, so filling one does not fill the other. Every member is a
 * plain getter or setter.
 */
package com.android.reward.bean;

import com.android.reward.dao.RewardTask;

import java.util.List;

public class TaskBean {

    /**
     * Held by reference and null until setTaskList is called.
     */
    private List<RewardTask> taskList;
    private String taskName;

    public List<RewardTask> getTaskList() {
        return taskList;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskList(List<RewardTask> taskList) {
        this.taskList = taskList;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Static, so it needs no outer TaskBean instance to create.
     */
    public static class TaskListBean {

        private String taskTitle;
        private String buttonName;
        /**
         * taskNum and taskFinishNum are independent ints; nothing here keeps one within the other.
         */
        private int taskNum;
        private String buttonHueName;
        private String taskSubtitle;
        /**
         * rewardType and rewardNum are separate ints; the meaning of each type value is not
         * defined here.
         */
        private int rewardType;
        private int rewardNum;
        private int taskId;
        /**
         * buttonHueId and buttonHueName are stored separately and not kept in step by these
         * setters.
         */
        private int buttonHueId;
        /**
         * A string, unlike the int taskId.
         */
        private String userId;
        private int taskFinishNum;

        public int getButtonHueId() {
            return buttonHueId;
        }

        public String getButtonHueName() {
            return buttonHueName;
        }

        public String getButtonName() {
            return buttonName;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getTaskFinishNum() {
            return taskFinishNum;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public String getTaskSubtitle() {
            return taskSubtitle;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getUserId() {
            return userId;
        }

        public void setButtonHueId(int buttonHueId) {
            this.buttonHueId = buttonHueId;
        }

        public void setButtonHueName(String buttonHueName) {
            this.buttonHueName = buttonHueName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public void setTaskFinishNum(int taskFinishNum) {
            this.taskFinishNum = taskFinishNum;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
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
    }
}
