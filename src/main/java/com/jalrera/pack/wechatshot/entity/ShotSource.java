package com.jalrera.pack.wechatshot.entity;

/**
 * No constructor is declared, so every field starts null and stays so until its setter runs; any
 * getter may return null.
 */
public class ShotSource {

    private String name;
    private String path;
    private String url;
    private String hash;
    private String mime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
