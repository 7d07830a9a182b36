/*
 * Plain mutable holder of sign-in request fields, where credentialType picks one of the
 * CredentialType values.
 */
package com.renvodex.te2.core.auth.model;

public class TE2AuthRequest {
    public CredentialType credentialType;
    public String credential;
    public String accountId;
    public String provider;
    public String federatedProvider;
}
