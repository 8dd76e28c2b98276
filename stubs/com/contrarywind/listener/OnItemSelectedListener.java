// Stand-in for OnItemSelectedListener of the Android-PickerView / WheelView library (not served):
// told the index of the item WheelView settled on after a drag or fling.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
