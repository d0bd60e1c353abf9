/*
 * Presents the online redo log destination parameters as a one-column table. Row i maps to the
 * init parameter named by InitParamAttributes.getRedoLogDestName(i). Reads show the parameter's
 * value only when it is included, and writes set the value and the included flag together.
 * getColumnCount and the header lookups depend on createHeaderArray having filled m_columnHeaders.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

//===========================================================================
//  OnlineLogDestDataSource
//  
//  This class provides a data source of the online redo log destinations
//  held in the init parameter attributes
//============================================================================
public class OnlineLogDestDataSource extends SpreadTableDataSource
{
	//===========================================================================
	//Private Attributes
	//===========================================================================
	private InitParamAttributes m_initParamAttrib;
	/**
	 * Null until createHeaderArray runs; holds one header, at index VALUE.
	 */
	private String[]			m_columnHeaders;
	
	//===========================================================================
	//Public Attributes - column numbers
	//===========================================================================
	public static final int		VALUE          		= 0;
	
	public OnlineLogDestDataSource(NullOneDDataSource rowDataSource, InitParamAttributes initParamAttrib)
	{
		super(rowDataSource);
		m_initParamAttrib = initParamAttrib;
	}
	
	
	/**
	 *  create a custom column header
	 */
	protected void createHeaderArray()
	{
		// get resource bundle
		ResourceBundle		rbundle = UIResource.getUIResource().getResource();
		
		// set headers
		m_columnHeaders = new String[1];
		m_columnHeaders[VALUE]          = rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_LABEL"); 
	}
	
	
	// getColumnCount
	public int getColumnCount()
	{
		return m_columnHeaders.length;
	}
	
	
	// getRowCount
	public int getRowCount()
	{
		// The row count comes straight from the init parameter attributes, so the table grows or
		// shrinks with that count.
		return m_initParamAttrib.m_nTotalRedoLogDests;
	}
	
	
	// getData
	public Object getData(int columnIndex, int rowIndex)
	{
		Object data = null;
		// columnIndex is not used because the table has only one column.
		DBParameter param = m_initParamAttrib.getDBParameter (InitParamAttributes.getRedoLogDestName(rowIndex));
		// An excluded destination shows as a blank cell (null).
		if (param.isInclude())
		{
			return param.getStringValue();
		}
		return null;
	}
	
	
	
	// setData
	public void setData(int columnIndex, int rowIndex, Object data)
	{
		// get the row in question
		DBParameter   param = m_initParamAttrib.getDBParameter (InitParamAttributes.getRedoLogDestName(rowIndex));
		String        value = (String)data;
		
		// An empty entry clears the parameter and excludes it. Anything else is trimmed and
		// included, so "  /u02/log  " is stored as "/u02/log", and "   " is stored as "" but still
		// included.
		if(value.equals(""))
		{
			param.setValue("",false);	
		}
		else
		{
			param.setValue(value.trim(), true);
		}
	}
	
	
	
	/**
	 * The header row has one item per column.
	 */
	public int  getItemCount()
	{
		return getColumnCount();
	}
	
	
	// getData (header)
	public Object getData(int index) 
	{
		Object data;
		try
		{
			// An out-of-range index such as 1 yields an empty header string instead of throwing.
			data = m_columnHeaders[index];
		}
		catch (ArrayIndexOutOfBoundsException ae)
		{
			data = new String ("");
		}
		
		return data;
	}
	
	
	/**
	 * Header edits are ignored.
	 */
	public void setData(int index, Object data) 
	{
	}

}
