/*
 * Builds chart data objects for the MPAndroidChart library from bean lists and fixed samples, and
 * applies display settings to line, bar, horizontal bar and pie chart views. Each data builder
 * puts list position i at x index i beside a parallel label list, so labels, entries and colours
 * line up by position. The show methods then configure axes, legend, touch and zoom, and hand the
 * data to the chart with setData. There are no fields: every method is static and works only on
 * the chart or context passed in. Values arrive as strings and are read with Float.parseFloat, so
 * a non-numeric value throws NumberFormatException.
 */
package cn.com.britevel.cre.wjbi.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BigAreaDataValueBean;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成chart图表的工具类
 */
public class ChartUtils {

	/** 生成一个数据，做曲线 */
	public static LineData getLineData() {
		// Sample line with six fixed values; each value's array index becomes its x position, so
		// 10.2 lands at x index 5. The set is bound to the right Y axis.
		LineData lineData = new LineData();
		float[] tmperature = new float[] { 2.0f, 2.2f, 3.3f, 4.5f, 6.3f, 10.2f };
		List<Entry> lineEntries = new ArrayList<Entry>();
		for (int index = 0; index < tmperature.length; index++) {
			lineEntries.add(new Entry(tmperature[index], index));
		}
		LineDataSet lineDataSet = new LineDataSet(lineEntries, "平均温度");
		lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
		lineDataSet.setColor(Color.parseColor("#66A3AB"));
		lineDataSet.setCircleColor(Color.parseColor("#66A3AB"));
		lineDataSet.setLineWidth(3.0f);
		lineDataSet.setValueTextSize(12.0f);
		lineDataSet.setValueTextColor(Color.parseColor("#66A3AB"));

		lineData.addDataSet(lineDataSet);
		return lineData;
	}

	/** 生成一个柱状图的示例数据 */
	public static BarData getBarDatas() {
		// Same pattern as the line sample: six fixed values at x indices 0 to 5, bound to the left
		// Y axis.
		BarData barData = new BarData();
		float[] vapor = new float[] { 2.0f, 4.9f, 7.0f, 23.2f, 25.6f, 76.7f };
		List<BarEntry> barEntries = new ArrayList<BarEntry>();
		for (int index = 0; index < vapor.length; index++) {
			barEntries.add(new BarEntry(vapor[index], index));
		}
		BarDataSet barDataSet = new BarDataSet(barEntries, "蒸发量");
		barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
		barDataSet.setColor(Color.parseColor("#C23531"));
		barDataSet.setValueTextSize(10.0f);
		barData.addDataSet(barDataSet);
		return barData;
	}

	/**
	 * 折线图
	 * 
	 * @param lineChart
	 * @param data
	 * **/
	public static void showKLineChart(LineChart lineChart, LineData data) {
		// 是否绘制背景
		lineChart.setDrawGridBackground(false);
		// An empty description string keeps description text off the chart.
		lineChart.setDescription("");
		// 是否绘制边框
		lineChart.setDrawBorders(false);
		// Touch and drag stay on while every scale switch below is off, so the user can pan a
		// zoomed view but cannot change its zoom; the only zoom comes from the matrix applied
		// further down.
		lineChart.setTouchEnabled(true);
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(false);
		lineChart.setScaleXEnabled(false);
		lineChart.setScaleYEnabled(false);
		lineChart.setPinchZoom(false);
		lineChart.setNoDataText("无数据");
		// Clears touch-tracking state left on this chart instance before new data is set.
		lineChart.resetTracking();

		// 设置数据
		lineChart.setData(data);

		XAxis xLable = lineChart.getXAxis();
		// x轴在底部
		xLable.setPosition(XAxis.XAxisPosition.BOTTOM);
		// 隐藏网格线
		xLable.setDrawGridLines(false);
		xLable.setDrawAxisLine(true);

		// 标签倾斜
		xLable.setLabelRotationAngle(-60);
		// Zero skipped labels means every x label is drawn; the -60 degree rotation above gives
		// long labels room so they do not run into each other.
		xLable.setLabelsToSkip(0);

		YAxis left = lineChart.getAxisLeft();
		// Asks for about ten left-axis labels; false lets the library pick a rounded step instead
		// of forcing exactly ten.
		left.setLabelCount(10, false);// 设置虚格子高

		YAxis right = lineChart.getAxisRight();
		right.setLabelCount(10, false);
		right.setDrawGridLines(false);// 设置是否显示网格
		// The right axis is disabled, so its label count and grid settings take effect only if it
		// is enabled again; the same holds for the legend settings below.
		right.setEnabled(false);

		Legend mLegend = lineChart.getLegend();
		mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		mLegend.setForm(Legend.LegendForm.CIRCLE);
		mLegend.setEnabled(false);

		// 数据较多时横向放大，便于拖动查看
		if (data != null && data.getXValCount() > 12) {
			// Scaling the viewport 2.5 times horizontally shows 40% of the x range at once: with
			// 20 labels about 8 are visible and the rest are reached by dragging. With 12 labels
			// or fewer, or null data, no zoom is applied.
			Matrix matrix = new Matrix();
			float scaleX = (float) 2.5;
			float scaleY = 1f;
			matrix.postScale(scaleX, scaleY);
			// Passing false applies the matrix without an immediate redraw; animateX below redraws
			// the chart over 2500 ms.
			lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
		}

		// 设置图表动画时间
		lineChart.animateX(2500);
	}

	/**
	 * Turns beans into one line keyed by list position. getDate() is used unchanged as the label,
	 * and getValue() is parsed and then truncated toward zero by the int cast, so "12.9" plots as
	 * 12 and "-3.9" as -3. An empty list gives a LineData with no labels and one empty set.
	 */
	public static LineData getLineDatas(Context mContext, List<BUDataValueBean> mDatas) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			// BarEntry is a subclass of Entry, so it can go into the line set's entry list.
			yVals.add(new BarEntry((int) Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setColor(Color.parseColor("#17acb2"));
		lineDataSet.setCircleColor(Color.parseColor("#17acb2"));
		lineDataSet.setValueTextColor(Color.parseColor("#17acb2"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Two lines sharing labels taken from mDatas1, the second list. Each line is indexed by its
	 * own list positions, so points of mDatas are matched to those labels by position only. The
	 * mDatas line is teal and the mDatas1 line orange. Both carry the legend text 实际 and both have
	 * values truncated to whole numbers.
	 */
	public static LineData getSDXSLineData(Context mContext, List<BUDataValueBean> mDatas, List<BUDataValueBean> mDatas1) {
		// x轴标签由yyyyMMdd转为MM-dd
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas1.size(); index++) {
			xVals.add(DateUtil.DateToString(DateUtil.StringToDate(mDatas1.get(index).getDate(), "yyyyMMdd"), "MM-dd"));
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry((int) Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		for (int index = 0; index < mDatas1.size(); index++) {
			yVals1.add(new BarEntry((int) Float.parseFloat(mDatas1.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setColor(Color.parseColor("#17acb2"));
		lineDataSet.setCircleColor(Color.parseColor("#17acb2"));
		lineDataSet.setValueTextColor(Color.parseColor("#17acb2"));
		// The second set reuses the first set's legend text, so only the colour tells the lines
		// apart; every show method in this class hides the legend anyway.
		LineDataSet lineDataSet1 = new LineDataSet(yVals1, "实际");
		lineDataSet1.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet1.setLineWidth(1.5f);
		lineDataSet1.setDrawCircleHole(false);
		lineDataSet1.setCircleSize(4f);
		lineDataSet1.setColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setCircleColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setValueTextColor(Color.parseColor("#ec9c76"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		lineDataSets.add(lineDataSet1);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Single-line variant of getSDXSLineData: labels are reformatted from yyyyMMdd to MM-dd and
	 * values are truncated to whole numbers, with teal styling. It differs from getLineDatas only
	 * in that label reformatting.
	 */
	public static LineData getLineData(Context mContext, List<BUDataValueBean> mDatas) {
		// x轴标签由yyyyMMdd转为MM-dd
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(DateUtil.DateToString(DateUtil.StringToDate(mDatas.get(index).getDate(), "yyyyMMdd"), "MM-dd"));
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry((int) Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setColor(Color.parseColor("#17acb2"));
		lineDataSet.setCircleColor(Color.parseColor("#17acb2"));
		lineDataSet.setValueTextColor(Color.parseColor("#17acb2"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Like getLineDatas, but with the light green #a8c77d styling and 10-point value text; labels
	 * keep the raw date strings.
	 */
	public static LineData getKLineData(Context mContext, List<BUDataValueBean> mDatas) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry((int) Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setValueTextSize(10f);
		lineDataSet.setCircleColor(Color.parseColor("#a8c77d"));
		lineDataSet.setValueTextColor(Color.parseColor("#a8c77d"));
		lineDataSet.setColor(Color.parseColor("#a8c77d"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Two lines labelled from mDatas. Unlike the single-line builders, values are not cast to int,
	 * so fractions survive and are shown through ChartYAxisValueFormatter2. Both loops run to
	 * mDatas.size(), so mDatas1 must hold at least as many items as mDatas: with 5 items in mDatas
	 * and 3 in mDatas1, reading index 3 throws IndexOutOfBoundsException. Extra items in mDatas1
	 * are ignored.
	 */
	public static LineData getKLine2Data(Context mContext, List<BUDataValueBean> mDatas, List<BUDataValueBean> mDatas1) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry(Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		for (int index = 0; index < mDatas.size(); index++) {
			yVals1.add(new BarEntry(Float.parseFloat(mDatas1.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ChartYAxisValueFormatter2());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setValueTextSize(10f);
		lineDataSet.setCircleColor(Color.parseColor("#479267"));
		lineDataSet.setValueTextColor(Color.parseColor("#479267"));
		lineDataSet.setColor(Color.parseColor("#479267"));
		LineDataSet lineDataSet1 = new LineDataSet(yVals1, "实际");
		lineDataSet1.setValueFormatter(new ChartYAxisValueFormatter2());
		lineDataSet1.setLineWidth(1.5f);
		lineDataSet1.setDrawCircleHole(false);
		lineDataSet1.setCircleSize(4f);
		lineDataSet1.setValueTextSize(10f);
		lineDataSet1.setCircleColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setValueTextColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setColor(Color.parseColor("#ec9c76"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		// The mDatas1 set is added first, so it is drawn first, and the mDatas line is drawn over
		// it where they cross.
		lineDataSets.add(lineDataSet1);
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Same as the single-list getKLineData except for the darker green #479267 colour.
	 */
	public static LineData getKLineDatas(Context mContext, List<BUDataValueBean> mDatas) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry((int) Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setValueTextSize(10f);
		lineDataSet.setCircleColor(Color.parseColor("#479267"));
		lineDataSet.setValueTextColor(Color.parseColor("#479267"));
		lineDataSet.setColor(Color.parseColor("#479267"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Builds three lines on the date labels of mDatas. mDatas1 and mDatas2 may be shorter (a day
	 * not yet open is empty) and draw only the points they have.
	 */
	public static LineData getThreeKLineData(Context mContext, List<BUDataValueBean> mDatas, List<BUDataValueBean> mDatas1,
			List<BUDataValueBean> mDatas2) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry(Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		// Each list is indexed on its own from 0, so a shorter list's points sit at the first x
		// positions. With 7 labels and 3 items in mDatas1, its line covers positions 0 to 2 only.
		// Fractions are kept because there is no int cast.
		for (int index = 0; index < mDatas1.size(); index++) {
			yVals1.add(new BarEntry(Float.parseFloat(mDatas1.get(index).getValue()), index));
		}
		for (int index = 0; index < mDatas2.size(); index++) {
			yVals2.add(new BarEntry(Float.parseFloat(mDatas2.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ChartYAxisValueFormatter2());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setValueTextSize(10f);
		lineDataSet.setCircleColor(Color.parseColor("#479267"));
		lineDataSet.setValueTextColor(Color.parseColor("#479267"));
		lineDataSet.setColor(Color.parseColor("#479267"));
		LineDataSet lineDataSet1 = new LineDataSet(yVals1, "实际");
		lineDataSet1.setValueFormatter(new ChartYAxisValueFormatter2());
		lineDataSet1.setLineWidth(1.5f);
		lineDataSet1.setDrawCircleHole(false);
		lineDataSet1.setCircleSize(4f);
		lineDataSet1.setValueTextSize(10f);
		lineDataSet1.setCircleColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setValueTextColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setColor(Color.parseColor("#ec9c76"));
		LineDataSet lineDataSet2 = new LineDataSet(yVals2, "实际");
		lineDataSet2.setValueFormatter(new ChartYAxisValueFormatter2());
		lineDataSet2.setLineWidth(1.5f);
		lineDataSet2.setDrawCircleHole(false);
		lineDataSet2.setCircleSize(4f);
		lineDataSet2.setValueTextSize(10f);
		lineDataSet2.setCircleColor(Color.parseColor("#5D99F7"));
		lineDataSet2.setValueTextColor(Color.parseColor("#5D99F7"));
		lineDataSet2.setColor(Color.parseColor("#5D99F7"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		// Sets are added in the order mDatas1, mDatas, mDatas2, so the blue mDatas2 line is drawn
		// last and lies on top.
		lineDataSets.add(lineDataSet1);
		lineDataSets.add(lineDataSet);
		lineDataSets.add(lineDataSet2);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * Two-list variant that keeps float values but formats them with ValueFormatterNoZero instead
	 * of ChartYAxisValueFormatter2. Otherwise it matches getKLine2Data, including the rule that
	 * mDatas1 needs at least as many items as mDatas.
	 */
	public static LineData getKLineData(Context mContext, List<BUDataValueBean> mDatas, List<BUDataValueBean> mDatas1) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getDate());
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			yVals.add(new BarEntry(Float.parseFloat(mDatas.get(index).getValue()), index));
		}
		for (int index = 0; index < mDatas.size(); index++) {
			yVals1.add(new BarEntry(Float.parseFloat(mDatas1.get(index).getValue()), index));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "实际");
		lineDataSet.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setCircleSize(4f);
		lineDataSet.setValueTextSize(10f);
		lineDataSet.setCircleColor(Color.parseColor("#479267"));
		lineDataSet.setValueTextColor(Color.parseColor("#479267"));
		lineDataSet.setColor(Color.parseColor("#479267"));
		LineDataSet lineDataSet1 = new LineDataSet(yVals1, "实际");
		lineDataSet1.setValueFormatter(new ValueFormatterNoZero());
		lineDataSet1.setLineWidth(1.5f);
		lineDataSet1.setDrawCircleHole(false);
		lineDataSet1.setCircleSize(4f);
		lineDataSet1.setValueTextSize(10f);
		lineDataSet1.setCircleColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setValueTextColor(Color.parseColor("#ec9c76"));
		lineDataSet1.setColor(Color.parseColor("#ec9c76"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet1);
		lineDataSets.add(lineDataSet);
		return new LineData(xVals, lineDataSets);
	}

	/** 生成一个饼状图的数据 */
	public static PieData getPieData(Context mContext, List<BigAreaDataValueBean> mDatas) {
		// One slice per bean, labelled with getOperation_big_area_name() and sized by its parsed
		// value. Labels, entries and colours are appended in the same loop, so they share list
		// positions.
		ArrayList<Integer> colors = new ArrayList<Integer>();
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> entrys = new ArrayList<Entry>();
		for (int index = 0; index < mDatas.size(); index++) {
			xVals.add(mDatas.get(index).getOperation_big_area_name());
			entrys.add(new Entry(Float.parseFloat(mDatas.get(index).getValue()), index));
			// 每个分区一个随机颜色，各分量在[3,205)区间
			colors.add(Color.rgb((int) (Math.random() * 202) + 3, (int) (Math.random() * 202) + 3,
					(int) (Math.random() * 202) + 3));
		}
		// An empty label gives the set no legend text.
		PieDataSet pieDataSet = new PieDataSet(entrys, "");
		pieDataSet.setSliceSpace(0f);// 设置个饼状图之间的距离
		pieDataSet.setColors(colors);
		// The selection shift follows screen density: densityDpi 480 gives 480 / 160 = 3, and
		// densityDpi 160 gives 1.
		pieDataSet.setSelectionShift(mContext.getResources().getDisplayMetrics().densityDpi / 160f);
		return new PieData(xVals, pieDataSet);
	}

	/**
	 * 实际数据与目标数据的柱状图数据
	 * 
	 * @param mContext
	 * @param targetDatas 目标数据
	 * @param actualDatas 实际数据
	 */
	public static BarData getBarData(Context mContext, List<BUDataValueBean> targetDatas, List<BUDataValueBean> actualDatas) {
		// Labels come only from the bu_name values of actualDatas, and both sets use actualDatas
		// positions, so each target bar sits beside the actual bar with the same index.
		ArrayList<String> xVals = new ArrayList<String>();
		// A null actualDatas becomes an empty list, which leaves the label list and both sets
		// empty.
		if (actualDatas == null) actualDatas = new ArrayList<BUDataValueBean>();
		for (BUDataValueBean bean : actualDatas) {
			xVals.add(bean.getBu_name());
		}
		ArrayList<BarEntry> actualEntries = new ArrayList<BarEntry>();
		ArrayList<BarEntry> targetEntries = new ArrayList<BarEntry>();
		int index = 0;
		if (actualDatas != null) {
			for (int actualIndex = 0; actualIndex < actualDatas.size(); actualIndex++) {
				actualEntries.add(new BarEntry(Float.parseFloat(actualDatas.get(actualIndex).getValue()), actualIndex));
			}
		} else {
			actualDatas = new ArrayList<BUDataValueBean>();
		}
		if (targetDatas != null) {
			// The target loop runs to actualDatas.size(), so a non-null targetDatas must have at
			// least that many items; any extra items are dropped. A null targetDatas leaves the
			// target set empty.
			for (; index < actualDatas.size(); index++) {
				targetEntries.add(new BarEntry(Float.parseFloat(targetDatas.get(index).getValue()), index));
			}
		} else {
			new ArrayList<BUDataValueBean>();
		}
		BarDataSet actualDataSet = new BarDataSet(actualEntries, "实际数据");
		actualDataSet.setValueTextSize(11f);
		actualDataSet.setValueTextColor(mContext.getResources().getColor(R.color.text_666666));
		// With 60 percent bar space, most of each slot is left as a gap between bars.
		actualDataSet.setBarSpacePercent(60f);
		actualDataSet.setDrawValues(true);
		actualDataSet.setColor(mContext.getResources().getColor(R.color.main_red2));
		BarDataSet targetDataSet = new BarDataSet(targetEntries, "目标数据");
		targetDataSet.setValueTextSize(11f);
		targetDataSet.setValueTextColor(mContext.getResources().getColor(R.color.text_666666));
		targetDataSet.setBarSpacePercent(60f);
		targetDataSet.setDrawValues(true);
		targetDataSet.setColor(mContext.getResources().getColor(R.color.main_red));
		// The actual set is added before the target set, so in each group the actual bar comes
		// first.
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(actualDataSet);
		dataSets.add(targetDataSet);
		return new BarData(xVals, dataSets);
	}

	/** 生成两条随机折线的示例数据 */
	public static LineData getLineData(int count, float range) {
		// Labels are the strings "1" through count; a count of 0 or less gives no labels and no
		// points.
		ArrayList<String> xVals = new ArrayList<String>();
		int index1 = 0;
		int labelIndex = 0;
		while (labelIndex < count) {
			labelIndex++;
			xVals.add("" + labelIndex);
		}
		ArrayList<String> xVals1 = new ArrayList<String>();
		int labelIndex1 = 0;
		while (labelIndex1 < count) {
			labelIndex1++;
			xVals1.add("" + labelIndex1);
		}
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int index = 0; index < count; index++) {
			// Math.random() is in [0,1), so each value falls in [3, 4 + range): with range 10,
			// values run from 3 up to but below 14.
			float value = (float) (Math.random() * (1f + range)) + 3f;
			yVals.add(new Entry(value, index));
		}
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (; index1 < count; index1++) {
			float value = (float) (Math.random() * (range + 1f)) + 3f;
			yVals1.add(new Entry(value, index1));
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "DataSet 1");
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setCircleSize(4f);
		LineDataSet lineDataSet1 = new LineDataSet(yVals1, "DataSet 2");
		lineDataSet1.setLineWidth(1.5f);
		lineDataSet1.setCircleSize(4f);
		lineDataSet.setColor(Color.parseColor("#17acb2"));
		lineDataSet1.setColor(Color.parseColor("#a9dadd"));
		ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
		lineDataSets.add(lineDataSet);
		lineDataSets.add(lineDataSet1);
		return new LineData(xVals, lineDataSets);
	}

	/**
	 * 柱状图
	 * 
	 * @param mContext
	 * @param mBarChart
	 * @param mBarData
	 * @param valueFormatter
	 */
	public static void showBarCharts(Context mContext, BarChart mBarChart, BarData mBarData, YAxisValueFormatter valueFormatter) {
		// Sets up a bar chart for scrolling rather than zooming. The viewport is pre-zoomed when
		// there are more than 6 labels, pinch and per-axis scaling are off, and the right axis and
		// legend are hidden.
		mBarChart.setDrawBorders(false);
		mBarChart.setDescription("");
		// 不绘制柱子阴影
		mBarChart.setDrawBarShadow(false);
		// 如果设置为true的话，每一个柱上面都会有具体的数字
		mBarChart.setDrawValueAboveBar(true);
		mBarChart.setNoDataText("无数据");

		mBarChart.setDrawGridBackground(false);
		mBarChart.setGridBackgroundColor(0x70FFFFFF);

		mBarChart.setTouchEnabled(true);
		// 数据较多时横向放大，便于拖动查看
		if (mBarData != null && mBarData.getXValCount() > 6) {
			// A 2.5x horizontal zoom shows 40% of the x range, so 10 labels give about 4 visible
			// bar groups at a time. With 6 labels or fewer, or null data, the chart stays
			// unzoomed.
			Matrix matrix = new Matrix();
			float scaleX = (float) 2.5;
			float scaleY = 1f;
			matrix.postScale(scaleX, scaleY);
			mBarChart.getViewPortHandler().refresh(matrix, mBarChart, false);
		}

		mBarChart.setScaleXEnabled(false);
		mBarChart.setScaleYEnabled(false);
		mBarChart.setPinchZoom(false);
		// A drag offset of zero adds no extra room past the first and last bars when dragging.
		mBarChart.setDragOffsetX(0);

		// x轴样式
		XAxis mXAxis = mBarChart.getXAxis();
		// x轴在底部
		mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// 显示x轴标签
		mXAxis.setDrawLabels(true);
		// 隐藏网格线
		mXAxis.setDrawGridLines(false);

		// Leaves a space the width of 5 characters between x labels.
		mXAxis.setSpaceBetweenLabels(5);

		// y轴
		YAxis mRAxis = mBarChart.getAxisRight();
		// 隐藏y轴网格
		mRAxis.setDrawGridLines(false);
		// 虚拟格子线条
		mRAxis.setLabelCount(8, false);
		// 设置y值格式
		if (valueFormatter != null) {
			mRAxis.setValueFormatter(valueFormatter);
		}

		mRAxis.setSpaceTop(15);// 设置柱状图头与边框距离

		mRAxis.setEnabled(false);

		mBarChart.setData(mBarData);

		// 图例说明
		Legend mLegend = mBarChart.getLegend();
		mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		mLegend.setForm(Legend.LegendForm.CIRCLE);
		mLegend.setFormSize(6f);
		mLegend.setTextColor(Color.BLACK);
		mLegend.setEnabled(false);

		// animateY grows the bars over 2500 ms and redraws the chart, so no separate invalidate
		// call is made.
		mBarChart.animateY(2500);

	}

	/**
	 * Variant of showBarCharts that sets a minimum zoom instead of refreshing the viewport.
	 * Dragging and the general scale flag are on, but both per-axis scale flags and pinch zoom are
	 * off. Labels are spaced 8 characters apart instead of 5.
	 */
	public static void showBarChart(Context mContext, BarChart mBarChart, BarData mBarData, YAxisValueFormatter valueFormatter) {
		mBarChart.setDrawBorders(false);
		mBarChart.setDescription("");
		// 不绘制柱子阴影
		mBarChart.setDrawBarShadow(false);
		// 如果设置为true的话，每一个柱上面都会有具体的数字
		mBarChart.setDrawValueAboveBar(true);
		mBarChart.setNoDataText("无数据");

		mBarChart.setDrawGridBackground(false);
		mBarChart.setGridBackgroundColor(0x70FFFFFF);

		mBarChart.setTouchEnabled(true);
		mBarChart.setDragEnabled(true);
		mBarChart.setScaleEnabled(true);
		mBarChart.setScaleXEnabled(false);
		mBarChart.setScaleYEnabled(false);
		mBarChart.setPinchZoom(false);
		mBarChart.setDragOffsetX(0);
		// Label counts of 5, 6, 8 and above get a 2x minimum horizontal zoom, so the chart cannot
		// be zoomed out below it. Counts of 1 to 4, and exactly 7, skip it, as does null data.
		if (mBarData != null && mBarData.getXValCount() > 4 && mBarData.getXValCount() != 7) {
			mBarChart.setScaleMinima(2f, 1f);
		}
		// x轴样式
		XAxis mXAxis = mBarChart.getXAxis();
		// x轴在底部
		mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// 显示x轴标签
		mXAxis.setDrawLabels(true);
		// 隐藏网格线
		mXAxis.setDrawGridLines(false);

		mXAxis.setSpaceBetweenLabels(8);

		// y轴
		YAxis mRAxis = mBarChart.getAxisRight();
		// 隐藏y轴网格
		mRAxis.setDrawGridLines(false);
		// 虚拟格子线条
		mRAxis.setLabelCount(8, false);
		// 设置y值格式
		if (valueFormatter != null) {
			mRAxis.setValueFormatter(valueFormatter);
		}

		mRAxis.setSpaceTop(15);// 设置柱状图头与边框距离

		mRAxis.setEnabled(false);

		mBarChart.setData(mBarData);

		// 图例说明
		Legend mLegend = mBarChart.getLegend();
		mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		mLegend.setForm(Legend.LegendForm.CIRCLE);
		mLegend.setFormSize(6f);
		mLegend.setTextColor(Color.BLACK);
		mLegend.setEnabled(false);

		mBarChart.animateY(2500);

	}

	/**
	 * mPieData must not be null, because its label count is read before setData. Percent values
	 * are on, so slice values are shown as shares of the total; slice labels and the legend are
	 * hidden.
	 */
	public static void showPieChart(PieChart mPieChart, PieData mPieData) {
		mPieChart.setHoleColorTransparent(true);
		// The hole and the transparent circle both use 80 percent of the radius, leaving a thin
		// ring with the centre free for the centre text.
		mPieChart.setHoleRadius(80);
		mPieChart.setTransparentCircleRadius(80f);
		mPieChart.setDescription("");
		mPieChart.setNoDataText("无数据");

		mPieChart.setDrawCenterText(true);
		mPieChart.setDrawHoleEnabled(true);
		mPieChart.setRotationAngle(90f);
		mPieChart.setRotationEnabled(true);
		mPieChart.setUsePercentValues(true);

		// The centre text is set only when there is at least one slice; with no slices the chart
		// keeps whatever centre text it already had.
		if (mPieData.getXValCount() != 0) {
			mPieChart.setCenterText("综合指标\n100%");
		}
		mPieChart.setDrawSliceText(false);

		mPieChart.setData(mPieData);

		Legend mLegend = mPieChart.getLegend();
		mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
		mLegend.setForm(Legend.LegendForm.CIRCLE);

		mLegend.setXEntrySpace(7f);
		mLegend.setYEntrySpace(5f);
		mLegend.setEnabled(false);

		mPieChart.animateXY(1000, 1000);
		// Makes the chart recompute its layout from the data just set.
		mPieChart.notifyDataSetChanged();
	}

	/**
	 * Static presentation of a line chart: touch, drag and every scale option are off, so it
	 * cannot be panned or zoomed. It also differs from showKLineChart in asking for about 5 y
	 * labels and in applying no zoom for long data.
	 */
	public static void showLineChart(LineChart mLineChart, LineData mLineData) {
		// 是否绘制背景
		mLineChart.setDrawGridBackground(false);
		mLineChart.setDescription("");
		mLineChart.setNoDataText("无数据");

		// 是否绘制边框
		mLineChart.setDrawBorders(false);
		mLineChart.setTouchEnabled(false);
		mLineChart.setDragEnabled(false);
		mLineChart.setScaleEnabled(false);
		mLineChart.setScaleXEnabled(false);
		mLineChart.setScaleYEnabled(false);
		mLineChart.setPinchZoom(false);
		mLineChart.resetTracking();

		// 设置数据
		mLineChart.setData(mLineData);

		XAxis xLable = mLineChart.getXAxis();
		// x轴在底部
		xLable.setPosition(XAxis.XAxisPosition.BOTTOM);
		// 隐藏网格线
		xLable.setDrawGridLines(false);
		xLable.setDrawAxisLine(true);

		YAxis left = mLineChart.getAxisLeft();
		left.setLabelCount(5, false);// 设置虚格子高

		YAxis right = mLineChart.getAxisRight();
		right.setLabelCount(5, false);
		right.setDrawGridLines(false);// 设置是否显示网格
		right.setEnabled(false);

		Legend mLegend = mLineChart.getLegend();
		mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		mLegend.setForm(Legend.LegendForm.CIRCLE);
		mLegend.setEnabled(false);

		// 设置图表动画时间
		mLineChart.animateX(2500);
	}

	/**
	 * Builds and shows a one-set horizontal bar chart from numeric strings labelled in order 去年同日,
	 * 上周同日, 实时. More than three items throw ArrayIndexOutOfBoundsException at the label lookup.
	 */
	public static void showLineCharts(Context mContext, HorizontalBarChart mHorizontalBarChart, List<String> mDatas, int type) {
		mHorizontalBarChart.setTouchEnabled(true);
		mHorizontalBarChart.setDescription("");
		mHorizontalBarChart.setDragEnabled(true);
		mHorizontalBarChart.setScaleEnabled(false);
		mHorizontalBarChart.setScaleXEnabled(false);
		mHorizontalBarChart.setScaleYEnabled(false);

		String[] printStrings = new String[] { "去年同日", "上周同日", "实时" };

		ArrayList<String> xVals = new ArrayList<String>();
		List<BarEntry> barEntries = new ArrayList<BarEntry>();
		float value;
		for (int index = 0; index < mDatas.size(); index++) {
			value = Float.parseFloat(mDatas.get(index));
			xVals.add(printStrings[index]);
			barEntries.add(new BarEntry(value, index));
		}
		Legend mLegend = mHorizontalBarChart.getLegend();
		mLegend.setEnabled(false);
		BarDataSet barDataSet = new BarDataSet(barEntries, "第一");
		// Type 1, 2 or 3 picks the bar colour; any other value leaves the set's default colour.
		switch (type) {
		case 1:
			barDataSet.setColor(mContext.getResources().getColor(R.color.color_1aadb2));
			break;
		case 2:
			barDataSet.setColor(mContext.getResources().getColor(R.color.color_9dd6d4));
			break;
		case 3:
			barDataSet.setColor(mContext.getResources().getColor(R.color.color_cbdd6e));
			break;

		default:
			break;
		}

		XAxis mXAxis = mHorizontalBarChart.getXAxis();
		mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		YAxis mLeftAxis = mHorizontalBarChart.getAxisLeft();
		// Both value axes keep their labels, but draw them in the transparent colour resource.
		mLeftAxis.setTextColor(mContext.getResources().getColor(R.color.transparent));
		YAxis mRITAxis = mHorizontalBarChart.getAxisRight();
		mRITAxis.setTextColor(mContext.getResources().getColor(R.color.transparent));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet);

		BarData barData = new BarData(xVals, dataSets);

		mHorizontalBarChart.setData(barData);
		// invalidate redraws the chart with the new data, since no animation is started here.
		mHorizontalBarChart.invalidate();
	}

	/**
	 * Horizontal bars, one per bean, labelled with bu_name and coloured bar by bar according to
	 * value. The vertical zoom grows with the number of bars, so long lists are reached by
	 * dragging.
	 */
	public static void showHorLineCharts(Context mContext, HorizontalBarChart mHorizontalBarChart, List<BUDataValueBean> mDatas, int type) {
		mHorizontalBarChart.setTouchEnabled(true);
		mHorizontalBarChart.setDescription("");
		mHorizontalBarChart.setDragEnabled(true);
		mHorizontalBarChart.setScaleEnabled(false);
		mHorizontalBarChart.setScaleXEnabled(false);
		mHorizontalBarChart.setScaleYEnabled(false);
		// 无数据时显示的文字
		mHorizontalBarChart.setNoDataText("无数据");
		// 是否绘制背景
		mHorizontalBarChart.setDrawGridBackground(false);
		mHorizontalBarChart.setGridBackgroundColor(0xFFFFFFFF);
		// 如果设置为true的话，每一个柱上面都会有具体的数字
		mHorizontalBarChart.setDrawValueAboveBar(true);

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
		// The set is created around barEntries while it is still empty; the loop below adds
		// entries to that same list.
		BarDataSet barDataSet = new BarDataSet(barEntries, "第一");
		barDataSet.setValueFormatter(new ChartYAxisValueFormatter3());
		ArrayList<Integer> colors = new ArrayList<Integer>();
		float value;
		for (int index = 0; index < mDatas.size(); index++) {
			value = Float.parseFloat(mDatas.get(index).getValue());

			// A value of 100 or more gets the ebb8aa colour; below 100, the colour depends on
			// whether Constant.AUTHLEVEL.hoildayTye equals "1". Colours are appended in entry
			// order, so colour i belongs to bar i.
			if (Float.parseFloat(mDatas.get(index).getValue()) >= 100) {
				colors.add(mContext.getResources().getColor(R.color.ebb8aa));
			} else {
				if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
					colors.add(mContext.getResources().getColor(R.color.f0d9c1));
				} else {
					colors.add(mContext.getResources().getColor(R.color.F87143));
				}

			}
			xVals.add(mDatas.get(index).getBu_name());
			barEntries.add(new BarEntry(value, index));
		}

		barDataSet.setColors(colors);
		barDataSet.setBarSpacePercent(70f);

		Legend mLegend = mHorizontalBarChart.getLegend();
		mLegend.setEnabled(false);

		XAxis mXAxis = mHorizontalBarChart.getXAxis();
		// 隐藏X轴网格线，显示X轴线
		mXAxis.setDrawGridLines(false);
		mXAxis.setDrawAxisLine(true);
		// 设置X轴的值（信息）的位置，是在顶部还是底部
		mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

		YAxis mLeftAxis = mHorizontalBarChart.getAxisLeft();
		// 把左侧的轴隐掉
		mLeftAxis.setDrawAxisLine(false);
		// 是否绘制左边轴的网格线
		mLeftAxis.setDrawGridLines(false);
		// Both value axes start at 0 instead of at the data minimum, and the left axis draws no
		// labels.
		mLeftAxis.setAxisMinValue(0);
		mLeftAxis.setDrawLabels(false);

		YAxis mRITAxis = mHorizontalBarChart.getAxisRight();
		// 显示右侧的轴线
		mRITAxis.setDrawAxisLine(true);
		// 把右侧轴上面的网格线隐藏
		mRITAxis.setDrawGridLines(false);
		mRITAxis.setAxisMinValue(0);

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet);

		BarData barData = new BarData(xVals, dataSets);
		// The 8-point value text size is applied to every set in this data.
		barData.setValueTextSize(8f);

		// 按条目数纵向缩放
		Matrix matrix = new Matrix();
		// The vertical scale follows the bar count: 16 or fewer gives 0.5, 17 to 30 gives 1.5, 31
		// to 60 gives 2, and more than 60 gives 3. For example, 40 bars are shown at twice the
		// height and reached by dragging.
		if (barData.getXValCount() <= 16) {
			matrix.postScale(1f, 0.5f);
		} else if (barData.getXValCount() > 16 && barData.getXValCount() <= 30) {
			matrix.postScale(1f, 1.5f);
		} else if (barData.getXValCount() > 30 && barData.getXValCount() <= 60) {
			matrix.postScale(1f, 2f);
		} else if (barData.getXValCount() > 60) {
			matrix.postScale(1f, 3f);
		}

		// The viewport is refreshed without a redraw before setData; the invalidate call at the
		// end draws the result.
		mHorizontalBarChart.getViewPortHandler().refresh(matrix, mHorizontalBarChart, false);

		mHorizontalBarChart.setData(barData);
		mHorizontalBarChart.invalidate();
	}
}
