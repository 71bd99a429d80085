/*
 * Connects the WebView and the dashboard button of a WebsiteViewActivity to its fields, and routes
 * button clicks to goToDashboard. findRequiredView and castView throw if either id is missing from
 * source or has the wrong view type.
 */
package com.welbefen.iitsafalta.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WebsiteViewActivity_ViewBinding implements Unbinder {
  public WebsiteViewActivity_ViewBinding(final WebsiteViewActivity target, View source) {
    View view;
    target.web_site_view = Utils.castView(Utils.findRequiredView(source, R.id.web_site_view, "field 'web_site_view'"), R.id.web_site_view, "field 'web_site_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.go_to_dashboard, "field 'go_to_dashboard' and method 'goToDashboard'");
    target.go_to_dashboard = Utils.castView(view, R.id.go_to_dashboard, "field 'go_to_dashboard'", Button.class);
    view.setOnClickListener(new WebsiteViewActivity_ViewBinding.DashboardClickListener(target));
  }

  /**
   * Debounced listener that holds the activity and forwards each accepted click to goToDashboard.
   */
  public static final class DashboardClickListener extends DebouncingOnClickListener {
    public final WebsiteViewActivity activity;

    public DashboardClickListener(WebsiteViewActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.goToDashboard(view);
    }
  }

  /**
   * Empty, so the fields and the click listener stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
