/*
 * Parses a chart's XML description through SAX callbacks and turns it into a localized text table.
 * startElement collects the emChart attributes, the column header labels and the row values into
 * instance state. getChartDescTable must run after parsing, because it reads that state to build a
 * TableBean with one column per header, plus title, subtitle, chart type, orientation and page
 * header strings taken from a resource bundle for the locale. Threshold elements are only logged,
 * and parser warnings and errors are logged rather than rethrown.
 */
package oracle.sysman.emSDK.chart;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Chart XML content handler
 * 
 */
class EmChartBeanContentHandler extends DefaultHandler
implements EmChartConstants
{

  // Statics
  private static final Category s_log = Category.getInstance(EmChartBeanContentHandler.contentHandlerClass == null ? (EmChartBeanContentHandler.contentHandlerClass = classForName("oracle.sysman.emSDK.chart.EmChartBeanContentHandler")) : EmChartBeanContentHandler.contentHandlerClass);
  //Constructor
  public EmChartBeanContentHandler(Locale locale)
  {
    // The locale is used only to choose the resource bundle for the localized labels.
    m_locale = locale;
  }

  //Public methods
  public DictionaryData getChartDescTable()
  {

    DictionaryData[] dd = null;
    // The class is resolved once and cached in the static field; only its name is used, as the
    // bundle base name.
    ResourceBundle rb = ResourceBundle.getBundle((chartMsgClass == null ? (chartMsgClass = classForName("oracle.sysman.emSDK.chart.ChartMsg")) : chartMsgClass).getName(), m_locale);

    if (m_data == null || m_data.size() == 0)
    {
      // if there are no rows, create one empty row,
      // so that the table gets rendered
      // if not, then the table shows blank screen if
      // there are no rows.
      //  We create a one row array
      dd = new DictionaryData[1];
    }
    else
    {
      // Each parsed row becomes one DictionaryData keyed by column position, so a row {"cpu",
      // "42"} gives col0=cpu and col1=42.
      dd = new DictionaryData[m_data.size()];
      for (int i = 0; i < m_data.size(); i++)
      {
        dd[i] = new DictionaryData();
        // we convert this row to an array of elements
        Object[] row = (Object[])m_data.get(i);
        for (int j = 0; j < row.length; j++)
        {
          if (row[j] == null) 
            dd[i].put("col"+j, " "); // we can't put null - it removes the key
          else
            dd[i].put("col"+j, row[j]);
        }
      }
    }

    ArrayDataSet tableData = new ArrayDataSet(dd);
    TableBean table = new TableBean("chartDataTable", tableData);

    // finally, we set all our headers
    TableStyle numberFormat = TableStyle.getNumberFormat();
    TableStyle textFormat = TableStyle.getTextFormat();

    String[] headers = new String[m_headers.size()];
    DataObject[] columnFormatArray = new DataObject[m_headers.size()];

    for (int i = 0; i < m_headers.size(); i++)
    {
      headers[i] = (String)m_headers.get(i);
      // Column 0 gets the text format and every later column gets the number format.
      if (i > 0)
        columnFormatArray[i] = numberFormat;
      else
        columnFormatArray[i] = textFormat;

        // the index needs to be numeric - use named variable to get value
        table.addIndexedChild(new DataTextNode("col"+i));
    }

    // Each header string is stored under the key text, which the column header stamp set below
    // reads.
    ArrayDataSet columnHeaderData = new ArrayDataSet(headers,"text");

    table.setColumnHeaderData(columnHeaderData);
    table.setColumnHeaderStamp(new DataTextNode("text"));
    ArrayDataSet allColumnFormatSet = new ArrayDataSet(columnFormatArray);
    table.setColumnFormats(allColumnFormatSet);
 
    DictionaryData data = new DictionaryData();
    data.put("chartDataTable", table);

    if (m_title == null ) 
      data.put("title", " ");
    else 
      data.put("title", m_title);

    if (m_subtitle == null ) 
      data.put("subtitle", " ");
    else 
     data.put("subtitle", m_subtitle);

    // this needs to be true by default
    if ("false".equalsIgnoreCase(m_dataAvailable))
      data.put("dataAvailable", "false");
    else
      data.put("dataAvailable", "true");

    // Known chart types map to localized names; any other value shows as a single space.
    if (m_chartType.equals("timeSeriesChart"))
      data.put("chartType", rb.getString("TIME_SERIES_CHART"));
    else if (m_chartType.equals("barChart"))
      data.put("chartType", rb.getString("BAR_CHART"));
    else if (m_chartType.equals("pieChart"))
      data.put("chartType", rb.getString("PIE_CHART"));
    else if (m_chartType.equals("timeSeriesBarChart"))
      data.put("chartType", rb.getString("TIME_SERIES_BAR_CHART"));
    else 
      data.put("chartType", " ");

    // Any orientation other than horizontal is labeled vertical.
    if (m_orientation.equals("horizontal"))
      data.put("orientation", rb.getString("HORIZONTAL"));
    else
      data.put("orientation", rb.getString("VERTICAL"));

    // With a title, the title is passed as argument {0} to the bundle pattern under key 5005.
    if (m_title == null)
      data.put("pageHeaderText", rb.getString("TEXT_DESCRIPTION_NO_TITLE")); 
    else
      data.put("pageHeaderText", MessageFormat.format(rb.getString("5005"), m_title));

    return data;
  }

  // Base overrides
  public void startElement (String uri, String name, String qName, Attributes atts)
  {
    // The code needs elements in this order: emChart, then all columnHeader elements before any
    // rowData, because each row array is sized from the header count at the moment the row starts.
    if (qName.equals("emChart"))
    {

      m_title = atts.getValue("title");
      m_subtitle = atts.getValue("subtitle");
      m_chartType = atts.getValue("chartType");
      m_orientation = atts.getValue("orientation");
      m_dataAvailable = atts.getValue("dataAvailable");
    }
    else if (!qName.equals("chartColumn"))
    {
      // handle chartColumns
      if (qName.equals("columnHeader"))
        m_headers.add(atts.getValue("displayLabel"));
      else if (qName.equals("rowData"))
      {
        // make a new row, resize pointer to 0
        m_row = new Object[m_headers.size()];
        // A new row starts filling from the first column.
        m_colIndex = 0;
      }
      else if (qName.equals("columnData"))
      {
        // Values fill the current row from left to right, in the order the columnData elements
        // arrive.
        m_row[m_colIndex] = atts.getValue("value");
        m_colIndex++;
        // if we got all the values for this row, we add this row
        // to the data list

        if (m_colIndex == m_headers.size())
        {
          // The row is added once, when its last column arrives; a row with fewer values than
          // headers is never added.
          m_data.add(m_row);
        }
      }
      else if (qName.equals("threshold"))
      {
        // thresholds are only logged
        s_log.info(atts.getValue("displayLabel"));
        s_log.info(atts.getValue("value"));
      }

    }
  }

  public void endElement(String uri, String name, String qName)
  {
    // No-op
  }

  public void warning(SAXException exception)
  {
    // Parser problems are logged and not rethrown, so the handler itself never stops the parse.
    s_log.error("EmChartBeanContentHandler.warning: EXCEPTION = " + exception.toString(), exception);
  }

  public void error(SAXException exception)
  {
    s_log.error("EmChartBeanContentHandler.error: EXCEPTION = " + exception.toString(), exception);
  }

  public void fatalError(SAXException exception)
  {
    // Fatal errors are also only logged; whatever rows were collected before the failure stay
    // available to getChartDescTable.
    s_log.error("EmChartBeanContentHandler.fatalError: EXCEPTION = " + exception.toString(), exception);
  }
  
  // resolves a class by name, failing with NoClassDefFoundError
  static Class classForName(String className) 
  {
    try 
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException err) 
    {
       throw new NoClassDefFoundError(err.getMessage());
    }
  }

  //Instance variables
  private ArrayList m_headers = new ArrayList();
  /**
   * Completed rows, each an Object array sized to the header count at the time its rowData element
   * started.
   */
  private ArrayList m_data = new ArrayList();
  private String    m_title;
  private String    m_subtitle;
  private String    m_chartType;
  private String    m_orientation;
  private String    m_dataAvailable;
  /**
   * The row being filled; it is added to m_data only once it is full.
   */
  private Object[]  m_row;
  /**
   * The next column position to fill in m_row.
   */
  private int       m_colIndex;
  private Locale    m_locale;
  /**
   * The resolved class is shared by all instances and filled on first resolution.
   */
  static Class contentHandlerClass;
  static Class chartMsgClass;

}
