/*
 * Connects AnswerFragment to its inflated layout: the constructor looks up each view by id and
 * stores it in the fragment's fields, and unbind sets those fields back to null. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must hold
 * every id listed.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.mAnswerNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mAnswerNumber'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.question_stem, "field 'mTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.quetion_choice_group, "field 'radioGroup'", RadioGroup.class);
    // Buttons are listed a, b, c, which fixes the index order the fragment uses to match buttons
    // with answers.
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ra_a, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ra_b, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ra_c, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAnswerNumber = null;
    target.mTitle = null;
    target.radioGroup = null;
    target.radioButtons = null;
  }
}
