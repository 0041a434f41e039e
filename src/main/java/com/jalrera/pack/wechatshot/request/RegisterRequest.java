package com.jalrera.pack.wechatshot.request;

/**
 * Reports a paid order: username "apppay", password, email the amount, phone the months, gender the SVIP grade, avatar the pay time, nickname the trade number, city the package, address the version, country "miao" for the watermark plan. Reply data: dueDate.
 */
public class RegisterRequest extends BaseRequest {

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public void setGender(int gender) {
        put("gender", gender);
    }

    public void setAvatar(String avatar) {
        put("avatar", avatar);
    }

    public void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public void setCity(String city) {
        put("city", city);
    }

    public void setAddress(String address) {
        put("address", address);
    }

    public void setCountry(String country) {
        put("country", country);
    }
}
