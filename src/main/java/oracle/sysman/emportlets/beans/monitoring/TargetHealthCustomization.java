/*
 * Stores the target health portlet's settings in BaseCustomization's keyed store and reads them
 * back. Selected metrics are kept as one string with each entry ended by '&', and the all-targets
 * and only-in-alert checkboxes are kept as integer flags, also exposed as "on" or null. It also
 * queries the repository for target types that have summary metrics and fills caller lists with
 * their type names and display names.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TargetHealthCustomization extends BaseCustomization {

	private static final String m_strDefaultTargetType = "oracle_database";
    	public void init(PortletReference pr) {
		super.init(pr);
    	}


   /**
    * Reads the string written by setSelectedMetrics, where each token ends with '&', so "cpu&mem&"
    * gives [cpu, mem]. startInd stays 0 because the consumed prefix is cut off on each pass.
    */
   public Vector getSelectedMetrics() {
		int index;
		Vector vSelectedMetrics = new Vector();
		
		String metricOptions = (String)getString("METRIC_VECTOR_KEY");
		if (metricOptions!=null)
		{
			int startInd = 0;
			while(metricOptions.indexOf('&') != -1)
			{
				index = metricOptions.indexOf('&', startInd);
				String metric = metricOptions.substring(startInd,index);
                        	vSelectedMetrics.addElement(metric);
				metricOptions = metricOptions.substring(index+1);
			}	
		}
		return vSelectedMetrics;
   }
   
   /**
    * Applies the same splitting on ';' to the raw shuttle value kept in session, so "a;b;" gives
    * [a, b]; a null value gives an empty vector.
    */
   public Vector getMetricsFromSession(String metricOptions) {
	int index;
	Vector vSelectedMetrics = new Vector();
		
	if (metricOptions!=null)
	{
		int startInd = 0;
		while(metricOptions.indexOf(';') != -1)
		{
			index = metricOptions.indexOf(';', startInd);
			String metric = metricOptions.substring(startInd,index);
               	        vSelectedMetrics.addElement(metric);
			metricOptions = metricOptions.substring(index+1);
		}	
	}
	return vSelectedMetrics;
   }
   
   /**
    * Writes each metric followed by '&', so [cpu, mem] becomes "cpu&mem&", which is the form
    * getSelectedMetrics splits.
    */
   public void setSelectedMetrics(Vector vSelMetrics) {
		StringBuffer metrics = new StringBuffer();
	 	String metric;

		for(int i=0; i<vSelMetrics.size(); i++)
		{
                        metric = (String)vSelMetrics.elementAt(i);
			metrics.append(metric);
			metrics.append('&');
		}
		putString("METRIC_VECTOR_KEY",metrics.toString());
   }

  /**
   * An unset key reads as 0, so a new customization starts with the box unchecked.
   */
  public int getUseAllTargetsFlag()
   {
    Integer iFlag = getInteger("USE_ALL_TARGETS_OF_TYPE_KEY");
    if(iFlag == null)
      return 0;
    else
      return iFlag.intValue();
   }
/**
 * Converts the flag to the checkbox form the bean compares with: null for 0 and "on" for any other
 * value.
 */
public String getUseAllTargetsStr()
   {
    int iFlag = getUseAllTargetsFlag();
  	if(iFlag == 0) return null;
    else return "on";
   }
  
   public void setUseAllTargetsFlag(int flag)
   {
		Integer iFlag = new Integer(flag);
		putInteger("USE_ALL_TARGETS_OF_TYPE_KEY",iFlag);
	}


	public String getDefaultTargetType()
	{
		return m_strDefaultTargetType;
	}


	public int getOnlyTargetsInAlertFlag()
	{
		Integer iFlag = getInteger("ONLY_TARGETS_IN_ALERT_KEY");
		if(iFlag == null)
		  	return 0;
		else
		  	return iFlag.intValue();
	}
	
	public String getOnlyTargetsInAlertStr()
	{
		int iFlag = getOnlyTargetsInAlertFlag();
		if(iFlag == 0)
 			return null;
		else
		   	return "on";
	}

	   public void setOnlyTargetsInAlertFlag(int flag)
	   {
			Integer iFlag = new Integer(flag);
			putInteger("ONLY_TARGETS_IN_ALERT_KEY",iFlag);
		}

   /**
    * Clears both lists, then appends one row per distinct type so that index i of each list
    * describes the same type, and returns the number of rows added. Null lists return 0 and are
    * left untouched. On failure the error is logged, and the count and lists hold whatever was
    * read before it; the connection, statement and result set are closed in every case.
    */
   public static int getIsForSummaryTargetTypes
  		(ServletContext app,
 		 HttpSession session,
		 ServletRequest request,
		 ArrayList lTargetTypes,
  		 ArrayList lDisplayTargetTypes)
  {
	if ((lTargetTypes == null) ||
	    (lDisplayTargetTypes == null))
  	  return 0;

  	lTargetTypes.clear();
  	lDisplayTargetTypes.clear();
  	int iCount = 0;
  	String strType = null,
         strDisplayType = null;

  	Connection conn = null;
  	PreparedStatement psSelTypes = null;
  	ResultSet rset = null;

  	try
  	{
		conn = ConnectionEngine.
      	   getConnection(app, session, request);
	  	String strSelTargetTypes = "select distinct mt.type_display_name, mt.target_type "+
			     						"from mgmt_targets mt, mgmt_metrics mm "+
									    "where mt.target_type = mm.target_type "+
									    "AND mm.is_for_summary = 1";
	psSelTypes = conn.prepareStatement(strSelTargetTypes);
	rset = psSelTypes.executeQuery();
	while((rset != null) && (rset.next()))
	{
		strDisplayType = rset.getString(1);
		strType = rset.getString(2);
		lTargetTypes.add(strType);
		lDisplayTargetTypes.add(strDisplayType);
		iCount++;
	}
    }
   catch (SQLException se)
   {
 	m_log.error("-- sql exception:"+se.getMessage());
   }
   catch (Exception e) {
    m_log.error("-- sql exception:"+e.toString());
   }
   finally
   {
		JDBCUtil.close(conn, psSelTypes, rset);
   }
   return iCount;
  }
  
  /**
   * Convenience form that returns only the display names, in the order the query produced them.
   */
  public static Vector getIsForSummaryTargetTypes
		(ServletContext app,
		 HttpSession session,
		 ServletRequest request)
  {
   ArrayList lTargetTypes = new ArrayList();
   ArrayList lDisplayTargetTypes = new ArrayList();
   getIsForSummaryTargetTypes
   	(app, session, request, lTargetTypes, lDisplayTargetTypes);
   return new Vector(lDisplayTargetTypes);
  }

}
