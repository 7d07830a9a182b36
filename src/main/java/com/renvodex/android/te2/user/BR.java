/*
 * Holds one int per bindable property name. These ids are passed to notifyPropertyChanged and used
 * to tell a binding which property of a bound object changed. Apart from _all, the ids follow the
 * alphabetical order of the names, so adding a name renumbers every name after it. Code must
 * therefore refer to these fields, never to their numbers.
 */
package com.renvodex.android.te2.user;

/**
 * The data-binding property ids of this module, as the data-binding compiler generates them (the
 * order of DataBinderMapperImpl's lookup).
 */
public class BR {
  /**
   * Id 0 signals that every property of the object changed.
   */
  public static final int _all = 0;

  public static final int currentPasswordError = 1;

  public static final int currentPasswordFocusChangedListener = 2;

  public static final int currentPasswordLabel = 3;

  public static final int currentPasswordShowHideToggleEnabled = 4;

  public static final int currentPasswordText = 5;

  public static final int delegate = 6;

  public static final int message = 7;

  public static final int newPasswordError = 8;

  public static final int newPasswordFocusChangedListener = 9;

  public static final int newPasswordLabel = 10;

  public static final int newPasswordShowHideToggleEnabled = 11;

  public static final int newPasswordText = 12;

  public static final int notificationMessage = 13;

  public static final int notificationTitle = 14;

  public static final int notificationType = 15;

  public static final int resetButtonEnabled = 16;

  public static final int resetButtonText = 17;

  public static final int showNotification = 18;

  public static final int showNotificationDismiss = 19;

  public static final int showNotificationNo = 20;

  public static final int showNotificationYes = 21;

  public static final int tooltipDisplayed = 22;

  public static final int verification = 23;

  public static final int viewModel = 24;
}
