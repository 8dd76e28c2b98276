/*
 * Finds the ViewPagerSlide with id view_pager under the given root and stores it in the activity's
 * viewPagerSlide field. By default the root is the activity window's decor view. unbind clears
 * that field, and calling it a second time throws.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;
import com.weldeza.exercise.view.ViewPagerSlide;

public class DialogInterestingAnswerActivity_ViewBinding implements Unbinder {
  private DialogInterestingAnswerActivity target;

  public DialogInterestingAnswerActivity_ViewBinding(DialogInterestingAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogInterestingAnswerActivity_ViewBinding(DialogInterestingAnswerActivity target,
      View source) {
    this.target = target;

    target.viewPagerSlide = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPagerSlide'", ViewPagerSlide.class);
  }

  @Override
  public void unbind() {
    DialogInterestingAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerSlide = null;
  }
}
