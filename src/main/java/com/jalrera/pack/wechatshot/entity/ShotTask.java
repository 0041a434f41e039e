package com.jalrera.pack.wechatshot.entity;

/**
 * Plain holder for one scheduled task. No setter checks anything, so intervalMin may exceed
 * intervalMax and startHour or endHour may fall outside 0 to 23; values are stored as given.
 */
public class ShotTask {

    private Long taskId;
    private String name;
    private String text;
    private boolean enabled;
    private boolean loop;
    private boolean random;
    private int intervalMin;
    private int intervalMax;
    private String imagePath;
    private int countLimit;
    /**
     * Nothing ties doneCount to countLimit, so doneCount can be set past the limit.
     */
    private int doneCount;
    private int sortIndex;
    private String remark;
    private int startHour;
    private int endHour;
    private String target;
    private int priority;
    private int delay;
    private int repeat;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Leaves taskId and every string null, every number 0 and every flag false.
     */
    public ShotTask() {
    }

    /**
     * Arguments follow field order. Most are ints or booleans, so a swapped pair still compiles
     * and only shows up at runtime.
     */
    public ShotTask(Long taskId, String name, String text, boolean enabled, boolean loop, boolean random, int intervalMin, int intervalMax, String imagePath, int countLimit, int doneCount, int sortIndex, String remark, int startHour, int endHour, String target, int priority, int delay, int repeat) {
        this.taskId = taskId;
        this.name = name;
        this.text = text;
        this.enabled = enabled;
        this.loop = loop;
        this.random = random;
        this.intervalMin = intervalMin;
        this.intervalMax = intervalMax;
        this.imagePath = imagePath;
        this.countLimit = countLimit;
        this.doneCount = doneCount;
        this.sortIndex = sortIndex;
        this.remark = remark;
        this.startHour = startHour;
        this.endHour = endHour;
        this.target = target;
        this.priority = priority;
        this.delay = delay;
        this.repeat = repeat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public String getRemark() {
        return remark;
    }

    public void setIntervalMin(int intervalMin) {
        this.intervalMin = intervalMin;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    public String getName() {
        return name;
    }

    public void setIntervalMax(int intervalMax) {
        this.intervalMax = intervalMax;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Writes the same field as setEnabled, so either name may be used.
     */
    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Writes the same field as setLoop.
     */
    public void setLoopFlag(boolean loop) {
        this.loop = loop;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    /**
     * Writes the same field as setRandom.
     */
    public void setRandomFlag(boolean random) {
        this.random = random;
    }

    public boolean isRandom() {
        return random;
    }

    public int getIntervalMin() {
        return intervalMin;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getIntervalMax() {
        return intervalMax;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public String getTarget() {
        return target;
    }

    public int getPriority() {
        return priority;
    }

    public Long getTaskId() {
        return taskId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Returns the same field as isRandom.
     */
    public boolean isRandomOn() {
        return random;
    }
}
