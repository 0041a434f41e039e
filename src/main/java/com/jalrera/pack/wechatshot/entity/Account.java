package com.jalrera.pack.wechatshot.entity;

/**
 * A user account. accountId (the phone or generated account number) is the key that its actors and
 * chat rows are filed under; loginState 1 marks the default, logged-in account; sy "1" means no
 * watermark; invitationCode is its own code, invitedCode its inviter's.
 */
public class Account {

    private Long id;
    private String accountId;
    private String name;
    private String invitationCode;
    private int loginState;
    private String password;
    private String email;
    private String token;
    private String deviceId;
    private String deviceName;
    private String openId;
    private String avatar;
    private String invitedCode;
    private int invitationCount;
    private int shareNum;
    private boolean vip;
    private String sy;
    private String dueDate;
    private int svipLevel;
    private String svipDueDate;
    private int accountType;

    public Account() {
    }

    public Account(Long id, String accountId, String name, String invitationCode, int loginState, String password, String email, String token, String deviceId, String deviceName, String openId, String avatar, String invitedCode, int invitationCount, int shareNum, boolean vip, String sy, String dueDate, int svipLevel, String svipDueDate, int accountType) {
        this.id = id;
        this.accountId = accountId;
        this.name = name;
        this.invitationCode = invitationCode;
        this.loginState = loginState;
        this.password = password;
        this.email = email;
        this.token = token;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.openId = openId;
        this.avatar = avatar;
        this.invitedCode = invitedCode;
        this.invitationCount = invitationCount;
        this.shareNum = shareNum;
        this.vip = vip;
        this.sy = sy;
        this.dueDate = dueDate;
        this.svipLevel = svipLevel;
        this.svipDueDate = svipDueDate;
        this.accountType = accountType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvitedCode() {
        return invitedCode;
    }

    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getSy() {
        return sy;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getSvipLevel() {
        return svipLevel;
    }

    public void setSvipLevel(int svipLevel) {
        this.svipLevel = svipLevel;
    }

    public String getSvipDueDate() {
        return svipDueDate;
    }

    public void setSvipDueDate(String svipDueDate) {
        this.svipDueDate = svipDueDate;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

}
