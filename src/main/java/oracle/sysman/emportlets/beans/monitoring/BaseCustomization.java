/*
 * Holds one portlet's monitoring settings as string name/value pairs, read and written through the
 * inherited getString and putString under fixed keys. It also supplies static helpers that query
 * the mgmt_* repository tables for targets, target types and summary metrics. Each helper takes a
 * connection from ConnectionEngine for the given servlet context, session and request, runs one
 * query, closes everything in finally and logs failures instead of throwing, so callers get empty
 * results or null on error. Lists of targets and GUIDs are packed into one '&'-separated string by
 * parseVectorToTokens and unpacked by parseTokensToVector. Getters fill in defaults when a key was
 * never stored, and setters map null to a fixed value before storing.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.NameValuePersonalizationObject;
import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.Constants;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Extends the name/value personalization base, so every instance setting lives as a string under a
 * fixed key; the static helpers need no instance and take the request's servlet objects to reach
 * the database.
 */
public class BaseCustomization extends NameValuePersonalizationObject implements Constants{
  // Default values for customization
  public static final String DEFAULT_NUM_VISIBLE_ROWS = "25";
  /**
   * These defaults match the literals the getters fall back to: getExpandGroups returns "false"
   * and getShowLegend returns "true" when their keys are absent, and the row count uses "25" in
   * both setNumVisibleRows and getNumVisibleRows.
   */
  public static final String DEFAULT_EXPAND_GROUPS_SETTING = "false";
  public static final String DEFAULT_SHOW_LEGEND_SETTING = "true";

  /**
   * Written to the store by setCurrentVersion and copied into m_strStoredVersion by
   * setStoredVersion.
   */
  protected String m_strCurrentVersion = "4.0.0";
  /**
   * Stays null until setStoredVersion runs; nothing in this class reads it back from the store.
   */
  protected String m_strStoredVersion = null; 
  /**
   * Set alongside the stored key in setBeenCustomized, but isCustomized reads the stored key, not
   * this field.
   */
  protected boolean m_beenCustomized = false;
  /**
   * One logger shared by all instances and by the static helpers, which log every database error
   * here instead of throwing.
   */
  protected static Category m_log = Category.getInstance("emportlets.beans.monitoring.BaseCustomization");

  public static final String EVENT_CYCLE_PAGE_TYPE = "eventCycle";
  public static final String CURRENT_PAGE_TYPE = "current";
  public static final String OPENALERT_PAGE_TYPE = "OpenAlerts";

  /**
   * Stores the flag as "true" or "false" so that isCustomized can read it back after the object is
   * reloaded from the store.
   */
  public void setBeenCustomized(boolean b){
    this.putString("BEEN_CUSTOMIZED_KEY", String.valueOf(b));
    m_beenCustomized = b;
  }

  public boolean isCustomized(){
    String tStr = this.getString("BEEN_CUSTOMIZED_KEY");

    // Only the exact lowercase string "true" counts; a missing key or any other value, such as
    // "TRUE", yields false.
    if(tStr != null && tStr.equals("true"))
      return true;

    return false;
  }

  /**
   * Hands the portlet reference to the base class, which ties this object to that portlet's stored
   * values; no other setup happens here.
   */
  public void init(PortletReference pr){
    super.init(pr);
  }

  // -----------------------------------------------------------------auxilliary methods
  /**
   * Get All Targets of a given type
   */
  public static int getAllTargets(String strTargetType, 
      ServletContext app,
      HttpSession session,
      ServletRequest request, 
      ArrayList lTargetNames,
      ArrayList lTargetDisplayNames,
      ArrayList lTargetGuids)
  {
    // With any list null the method returns 0 before clearing, so the other lists keep their old
    // contents.
    if((lTargetNames == null) || (lTargetDisplayNames == null)|| (lTargetGuids == null))
      return 0;

    // The three lists are cleared and then filled in step, so index i in each refers to the same
    // target row.
    lTargetNames.clear();
    lTargetDisplayNames.clear();
    lTargetGuids.clear();

    // An empty list comes back on database errors, which makes this method return 0 in that case.
    ArrayList ltgt = getAllTargetsAndGuids(strTargetType, app, session, request);
    NameGuidPair ngp;
    for(int i = 0; i < ltgt.size(); i++){
      ngp = (NameGuidPair) ltgt.get(i);
      lTargetNames.add(ngp.getName());
      // The display name comes from the query's third column, which repeats target_name, so it
      // equals the name added just above.
      lTargetDisplayNames.add(ngp.getDisplayName());
      lTargetGuids.add(ngp.getGuid());
    }

    // All three lists have the same size, so this equals the number of targets found.
    return lTargetNames.size();
  }

  /**
   * Get All Targets of a given type
   */
  public static Vector getAllTargets(String strTargetType, 
      ServletContext app,
      HttpSession session,
      ServletRequest request)
  {      
    // Only internal target names are kept; GUIDs and display names from the query are dropped.
    Vector v = new Vector();
    ArrayList ltgt = getAllTargetsAndGuids(strTargetType, app, session, request);
    NameGuidPair ngp;
    for(int i = 0; i < ltgt.size(); i++){
      ngp = (NameGuidPair) ltgt.get(i);
      v.addElement(ngp.getName());
    }
    return v;
  }

  /**
   * Get All Targets of a given type
   */
  public static ArrayList getAllTargetsAndGuids(String strTargetType, 
      ServletContext app,
      HttpSession session,
      ServletRequest request)
  {
    // A connection is opened per call and closed in finally, so none is held between calls.
    Connection conn = null;
    PreparedStatement psSelTargets = null;
    ResultSet rset = null;

    ArrayList vTargets = new ArrayList();    
    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);

      // target_name is selected twice so the third column can serve as the display name; distinct
      // removes rows that repeat all four values.
      psSelTargets = conn.prepareStatement("select distinct target_name, target_guid, target_name, type_display_name from mgmt_targets where target_type = ?");
      psSelTargets.setString(1, strTargetType);

      rset = psSelTargets.executeQuery();      

      String strTarget;
      String strGUID;
      String strTypeDisplayName;
      String strDisplayName;
      NameGuidPair ngp;
      // One NameGuidPair per row, passing the requested type since the query filters on it.
      while(rset != null && rset.next()){
        strTarget = rset.getString(1);
        strGUID = rset.getString(2);
        strDisplayName = rset.getString(3);
        strTypeDisplayName = rset.getString(4);
        ngp = new NameGuidPair(strTarget, strTargetType, strGUID, strDisplayName, strTypeDisplayName);       
        vTargets.add(ngp);                 
      }          
    } catch (SQLException se) {
      // Errors are logged and swallowed; the caller gets whatever rows were read before the
      // failure, possibly none.
      m_log.error("SQL exception", se);
    } catch (Exception e) {
      m_log.error("-- Exception", e);
    } finally{    
      JDBCUtil.close(conn, psSelTargets, rset);
    }

    return vTargets;    
  }

  /**
   * Lists each distinct composite target name and GUID found in mgmt_target_memberships, using the
   * two-argument NameGuidPair constructor, so type and display fields are not filled from the
   * query.
   */
  public static ArrayList getAllCompositeTargets(
                                 ServletContext app,
                                 HttpSession session,
                                 ServletRequest request){
    ArrayList lTargets = new ArrayList();

    Connection conn = null;
    PreparedStatement psSelTargets = null;
    ResultSet rset = null;
    String target;
    String guid;

    NameGuidPair nameGuid = null;

    try{
       // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);

      String strSelTargets = "select distinct composite_target_name, composite_target_guid from mgmt_target_memberships";

      psSelTargets = conn.prepareStatement(strSelTargets);

      rset = psSelTargets.executeQuery();
      // The fetch size is a hint to the driver for the rows still to come; it does not change
      // which rows are returned.
      rset.setFetchSize(100);
     
      while(rset != null && rset.next()) {        
        target = rset.getString(1);
        guid = rset.getString(2);
        
        nameGuid = new NameGuidPair(target, guid);
        lTargets.add(nameGuid);
      }                
    }catch(Exception e){       
      // Any failure, SQL or otherwise, is logged and an empty or partial list is returned.
      m_log.error(e);
    }
    finally{
      
      JDBCUtil.close(conn, psSelTargets, rset);      
      }
    return lTargets;
  }

  /**
   * Builds the "metric : column" label that getMetricFromDisplay and getColumnFromDisplay split
   * apart; for example "Load" and " CPU " give "Load : CPU". A null in either argument gives "".
   */
  public static String getMetricDisplay(String metricName, String columnName)
  {
    if(metricName == null || columnName == null)
      return "";

    StringBuffer sb = new StringBuffer();
    sb.append(metricName.trim());
    sb.append(" : ");
    sb.append(columnName.trim());

    return sb.toString();
  }

  public static String getColumnFromDisplay(String disp)
  {
    if(disp == null)
      return "";
    // indexOf must be above 0, so a string with no colon or one starting with ':' yields "";
    // otherwise everything after the first colon is trimmed, so "Load : CPU" gives "CPU".
    if(disp.indexOf(":") > 0)
    {
      return disp.substring(disp.indexOf(":")+1).trim();
    }
    return "";
  }


  public static String getMetricFromDisplay(String disp)
  {
    if(disp == null)
      return "";
    // Same rule as getColumnFromDisplay, keeping the part before the first colon: "Load : CPU"
    // gives "Load". A metric name with its own colon is cut at that colon.
    if(disp.indexOf(":") > 0)
    {
      return disp.substring(0, disp.indexOf(":")).trim();
    }
    return "";
  }

  /**
   * Get all summary Metrics/Columns for the given target type
   */
  public static Vector getAllMetrics(String strTargetType, 
      ServletContext app,
      HttpSession session,
      ServletRequest request)
  {   
    Connection conn = null;
    PreparedStatement psSelMetrics = null;
    ResultSet rset = null;

    Vector vMetrics = new Vector();
    
    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);

      // Keeps only summary metrics (is_for_summary=1) whose column is neither null nor a single
      // space; distinct drops repeated rows.
      psSelMetrics = conn.prepareStatement("select distinct metric_name, metric_column, metric_label, column_label from mgmt_metrics where metric_column is not null and metric_column != ' ' and is_for_summary=1 and target_type = ?");

      psSelMetrics.setString(1, strTargetType);

      rset = psSelMetrics.executeQuery();
      rset.setFetchSize(100);

      MetricColumnData mcd = null;
      String strMetric;
      String strMetricColumn;
      String strDisplayMetric;
      String strDisplayColumn;

      while(rset != null && rset.next()){        
        strMetric = rset.getString(1);
        strMetricColumn = rset.getString(2);
        strDisplayMetric = rset.getString(3);
        strDisplayColumn = rset.getString(4);

        // Each MetricColumnData holds the internal column and metric names plus both labels, so
        // callers can show labels and still query by internal names.
        mcd = new MetricColumnData(strMetricColumn);
        mcd.setDisplayName(strDisplayColumn);
        mcd.setMetricName(strMetric);
        mcd.setMetricDisplayName(strDisplayMetric);
        
        vMetrics.addElement(mcd);
        mcd = null;
      }
    } catch (SQLException se) {
      // Errors are logged and the vector built so far is returned, empty if the query failed.
      m_log.error("-- sql exception:" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- sql exception:" + e.toString());
    } finally{      
        JDBCUtil.close(conn, psSelMetrics, rset);      
    }    

  return vMetrics;
  }

  
  
  public static String getInternalTargetTypeName(String type, 
      ServletContext app,
      HttpSession session,
      ServletRequest request)
  {
    String strType = null;    
    Connection conn = null;
    PreparedStatement psSelType = null;
    ResultSet rset = null;
    
    
    try{
      // get the connection
    
      conn = ConnectionEngine.getConnection(app, session, request);

      // rownum < 2 limits the query to one row, so when several types share a display name a
      // single arbitrary match is used.
      psSelType = conn.prepareStatement("select target_type from mgmt_targets where type_display_name = ? and rownum <2");

      psSelType.setString(1, type);

      rset = psSelType.executeQuery();

      // At most one row arrives; if none does, or the query fails, the method returns null.
      while(rset != null && rset.next()){        
        strType = rset.getString(1);
      }

    } catch (SQLException se) {
      m_log.error("-- SQL exception in setSelectedTargetType():" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- Exception:" + e.toString());
    } finally{      
      JDBCUtil.close(conn, psSelType, rset);      
    }

    
    return strType;
  }

  /**
    * getAvailableTargetTypes
    */
  public static Vector getAvailableTargetTypes(ServletContext app,
      HttpSession session,
      ServletRequest request,
      boolean filter_host_and_db_groups)
  {    
    HashMap hExcludeTypes = null;
    // When the flag is set, host_group and oracle_database_group are skipped; the map is used only
    // for its keys.
    if (filter_host_and_db_groups) {
      hExcludeTypes = new HashMap();
      hExcludeTypes.put("host_group", "host_group");
      hExcludeTypes.put("oracle_database_group", "oracle_database_group");
    }
    ArrayList lTargetTypes = new ArrayList();
    ArrayList lDisplayTargetTypes = new ArrayList();
    // Only the display names are returned; the internal type names collected alongside them are
    // dropped.
    getTargetTypes(app, session, request, hExcludeTypes ,lTargetTypes, lDisplayTargetTypes);
    return new Vector(lDisplayTargetTypes);
  }

  /**
    * Get all target types, skipping those in hExcludeTypes
    */
  public static int getTargetTypes(ServletContext app,
                                   HttpSession session,
                                   ServletRequest request,
                                   HashMap hExcludeTypes,
                                   ArrayList lTargetTypes, 
                                   ArrayList lDisplayTargetTypes)
  {
    // With either list null, 0 is returned and neither list is touched.
    if((lTargetTypes == null) || (lDisplayTargetTypes == null))
       return 0;

    lTargetTypes.clear();
    lDisplayTargetTypes.clear();

    int iCount = 0;

    Connection conn = null;
    PreparedStatement psSelTypes = null;
    ResultSet rset = null;

    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);

      // get all the target types
      String strSelTargetTypes = "select distinct type_display_name, target_type from mgmt_targets ";

      // The query has no filter; distinct applies to the pair, so one internal type with two
      // display names would appear twice.
      psSelTypes = conn.prepareStatement(strSelTargetTypes);

      rset = psSelTypes.executeQuery();

      String strDisplayType;
      String strType;
      while(rset != null && rset.next()){
        strDisplayType = rset.getString(1);
        strType = rset.getString(2);

        // Exclusion is by internal type name, checked against the map keys; a null map means
        // nothing is skipped.
        if((hExcludeTypes != null) && (hExcludeTypes.containsKey(strType)))
          continue;

        lTargetTypes.add(strType);
        lDisplayTargetTypes.add(strDisplayType);
        // Counts only the rows actually added, so skipped types do not raise the return value.
        iCount++;
      }
    } catch (SQLException se) {
      m_log.error("-- sql exception:" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- sql exception:" + e.toString());
    } finally{     
      JDBCUtil.close(conn, psSelTypes, rset);     
    }

    return iCount;
  }

  /**
    * Get the target types that are not composite types
    */
  public static int getNonCompositeTargetTypes(ServletContext app,
                                   HttpSession session,
                                   ServletRequest request,
                                   ArrayList lTargetTypes, 
                                   ArrayList lDisplayTargetTypes)
  {
    if((lTargetTypes == null) || (lDisplayTargetTypes == null))
       return 0;

    lTargetTypes.clear();
    lDisplayTargetTypes.clear();

    int iCount = 0;

    Connection conn = null;
    PreparedStatement psSelTypes = null;
    ResultSet rset = null;

    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);

      // get all the target types
      String strSelTargetTypes = "select distinct mt.type_display_name, mt.target_type from mgmt_targets mt where not (exists (select 1 from mgmt_target_memberships mtm where mtm.composite_target_type = mt.target_type))";

      // A type is kept only when no membership row names it as composite_target_type, that is,
      // types never seen as the container of other targets.
      psSelTypes = conn.prepareStatement(strSelTargetTypes);

      rset = psSelTypes.executeQuery();

      String strDisplayType;
      String strType;
      while(rset != null && rset.next()){
        strDisplayType = rset.getString(1);
        strType = rset.getString(2);

        lTargetTypes.add(strType);
        lDisplayTargetTypes.add(strDisplayType);
        // The return value equals the size of each list after the loop.
        iCount++;
      }
    } catch (SQLException se) {
      m_log.error("-- sql exception:" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- sql exception:" + e.toString());
    } finally{      
      JDBCUtil.close(conn, psSelTypes, rset);
    }

    return iCount;
  }

  /**
   * Returns just the display names of the non-composite types; the internal names gathered by the
   * overload are discarded.
   */
  public static Vector getNonCompositeTargetTypes(ServletContext app,
      HttpSession session,
      ServletRequest request)
  {        
    ArrayList lTargetTypes = new ArrayList();
    ArrayList lDisplayTargetTypes = new ArrayList();
    getNonCompositeTargetTypes(app, session, request, lTargetTypes, lDisplayTargetTypes);
    return new Vector(lDisplayTargetTypes);
  }

  public static String getTypeDisplayName(String internal_type_name,
      ServletContext app,
      HttpSession session,
      ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelType = null;
    ResultSet rset = null;

    String strDisplayType = null;

    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);
     
      // Any one row for the internal type supplies its display name; null is returned when the
      // type has no targets or the query fails.
      psSelType = conn.prepareStatement("select type_display_name from mgmt_targets where target_type = ? and rownum <2");
      
      psSelType.setString(1, internal_type_name);
      
      rset = psSelType.executeQuery();
      
      while(rset != null && rset.next()){       
        strDisplayType = rset.getString(1);
      }

      // The result set and statement are closed here on success and passed again to JDBCUtil.close
      // in finally, which also covers the error path.
      if(rset != null)
        rset.close();

      if(psSelType != null)
        psSelType.close();

    } catch (SQLException se) {
      m_log.error("-- SQL exception in getTypeDisplayName():" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- Exception:" + e.toString());
    } finally{      
      JDBCUtil.close(conn, psSelType, rset);
      
    }
    return strDisplayType;
  }

  public static NameGuidPair getTargetNGP(String internal_target_name,
                                          String internal_target_type,
                                          ServletContext app,
                                          HttpSession session,
                                          ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSel = null;
    ResultSet rset = null;
    NameGuidPair ngp = null;

    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);         

      // Matches on both type and name; if several rows match, only the first is used, and null is
      // returned when none matches or on error.
      String statement ="select type_display_name, target_name, target_guid from mgmt_targets where target_type = ? and target_name = ?";
      psSel = conn.prepareStatement(statement);
      psSel.setString(1, internal_target_type);
      psSel.setString(2, internal_target_name);
      rset = psSel.executeQuery();

      if(rset != null && rset.next()){
        ngp = new NameGuidPair();
        // The display name is filled from target_name (column 2), not a separate label, and the
        // display type from type_display_name.
        ngp.setDisplayName(rset.getString(2));
        ngp.setDisplayType(rset.getString(1));
        ngp.setGuid(rset.getString(3));
        // Name and type are taken from the arguments rather than the row, since the query already
        // filtered on them.
        ngp.setName(internal_target_name);
        ngp.setType(internal_target_type);
      }

      if(rset != null)
          rset.close();
      if(psSel != null)
          psSel.close();
    } catch (SQLException se) {
      m_log.error("-- SQL exception in getTargetNGP():" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- Exception:" + e.toString());
    } finally{      
        JDBCUtil.close(conn, psSel, rset);
    }

    return ngp;
    
  }


  // ------------------------------------------------------------------Customizations
  //-- Chosen Target(s)
  public Vector getSelectedTargets()
  {
    // The selected targets are stored as one '&'-separated string; an absent key gives an empty
    // vector.
    String targetOptions = (String)this.getString("TARGET_VECTOR_KEY");
    Vector vSelectedTargets;
    if(targetOptions != null){
      vSelectedTargets = getTargetsFromSession(targetOptions);
    }
    else
      vSelectedTargets = new Vector();

    return vSelectedTargets;
  }

  /**
   * Splits the given string on '&' into a new vector; null gives an empty vector, and no session
   * is read.
   */
  public static Vector getTargetsFromSession(String targetOptions){
    Vector vSelectedTargets = new Vector();

    if(targetOptions != null)
      parseTokensToVector(vSelectedTargets, targetOptions);

    return vSelectedTargets;
  }

  public void setSelectedTargets(Vector vSelTargets){
    // Each name is written followed by '&', so ["db1","host2"] becomes "db1&host2&", which
    // getSelectedTargets splits back into the same two names.
    String targets = parseVectorToTokens(vSelTargets);
    this.putString("TARGET_VECTOR_KEY", targets);
  }

  public void setSelectedTarget(String target){
    // Single-target setting, kept under its own key and independent of the multi-target list.
    this.putString("TARGET_KEY", target);
  }

  public String getSelectedTarget(){
    return (String)this.getString("TARGET_KEY");
  }
  
  public String getInternalTargetName()
  {
    return (String)this.getString("INTL_TARGET_KEY");
  }

  public void setInternalTargetName(String target)
  {
    this.putString("INTL_TARGET_KEY", target);
  }

  public String getInternalTargetType()
  {
    return (String)this.getString("INTL_TARGET_TYPE_KEY");
  }

  public void setInternalTargetType(String type)
  {
    this.putString("INTL_TARGET_TYPE_KEY", type);
  }  

  public String getTargetGuid()
  {
    return (String)this.getString("GUID_KEY");
  }

  public void setTargetGuid(String guid)
  {
    this.putString("GUID_KEY", guid);
  }

  //*************************TARGET GUIDS
  public Vector getTargetGuids(ServletContext app,
      HttpSession session,
      ServletRequest request)
  {
    // GUIDs are stored '&'-separated under MULTI_GUID_KEY and resolved to NameGuidPair objects
    // with one query; an absent key gives an empty vector without touching the database.
    String strGuids = this.getString("MULTI_GUID_KEY");
    Vector vNameGuidPair = new Vector();
    if (strGuids != null){ 
      Vector targetGuids = new Vector();
      int startInd= 0; 
      parseTokensToVector(targetGuids, strGuids);                                                   

      vNameGuidPair = expandGuidToNames(targetGuids, app, session, request);      
    }

    return vNameGuidPair;
  }

  public Vector getTargetGuids(){    
    // Returns the raw GUID strings from the same key, without any database access.
    String strGuids = this.getString("MULTI_GUID_KEY");
    Vector vGuids = new Vector();
    if (strGuids != null){   
      int startInd= 0;    
      parseTokensToVector(vGuids, strGuids);                                                      
    }
    return vGuids;
  }

  public void setTargetGuids(Vector vGuids){
    // Same encoding as setSelectedTargets: each GUID followed by '&'.
    String sbGuids= parseVectorToTokens(vGuids);    
    this.putString("MULTI_GUID_KEY", sbGuids);
  }

  private Vector expandGuidToNames(Vector vGuids,
      ServletContext app,
      HttpSession session,
      ServletRequest request){
    Vector vNameGuidPairs = new Vector();
    // Returning early avoids building and running a statement with no GUIDs to match.
    if(vGuids == null || vGuids.size() == 0)
      return vNameGuidPairs;             
    
    // The SQL text is built from the GUID values by SQLStatements, so the statement is prepared
    // with no bind parameters.
    String statement = SQLStatements.getTargetsForGuids(vGuids);
    NameGuidPair ngp = null;
    Connection conn = null;
    PreparedStatement psSelMembers = null;
    ResultSet rset = null;
    try{
      // get the connection
      conn = ConnectionEngine.getConnection(app, session, request);      

      psSelMembers = conn.prepareStatement(statement);
      rset = psSelMembers.executeQuery();
      rset.setFetchSize(100);
      while(rset != null && rset.next()) {         
        // The statement's five columns must come in the order the constructor takes them, the same
        // order getAllTargetsAndGuids passes: name, type, GUID, display name, type display name.
        ngp = new NameGuidPair(rset.getString(1), rset.getString(2), rset.getString(3), 
            rset.getString(4), rset.getString(5));
        vNameGuidPairs.addElement(ngp);            
      }                
    } catch (SQLException se) {
      // Errors are logged and the pairs read so far are returned.
      m_log.error("-- SQL exception:" + se.getMessage());
    } catch (Exception e) {
      m_log.error("-- SQL exception:" + e.toString());
    } finally{      
      JDBCUtil.close(conn, psSelMembers, rset);      
    }    
    return vNameGuidPairs;
  }

  public Vector concatTargetGuidsToNGP(String strGuids,
      ServletContext app,
      HttpSession session,
      ServletRequest request){
    Vector vNameGuidPair = new Vector();
    // Unlike getTargetGuids, this takes the GUID string from the caller rather than the store and
    // splits it on ';'.
    if (strGuids != null){                                                                         
      int startInd= 0, 
          endInd= 0; 
      Vector targetGuids = new Vector();                               
      // guids are separated by ';'
      while ((endInd = strGuids.indexOf(';')) != -1){ 
        endInd = strGuids.indexOf(';', startInd); 
        String guid = strGuids.substring(startInd, endInd);         
        targetGuids.addElement(guid);
        strGuids = strGuids.substring(endInd+1);        
      }
      vNameGuidPair = expandGuidToNames(targetGuids, app, session, request);                                
    }
    return vNameGuidPair;
  }
  /**************************************************************************
   * timeframe
   */
  public int getSelectedTimeframeDays()
  {
    int iTimeframe;
    // The page type is never null here, since getSelectedTimeframePageType substitutes "byDay".
    String pageType = getSelectedTimeframePageType();
    iTimeframe=1;   // default is 1 day
    // "byDay" and any unknown page type give 1 day, "byWeek" 7 and "byMonth" 31.
    if (pageType.equals("byDay"))
      iTimeframe=1;
    else if (pageType.equals("byWeek"))
      iTimeframe = 7;
    else if (pageType.equals("byMonth"))
      iTimeframe = 31;
    
    return iTimeframe; 
  }

  /**************************************************************************
   * timeframe
   */
  public String getSelectedTimeframePageType()
  {
    // An absent key defaults to "byDay", so callers always get a non-null page type.
    String pageType = this.getString("TIMEFRAME_PAGE_TYPE_KEY");

    if(pageType == null)
      pageType = "byDay";

    return pageType;
  }
  
  /**************************************************************************
   * version
   */
  public String getCurrentVersion()
  {
    return m_strCurrentVersion;    
  }
  
   public void setCurrentVersion()
   {
     // Writes the current version into the store under CUSTOMIZATION_VERSION_KEY;
     // m_strStoredVersion is not changed.
     putString("CUSTOMIZATION_VERSION_KEY", this.m_strCurrentVersion);
   }
   
    public String getStoredVersion()
    {
      return m_strStoredVersion;
    }
   
   public void setStoredVersion()
   {
     // Only updates the in-memory field; nothing is written to the store.
     m_strStoredVersion = m_strCurrentVersion;
   }
   
  /**************************************************************************
   * timeframe
   */
  public void setSelectedTimeframePageType(String pageType)
  {
    // A null page type is ignored, leaving the previously stored value in place.
    if(pageType == null)
      return; 
    this.putString("TIMEFRAME_PAGE_TYPE_KEY", pageType);
  }

  /**************************************************************************
   * containers
   */
  public String getShowContainer()
  {
    // An unset key reads as "true", while setShowContainer stores "false" for null, so an explicit
    // null and a never-set key read differently; the drills and legend settings follow the same
    // pattern.
    String strVal = this.getString("SHOWCONTAINER_KEY");
    if(strVal ==null)
      strVal = "true";
    return strVal;
  }

  public void setShowContainer(String strShow)
  {
    String strTmp = strShow;
    if( strShow ==null)
      strTmp = "false";

    this.putString("SHOWCONTAINER_KEY", strTmp);
  }
  
   public void setAllowDrillsIntoEM(String strShow)
  {
    String strTmp = strShow;
    if( strShow ==null)
      strTmp = "false";

    this.putString("SHOW_LINKS_KEY", strTmp);
  }

  public String getAllowDrillsIntoEM()
  {
    // Any stored value is returned as is, not checked to be "true" or "false".
    String strVal = this.getString("SHOW_LINKS_KEY");
    if(strVal ==null)
      strVal = "true";
    return strVal;
  }

  /**************************************************************************
   * legends
   */  
  public void setShowLegend(String strShow)
  {
    String strTmp = strShow;
    if( strShow ==null)
      strTmp = "false";

    this.putString("SHOW_LEGEND_KEY", strTmp);
  }

  public String getShowLegend()
  {
    String strVal = this.getString("SHOW_LEGEND_KEY");
    // An absent key reads as "true", matching DEFAULT_SHOW_LEGEND_SETTING.
    if(strVal ==null)
      strVal = "true";
    return strVal;
  }

  /**************************************************************************
   * expand/collapse groups
   */
  public void setExpandGroups(String strShow)
  {
    String strTmp = strShow;
    if( strShow ==null)
      strTmp = "false";

    this.putString("EXPAND_GROUPS_KEY", strTmp);
  }

  public String getExpandGroups()
  {
    String strVal = this.getString("EXPAND_GROUPS_KEY");
    // Unlike the other flags, an absent key here reads as "false", the same as a null passed to
    // setExpandGroups.
    if(strVal ==null)
      strVal = "false";
    //otherwise, let it through as it is
    return strVal;
  }

  /**************************************************************************
   * Number of visible rows in Custom Area
   */
  public void setNumVisibleRows(String str)
  {
    // null or "0" falls back to the default
    String strTmp = str;
    if(str ==null)
      strTmp = "25";
    else if(str.equals("0"))
      strTmp = "25";

    // Other values, such as "-5" or "abc", are stored unchanged; only null and "0" are replaced.
    this.putString("NUM_VISIBLE_ROWS_KEY", strTmp);
  }

  public String getNumVisibleRows()
  {
    String strVal = this.getString("NUM_VISIBLE_ROWS_KEY");
    // An absent key reads as "25", the same default the setter uses.
    if(strVal ==null)
      strVal = "25";
    return strVal;
  }

  /*********************auxilliary methods**********************************************/

  public static void parseTokensToVector(Vector v, String strTokensIn)
  {
    // '&' is the delimiter every stored list in this class uses.
    parseTokensToVector(v, strTokensIn, "&");
  }

  public static void parseTokensToVector(Vector v, String strTokensIn, String delim)
  {
    if(strTokensIn == null)
      return;

    // StringTokenizer skips empty tokens, so "a&&b&" yields "a" and "b" and an empty string yields
    // nothing; tokens are appended to the caller's vector, which is not cleared first.
    StringTokenizer strTokenizer = new StringTokenizer(strTokensIn, delim, false);
    String strToken;

    try{
      while (strTokenizer.hasMoreTokens()) {
        strToken = strTokenizer.nextToken();
        v.addElement( strToken );
      }
    }
    catch(NoSuchElementException e){       // no elements left
    }
  }

  public static String parseVectorToTokens(Vector vIn)
  {
    return parseVectorToTokens(vIn, "&");
  }

  /**
   * Every element must be a String and vIn must not be null; each token is followed by the
   * delimiter, including the last, so ["a","b"] gives "a&b&" and an empty vector gives "".
   */
  public static String parseVectorToTokens(Vector vIn, String delim)
  {
    StringBuffer str = new StringBuffer("");
    String token;
    // A token that is empty or contains the delimiter does not survive a round trip through
    // parseTokensToVector: "" vanishes and "x&y" comes back as two tokens.
    for(int i=0; i < vIn.size(); i++){
      token = (String) vIn.elementAt(i);
      str.append(token);
      str.append(delim);
    }
    return str.toString();
  }

  
}
