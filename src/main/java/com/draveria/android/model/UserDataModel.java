package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * The user's profile (GetUserInfoApi), stored by LoginManager.updateUserInfo.
 */
@Keep
public class UserDataModel {

    private String userName;
    private String headIcon;
    private int age;
    /** 0 when the user is not a VIP member. */
    private int memberFlag;
    private String phoneNumber;

    public UserDataModel() {
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getAge() {
        return age;
    }

    public int getMemberFlag() {
        return memberFlag;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "UserDataModel{userName='" + userName + '\'' + ", age=" + age
                + ", memberFlag=" + memberFlag + '}';
    }
}
