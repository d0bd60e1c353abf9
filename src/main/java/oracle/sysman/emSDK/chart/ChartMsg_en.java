/*
 * Inherits every ChartMsg entry unchanged, giving English locales an explicit bundle.
 */
package oracle.sysman.emSDK.chart;

public class ChartMsg_en extends ChartMsg
{
}
