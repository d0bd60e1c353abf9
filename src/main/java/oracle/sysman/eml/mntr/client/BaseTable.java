package oracle.sysman.eml.mntr.client;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Adds a paged table to BaseBean. The row position m_tableValue is 1-based, from 1 up to the row
 * count.
 */
public abstract class BaseTable extends BaseBean
{

    private static final Category m_log = Category.getInstance("eml.mntr.client.BaseTable");
    
	private TableUIDataSourceImpl m_table = null;

    private long m_tableValue = 1;
    private int m_tableSize = 10;  // default size of the cabo spinner size

    /**
     * Initializes JavaBean
     */
    public void init(PageInfo pageInfo)
    {
        super.init(pageInfo);

        // init must run before getTable or getTableMaxValue, which otherwise see a null table.
        m_table = new TableUIDataSourceImpl(getColumnTypes());
        // set the Column Headers
        m_table.setColumnNames(getColumnNames());
    }
    
	public TableUIDataSourceImpl getTable()
	{
		return m_table;
	}
	
	public void setTable(TableUIDataSourceImpl table)
	{
		m_table = table;
    	// Converts the 1-based position to the 0-based first visible row: a value of 11 shows from
    	// row index 10. setTableValue should therefore come before setTable.
    	m_table.setIndexOfFirstVisibleRow((int)m_tableValue-1);
	}

    public int getTableBlockSize()
    {
        return m_tableSize;
    }
    public void setTableBlockSize(int val)
    {
    	m_tableSize = val;
    }

    
	public String getTableDestination()
	{
		// Appending the anchor makes the browser scroll back to the top of the table after paging.
		return getCurrentPageDestination() + "#" + ClientConstants.TABLE_TOP_ANCHOR;
	}
    
    public long getTableMinValue()
    {
    	return 1;
    }
    
    public long getTableMaxValue()
    {
        return m_table.getRowCount();
    }

	public long getTableValue()
	{
		return m_tableValue;
	}

	public void setTableValue(long val)
	{
		m_tableValue = val;
	}

	public String getTableAnchor()
	{
		return ClientConstants.TABLE_TOP_ANCHOR;
	}

    /**
     * Gets the column names for the table header
     */
    public abstract String[] getColumnNames();

    /**
     * Gets the column types for the Column values
     */
    public abstract int[] getColumnTypes();

    /**
     * Call to build and return the  table header
     */
    public abstract String getTableHeader();


}
