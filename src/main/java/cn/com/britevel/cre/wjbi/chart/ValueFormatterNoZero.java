package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Point values of the line charts whose values are cut to whole numbers: no text for 0, others as
 * whole numbers with grouped thousands, e.g. 1234 gives "1,234".
 */
public class ValueFormatterNoZero implements ValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		if (value == 0) {
			return "";
		}
		return mFormat.format(value);
	}
}
