// Stand-in for com.bigkoo.pickerview.listener.OnDismissListener (Android-PickerView library,
// not served): told when a picker closes, with the picker that closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
