/*
 * Builds the table that maps each element name in the emChart namespace to a parser node type, and
 * hands it to the base UINodeParserFactory when an instance is made. A static block fills the
 * table once, when the class loads, so every instance shares the same nine entries.
 */
package oracle.sysman.emSDK.chart;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.xml.parse.BaseUINodeType;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;

class EmChartUINodeParserFactory extends UINodeParserFactory
  implements EmChartConstants
{
  /**
   * Passes the namespace string, null, and the shared type map to the base factory; the map is
   * already filled because static initialization finishes before any constructor runs.
   */
  public EmChartUINodeParserFactory()
  {
    super("http://emchart.us.oracle.com/ui", null, EMCHART_BEANS_TYPES);
  }

  /**
   * Declared before the static block, so the map exists by the time the block's put calls run.
   */
  private static final ArrayMap EMCHART_BEANS_TYPES = new ArrayMap();
  static
  {
    // The emChart type is the only one given a name list: the seven other element names, leaving
    // out emChartHeader and emChart itself. Every other type passes null there.
    BaseUINodeType _EMCHART_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui",
                         new String[] { "sqlChartDataSource", "emdChartDataSource", "rtChartDataSource", "boundChartDataSource", "chartColumn", "relatedLink", "imageMap" },
                         null, 
                         BaseUINodeType.getDefaultUINodeType());   
    BaseUINodeType _EMCHARTHEADER_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _SQLCHARTDATASOURCE_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _BOUNDCHARTDATASOURCE_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _EMDCHARTDATASOURCE_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _RTCHARTDATASOURCE_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _CHARTCOLUMN_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
    BaseUINodeType _RELATEDLINK_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());
   BaseUINodeType _IMAGEMAP_TYPE =
      new BaseUINodeType("http://emchart.us.oracle.com/ui", null, null,
                         BaseUINodeType.getDefaultUINodeType());

    // Map keys are the element names as written in the namespace, so a renamed or new element
    // needs an entry here to get its type.
    EMCHART_BEANS_TYPES.put("emChart",_EMCHART_TYPE);
    EMCHART_BEANS_TYPES.put("sqlChartDataSource", _SQLCHARTDATASOURCE_TYPE);
    EMCHART_BEANS_TYPES.put("boundChartDataSource", _BOUNDCHARTDATASOURCE_TYPE);
    EMCHART_BEANS_TYPES.put("emdChartDataSource", _EMDCHARTDATASOURCE_TYPE);
    EMCHART_BEANS_TYPES.put("rtChartDataSource", _RTCHARTDATASOURCE_TYPE);
    EMCHART_BEANS_TYPES.put("chartColumn", _CHARTCOLUMN_TYPE);        
    EMCHART_BEANS_TYPES.put("relatedLink", _RELATEDLINK_TYPE);        
    EMCHART_BEANS_TYPES.put("imageMap", _IMAGEMAP_TYPE);        
    EMCHART_BEANS_TYPES.put("emChartHeader",_EMCHARTHEADER_TYPE);
  }
}
