package oracle.sysman.emSDK.chart;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.eml.mntr.util.EMDLocator;

/**
 * The following class represents a data source specified by a metric ID.
 * Its members are set from the xml, then in initDataSource the monitoring
 * service is located, and an instance of EMDChartDataSource is instantiated
 * and set as the data source for the chart.
 */
public class EmChartEMDDataSourceBean
  extends EmChartDataSourceBean
{

  /**
   * Default constructor. This method has to be public.
   * @throws Exception Any exception
   */
  public EmChartEMDDataSourceBean() throws Exception
  {
    // Every instance gets the fixed id "emdChartDataSource".
    super("emdChartDataSource");
  }

  /**
   * Initializer for the data source.  Locates the EMD from the emd URL,
   * the emd location or the target, and sets an EMDChartDataSource for
   * the metric ID as the chart's data source.
   * @param context The rendering context
   * @throws Exception  any exception
   * @see ChartDataSource
   */
  public void initDataSource(RenderingContext context)
    throws  Exception
  {
    try
    {
      // The getters below resolve their attributes against m_rCtx, so it has to be set before they
      // are called. It is cleared in the finally block so the context is not held after this call.
      m_rCtx = context;
      BajaContext bajaContext =
        BajaRenderingContext.getBajaContext(context);

      // Locate EMD
      String emdUrl = getEmdUrl();
      // Order for finding the EMD: an explicit URL, then a URL built from the location, then a
      // lookup by target and target type.
      if(emdUrl == null || emdUrl.length() == 0)
      {
        String emdLoc = getEmdLocation();
        if(emdLoc != null && emdLoc.length() > 0)
        {
          emdUrl = "http://" + emdLoc + "/emd/main/";
        }
      }

      if (emdUrl == null || emdUrl.length() == 0)
      {
        emdUrl = EMDLocator.locateEMD(bajaContext, getTarget(context), getTargetType(context));
      }

      // Initialize our data source..
      EMDChartTarget target = new EMDChartTarget(getTarget(context),
                                                 getTargetType(context),
                                                 emdUrl,
                                                 true);
      EMDChartDataSource dataSource = new EMDChartDataSource(target, getMetricId());
      setChartDataSource(dataSource);
    }
    finally
    {
      m_rCtx = null;
    }
  }

  /**
   * Set the metric ID.<p>
   * @param metricId Metric ID
   */
  public void setMetricId(String metricId)
  {
    setAttributeValue(EmChartConstants.METRICID_ATTR, metricId);
  }

  /**
   * Get the metric ID.<p>
   * @return Metric ID
   */
  public String getMetricId()
  {
    // Outside initDataSource m_rCtx is null, so the value is read without a rendering context.
    return (String) getAttributeValue(m_rCtx, EmChartConstants.METRICID_ATTR);
  }
  
  /**
   *  Set the emd URL (if known).<p>
   * @param url The emd URL
   */
  public void setEmdUrl(String url)
  {
    setAttributeValue(EMDURL_ATTR, url);
  }

  /**
   * Get the emd URL (if known).<p>
   * @return The emd URL, null if not known
   */
  public String getEmdUrl()
  {
    return (String) getAttributeValue(m_rCtx, EMDURL_ATTR);
  }

  /**
   * Set the emd location url (if known).<p>
   * @param url The emd location url
   */
  public void setEmdLocation(String url)
  {
    setAttributeValue(EMDLOCATION_ATTR, url);
  }

  /**
   * Get the emd location url (if known).<p>
   * @return The emd Location url, null if not known
   */
  public String getEmdLocation()
  {
    return (String) getAttributeValue(m_rCtx, EMDLOCATION_ATTR);
  }

  // Attributes
  private RenderingContext  m_rCtx;
}
