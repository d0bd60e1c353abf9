package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 *  This class represents a table data source. It defines the columns, the columns
 *  headers and the column info structure to be used by the EWT spread table in creating
 *  the user interface. It also exposes the methods for retrieving the data items to be
 *  displayed in the table.
 *
 */
public class TemplatesDataSource extends SpreadTableDataSource
{
    /**
     * Column headers, one per column; the array length is the column count, so getColumnCount
     * fails until createHeaderArray has run.
     */
    private String [] m_colHeaders;

    /**
     * Starts empty so getRowCount returns 0 before loadData is first called.
     */
    private Vector m_templates = new Vector(0);

    /**
     * Radio state per row, indexed like m_templates; it is null until loadData runs, so a
     * selection-column read before then throws.
     */
    private boolean[] m_selection;

    public static final int TEMPLATE_SELECTION = 0;
    public static final int TEMPLATE_NAME = 1;
    public static final int TEMPLATE_TYPE = 2;
    public static final int TEMPLATE_FILE_NAME = 3;

    public String YES_LABEL;
    public String NO_LABEL;

    /**
     * Class constructor
     * @param host Prent host instance
     * @param ds <code>NullOneDDataSource</code>
     */
    public TemplatesDataSource (Host host, NullOneDDataSource ds)
    {
        super(ds);

		// The Yes/No labels are what the type column shows, and callers compare against YES_LABEL
		// to tell a clone template from a normal one.
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
        YES_LABEL = rbundle.getString ("YES_LABEL");
        NO_LABEL = rbundle.getString ("NO_LABEL");
    }
    /**
     * @see oracle.sysman.assistants.util.SpreadTableDataSource#createHeaderArray
     */
    protected void createHeaderArray()
    {
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[4];
        m_colHeaders [0] = rbundle.getString ("TEMPLATE_SELECTION");
        m_colHeaders [1] = rbundle.getString ("TEMPLATE_NAME_LABEL");
        m_colHeaders [2] = rbundle.getString ("TEMPLATE_TYPE_LABEL");
        // The fourth column holds the template file name; it has an empty header because the page
        // hides it.
        m_colHeaders [3] = "";
    } // createHeaderArray(...)

    /**
     * @see oracle.sysman.assistants.util.SpreadTableDataSource#getColumnCount
     */
    public int getColumnCount()
    {
        return m_colHeaders.length;
    } // getColumnCount()

    /**
     * @see oracle.sysman.assistants.util.SpreadTableDataSource#getRowCount
     */
    public int getRowCount()
    {
        return m_templates.size();
    } // getRowCount()

    /**
     * @see oracle.sysman.assistants.util.SpreadTableDataSource#getData
     */
    public Object getData(int columnIndex, int rowIndex)
    {
        Object data = null;
        // rowIndex must lie within the loaded template list; anything outside it throws from
        // elementAt before any column is checked.
        Template template = (Template) m_templates.elementAt(rowIndex);

        if (columnIndex == TEMPLATE_NAME)
        {
            data = (Object) template.getDisplayName();
        }
        else if (columnIndex == TEMPLATE_TYPE)
        {
            // The type column returns the localized Yes/No label rather than a Boolean, so callers
            // must compare strings to detect a clone.
            if (template.isClone())
            {
                return YES_LABEL;
            }
            else
            {
                return NO_LABEL;
            }
        }
        else if (columnIndex == TEMPLATE_SELECTION)
        {
            data =  (Object) new Boolean(m_selection[rowIndex]);
        }
        else if (columnIndex == TEMPLATE_FILE_NAME)
        {
            data = (Object) template.getName();
        }

        // An unknown column index yields null.
        return data;
    } // getData(...)

    /**
     * @see oracle.sysman.assistants.util.SpreadTableDataSource#setData
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Only the selection column is editable; writes to any other column or of a non-Boolean
        // value are ignored.
        if (columnIndex == TEMPLATE_SELECTION && data instanceof Boolean)
        {
            m_selection[rowIndex] = ((Boolean) data).booleanValue();
        }
    }

    /**
     * @see oracle.ewt.dataSource.OneDDataSource#getItemCount
     */
    public int getItemCount()
    {
        // As a one-dimensional column-info source, the item count is the number of columns, one
        // header per item.
        return getColumnCount();
    } // getItemCount(...)

    /**
     * @see oracle.ewt.dataSource.OneDDataSource#getData
     */
    public Object getData(int index)
    {
        Object data;
        try
        {
            // An index past the header array yields an empty string instead of an exception.
            data = (Object) m_colHeaders[index];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            data = (Object) new String("");
        }

        return data;
    } // getData(...)

    /**
     * @see oracle.ewt.dataSource.OneDDataSource#setData
     */
    public void setData(int index, Object data)
    {
    } // setData(...)

    /**
     * Loads data
     * @param host # Host instance
     */
    public void loadData(Host host)
    {
        // The selection array is rebuilt to the new row count each load, so every radio starts
        // unselected after a reload.
        m_templates = host.getTemplateManager().getTemplates();
        m_selection = new boolean [m_templates.size()];
    } // loadData(...)

} // class TemplatesDataSource
