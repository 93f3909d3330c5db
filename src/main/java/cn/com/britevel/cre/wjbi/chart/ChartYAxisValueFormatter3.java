package cn.com.britevel.cre.wjbi.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Values on the horizontal bars of budget attainment (达成率, 100 = reached): one decimal with "%"
 * appended, e.g. 98.76 gives "98.8%".
 */
public class ChartYAxisValueFormatter3 implements ValueFormatter {

	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		return mFormat.format(value) + "%";
	}
}
