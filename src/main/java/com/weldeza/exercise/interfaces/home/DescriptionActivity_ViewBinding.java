package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  private View titleBackView;

  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Binds against the window's decor view, so the views must already be in the content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackView = view;
    // Debounced so a rapid double tap on back triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    // A second unbind throws; each binding unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
