/*
 * Hosts a ViewPager of five identical pages, each a new ScreenSlidePageFragment, animated by a
 * zoom-out transformer. Back moves the pager one page left and leaves the activity only from the
 * first page.
 */
package biz.te2.carfinder.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import biz.te2.carfinder.R;
import biz.te2.carfinder.fragments.ScreenSlidePageFragment;
import biz.te2.carfinder.util.ZoomOutPageTransformer;

public class ScreenSlidePagerActivity extends FragmentActivity {

    private static final int NUM_PAGES = 5;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView (R.layout.activity_screen_slide);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Passing true reverses the order in which pages are drawn.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    public void onBackPressed() {
        // From page 0 the default back handling runs. Otherwise, for example from page 3, the
        // pager moves to page 2.
        if (mViewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() -1);
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy pages that are off screen and call getItem again when
     * they return. Every page is the same, so position is ignored.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem (int position) {
            return new ScreenSlidePageFragment();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
