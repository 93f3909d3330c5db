package cn.com.britevel.cre.wjbi.chart;

import android.content.Context;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Tooltip of the percentage and ticket-size (客单价) charts: the tapped value with two decimals,
 * e.g. 85.2 shows "85.20".
 * The layout passed in must hold the TextView R.id.marker_content_txt. The marker is centred
 * above the selected point.
 */
public class MyMarkerView3 extends MarkerView {

	private TextView mContentTxt;
	private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");

	public MyMarkerView3(Context context, int layoutResource) {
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
