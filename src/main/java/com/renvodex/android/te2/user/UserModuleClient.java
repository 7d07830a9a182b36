package com.renvodex.android.te2.user;

/**
 * Lets a class receive the UserModule instance through one setter.
 */
public interface UserModuleClient {

    void setModule(UserModule module);
}
