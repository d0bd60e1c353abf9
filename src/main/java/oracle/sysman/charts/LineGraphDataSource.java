package oracle.sysman.charts;

import java.awt.Color;
import java.text.Format;

/**
 * The curves a line graph draws, in data coordinates, with the highlight point (the value
 * chosen) and the texts of the graph.
 */
public interface LineGraphDataSource
{
    /**
     * Curves are indexed from 0 to getCurveCount() - 1 in every method that takes a curve.
     */
    int getCurveCount();

    int getPointCount(int curve);

    float getCurveX(int curve, int point);

    float getCurveY(int curve, int point);

    Color getCurveColor(int curve);

    /** The point shown highlighted, or null for none. */
    Pointf getHighlightPoint();

    Color getHighlightColor();

    Format getXAxisFormat();

    Format getYAxisFormat();

    String getChartTitle();

    String getXAxisTitle();

    String getYAxisTitle();

    String getCurveLegend(int curve);

    /**
     * The legend text for the point that getHighlightPoint returns.
     */
    String getHighlightPointLegend();

    /** The tool tip for a point (x, y) of the curve. */
    String getToolTip(int curve, float x, float y);
}
