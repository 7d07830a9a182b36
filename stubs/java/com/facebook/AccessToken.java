package com.facebook;

/** Stand-in for the Facebook SDK's access token: a signed-in user's token string. */
public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
