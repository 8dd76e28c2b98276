/*
 * Holds the task page in one response: a sign-in block, three task lists of different item types,
 * the coin count with a coinToBalance double, an appID/appSecret pair, task progress counters and
 * two int flags. Each type is a mutable bean whose accessors store and return values as given, and
 * the lists come back as the same references the bean holds. MoreTaskListBean items are also
 * handed on as JSON and read back as MoreTaskBean.MoreTask, which ties their field names to that
 * type.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 任务页
 */
public class ServiceBean {

    /**
     * signClockData is a nested object that is null until set, so reading days or dayList through
     * it needs a null check first.
     */
    private SignClockDataBean signClockData;
    /**
     * The three lists hold different item types with overlapping field names, so an item from one
     * list cannot be added to another.
     */
    private List<MoreTaskListBean> moreTaskList;
    private List<NewTaskListBean> newTaskList;
    private List<TaskListBean> taskList;
    /**
     * coin is an int and coinToBalance a double. This class does no conversion between coins and
     * balance, so any such figure is worked out by whoever reads both.
     */
    private int coin;
    private double coinToBalance;
    /**
     * appID and appSecret are plain Strings with the same names as in WithdrawBean, stored and
     * returned without any processing.
     */
    private String appID;
    private String appSecret;
    /**
     * taskNum and taskTotalNum are independent ints. Nothing keeps taskNum at or below
     * taskTotalNum, so a display such as 3 of 5 shows whatever pair was set.
     */
    private int taskNum;
    private int taskTotalNum;
    /**
     * isJoinMoreTask and isExtraAward are int flags rather than booleans; any int is kept, and
     * both are 0 until set.
     */
    private int isJoinMoreTask;
    private int isExtraAward;

    public SignClockDataBean getSignClockData() {
        return signClockData;
    }

    public void setSignClockData(SignClockDataBean signClockData) {
        this.signClockData = signClockData;
    }

    public List<MoreTaskListBean> getMoreTaskList() {
        return moreTaskList;
    }

    public void setMoreTaskList(List<MoreTaskListBean> moreTaskList) {
        this.moreTaskList = moreTaskList;
    }

    public List<NewTaskListBean> getNewTaskList() {
        return newTaskList;
    }

    public void setNewTaskList(List<NewTaskListBean> newTaskList) {
        this.newTaskList = newTaskList;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getCoinToBalance() {
        return coinToBalance;
    }

    public void setCoinToBalance(double coinToBalance) {
        this.coinToBalance = coinToBalance;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getTaskTotalNum() {
        return taskTotalNum;
    }

    public void setTaskTotalNum(int taskTotalNum) {
        this.taskTotalNum = taskTotalNum;
    }

    public int getIsJoinMoreTask() {
        return isJoinMoreTask;
    }

    public void setIsJoinMoreTask(int isJoinMoreTask) {
        this.isJoinMoreTask = isJoinMoreTask;
    }

    public int getIsExtraAward() {
        return isExtraAward;
    }

    public void setIsExtraAward(int isExtraAward) {
        this.isExtraAward = isExtraAward;
    }

    /**
     * 签到
     */
    public static class SignClockDataBean {

        /**
         * days is its own count and is not derived from dayList, so the two may disagree; for
         * example, days can be 3 while dayList holds 7 entries.
         */
        private int days;
        private int tomoCoin;
        /**
         * Held by reference and null until set. The seven-day limit in DayListBean's comment is
         * not checked when a longer list is set.
         */
        private List<DayListBean> dayList;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getTomoCoin() {
            return tomoCoin;
        }

        public void setTomoCoin(int tomoCoin) {
            this.tomoCoin = tomoCoin;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public void setDayList(List<DayListBean> dayList) {
            this.dayList = dayList;
        }

        /**
         * 签到的一天（最多 7 天）
         */
        public static class DayListBean {

            /**
             * isToday and isClock are int flags, not booleans, so a check such as isToday == 1
             * compares ints; both start at 0.
             */
            private int isToday;
            private int isClock;
            private int coin;
            /**
             * day is stored per entry rather than taken from the entry's index in dayList, so list
             * order and day numbers can differ.
             */
            private int day;

            public int getIsToday() {
                return isToday;
            }

            public void setIsToday(int isToday) {
                this.isToday = isToday;
            }

            public int getIsClock() {
                return isClock;
            }

            public void setIsClock(int isClock) {
                this.isClock = isClock;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }
        }
    }

    /**
     * 更多任务的一项；
     * 整项以 JSON 传给详情页并按 MoreTaskBean.MoreTask 解析，所以带着同名字段
     */
    public static class MoreTaskListBean {

        private String icon;
        private String title;
        /**
         * MoreTask has no status field, so this value is lost when an item is read back as that
         * type.
         */
        private int status;
        private int coin;
        /**
         * time and exampleImgs have the same names and types (int and String) as in MoreTask,
         * which the JSON hand-off depends on. Changing either one here alone would break that
         * match.
         */
        private int time;
        private String flow;
        private String exampleImgs;
        private String url;
        private int taskMoreId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getExampleImgs() {
            return exampleImgs;
        }

        public void setExampleImgs(String exampleImgs) {
            this.exampleImgs = exampleImgs;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTaskMoreId() {
            return taskMoreId;
        }

        public void setTaskMoreId(int taskMoreId) {
            this.taskMoreId = taskMoreId;
        }
    }

    /**
     * 新手任务；
     * type 6 绑定手机，7 提现，11 绑定微信
     */
    public static class NewTaskListBean {

        private String icon;
        private String title;
        private int coin;
        private int status;
        /**
         * type is a bare int. The codes listed above are not checked, so any other value is stored
         * as given and has to be handled by the reader.
         */
        private int type;
        private int taskId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }

    /**
     * 日常任务；
     * type 1 看视频，2 分享
     */
    public static class TaskListBean {

        /**
         * Has the same field names and types as NewTaskListBean, but the two types are not related
         * by inheritance.
         */
        private int taskId;
        private String icon;
        private String title;
        private int coin;
        private int status;
        /**
         * As in NewTaskListBean, type is an unchecked int; codes other than 1 and 2 are stored as
         * given.
         */
        private int type;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
