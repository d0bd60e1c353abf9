package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
Exception specific to metric data. It can be computation exception or missing input exception.
It can also hold an invalid <code>MetricResult</code> object.

<p>
The agent throws the metric get exception if it fails to find a specific metric as follows:

<pre>
&lt;GetMDRes&gt;
    &lt;MetricGetError NAME="NoSuchMetric" ERRCODE="7"&gt;
        Metric Load does not exist for this target host01&lt;/MetricGetError&gt;
&lt;/GetMDRes&gt;
    </pre>

When plug-in does not return any data for the requested metric, TMS throws the exception
to the user.

</p>

*/

public class MetricGetException extends AgentException implements XmlPrintable, XmlParseable

{
    /**
    XML tag name for this metric exception.

    */
    public static final String TAGNAME = "MetricGetError";
    /**
  XML attribute name for error code.

    */
    private  static final String ATTR_ERRCODE = "ERRCODE";

    private MetricResult m_result    = null;
    private int          m_errCode;

  /**
  Some constructor.
   */

    public MetricGetException()
    {
      super();
    }
  /**
  Some constructor.
   * @param errCode error code.
   * @param errMsg error message.
   */

    public MetricGetException(int errCode, String errMsg)
    {
      super(errMsg);
      m_errCode = errCode;
    }

    public void init(Attributes atts) throws SAXException
    {
      // The superclass parses the shared attributes first; a failure there stops parsing before
      // the error code is read.
      super.init(atts);

      try
    {
        // A missing attribute makes parseInt fail, which ends in the same SAXException as a bad
        // number.
        m_errCode = Integer.parseInt(atts.getValue(ATTR_ERRCODE));
        // Only positive codes are accepted, so BEGIN_ERR (0) and a default-constructed exception's
        // code of 0 cannot be parsed back from XML.
        if (m_errCode<=0)
        throw new NumberFormatException("");
    }
      catch (NumberFormatException e)
    {
        throw new SAXException("Invalid value for error code "+" : "+
                               atts.getValue(ATTR_ERRCODE)+" in "+TAGNAME);
    }
    }

    protected String getTagName()
    {
      return TAGNAME;
    }

    /**
     * The codes below are the values written as ERRCODE.
     */
    public static final int BEGIN_ERR = 0;
    public static final int METRIC_COMPUTE_ERR = 1;
    public static final int MISSING_INPUT_ERR = 2;
    public static final int INTERNAL_ERR = 3;

    public static final int NO_SUCH_FETCHLET_ERR = 4;
    public static final int COULD_NOT_CREATE_UOD_CTX = 5;
    public static final int COULD_NOT_SEND_DATA_TO_REPOS = 6;
    public static final int NO_SUCH_TARGET_COLLECTION = 7;

    public static final int NO_FETCHLET_ID = 8;
    public static final int NO_FETCH_DESCRIPTOR = 9;

    /**
     * Returns the error code
     * @return errorcode
     */
    public int getErrCode()
    {
        return m_errCode;
    }

    /**
     * Returns partial results if any
     * @return metric result object
     */
    public MetricResult getResult()
    {
        return m_result;
    }

    /**
     * set a result to this object
     * @param result to be set.
     */
    public void setResult(MetricResult result)
    {
        m_result = result;
    }

    public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
      pw.print(TAGNAME);
      printAttrs(pw);
      // ERRCODE is always written, even when it is 0 from the no-argument constructor.
      pw.printAttr(ATTR_ERRCODE, m_errCode);
    pw.println('>');
    // Any partial result stored here is nested inside the error element.
    pw.printXml(m_result);
    pw.endTag(TAGNAME);
  }
}
