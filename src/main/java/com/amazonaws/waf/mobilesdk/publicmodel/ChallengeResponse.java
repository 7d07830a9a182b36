/*
 * Holds a challenge response: a Challenge, a token string, an integer version and a challenge
 * type, each with a final getter. Only the token has a setter; ChallengeResponseAdapter, in the
 * same package, fills the other fields directly.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import annotation.SerializedLabel;

public class ChallengeResponse {
   @SerializedLabel("challenge")
   Challenge challenge;
   String token;
   int version;
   @SerializedLabel("challenge_type")
   WAFConfiguration.ChallengeType challengeType;

   public final String getToken() {
      return this.token;
   }

   public final WAFConfiguration.ChallengeType getChallengeType() {
      return this.challengeType;
   }

   public final Challenge getChallenge() {
      return this.challenge;
   }

   public final int getVersion() {
      return this.version;
   }

   public final void setToken(String token) {
      this.token = token;
   }
}
