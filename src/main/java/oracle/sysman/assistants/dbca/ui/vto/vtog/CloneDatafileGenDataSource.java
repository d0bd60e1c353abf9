package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This class extends SpreadTableDataSource and is the model for the spread table GUI component.
 * The data to be displayed in the GUI is retrieved and set by this datasource.
 */

public class CloneDatafileGenDataSource extends SpreadTableDataSource
{
    //The strings that display as the column headers of the spread table
    private String[] m_colHeaders;

    //The column header ids
    public final static int NAME   = 0;
    /**
     * Column indexes must match the order of m_colHeaders in createHeaderArray.
     */
    public final static int FILEPATH  = 1;

    private CloneAttributes m_cloneAttr;
    private boolean m_bOMF;

    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    /** Constructor:
     *  1 dimentional data source required for the spread table row structure
     */
    public CloneDatafileGenDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        // Holds the live clone attributes, so edits in setData change the Host's data directly.
        m_cloneAttr = host.getCloneAttributes();
        // OMF mode is read once here; a later change is not seen by this source.
        m_bOMF = host.getInitParamAttributes().isOMFMode();
    }

    /**
     * This method is invoked in the constructor of SpreadTableDataSource
     */
    protected void createHeaderArray()
    {
        // Called from the superclass constructor, before this class's fields are assigned, so it
        // must use only static members.
        m_colHeaders = new String[2];
        m_colHeaders[0] = m_msgBundle.getMessage("3033", false);//Name
        m_colHeaders[1] = m_msgBundle.getMessage("3080", false);//Filepath
    }

    /**
     * get the number of columns in the spread table
     */
    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    /**
     * get the number of rows in the spread table
     */
    public int getRowCount()
    {
        // Rows are datafiles, then tempfiles, then transportable datafiles; e.g. 3, 2 and 1 give 6
        // rows, with tempfiles at rows 3-4 and the transportable file at row 5.
        return m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size() +
                m_cloneAttr.m_transportableDatafiles.size();
    }

    /**
     * get the data element at a specific row
     */
    public Object getData(int columnIndex, int rowIndex)
    {
        Object data = null;
        //Get the data element at a specific row index and a column.
        String tablespace = null;

        // Each band below maps rowIndex back to an offset in its own vector; row counts past the
        // total throw from elementAt.
        if(rowIndex < m_cloneAttr.m_datafiles.size())
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(rowIndex);

            if(columnIndex == NAME)
            {
                if (m_bOMF)
                {
                    // In OMF mode names are generated, so a placeholder like <OMF_USERS_DATAFILE>
                    // is shown for tablespace USERS.
                    data = new StringBuffer().append("<OMF_").append(datafile.m_tblSpace).append("_DATAFILE>").toString();
                }
                else
                {
                    data = datafile.m_name;
                }
            }

            if(columnIndex == FILEPATH)
                data = datafile.m_filepath;
        }
        else if(rowIndex < m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size())
        {
            // Offset by the datafile count; e.g. with 3 datafiles, row 4 is tempfile 1.
            CloneTempfileAttributes tempfile = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(rowIndex - m_cloneAttr.m_datafiles.size());

            if(columnIndex == NAME)
            {
                if (m_bOMF)
                {
                    data = new StringBuffer().append("<OMF_").append(tempfile.m_tblSpace).append("_TEMPFILE>").toString();
                }
                else
                {
                    data = tempfile.m_name;
                }
            }

            if(columnIndex == FILEPATH)
                data = tempfile.m_filepath;
        }
        else
        {
            // Offset by datafiles plus tempfiles; e.g. 3 and 2 make row 5 transportable file 0.
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_cloneAttr.m_transportableDatafiles.elementAt(rowIndex -  (m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size()));

            if(columnIndex == NAME)
            {
                if (m_bOMF)
                {
                    data = new StringBuffer().append("<OMF_").append(datafile.m_tblSpace).append("_DATAFILE>").toString();
                }
                else
                {
                    data = datafile.m_name;
                }
            }

            if(columnIndex == FILEPATH)
                data = datafile.m_filepath;

            tablespace = datafile.m_tblSpace;
        }
        return data;
    }

    /**
     * set the data element at a specific row
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Values are trimmed before storing; a null value throws on trim.
        if(rowIndex < m_cloneAttr.m_datafiles.size())
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_cloneAttr.m_datafiles.elementAt(rowIndex);

            if(columnIndex == NAME)
                datafile.m_name = ((String)data).trim();

            if(columnIndex == FILEPATH)
                datafile.m_filepath = ((String)data).trim();
        }
        else if(rowIndex < m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size())
        {
            CloneTempfileAttributes tempfile = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(rowIndex - m_cloneAttr.m_datafiles.size());

            if(columnIndex == NAME)
                tempfile.m_name = ((String)data).trim();

            if(columnIndex == FILEPATH)
                tempfile.m_filepath = ((String)data).trim();
        }
        else
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_cloneAttr.m_transportableDatafiles.elementAt(rowIndex -  (m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size()));

            if(columnIndex == NAME)
                datafile.m_name = ((String)data).trim();

            if(columnIndex == FILEPATH)
                datafile.m_filepath = ((String)data).trim();
        }

        // Redraw the edited cell so the table shows the trimmed value.
        invalidateCell(columnIndex, rowIndex);
    }

    /**
     *	Returns number of items (columns) in the header.
     *	Used internally by the SpreadTable.
     *	@return	the number of items in the header
     */
    public int getItemCount()
    {
        return getColumnCount();
    }

    /**
     *	Returns the header data element at a specified index.
     *	Used internally by the SpreadTable.
     *	@return	the column header
     */
    public Object getData(int index)
    {
        Object data;
        try
        {
            data = m_colHeaders[index];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Out-of-range header indexes give an empty header instead of an error.
            data = new String("");
        }
        return data;
    }

    /**
     *	Sets a column header at a specific column index
     *	Used internally by the SpreadTable.
     *	@param index	column index
     *	@param data	the column header
     */
    public void setData(int index, Object data)
    {
    }
}
