package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels without the 0 label: 0 gives "", other values up to two decimals with no trailing
 * zeros, e.g. 12.50 gives "12.5".
 */
public class ChartYAxisValueFormatterNoZero implements YAxisValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		if (value == 0) {
			return "";
		}
		return mFormat.format(value);
	}
}
