package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.DownDetailsData;
import oracle.sysman.emportlets.beans.util.dataSource.TargetAvailData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

/**
 * <p> This class extends BaseRender.  It is responsible for querying the down details info, formatting and
 * calculating all of the stats needed and putting this information into a TableUIDataSourceImpl object.</p>
 */
public class DownDetailsRender extends BaseRender
{
    private String m_strInternalTarget = null;
    private String m_guid = null;
    private String m_strInternalType = null;
    private String m_strTimeframe = null;
    private int m_iTimeframe = 1;
    private Vector m_vMemberTargets = null;
    private Vector m_headerLbl = null;
    private boolean m_noCustEverSet = true;
    private DownDetailsCustomization m_cust;
    private final static String cat = "emportlets.beans.monitoring.DownDetailsRender";

    /**
    * The constructior.
    * It will initialize data from a given cust or default if there is no cust
    * and perform the data retrieval
    *
    * @param     cust           -- customization
    * @param     app            -- application object from render bean
    * @param     req            -- request object from render bean
    * @param     sess            -- session object from render bean
    */
    public DownDetailsRender(DownDetailsCustomization cust, ServletContext app,
                                    HttpSession sess, ServletRequest req)
    {
        // The order matters: initDefaults must run before initPageParams so that request
        // parameters override values taken from the customization.
        super(app, sess, req);
        initDefaults(cust);
        initPageParams(cust);

        // The member list is fetched before getData so that handleData has targets to attach
        // intervals to; with no members the down-interval query is never run.
        m_vMemberTargets = getMemberTargets();

        if (m_vMemberTargets != null && m_vMemberTargets.size() > 0)
            getData();
    }// ctor

    /**
    * Constructor without a customization.
    *
    * @param     app            -- application object from render bean
    * @param     sess           -- session object from render bean
    * @param     req            -- request object from render bean
    */
    public DownDetailsRender(ServletContext app, HttpSession sess, ServletRequest req)
    {
        this(null, app, sess, req);
    }// ctor

	/**
	 *  Adds each down interval of the result set to its member target.
	 * 
	 * @param rs The resultset object
	 */
    protected void handleData(ResultSet rs)
    {
        try
        {
            while (rs != null && rs.next())
            {
                // Columns 4 and 5 are passed swapped: column 5 goes in as the fourth argument and
                // column 4 as the fifth, so this order must follow the constructor's parameter
                // order and the select list.
                DownDetailsData downInterval = new DownDetailsData(rs.getString(1),
                                     rs.getString(2),
                                     rs.getString(3),
                                     rs.getInt(5),
                                     rs.getInt(4),
			                         null); 
                // An interval whose guid matches no member target is dropped without notice.
                addIntervalToMemberTarget(downInterval, m_vMemberTargets);
            }
        }
        catch (SQLException e)
        {
            log(Priority.ERROR, cat, "Error in handling: " + e.toString());
            // A SQL error stops reading at the failing row; intervals already added stay attached
            // to their targets.
            log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
        }
        finally
        {
            // The result set is closed here even on error, so callers must not use it after
            // handleData returns.
            JDBCUtil.close(rs);
        }

    }

     /**
	  * Returns the SQL for the down interval details of the member targets.
	  * 
	  * @return The SQL statement.
	  */
    protected String getSQL()
    {
        return getSQL(m_vMemberTargets);
    }

    /**
    * Apply default values for any fields that have not been initialized yet
    * @param cust the customization object
    */
    protected void initDefaults(DownDetailsCustomization cust)
    {
        super.initDefaults(cust);
        m_cust = cust;

        // With no customization the fields keep their initial values: null target and type,
        // timeframe 1 and no header labels.
        if (cust == null)
            return;

        if (m_cust.getInternalTargetName() != null)
        {
            m_strInternalTarget = m_cust.getInternalTargetName();
        }

        if (m_cust.getInternalTargetType() != null)
        {
            m_strInternalType = m_cust.getInternalTargetType();
        }

        // A stored timeframe of 0 is treated as unset and leaves the default of 1 day.
        if (m_cust.getSelectedTimeframeDays() != 0)
        {
            m_iTimeframe = m_cust.getSelectedTimeframeDays();
        }

        // The flag is set from name and type only, so a customization that sets just the timeframe
        // still counts as none set.
        if (m_strInternalTarget == null && m_strInternalType == null)
            m_noCustEverSet = true;
        else
            m_noCustEverSet = false;

        // Any legend value other than exactly "true" hides the legend, and a null value would
        // throw here.
        if (!m_cust.getShowLegend().equals("true"))
             setShowLegend(false);

        // The header labels fix the column count used by getColumnTypes and generateTable, so they
        // must match the four columns filled per row.
        m_headerLbl = new Vector();
 
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "STATE"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "START_DATE"));
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "END_DATE"));       
        m_headerLbl.addElement(PortletUtil.getString(m_rb, "DURATION"));        
    }// initDefaults


    /**
    * Initialize things that might be from the page.  Mainly the internalTarget
    * name and type.  And any other command links.
    * @param cust the customization object
    *
    */
    protected void initPageParams(DownDetailsCustomization cust)
    {
        // Without a customization the page parameters are ignored entirely, including target and
        // type.
        if (cust == null)
            return;

        super.initPageParams(cust);

        String dName = PortletUtil.getParameter(m_request, "em1191dd_tgt");
        // Blank or whitespace-only parameters are ignored so that they cannot clear a customized
        // target or type.
        if (dName != null &&  (dName.trim().length() > 0) )
            m_strInternalTarget = dName;
        String tType = PortletUtil.getParameter(m_request, "em1191dd_type");
        if (tType != null && (tType.trim().length() > 0) )
            m_strInternalType = tType;

        String timePd = PortletUtil.getParameter(m_request, "em1191timepd");
        if (timePd != null && (timePd.trim().length() > 0) )
        {
              // The parameter value itself is not parsed; its presence only re-reads the days from
              // the customization.
              m_iTimeframe = m_cust.getSelectedTimeframeDays();
        }

        String showLegend = PortletUtil.getParameter(m_request, "em1191dd_showlegend");
        // A missing parameter leaves the legend setting alone; only a present value other than
        // "true" hides it.
        if (showLegend != null && !showLegend.equals("true"))
             setShowLegend(false);
    }// initPageParams


    /**
    * Tells whether neither an internal target name nor type has been customized.
    * @return true if no customization was set
    */
    public boolean noCustomizationsSet()
    {
        return m_noCustEverSet;
    }

    /**
    * Method to return user defined timeframe or default value
    * @return user defined value of type String
    */
    public String getSelectedTimeframeStr()
    {
        return m_strTimeframe;
    }

    /**
    * Method to user defined timeframe or default value
    * @return user defined value as an integer
    */
    public int getTimeframeInt()
    {
        return m_iTimeframe;
    }
    
    /**
     *  Provides the column types of the table, one per header label.
     * 
     *  @return The column type array
     */
    public int[] getColumnTypes()
    {
        // Throws if called before initDefaults built the labels, which happens when no
        // customization was given.
        int[] colTypes = new int[m_headerLbl.size()];
        for(int i=0; i<colTypes.length; i++)
        {
            colTypes[i] = 0;
        }
        return colTypes;
    }

 
    /**
     *   Does nothing; the table is built by generateTable(Vector).
     */
    public void generateTable()
    {
    }

            
    /**
     *  Utility method for building the table with values.
     *  
     * @param vDownData  The data to build the table with.
     */
    public void generateTable(Vector vDownData)
    {
        m_table = new TableUIDataSourceImpl(getColumnTypes());
        int j = 0;
        // Row index j is also the table row index, because exactly one row is added per element
        // before it is filled.
        for (j = 0; j < vDownData.size(); j++) {
            m_table.addRows(1);
            DownDetailsData downObj = (DownDetailsData) vDownData.elementAt(j);
            m_table.setDataAt(j, 0, downObj.getCurrentStatusStr(m_request));
            m_table.setDataAt(j, 1, downObj.getStartDateStr());
            m_table.setDataAt(j, 2, downObj.getEndDateStr());
            // The duration cell shows hours and minutes, built from the interval's duration.
            m_table.setDataAt(j, 3, downObj.getHrsAndMinsString(downObj.getDuration(), true));
        }

       String[] tmpHdrs = new String[m_headerLbl.size()];
       m_headerLbl.copyInto(tmpHdrs);
       m_table.setColumnNames(tmpHdrs);
    }

   
    /**
     *  Utility method for adding the unixtime down intervals.
     * 
     * @param ddd  The data to add.
     * @param vTargets  The vector to store the data in.
     */
    private void addIntervalToMemberTarget(DownDetailsData ddd, Vector vTargets)
    {
        TargetAvailData target = null;
        for(int i=0; i<vTargets.size(); i++)
        {
            target = (TargetAvailData) (vTargets.elementAt(i));
            // Only the first target with a matching guid receives the interval.
            if(ddd.getGuid().equals(target.getGuid()))
            {
                target.addADowntimeInternal(ddd);
                return;
            }
        }
    }
    
    /**
     *  Get the member targets of the composite target.
     * 
     * @return The vector of member targets.
     */
    public Vector getMemberTargets()
    {
        Vector vTargets = new Vector();
        TargetAvailData targetData = null;
        Connection conn = null;
        PreparedStatement psSelMembers = null;
        ResultSet rset = null;

        try
        {
            // The connection is closed in the finally block together with the statement and result
            // set.
            conn = ConnectionEngine.getConnection(m_app, m_session, m_request);
            
            String strSelMembers = "select tm.member_target_name, tm.member_target_type, tm.member_target_guid, t.target_name, t.type_display_name from mgmt_target_memberships tm, mgmt_targets t where tm.composite_target_name = ? and tm.composite_target_type = ? and tm.member_target_guid = t.target_guid";

  
            log("select tm.member_target_name, tm.member_target_type, tm.member_target_guid, t.target_name, t.type_display_name from mgmt_target_memberships tm, mgmt_targets t where tm.composite_target_name = ? and tm.composite_target_type = ? and tm.member_target_guid = t.target_guid");
            log(m_strInternalTarget);
            log(m_strInternalType);

            psSelMembers = conn.prepareStatement(strSelMembers);
            // A null target name or type binds as NULL, which matches no rows, so the member list
            // comes back empty.
            psSelMembers.setString(1, m_strInternalTarget);
            psSelMembers.setString(2, m_strInternalType);
            
            rset = psSelMembers.executeQuery();
        
            while ( (rset != null) && (rset.next()) )
            {
                 targetData = new TargetAvailData(rset.getString(1),//member target name
                                            rset.getString(2),  //member target type
                                            rset.getString(3),  //member target guid
                                            rset.getString(4),  //target name
                                            rset.getString(5)); //member target type display
                 // Each member carries the current timeframe, so m_iTimeframe must be final before
                 // this query runs.
                 targetData.setTimeframe(m_iTimeframe);
                 vTargets.addElement(targetData);
            }
        } // try block
        catch (SQLException se)
        {
            if (m_app != null)m_app.log("-- SQL exception:"  + se.getMessage());
            // On any failure the targets read so far are returned; no exception reaches the
            // constructor.
            return vTargets;
        }
        catch (Exception e)
        {
            if (m_app != null)m_app.log("-- SQL exception:"  + e.toString());
            return vTargets;
        }
        finally
        {
            JDBCUtil.close(conn, psSelMembers, rset);
        }
        return vTargets;
    }// getMemberTargets
    
    /**
     *  Build the SQL to get the down interval details.
     * 
     * @param vTargets  The targets to get the data for.
     * 
     * @return The SQL statement.
     */
    private String getSQL(Vector vTargets)
    {
        // The statement is built from the member list, so it reflects only targets found by
        // getMemberTargets.
        String statement = SQLStatements.getDowntimeDetails(m_iTimeframe, vTargets);
        log(Priority.DEBUG, cat, statement);
        return statement;

    }// getSQL

	/**
	 *  Returns the vector of targets.
	 * 
	 * @return The vector of targets.
	 */
    public Vector getTargetVector()
    {
        return m_vMemberTargets;
    }//getTargetVector()

}//class DownDetailsRender
