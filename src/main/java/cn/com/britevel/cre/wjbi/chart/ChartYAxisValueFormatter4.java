package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Values on the bars of the business report charts (amounts in thousands, counts): grouped
 * thousands, up to two decimals with no trailing zeros, e.g. 1234.50 gives "1,234.5" and 12 gives
 * "12".
 */
public class ChartYAxisValueFormatter4 implements ValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");

	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		return mFormat.format(value);
	}
}
