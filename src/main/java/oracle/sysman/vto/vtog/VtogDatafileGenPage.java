/*
 * Binds the form controls of a property page to one VbogDatafile. onCreatePage builds the controls
 * and loads the tablespace list, initializePage copies the object's values into the controls, and
 * the listener callbacks write each edit back. The _initializing flag is raised whenever the page
 * sets its own controls, so the events this raises are ignored and are not taken as user edits.
 * Text fields are written when they lose focus, or on each change in show-SQL mode; choices and
 * check boxes are written on every item change. The disk group, template and alias panel replaces
 * the name field only while an ASM file is being created. Lists read from the database stay
 * partial when a query fails, because failures are only traced.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The general page of a datafile: its name (a file name, or in an ASM disk group the disk group,
 * template and alias), its tablespace, its size (KB or MB), whether an existing file is reused,
 * and its status (online, offline). Each change goes to the datafile object at once; the name,
 * the tablespace and the reuse flag are set when the file is created (the name also in the
 * creation assistant, whose files are made later).
 */
public class VtogDatafileGenPage extends VtoDBPropertyPage implements ItemListener, TextListener, FocusListener
{
    /**
     * Shared by every page; labels and titles are looked up by message number.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    protected LWChoice _tablespaceChoice;
    protected LWChoice _diskgroupChoice;
    protected LWChoice _templateChoice;

    private VbogDatafile _obj;
    private LWTextField _nameField;
    private LWTextField _aliasField;
    private VtxValidatedNumberField _sizeField;
    private LWChoice _sizeUnitChoice;
    private LWCheckbox _reuseBox;
    private LWCheckbox _onlineBox;
    private LWCheckbox _offlineBox;
    private EwtContainer _asmPanel;
    /**
     * True while the page fills its own controls; every listener returns early then, so loading
     * values neither writes them back to the object nor marks the page modified.
     */
    private boolean _initializing = false;

    public VtogDatafileGenPage(VbogDatafile obj)
    {
        super(m_msgBundle.getMessage("3008", false));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        // Only the narrowed VbogDatafile reference is kept; getObject hands it back.
        _obj = VbogDatafileHelper.narrow(obj);
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    /** The directory a new datafile goes to; a subclass may name another. */
    protected String getDefaultDatafilePath()
    {
        // With the empty default, a new non-ASM file starts with an empty name; initializePage
        // writes this value into both the object and the field.
        return "";
    }

    /** The tablespaces a new datafile may belong to. */
    protected void fillTablespaces()
    {
        try
        {
            // Each row holds one column, the tablespace name; rows are appended to whatever the
            // choice already holds.
            String[][] rows = _obj.executeQuery("SELECT tablespace_name FROM dba_tablespaces ORDER BY 1");
            for (int i = 0; i < rows.length; i++)
                _tablespaceChoice.addItem(rows[i][0]);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
    }

    /** The disk groups of an ASM datafile ("+" and the name). */
    protected void fillDiskgroups()
    {
        try
        {
            String[][] rows = _obj.executeQuery("SELECT name FROM v$asm_diskgroup ORDER BY 1");
            for (int i = 0; i < rows.length; i++)
                _diskgroupChoice.addItem("+" + rows[i][0]);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
    }

    /** The templates of an ASM datafile; the disk group's default comes first. */
    protected void fillTemplates()
    {
        _templateChoice.removeAll();
        // Clears the previous disk group's templates, so "<ASM_DEFAULT>" is always the first
        // entry.
        _templateChoice.addItem("<ASM_DEFAULT>");
    }

    /** The templates of the disk group chosen ("+" and the name). */
    protected void getTemplates(String diskgroup)
    {
        fillTemplates();
        try
        {
            // The disk group name is passed as a bind value without its leading "+", e.g. "+DATA"
            // binds DATA; an empty or null argument throws here, and the catch below only traces
            // it.
            String[][] rows = _obj.executeQueryWithBinds(
                "SELECT t.name FROM v$asm_template t, v$asm_diskgroup g "
                + "WHERE t.group_number = g.group_number AND g.name = ? ORDER BY 1",
                new String[] { diskgroup.substring(1) });
            for (int i = 0; i < rows.length; i++)
                _templateChoice.addItem(rows[i][0]);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
        }
    }

    protected void onCreatePage()
    {
        setLayout(new BorderLayout());
        VtxGBPanel panel = new VtxGBPanel();
        int row = 0;

        _nameField = new LWTextField();
        _nameField.addTextListener(this);
        _nameField.addFocusListener(this);
        addRow(panel, row++, m_msgBundle.getMessage("3016", false), _nameField);

        _asmPanel = new VtxGBPanel();
        _diskgroupChoice = new LWChoice();
        _diskgroupChoice.addItemListener(this);
        _templateChoice = new LWChoice();
        _templateChoice.addItemListener(this);
        _aliasField = new LWTextField();
        _aliasField.addFocusListener(this);
        addRow((VtxGBPanel)_asmPanel, 0, m_msgBundle.getMessage("3210", false), _diskgroupChoice);
        addRow((VtxGBPanel)_asmPanel, 1, m_msgBundle.getMessage("3211", false), _templateChoice);
        addRow((VtxGBPanel)_asmPanel, 2, m_msgBundle.getMessage("3212", false), _aliasField);
        // The ASM panel takes one row of the outer grid across both columns and lays out its own
        // three rows inside.
        panel.add(_asmPanel, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 0, 0, 0, 0);

        _tablespaceChoice = new LWChoice();
        _tablespaceChoice.addItemListener(this);
        addRow(panel, row++, m_msgBundle.getMessage("3017", false), _tablespaceChoice);

        EwtContainer sizePanel = new EwtContainer(new FlowLayout(FlowLayout.LEFT, 5, 0));
        // Accepts whole numbers from 0 to Integer.MAX_VALUE, so the parseInt in applyField fits an
        // int.
        _sizeField = new VtxValidatedNumberField(0, Integer.MAX_VALUE);
        _sizeField.setColumns(8);
        _sizeField.addTextListener(this);
        _sizeField.addFocusListener(this);
        _sizeUnitChoice = new LWChoice();
        // Index 0 and index 1 map to unit codes 2 and 4 in itemStateChanged, and initializePage
        // maps them back the same way.
        _sizeUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        _sizeUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        _sizeUnitChoice.addItemListener(this);
        sizePanel.add(_sizeField);
        sizePanel.add(_sizeUnitChoice);
        addRow(panel, row++, m_msgBundle.getMessage("3022", false), sizePanel);

        _reuseBox = new LWCheckbox(m_msgBundle.getMessage("3023", false));
        _reuseBox.addItemListener(this);
        panel.add(_reuseBox, 1, row++, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 5, 5, 5, 5);

        EwtContainer statusPanel = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        statusPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3018", false)));
        // The shared group keeps online and offline mutually exclusive.
        LWCheckboxGroup group = new LWCheckboxGroup();
        _onlineBox = new LWCheckbox(m_msgBundle.getMessage("3019", false), group, true);
        _offlineBox = new LWCheckbox(m_msgBundle.getMessage("3020", false), group, false);
        _onlineBox.addItemListener(this);
        _offlineBox.addItemListener(this);
        statusPanel.add(_onlineBox);
        statusPanel.add(_offlineBox);
        panel.add(statusPanel, 0, row++, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);
        // An empty filler with weight 1,1 takes the spare space, which keeps the rows above packed
        // at the top.
        panel.add(new EwtContainer(), 0, row, 2, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 1, 1, 0, 0, 0, 0);
        add(panel, BorderLayout.CENTER);

        // Tablespaces are loaded once here; initializePage only selects among them.
        fillTablespaces();
    }

    /**
     * Labels sit in column 0 at their natural size; fields sit in column 1 and stretch
     * horizontally.
     */
    private static void addRow(VtxGBPanel panel, int row, String label, java.awt.Component field)
    {
        panel.add(new LWLabel(label), 0, row, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 5, 5, 5, 5);
        panel.add(field, 1, row, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1, 0, 5, 5, 5, 5);
    }

    protected void initializePage()
    {
        _initializing = true;
        try
        {
            // The object must be initialised before its getters are read; a failure skips the rest
            // of the loading and shows an alert.
            _obj.init(1);
            boolean creating = _obj.isCreating();
            boolean asm = _obj.isOSMMode();
            String name = _obj.getName();
            // Only a new non-ASM file with no name gets the default path.
            if (creating && (name == null || name.length() == 0) && !asm)
            {
                name = getDefaultDatafilePath();
                _obj.setName(name);
            }
            _nameField.setText(name);
            // The name is editable while creating a file or in DBCA mode, and never for ASM. It is
            // hidden while an ASM file is created, where the ASM panel stands in for it.
            _nameField.setEnabled((creating || isDBCAMode()) && !asm);
            _nameField.setVisible(!asm || !creating);
            _asmPanel.setVisible(asm && creating);
            // The empty-list check loads disk groups only once per page, so reinitialising does
            // not duplicate entries.
            if (asm && creating && _diskgroupChoice.getItemCount() == 0)
            {
                fillDiskgroups();
                fillTemplates();
                if (_obj.getDiskgroup() != null)
                {
                    _diskgroupChoice.select(_obj.getDiskgroup());
                    // select leaves the old selection when the item is missing, so templates are
                    // fetched only when the object's disk group really is in the list.
                    if (_obj.getDiskgroup().equals(_diskgroupChoice.getSelectedItem()))
                        getTemplates(_obj.getDiskgroup());
                }
                if (_obj.getTemplate() != null)
                    _templateChoice.select(_obj.getTemplate());
                _aliasField.setText(_obj.getAlias());
            }

            String tablespace = _obj.getTablespace();
            if (tablespace != null)
                _tablespaceChoice.select(tablespace);
            // A tablespace missing from the list, e.g. one not yet in the database, is added while
            // creating and then selected by the next line.
            if (creating && tablespace != null && !tablespace.equals(_tablespaceChoice.getSelectedItem()))
                _tablespaceChoice.addItem(tablespace);
            _tablespaceChoice.select(tablespace);
            // The tablespace can be changed only while creating a file outside DBCA mode.
            _tablespaceChoice.setEnabled(creating && !isDBCAMode());

            int size = _obj.getSize();
            // A negative size is shown as an empty field.
            _sizeField.setText((size < 0) ? "" : String.valueOf(size));
            // Unit code 4 selects the second entry; any other code selects the first.
            _sizeUnitChoice.select((_obj.getSizeUnit() == 4) ? 1 : 0);
            _reuseBox.setState(_obj.isReuse());
            _reuseBox.setEnabled(creating);

            boolean online = _obj.isOnline();
            _onlineBox.setState(online);
            _offlineBox.setState(!online);
            // The status can only be changed on an existing file.
            _onlineBox.setEnabled(!creating);
            _offlineBox.setEnabled(!creating);
        }
        catch (VboInitFailureException ex)
        {
            showError(ex, ex.reason);
        }
        catch (VboInsufficientInitException ex)
        {
            showError(ex, null);
        }
        finally
        {
            // Cleared in finally so that a failed initialisation does not leave every listener
            // muted.
            _initializing = false;
        }
        // Re-lays out the page after the visibility changes above.
        validate();
        setHelpBook("master");
        setHelpTopic("VtogDatafileGenPage");
    }

    private void showError(Exception ex, String reason)
    {
        VxxtTRACE.out("VtogDatafileGenPage: " + ex, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        // Without an enclosing frame the error is only traced.
        if (frame != null)
            new ExceptionAlert(frame, ex, (reason == null) ? ex.toString() : reason, 0, 1).runAlert();
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        if (!_initializing)
            applyField(e.getComponent());
    }

    public void textValueChanged(TextEvent e)
    {
        if (_initializing)
            return;
        // In show-SQL mode each keystroke is applied so the SQL stays current; otherwise only
        // focus loss applies it. The page is marked modified either way.
        if (getIsShowSQLMode())
            applyField(e.getSource());
        setModified(true, true);
    }

    private void applyField(Object source)
    {
        try
        {
            if (source == _nameField)
                _obj.setName(_nameField.getText());
            else if (source == _aliasField)
                _obj.setAlias(_aliasField.getText());
            else if (source == _sizeField && _sizeField.getText().trim().length() > 0)
                _obj.setSize(Integer.parseInt(_sizeField.getText().trim()));
        }
        catch (NumberFormatException e)
        {
            VxxtTRACE.out(e);
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out(e);
        }
        catch (VboValidateException e)
        {
            VxxtTRACE.out(e);
            // An alert appears only once the field has lost focus; while typing in show-SQL mode a
            // rejected partial value is only traced. The restore runs under _initializing so its
            // setText fires no new edit.
            if (!((java.awt.Component)source).hasFocus())
            {
                showError(e, null);
                _initializing = true;
                try
                {
                    if (source == _nameField)
                        _nameField.setText(_obj.getName());
                    else if (source == _aliasField)
                        _aliasField.setText(_obj.getAlias());
                    else if (source == _sizeField)
                        _sizeField.setText((_obj.getSize() < 0) ? "" : String.valueOf(_obj.getSize()));
                }
                catch (Exception ex)
                {
                    VxxtTRACE.out(ex);
                }
                finally
                {
                    _initializing = false;
                }
            }
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (_initializing)
            return;
        Object source = e.getSource();
        try
        {
            if (source == _tablespaceChoice)
                _obj.setTablespace(_tablespaceChoice.getSelectedItem());
            else if (source == _sizeUnitChoice)
                _obj.setSizeUnit((short)((_sizeUnitChoice.getSelectedIndex() == 1) ? 4 : 2));
            else if (source == _reuseBox)
                _obj.setReuse(_reuseBox.getState());
            else if (source == _onlineBox || source == _offlineBox)
                _obj.setOnline(_onlineBox.getState());
            else if (source == _diskgroupChoice)
            {
                _obj.setDiskgroup(_diskgroupChoice.getSelectedItem());
                // The templates are reloaded for the new disk group, which replaces the old list.
                getTemplates(_diskgroupChoice.getSelectedItem());
            }
            else if (source == _templateChoice)
                _obj.setTemplate(_templateChoice.getSelectedItem());
        }
        catch (VboInsufficientInitException ex)
        {
            VxxtTRACE.out(ex);
        }
        catch (VboValidateException ex)
        {
            VxxtTRACE.out(ex);
        }
        // The page is marked modified even when the setter rejected the value.
        setModified(true, true);
    }
}
