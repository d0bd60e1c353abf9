package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
An agent response to a TMS which created this response containing the result of the request.
To do this, it stores <code>MetricResult</code> object in this response. When the plug-in
throws an exception while processing the request or other problem happens like target does
not exist, it assigns this response with the specific error object.

<p>
An example of found metric data is:
<pre>
&lt;GetMDRes&gt;
    &lt;MetricResult TARGET_TYPE="host" TARGET_NAME="host01" METRIC_NAME="Load" TIMESTAMP="2004-06-09 15:52:09"
       TYPE="TABLE_RESULT" CACHE="false" SENT="true" TTL="1206000" UCODE="FILE_AND_DATABASE"
       COLL_INT="15" UPL_INT="25"&gt;
        &lt;MetricTableResult METRIC_NAME="Load" TITLE="Load" DESC="Load" CLASS="GENERIC_TABLE"&gt;
            &lt;MetricColumn NAME="swapout_waitingtimeWarningLevel" LABEL="Swapped Out Waiting Processes Warning Level"
               MTYPE="STRING" CTYPE="METRIC_COLUMN" DTYPE="NUMBER" WIDTH="100"/&gt;
            &lt;Property NAME="pstatsAvailable" VALUE="true" TYPE="STRING"/&gt;
            &lt;Row&gt;
                &lt;Column NAME="loadaverage"&gt;0.787109&lt;/Column&gt;
                &lt;Column NAME="fifteenminuteloadaverage"&gt;1.21094&lt;/Column&gt;
                &lt;Column NAME="swapout_waitingtimeWarningCount"&gt;0&lt;/Column&gt;
            &lt;/Row&gt;
        &lt;/MetricTableResult&gt;
    &lt;/MetricResult&gt;
&lt;/GetMDRes&gt;
</pre>

OR an error occurs:

<pre>
&lt;GetMDRes&gt;
    &lt;MetricGetError NAME="NoSuchMetric" ERRCODE="7"&gt;
        Metric Load does not exist for this target host01&lt;/MetricGetError&gt;
&lt;/GetMDRes&gt;
</pre>

When plug-in throws an exception, and TMS gets it, TMS throws the exception to the user.
</p>

*/

public class MetricDataResp extends Response
{
    /**
    XML tag name for this response.

    */
    public static final String TAGNAME = "GetMDRes";

    /**
     * Any subset of the error fields may be set alongside the result; getResult and
     * writeResponseXml decide which one wins.
     */
    private MetricResult             m_result     = null;

    private MetricGetException       m_mgError = null;
    private NoSuchTargetException    m_nstError = null;
    private NoSuchMetricException    m_nsmError = null;
    private OperationException       m_moError = null;

    /**
  * Constructor.
    */

  public MetricDataResp()
  {
    // Same type code as MetricDataReq.
    super(Request.REQ_METRIC_DATA);
  }

  /**
    Constructor that constructs this response for the metric data of <code>MetricResult</code>.

    @param result <code>MetricResult</code> Metric data result.
    */

    public MetricDataResp(MetricResult result)
    {
      this();
      setResult(result);
    }

  public MetricDataResp(OperationException moError)
  {
    this();
    setMOError(moError);
  }

  public MetricDataResp(MetricGetException mgError)
    {
      this();
      setMGError(mgError);
    }

  public MetricDataResp(NoSuchTargetException nstError)  {
      this();
      setNSTError(nstError);
    }

  public MetricDataResp(NoSuchMetricException nsmError) {
      this();
      setNSMError(nsmError);
    }

  public void init(Attributes atts) throws SAXException {
  }

  public void setMOError(OperationException moError) {
    m_moError = moError;
    }

  public void setMGError(MetricGetException mgError) {
    m_mgError = mgError;
    }

  public void setNSTError(NoSuchTargetException nstError)  {
    m_nstError = nstError;
  }

  public void setNSMError(NoSuchMetricException nsmError) {
    m_nsmError = nsmError;
    }

  /**
  Sets a metric data result with this metric data response.

  @param result <code>MetricResult</code> Metric data result.
  */

  public void setResult(MetricResult result)
  {
      m_result = result;
  }

  /**
  Returns the metric data result in this response.
  @return <code>MetricResult</code> Metric data result.
  @exception MetricGetException
  @exception NoSuchTargetException
  @exception NoSuchMetricException
  */

  public MetricResult getResult()
    throws NoSuchTargetException, NoSuchMetricException, MetricGetException,
           OperationException
  {
      // Precedence is fixed: MetricGetException, then NoSuchTarget, then NoSuchMetric, then
      // OperationException; only when none is set is the result returned, and it may be null.
      if (m_mgError != null)
        throw m_mgError;
      else
      if (m_nstError != null)
        throw m_nstError;
      else
      if (m_nsmError != null)
        throw m_nsmError;
      else
      if (m_moError != null)
        throw m_moError;
      else
        return m_result;
    }

    public void writeResponseXml(XmlPrintWriter pw)
    {
      // Every non-null error is written in the same order as getResult checks them, followed by
      // the result.
      pw.beginTag(TAGNAME);
      pw.printXml(m_mgError);
      pw.printXml(m_nstError);
      pw.printXml(m_nsmError);
      pw.printXml(m_moError);
      pw.printXml(m_result);
      pw.endTag(TAGNAME);
    }
}
