/*
 * Butter Knife binding for MoreTaskDetailActivity. The constructor looks up each annotated id
 * under the source view, assigns the views to the activity's fields, and wires three clickable ids
 * to the activity's OnClick through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MoreTaskDetailActivity_ViewBinding implements Unbinder {
  private MoreTaskDetailActivity target;

  private View actionBtnView;

  private View titleLayoutBackView;

  private View uploadScreenshotView;

  /**
   * Searches the window's decor view, so every bound id must be present in the activity's layout.
   */
  public MoreTaskDetailActivity_ViewBinding(MoreTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreTaskDetailActivity_ViewBinding(final MoreTaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.more_title = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'more_title'", TextView.class);
    target.more_time = Utils.findRequiredViewAsType(source, R.id.more_time, "field 'more_time'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerView'", RecyclerView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    View view;
    // mActionBtn is both a field and a click source. The view is kept so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.textView, "field 'mActionBtn' and method 'OnClick'");
    target.mActionBtn = Utils.castView(view, R.id.textView, "field 'mActionBtn'", TextView.class);
    actionBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished handling the first one, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_screenshot, "method 'OnClick'");
    uploadScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreTaskDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_title = null;
    target.more_time = null;
    target.more_coin = null;
    target.flow = null;
    target.recyclerView = null;
    target.title_tv_title = null;
    target.mActionBtn = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    uploadScreenshotView.setOnClickListener(null);
    uploadScreenshotView = null;
  }
}
