package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

/**
 * Per-webapp time range state (last day, week or month) plus refresh widget settings; instances
 * are cached per target for five minutes by getTimeContext and re-prepared on every request.
 */
public class WebappTimeContext
{


  /**
   * Each row pairs a message key for the choice label with the context id stored in
   * selectedContext; row order sets selectedContextIdx, so getSelectedTimeString depends on it.
   */
  private static String timeContexts[][] =
  {
    { "LAST_24_HOURS", "byDay" },
    { "LAST_7_DAYS",   "byWeek" },
    { "LAST_31_DAYS",  "byMonth" }
  };

  private static final String REFRESH_DATA_ATTR = "REFRESH_DATA";


  // context choices
  private String selectedContext;
  private ListDataObjectList contextChoices;
  private int selectedContextIdx;

  // webapp name
  private String webappName;

  // start date and end date for the context
  private Date startDate;
  private Date endDate;

  // id string used in naming time context
  private String id;

  // time range used to select slice of statistics
  private Date[] times;
  private String timeSelection;
  private Date[] selectedTime;

  // settings for refresh widget
  private String m_refreshDest;
  private String m_refreshValue;
  private String m_refreshImage;
  private Date m_lastUpdateTime;
  private String m_lastUpdateTimeString;
  private Boolean m_showViewDataChoice;
  private Boolean m_showRefreshTime;
  private Boolean m_showRefreshLink;


  // id for webapp time context data object
  private static final String WEBAPP_TIME_CONTEXT_DATA = "webappTimeContextData";


  /**
   * Constructor takes a Webapp as an argument.
   */
  protected WebappTimeContext( Webapp webapp )
  {
    webappName = webapp.getName();
    selectedContext = "byDay";
    times = null;
    timeSelection = null;
    selectedTime = null;
    m_showRefreshTime = Boolean.FALSE;
    m_showRefreshLink = Boolean.FALSE;
    m_showViewDataChoice = Boolean.FALSE;
    m_lastUpdateTime = null;
  }


  /**
   * Prepare the time contexts data object.
   */
  public void prepare( PageInfo pageInfo )
  {
    // get query param list
    Map properties = pageInfo.getQueryParams();


    // refresh image is also needed
    m_refreshImage = HomeUtil.getContextPath( pageInfo, "images/refresh.gif" );


    // get any requested parameters
    String requestTimeCtx = (String)properties.get( "timeByPost" );

    // if the parameter was passed via post, then edit query map
    if ( requestTimeCtx != null )
    {
      // replace token
      properties.put( "timeBy", requestTimeCtx );
      // The post value wins over any timeBy already in the query map, and removing timeByPost
      // keeps later links built from these params from carrying both.
      properties.remove( "timeByPost" );
    }
    else
    {
      requestTimeCtx = (String)properties.get( "timeBy" );
    }

    // save previously selected context
    String lastSel = selectedContext;

    // set selectedContext
    if ( requestTimeCtx != null )
    {
      // An unrecognised value is kept as is: no choice matches it, so selectedContextIdx keeps its
      // old value, and getNumDays returns 0, giving an empty range.
      selectedContext = requestTimeCtx;
    }
    else
    {
      // default to by-day if no selection already exists
      if ( selectedContext == null )
        selectedContext = "byDay";
    }


    // reset the context choices data object
    // (we must do this every time because the choice
    // labels may need to change if locale has changed)
    contextChoices = new ListDataObjectList();

    // add context choices
    for ( int i = 0; i < timeContexts.length; i++ )
    {
       // get choice labels
       String choiceStringId = timeContexts[i][0];
       String choiceId = timeContexts[i][1];

       // add choice
       WebappUtil.addChoiceItem( contextChoices, WebappStr.getMessage( pageInfo, choiceStringId ), choiceId );

       // mark selected choice, if necessary
       if ( choiceId.equals(selectedContext) )
       {
         // When nothing matches, the index from the previous prepare (or 0 on a new object) stays
         // in place.
         selectedContextIdx = i;
       }
    }


    // if selection has changed, we need to update the id and reset the time slice
    if ( !selectedContext.equals(lastSel) || (id == null) )
    {
      // calculate start date and end date (using selected context)
      endDate = new Date();
      // For example, byWeek with an end of the 10th at noon gives a start of the 3rd at noon.
      startDate = calcStartDate( endDate, getNumDays() );

      // create a new id string
      // by including the endTime, we will ensure regeneration of all cached data
      // when a new time context is selected, even within the same context
      id = new StringBuffer().append("SEL:").append(selectedContext).append(":").append(endDate).toString();

      // reset time selection
      times = null;
      // A time slice picked under the old range would not lie within the new one, so it is dropped
      // together with the id change.
      timeSelection = null;
      selectedTime = null;
    }


    // update webapptimecontext in request scope
    pageInfo.getServletRequest().setAttribute( WEBAPP_TIME_CONTEXT_DATA, this );
  }



  /**
   * Return start date which is woken back from endDate by
   * days, number of days.
   */
  private static Date calcStartDate( Date end, int days )
  {
    // Uses the default time zone and locale of the JVM, not those of the request.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime( end );
    // Calendar.DATE steps by calendar day, so a daylight saving change can make the span an hour
    // longer or shorter than days times 24 hours.
    calendar.add( Calendar.DATE, -1*days );
    return calendar.getTime();
  }





  /**
   * Accessor for selectedContext property.
   */
  public String getSelectedContext()
  {
    return selectedContext;
  }


  /**
   * Accessor for selectedContextIdx property.
   */
  public int getSelectedContextIdx()
  {
    return selectedContextIdx;
  }


  /**
   * Accessor for contextChoices property.
   */
  public ListDataObjectList getContextChoices()
  {
    return contextChoices;
  }


  /**
   * Return the number of days covered by a context.
   */
  protected int getNumDays()
  {
    // Any unknown context gives 0 days, making startDate equal to endDate.
    if ( selectedContext.equals("byDay") )
    {
      return 1;
    }
    else if ( selectedContext.equals("byWeek") )
    {
      return 7;
    }
    else if ( selectedContext.equals("byMonth") )
    {
      return 31;
    }
    else
      return 0;
  }

  /**
   * Get localized string representation of selected time context
   * @param pageinfo for Locale
   */
  public String getSelectedTimeString(PageInfo pageInfo)
  {
    // Valid only after prepare has run; the index points into timeContexts.
    return WebappStr.getMessage(pageInfo, timeContexts[selectedContextIdx][0]);
  }

  /**
   * Return the time granularity which should be used by the
   * graphs for the selected time context.
   */
  protected String getChartTimeGranularity()
  {
    if ( selectedContext.equals("byDay") )
    {
      return "HOUR";
    }
    else if ( selectedContext.equals("byWeek") )
    {
      // A week is still charted hourly; only byMonth switches to daily points.
      return "HOUR";
    }
    else if ( selectedContext.equals("byMonth") )
    {
      return "DAY";
    }
    else
      return "HOUR";
  }


  /**
   * Return number of graph items for the selected time context.
   */
  private int getNumItems()
  {
    if ( selectedContext.equals("byDay") )
      return 24;
    else if ( selectedContext.equals("byWeek") )
      return 21;
    else if ( selectedContext.equals("byMonth") )
      return 31;
    else
      return 0;
  }

  /**
   * Get highlight second as String, say, number of hours or
   * number week days for System Availability/Status chart
   */
  protected String getHiglightSecStr()
  {
    // For example, byWeek gives 8*3600 = 28800; an unknown context gives "0".
    int seconds = 0;
    if ( selectedContext.equals("byDay") )
      seconds = 3600;
    else if ( selectedContext.equals("byWeek") )
      seconds = 8*3600;
    else if ( selectedContext.equals("byMonth") )
      seconds = 24*3600;
    return Integer.toString(seconds);
  }


  /**
   * Return number of items per unit for the selected context.
   */
  private int getItemUnit()
  {
    // Returns -1 for an unknown context, so callers must not treat the result as a count without
    // checking.
    if ( selectedContext.equals("byDay") )
      return 10;
    else if ( selectedContext.equals("byWeek") )
      return 10;
    else if ( selectedContext.equals("byMonth") )
      return 5;
    else
      return -1;
  }



  /**
   * Set timeSelection property.
   */
  protected void setTimeSelection( String idx, Date[] times )
  {
    // times is expected to hold the start at index 0 and the end at index 1, as the getters below
    // read it.
    timeSelection = idx;
    selectedTime = times;
  }


  /**
   * Accessor for timeSelection property.
   */
  protected String getTimeSelection()
  {
    return timeSelection;
  }


  /**
   * Return the currently selected time range.
   */
  protected Date[] getSelectedTime()
  {
    return selectedTime;
  }


  /**
   * Return the start of the currently selected time range.
   */
  protected Date getSelectedTimeStart()
  {
    Date[] times = getSelectedTime();
    // Throws if no selection is set, since prepare resets selectedTime to null whenever the id
    // changes.
    return times[0];
  }



  /**
   * Return the end of the currently selected time range.
   */
  protected Date getSelectedTimeEnd()
  {
    Date[] times = getSelectedTime();
    return times[1];
  }


  /**
   * Return a string which can be used to make cache keys
   * specific to this WebappTimeContext.
   */
  protected String getId()
  {
    // Changes only when prepare sees a new context or has no id yet, so cached data keyed on it
    // stays valid until then.
    return id;
  }

  public Date getStartDate() { return startDate; }
  public Date getEndDate() { return endDate; }



  /**
   * Accessor for showRefreshTime property.
   */
  public Boolean getShowRefreshTime()
  {
    return m_showRefreshTime;
  }


  /**
   * Accessor for showViewDataChoice property.
   */
  public Boolean getShowViewDataChoice()
  {
    return m_showViewDataChoice;
  }


  /**
   * Accessor for showRefreshLink property.
   */
  public Boolean getShowRefreshLink()
  {
    return m_showRefreshLink;
  }


  /**
   * Sets state of the refresh bean.  Pass in the last known
   * existing update time for the current data and an indicator
   * of whether refresh link is active.
   * Controls the following fields:
   *   m_refreshDest
   *   m_refreshValue
   *   m_lastUpdateTime
   *   m_lastUpdateTimeString
   *   m_showRefreshTime
   *   m_showRefreshLink
   *   m_showViewDataChoice
   */
  public void setRefreshState( PageInfo pageInfo, Date updateTime, boolean showLink, boolean showChoice )
  {
    // get destination and value
    m_refreshValue = HomeUtil.getPageLink( pageInfo.getFileName(), pageInfo, pageInfo.getQueryParams() );
    m_refreshDest = HomeUtil.getPageLink( "webapp/webappRefresh", pageInfo, null );


    // get and save string reps
    m_lastUpdateTime = updateTime;
    // The old m_lastUpdateTimeString is left in place here; only the show flag hides it.
    if ( updateTime == null )
    {
      m_showRefreshTime = Boolean.FALSE;
    }
    else
    {
      m_showRefreshTime = Boolean.TRUE;
      // Formatted for the request's locale each time, since the cached object may serve different
      // locales.
      m_lastUpdateTimeString = NLSUtil.getFormattedDate( pageInfo.getServletContext(), pageInfo.getServletRequest(), m_lastUpdateTime );
    }


    // set flags
    m_showRefreshLink = new Boolean( showLink );
    m_showViewDataChoice = new Boolean( showChoice );

    // ensure widget's refresh flag is reset
    setRefreshFlag( pageInfo, false );
  }



  /**
   * Set/unset refresh flag.
   */
  public static void setRefreshFlag( PageInfo pageInfo, boolean refresh )
  {
    // set value in session
    if ( refresh )
      pageInfo.getServletRequest().getSession().setAttribute( REFRESH_DATA_ATTR, Boolean.TRUE );
    else
      pageInfo.getServletRequest().getSession().removeAttribute( REFRESH_DATA_ATTR );
  }



  /**
   * Return the refresh flag status.
   */
  public static boolean isRefreshFlag( PageInfo pageInfo )
  {
    // The flag lives in the session, so it is shared by all pages of that session until cleared.
    Boolean refreshAttr = (Boolean)pageInfo.getServletRequest().getSession().getAttribute( REFRESH_DATA_ATTR );
    boolean refresh = false;
    if ( refreshAttr != null )
      refresh = refreshAttr.booleanValue();
    return refresh;
  }


  /**
   * Accessor for refreshDest property.
   */
  public String getRefreshDest()
  {
    return m_refreshDest; 
  }

  /**
   * Accessor for refreshValue property
   */
  public String getRefreshValue()
  {
    return m_refreshValue;
  }


  /**
   * Return string form of update time.
   */
  public String getLastUpdateTime()
  {
    return m_lastUpdateTimeString;
  }

  /**
   * Return refresh image
   */
  public String getRefreshImage()
  {
    return m_refreshImage;
  }

  /**
   * Get time context from cache.
   */
  public static final WebappTimeContext getTimeContext( PageInfo pageInfo, Webapp app )
    throws ServletException, IOException
  {
    // get key of guid which is used as base key for caching all data
    // for this time/target pair
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo, webappTimeContextClass == null ? (webappTimeContextClass = classForName("oracle.sysman.eml.webapp.data.WebappTimeContext")) : webappTimeContextClass );


    // get webapptimecontext from cache
    WebappTimeContext ctx = (WebappTimeContext)CacheHelper.getCachedObject( pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey );


    // if cached value is null, create a new object and cache it
    if ( ctx == null )
    {
      // The new object has no id yet, so the prepare call below always computes the range and id
      // for it.
      ctx = new WebappTimeContext( app );

      // cache time context for 5 minutes at a time
      CacheHelper.setCachedObject( pageInfo.getServletContext(), pageInfo.getServletRequest(), cacheKey, ctx, 5*60*1000 );
    }


    // return the time context
    // (prepare every time in case locale has changed)
    ctx.prepare( pageInfo );
    // prepare has already stored this object in the request scope under webappTimeContextData.
    return ctx;
  }


  /**
   * Invalidate the webapp's time context to flush the cache.
   */
  public static final void invalidateTimeContext( BajaContext context, String target, String targetType )
  {
    // get servlet context
    ServletContext svltCtx = (ServletContext)context.getService( servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null );


    // invalidate time context for this target
    String cacheKey = CacheHelper.getCachedObjectKey( target, targetType, webappTimeContextClass == null ? (webappTimeContextClass = classForName("oracle.sysman.eml.webapp.data.WebappTimeContext")) : webappTimeContextClass );
    // The key is built from target and type here, so it must match the key that getTimeContext
    // derives from PageInfo.
    CacheHelper.cleanCache( svltCtx, context.getServletRequest(), cacheKey );
  }



  /**
   * Same as above method, except servlet context is obtained from page info.
   */
  public static final void invalidateTimeContext( PageInfo pageInfo )
  {
    // invalidate time context for this target
    CacheHelper.cleanCache( pageInfo.getServletContext(), pageInfo.getServletRequest(), CacheHelper.getCachedObjectKey(pageInfo, webappTimeContextClass == null ? (webappTimeContextClass = classForName("oracle.sysman.eml.webapp.data.WebappTimeContext")) : webappTimeContextClass) );
  }

  /**
   * Any ClassNotFoundException is rethrown as NoClassDefFoundError, so a failed lookup is never
   * returned as null.
   */
  static Class classForName(String className) {
    try {return Class.forName(className);} 
    catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

  /**
   * Lazily filled by the accessors above; a race can only set the same Class twice.
   */
  static Class servletContextClass;
  static Class webappTimeContextClass;
}
