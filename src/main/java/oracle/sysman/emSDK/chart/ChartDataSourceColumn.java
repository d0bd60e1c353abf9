/*
 * Holds the description of one chart data source column: its position in the source data, its
 * position in the chart, its name, its type string, a key flag and a display color. The class only
 * stores and returns these values, with one setter and one getter for each and no checks. The
 * constructor routes every argument through the setters, so a setter override would also apply
 * during construction.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;

// ----------------------------------------------------------------------
/**
 *     Defines a column in a chart data source.
**/
// ----------------------------------------------------------------------
public class ChartDataSourceColumn
{
    private int         m_sourceColumnIndex;
    private int         m_chartColumnIndex;
    private String      m_name;
    private boolean     m_isKey;
    private String      m_type;
    private Color       m_color;

    /**
     * Color is not a constructor argument, so it stays null until setColor is called.
     */
    public ChartDataSourceColumn(int chartColIndex, 
                       int sourceColIndex, 
                       String name,
                       String type, 
                       boolean isKey)
    {
        setChartColumnIndex(chartColIndex);
        setSourceColumnIndex(sourceColIndex);
        setName(name);
        setType(type);
        setIsKey(isKey);
    }

    public void setName( String name )
    {
        m_name = name;
    }
    
    public String getName()
    {
        return m_name;
    }

    public void setChartColumnIndex( int colIndex )
    {
        m_chartColumnIndex = colIndex;
    }
    
    public int getChartColumnIndex()
    {
        return m_chartColumnIndex;
    }

    public void setIsKey( boolean b )
    {
        m_isKey = b;
    }
    
    public boolean isKey()
    {
        return m_isKey;
    }

    public void setType( String type )
    {
        m_type = type;
    }
    
    public String getType()
    {
        return m_type;
    }

    public void setSourceColumnIndex( int colIndex )
    {
        m_sourceColumnIndex = colIndex;
    }
    
    public int getSourceColumnIndex()
    {
        return m_sourceColumnIndex;
    }

    public void setColor( Color color )
    {
        m_color = color;
    }
    
    public Color getColor()
    {
        return m_color;
    }
}
