/*
 * Maps layout resource ids and layout tags to binding classes for three fragment layouts.
 * getDataBinder first turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId goes the other
 * way, from tag to R.layout id, and convertBrIdToString turns binding-variable ids into names.
 * collectDependencies returns the mappers of other modules, so lookups this class answers with
 * null or 0 can be tried there.
 */
package io.te2.tickets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.te2.tickets.databinding.FragmentAddManualTicketBindingImpl;
import io.te2.tickets.databinding.FragmentAddManualTicketLegacyBindingImpl;
import io.te2.tickets.databinding.FragmentValidateTicketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * leaves 0 free to mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTADDMANUALTICKET = 1;

  private static final int LAYOUT_FRAGMENTADDMANUALTICKETLEGACY = 2;

  private static final int LAYOUT_FRAGMENTVALIDATETICKET = 3;

  /**
   * Key is an R.layout id and value is one of the local constants above; sized for the three
   * entries the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.te2.tickets.R.layout.fragment_add_manual_ticket, LAYOUT_FRAGMENTADDMANUALTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.te2.tickets.R.layout.fragment_add_manual_ticket_legacy, LAYOUT_FRAGMENTADDMANUALTICKETLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.te2.tickets.R.layout.fragment_validate_ticket, LAYOUT_FRAGMENTVALIDATETICKET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unknown layout id yields 0, skips the block and returns null, while
    // R.layout.fragment_validate_ticket yields 3 and selects the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root is the only check that the view really came from the expected layout
      // file, so a missing tag on a known layout throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDMANUALTICKET: {
          // Only the "_0" tag is accepted; any other tag on a known layout throws instead of
          // falling through to null.
          if ("layout/fragment_add_manual_ticket_0".equals(tag)) {
            return new FragmentAddManualTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_manual_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMANUALTICKETLEGACY: {
          if ("layout/fragment_add_manual_ticket_legacy_0".equals(tag)) {
            return new FragmentAddManualTicketLegacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_manual_ticket_legacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATETICKET: {
          if ("layout/fragment_validate_ticket_0".equals(tag)) {
            return new FragmentValidateTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_ticket is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag or a RuntimeException is thrown;
    // otherwise the method returns null, so none of these layouts is bound from several root views
    // here.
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
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gets null from the map and is reported as 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an unknown id gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.te2.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The index is the binding-variable id; index 0 holds "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "barcodeNumber");
      sKeys.put(2, "email");
      sKeys.put(3, "emailError");
      sKeys.put(4, "orderIDNumber");
      sKeys.put(5, "orderIdNumberError");
      sKeys.put(6, "validateTicketViewModel");
      sKeys.put(7, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout id; getLayoutId is its only reader.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_add_manual_ticket_0", io.te2.tickets.R.layout.fragment_add_manual_ticket);
      sKeys.put("layout/fragment_add_manual_ticket_legacy_0", io.te2.tickets.R.layout.fragment_add_manual_ticket_legacy);
      sKeys.put("layout/fragment_validate_ticket_0", io.te2.tickets.R.layout.fragment_validate_ticket);
    }
  }
}
