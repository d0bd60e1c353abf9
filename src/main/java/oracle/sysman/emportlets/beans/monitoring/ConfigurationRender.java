/*
 * Renders the host configuration table. The constructor stores the customization, builds nine
 * localized column headers and lets a request parameter override the selected targets. It then
 * calls getData only when initTable returns false. getSQL builds the query for the selected hosts,
 * and handleData copies each result row's nine columns into m_config. generateTable turns m_config
 * into a TableUIDataSourceImpl, or into a one-cell message when there are no rows. It then sets
 * comparators and sorting status on every column, calls handleEvent and caches any newly built
 * table. m_headerLbl must exist before getColumnTypes or generateTable runs, and the constructor
 * ensures this.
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
import oracle.sysman.emportlets.beans.util.FloatComparator;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StringComparator;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Priority;

public class ConfigurationRender extends BaseRender
{
  /**
   * These are column type values for the table; getColumnTypes assigns DEFAULT to every column.
   */
  public static final int DEFAULT     = 0;
  public static final int MULTI_ROW   = 1;
  
  private ArrayList m_config;
  private Vector m_headerLbl;
  /**
   * Stays null unless the customization or the page parameter supplies targets, and getSQL passes
   * it to SQLStatements.getHostConfig as it is.
   */
  private Vector m_selectedTgts;
  private ConfigurationCustomization m_cust;
  /**
   * Logging category passed to each log call in this class.
   */
  private String cat = "emportlets.beans.monitoring.ConfigurationRender";
  
  
  /**
   * The order matters. initDefaults sets the customized targets and the headers, and
   * initPageParams may then replace the targets before any data is fetched, so page parameters
   * take precedence over the customization.
   */
  public ConfigurationRender(ConfigurationCustomization cust, ServletContext app, HttpSession session, ServletRequest request) 
  {
    super(app, session, request);
    initDefaults(cust);
    initPageParams(cust);
    if (! initTable())
      getData();
  }

  /**
   * Without a customization, initDefaults leaves m_selectedTgts null and initPageParams returns at
   * once, so the page parameter is ignored.
   */
  public ConfigurationRender(ServletContext app, HttpSession session, ServletRequest request)
  {
    this(null, app, session, request);
  }
  
  protected void initDefaults(ConfigurationCustomization cust) 
  {
    m_cust = cust;
    super.initDefaults(cust);
    log(cat, "initDefaults start");    
    // An empty stored selection is treated like no selection and leaves m_selectedTgts null.
    if ((m_cust != null) && (m_cust.getSelectedTargets() != null)
        && (m_cust.getSelectedTargets().size() > 0))
      m_selectedTgts = m_cust.getSelectedTargets();
    
    // The nine headers follow the order of the nine columns that handleData reads, and their count
    // fixes the table width in getColumnTypes.
    m_headerLbl = new Vector();
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "HOST"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "SYSTEM_CONFIGURATION"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "HARDWARE_PROVIDER"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "NUMBER_CPU"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "MEMORY_SIZE"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "OPERATING_SYSTEM"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "OS_VERSION"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "PACKAGES"));
    m_headerLbl.addElement(PortletUtil.getString(m_rb, "PATCHES"));
  }

  protected void initPageParams(ConfigurationCustomization cust) 
  {  
    if(cust == null)
      return;
    super.initPageParams(cust);

    // This value is comma-separated, unlike the semicolon-separated value saved by the edit form.
    // A non-blank value such as "hostA,hostB" replaces the customized selection and sets the
    // page-parameter flag that generateTable consults for its no-data message.
    String pageTgts = PortletUtil.getParameter(m_request, "em1191cfg_tgts");

    if(pageTgts != null && pageTgts.trim().length() > 0)
    {
      m_selectedTgts = new Vector();
      BaseCustomization.parseTokensToVector(m_selectedTgts, pageTgts, ",");
      setPageParamsFlag(true);
    }
  }
  
  protected String getSQL() 
  {
    return SQLStatements.getHostConfig(m_selectedTgts);            
  }
  
  protected void handleData(ResultSet rs) 
  {
      // A new list is created on each call, so rows from any earlier call are discarded.
      m_config = new ArrayList();
      log(cat, "Handling Data"); 
      int rows = 0;
      try
      {            
        // Asks the driver to fetch rows ten at a time.
        rs.setFetchSize(10);
        while(rs != null && rs.next())
        {
          rows++;
          ArrayList al = new ArrayList();
          // All values are kept as strings, including the CPU count and memory size; numeric
          // ordering is left to the comparators set in generateTable.
          al.add(rs.getString(1)); //Target Name
          al.add(rs.getString(2)); //System Name
          al.add(rs.getString(3)); //Hardware Provider
          al.add(rs.getString(4)); //Number of CPUs
          al.add(rs.getString(5)); //Memory Size
          al.add(rs.getString(6)); //Operating System
          al.add(rs.getString(7)); // OS Version
          al.add(rs.getString(8)); // Packages
          al.add(rs.getString(9)); // Patches
          m_config.add(al);
        }
        log(cat,"Closing Result Set"); 
      }
      catch(SQLException e)
      {
        // On an error, the rows read so far stay in m_config and the finally block still closes
        // the result set.
        log(Priority.ERROR,cat, "Error in handling: " + e.toString());
        log(Priority.ERROR,cat, "Error in handling: " + e.fillInStackTrace());
      } 
      finally
      {
        JDBCUtil.close(rs);
      }
      log(cat, "Total Rows: " + rows ) ;

  }
  
  public int[] getColumnTypes() 
  {
    // One DEFAULT entry per header label, so nine entries.
    int colTypes[] = new int[m_headerLbl.size()];
    for(int i = 0; i < colTypes.length; i++)
    {
        colTypes[i] = DEFAULT;
    }
    return colTypes;
  }
  
  public void generateTable()
  {
    // cached stays true when a table already exists, and in that case the table is only re-sorted,
    // not rebuilt or cached again.
    boolean cached = true;
    if(m_table == null)
    {
      cached = false;
      m_table = new TableUIDataSourceImpl(getColumnTypes());
      
      // An unset or empty m_config replaces the table with a one-column, one-row table holding a
      // message. The early return skips sorting setup and caching.
      if(m_config == null || m_config.size() <= 0 )
      {
          setDataFound(false);
          // no data found.
          int colTypes[] = new int[1];
          colTypes[0] = DEFAULT;
          m_table = new TableUIDataSourceImpl(colTypes);
          
          StringBuffer nodata = new StringBuffer(120);
          // The message is chosen in order of priority: page-parameter targets first, then a
          // customized portlet, then the generic no-data text.
          if(isPageParamsSet())
          {
              nodata.append(PortletUtil.getString(m_rb, "NO_DATA_PAGE_PARAMS_SET"));
          }
          else if(m_cust != null && m_cust.isCustomized())
          {
              nodata.append(PortletUtil.getString(m_rb, "NO_DATA_CUSTOMIZED"));
          }
          else
          {
              nodata.append(PortletUtil.getString(m_rb, "NO_DATA"));
          }

          m_table.addRows(1);
          m_table.setDataAt(0,0,nodata.toString());
           return;
      } // no Data found
      
      setBaseLink(URLUtil.getLink(m_request));           
      m_table.addRows(m_config.size());
      
      for(int i = 0; i < m_config.size(); i++)
      {
          ArrayList al = (ArrayList)m_config.get(i);
          int colSize = al.size();
          for(int j = 0; j < colSize; j++)
          {
            String tmpStr = (String)al.get(j);
            // Null values become a non-breaking space so the cell is not left empty.
            if(tmpStr == null)
              tmpStr = "&nbsp;";
            m_table.setDataAt(i, j , tmpStr);
          }
      }
      // set headers
      String tmpHdrs[] = new String[m_headerLbl.size()];
      m_headerLbl.copyInto(tmpHdrs);
      m_table.setColumnNames(tmpHdrs);     
      setDataFound(true);
     
    }
    
    String st = PortletUtil.getParameter(m_request, "state");
    boolean asc = true;

    if(st != null && st.equalsIgnoreCase("ascending"))
    {
        asc = false;
    }
    
    for(int ii = 0; ii < getColumnTypes().length; ii++)
    {
        // Columns 3, 4, 6, 7 and 8 (CPU count, memory, OS version, packages, patches) use
        // FloatComparator. Columns 0, 1, 2 and 5 (host, system, provider, operating system)
        // compare as strings.
        if(ii >= 3 && ii != 5)
        {
            m_table.setComparator(ii, new FloatComparator(ii,true));        
        }
        else
        {
            m_table.setComparator(ii, new StringComparator(ii,true));
        }
        m_table.setColumnSortingStatus(ii, 1); 
    }
    
    handleEvent();
    
    if(!cached)
    {
      // Only a table built during this call is cached.
      cacheTable(m_table);
    }

  }   
}
