/*
 * Lazily created singleton holding the current user's info; getInstance is synchronized, the
 * setter and getter are not, and userInfo stays null until set.
 */
package com.siemens.lanbeto.concert.framework.tsc;

public class LoginUser {

    private static LoginUser instance = null;

    private UserInfoIF userInfo = null;

    private LoginUser() {
    }

    public static synchronized LoginUser getInstance() {
        if (instance == null) {
            instance = new LoginUser();
        }
        return instance;
    }


    public void  setUserInfo(UserInfoIF userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoIF getUserInfo() {
        return userInfo;
    }
}
