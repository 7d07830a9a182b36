package com.facebook;

/** Stand-in for the Facebook SDK's profile; nobody is signed in, so there is no current profile. */
public final class Profile {
    private final String firstName;
    private final String lastName;

    public Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public static Profile getCurrentProfile() {
        return null;
    }
}
