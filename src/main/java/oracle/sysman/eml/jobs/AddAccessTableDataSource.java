package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * AddAccessTableDataSource is the data source for AddAccess subtab's table. It
 * contains admin, administrator, and role rows information.
 * 
 */
public class AddAccessTableDataSource extends AccessTableDataSourceBase
{
  // Define search type
  protected static final int SEARCH_TYPE_ADMINISTRATOR = 0;
  protected static final int SEARCH_TYPE_ROLE          = 1;
  protected static final int SEARCH_TYPE_ALL           = 2;

  // Bundle used for translating type names and access levels.
  private ResourceBundle m_bundle;
  private String         m_emUserName;

  /**
   * Constructor.
   * 
   * @param bundle ResouceBundle used for translating type names.
   * @param emUserName
   *            String
   */
  public AddAccessTableDataSource(ResourceBundle bundle, String emUserName)
  {
    // The row vector starts empty, so the table has zero rows until populateTable runs a search.
    super();
    m_emUserName = emUserName;
    // Redundant with the field initializer, but the field initializers run before this body, so
    // this assignment is the value that holds after construction.
    m_searchType = SEARCH_TYPE_ALL;
    m_bundle = bundle;
    setRowVector(new Vector());
  }
 
  /*
   * Add additionally UI related data needed.
   */
  private String m_searchName = "";

  /**
   * Declared after the constructor yet initialized before its body runs; the constructor sets the
   * same value again.
   */
  private int    m_searchType = SEARCH_TYPE_ALL;
 
  /**
   * Implementation of selectValue method to return UI related data value.
   * 
   * @param context
   *            The RenderingContext.
   * @param select
   *            The select id used to retrieve UI related data.
   * @return Object Designated value object.
   */
  public Object selectValue(RenderingContext context, Object select)
  {
    Object retVal = null;
    if (select.equals("nameColumn"))
    {
      // Column indexes are 1-based and follow getDataAt: 1 name, 2 type, 3 access level, 4
      // selection flag.
      return (String) getDataAt(getSelectedIndex(), 1);
    }
    else if (select.equals("typeColumn"))
    {
      return (String) getDataAt(getSelectedIndex(), 2);
    }
    else if (select.equals("selectedRow"))
    {
      return (Boolean) getDataAt(getSelectedIndex(), 4);
    }
    else if (select.equals("rowCount"))
    {
      return new Integer(getRowCount());
    }
    else if (select.equals("multiCols"))
    {
      return getMultiCols();
    }
    else if (select.equals("numCols"))
    {
      return new Integer(getLength());
    }
    else if (select.equals("startIndex"))
    {
      return new Integer(getStartIndex());
    }
    else if (select.equals("tblBlockSize"))
    {
      // Fixed page size of 10 rows, independent of getRowCount.
      return new Integer(10);
    }
    else if (select.equals("searchType"))
    {
      return new Integer(m_searchType);
    }
    else if (select.equals("searchName"))
    {
      return m_searchName;
    }
    else
    {
      // Any unrecognized select id yields the string "100" rather than null.
      retVal = "100";
    }

    return retVal;
  }

  public void setDataAt(int rowIndex, int columnIndex, Object obj)
  {
    // Cell data in this table is read-only.
  }

  /**
   * Returns the display value of the given cell.
   * 
   * @param rowIndex
   * @param columnIndex
   * @return the cell value, or null if there is none
   */
  protected Object getDataAt(int rowIndex, int columnIndex)
  {
    AccessTableRow row = null;
    Object obj = null;

    // Assuming a data vector is passed in.
    Vector rowList = getRowVector();

    if (rowList != null)
    {
      // Throws if rowIndex is outside the vector; a null entry yields null for every column.
      row = (AccessTableRow) rowList.elementAt(rowIndex);
      if (row != null)
      {
        switch (columnIndex)
        {
          case 1:
          {
            obj = row.name;
            break;
          }
          case 2:
          {
            // Translate the type.
            if ("SUPER".equals(row.type))
            {
              obj = m_bundle.getString("SUPERADMINISTRATOR");
            }
            else if ("ADMIN".equals(row.type))
            {
              obj = m_bundle.getString("ADMINISTRATOR");
            }
            else if ("ROLE".equals(row.type))
            {
              obj = m_bundle.getString("ROLE");
            }
            else
            {
              // Unknown type codes are shown untranslated.
              obj = row.type;
            }
            break;
          }
          case 3:
          {
            // Translate the access level values to a label.
            if (row.accessLevel.equals("FULL_JOB"))
            {
              obj = m_bundle.getString("FULL");
            }
            else if (row.accessLevel.equals("VIEW_JOB"))
            {
              obj = m_bundle.getString("VIEW");
            }
            else if (row.accessLevel.equals("OWNER_JOB"))
            {
              obj = m_bundle.getString("OWNER");
            }
            else
            {
              obj = row.accessLevel;
            }
            break;
          }
          case 4:
          {
            obj = Boolean.valueOf(row.isSelected);
            break;
          }
        }
      }
    }

    return obj;
  }

  /**
   * Populate the table from the database by searching for all administrator and
   * role names matching what the user typed in the search field.
   * 
   * @param pageInfo
   * @param errors
   */
  protected void populateTable(PageInfo pageInfo, Hashtable errors)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection conn = null;

    // Earlier results are discarded even when the query below fails, so an SQL error leaves an
    // empty table.
    setRowVector(new Vector());

    try
    {
      conn = JobUtil.getConnection(pageInfo);

      // Prefix match: "ab" becomes "ab%". The typed text is not escaped, so any % or _ in it acts
      // as a LIKE wildcard.
      String nameParameter = m_searchName + "%";

      if (m_searchType == SEARCH_TYPE_ALL)
      {
        // Both: search for administrator and role
        // Get the name, and type (administrator/role)
        stmt = conn.prepareStatement(" select user_name,'ADMIN' "
            + "from mgmt_created_users "
            + "where user_name like ? or user_name like ? "
            // Remove super users from the administrator rows.
            + " minus "
            + " select grantee,'ADMIN' "
            + "from mgmt_priv_grants "
            + " where priv_name='SUPER_USER' "
            // Match the name both as typed and in uppercase.
            + " and ( grantee like ? "
            + " or grantee like ? ) "
            // Get roles
            + "union "
            + " select role_name,'ROLE' "
            + "from mgmt_roles "
            + " where role_name like ? or role_name like ? ");
        stmt.setString(1, nameParameter);
        // Each name is matched both as typed and in uppercase, so "ab%" also finds "AB..." names.
        stmt.setString(2, nameParameter.toUpperCase());
        stmt.setString(3, nameParameter);
        stmt.setString(4, nameParameter.toUpperCase());
        stmt.setString(5, nameParameter);
        stmt.setString(6, nameParameter.toUpperCase());
      }
      else if (m_searchType == SEARCH_TYPE_ADMINISTRATOR)
      {
        // only search for administrator
        // Get the name, and type (administrator/role)
        stmt = conn.prepareStatement(" select user_name,'ADMIN' "
            + "from mgmt_created_users "
            + "where user_name like ? or user_name like ? "
            // Remove super users from the administrator rows.
            + " minus "
            + " select grantee,'ADMIN' "
            + "from mgmt_priv_grants "
            + " where priv_name='SUPER_USER' "
            // Match the name both as typed and in uppercase.
            + " and ( grantee like ? "
            + " or grantee like ? ) ");
        stmt.setString(1, nameParameter);
        stmt.setString(2, nameParameter.toUpperCase());
        stmt.setString(3, nameParameter);
        stmt.setString(4, nameParameter.toUpperCase());   
      }
      else
      {
        // only search for role
        // Get roles
        stmt = conn.prepareStatement(" select role_name,'ROLE' "
            + "from mgmt_roles "
            + " where role_name like ? or role_name like ? ");
        stmt.setString(1, nameParameter);
        stmt.setString(2, nameParameter.toUpperCase());
      }

      rs = stmt.executeQuery();
      while (rs.next())
      {
        // Populate the table row.
        AccessTableRow row = new AccessTableRow();
        row.name = rs.getString(1);
        // Type is either ADMIN or ROLE.
        row.type = rs.getString(2);
        // New grantees start with view access.
        row.accessLevel = "VIEW_JOB";
       
        // Exclude the current Enterprise Manager user name from this
        // table as well as the SYS and SYSTEM users:
        if(!row.name.equals(m_emUserName) && !row.name.equals("SYS") && !row.name.equals("SYSTEM")){
          super.addRow(row);
        }
      }
    }
    catch (SQLException e)
    {
      // The error is reported under "mainText" instead of being thrown; rows read before the
      // failure are still kept and sorted.
      errors.put("mainText",JobUtil.getSQLExceptionMessage(e,pageInfo.getServletRequest()));
    }
    finally
    {
      JDBCUtil.close(conn,stmt,rs);
    }

    // sort the table
    sort();
  }

  /**
   * Set the value for search name and search type.
   * 
   * @param searchName
   * @param searchType
   */
  protected void setSearchNameAndType(String searchName, int searchType)
  {
    m_searchName = searchName;
    m_searchType = searchType;
  }

  /**
   * Reset the select flag of the rows shown from the start index on.
   * 
   * @param length number of rows to reset
   */
  protected void resetSelectFlags(int length)
  {
    // getStartIndex is 1-based. With start 11 and length 10, rows 10 to 19 of the vector are
    // cleared. The caller must ensure these rows exist.
    int startIndex = getStartIndex() - 1;
    length = startIndex + length;
    AccessTableRow row = null;
    for (int rowIndex = startIndex; rowIndex < length; rowIndex++)
    {
      row = (AccessTableRow) getRowVector().elementAt(rowIndex);
      row.isSelected = false;
    }
  }

  public void sort()
  {
    Collections.sort(getRowVector(), new AddRowComparator());
  }

/**
 * The comparator class to help sort the table once the table have got new items 
 * added by the user via search operation.
 */
  @SuppressWarnings("unchecked")
  class AddRowComparator implements Comparator
  {
    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2)
    {
      AccessTableRow col1 = (AccessTableRow) o1;
      AccessTableRow col2 = (AccessTableRow) o2;

      // The rows are first ordered by type (administrators, super
      // administrators, then roles), and by name within the same type.
      if (compareTypeColumn(col1.type, col2.type) == 0)
      {
        return compareNameColumn(col2.name, col1.name);
      }

      return compareTypeColumn(col2.type, col1.type);
    }

    /**
     * Every AddRowComparator is equal to every other one, because it holds no state.
     */
    public boolean equals(Object obj)
    {
      if (!(obj instanceof AddRowComparator))
        return false;
      return true;
    }

    private  int compareTypeColumn(String type1, String type2)
    {
      // Subtraction is safe from overflow because the ranks are small constants.
      return (getTypeIntValue(type1) - getTypeIntValue(type2));
    }

    private int compareNameColumn(String name1, String name2)
    {
      // Reversed on purpose relative to the parameter order; see compare.
      return name2.compareTo(name1);
    }

    private int getTypeIntValue(String type)
    {
      if ("ROLE".equals(type))
      {
        return 2;
      }
      else if ("SUPER".equals(type))
      {
        return 3;
      }
      else if ("ADMIN".equals(type))
      {
        return 4;
      }
      return -200;
    }
  }
}
