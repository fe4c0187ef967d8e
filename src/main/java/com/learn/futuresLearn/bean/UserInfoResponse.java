/*
 * Wraps the user's profile in a nested UserinfoBean, which is Serializable on its own, so the
 * profile and token can be serialized apart from the response around them.
 */
package com.learn.futuresLearn.bean;

import java.io.Serializable;

/**
 * Login and register answer with the user's profile and token.
 */
public class UserInfoResponse extends BaseResponse {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * A fixed serialVersionUID keeps earlier serialized copies of the profile readable after
     * compatible changes to the class.
     */
    public static class UserinfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String username;
        private String nickname;
        private String avatar;
        private String bio;
        private String token;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBio() {
            return bio;
        }

        public String getToken() {
            return token;
        }
    }
}
