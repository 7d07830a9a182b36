package com.amazonaws.waf.mobilesdk.publicmodel;

import lz.b_2;

/**
 * Holds the input and hmac values that are read from and written to JSON.
 */
public class HmacInputRequest {
  private static final String INPUT = "input";
  private static final String HMAC = "hmac";

  @b_2(INPUT)
  String input;
  @b_2(HMAC)
  String hmac;

  /**
   * @return the input value.
   */
  public final String getInput() {
    return input;
  }
}
