/*
 * An immutable UsersPayload that holds an email, a screen title, a user UUID and a social-account
 * flag. Equality and hashing are based on these four values, and the three strings may be null.
 * The nested Builder collects values through chained setters. build() refuses to create a payload
 * until the flag has been set.
 */
package com.renvodex.android.te2.user.analytics;

final class AutoValue_UsersPayload extends UsersPayload {

  private final String userEmail;
  private final String screenTitle;
  private final String userUuid;
  private final boolean isSocialAccount;

  private AutoValue_UsersPayload(
      String userEmail,
      String screenTitle,
      String userUuid,
      boolean isSocialAccount) {
    this.userEmail = userEmail;
    this.screenTitle = screenTitle;
    this.userUuid = userUuid;
    this.isSocialAccount = isSocialAccount;
  }

  @Override
  public String getUserEmail() {
    return userEmail;
  }

  @Override
  public String getScreenTitle() {
    return screenTitle;
  }

  @Override
  public String getUserUuid() {
    return userUuid;
  }

  @Override
  public boolean getIsSocialAccount() {
    return isSocialAccount;
  }

  @Override
  public String toString() {
    return "UsersPayload{"
        + "userEmail=" + userEmail + ", "
        + "screenTitle=" + screenTitle + ", "
        + "userUuid=" + userUuid + ", "
        + "isSocialAccount=" + isSocialAccount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UsersPayload implementation is compared through its getters, not only this class, so two
    // payloads with equal values are equal whatever their concrete class.
    if (o instanceof UsersPayload) {
      UsersPayload that = (UsersPayload) o;
      // A null string matches only a null string, so a null email never equals an empty email.
      return (this.userEmail == null ? that.getUserEmail() == null : this.userEmail.equals(that.getUserEmail()))
          && (this.screenTitle == null ? that.getScreenTitle() == null : this.screenTitle.equals(that.getScreenTitle()))
          && (this.userUuid == null ? that.getUserUuid() == null : this.userUuid.equals(that.getUserUuid()))
          && this.isSocialAccount == that.getIsSocialAccount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order affect the hash. Int overflow
    // simply wraps around.
    h *= 1000003;
    h ^= (userEmail == null) ? 0 : userEmail.hashCode();
    h *= 1000003;
    h ^= (screenTitle == null) ? 0 : screenTitle.hashCode();
    h *= 1000003;
    h ^= (userUuid == null) ? 0 : userUuid.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag hashes
    // the way a boxed Boolean would.
    h ^= isSocialAccount ? 1231 : 1237;
    return h;
  }

  static final class Builder extends UsersPayload.Builder {
    private String userEmail;
    private String screenTitle;
    private String userUuid;
    /**
     * The flag is held as a boxed Boolean so that null can mean it was never set, which a
     * primitive boolean cannot show.
     */
    private Boolean isSocialAccount;
    Builder() {
    }
    @Override
    public UsersPayload.Builder setUserEmail(String userEmail) {
      this.userEmail = userEmail;
      return this;
    }
    @Override
    public UsersPayload.Builder setScreenTitle(String screenTitle) {
      this.screenTitle = screenTitle;
      return this;
    }
    @Override
    public UsersPayload.Builder setUserUuid(String userUuid) {
      this.userUuid = userUuid;
      return this;
    }
    @Override
    public UsersPayload.Builder setIsSocialAccount(boolean isSocialAccount) {
      this.isSocialAccount = isSocialAccount;
      return this;
    }
    @Override
    public UsersPayload build() {
      // Missing names are appended one by one, so an unset flag gives the message "Missing
      // required properties: isSocialAccount". The string fields are not checked and may be built
      // as null.
      String missing = "";
      if (this.isSocialAccount == null) {
        missing += " isSocialAccount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UsersPayload(
          this.userEmail,
          this.screenTitle,
          this.userUuid,
          this.isSocialAccount);
    }
  }

}
