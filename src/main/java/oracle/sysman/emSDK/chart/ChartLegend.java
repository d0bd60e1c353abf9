/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.emSDK.chart;

public class ChartLegend
{
}
