package io.te2.tickets;

/**
 * The data-binding field ids of this module's layouts and observables, as the data-binding compiler generates them:
 * _all first, then the bindable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int barcodeNumber = 1;

  public static final int email = 2;

  public static final int emailError = 3;

  public static final int orderIDNumber = 4;

  public static final int orderIdNumberError = 5;

  public static final int validateTicketViewModel = 6;

  public static final int viewModel = 7;
}
