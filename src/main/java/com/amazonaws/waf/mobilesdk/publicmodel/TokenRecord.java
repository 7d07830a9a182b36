/*
 * Plain holder that ties a WAFConfiguration.TokenKind and a TokenState to a double value; the
 * no-argument constructor leaves them null and 0.0.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

public class TokenRecord
{
    WAFConfiguration.TokenKind token;
    double value;
    WAFConfiguration.TokenState state;

    public TokenRecord() {
    }

    public TokenRecord(final WAFConfiguration.TokenKind token, final double value, final WAFConfiguration.TokenState state) {
        this.token = token;
        this.value = value;
        this.state = state;
    }
}
