/* Stand-in for the jzxiang TimePickerDialog library, written for this project: which wheels the date dialog shows. */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    YEAR
}
