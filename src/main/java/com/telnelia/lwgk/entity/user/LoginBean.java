package com.telnelia.lwgk.entity.user;

import java.io.Serializable;

/**
 * Carries the phone, the SMS code and the invite code from the send-code screen to the
 * set-password screens (Bundle key "login").
 */
public class LoginBean implements Serializable {
    private String phone;
    private String code;
    private String invitaCode;

    public LoginBean(String phone, String code, String invitaCode) {
        this.phone = phone;
        this.code = code;
        this.invitaCode = invitaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getInvitaCode() {
        return invitaCode;
    }
}
