/*
 * During SAX parsing of the target type configuration, builds a map from each targetType element's
 * id to a list of WebappKeyMetric objects made from the metric elements that follow it. Each
 * metric is added to the list of the most recently started targetType, so element order in the
 * file decides which type owns it. Parser warnings and errors are only logged.
 */
package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class WebappTargetTypeContentHandler extends DefaultHandler
{
    private static final Category s_log = Category.getInstance(
    WebappTargetTypeContentHandler.webappTargetTypeContentHandlerClass == null ?
    (WebappTargetTypeContentHandler.webappTargetTypeContentHandlerClass = loadClass("oracle.sysman.eml.webapp.data.WebappTargetTypeContentHandler")) :
    WebappTargetTypeContentHandler.webappTargetTypeContentHandlerClass);

    /**
     * Null until the first targetType element, so getKeyMetricTable returns null for a document
     * without one.
     */
    private HashMap m_metricTable;
    /**
     * Id of the targetType currently being read; m_metrics is its list, and metric elements add to
     * it.
     */
    private String m_type;
    private ArrayList m_metrics;

    public WebappTargetTypeContentHandler()
    { }

    public HashMap getKeyMetricTable()
    {
        return m_metricTable;
    }

    public void startElement(String uri, String name, String qName, Attributes atts)
    {
        if (qName.equals("targetType"))
        {
            m_type = atts.getValue("id");
            m_metrics = new ArrayList();

            if (m_metricTable == null)
            {
                m_metricTable = new HashMap();
            }

            // A repeated id replaces the earlier list in the map.
            m_metricTable.put(m_type, m_metrics);
        }
        else if (qName.equals("metric"))
        {
            final String metName = atts.getValue("name");
            final String colName = atts.getValue("column");
            final String catName = atts.getValue("category");
            String compSumm = atts.getValue("componentSummary");
            
            // Boolean.valueOf gives true only for "true" in any letter case; a missing attribute
            // or any other value gives false.
            boolean isCompSumm = false;
            if(compSumm != null)
            {
                isCompSumm = (Boolean.valueOf(compSumm)).booleanValue();
            }
            
            WebappKeyMetric metric = new WebappKeyMetric(
                m_type, metName, colName, catName, isCompSumm);
            m_metrics.add(metric);
        }
    }
    
    public void endElement(String uri, String name, String qName)
    { }
    
    /**
     * Warnings and errors are logged and not rethrown.
     */
    public void warning(SAXException e)
    {
        s_log.error(e);
    }

    public void error(SAXException e)
    {
        s_log.error(e);
    }

    public void fatalError(SAXException e)
    {
        s_log.error(e);
    }

    static Class webappTargetTypeContentHandlerClass;
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
