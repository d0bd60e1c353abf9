/*
 * Builds the tablespace storage controls in onCreatePage, fills them from the tablespace in
 * initializePage, and writes every user change back to the tablespace object as it happens.
 * Checkbox and unit choices are written in itemStateChanged; number fields are written in
 * applyField, either on focus loss or on every keystroke in show-SQL mode. The _initializing flag
 * blocks both paths while initializePage sets the controls, so loading the page does not write the
 * loaded values back or mark the page modified. enableControls runs after loading and after each
 * item change, so the controls that can be edited always follow the local/dictionary choice and
 * whether the tablespace is being created.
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
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The storage page of a tablespace: how its extents are managed, locally (sized automatically, or
 * all of one uniform size) or in the dictionary (initial and next size, growth in percent, minimum
 * and maximum number of extents), how the free space of its segments is managed (automatically or
 * manually), and whether changes to it are logged. The extent management is chosen when the
 * tablespace is created (or taken from the one it is created like); each change goes to the
 * tablespace object at once.
 */
public class VtogTablespaceExtentPage extends VtoDBPropertyPage implements ItemListener, TextListener, FocusListener
{
    /**
     * One bundle shared by all instances; every label, group title and unit name on the page is
     * looked up here by key.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    /**
     * Replaced by setObject, which narrows a general backend object to a tablespace.
     */
    private VbogTablespace _obj;
    /**
     * When true, the page lets the user edit extent and segment management as if the tablespace
     * were being created, even if the object says it is not.
     */
    private boolean _createLike;
    private LWCheckbox _localBox;
    private LWCheckbox _dictionaryBox;
    private LWCheckbox _autoAllocBox;
    private LWCheckbox _uniformBox;
    private VtxValidatedNumberField _uniformField;
    private LWChoice _uniformUnit;
    private VtxValidatedNumberField _initialField;
    private LWChoice _initialUnit;
    private VtxValidatedNumberField _nextField;
    private LWChoice _nextUnit;
    private VtxValidatedNumberField _pctIncreaseField;
    private VtxValidatedNumberField _minExtentsField;
    private VtxValidatedNumberField _maxExtentsField;
    private LWCheckbox _autoSegmentBox;
    private LWCheckbox _manualSegmentBox;
    private LWCheckbox _loggingYesBox;
    private LWCheckbox _loggingNoBox;
    /**
     * True only while initializePage copies the object's state into the controls, so any item,
     * text or focus event raised by those setters is ignored.
     */
    private boolean _initializing = false;

    public VtogTablespaceExtentPage(VbogTablespace obj, boolean createLike)
    {
        // Only the title is set here; the controls do not exist until onCreatePage runs, so
        // initializePage must not run before it.
        super(m_msgBundle.getMessage("3010", false));
        _obj = obj;
        _createLike = createLike;
    }

    public void setObject(VboObject obj)
    {
        _obj = VbogTablespaceHelper.narrow(obj);
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    protected void onCreatePage()
    {
        // Layout of the extents box: column 0 holds a checkbox or label, column 1 a number field,
        // and column 2 a unit choice. A left inset of 25 instead of 5 indents the sub-options
        // under their heading.
        setLayout(new BorderLayout());
        VtxGBPanel panel = new VtxGBPanel();

        VtxGBPanel extents = groupBox("3066");
        // Two separate groups, so local/dictionary and auto/uniform are each exclusive on their
        // own; choosing uniform does not clear local.
        LWCheckboxGroup mgmt = new LWCheckboxGroup();
        _localBox = checkbox("3067", mgmt, true);
        _dictionaryBox = checkbox("3068", mgmt, false);
        LWCheckboxGroup alloc = new LWCheckboxGroup();
        _autoAllocBox = checkbox("3069", alloc, true);
        _uniformBox = checkbox("3070", alloc, false);
        _uniformField = numberField();
        _uniformUnit = unitChoice();
        extents.add(_localBox, 0, 0, 3, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 5, 2, 5);
        extents.add(_autoAllocBox, 0, 1, 3, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 25, 2, 5);
        extents.add(_uniformBox, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 25, 2, 5);
        extents.add(_uniformField, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 5, 2, 5);
        extents.add(_uniformUnit, 2, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 1, 0, 2, 5, 2, 5);
        extents.add(_dictionaryBox, 0, 3, 3, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 5, 2, 5);
        _initialField = numberField();
        _initialUnit = unitChoice();
        _nextField = numberField();
        _nextUnit = unitChoice();
        _pctIncreaseField = numberField();
        _minExtentsField = numberField();
        _maxExtentsField = numberField();
        // Rows 4 to 8 are the dictionary-managed settings; they follow the dictionary checkbox at
        // row 3.
        addRow(extents, 4, "3028", _initialField, _initialUnit);
        addRow(extents, 5, "3029", _nextField, _nextUnit);
        addRow(extents, 6, "3030", _pctIncreaseField, null);
        addRow(extents, 7, "3031", _minExtentsField, null);
        addRow(extents, 8, "3032", _maxExtentsField, null);
        panel.add(extents, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 5, 5, 5);

        EwtContainer segments = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        segments.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3203", false)));
        LWCheckboxGroup segGroup = new LWCheckboxGroup();
        // These starting states only hold until initializePage, which sets every box from the
        // object.
        _autoSegmentBox = checkbox("3204", segGroup, false);
        _manualSegmentBox = checkbox("3205", segGroup, true);
        segments.add(_autoSegmentBox);
        segments.add(_manualSegmentBox);
        panel.add(segments, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 5, 5, 5);

        EwtContainer logging = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        logging.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3122", false)));
        LWCheckboxGroup logGroup = new LWCheckboxGroup();
        _loggingYesBox = checkbox("3123", logGroup, true);
        _loggingNoBox = checkbox("3124", logGroup, false);
        logging.add(_loggingYesBox);
        logging.add(_loggingNoBox);
        panel.add(logging, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 5, 5, 5);
        // An empty filler with both weights 1 takes up the spare space, which keeps the three
        // groups packed at the top-left.
        panel.add(new EwtContainer(), 0, 3, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST, 1, 1, 0, 0, 0, 0);
        add(panel, BorderLayout.CENTER);
    }

    private VtxGBPanel groupBox(String key)
    {
        VtxGBPanel box = new VtxGBPanel();
        box.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage(key, false)));
        return box;
    }

    private LWCheckbox checkbox(String key, LWCheckboxGroup group, boolean state)
    {
        LWCheckbox box = new LWCheckbox(m_msgBundle.getMessage(key, false), group, state);
        box.addItemListener(this);
        return box;
    }

    private VtxValidatedNumberField numberField()
    {
        VtxValidatedNumberField field = new VtxValidatedNumberField(8, 0, Integer.MAX_VALUE);
        // Text changes mark the page modified, and focus loss commits the value to the object.
        field.addTextListener(this);
        field.addFocusListener(this);
        return field;
    }

    private LWChoice unitChoice()
    {
        LWChoice choice = new LWChoice();
        // Index 0 and index 1 of every unit choice stand for unit codes 2 and 4; unitIndex and
        // itemStateChanged convert between them.
        choice.addItem(m_msgBundle.getMessage("3003", false));
        choice.addItem(m_msgBundle.getMessage("3004", false));
        choice.addItemListener(this);
        return choice;
    }

    private void addRow(VtxGBPanel box, int row, String key, java.awt.Component field, java.awt.Component unit)
    {
        box.add(new LWLabel(m_msgBundle.getMessage(key, false)), 0, row, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.WEST, 0, 0, 2, 25, 2, 5);
        box.add(field, 1, row, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 2, 5, 2, 5);
        if (unit != null)
            box.add(unit, 2, row, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST, 1, 0, 2, 5, 2, 5);
    }

    private static String number(int value)
    {
        // A negative stored value shows as an empty field; for example -1 gives "" and 0 gives
        // "0". applyField skips empty text, so leaving the field empty does not write a value
        // back.
        return (value < 0) ? "" : String.valueOf(value);
    }

    private static int unitIndex(short unit)
    {
        // Code 4 selects index 1, and any other code, including codes other than 2, selects index
        // 0.
        return (unit == 4) ? 1 : 0;
    }

    protected void initializePage()
    {
        // Cleared in finally, so a failed init does not leave the page ignoring all user input.
        _initializing = true;
        try
        {
            // May throw VboInitFailureException, whose reason becomes the alert text; controls
            // already set before the failure keep their new state.
            _obj.init(1);
            boolean local = _obj.isLocal();
            _localBox.setState(local);
            _dictionaryBox.setState(!local);
            // Any allocation other than AUTO_ALLOCATION is shown as uniform.
            boolean uniform = _obj.getAllocation() != VbogTablespaceAttributes.AUTO_ALLOCATION;
            _autoAllocBox.setState(!uniform);
            _uniformBox.setState(uniform);
            _uniformField.setText(number(_obj.getUniAllocSize()));
            _uniformUnit.select(unitIndex(_obj.getUniAllocSizeUnit()));
            _initialField.setText(number(_obj.getInitSize()));
            _initialUnit.select(unitIndex(_obj.getInitSizeUnit()));
            _nextField.setText(number(_obj.getIncrement()));
            _nextUnit.select(unitIndex(_obj.getIncrementUnit()));
            _pctIncreaseField.setText(number(_obj.getIncrementPercent()));
            _minExtentsField.setText(number(_obj.getMinExtends()));
            _maxExtentsField.setText(number(_obj.getMaxExtends()));
            boolean autoSegments = _obj.isAutoSegmentSpaceMgmt();
            _autoSegmentBox.setState(autoSegments);
            _manualSegmentBox.setState(!autoSegments);
            _loggingYesBox.setState(_obj.isLogging());
            _loggingNoBox.setState(!_obj.isLogging());
            // Must come after the states are set, because it reads _localBox and _uniformBox.
            enableControls();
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
            _initializing = false;
        }
        // The help book and topic are set even when init failed.
        setHelpBook("master");
        setHelpTopic("VtogTablespaceExtentPage");
    }

    /** Extent management and segment space management are set when the tablespace is created. */
    private void enableControls()
    {
        // Example: for an existing local tablespace that is not created like another, creating is
        // false and local is true. All extent and segment controls are then disabled. The logging
        // boxes are never disabled here.
        boolean creating = _obj.isCreating() || _createLike;
        boolean local = _localBox.getState();
        _localBox.setEnabled(creating);
        _dictionaryBox.setEnabled(creating);
        _autoAllocBox.setEnabled(creating && local);
        _uniformBox.setEnabled(creating && local);
        _uniformField.setEnabled(creating && local && _uniformBox.getState());
        _uniformUnit.setEnabled(creating && local && _uniformBox.getState());
        _initialField.setEnabled(!local);
        _initialUnit.setEnabled(!local);
        _nextField.setEnabled(!local);
        _nextUnit.setEnabled(!local);
        _pctIncreaseField.setEnabled(!local);
        _minExtentsField.setEnabled(!local);
        _maxExtentsField.setEnabled(!local);
        _autoSegmentBox.setEnabled(creating && local);
        _manualSegmentBox.setEnabled(creating && local);
    }

    private void showError(Exception ex, String reason)
    {
        // The error is always traced; the alert only appears when the page sits in a frame, and it
        // falls back to the exception text when there is no reason.
        VxxtTRACE.out("VtogTablespaceExtentPage: " + ex, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (frame != null)
            new ExceptionAlert(frame, ex, (reason == null) ? ex.toString() : reason, 0, 1).runAlert();
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        // Leaving a number field commits its value, so a typed value reaches the object even
        // outside show-SQL mode.
        if (!_initializing)
            applyField(e.getComponent());
    }

    public void textValueChanged(TextEvent e)
    {
        if (_initializing)
            return;
        // In show-SQL mode each keystroke is written at once, so the generated statement can
        // follow the text. In either mode the page is flagged modified.
        if (getIsShowSQLMode())
            applyField(e.getSource());
        setModified(true, true);
    }

    private void applyField(Object source)
    {
        // Only number fields are handled; focus loss from other components does nothing.
        if (!(source instanceof VtxValidatedNumberField))
            return;
        String text = ((VtxValidatedNumberField)source).getText().trim();
        if (text.length() == 0)
            return;
        try
        {
            // Text that does not parse, for example a value above Integer.MAX_VALUE, is traced and
            // the object keeps its previous value.
            int value = Integer.parseInt(text);
            if (source == _uniformField)
                _obj.setUniAllocSize(value);
            else if (source == _initialField)
                _obj.setInitSize(value);
            else if (source == _nextField)
                _obj.setIncrement(value);
            else if (source == _pctIncreaseField)
                _obj.setIncrementPercent(value);
            else if (source == _minExtentsField)
                _obj.setMinExtends(value);
            else if (source == _maxExtentsField)
                _obj.setMaxExtends(value);
        }
        catch (NumberFormatException e)
        {
            VxxtTRACE.out(e);
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out(e);
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (_initializing)
            return;
        Object source = e.getSource();
        try
        {
            // Each pair is handled by reading one box of the pair. For example, clicking the
            // dictionary box leaves _localBox false, so setLocal(false) runs.
            if (source == _localBox || source == _dictionaryBox)
                _obj.setLocal(_localBox.getState());
            else if (source == _autoAllocBox || source == _uniformBox)
                _obj.setAllocation(_uniformBox.getState() ? VbogTablespaceAttributes.USER_ALLOCATION
                                                          : VbogTablespaceAttributes.AUTO_ALLOCATION);
            else if (source == _uniformUnit)
                _obj.setUniAllocSizeUnit((short)((_uniformUnit.getSelectedIndex() == 1) ? 4 : 2));
            else if (source == _initialUnit)
                _obj.setInitSizeUnit((short)((_initialUnit.getSelectedIndex() == 1) ? 4 : 2));
            else if (source == _nextUnit)
                _obj.setIncrementUnit((short)((_nextUnit.getSelectedIndex() == 1) ? 4 : 2));
            else if (source == _autoSegmentBox || source == _manualSegmentBox)
                _obj.setAutoSegmentSpaceMgmt(_autoSegmentBox.getState());
            else if (source == _loggingYesBox || source == _loggingNoBox)
                _obj.setLogging(_loggingYesBox.getState());
        }
        catch (VboInsufficientInitException ex)
        {
            VxxtTRACE.out(ex);
        }
        // Runs even after a setter failed. For example, switching to dictionary disables the
        // allocation boxes and enables the initial, next, percent, minimum and maximum fields.
        enableControls();
        setModified(true, true);
    }
}
