/*
 * Property page that lists datafile, tempfile and transportable datafile rows for a clone in a
 * spread table. The constructor calls onCreatePage, which builds the table over a
 * CloneDatafileGenDataSource and wraps it in a scroll box. It then adds a blank label and calls
 * initializePage, which shows or hides the filepath column by OMF mode. The page listens to its
 * own table for component resize and column resize events. On each one it refits the columns
 * through Layout.resizeSpreadTable with the name column width. In OMF mode the cells get no text
 * input handlers and the path column is hidden.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

/**
 * This class represents the property page for creating the Datafile
 */

public class CloneDatafileGenPage extends PropertyPage implements TableResizeListener,
    ComponentListener
{
    /**
     * This width is handed to Layout.resizeSpreadTable on every refit after a resize event.
     */
    private final short NAME_COL_WIDTH = 100;
    private final short PATH_COL_WIDTH = 250;
    private Host m_host;
    private SpreadTable m_table;
    private CloneDatafileGenDataSource m_datafileDestsDS;

    /**
     * Constructor
     */
    public CloneDatafileGenPage(String title, Host host)
    {
        super(title);
        m_host = host;
        // onCreatePage runs inside the constructor and reads m_host, so the host must be assigned
        // first. If it were not, createSpreadTable would see a null host.
        onCreatePage();
    }

    /**
     * This method gets called when a new page is created.
     */
    protected void onCreatePage()
    {
        UIResource.getUIResource().getResource();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        m_table = createSpreadTable();
        TableScrollBox logDestTableScrollBox = new TableScrollBox(m_table, 0, 0);
        Layout.AddComponent(logDestTableScrollBox, this, gbl, gbc, 1, 2 + 16, -1, -1, 0, 1, 1, 1,
            new Insets(0, 10, 0, 10));

        Layout.AddComponent(new LWLabel(""), this, gbl, gbc, 1, 2 + 16, -1, -1, 0, 1, 1, 1,
            new Insets(10, 10, 0, 10));

        // initializePage reads m_table, so it must come after createSpreadTable has run.
        initializePage();
    }

    /**
     * This method creates a spread table.  It gets called from onCreatePage.
     */
    private SpreadTable createSpreadTable()
    {
        // The row count is read once, just below, from the clone attributes as datafiles plus
        // tempfiles plus transportable datafiles. For example, 3 + 1 + 0 gives a 4-row
        // NumericOneDDataSource.
        m_datafileDestsDS = new CloneDatafileGenDataSource(m_host, null);
        // The same data source object serves as both the cell model and the column header model.
        SpreadTable table = new SpreadTable(m_datafileDestsDS, m_datafileDestsDS,
            new NumericOneDDataSource(m_datafileDestsDS.getRowCount()));
        VtoPropertyPage.setGenericSpreadTableProperties(table);

        // Add component and resize listeners to the spread table
        table.addComponentListener(this);
        table.addResizeListener( (TableResizeListener) this);

        Grid grid = table.getGrid();
        grid.setDrawFocusCellHighlite(false);
        grid.setGridSelection(new VtxGridNoSelection());

        // Table cells will use TextFieldInputHandler
        if (!m_host.getInitParamAttributes().isOMFMode())
        {
            // Text editors are installed only outside OMF mode. Under OMF the name column shows
            // generated <OMF_tablespace_DATAFILE> or _TEMPFILE labels, and no cell can be edited.
            TextFieldInputHandler nameFieldInputHandler = TextFieldInputHandler.
                createTextFieldInputHandler();
            grid.setColumnCellInputHandler(CloneDatafileGenDataSource.NAME, nameFieldInputHandler);

            TextFieldInputHandler pathFieldInputHandler = TextFieldInputHandler.
                createTextFieldInputHandler();
            grid.setColumnCellInputHandler(CloneDatafileGenDataSource.FILEPATH, pathFieldInputHandler);
        }
        // Create an AppearanceManager to easier customize the spread table view
        ComplexAppearanceManager am = new ComplexAppearanceManager();
        grid.setAppearanceManager(am);

        // Show five rows by default
        grid.setPreferredRowsOnScreen(5);

        return table;
    }

    /**
     * This method is called by onCreatePage.
     */

    protected void initializePage()
    {
        // Column 1 is CloneDatafileGenDataSource.FILEPATH, so under OMF only the name column stays
        // visible.
        if(m_host.getInitParamAttributes().isOMFMode())
            m_table.setColumnVisible(1, false);
        else
            m_table.setColumnVisible(1, true);
    }

    //=============================Interface TableResizeListener====================================
    public void rowSelecting(TableEvent e)
    {
    }

    public void columnResizing(TableEvent e)
    {
    }

    public void columnResized(TableEvent e)
    {
        // After any column resize the table is refit, passing the 100-pixel name column width.
        Layout.resizeSpreadTable(m_table, NAME_COL_WIDTH);
    }

    public void rowResizing(TableEvent e)
    {
    }

    public void rowResized(TableEvent e)
    {
    }

    //==============================Interface ComponentListener=============================
    public void componentResized(ComponentEvent e)
    {
        // Resize the columns to take up the entire space
        if(e.getComponent() == m_table)
            Layout.resizeSpreadTable(m_table, NAME_COL_WIDTH);
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }
}
