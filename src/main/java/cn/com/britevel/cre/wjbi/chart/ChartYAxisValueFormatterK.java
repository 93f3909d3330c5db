package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels for data already in thousands (千元/千笔): whole numbers with grouped thousands,
 * e.g. 12345.6 gives "12,346".
 */
public class ChartYAxisValueFormatterK implements YAxisValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		return mFormat.format(value);
	}
}
