/*
 * Builds the general property page of a tablespace and keeps it in step with the tablespace
 * object. onCreatePage must run first: it lays out the controls and registers this page as their
 * listener. initializePage then copies the object's values into the controls, and each listener
 * writes a user's change straight back to the object and marks the page modified. While
 * initializePage runs, the _initializing flag makes the listeners ignore the changes it makes
 * itself. Datafiles are shown from the _ds data source and edited in a modal sub-sheet whose
 * parent is this page; a commit or a popup action re-reads the whole page through initializePage.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The general page of a tablespace: its name, its datafiles (a grid: status, name, directory,
 * size, unit, used; a new tablespace's last row is an empty datafile to fill in, and a datafile is
 * edited in its own sheet), its status (online, or offline in one of the offline modes), its type
 * (permanent, temporary, undo; a temporary one may be the database's default temporary
 * tablespace) and whether it is read only. Each change goes to the tablespace object at once.
 */
public class VtogTablespaceGenPage extends VtoDBPropertyPage
    implements ActionListener, ItemListener, TextListener, FocusListener, VtoPSParent
{
    /**
     * One bundle shared by all pages of this class; every label and title is looked up by its id
     * here.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    /**
     * The datafile grid and its model; _ds serves as the cell source and the header source, and is
     * also passed as the table's third argument.
     */
    protected SpreadTable _datafilesSpreadTable;
    /**
     * The datafile list it holds is refilled from the tablespace object by initializePage, and the
     * popup handler is handed the same instance.
     */
    protected VtogTablespaceGenDataSource _ds;

    private VbogTablespace _obj;
    private VtxQuotedTextField _nameField;
    private VtxSingleRowSelection _selection;
    private PushButton _editButton;
    private LWCheckbox _onlineBox;
    private LWCheckbox _offlineBox;
    private LWChoice _offlineModeChoice;
    private LWCheckbox _permanentBox;
    private LWCheckbox _temporaryBox;
    private LWCheckbox _undoBox;
    private LWCheckbox _defaultTempBox;
    private LWCheckbox _readOnlyBox;
    /**
     * Cleared after a popup action and when a datafile sheet is cancelled; while it is set,
     * isAddMenuItem answers false.
     */
    private boolean _addDatafileMode = false;
    /**
     * True only while initializePage is filling the controls, so the listeners do not echo those
     * values back into the object.
     */
    private boolean _initializing = false;

    public VtogTablespaceGenPage(VbogTablespace obj)
    {
        super(m_msgBundle.getMessage("3008", false));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        // Only swaps the object reference; the controls and _ds show it after the next
        // initializePage.
        _obj = VbogTablespaceHelper.narrow(obj);
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    public SpreadTable getTable()
    {
        return _datafilesSpreadTable;
    }

    /** Whether the empty row may get an add item (one new datafile at a time while creating). */
    public boolean isAddMenuItem()
    {
        return !_addDatafileMode;
    }

    public void setAddDatafileMode(boolean mode)
    {
        _addDatafileMode = mode;
    }

    /** The directory new datafiles go to; a subclass may name another. */
    protected String getDefaultDatafilePath()
    {
        return "";
    }

    /** The datafile object edited in the datafile sheet. */
    protected VtogDatafile getVtogDatafile(VbogDatafile vbogDatafile)
    {
        return new VtogDatafile(vbogDatafile);
    }

    /** The sheet a datafile is edited in; this page hears of its OK and Cancel. */
    protected VtoSubObjectPropertySheet getVtoSubObjectPropertySheet(ImageLoader parentIL, VtoPSParent parent)
    {
        return new VtoSubObjectPropertySheet(parentIL, parent);
    }

    protected String getEditFileTitle()
    {
        return m_msgBundle.getMessage("3082", false);
    }

    protected String getAddFileTitle()
    {
        return m_msgBundle.getMessage("3049", false);
    }

    /**
     * Creates every control that initializePage and the listeners use, so it must run before
     * either of them.
     */
    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        VtxGBPanel panel = new VtxGBPanel();

        LWLabel nameLabel = new LWLabel(m_msgBundle.getMessage("3016", false));
        _nameField = new VtxQuotedTextField();
        // The name field has two listeners: a text change writes the name at once only in show-SQL
        // mode, and losing focus always writes it.
        _nameField.addTextListener(this);
        _nameField.addFocusListener(this);
        panel.add(nameLabel, 0, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 5, 5, 5, 5);
        panel.add(_nameField, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);

        EwtContainer filesPanel = new EwtContainer(new BorderLayout());
        filesPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3039", false)));
        // The data source is built with the ASM mode of the page, and initializePage fills it
        // later.
        _ds = new VtogTablespaceGenDataSource(_obj, new VtogDatafileItemList(), isASMMode());
        _datafilesSpreadTable = new VtxSpreadTable(_ds, new ArrayOneDDataSource(_ds.getColumnHeaderStrings()), _ds);
        setGenericSpreadTableProperties(_datafilesSpreadTable);
        Grid grid = _datafilesSpreadTable.getGrid();
        _selection = new VtxSingleRowSelection();
        grid.setGridSelection(_selection);
        // Wraps the grid's own default input handler, which stays available to the proxy, and
        // gives the proxy this page.
        grid.setDefaultInputHandler(new VtogTablespaceGenInputProxy(grid.getDefaultInputHandler(), this));
        // The row header's popup menu works on the same data source and selection as the grid, and
        // calls back into this page.
        _datafilesSpreadTable.getRowHeader().setItemInputHandler(
            new VtogTSGenPopupMenuHandler(_ds, _selection, this, isDBCAMode()));
        filesPanel.add(_datafilesSpreadTable, BorderLayout.CENTER);
        _editButton = new PushButton(m_msgBundle.getMessage("3044", false));
        _editButton.addActionListener(this);
        EwtContainer buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(_editButton);
        filesPanel.add(buttons, BorderLayout.SOUTH);
        panel.add(filesPanel, 0, 1, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 1, 1, 5, 5, 5, 5);

        EwtContainer statusPanel = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        statusPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3018", false)));
        // The group makes online and offline exclusive; the offline-mode choice next to them is
        // enabled only while offline is chosen.
        LWCheckboxGroup statusGroup = new LWCheckboxGroup();
        _onlineBox = new LWCheckbox(m_msgBundle.getMessage("3019", false), statusGroup, true);
        _offlineBox = new LWCheckbox(m_msgBundle.getMessage("3020", false), statusGroup, false);
        _offlineModeChoice = new LWChoice();
        // Four offline modes; list index i stands for offline mode i + 1 (see initializePage and
        // itemStateChanged).
        for (int i = 0; i < 4; i++)
            _offlineModeChoice.addItem(m_msgBundle.getMessage(String.valueOf(3054 + i), false));
        _onlineBox.addItemListener(this);
        _offlineBox.addItemListener(this);
        _offlineModeChoice.addItemListener(this);
        statusPanel.add(_onlineBox);
        statusPanel.add(_offlineBox);
        statusPanel.add(_offlineModeChoice);
        panel.add(statusPanel, 0, 2, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);

        EwtContainer typePanel = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        typePanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3052", false)));
        // Permanent, temporary and undo are exclusive through the group; the default-temporary box
        // stays outside it and is checked on its own.
        LWCheckboxGroup typeGroup = new LWCheckboxGroup();
        _permanentBox = new LWCheckbox(m_msgBundle.getMessage("3041", false), typeGroup, true);
        _temporaryBox = new LWCheckbox(m_msgBundle.getMessage("3042", false), typeGroup, false);
        _undoBox = new LWCheckbox(m_msgBundle.getMessage("3150", false), typeGroup, false);
        _defaultTempBox = new LWCheckbox(m_msgBundle.getMessage("3151", false));
        _permanentBox.addItemListener(this);
        _temporaryBox.addItemListener(this);
        _undoBox.addItemListener(this);
        _defaultTempBox.addItemListener(this);
        typePanel.add(_permanentBox);
        typePanel.add(_temporaryBox);
        typePanel.add(_undoBox);
        typePanel.add(_defaultTempBox);
        panel.add(typePanel, 0, 3, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);

        _readOnlyBox = new LWCheckbox(m_msgBundle.getMessage("3038", false));
        _readOnlyBox.addItemListener(this);
        panel.add(_readOnlyBox, 0, 4, 2, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 5, 5, 5, 5);
        add(panel, BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        // Set before any control is touched; the finally block clears it again.
        _initializing = true;
        try
        {
            // Reads the object at init level 1; a failure here is caught below and shown, and the
            // controls keep their earlier values.
            _obj.init(1);
            boolean creating = _obj.isCreating();
            _nameField.setText(_obj.getName());
            _nameField.setEnabled(creating);
            // Refills the datafile grid from the object, with the default datafile directory and
            // the tablespace name.
            _ds.initialize(_obj, false, getDefaultDatafilePath(), _obj.getName());

            boolean online = _obj.isOnline();
            _onlineBox.setState(online);
            _offlineBox.setState(!online);
            // Clamps the object's offline mode, 1 to 4, to list index 0 to 3: mode 2 gives index
            // 1, while mode 0 gives 0 and mode 9 gives 3.
            _offlineModeChoice.select(Math.max(0, Math.min(_obj.getOfflineMode() - 1, 3)));
            _offlineModeChoice.setEnabled(!online);

            _permanentBox.setState(!_obj.isTemp() && !_obj.isUndo());
            _temporaryBox.setState(_obj.isTemp());
            _undoBox.setState(_obj.isUndo());
            // the type of a tablespace is chosen when it is created
            _permanentBox.setEnabled(creating);
            _temporaryBox.setEnabled(creating);
            _undoBox.setEnabled(creating);
            _defaultTempBox.setState(_obj.isDefaultTemp());
            // Only a temporary tablespace that is not yet the default can be made the default
            // here, so the box cannot be used to clear an existing default.
            _defaultTempBox.setEnabled(_obj.isTemp() && !_obj.isDefaultTemp());
            _readOnlyBox.setState(_obj.isReadOnly());
            // Read only can be changed only on an existing permanent tablespace.
            _readOnlyBox.setEnabled(!creating && !_obj.isTemp() && !_obj.isUndo());
        }
        catch (VboInitFailureException ex)
        {
            VxxtTRACE.out("VtogTablespaceGenPage.initializePage: " + ex.reason, 15);
            showError(ex, ex.reason);
        }
        catch (VboInsufficientInitException ex)
        {
            VxxtTRACE.out("VtogTablespaceGenPage.initializePage: " + ex.necessaryInit, 15);
            showError(ex, null);
        }
        finally
        {
            // Cleared even after an exception; if it stayed set, every listener would ignore the
            // user's changes.
            _initializing = false;
        }
        // The help topic is set even when initialization failed.
        setHelpBook("master");
        setHelpTopic("VtogTablespaceGenPage");
    }

    private void showError(Exception ex, String reason)
    {
        // Without an enclosing frame no alert is shown; initializePage has traced the error
        // already.
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (frame != null)
            new ExceptionAlert(frame, ex, (reason == null) ? ex.toString() : reason, 0, 1).runAlert();
    }

    // --- the datafiles ---

    /** Edits the datafile of the selected row (the Edit button, a double click). */
    public void onPressedEditButton()
    {
        // The selection allows a single row, so only the first entry counts; with no selection
        // nothing happens.
        int[] rows = _selection.getSelectedRows();
        if (rows != null && rows.length > 0)
        {
            editDatafile(rows[0]);
            // Afterwards the page is marked modified and re-read, as after a popup action.
            popupMenuItemPerformed();
        }
    }

    public void editDatafile(int row)
    {
        openDatafile(row, getEditFileTitle());
    }

    /** Fills in the empty row's datafile in its sheet. */
    public void addDatafile(int row)
    {
        openDatafile(row, getAddFileTitle());
    }

    private void openDatafile(int row, String title)
    {
        // Rows outside the datafile list, which for a new tablespace includes the trailing empty
        // row, are ignored.
        if (row < 0 || row >= _ds.getDatafiles().size())
            return;
        try
        {
            VbogDatafileItem item = (VbogDatafileItem)_ds.getDatafiles().elementAt(row);
            // a datafile typed into the empty row becomes one of the tablespace's before it is edited
            if (row == _ds.getDatafiles().size() - 1 && !item.name.trim().equals(""))
                _obj.addDatafileItem(item);
            // The grid row is used as the object's datafile index, so the grid's rows must stay in
            // the object's datafile order.
            VtogDatafile datafile = getVtogDatafile(_obj.getDatafileAt(row));
            VtoSubObjectPropertySheet sheet = getVtoSubObjectPropertySheet(getImageLoader(), this);
            // This page is the sheet's parent, so OK reaches dialogCommitted and Cancel reaches
            // dialogCanceled.
            sheet.createModal(datafile, VtxWindowsUtil.getFrame(this), title);
        }
        catch (VboInitFailureException ex)
        {
            showError(ex, ex.reason);
        }
        catch (VboInsufficientInitException ex)
        {
            showError(ex, null);
        }
    }

    /** Shows the datafiles anew after the popup menu changed them. */
    protected void popupMenuItemPerformed()
    {
        // Ends add mode, marks the page and the sheet modified, then re-reads the object so the
        // grid shows the changed datafiles.
        _addDatafileMode = false;
        setModified(true, true);
        setInitNeeded(true);
        initializePage();
    }

    /**
     * A committed datafile sheet re-reads the whole page; returning true accepts the commit.
     */
    public boolean dialogCommitted(VtoObject object)
    {
        setModified(true, true);
        setInitNeeded(true);
        initializePage();
        return true;
    }

    public void dialogCanceled(VtoObject object)
    {
        // Cancelling re-reads nothing; it only lets the add item be offered again.
        _addDatafileMode = false;
    }

    // --- the controls ---

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _editButton)
            onPressedEditButton();
    }

    public void textValueChanged(TextEvent e)
    {
        // Programmatic text changes from initializePage are ignored.
        if (_initializing)
            return;
        // Outside show-SQL mode the object gets the name in focusLost; the page is marked modified
        // either way.
        if (getIsShowSQLMode())
            _obj.setName(_nameField.getText());
        setModified(true, true);
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        // Writes the name once editing leaves the field; changes made during initialization are
        // skipped.
        if (e.getComponent() == _nameField && !_initializing)
            _obj.setName(_nameField.getText());
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (_initializing)
            return;
        Object source = e.getSource();
        try
        {
            // Any of the three status controls rewrites the whole status: online from the online
            // box, and the mode only when offline; list index 2, for example, becomes mode 3.
            if (source == _onlineBox || source == _offlineBox || source == _offlineModeChoice)
            {
                _obj.setOnline(_onlineBox.getState());
                _offlineModeChoice.setEnabled(!_onlineBox.getState());
                if (!_onlineBox.getState())
                    _obj.setOfflineMode(_offlineModeChoice.getSelectedIndex() + 1);
            }
            else if (source == _permanentBox || source == _temporaryBox || source == _undoBox)
            {
                // Both flags are taken from the boxes, so permanent is stored as neither temporary
                // nor undo.
                _obj.setTemp(_temporaryBox.getState());
                _obj.setUndo(_undoBox.getState());
                _defaultTempBox.setEnabled(_temporaryBox.getState());
                // Leaving the temporary type also clears default-temporary, both in the box and in
                // the object.
                if (!_temporaryBox.getState())
                {
                    _defaultTempBox.setState(false);
                    _obj.setAsDefaultTemp(false);
                }
            }
            else if (source == _defaultTempBox)
                _obj.setAsDefaultTemp(_defaultTempBox.getState());
            else if (source == _readOnlyBox)
                _obj.setReadOnly(_readOnlyBox.getState());
        }
        catch (VboInsufficientInitException ex)
        {
            // An object that is not initialized far enough is only traced, and the change it
            // refused is lost.
            VxxtTRACE.out(ex);
        }
        // Reached for every event outside initialization, even when no branch matched or the
        // object refused the change.
        setModified(true, true);
    }
}
