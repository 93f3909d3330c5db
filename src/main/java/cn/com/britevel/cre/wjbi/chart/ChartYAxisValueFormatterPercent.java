package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels of percentage charts (单位（%）): the value, up to two decimals, with "%" appended,
 * e.g. 12.5 gives "12.5%".
 */
public class ChartYAxisValueFormatterPercent implements YAxisValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		return mFormat.format(value) + "%";
	}
}
