package com.jalrera.pack.wechatshot.entity;

import java.util.List;

/**
 * One album folder: its name, photo paths and count; allPhotos marks the folder of every photo.
 */
public class FolderItem {
    private String name;
    private int count;
    private List<String> photos;
    private boolean allPhotos;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setAllPhotos(boolean allPhotos) {
        this.allPhotos = allPhotos;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
