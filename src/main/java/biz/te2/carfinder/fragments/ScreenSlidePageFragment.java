/*
 * Fragment that inflates one fixed layout and keeps no state or arguments, so every instance looks
 * alike.
 */
package biz.te2.carfinder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import biz.te2.carfinder.R;

public class ScreenSlidePageFragment extends Fragment {

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the view to its container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate (R.layout.fragment_screen_slide_page, viewGroup, false);
        return rootView;
    }
}
