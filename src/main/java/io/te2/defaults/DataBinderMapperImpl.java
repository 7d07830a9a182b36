/*
 * Supplies the data-binding library with this module's layout and property-name lookups, and lists
 * four other mappers in collectDependencies. Its own layout tables are empty. As a result,
 * getDataBinder returns null for every layout, and getLayoutId returns 0 for every tag. Only
 * convertBrIdToString has data: the 31 property names put into InnerBrLookup's static table.
 */
package io.te2.defaults;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put here, so get() returns SparseIntArray's default of 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids would lead to a tag check. With the table empty, this branch is skipped
    // and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout. A null tag and a tag absent from the empty map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 30, the keys put below. For example, 10 gives
    // "message".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvodex.android.te2.infos.DataBinderMapperImpl());
    result.add(new com.renvodex.android.te2.user.DataBinderMapperImpl());
    result.add(new io.te2.tickets.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 31 fits the entries below. Id 0 is "_all", and ids 1 to 30 follow the names in
     * sorted order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "barcodeNumber");
      sKeys.put(2, "currentPasswordError");
      sKeys.put(3, "currentPasswordFocusChangedListener");
      sKeys.put(4, "currentPasswordLabel");
      sKeys.put(5, "currentPasswordShowHideToggleEnabled");
      sKeys.put(6, "currentPasswordText");
      sKeys.put(7, "delegate");
      sKeys.put(8, "email");
      sKeys.put(9, "emailError");
      sKeys.put(10, "message");
      sKeys.put(11, "newPasswordError");
      sKeys.put(12, "newPasswordFocusChangedListener");
      sKeys.put(13, "newPasswordLabel");
      sKeys.put(14, "newPasswordShowHideToggleEnabled");
      sKeys.put(15, "newPasswordText");
      sKeys.put(16, "notificationMessage");
      sKeys.put(17, "notificationTitle");
      sKeys.put(18, "notificationType");
      sKeys.put(19, "orderIDNumber");
      sKeys.put(20, "orderIdNumberError");
      sKeys.put(21, "resetButtonEnabled");
      sKeys.put(22, "resetButtonText");
      sKeys.put(23, "showNotification");
      sKeys.put(24, "showNotificationDismiss");
      sKeys.put(25, "showNotificationNo");
      sKeys.put(26, "showNotificationYes");
      sKeys.put(27, "tooltipDisplayed");
      sKeys.put(28, "validateTicketViewModel");
      sKeys.put(29, "verification");
      sKeys.put(30, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Starts with capacity 0 and receives no entries, so every lookup in getLayoutId finds
     * nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
