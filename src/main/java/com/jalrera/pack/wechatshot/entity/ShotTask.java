/*
 * Holds the settings of one mark template: three image paths, three modify flags, and x/y
 * positions, colours and sizes for a title, an icon, a wx text and a wx image. Every field has a
 * getter and at least one setter, and each accessor reads or writes only its own field, with no
 * derived values. The three flags each have two setters, setIsModifyX and setModifyX, that write
 * the same field, so either bean naming style fills them. Values come either through the
 * nineteen-argument constructor or through setters.
 */
package com.jalrera.pack.wechatshot.entity;

/**
 * Plain holder for one mark template. No setter checks anything; values are stored as given.
 */
public class ShotTask {

    /**
     * The only boxed field, so it is the only one that can be null after construction.
     */
    private Long id;
    private String templateImagePath;
    private String markImagePath;
    /**
     * Each flag is written by two setters; a change to how a flag is stored must be made in both.
     */
    private boolean isModifyTitle;
    private boolean isModifyNumber;
    private boolean isModifyCode;
    /**
     * Positions are plain ints with no range check, so negative or off-image values are stored as
     * given.
     */
    private int titleX;
    private int titleY;
    /**
     * Colours are held as Strings; nothing here parses or validates their format.
     */
    private String titleColor;
    /**
     * Sizes, like the positions, accept zero or negative values without complaint.
     */
    private int titleSize;
    private int iconX;
    private int iconY;
    private String iconImagePath;
    private int wxX;
    private int wxY;
    private String wxColor;
    private int wxSize;
    private int wximgX;
    private int wximgY;

    public int getWximgX() {
        return wximgX;
    }

    public void setWximgX(int wximgX) {
        this.wximgX = wximgX;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIconImagePath(String iconImagePath) {
        this.iconImagePath = iconImagePath;
    }

    public void setIsModifyTitle(boolean isModifyTitle) {
        this.isModifyTitle = isModifyTitle;
    }

    public int getWximgY() {
        return wximgY;
    }

    public void setWximgY(int wximgY) {
        this.wximgY = wximgY;
    }

    /**
     * Leaves id and every string null, every number 0 and every flag false.
     */
    public ShotTask() {
    }

    /**
     * Parameters follow the field declaration order one to one, so a positional call must list all
     * nineteen in that order; id may be passed as null.
     */
    public ShotTask(Long id, String templateImagePath, String markImagePath, boolean isModifyTitle, boolean isModifyNumber, boolean isModifyCode, int titleX, int titleY, String titleColor, int titleSize, int iconX, int iconY, String iconImagePath, int wxX, int wxY, String wxColor, int wxSize, int wximgX, int wximgY) {
        this.id = id;
        this.templateImagePath = templateImagePath;
        this.markImagePath = markImagePath;
        this.isModifyTitle = isModifyTitle;
        this.isModifyNumber = isModifyNumber;
        this.isModifyCode = isModifyCode;
        this.titleX = titleX;
        this.titleY = titleY;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.iconX = iconX;
        this.iconY = iconY;
        this.iconImagePath = iconImagePath;
        this.wxX = wxX;
        this.wxY = wxY;
        this.wxColor = wxColor;
        this.wxSize = wxSize;
        this.wximgX = wximgX;
        this.wximgY = wximgY;
    }

    public void setTemplateImagePath(String templateImagePath) {
        this.templateImagePath = templateImagePath;
    }

    public void setIsModifyNumber(boolean isModifyNumber) {
        this.isModifyNumber = isModifyNumber;
    }

    public String getIconImagePath() {
        return iconImagePath;
    }

    public void setTitleX(int titleX) {
        this.titleX = titleX;
    }

    public void setMarkImagePath(String markImagePath) {
        this.markImagePath = markImagePath;
    }

    public void setIsModifyCode(boolean isModifyCode) {
        this.isModifyCode = isModifyCode;
    }

    public String getTemplateImagePath() {
        return templateImagePath;
    }

    public void setTitleY(int titleY) {
        this.titleY = titleY;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Writes the same field as setIsModifyTitle, so either name may be used.
     */
    public void setModifyTitle(boolean isModifyTitle) {
        this.isModifyTitle = isModifyTitle;
    }

    public String getMarkImagePath() {
        return markImagePath;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWxColor(String wxColor) {
        this.wxColor = wxColor;
    }

    /**
     * Writes the same field as setIsModifyNumber.
     */
    public void setModifyNumber(boolean isModifyNumber) {
        this.isModifyNumber = isModifyNumber;
    }

    public void setIconX(int iconX) {
        this.iconX = iconX;
    }

    /**
     * Writes the same field as setIsModifyCode.
     */
    public void setModifyCode(boolean isModifyCode) {
        this.isModifyCode = isModifyCode;
    }

    /**
     * The code flag is the only one with both getIs and is getters; the title and number flags
     * have only their getIs form.
     */
    public boolean getIsModifyCode() {
        return isModifyCode;
    }

    public int getTitleX() {
        return titleX;
    }

    public void setIconY(int iconY) {
        this.iconY = iconY;
    }

    public int getTitleY() {
        return titleY;
    }

    public void setWxX(int wxX) {
        this.wxX = wxX;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setWxY(int wxY) {
        this.wxY = wxY;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setWxSize(int wxSize) {
        this.wxSize = wxSize;
    }

    public int getIconX() {
        return iconX;
    }

    public int getIconY() {
        return iconY;
    }

    public int getWxX() {
        return wxX;
    }

    public int getWxY() {
        return wxY;
    }

    public String getWxColor() {
        return wxColor;
    }

    public int getWxSize() {
        return wxSize;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsModifyTitle() {
        return isModifyTitle;
    }

    public boolean getIsModifyNumber() {
        return isModifyNumber;
    }

    /**
     * Returns the same field as getIsModifyCode.
     */
    public boolean isModifyCode() {
        return isModifyCode;
    }
}
