package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Describes one data column of a chart. Every property is stored as a bean attribute under a key
 * from EmChartConstants.
 */
public class EmChartColumnBean extends BaseWebBean
                       implements EmChartConstants {

  public EmChartColumnBean()
  {
    // This namespace must match the one the registered chart UI extension expects, or the column
    // element will not be recognised.
    super("http://emchart.us.oracle.com/ui", "chartColumn", null);
  }

 /**
  * Allows a column to be added as a key column.
  * ex: isKey="true"
  */
  public void setIsKey(String iskey)
  {
    // Stored as a string; callers compare it against text such as "true" rather than a boolean.
    setAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR, iskey);
  }
  
  public String getIsKey()
  {
      return (String)getAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR);
  }
 /**
  * Allows a label to be used for the label on your plot.
  * ex: displayLabel="North East EM Table Inventory"
  */
  public void setDisplayLabel(String value)
  {
    setAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR, value);
  }

  public String getDisplayLabel()
  {
      return (String)getAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR);
  }
 /**
  * Allows you to set the source index of your series.
  * ex: sourceIndex="2"
  */
  public void setSourceIndex(String value)
  {
    setAttributeValue(EmChartConstants.SOURCEINDEX_ATTR, value);
  }

  public String getSourceIndex()
  {
      return (String)getAttributeValue(EmChartConstants.SOURCEINDEX_ATTR);
  }
 /**
  * Allows the plot color to be set in the column tag.
  * ex: itemColor="siena"
  */
  public void setItemColor(String value)
  {
    setAttributeValue(EmChartConstants.ITEMCOLOR_ATTR, value);
  }

  public String getItemColor()
  {
      return (String)getAttributeValue(EmChartConstants.ITEMCOLOR_ATTR);
  }

  /**
   * Marks the column as a time column.
   * ex: isTimeColumn="true"
   */
  public void setIsTimeColumn(String value)
  {
    setAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR, value);
  }
  
  public String getIsTimeColumn()
  {
      return (String)getAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR);
  }
  /**
   * Method setColumnName
   *
   * @param    value               a  String
   *
   */
  public void setColumnName(String value)
  {
    // The column name is stored under SOURCENAME_ATTR, not under an attribute named after the
    // column.
    setAttributeValue(EmChartConstants.SOURCENAME_ATTR, value);
  }

  public String getColumnName()
  {
    return (String)getAttributeValue(EmChartConstants.SOURCENAME_ATTR);
  }

  /**
   * accepts metric names
   */
  public void setMetricName(String value)
  {
    setAttributeValue(EmChartConstants.METRICNAME_ATTR, value);
  }
  
  /*
   * gets metric names
   */
  public String getMetricName()
  {
    return (String)getAttributeValue(EmChartConstants.METRICNAME_ATTR);
  }  
  /**
   * Method setTargetType
   *
   * @param    value               a  String
   *
   */
  public void setTargetType(String value)
  {
    setAttributeValue(EmChartConstants.TARGETTYPE_ATTR, value);
  }
  /**
   * Method getTargetType
   *
   * @return   a String
   */
  public String getTargetType()
  {
    return (String)getAttributeValue(EmChartConstants.TARGETTYPE_ATTR);
  }

  /**
   * Method setColumnNames
   *
   * @param    value               an ArrayList of column names
   *
   */
  public void setColumnNames(ArrayList value)
  {
    setAttributeValue(EmChartConstants.SOURCENAMELIST_ATTR, value);
  }
  /**
   * Returns null when the attribute is unset or holds something other than an ArrayList, so
   * callers must check for null.
   */
  public ArrayList  getColumnNames()
  {
    Object value = getAttributeValue(EmChartConstants.SOURCENAMELIST_ATTR);
    if(value != null && value instanceof ArrayList){
      return ((ArrayList)value);
    }
    return null;
  }
  public void setKeyValueList(ArrayList value)
  {
    setAttributeValue(EmChartConstants.KEYVALUELIST_ATTR, value);
  }
    
  /**
   * Same rule as getColumnNames: anything that is not an ArrayList reads back as null.
   */
  public ArrayList getKeyValueList()
  {
   Object keylist = getAttributeValue(EmChartConstants.KEYVALUELIST_ATTR);
   if(keylist != null && keylist instanceof ArrayList){
      return (ArrayList)keylist;
      }
    return null;
  }
  /**
   * Indexes are kept as strings; any parsing into numbers is left to whoever reads them.
   */
  public void setMaxColIndex(String value)
  {
    setAttributeValue(EmChartConstants.MAXCOLINDEX_ATTR, value);
  }
  public String getMaxColIndex()
  {
    return (String)getAttributeValue(EmChartConstants.MAXCOLINDEX_ATTR);
  }
    public void setMinColIndex(String value)
  {
    setAttributeValue(EmChartConstants.MINCOLINDEX_ATTR, value);
  }
  public String getMinColIndex()
  {
    return (String)getAttributeValue(EmChartConstants.MINCOLINDEX_ATTR);
  }
      public void setIsSubchart(String value)
  {
    setAttributeValue(EmChartConstants.ISSUBCHART_ATTR, value);
  }
  public String getIsSubchart()
  {
    return (String)getAttributeValue(EmChartConstants.ISSUBCHART_ATTR);
  }
    public void setIsYAxis2(String is)
  {
    setAttributeValue(EmChartConstants.ISYAXIS2_ATTR, is);
  }
  public String getIsYAxis2()
  {
   return (String)getAttributeValue(EmChartConstants.ISYAXIS2_ATTR);
  }    
}
