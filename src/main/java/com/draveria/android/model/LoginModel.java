package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * The reply of LoginApi: the session token, the user's id, and whether the account was just
 * created (then the user still has to fill in a profile).
 */
@Keep
public class LoginModel {
    private String token;
    private int userId;
    private boolean newUser;

    public LoginModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
