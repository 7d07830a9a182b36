package biz.te2.seasonpasses.custom.interfaces;

// allows a fragment's parent activity to query a fragment for specific handling of the back button
public interface BackPressFragment{

    // return false if the fragment can't handle it and so the activity should handle it
    boolean doBack();

}
