/*
 * Maps the two data-bound layouts of this module to their binding classes for Android data
 * binding. A layout resource id is first turned into a small internal constant through a lookup
 * table, then the root view's tag is checked against the expected string before the binding is
 * built. The class also turns tags back into layout ids and numeric binding ids into property
 * names. It lists the base adapters mapper as a dependency.
 */
package com.renvodex.android.te2.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvodex.android.te2.user.databinding.Te2UserActivityForgotPasswordVerificationBindingImpl;
import com.renvodex.android.te2.user.databinding.Te2UserFragmentEditPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * read below as a layout this mapper does not handle.
   */
  private static final int LAYOUT_TE2USERACTIVITYFORGOTPASSWORDVERIFICATION = 1;

  private static final int LAYOUT_TE2USERFRAGMENTEDITPASSWORD = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvodex.android.te2.maps.R.layout.te2_user_activity_forgot_password_verification, LAYOUT_TE2USERACTIVITYFORGOTPASSWORDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvodex.android.te2.maps.R.layout.te2_user_fragment_edit_password, LAYOUT_TE2USERFRAGMENTEDITPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For the example of an id outside the table, this gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TE2USERACTIVITYFORGOTPASSWORDVERIFICATION: {
          // The tag must equal this exact string; any other tag throws IllegalArgumentException
          // naming the tag that was received.
          if ("layout/te2_user_activity_forgot_password_verification_0".equals(tag)) {
            return new Te2UserActivityForgotPasswordVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for te2_user_activity_forgot_password_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_TE2USERFRAGMENTEDITPASSWORD: {
          if ("layout/te2_user_fragment_edit_password_0".equals(tag)) {
            return new Te2UserFragmentEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for te2_user_fragment_edit_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and otherwise the method
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 24.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper to the list this method returns.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The key is the binding id: 0 maps to _all, and ids 1 to 24 follow the property names in
     * alphabetical order, 25 entries in all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentPasswordError");
      sKeys.put(2, "currentPasswordFocusChangedListener");
      sKeys.put(3, "currentPasswordLabel");
      sKeys.put(4, "currentPasswordShowHideToggleEnabled");
      sKeys.put(5, "currentPasswordText");
      sKeys.put(6, "delegate");
      sKeys.put(7, "message");
      sKeys.put(8, "newPasswordError");
      sKeys.put(9, "newPasswordFocusChangedListener");
      sKeys.put(10, "newPasswordLabel");
      sKeys.put(11, "newPasswordShowHideToggleEnabled");
      sKeys.put(12, "newPasswordText");
      sKeys.put(13, "notificationMessage");
      sKeys.put(14, "notificationTitle");
      sKeys.put(15, "notificationType");
      sKeys.put(16, "resetButtonEnabled");
      sKeys.put(17, "resetButtonText");
      sKeys.put(18, "showNotification");
      sKeys.put(19, "showNotificationDismiss");
      sKeys.put(20, "showNotificationNo");
      sKeys.put(21, "showNotificationYes");
      sKeys.put(22, "tooltipDisplayed");
      sKeys.put(23, "verification");
      sKeys.put(24, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder, mapping each expected tag string back to its
     * layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/te2_user_activity_forgot_password_verification_0", com.renvodex.android.te2.maps.R.layout.te2_user_activity_forgot_password_verification);
      sKeys.put("layout/te2_user_fragment_edit_password_0", com.renvodex.android.te2.maps.R.layout.te2_user_fragment_edit_password);
    }
  }
}
