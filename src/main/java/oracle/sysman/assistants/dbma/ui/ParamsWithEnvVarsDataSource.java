package oracle.sysman.assistants.dbma.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.initParam.Parameter;

/**
 * ParamsWithEnvVarsDataSource is a custom DataSource
 * implementation for the editable table in ParamsWithEnvVarsDialog. 
 * 
 */
public class ParamsWithEnvVarsDataSource extends SpreadTableDataSource
{
  // Column headers
  protected String[] m_colHeaders;
   // column definitions
  protected static int INIT_PARAMETER = 0;
  protected static int ENV_VARIABLE = 1;
  protected static int VALUE = 2;
  
  // local data
  private Vector m_paramsWithVars;
  private String[] m_paramNames;
  private String[] m_paramValues;
  private String[] m_paramNewValues;


  /**
   * ParamsWithEnvVarsDataSource constructor.
   * @param paramsWithVars  The init parameters whose values contain environment variables.
   **/
  public ParamsWithEnvVarsDataSource(Vector paramsWithVars)
  {
    // The data source is passed up as null and this object serves as its own data source.
    // paramsWithVars must not be null and must hold only Parameter objects, or the cast below
    // fails.
    super(null);
    // store data
    m_paramsWithVars = paramsWithVars;
    // copy init params and environment variables
    m_paramNames = new String[m_paramsWithVars.size()];
    m_paramValues = new String[m_paramsWithVars.size()];
    m_paramNewValues = new String[m_paramsWithVars.size()];

    // The new-value column starts out all null; only setData fills it.
    for (int i=0;i<m_paramsWithVars.size();i++) {
      Parameter param = (Parameter)(m_paramsWithVars.elementAt(i));
      m_paramNames[i] = param.getName();
      m_paramValues[i] = param.getValue();
    }
                    
  }

  /**
   * 
   * This method is used to find the index of a init parameter that has an environment variable
   * in.  If the parameter is not found, -1 will be returned.
   * @param varName The name of the init parameter to find.   
   **/
  private int getParamNameIndex(String varName)
  {
    int index = -1;

    // Searches from the end, so with duplicate names, compared without regard to case, the last
    // match wins.
    for (int i = (m_paramNames.length - 1); i > -1; i--)
    {
        if (m_paramNames[i].equalsIgnoreCase(varName))
        {
            index = i;
            break;
        }
    }
    return index;
  }
  /**
   * use to get the parameter name given the index
   **/
  public String getParamName(int index) {
    String paramName = null;
    try {
      // An out-of-range index returns null instead of throwing.
      paramName = m_paramNames[index];
    } catch (ArrayIndexOutOfBoundsException e) {}
    return paramName;
  }
  /**
   * use to get the parameter value given the parameter name
   **/
  public String getParamValue(String varName) {
    int index = getParamNameIndex(varName);
    if (index != -1) { 
      return m_paramValues[index];
    }
    return null;
  }
  /**
   *  create the header array
   **/
  protected void createHeaderArray() 
     
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        m_colHeaders = new String[3];
        m_colHeaders[INIT_PARAMETER] = rbundle.getString("INIT_PARAMETER");
        m_colHeaders[ENV_VARIABLE] = rbundle.getString("ENV_VARIABLE");
        m_colHeaders[VALUE] = rbundle.getString("ENV_VARIABLE_VALUE");
    }  

  /**
   * Get the number of columns in the array
   * @return     The number of columns.
   **/
  public int getColumnCount() 
    {
      return m_colHeaders.length;
    }


  /** 
   * Get the number of rows in the array
   * @return     The number of rows
   **/
  public int getRowCount() 
     {
      return m_paramsWithVars.size();
     }

    /**
     * Get the Object corresponding to the column and row.
     * @param columnIndex  The column index in the array.
     * @param rowIndex     The row index in the array.
     *
     * @return             The object corresponding to the column and row.
     **/
  public Object getData(int  columnIndex, 
                        int  rowIndex)
    {
      Object data = null;

      // An unknown column returns null; a row index out of range throws.
      if (columnIndex == INIT_PARAMETER) data = m_paramNames[rowIndex];
      else if (columnIndex == ENV_VARIABLE) data = m_paramValues[rowIndex];
      else if (columnIndex == VALUE) data = m_paramNewValues[rowIndex];

      return data;
    }

    /**
     * Store a new value; only the value column is editable.
     * @param columnIndex  The column index in the array.
     * @param rowIndex     The row index in the array.
     * @param data         The data for the corresponding column and row.
     **/
  public void setData(int    columnIndex, 
                      int    rowIndex, 
                      Object data)
    {
      try
      {
        // Writes to any other column, or values that are not Strings, are silently ignored, but
        // the cell is still invalidated below.
        if (columnIndex == VALUE) m_paramNewValues[rowIndex] = (String)data;
     }

     catch (ClassCastException cce)
     {
     }

      invalidateCell(columnIndex, rowIndex);
    }

  /**
   * @return the number of elements
   **/
  public int getItemCount()
  {   
   // The header item count is the column count, which needs createHeaderArray to have run first.
   return getColumnCount();
  }
  /**
   * Get the data corresponding to the header index.
   * @param index  The header index.
   * @return       The object corresponding to the header index.
   **/
  public Object getData(int index)
    {
      Object data = null;

      try
      {
        data = m_colHeaders[index];
      }

      catch (ArrayIndexOutOfBoundsException aioobe)
      {
        // A header index out of range shows an empty string instead of failing.
        data = new String("");
      }

      return data;
    }

 /**
   * Headers are not editable; does nothing.
   * @param index  The header index.
   * @param data   The object for the header index.
   **/
  public void setData(int    index, 
                      Object data)
    {
    }
}
