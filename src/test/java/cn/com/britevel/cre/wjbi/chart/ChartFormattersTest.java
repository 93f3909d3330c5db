/*
 * Pins the text that the app's chart value formatters produce for sample floats: thousands grouped
 * and rounded to whole numbers, percent with at most two decimals, and an empty label for zero.
 * The axis, entry and handler arguments are passed as null, so every formatter has to build its
 * text from the value alone.
 */
package cn.com.britevel.cre.wjbi.chart;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The app's chart label rules: thousands grouped, percent, zero hidden. */
public class ChartFormattersTest {
    @Test
    public void axisLabelsGroupThousandsAndRoundToWhole() {
        // 12345.6 rounds up to 12346 before grouping, which gives 12,346.
        assertEquals("12,346", new ChartYAxisValueFormatterK().getFormattedValue(12345.6f, null));
        assertEquals("-1,200", new ChartYAxisValueFormatterK().getFormattedValue(-1200f, null));
    }

    @Test
    public void percentLabelsKeepTwoDecimalsAtMost() {
        assertEquals("12.35%", new ChartYAxisValueFormatterPercent().getFormattedValue(12.345f, null));
        assertEquals("100%", new ChartYAxisValueFormatterPercent().getFormattedValue(100f, null));
    }

    @Test
    public void zeroIsHiddenOnAxesAndOnValues() {
        assertEquals("", new ChartYAxisValueFormatterNoZero().getFormattedValue(0f, null));
        assertEquals("1,234.5", new ChartYAxisValueFormatterNoZero().getFormattedValue(1234.5f, null));
        assertEquals("", new ValueFormatterNoZero().getFormattedValue(0f, null, 0, null));
        // The NoZero axis formatter above keeps one decimal for 1234.5, while this value formatter
        // rounds 1234.6 to a whole 1,235.
        assertEquals("1,235", new ValueFormatterNoZero().getFormattedValue(1234.6f, null, 0, null));
    }
}
