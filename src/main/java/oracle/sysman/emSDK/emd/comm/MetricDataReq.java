package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
An agent request (from TMS) to get metric data according to a query. TMS creates this object to request metric data from agent
and sends in the format as follows:

<pre>
&lt;GetMDReq CACHE="false" DO_UPLOAD="false"&gt;
    &lt;MetricQuery TARGET_TYPE="host" TARGET_NAME="host01.example" METRIC_NAME="Load" METRIC_TIMEOUT="10"&gt;
        &lt;NVProperty NAME="HostName" VALUE="host01"/&gt;
        &lt;NVProperty NAME="ResourseListOption" VALUE="fullResourse"/&gt;
    &lt;/MetricQuery&gt;
&lt;/GetMDReq&gt;
</pre>

or

<pre>
&lt;GetMDReq CACHE="false" DO_UPLOAD="false"&gt;
    &lt;TrendQuery TARGET_TYPE="_host" TARGET_NAME="host01.example" METRIC_NAME="Load" METRIC_TIMEOUT="10"&gt;
        &lt;Property NAME="Threshold" VALUE="4" TYPE="STRING"/&gt;
        &lt;Column NAME="load1m"/&gt;
    &lt;/TrendQuery&gt;
&lt;/GetMDReq&gt;
</pre>

</p>

*/

class MetricDataReq extends Request
{
  /**
   XML tag name for this request.

  */
  public static final String TAGNAME = "GetMDReq";
  /**
  XML attribute name for cached value.

  */
  private static final String ATTR_CACHE = "CACHE";
  /**
  XML attribute name for do upload.

  */
  private static final String ATTR_DO_UPLOAD = "DO_UPLOAD";

  private       MetricQuery  m_query     = null;
  /**
   * Defaults to true, so a request parsed without a CACHE attribute asks for cached data.
   */
  boolean        m_fromCache = true;
  boolean		 m_doUpload = false;

  /**
  Constructor.

  */

   public MetricDataReq()
   {
       // Type code 4 is shared with MetricDataResp.
       super(REQ_METRIC_DATA);
   }

 /**

   * Constructor.

*@param query metric query.
  */

  public MetricDataReq(MetricQuery query)
  {
    this();
    setQuery(query);
  }


  /**
  Constructor that constructs metric data request.

  @param query <code>MetricQuery</code> is a request object for specific metric query.
  @param cache <code>boolean</code> Data from the agent's cache or not.
  */

  public MetricDataReq(MetricQuery query, boolean cache)
  {
    this();
    setQuery(query);
    // The one- and two-argument constructors leave m_doUpload false.
    m_fromCache = cache;
  }

  public void init(Attributes atts) throws SAXException
  {
    // Missing attributes keep the field defaults; any value other than "true" (in any case) gives
    // false.
    if(atts.getValue(ATTR_CACHE)!=null)
      m_fromCache = Boolean.valueOf(atts.getValue(ATTR_CACHE)).booleanValue();

	if(atts.getValue(ATTR_DO_UPLOAD)!=null)
    {
	  m_doUpload = Boolean.valueOf(atts.getValue(ATTR_DO_UPLOAD)).booleanValue();
	}
  }

  /**
  sets a metric query associated
  @param query Metric query to be used in this request.
  */

  public void setQuery(MetricQuery query)
  {
    m_query = query;
  }

  /**
  Returns a metric query associated with this request.

  @return <code>MetricQuery</code> Metric query passed on the metric data request.
  */

  public MetricQuery getQuery()
  {
    return m_query;
  }

  /**
  Sets cache value for the caching metric data.

  @param cache
  */

  public void setCache(boolean cache)
  {
      m_fromCache = cache;
  }

  /**
  Sets upload value for the caching metric data.
  @param doupload
  */

  public void setDoUpload(boolean doupload)
  {
	m_doUpload = doupload;
  }

  /**
  Returns cached value

  @return <code>boolean</code> Cached data.
  */

  public boolean getCache()
  {
    return m_fromCache;
  }

  /**
  Returns do upload value.

  @return <code>boolean</code> data uploaded in the metric data.
  */

  public boolean getDoUpload()
  {
    return m_doUpload;
  }

  protected void writeReqXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_CACHE, m_fromCache);
	pw.printAttr(ATTR_DO_UPLOAD, m_doUpload);
    pw.println('>');
    // init reads only the attributes, so the nested query is attached elsewhere through setQuery.
    pw.printXml(m_query);
    pw.endTag(TAGNAME);
  }
}
