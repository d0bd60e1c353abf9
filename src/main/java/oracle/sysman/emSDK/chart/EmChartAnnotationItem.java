/*
 * Describes the annotations for one column and key of a chart: the text for each point plus its
 * x-axis positions, given as dates, integer indices or doubles. Each constructor fills exactly one
 * of the three position arrays, so the other two getters return null and a reader must check which
 * one is set.
 */
package oracle.sysman.emSDK.chart;

import java.util.Date;

public class EmChartAnnotationItem 
{
   
  public EmChartAnnotationItem(String columnName,String keyName,Date[] xAxisValues,String[] annotationText)
  {
     m_columnName = columnName;
     m_keyName = keyName;
     m_xAxisValuesDate = xAxisValues;
     m_annotationText = annotationText;
  }
  
    public EmChartAnnotationItem(String columnName,String keyName,int[] xAxisIndexes,String[] annotationText)
  {
    m_columnName = columnName;
    m_keyName = keyName;
    m_xAxisIndices = xAxisIndexes;
     m_annotationText = annotationText;
  }
  public EmChartAnnotationItem(String columnName,String keyName,Double[] xAxisValues,String[] annotationText)
  {
    m_columnName = columnName;
    m_keyName = keyName;
    m_annotationText = annotationText;
    // Unboxes each Double into the primitive array; a null array or a null element throws
    // NullPointerException here.
    m_xAxisValuesDouble =  new double[xAxisValues.length];
    for(int i = 0;i<xAxisValues.length;i++)
    {
      m_xAxisValuesDouble[i] = xAxisValues[i].doubleValue();
      
    }
  }

  public String getColumnName()
  {
  return m_columnName;
}

public String getKeyName()
{
  return m_keyName;
}

public Date[]  getXAxisDates()
{
  return m_xAxisValuesDate;
}

public int[] getXAxisIndices()
{
  return m_xAxisIndices;
}


public double[] getXAxisDoubles()
{
  return (m_xAxisValuesDouble);
}

public String[]  getAnnotationText()
{
  return (m_annotationText);
  
}

   // Instance Variables
   private String m_columnName;
   private String m_keyName;

   private Date[]    m_xAxisValuesDate;
   private int[]    m_xAxisIndices;
   private double[]  m_xAxisValuesDouble;
   private String[]  m_annotationText;

  
  
   
}
