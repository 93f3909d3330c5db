/* Stand-in for the jzxiang TimePickerDialog library, written for this project: called with the chosen time when the user confirms. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
