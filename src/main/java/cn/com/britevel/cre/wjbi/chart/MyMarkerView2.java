package cn.com.britevel.cre.wjbi.chart;

import android.content.Context;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Tooltip of the bar charts of the data screens (today / last week / a year ago) and of the
 * turnover and new-shop charts: the tapped value with grouped thousands and up to two decimals,
 * e.g. 1234.5 shows "1,234.5".
 * The layout passed in must hold the TextView R.id.marker_content_txt. The marker is centred
 * above the selected point.
 */
public class MyMarkerView2 extends MarkerView {

	private TextView mContentTxt;
	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.##");

	public MyMarkerView2(Context context, int layoutResource) {
		super(context, layoutResource);
		mContentTxt = (TextView) findViewById(R.id.marker_content_txt);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		mContentTxt.setText(mFormat.format(e.getVal()));
	}

	@Override
	public int getXOffset(float xpos) {
		return -(getWidth() / 2);
	}

	@Override
	public int getYOffset(float ypos) {
		return -getHeight();
	}
}
