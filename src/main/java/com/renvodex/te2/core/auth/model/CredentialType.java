package com.renvodex.te2.core.auth.model;

/**
 * The kinds of credential a TE2AuthRequest can carry in its credentialType field.
 */
public enum CredentialType {
    CREDENTIAL,
    FACEBOOK,
    ANONYMOUS,
    REFRESH_TOKEN,
    FEDERATED
}
