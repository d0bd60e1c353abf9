/*
 * Adapts the instance's init parameters into a spreadsheet, with one row per parameter and a
 * header list for the columns. The constructor builds the headers, loads the parameter attributes
 * from the host and caches the basic-parameter subset, in that order. Rows come from the basic
 * subset or the full list, depending on m_bModeBasic. Edits write through to the shared
 * DBParameter objects and invalidate the affected cells.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class AllInitParamsDataSource extends SpreadTableDataSource 
{
    protected String[] m_colHeaders;
    
    /*
     *  Column numbers
     */
    public static int PARAM_NAME = 0, PARAM_VALUE = 1, INCLUDED = 2, ISBASIC = 3,
                      CATEGORY = 4, INSTANCE = 5;

    protected InitParamAttributes m_initParams;
    protected NullOneDDataSource m_rowDataSource;

    /**
     * True shows only m_basicParams; false shows every parameter in m_initParams.
     */
    public boolean m_bModeBasic = true;
    protected Vector m_basicParams;

    /**
     * Creates a new <code>AllInitParamsDataSource</code> instance.
     *
     * @param host a <code>Host</code> value
     * @param rowDataSource a <code>NullOneDDataSource</code> value
     */
    public AllInitParamsDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);

        createHeaderArray(host.isOPS());

        // Must run before the next line, which reads m_initParams.
        initialize(host);

        m_basicParams = m_initParams.getBasicParameters();

        m_rowDataSource = rowDataSource;
    }

    protected void initialize (Host host)
    {   
        m_initParams = host.getInitParamAttributes();
    }

    protected void createHeaderArray()
    {
    }
    
    protected void createHeaderArray(boolean bOPS)
    {
        ResourceBundle rbundle = 
            UIResource.getUIResource().getResource();

        if(bOPS)
        {
           INSTANCE = 0; PARAM_NAME = 1; PARAM_VALUE = 2; INCLUDED = 3; 
           ISBASIC = 4; CATEGORY = 5;

           m_colHeaders = new String[6];
           m_colHeaders[INSTANCE] = rbundle.getString("INIT_PARAMS_INSTANCE_LABEL");
        }
        else
        {
           // Five headers cover indices 0 to 4, so INSTANCE (still 5) has no header here, and
           // getData(int) returns "" for it.
           m_colHeaders = new String[5];
        }

        m_colHeaders[PARAM_NAME] = rbundle.getString("INIT_PARAMS_NAME_LABEL");
        m_colHeaders[PARAM_VALUE] = rbundle.getString("INIT_PARAMS_VALUE_LABEL");
        m_colHeaders[INCLUDED] = rbundle.getString("INIT_PARAMS_INCLUDED_YN_LABEL");
        m_colHeaders[ISBASIC] = rbundle.getString("INIT_PARAMS_ISBASIC_LABEL");
        m_colHeaders[CATEGORY] = rbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
    }                   

    /**
     * Implementation of SpreadSheet data source interface
     */

    /**
     * Returns number of columns.
     *
     * @return an <code>int</code> value
     */
    public int getColumnCount() 
    {
        return m_colHeaders.length;
    }

    /**
     * Returns number of rows.
     *
     * @return an <code>int</code> value
     */
    public int getRowCount() 
    {
        if(!m_bModeBasic)
           return m_initParams.getNumOfParams();     
        else
           return m_basicParams.size();
    }

    public Object getData(int columnIndex, int rowIndex) 
    {
        Object data = null;

        DBParameter initParam = null;

        // rowIndex is a position in the basic subset in basic mode, and a position in the full
        // list otherwise.
        if(m_bModeBasic)
           initParam = (DBParameter)m_basicParams.elementAt(rowIndex);
        else
           initParam = m_initParams.getDBParameter(rowIndex);
 
        if (columnIndex == PARAM_NAME)
            data = initParam.getName();
        else if (columnIndex == PARAM_VALUE)
            data = initParam.getFullValue();
        else if(columnIndex == INCLUDED)
            data = new Boolean(initParam.isInclude() && !initParam.isCommented());
        else if(columnIndex == ISBASIC)
            data = new Boolean(initParam.isBasic());
        else if(columnIndex == CATEGORY)
            data = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(initParam.getCategory(), false);
        else if (columnIndex == INSTANCE)
            data = initParam.getInstance();
        
        return data;
     }

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Resolves the row to a parameter by name, so the same lookup works whether the row index
        // refers to the basic subset or the full list.
        String paramName = (String)getData(PARAM_NAME,rowIndex);
        
        DBParameter initParam = m_initParams.getDBParameter(paramName);
        
        if (columnIndex == PARAM_VALUE)
        {
            String paramValue = (String) data;

            // An unchanged value returns early, leaving the unit and cells untouched.
            if (initParam.getFullValue().equals(paramValue))
               return;

            initParam.setValue(paramValue);
            // The entered text replaces the value and clears any separate unit.
            initParam.setUnit(DBParameter.UNIT_NONE);

            // The INCLUDED cell of the same row is invalidated in addition to the edited cell.
            invalidateCell(INCLUDED, rowIndex);
        }
        else if(columnIndex == INCLUDED)
        {
            boolean include = ((Boolean) data).booleanValue();

            if(initParam.isInclude() == include)
               return;

            initParam.setInclude(include);
        }
        else if(columnIndex == INSTANCE)
        {
            String instance = (String) data;

            if (initParam.getInstance().equals(instance))
               return;
            
            initParam.setInstance(instance);
        }

        // Rebuilds the cached basic subset so rows in basic mode reflect the edited parameter.
        if(initParam.isBasic())
           m_basicParams = m_initParams.getBasicParameters();

        invalidateCell(columnIndex,rowIndex);

    }

    /**
     * Returns number of column headers.
     *
     * @return an <code>int</code> value
     */
    public int getItemCount() 
    {
        return getColumnCount();
    }

    /**
     * Returns column header.
     *
     * @return an <code>Object</code> value
     */
    public Object getData(int index) 
    {
        Object data;

        try 
        {
            data = m_colHeaders[index];
        } 
        catch(java.lang.ArrayIndexOutOfBoundsException e) 
        {
            // Any index outside the header array yields an empty header instead of an exception.
            data = new String("");
        }

        return data;
    }

    public void setData(int index, Object data) {}
 
    public boolean isModeBasic()
    {
       return m_bModeBasic;
    }

    public void setModeBasic(boolean modeBasic)
    {
       // Rows past the basic count are removed or added. For example, with 200 parameters of which
       // 30 are basic, switching to basic removes 170 rows starting at row 30.
       if(modeBasic)
           removeRows(m_basicParams.size(), m_initParams.getNumOfParams() - m_basicParams.size());
       else
           addRows(m_basicParams.size(), m_initParams.getNumOfParams() - m_basicParams.size());

       // The flag changes only after the row count change has been issued.
       m_bModeBasic = modeBasic;
     }

    public boolean sort(int index)
    {
       boolean bSort = m_initParams.sortParams(index);
 
       // A successful sort reorders the parameters, so the basic subset is fetched again to keep
       // its order consistent.
       if(bSort)
          m_basicParams = m_initParams.getBasicParameters();

       return bSort;
    }
}
