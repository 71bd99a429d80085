/*
 * Runs a three-slide introduction in a ViewPager, with a row of dot indicators and a Next button.
 * Selecting a page rebuilds the dots for that index and relabels the button on the last slide.
 * Next moves one slide forward, or from the last slide opens the dashboard and finishes this
 * screen. slideLayouts drives the adapter's page count, the dot count and the last-slide checks.
 */
package com.welbefen.iitsafalta.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.listeners.BaseLayoutActivity;

import com.welbefen.iitsafalta.R;

import androidx.viewpager.widget.PagerAdapter;

public class WelcomeActivity extends BaseLayoutActivity {
  public static final int START_INDEX = 0;
  public ViewPager viewPager;
  public LinearLayout dotsLayout;
  public TextView[] dots;
  public int[] slideLayouts;
  public Button nextButton;
  public PageChangeListener pageChangeListener = new PageChangeListener();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);

    viewPager = (ViewPager) findViewById(R.id.view_pager);
    dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
    nextButton = (Button) findViewById(R.id.btn_next);

    // This must be assigned before updateDots, which sizes the dot array from slideLayouts.length.
    slideLayouts = new int[]{R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};
    updateDots(START_INDEX);

    Window window = getWindow();
    // setStatusBarColor only takes effect when the window draws the system bar backgrounds, hence
    // this flag first.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);

    SlidePagerAdapter adapter = new SlidePagerAdapter();
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(pageChangeListener);
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // With three slides on index 2, current becomes 3, which is not below 3, so the dashboard
        // opens instead of paging.
        int current = viewPager.getCurrentItem() + 1;
        if (current < slideLayouts.length) {
          viewPager.setCurrentItem(current);
        }
        else {
          startActivity(new Intent(WelcomeActivity.this, MainDashboardActivity.class));
          finish();
        }
      }
    });
  }

  /**
   * Rebuilds every dot on each call. Both colors are picked by the page index, not by the dot's
   * position. For index 1, all dots get dotInactiveArray[1] and dot 1 then gets dotActiveArray[1].
   * Both color arrays therefore need at least as many entries as there are slides.
   */
  public final void updateDots(int index) {
    dots = new TextView[slideLayouts.length];

    int[] dotActiveArray = getResources().getIntArray(R.array.array_dot_active);
    int[] dotInactiveArray = getResources().getIntArray(R.array.array_dot_inactive);

    dotsLayout.removeAllViews();

    for (int i = 0; i < dots.length; i++) {
      dots[i] = new TextView(WelcomeActivity.this);
      dots[i].setText(Html.fromHtml("&#8226;"));
      // The size is in sp, the default unit of setTextSize.
      dots[i].setTextSize(35);
      dots[i].setTextColor(dotInactiveArray[index]);
      dotsLayout.addView(dots[i]);
    }

    if (dots.length > 0) {
      dots[index].setTextColor(dotActiveArray[index]);
    }
  }

  public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float v, int i) {

    }

    @Override
    public final void onPageSelected(int i) {
      updateDots(i);
      if (i == slideLayouts.length - 1) {
        nextButton.setText("Let's Start");
      }
      else {
        nextButton.setText("Next");
      }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
  }

  public final class SlidePagerAdapter extends PagerAdapter {

    @Override
    public final int getCount() {
      return slideLayouts.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so an identity comparison matches
      // the page to its view.
      return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
      View view = (View) object;
      container.removeView(view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with attachToRoot false and then added explicitly, so the returned view is the
      // slide itself and not the container.
      View view = inflater.inflate(slideLayouts[position], container, false);
      container.addView(view);

      return view;
    }
  }
}
