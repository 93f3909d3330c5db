package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels of the ticket-size (客单价, yuan) charts: one decimal, grouped thousands, e.g. 45.67
 * gives "45.7".
 */
public class ChartYAxisValueFormatter1 implements YAxisValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		return mFormat.format(value);
	}
}
