/*
 * One shared instance of a ConscryptHostnameVerifier implementation that defines no members of its
 * own.
 */
package app.platform;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
}
