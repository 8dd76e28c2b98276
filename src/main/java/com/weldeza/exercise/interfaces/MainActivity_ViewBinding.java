/*
 * Connects a MainActivity to its views. The constructor looks up the view pager, the four tab
 * LinearLayouts and the audit image and text views by resource id inside the source view, and
 * stores them in the activity's fields. It also sets a debouncing click listener on each tab,
 * which forwards the clicked view to MainActivity.OnClick. The tab views are kept in this object's
 * own fields so that unbind can later remove their listeners. unbind may run only once; after it,
 * the activity's fields and the kept views are null.
 */
package com.weldeza.exercise.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;
import com.weldeza.exercise.view.ViewPagerSlide;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that null to tell that the bindings were
   * already cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those first and still needs these
   * references to detach the click listeners.
   */
  private View llHomeView;
  private View llCategoryView;
  private View llMineView;
  private View llServiceView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing under source; the quoted text names the
    // field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerSlide, "field 'viewPager'", ViewPagerSlide.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick, so
    // quick taps on a tab reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'OnClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'OnClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Same pattern as the other tabs; all four share the one OnClick handler, which gets the
    // clicked view so it can tell the tabs apart.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'OnClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.audit_iv = Utils.findRequiredViewAsType(source, R.id.audit_iv, "field 'audit_iv'", ImageView.class);
    target.audit_tv = Utils.findRequiredViewAsType(source, R.id.audit_tv, "field 'audit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llHome = null;
    target.llCategory = null;
    target.llMine = null;
    target.ll_service = null;
    target.audit_iv = null;
    target.audit_tv = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
