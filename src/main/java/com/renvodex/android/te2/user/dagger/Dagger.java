package com.renvodex.android.te2.user.dagger;

import com.renvodex.android.te2.user.UserModule;

/**
 * Holds the {@link UserComponent}, built lazily from the {@link UserModule} given to
 * {@link #setup(UserModule)}.
 */
@SuppressWarnings("WeakerAccess")
public class Dagger {

    /**
     * Both fields are static, so one component is shared by every caller in the process.
     */
    private static UserModule userModule;
    private static UserComponent component;

    /**
     * Sets up the UserComponent with the given UserModule for generating the UserComponent.
     * @param userModule User module for instantiation of the component, not null
     */
    public static void setup(UserModule userModule) {
        Dagger.userModule = userModule;
    }

    /**
     * Builds the component on first call. A later setup call does not replace a component that is
     * already built.
     */
    public static UserComponent getComponent() {
        if (userModule == null) {
            throw new IllegalStateException("No call made to Dagger#setup(UserModule).");
        }
        // Only the first call creates the component; every later call returns that same instance.
        if (component == null) {
            component = DaggerUserComponent.builder()
                    .userModule(userModule)
                    .build();
        }
        return component;
    }

    private Dagger() {}
}
