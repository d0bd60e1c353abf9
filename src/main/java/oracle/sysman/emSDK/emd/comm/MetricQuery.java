package oracle.sysman.emSDK.emd.comm;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A metric query used for requesting a specific metric by the agent. It holds information about
 * a target type and name, a metric name with timeout, and other name and value properties. In fact,
 * it is a specific query passed to a plug-in for a metric. <code>PlugInInvoker</code>.
 * checks if there is a metric timeout in this query and passes it to the plug-in in the
 * invocation as follows:
 * 
 * <pre>
 * &lt;MetricQuery TARGET_TYPE=&quot;rac_database&quot; TARGET_NAME=&quot;rac.example&quot; METRIC_NAME=&quot;HA_CPU_Util&quot; METRIC_TIMEOUT=&quot;10&quot;&gt;
 *     &lt;NVProperty NAME=&quot;isCluster&quot; VALUE=&quot;TRUE&quot;/&gt;
 *     &lt;NVProperty NAME=&quot;ResourseListOption&quot; VALUE=&quot;fullResourse&quot;/&gt;
 * &lt;/MetricQuery&gt;
 * </pre>
 * 
 * </p>
 */

public class MetricQuery implements XmlPrintable, XmlParseable
{
  /**
   * Logger.
   * 
   */
  private static final Category m_log        = Category.getInstance("emSDK.comm");

  /**
   * XML tag name used for the metric query.
   * 
   */
  public static final String    TAGNAME           = "MetricQuery";
  /**
   * XML attribute for target type.
   * 
   */
  private static final String   ATTR_TTYPE        = "TARGET_TYPE";
  /**
   * XML attribute for target name.
   * 
   */
  private static final String   ATTR_TNAME        = "TARGET_NAME";
  /**
   * XML attribute for metric name.
   * 
   */
  private static final String   ATTR_MNAME        = "METRIC_NAME";
  /**
   * XML attribute for metric timeout.
   * 
   */
  private static final String   ATTR_METRIC_TIMEOUT                 = "METRIC_TIMEOUT";

  private String m_targetType  = null;
  private String m_targetName  = null;
  private String m_metricName  = null;
  /**
   * A timeout of -1 means none was given; it is still printed. Like equals, hashCode leaves it out.
   */
  private int    m_metricTimeout = -1;

  /**
   * Property name used to store collection interval in the metadata repository. 
   */
  public static final String    COLL_INT_PARAM = "CollectionInterval";
  
  /**
   * List of overridden metric properties for this metric.
   */
  private Vector                    m_overRideValues = null;

  /**
   * Constructor.
   * 
   */

  public MetricQuery()
  {
  }

  /**
   * Constructor.
   * 
   * @param targetType
   *          String Target Type.
   * @param targetName
   *          String Target Name.
   * @param metricName
   *          String Metric Name.
   */
  public MetricQuery(String targetType, String targetName, String metricName)
  {
    super();
    m_targetType = targetType;
    m_targetName = targetName;
    m_metricName = metricName;
    m_metricTimeout = -1;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue(ATTR_TTYPE);
    m_targetName = atts.getValue(ATTR_TNAME);
    m_metricName = atts.getValue(ATTR_MNAME);
    String metricTimeout = atts.getValue(ATTR_METRIC_TIMEOUT);

    if (m_targetType == null || m_targetType.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TTYPE + " in " + TAGNAME);
    if (m_targetName == null || m_targetName.equals(""))
      throw new SAXException("Invalid value for " + ATTR_TNAME + " in " + TAGNAME);
    if (m_metricName == null || m_metricName.equals(""))
      throw new SAXException("Invalid value for " + ATTR_MNAME + " in " + TAGNAME);
    // A missing or empty timeout resets the field to -1 instead of keeping a value set earlier.
    if (metricTimeout != null && metricTimeout.length() > 0)
    {
      try
      {
        // Any integer is accepted, including zero and negative values.
        m_metricTimeout = Integer.parseInt(metricTimeout);
      }
      catch (NumberFormatException e)
      {
        throw new SAXException("Invalid value for " + ATTR_METRIC_TIMEOUT + " in " + TAGNAME);
      }
    }
    else
    {
      m_metricTimeout = -1;
    }
  }

  /**
   * return target type.
   * 
   * @return target type in string.
   */

  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * return target name.
   * 
   * @return target name in string.
   */

  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * return metric name.
   * 
   * @return metric name in string.
   */

  public String getMetricName()
  {
    return m_metricName;
  }

  /**
   * return metric timeout.
   * 
   * @return metric timeout in int.
   */

  public int getMetricTimeout()
  {
    return m_metricTimeout;
  }

  /**
   * set metric timeout.
   *  
   */

  public void setMetricTimeout(int metricTimeout)
  {
    m_metricTimeout = metricTimeout;
  }

  /**
   * Returns hashcode for the metric query. Returned hashcode excludes collection interval.
   *    
   * @return metric query key.
   */
  public int hashCode()
  {

    // Built from the same fields equals compares, minus CollectionInterval, so queries that differ
    // only in collection interval hash alike and match as cache keys.
    StringBuffer buffer = new StringBuffer();
    String spaceStr = " ";

    /**
     * Can ignore checking null in this part since m_targetType
     * and m_targetName cannot be null
     * in a metric query.
     */
    buffer.append(m_targetType);
    buffer.append(spaceStr);
    buffer.append(m_targetName);
    buffer.append(spaceStr);
    buffer.append(m_metricName);

    // Add overriden metric parameter values to change hashcode
    int nvHash = 0;
    NVProperty nv = null;
    if (m_overRideValues != null)
    {
      for (int i = 0; i < m_overRideValues.size(); i++)
      {
        nv = (NVProperty) m_overRideValues.elementAt(i);
        // Each override's hash is added, so the same properties in a different order give the
        // same hash, as equals ignores order.
        if(! nv.getName().equals(COLL_INT_PARAM))
        {
            nvHash += (nv.getName() + spaceStr + nv.getValue()).hashCode();
        }
      }
    }

        // Construct the hashcode for the key
    return buffer.toString().hashCode() + nvHash;
  }

  /**
   * Add overriden metric properties to the metric query. Metric parameters
   * in this list will override the metric parameter values in the metric
   * definition file.
   * @param prop metric parameter value not present in the metric definiton file.
   */
  public void addNVProperty(NVProperty prop)
  {
    if (m_overRideValues == null)
      m_overRideValues = new Vector();

    // Duplicates are kept; getOverRideValue returns the last one added.
    m_overRideValues.addElement(prop);
  }

  /**
   * Searches the vector of NV objects for the specified metric query NV property value.
   * It return the last property value.
   * @param name name of the nv property.
   * @return value of the property, if found a match; null otherwise.
   */
  public String getOverRideValue(String name)
  {
    String value = null;

    // Get the number of over-ride parameter value
    int numOverRides = (m_overRideValues != null ? m_overRideValues.size() :  0);

    // Traverse and search for override matching parameter.
    for (int iter = 0; iter < numOverRides; iter++)
    {
      NVProperty prop = (NVProperty) m_overRideValues.elementAt(iter);

      // The loop does not stop at the first match, so the last matching property wins.
      if (prop.getName().equals(name))
        value = prop.getValue();
    }

    return value;
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.emSDK.xml.XmlPrintable#printXml(oracle.sysman.emSDK.xml.XmlPrintWriter)
   */

  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TTYPE, m_targetType);
    pw.printAttr(ATTR_TNAME, m_targetName);
    pw.printAttr(ATTR_MNAME, m_metricName);
    pw.printAttr(ATTR_METRIC_TIMEOUT, Integer.toString(m_metricTimeout));
    pw.println('>');
    // Overrides are printed as child elements; nothing is printed when the list is null.
    pw.printXml(m_overRideValues);
    pw.endTag(TAGNAME);
  }

  /**
   * Return trues if two objects are same. That means last collected data
   * can be reused or not.
   *
   * @param o reference to object
   *
   * @return true/false if the objects are equal/not equal
   */
  public boolean equals(Object o)
  {
    if(this == o)
    {
        return true;
    }
    if((o == null) || !(o instanceof MetricQuery))
    {
        return false;
    }
    MetricQuery that = (MetricQuery) o;

    boolean equal = true;

    // Return false if the object fields does not match
    if(m_targetType == null)
    {
        if(that.m_targetType != null)
        {
            return false;
        }
    }
    else
    {
        if (!m_targetType.equals(that.m_targetType))
        {
            return false;
        }
    }
    if(m_targetName == null)
    {
        if(that.m_targetName != null)
        {
            return false;
        }
    }
    else
    {
        if (!m_targetName.equals(that.m_targetName))
        {
            return false;
        }
    }
    if(m_metricName == null)
    {
        if(that.m_metricName != null)
        {
            return false;
        }
    }
    else
    {
        if (!m_metricName.equals(that.m_metricName))
        {
            return false;
        }
    }

    // Get the properties of corresponding objects
    int thisNProps = (m_overRideValues != null ? m_overRideValues.size() : 0);
    // Counts include CollectionInterval entries; only getNumNVProps below excludes them.
    int thatNProps = (that.m_overRideValues != null ? that.m_overRideValues.size() : 0);

    // Check whether NV properties are same for two objects
    equal = (this.getNumNVProps() == that.getNumNVProps());

    // If number of properties are not equal.
    if(!equal) return false;

    NVProperty prop = null;

    // Check the name value properties are exactly same
    for (int i = 0; i < thatNProps; i++)
    {
        prop = (NVProperty) that.m_overRideValues.elementAt(i);
        if(!prop.getName().equals(COLL_INT_PARAM))
        {
            // Matching relies on NVProperty.equals. When this side has no overrides, the count
            // check above has already returned false whenever the other side has any non-interval
            // property, so m_overRideValues is not null here whenever this line is reached.
            if (!m_overRideValues.contains(prop))
                return false;
        }
    }

    return true;
  }

  /**
      Returns number of name - values properties associated with this metric query.

      @return <code>int</code> Number of NV properties.
     */
    private int getNumNVProps()
    {
        // Counts overrides other than CollectionInterval, which is excluded from the comparison.
        int numNVProps = 0;

        //get the number of overriden metric parameter values.
        int totORVs = (m_overRideValues != null ? m_overRideValues.size() : 0);

        for(int iter = 0; iter < totORVs; iter++)
        {
            NVProperty prop = (NVProperty) m_overRideValues.elementAt(iter);
            if(!prop.getName().equals(COLL_INT_PARAM))
            {
                numNVProps++;
            }
        }

        return numNVProps;
    }

    public String toString()
    {
        // Create byte array stream to write the metric query xml string
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Create a print writer
        XmlPrintWriter pw = new XmlPrintWriter(bytes);

        // Print the object in xml format.
        printXml(pw);
        // Flush the data to output stream.
        pw.flush();

        try
        {
            // Falls back to the platform default charset if UTF-8 is refused.
            return bytes.toString("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return bytes.toString();
        }
    }
}
