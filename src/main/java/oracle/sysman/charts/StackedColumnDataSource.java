package oracle.sysman.charts;

import java.awt.Color;
import java.text.Format;

/**
 * The columns of a stacked column chart: one column a category, stacked from the values of
 * the series in their colors, with the texts of the chart.
 */
public interface StackedColumnDataSource
{
    int getSeriesCount();

    /**
     * Categories are indexed from 0; each gets one column and a two-line label.
     */
    int getCategoryCount();

    /**
     * StackedColumnChart stacks and totals negative values as zero.
     */
    float getValue(int nCategory, int nSeries);

    Color getSeriesColor(int nSeries);

    Color getHighlightColor();

    Format getXAxisFormat();

    Format getYAxisFormat();

    String getChartTitle();

    String getXAxisTitle();

    String getYAxisTitle();

    String getSeriesLegend(int nSeries);

    /** The first line of the category's label under its column. */
    String getCategoryLabelLine1(int nCategory);

    /** The second line of the category's label. */
    String getCategoryLabelLine2(int nCategory);

    /**
     * The tip for one series' piece of the category's column.
     */
    String getToolTip(int nCategory, int nSeries);
}
