/*
 * Builds the "General" rows of a target home page as a list of maps, each row holding a name,
 * value, link, image, value style and an optional button. Callers queue extra rows with
 * addGeneralMetric or addMetric and may set one status-since row before calling prepare. prepare
 * then rebuilds the list in a fixed order: status, status-since, availability percentage, a
 * last-24-hours hint, the queued rows, and the host row. Finally it publishes the list as the
 * request attribute "generalMetrics" for the page to render.
 */
package oracle.sysman.emSDK.tgt.home;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * General Metrics
 */
public class GeneralMetrics
{
    /**
     * Rows queued before prepare; prepare replaces this list and copies the queued rows back in
     * after the fixed rows.
     */
    private List    m_metricList     = new LinkedList();
    /**
     * Kept for addStatusSinceMetric and getUrlProperties; prepare and addToServletRequest use the
     * PageInfo passed to them instead.
     */
    private PageInfo m_pageInfo;
    /**
     * Stays null until addStatusSinceMetric runs; prepare inserts it only when set.
     */
    private Map      m_statusSinceMetric = null;

    public static final String METRIC_NAME_KEY  = "name";
    public static final String METRIC_VALUE_KEY = "value";
    public static final String METRIC_LINK_KEY  = "link";
    public static final String METRIC_IMAGE_KEY = "image";
    public static final String METRIC_RENDERED_KEY = "rendered";
    public static final String METRIC_BUTTON_LABEL_KEY = "buttonLabel";
    public static final String METRIC_BUTTON_LINK_KEY = "buttonLink";
    public static final String METRIC_BUTTON_RENDERED_KEY = "buttonVisible";
    public static final String METRIC_VALUE_STYLE_KEY = "style";
    public static final String OH_KEY_EXISTS = "ohexists";
    private static final String METRIC_LIST_KEY = "generalMetrics";

    /**
     * Constructor.  
     * 
     * @pre pageInfo != null
     */
    public GeneralMetrics( PageInfo pageInfo )
    {
        m_pageInfo = pageInfo;
    }

    // prepare and set attribute of this in the servlet request
    public final void prepare( HomePageModel data, PageInfo pageInfo )
    {
        // Swapping in a fresh list lets the fixed rows go first while the earlier queued rows keep
        // their order after them.
        List localMetrics = m_metricList;
        m_metricList = new LinkedList();

        HttpServletRequest request = pageInfo.getServletRequest();

        ResourceBundle rb = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
        addMetric( createMetric( rb.getString( "STATUS" ), data.getStatusString(), null, null, null ) );
        // Exposes the status text on its own, separately from the row list.
        request.setAttribute( "statusImageDesc", data.getStatusString() );


        if ( m_statusSinceMetric != null )
        {
            addMetric( m_statusSinceMetric );
        }

        if( EMServletUtil.isEm2goApp( request ))
        {
            // The em2go app and the standard console get different availability links; the label
            // and percentage are the same in both branches.
            addMetric( createMetric( rb.getString( "AVAILABILITY_PCT" ), data.getPercentAvailable( request ), data.getAvailabilityLinkEm2go(), null, null ) );
        }
        else
        {
            addMetric( createMetric( rb.getString( "AVAILABILITY_PCT" ), data.getPercentAvailable( request ), data.getAvailabilityLink(), null, null ) );
        }
        // The hint is a row with an empty name whose value style is changed from the default
        // "OraDataText" so it renders as inline info text.
        Map hint = createMetric( "", rb.getString( "LAST_24_HINT" ), null, null, null );
        hint.put( METRIC_VALUE_STYLE_KEY, "OraInlineInfoText" );
        addMetric( hint );

        if ( localMetrics != null )
        {
            for ( Iterator i = localMetrics.iterator(); i.hasNext(); )
            {
                Map map = (Map) i.next();
                addMetric( map );
            }
        }

        // The model may return null when there is no host row, and then nothing is added.
        Map hostMetric = data.getHostGeneralMetric( pageInfo );

        if ( hostMetric != null )
        {
            addMetric( hostMetric );
        }

        // add self to servlet request
        addToServletRequest( pageInfo );
    }

    /**
     * Only one status-since row is kept, so a second call replaces the first. The label is the
     * STATUS_SINCE pattern with the current status string as argument 0.
     */
    public final void addStatusSinceMetric( HomePageModel data, String sinceTimestamp )
    {
        String sinceLabel = MessageFormat.format(
          NLSUtil.getBundle( SDKUIMsg.class.getName(), m_pageInfo.getServletRequest() ).getString( "STATUS_SINCE" ),
          new String[] { data.getStatusString() } );
        m_statusSinceMetric = createMetric( sinceLabel, sinceTimestamp, null, null, null );

    }

    /**
     * Formats the date with the page's alert date format, then delegates to the String overload.
     */
    public final void addStatusSinceMetric( HomePageModel data, Date sinceTimestamp )
    {
        addStatusSinceMetric( data,
                              HomeUtil.getAlertDateFormat( m_pageInfo ).format(
                                  sinceTimestamp ) );
    }


    public final void addGeneralMetric( String name, String value, String dest )
    {
        addGeneralMetric( name, value, dest, null, null );
    }

    /**
     * Adds an OH_KEY_EXISTS Boolean to the row; the other overloads leave that key absent.
     */
    public final void addGeneralMetric( String name, String value, String dest, boolean ohkey )
    {
        Map m = createMetric( name, value, dest, null, null );
        m.put( OH_KEY_EXISTS, new Boolean( ohkey ) );
        addMetric( m );
    }

    public final void addGeneralMetric( String name, String value, String dest,
                                        String image )
    {
        addGeneralMetric( name, value, dest, image, null );
    }

    public final void addGeneralMetric( String name, String value, String dest,
                                        Map button )
    {
        addGeneralMetric( name, value, dest, null, button );
    }

    public final void addGeneralMetric( String name, String value, String dest,
                                        String image, Map button )
    {
        addMetric( createMetric( name, value, dest, image, button ) );
    }

    protected final void addMetric( Map metric )
    {
        m_metricList.add( metric );
    }

    /**
     * Add the metadata from another GeneralMetrics instance to
     * ours
     */
    protected final void addMetrics( GeneralMetrics mets )
    {
        // A null source adds nothing.
        if ( mets == null )
        {
            return;
        }

        List metList = mets.getGeneralMetrics();

        for ( int i = 0; i < metList.size(); i++ )
        {
            // Rows are shared by reference, not copied, so changes to a map show up in both
            // instances.
            HashMap met = (HashMap) metList.get( i );
            addMetric( met );
        }
    }

    /**
     * Every row gets all keys, with nulls allowed, and the button hidden by default. The button
     * shows only when the map has both a label and a link: {buttonLabel:"Go", buttonLink:"/x"}
     * gives a visible button, while {buttonLabel:"Go"} alone leaves buttonVisible FALSE and copies
     * neither value.
     */
    public final static Map createMetric( String name, String value, String dest,
                                          String image, Map button )
    {
        Map m = new HashMap();
        m.put( METRIC_NAME_KEY, name );
        m.put( METRIC_VALUE_KEY, value );
        m.put( METRIC_LINK_KEY, dest );
        m.put( METRIC_IMAGE_KEY, image );
        m.put( METRIC_BUTTON_RENDERED_KEY, Boolean.FALSE );
        m.put( METRIC_VALUE_STYLE_KEY, "OraDataText" );

        if ( button != null )
        {
            String label = (String) button.get( METRIC_BUTTON_LABEL_KEY );
            String link = (String) button.get( METRIC_BUTTON_LINK_KEY );

            if ( ( label != null ) && ( link != null ) )
            {
                m.put( METRIC_BUTTON_LABEL_KEY, label );
                m.put( METRIC_BUTTON_LINK_KEY, link );
                m.put( METRIC_BUTTON_RENDERED_KEY, Boolean.TRUE );
            }
        }

        return m;
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List getGeneralMetrics()
    {
        return m_metricList;
    }

    protected final Map getUrlProperties()
    {
        return m_pageInfo.getProperties();
    }

    /**
     * adds the metadata to the servlet request
     */
    public final void addToServletRequest( PageInfo pageInfo )
    {
        // Stores the list reference itself, so rows added after this call still appear in the
        // attribute.
        pageInfo.getServletRequest().setAttribute( METRIC_LIST_KEY, getGeneralMetrics() );
    }
}
