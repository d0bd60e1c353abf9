/*
 * Dispatches health page requests to per-page data beans. Each get...Data method takes the servlet
 * context from PageInfo and builds one bean. It calls initialize and then getData on that bean
 * with the request and connection, and stores the bean in the request as "defaultBean". Beans that
 * need page properties get PageInfo's property map in their constructor. No handler picks a
 * forward; each returns null.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.health.HealthConstants;

import org.apache.log4j.Category;

/**
 * Apart from headerAndTitle the class keeps no instance state, so the handlers share nothing but
 * the static logger.
 */
public class SystemHealthData 
                        implements HealthConstants
{
  private static final Category m_log =
                      Category.getInstance(SystemHealthData.class);
  
  private String headerAndTitle = null;

  public String getHeaderAndTitle() 

  {
    return headerAndTitle;
  }

  public void setHeaderAndTitle(String value) 

  {
    headerAndTitle = value;
  }

  public SystemHealthData() {
  }

  /**
   * Home page handler; unlike the other handlers it calls initialize with only the context and
   * request, not the connection.
   */
  public PageForward getHomeData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    // Every handler takes the servlet context from PageInfo rather than from the request.
    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;

    //
    // We instantiate a bean with it's name as the tag
    // and just  assign it to "defaultBean".
    //

    HealthHomeBeanInfo bean = new HealthHomeBeanInfo( request );

    //
    //Initialize  & retrieve some data (if need be) for the bean. 
    //

    bean.initialize(context, request);
    // getData runs after initialize, so anything initialize sets up in the bean is in place before
    // the data is read.
    bean.getData(request, context, conn, pageInfo);

    //
    // Put that bean (itself actually) in the request object. 
    //

    request.setAttribute("defaultBean", bean) ;
    // page is never assigned, so the caller gets null and must choose the page itself.
    return page;
  }

  public PageForward getRepOpData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;

    HealthRepOpsBeanInfo bean = new HealthRepOpsBeanInfo( request );
    // From this handler on, initialize also receives the connection.
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    // Every handler uses the same attribute name, so if one request went through two handlers only
    // the last bean would remain.
    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getServicesData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;

    HealthServicesBeanInfo bean = new HealthServicesBeanInfo( request );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getErrorData(HttpServletRequest request,
                                 PageInfo pageInfo,
                                 Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;

    HealthSystemErrorBeanInfo bean = new HealthSystemErrorBeanInfo( request );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getOMSData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    // From here on, beans built with the properties map get it in their constructor;
    // HealthTargetsNotUploading, for one, keeps it in m_properties.
    HealthOMSDetailBeanInfo bean = new HealthOMSDetailBeanInfo( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getDupTargetData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    HealthDupTargetBeanInfo bean = new HealthDupTargetBeanInfo( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getMetricErrorData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    HealthMetricErrorBeanInfo bean = new HealthMetricErrorBeanInfo( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getWebCacheData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    HealthWebCacheBeanInfo bean = new HealthWebCacheBeanInfo( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getLoaderDetData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    HealthLoaderDetailsBeanInfo bean = new HealthLoaderDetailsBeanInfo( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getConfirmData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    HealthConfirmBeanInfo bean = new HealthConfirmBeanInfo( request );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }
  public PageForward getDeletedTargetsData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    // HealthDeletedTargets is built and driven in the same order as the BeanInfo classes above.
    HealthDeletedTargets bean = new HealthDeletedTargets( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    request.setAttribute("defaultBean", bean) ;
    return page;
  }

  public PageForward getTargetsNotUploadingData(HttpServletRequest request,
                               PageInfo pageInfo,
                               Connection conn) {

    if (m_log.isInfoEnabled())
      m_log.info("entry");

    ServletContext context = pageInfo.getServletContext();
    PageForward page = null;
    Map properties = pageInfo.getProperties();

    // The constructor reads the localized header. initialize is inherited from
    // SystemHealthBeanBase. getData then runs the query and sets the table, header, refresh link
    // and timestamp attributes on the request.
    HealthTargetsNotUploading bean = new HealthTargetsNotUploading( request, properties );
    bean.initialize(context, request, conn);
    bean.getData(request, context, conn, pageInfo);

    // The bean is stored only after getData, so if the query failed its errorMessage is already
    // set when the page reads the bean.
    request.setAttribute("defaultBean", bean) ;
    return page;
  }

}
