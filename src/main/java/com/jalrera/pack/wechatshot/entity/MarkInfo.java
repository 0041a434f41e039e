package com.jalrera.pack.wechatshot.entity;

/**
 * A saved watermark card (table MARK_INFO): its template, texts, QR code image, icon and the PNG it was saved as.
 */
public class MarkInfo {

    private Long id;
    private String templateImagePath;
    private String titleStr;
    private String codeImagePath;
    private String weNumberStr;
    private boolean shader;
    private String markSaveImage;
    private String textColor;
    private String iconImagePath;
    private boolean showIcon;

    public MarkInfo() {
    }

    public MarkInfo(Long id, String templateImagePath, String titleStr, String codeImagePath, String weNumberStr, boolean shader, String markSaveImage, String textColor, String iconImagePath, boolean showIcon) {
        this.id = id;
        this.templateImagePath = templateImagePath;
        this.titleStr = titleStr;
        this.codeImagePath = codeImagePath;
        this.weNumberStr = weNumberStr;
        this.shader = shader;
        this.markSaveImage = markSaveImage;
        this.textColor = textColor;
        this.iconImagePath = iconImagePath;
        this.showIcon = showIcon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateImagePath() {
        return templateImagePath;
    }

    public void setTemplateImagePath(String templateImagePath) {
        this.templateImagePath = templateImagePath;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getCodeImagePath() {
        return codeImagePath;
    }

    public void setCodeImagePath(String codeImagePath) {
        this.codeImagePath = codeImagePath;
    }

    public String getWeNumberStr() {
        return weNumberStr;
    }

    public void setWeNumberStr(String weNumberStr) {
        this.weNumberStr = weNumberStr;
    }

    public boolean isShader() {
        return shader;
    }

    public void setIsShader(boolean shader) {
        this.shader = shader;
    }

    public String getMarkSaveImage() {
        return markSaveImage;
    }

    public void setMarkSaveImage(String markSaveImage) {
        this.markSaveImage = markSaveImage;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getIconImagePath() {
        return iconImagePath;
    }

    public void setIconImagePath(String iconImagePath) {
        this.iconImagePath = iconImagePath;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setIsShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

}
