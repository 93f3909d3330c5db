package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Point values of the line charts whose values keep their decimals (rates, ticket size): two
 * decimals, e.g. 3.456 gives "3.46".
 */
public class ChartYAxisValueFormatter2 implements ValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");

	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		return mFormat.format(value);
	}
}
