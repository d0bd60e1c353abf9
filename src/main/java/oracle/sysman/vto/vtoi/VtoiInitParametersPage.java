package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParameters;
import oracle.sysman.vbo.vboi.VboiInitParametersList;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A page listing initialization parameters in a spread table, one row per element of
 * initParamList: for the running instance (name, value, default value, dynamic, category, and the
 * server parameter file's value when the instance uses one), or for a stored configuration (name
 * and value). A subclass fills initParamList in initializePage and tells the grid with
 * removeRows/addRows; edited values go to the backend object at once. Selecting a parameter
 * explains it in the sheet's description pane. The XDB variant lists the XDB parameters
 * (onCreateXDBPage, initializeXDBPage).
 */
public abstract class VtoiInitParametersPage extends VtoDBPropertyPage
    implements GridCellSelectListener, FocusListener, KeyListener
{
    /** The column of the XDB parameters' values. */
    public static final int XDB_VALUE_COLUMN = 1;

    /**
     * The backend object. Edited values and names are sent to it at once, and the XDB list is read
     * from it.
     */
    protected VboiInitParameters obj;
    protected VboiInitParametersList initParamList = new VboiInitParametersList();
    protected SpreadTable initParamSpreadTable;
    /** The editor of the name column (pages that edit names). */
    protected LWTextField nameField;

    protected SpreadTable m_xdbTable;
    protected VboiInitParametersList m_xdbParamList = new VboiInitParametersList();

    /**
     * On a current page column 0 is never edited (see paramEdited), and columns 2 to 5 exist.
     */
    private final boolean m_bCurrent;
    private final boolean m_bReadOnly;
    /**
     * Null until createTable or onCreateXDBPage runs. Until then addRows, removeRows and getData
     * do nothing.
     */
    private ParamDataSource m_model;
    /**
     * Refilled by initializePage, and only when showSPParam holds. Otherwise it stays empty and
     * column 5 shows "".
     */
    private VboiInitParametersList m_spParamList = new VboiInitParametersList();
    private VtoiInitParamInputHandler m_valueHandler;

    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    private static MessageBundle helpMsgBundle = new MessageBundle("VtoiInitParam");

    /**
     * @param current the parameters of the running instance (with default, dynamic and category
     *        columns), else of a stored configuration
     */
    public VtoiInitParametersPage(VboiInitParameters obj, String title, boolean current)
    {
        this(obj, title, current, false);
    }

    public VtoiInitParametersPage(VboiInitParameters obj, String title, boolean current, boolean readOnly)
    {
        super(title);
        this.obj = obj;
        m_bCurrent = current;
        m_bReadOnly = readOnly;
    }

    protected VboObject getObject()
    {
        return obj;
    }

    /** The configuration object whose page this is. */
    public void setObj(VtoiInitParamCurConfig curConfig)
    {
        setObject(curConfig);
    }

    /** Whether the server parameter file's values show (the instance uses one). */
    protected boolean showSPParam()
    {
        return m_bCurrent && obj.useSPFile();
    }

    /** Whether the parameter's value depends on the resource limits (a subclass says which). */
    protected boolean isResourceLimitString(String param)
    {
        return false;
    }

    // --- the table ---

    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        initParamSpreadTable = createTable();
        add(initParamSpreadTable, BorderLayout.CENTER);
    }

    /** The spread table over initParamList, its value column edited by the parameter's type. */
    protected SpreadTable createTable()
    {
        // The model starts with 0 rows. The grid shows only the rows it is told of through
        // addRows, whatever initParamList holds.
        m_model = new ParamDataSource(initParamList, columnNames(), new NullOneDDataSource(0));
        SpreadTable table = new SpreadTable(m_model, m_model, m_model.getRowHeaderDataSource());
        table.setRowHeaderWidth(16);
        Grid grid = table.getGrid();
        if (!m_bReadOnly)
        {
            m_valueHandler = new VtoiInitParamInputHandler(new VtxTextFieldInputHandler(), initParamList, this);
            // Only column 1 (the value) gets an editor, and only when the page is not read-only.
            grid.setColumnCellInputHandler(1, m_valueHandler);
        }
        if (m_bCurrent)
            table.getRowHeader().setItemInputHandler(new VtoiIPRLInputHandler(this, initParamList));
        return table;
    }

    private String[] columnNames()
    {
        String name = msgBundle.getMessage("3025", false);
        String value = msgBundle.getMessage("3026", false);
        if (!m_bCurrent)
            return new String[] { name, value };
        String[] cols = { name, value, msgBundle.getMessage("4178", false), msgBundle.getMessage("4179", false),
                          msgBundle.getMessage("4180", false), msgBundle.getMessage("3220", false) };
        // A current page with a server parameter file has 6 columns. Without one the sixth column
        // is cut off, leaving 5. A stored configuration page has 2.
        int n = showSPParam() ? 6 : 5;
        String[] out = new String[n];
        System.arraycopy(cols, 0, out, 0, n);
        return out;
    }

    /** The rows the grid shows (as many as initParamList holds once the grid is told). */
    public int getRowCount()
    {
        return initParamList.size();
    }

    /** Tells the grid of count rows at the end (after initParamList got them). */
    protected void addRows(int count)
    {
        if (m_model != null)
            m_model.addRows(m_model.getRowCount(), count);
    }

    /** Tells the grid of count rows at start (start past the end: at the end). */
    protected void addRows(int start, int count)
    {
        if (m_model != null)
            m_model.addRows(Math.min(start, m_model.getRowCount()), count);
    }

    /** Takes count rows from the grid (all of them once initParamList is emptied or refilled). */
    protected void removeRows(int count)
    {
        removeRows(0, count);
    }

    protected void removeRows(int start, int count)
    {
        if (m_model != null)
            m_model.removeRows(start, Math.min(count, m_model.getRowCount() - start));
    }

    public Object getData(int column, int row)
    {
        return (m_model == null) ? null : m_model.getData(column, row);
    }

    /** Refreshes the shown values (and the server parameter file's, when shown). */
    protected void initializePage()
    {
        // Cleared every time, so old values never linger once the file is gone or the read fails.
        m_spParamList.removeAllElements();
        if (showSPParam())
        {
            try
            {
                VboiParameter[] sp = obj.getAllSPParameters();
                for (int i = 0; i < sp.length; i++)
                    m_spParamList.addElement(sp[i]);
            }
            catch (VboInsufficientInitException e)
            {
                // On failure column 5 shows "" for every row.
                VxxtTRACE.out("VtoiInitParametersPage: " + e.getMessage(), 15);
            }
        }
        if (m_valueHandler != null)
            m_valueHandler.resetInitParamList(initParamList);
        if (m_model != null)
            m_model.invalidateRows(0, m_model.getRowCount());
    }

    /** Lets go of the rows (the page is dropped). */
    protected void cleanup()
    {
        // Must run before the list is emptied: getRowCount reads initParamList.size(), which would
        // then be 0.
        removeRows(getRowCount());
        initParamList.removeAllElements();
        m_xdbParamList.removeAllElements();
    }

    /** Marks the page changed (an editor was typed in). */
    public void setModified()
    {
        setModified(true, true);
    }

    /** The edited value (column 1) or name (column 0, pages that edit names) of the row's parameter. */
    void paramEdited(int column, int row, String text)
    {
        // Out-of-range rows and read-only pages are ignored. Names can be edited only on
        // non-current pages.
        if (m_bReadOnly || row < 0 || row >= initParamList.size() || (column == 0 && m_bCurrent))
            return;
        VboiParameter param = (VboiParameter)initParamList.elementAt(row);
        try
        {
            if (column == 0)
            {
                // A null name counts as "", so typing nothing into a blank row is no change.
                String old = (param.name == null) ? "" : param.name;
                if (text.equals(old))
                    return;
                param.name = text;
                // An empty name is kept on the row but not sent. The row stays a placeholder.
                if (text.length() == 0)
                    return;
                // The old name is passed along with the edited parameter. A non-empty name in the
                // result replaces the typed one.
                VboiParameter made = obj.updateParameterExt(param, old);
                if (made != null && made.name != null && made.name.length() > 0)
                    param.name = made.name;
            }
            else if (column == 1)
            {
                if (text.equals(param.value))
                    return;
                // The value is stored before the backend call. After an exception the row keeps
                // the typed text, but setModified is not reached.
                param.value = text;
                // A value typed into an unnamed row is only kept locally.
                if (param.name != null && param.name.length() > 0)
                    obj.updateParameter(param);
                param.isDefault = false;
            }
            else
                return;
            setModified(true, true);
        }
        catch (VboInsufficientInitException e)
        {
            showError(e, e.getMessage());
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(e, e.reason);
        }
        // The row is repainted even after an error, so it shows what the parameter now holds.
        if (m_model != null)
            m_model.invalidateRows(row, 1);
    }

    private void showError(Exception e, String reason)
    {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        // A detached page still gets a parent for the alert.
        if (frame == null)
            frame = new BufferedFrame();
        new ExceptionAlert(frame, e, reason, 0, 1).runAlert();
    }

    // --- explaining and resource limits ---

    /** Shows the parameter's help (else the description given) in the sheet's description pane. */
    public void explain(String name, String description)
    {
        String text = helpText(name);
        if (text == null)
            text = (description == null) ? "" : description;
        // Any other sheet type drops the text.
        if (getPS() instanceof VtoiInitParamCurConfigPropertySheet)
            ((VtoiInitParamCurConfigPropertySheet)getPS()).updateDesc(text);
    }

    /** The help text of the parameter (by its name before any "-" suffix), or null. */
    static String helpText(String name)
    {
        if (name == null)
            return null;
        // The help list is built on first use.
        if (VtoiInitParamCurConfig.m_helpParamList.size() == 0)
            VtoiInitParamCurConfig.initializeHelpList();
        VtoiHelpParam pattern = new VtoiHelpParam();
        int dash = name.indexOf('-');
        // A name such as "name-2" is looked up as "name". A name starting with "-" is looked up
        // whole.
        pattern.name = (dash > 0) ? name.substring(0, dash) : name;
        int index = VtoiInitParamCurConfig.m_helpParamList.search(pattern);
        if (index < 0)
            return null;
        VtoiHelpParam p = (VtoiHelpParam)VtoiInitParamCurConfig.m_helpParamList.elementAt(index);
        // The help entry's value is a key into the VtoiInitParam bundle.
        return helpMsgBundle.getMessage(p.value, false);
    }

    /**
     * Shows the resource limit of the row's parameter (current and greatest use) and takes the
     * limit typed in as its value when the dialog is closed with OK.
     */
    public void resourceLimitDialog(final int row)
    {
        if (row < 0 || row >= initParamList.size())
            return;
        final VboiParameter param = (VboiParameter)initParamList.elementAt(row);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (frame == null)
            frame = new BufferedFrame();
        final VtoiIPRLDialog dialog =
            new VtoiIPRLDialog(frame, param.name, obj, msgBundle.getMessage("3103", false));
        // The value is applied on windowClosed and goes through paramEdited, so the read-only and
        // range rules still hold.
        dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent e)
            {
                if (dialog.isOkPressed() && dialog.getParamValue() != null)
                    paramEdited(1, row, dialog.getParamValue());
            }
        });
        dialog.setVisible(true);
    }

    // --- GridCellSelectListener: a selected parameter is explained ---

    public void cellSelecting(GridEvent e)
    {
    }

    public void cellDeselecting(GridEvent e)
    {
    }

    public void cellSelected(GridEvent e)
    {
        int row = e.getRow();
        if (row >= 0 && row < initParamList.size())
        {
            VboiParameter param = (VboiParameter)initParamList.elementAt(row);
            explain(param.name, param.description);
        }
    }

    public void cellDeselected(GridEvent e)
    {
    }

    // --- the name editor's listeners ---

    public void focusGained(FocusEvent e)
    {
    }

    /** The typed name goes to the focused row's parameter. */
    public void focusLost(FocusEvent e)
    {
        // Only the name editor's focus loss carries a name.
        if (e.getComponent() != nameField || initParamSpreadTable == null)
            return;
        Grid g = initParamSpreadTable.getGrid();
        // With no focused cell there is no row to write to.
        if (g.getFocusCell() != null)
            paramEdited(0, g.getFocusCell().row, nameField.getText());
    }

    public void keyPressed(KeyEvent e)
    {
        if (e.getComponent() == nameField)
            keyPressedColumnNameField();
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
        // Any key typed in a component this page listens to marks the page changed, even if
        // nothing changes.
        setModified();
    }

    /** A key was pressed in the name editor (a page that adds parameters by name says what follows). */
    protected void keyPressedColumnNameField()
    {
    }

    // --- the XDB parameters ---

    /** The table of the XDB parameters (name and value). */
    protected void onCreateXDBPage()
    {
        setLayout(new BorderLayout());
        String[] cols = { msgBundle.getMessage("3025", false), msgBundle.getMessage("3026", false) };
        XDBDataSource model = new XDBDataSource(m_xdbParamList, cols);
        m_xdbTable = new SpreadTable(model, model, null);
        m_xdbTable.setRowHeaderVisible(false);
        m_xdbTable.getGrid().setColumnCellInputHandler(XDB_VALUE_COLUMN, new VtxTextFieldInputHandler());
        m_xdbTable.getGrid().addCellSelectListener(this);
        // The XDB table takes the place of the main table and model, so removeRows, addRows and
        // getData act on the XDB list. getRowCount still reads initParamList.
        initParamSpreadTable = m_xdbTable;
        m_model = model;
        add(m_xdbTable, BorderLayout.CENTER);
    }

    /** Reads the XDB parameters into the table. */
    protected void initializeXDBPage()
    {
        try
        {
            // Rows are removed before the list is emptied, using its old size.
            removeRows(m_xdbParamList.size());
            m_xdbParamList.removeAllElements();
            VboiParameter[] params = obj.getAllXDBParameters();
            for (int i = 0; i < params.length; i++)
                m_xdbParamList.addElement(params[i]);
            if (m_model != null)
                m_model.addRows(0, m_xdbParamList.size());
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtoiInitParametersPage.initializeXDBPage: " + e.getMessage(), 15);
        }
    }

    // --- the table's data ---

    /** The rows of a parameter list: the grid's rows are those it was told of. */
    private class ParamDataSource extends VtxGridAndColHeadDataSource
    {
        private final VboiInitParametersList m_list;
        private String[] m_names;
        /**
         * Kept apart from the list's size. The grid sees only the rows it was notified of, so a
         * list filled early shows nothing until addRows.
         */
        private int m_rows = 0;

        ParamDataSource(VboiInitParametersList list, String[] names, NullOneDDataSource rowHeader)
        {
            super(rowHeader);
            m_list = list;
            m_names = names;
        }

        protected void createHeaderArray()
        {
        }

        public int getColumnCount()
        {
            return m_names.length;
        }

        public int getRowCount()
        {
            return m_rows;
        }

        public void addRows(int start, int count)
        {
            // Clamped counts from the page can be zero or negative. These are ignored so m_rows
            // never drops below the true count.
            if (count <= 0)
                return;
            m_rows += count;
            super.addRows(start, count);
        }

        public void removeRows(int start, int count)
        {
            if (count <= 0)
                return;
            m_rows -= count;
            super.removeRows(start, count);
        }

        protected VboiParameter param(int row)
        {
            // A row the list no longer holds reads as null, and getData shows "".
            return (row >= 0 && row < m_list.size()) ? (VboiParameter)m_list.elementAt(row) : null;
        }

        public Object getData(int column, int row)
        {
            VboiParameter p = param(row);
            if (p == null)
                return "";
            switch (column)
            {
                case 0:
                    return nz(p.name);
                case 1:
                    return nz(p.value);
                case 2:
                    return p.isDefault ? "TRUE" : "FALSE";
                case 3:
                    // isDynamic is numeric: any value above 0 shows TRUE.
                    return (p.isDynamic > 0) ? "TRUE" : "FALSE";
                case 4:
                    return nz(p.category);
                case 5:
                    // Column 5 shows the matching parameter from the server parameter file, or ""
                    // when it has none.
                    int i = m_spParamList.findParameter(p);
                    return (i < 0) ? "" : nz(((VboiParameter)m_spParamList.elementAt(i)).value);
                default:
                    return "";
            }
        }

        public void setData(int column, int row, Object data)
        {
            // Grid edits take the same path as the editors and the resource limit dialog. Null
            // becomes "".
            paramEdited(column, row, (data == null) ? "" : data.toString());
        }

        /**
         * The same object is also the column header source. Its items are the column names.
         */
        public int getItemCount()
        {
            return m_names.length;
        }

        public Object getData(int index)
        {
            return m_names[index];
        }

        public void setData(int index, Object data)
        {
            m_names[index] = String.valueOf(data);
            invalidateItem(index);
        }
    }

    private static String nz(String s)
    {
        return (s == null) ? "" : s;
    }

    /** The XDB parameters; an edited value goes to the backend's XDB parameter. */
    private class XDBDataSource extends ParamDataSource
    {
        XDBDataSource(VboiInitParametersList list, String[] names)
        {
            // The XDB table has no row header.
            super(list, names, null);
        }

        public void setData(int column, int row, Object data)
        {
            VboiParameter p = param(row);
            // Only the value column is written. Edits to the name are dropped.
            if (p == null || column != XDB_VALUE_COLUMN)
                return;
            String text = (data == null) ? "" : data.toString();
            if (text.equals(p.value))
                return;
            // Set before the backend call, so after an exception the table keeps the typed value.
            p.value = text;
            try
            {
                obj.updateXDBParameter(p);
                setModified(true, true);
            }
            catch (VboInsufficientInitException e)
            {
                showError(e, e.getMessage());
            }
            catch (VboDataSourceUpdateException e)
            {
                showError(e, e.reason);
            }
        }
    }
}
