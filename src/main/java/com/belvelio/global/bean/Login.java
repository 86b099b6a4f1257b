/*
 * Carries a login reply: the inherited BaseModel part plus a LoginData holding the new-user flag
 * and the logged-in account. Serializing a Login also serializes its LoginData and that UserAttr,
 * so both must stay Serializable.
 */
package com.belvelio.global.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.io.Serializable;

/**
 * 登录（密码、验证码登录的返回）
 */
public class Login extends BaseModel implements Serializable {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public static class LoginData implements Serializable {
        /**
         * 1: the password has been set; any other value opens the set-password screen
         */
        private int isNewUser;
        /**
         * Null until set; getAccountDto returns it as stored, null included, so callers check
         * before use.
         */
        private UserAttr accountDto;

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public UserAttr getAccountDto() {
            return accountDto;
        }

        public void setAccountDto(UserAttr accountDto) {
            this.accountDto = accountDto;
        }
    }
}
