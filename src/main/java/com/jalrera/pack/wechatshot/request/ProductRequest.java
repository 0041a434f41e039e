package com.jalrera.pack.wechatshot.request;

/**
 * Phone login: name "login", description the account, category the password, location the device id, price the device name (tags and cover: a third-party openid and avatar).
 */
public class ProductRequest extends BaseRequest {

    public void setLocation(String location) {
        put("location", location);
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setDescription(String description) {
        put("description", description);
    }

    public void setCategory(String category) {
        put("category", category);
    }

    public void setPrice(String price) {
        put("price", price);
    }

    public void setTags(String tags) {
        put("tags", tags);
    }

    public void setCover(String cover) {
        put("cover", cover);
    }
}
