package com.jalrera.pack.wechatshot.request;

/**
 * Registration: province "register", city the phone, district the password, contact the e-mail, street the device id, zipCode the inviter's code.
 */
public class AddressRequest extends BaseRequest {

    public void setProvince(String province) {
        put("province", province);
    }

    public void setCity(String city) {
        put("city", city);
    }

    public void setDistrict(String district) {
        put("district", district);
    }

    public void setContact(String contact) {
        put("contact", contact);
    }

    public void setStreet(String street) {
        put("street", street);
    }

    public void setZipCode(String zipCode) {
        put("zipCode", zipCode);
    }
}
