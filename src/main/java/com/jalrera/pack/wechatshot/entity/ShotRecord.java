/*
 * Holds one chat message as a mutable bean of twenty-three fields, filled through the full
 * constructor, the five-argument constructor or the setters, and read back through getters. Each
 * setter and getter touches only its own field, so no value is derived from another and no
 * combination of flags is enforced.
 */
package com.jalrera.pack.wechatshot.entity;

/**
 * Plain holder for one chat message. Every field is independent, and nothing is checked when it
 * is set.
 */
public class ShotRecord {

    /**
     * The only boxed field, so it alone can be null; the no-argument and five-argument
     * constructors both leave it null.
     */
    private Long recordId;
    private String owner;
    private String content;
    /**
     * kind, actorType and the other int codes take any value; nothing here checks a range or a
     * known set.
     */
    private int kind;
    private int actorType;
    private String path;
    private boolean voiceRead;
    private long duration;
    private int videoState;
    private int videoType;
    /**
     * Stored as a double exactly as given, with no rounding to cents.
     */
    private double amount;
    private int count;
    private int total;
    private String summary;
    private String talker;
    private boolean read;
    private int period;
    private boolean showPeriod;
    private int chatType;
    private boolean visible;
    private boolean locked;
    private boolean hidden;
    private boolean selected;

    /**
     * Leaves recordId and every string null, every number 0 and every flag false.
     */
    public ShotRecord() {
    }

    /**
     * Parameters follow the field declaration order one to one, so a call must list all
     * twenty-three in that order; recordId may be passed as null.
     */
    public ShotRecord(Long recordId, String owner, String content, int kind, int actorType, String path, boolean voiceRead, long duration, int videoState, int videoType, double amount, int count, int total, String summary, String talker, boolean read, int period, boolean showPeriod, int chatType, boolean visible, boolean locked, boolean hidden, boolean selected) {
        this.recordId = recordId;
        this.owner = owner;
        this.content = content;
        this.kind = kind;
        this.actorType = actorType;
        this.path = path;
        this.voiceRead = voiceRead;
        this.duration = duration;
        this.videoState = videoState;
        this.videoType = videoType;
        this.amount = amount;
        this.count = count;
        this.total = total;
        this.summary = summary;
        this.talker = talker;
        this.read = read;
        this.period = period;
        this.showPeriod = showPeriod;
        this.chatType = chatType;
        this.visible = visible;
        this.locked = locked;
        this.hidden = hidden;
        this.selected = selected;
    }

    /**
     * Parameter order differs from field order: actorType comes before content, and kind after it,
     * so the two ints are easy to swap. Every field not listed keeps its default, e.g. recordId
     * null and voiceRead false.
     */
    public ShotRecord(String owner, int actorType, String content, int kind, int chatType) {
        this.owner = owner;
        this.content = content;
        this.kind = kind;
        this.actorType = actorType;
        this.chatType = chatType;
    }

    /**
     * May return null, for example after the five-argument constructor; unboxing that result into
     * a long throws NullPointerException.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Takes a primitive long and autoboxes it, so unlike setRecordId it can never store null;
     * setRecordIdRaw(5) stores Long 5.
     */
    public void setRecordIdRaw(long recordId) {
        this.recordId = recordId;
    }

    /**
     * Accepts null, which clears the id back to its default state.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setShowPeriod(boolean showPeriod) {
        this.showPeriod = showPeriod;
    }

    public String getOwner() {
        return owner;
    }

    public void setActorType(int actorType) {
        this.actorType = actorType;
    }

    /**
     * The voice length in seconds, stored as given.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVoiceRead(boolean voiceRead) {
        this.voiceRead = voiceRead;
    }

    public String getContent() {
        return content;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getKind() {
        return kind;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getActorType() {
        return actorType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTalker(String talker) {
        this.talker = talker;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getPath() {
        return path;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowPeriod() {
        return showPeriod;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isVoiceRead() {
        return voiceRead;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoState() {
        return videoState;
    }

    public int getVideoType() {
        return videoType;
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }

    public int getChatType() {
        return chatType;
    }

    public String getTalker() {
        return talker;
    }

    public int getPeriod() {
        return period;
    }

    public int getTotal() {
        return total;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelected() {
        return selected;
    }
}
