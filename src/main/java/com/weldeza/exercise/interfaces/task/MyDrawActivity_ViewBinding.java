/*
 * Butter Knife binding for MyDrawActivity. It fills the title, tab layout and pager fields from
 * the given root view and sends clicks on the back control to OnClick through a debouncing
 * listener. unbind nulls those fields, removes the listener, and throws if it is called a second
 * time.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weldeza.exercise.R;

public class MyDrawActivity_ViewBinding implements Unbinder {
  private MyDrawActivity target;

  private View titleLayoutBackView;

  /**
   * The single-argument form searches the activity's decor view, so all four ids must exist in its
   * layout.
   */
  public MyDrawActivity_ViewBinding(MyDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDrawActivity_ViewBinding(final MyDrawActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.card_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_home_vp, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener drops the view's reference back to the activity.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
