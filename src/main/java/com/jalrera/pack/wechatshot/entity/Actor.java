package com.jalrera.pack.wechatshot.entity;

/**
 * A chat persona. owner is the accountId it belongs to; avatar is a file path or url, or a bundled
 * resource id in decimal when resourceAvatar is true.
 */
public class Actor {

    private Long id;
    private String name;
    private String owner;
    private String avatar;
    private boolean resourceAvatar;

    public Actor() {
    }

    public Actor(Long id, String name, String owner, String avatar, boolean resourceAvatar) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.avatar = avatar;
        this.resourceAvatar = resourceAvatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isResourceAvatar() {
        return resourceAvatar;
    }

    public void setResourceAvatar(boolean resourceAvatar) {
        this.resourceAvatar = resourceAvatar;
    }

}
