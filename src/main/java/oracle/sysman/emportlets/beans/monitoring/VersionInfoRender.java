/*
 * Builds the three-column table of target name, type and version for this portlet. The constructor
 * runs in a fixed order. initDefaults stores the customization, takes target GUIDs from it and
 * sets the header labels. initPageParams then lets two request parameters replace those targets,
 * and getData runs only if initTable returns false. getSQL builds the query from the GUID, name
 * and type vectors, and handleData turns each result row into a list in m_dataList. generateTable
 * copies those lists into a sortable table and caches a newly built one.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.dataSource.TargetData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class VersionInfoRender extends BaseRender
{
  /**
   * One ArrayList per result row holding name, type and version strings in that order. It stays
   * null until handleData runs.
   */
  private ArrayList m_dataList;
  /**
   * Target GUIDs handed to the version query. It is an empty Vector when there is no customization
   * or it names no targets.
   */
  private Vector m_tgtGuids;
	/**
	 * Its size sets the column count in getColumnTypes and generateTable.
	 */
	private Vector	m_headerLbl;
  private VersionInfoCustomization m_cust;

  /**
   * m_tgtNames and m_tgtTypes pair up by position. They are null unless both request parameters
   * are non-blank with equal token counts.
   */
  private Vector m_tgtNames = null;
  private Vector m_tgtTypes = null;
	
  private String cat = "emportlets.beans.monitoring.VersionInfoRender";


  /**
   * cust may be null, as the three-argument constructor passes; then no customization GUIDs are
   * used.
   */
  public VersionInfoRender(VersionInfoCustomization cust, ServletContext app, HttpSession session,
                           ServletRequest request)
  {
    super(app, session, request);

    initDefaults(cust);
    
    initPageParams(cust);

    if(!initTable())
      getData();
  }

  public VersionInfoRender(ServletContext app, HttpSession session, ServletRequest request)
  {
    this(null, app, session, request);
  }

  protected void initDefaults(VersionInfoCustomization ac)
  {
		m_cust = ac;

    super.initDefaults(ac);
    log(cat, "initDefaults start");
    setSortColumn(6);
    setSortColumn(1);

 		m_tgtGuids = new Vector();
 		// Without a customization, m_tgtGuids stays the empty Vector made just above.
 		if(m_cust != null && m_cust.getTargetGuids() != null)
    {
      m_tgtGuids = expandNestedTargetGuids(m_cust.getTargetGuids());
    }

		// The label order matches the column order each row gets in handleData.
		m_headerLbl = new Vector();
		m_headerLbl.addElement(PortletUtil.getString(m_rb, "TARGET_NAME"));
		m_headerLbl.addElement(PortletUtil.getString(m_rb, "TARGET_TYPE"));
		m_headerLbl.addElement(PortletUtil.getString(m_rb, "VERSION"));
  }

  protected void initPageParams(VersionInfoCustomization ac)
  {
    super.initPageParams(ac);

    String	pageTgts = null,
            pageTypes = null;

    // Both are comma-separated lists matched by position: "a,b" with "t1,t2" gives targets (a,t1)
    // and (b,t2).
    pageTgts = PortletUtil.getParameter(m_request, "em1191ver_tgts");
    pageTypes = PortletUtil.getParameter(m_request, "em1191ver_types");
    
    if(pageTgts != null && pageTypes != null &&
         pageTgts.trim().length() > 0 && pageTypes.trim().length() > 0)
    {
      m_tgtNames = new Vector();
      BaseCustomization.parseTokensToVector(m_tgtNames, pageTgts, ",");
    
      m_tgtTypes = new Vector();
      BaseCustomization.parseTokensToVector(m_tgtTypes, pageTypes, ",");

      // With 2 names and 3 types, both vectors are dropped instead of pairing them by guesswork.
      if(m_tgtNames.size() != m_tgtTypes.size())
      {
        m_tgtNames = null;
        m_tgtTypes = null;
      }
    }
    
    // Whenever both parameters are non-blank, the GUIDs taken from the customization are replaced
    // by the result of expandNestedTargets.
    if(pageTgts != null && pageTypes != null &&
         pageTgts.trim().length() > 0 && pageTypes.trim().length() > 0)
    {
      Vector vGuids = new Vector();
      m_tgtGuids = expandNestedTargets(m_tgtNames, m_tgtTypes, vGuids);
    }
  }

  protected String getSQL()
  {
    return SQLStatements.getVersionInfo(m_tgtGuids, m_tgtNames, m_tgtTypes);
  }

  protected void handleData(ResultSet rs)
  {
    // A fresh list each call, so rows from an earlier call never remain.
    m_dataList = new ArrayList();
    log(cat, "Handling Data");
    int rows = 0;
    int met = 0;
    int tgt = 0;

    // set up our data for display
    try {
      String curTguid = " ";
      TargetData curTd = null;
      rs.setFetchSize(100);

      while(rs != null && rs.next())
      {

        rows++;
        ArrayList al = new ArrayList();
    
            // insert target name
        al.add(rs.getString(1));
            // insert target type
        al.add(rs.getString(2));
            // insert version
        al.add(rs.getString(3));

        m_dataList.add(al);
      }

      log(cat, "Closing Result Set");
    } catch (SQLException e) {
      // On an SQL error, m_dataList keeps the rows read before it.
      log(Priority.ERROR, cat, "Error in handling: " + e.toString());
      log(Priority.ERROR, cat, "Error in handling: " + e.fillInStackTrace());
    } finally {
      // The result set is closed here whether or not reading failed.
      oracle.sysman.util.jdbc.JDBCUtil.close(rs);
    }
  }

  /**
   * Gives one type code per header label (three here), each of them 0.
   */
  public int[] getColumnTypes() {
    int[] colTypes = new int[m_headerLbl.size()];
    for (int i = 0; i < colTypes.length; i++) {
      colTypes[i] = 0;
    }

    return colTypes;
  }

  public void generateTable() {
    boolean cached = true;
    // A non-null m_table is reused as it is. Only comparators, sort status and event handling run
    // again for it.
    if (m_table == null) {
      cached = false;
      m_table = new TableUIDataSourceImpl(getColumnTypes());
  
      // make sure we have some data to show up
      if(m_dataList == null || m_dataList.size() <= 0)
      {
        int[] colTypes = new int[1];
        colTypes[0] = 0;

        m_table = new TableUIDataSourceImpl(colTypes);

        StringBuffer nodata = new StringBuffer(120);
        nodata.append(PortletUtil.getString(m_rb, "VERSION_INFO_NO_DATA"));
        
        m_table.addRows(1);
        m_table.setDataAt(0, 0, nodata.toString());
        return; // nothing to show
      }

      setBaseLink(URLUtil.getLink(m_request));

      // move all the data into the table
      m_table.addRows(m_dataList.size());
      int row = 0;
      for(int j = 0;j<m_dataList.size();j++)
      {
        ArrayList dl = (ArrayList)m_dataList.get(j);
        for(int k = 0;k<dl.size();k++)
        {
          Object val = dl.get(k);
          m_table.setDataAt(row, k, val);          
        }
        row++;
      }

      String[] tmpHdrs = new String[m_headerLbl.size()];
      m_headerLbl.copyInto(tmpHdrs);
  		m_table.setColumnNames(tmpHdrs);
    }

		// Every column sorts as strings with sorting status 1. This runs for cached tables too.
		for(int ii = 0; ii < m_headerLbl.size(); ii++)
		{
			m_table.setComparator(ii, new StringComparator(ii, true));
			m_table.setColumnSortingStatus(ii, 1);
		}

    // If needed, handle event from user action
    // such as paging, sorting, collapsing
    // or expanding.
    handleEvent();
    
    // Only a table built in this call is cached.
    if (!cached) {
      cacheTable(m_table);
    }
  }
}
