/*
 * Builds a chart data source that collects one metric for a target through a
 * MetricCollectorSession. initDataSource works out credentials from the bean's attributes in a
 * fixed order, falls back to EMDLocator, and fails with a localized message if none are found. It
 * then gets a MetricCollectorTarget from the factory and wraps it, together with the metric id,
 * context and collection interval, in an EMDChartDataSource. initDataSourceContent later casts
 * that source back and loads it from the repository. The getters read through m_rCtx, which is set
 * only during initDataSource.
 */
package oracle.sysman.emSDK.chart;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.emd.rt.MetricCollectorSession;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTargetFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;

public class EmChartRtDataSourceBean extends EmChartDataSourceBean
{
  
  /**
   * Size of the token array; a credentials string with more than eight comma-separated tokens
   * throws ArrayIndexOutOfBoundsException.
   */
  private static final int MAX_CREDENTIALS = 8;

  private RenderingContext m_rCtx;

  
  public EmChartRtDataSourceBean() throws Exception
  {
    super("rtChartDataSource");
  }

  public void initDataSource(RenderingContext context) throws Exception
  {
    try
    {
      m_rCtx = context;
      EmChartUtils.getServletContext(context);
      HttpServletRequest servletRequest = EmChartUtils.getServletRequest(context);
      // getSession(false) returns null when no session exists, and that null is passed on to
      // MetricCollectorSession and to the factory.
      HttpSession httpSess = servletRequest.getSession(false);
      MetricCollectorSession collSess = new MetricCollectorSession(httpSess);
      MetricCollectorTarget target = null;

      // try to determine credentials
      String[] credentials = null;
      // Order of precedence: username and password together, then an explicit URL or location,
      // then the raw credentials string, then lookup through EMDLocator.
      if (getUsername() != null && getPassword() != null)
      {
        // The three slots hold username, password and the target name.
        credentials = new String[3];
        credentials[0] = getUsername();
        credentials[1] = getPassword();
        credentials[2] = getTarget(m_rCtx);          
      }
      else if (getEmdLocation() != null || getEmdUrl() != null)
      {
        credentials = new String[1];
        String emdUrl = getEmdUrl();
        if (emdUrl == null || emdUrl.length() == 0) 
        {
          // construct from emdLocation
          String emdLoc = getEmdLocation();
          if (emdLoc != null && emdLoc.length() > 0) 
          {
            emdUrl = "http://" + emdLoc + "/emd/main/";
          }
        }
        // If both the URL and the location are empty, this slot holds null or "", but credentials
        // is already non-null, so the later fallbacks are skipped.
        credentials[0] = emdUrl;
      }
      else 
      {
        String rawCreds = getCredentials();
        if (rawCreds != null && rawCreds.length() > 0) 
        {
          // Unused trailing slots stay null. For "a,b" the array is a, b followed by six nulls;
          // ",," yields no tokens but still a non-null array.
          credentials = new String[MAX_CREDENTIALS];
          StringTokenizer st = new StringTokenizer(rawCreds, ",");
          int n=0;
          while (st.hasMoreTokens())
          {
            credentials[n] = st.nextToken();
            n++;
          }
        }
      }
      
      // if we still don't have the credentials, try locating the EMD 
      // dynamically
      if (credentials == null) 
      {
        // Reached only when no attribute supplied credentials; a null result leaves credentials
        // null.
        String emdLoc = EMDLocator.locateEMD(context, getTarget(m_rCtx), getTargetType(m_rCtx));
        if (emdLoc != null)
        {
          credentials = new String[1];
          credentials[0] = emdLoc;
        }
      }

      // if we _still_ don't have the credentials, throw an error
      if (credentials == null)
      {
        String[] args = {getTarget(m_rCtx)};
          
        ResourceBundle rb = 
          NLSUtil.getBundle(ChartMsg.class.getName(), servletRequest);
        // The text comes from the ChartMsg bundle obtained for this request, with the target name
        // as the only argument.
        throw new Exception(MessageFormat.format(rb.getString("5014"), args));
      }

      // get MetricCollectorTarget
      target = MetricCollectorTargetFactory.getFactory((ServletContext) null).
                   getTarget(httpSess, getTarget(m_rCtx), getTargetType(m_rCtx), credentials);

      // The collection interval is passed as the raw attribute string, which may be null.
      EMDChartDataSource dataSource = new EMDChartDataSource(collSess, 
                                          new EMDChartTarget(target), getMetricId(),
                                          getMetricContext(), getCollectionInterval());
      setChartDataSource(dataSource);
    }
    finally
    {
      m_rCtx = null;
    }
  }


  /**
   * Must run after initDataSource has stored an EMDChartDataSource; any other stored type makes
   * this cast fail.
   */
  protected void initDataSourceContent(RenderingContext context) throws Exception
  {
      ((EMDChartDataSource) getChartDataSource()).initFromRepository(EmChartUtils.getServletContext(context), EmChartUtils.getServletRequest(context));
  }


  public void setMetricId(String metric)
  {
     setAttributeValue(EmChartConstants.METRICID_ATTR, metric);
  }
  
  public String getMetricId()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.METRICID_ATTR);
  }

  
  public void setMetricContext(Object context)
  {
     setAttributeValue(EmChartConstants.METRICCONTEXT_ATTR, context);
  }
  
  public Object getMetricContext()
  {
    return getAttributeValue(m_rCtx, EmChartConstants.METRICCONTEXT_ATTR);
  }

  
  public void setCredentials(Object credentials)
  {
     setAttributeValue(EmChartConstants.CREDENTIALS_ATTR, credentials);
  }
  
  /**
   * The setter accepts any Object but this getter casts to String, so reading a non-String value
   * throws ClassCastException.
   */
  public String getCredentials()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.CREDENTIALS_ATTR);
  }

  public void setUsername(String username)
  {
     setAttributeValue(EmChartConstants.USERNAME_ATTR, username);
  }
  
  public String getUsername()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.USERNAME_ATTR);
  }

  public void setPassword(String password)
  {
     setAttributeValue(EmChartConstants.PASSWORD_ATTR, password);
  }
  
  public String getPassword()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.PASSWORD_ATTR);
  }

  public void setEmdUrl(String url)
  {
     setAttributeValue(EmChartConstants.EMDURL_ATTR, url);
  }
  
  public String getEmdUrl()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.EMDURL_ATTR);
  }
  
  public void setEmdLocation(String url)
  {
     setAttributeValue(EmChartConstants.EMDLOCATION_ATTR, url);
  }
  
  public String getEmdLocation()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.EMDLOCATION_ATTR);
  }

  public void setCollectionInterval(String sec)
  {
    setAttributeValue(EmChartConstants.COLLECTIONINTERVAL_ATTR, sec);
  }
  
  public String getCollectionInterval()
  {
    return (String) getAttributeValue(m_rCtx, EmChartConstants.COLLECTIONINTERVAL_ATTR);
  }

}
