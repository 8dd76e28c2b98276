/*
 * Binds the refresh layout and recycler view of MyDrawFragment from its source view, and unbind
 * nulls both fields.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldeza.exercise.R;

public class MyDrawFragment_ViewBinding implements Unbinder {
  private MyDrawFragment target;

  /**
   * Both ids must be present with matching types, or Butterknife throws while binding.
   */
  public MyDrawFragment_ViewBinding(MyDrawFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDrawFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
