/*
 * A property-sheet page that shows and edits one redo log group: its name, an optional thread
 * number, the member file size and unit, and a spreadsheet of member files with a toolbar remove
 * button. The constructor stores the group object. onCreatePage builds the widgets and calls
 * createTable, which creates the data source and its cell editors. initializePage must run after
 * that, because it fills the fields from the object, repopulates the data source and chooses
 * visible columns by OMF/OSM mode. The listener methods write each edit back to the object or the
 * data source and mark the page modified. _members, the data source rows and the object's members
 * are kept aligned by index, and the last row of _members is a blank entry that is not yet added
 * to the object.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.header.Header;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarButton;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupHelper;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements a general page
 */
public class VtogRedoLogGroupGenPage extends VtoDBPropertyPage
  implements FocusListener, ItemListener, TextListener, ComponentListener,
             TwoDDataSourceListener, TableEditListener, KeyListener,
             ToolBarActionListener, GridRowSelectListener, TableFocusListener
{
  /**
   * Shared by every page instance; the "Vtog" bundle supplies this page's labels, and the "Vto"
   * bundle supplies message 2013, which reports an insufficient-init level.
   */
  private static MessageBundle m_msgBundle    = new MessageBundle("Vtog");
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  /**
   * Created lazily in getImgBundle, because building it needs getImageLoader().
   */
  private ImageBundle          m_imgBundle;

  private ImagePainter         _rowHeaderPainter;

  private ImageCanvas          _image;

  private LWLabel              _nameLabel;
  private LWTextField          _nameField;

  private LWLabel              _threadnumLabel;
  private LWTextField          _threadnumField;

  private LWLabel              _filesizeLabel;
  private VtxValidatedNumberField  _filesizeField;
  private LWChoice             _filesizeUnitChoice;

  private LWLabel              _redologmembersLabel;
  /**
   * Protected so subclasses can reach the table; it exists only after onCreatePage has called
   * createTable.
   */
  protected SpreadTable              _membersSpreadTable;
  /**
   * Row model for the members table; row i shows _members entry i, so every add or remove must
   * touch both at the same index.
   */
  private VtogRedoLogGroupGenDataSource _ds;
  private ArrayOneDDataSource  _columnHeaderDS;
  private LWTextField          _memberNameField;
  private LWTextField          _memberPathField;

  protected VbogRedoLogGroup         _obj;
  /**
   * Members shown in the table. Entries become part of _obj through addMember; the trailing entry
   * is a blank placeholder that is committed only when the user types into it or a member is added
   * from the focus row.
   */
  protected VbogRedoLogMemberList            _members;

  /**
   * Captured once from the object at construction; it decides whether the name, thread and reuse
   * cells can be edited.
   */
  private boolean              _creating;

  /**
   * Set when a keystroke appends a new blank row; the next text change in the member name field
   * consumes it and appends _dfExtension once.
   */
  private boolean              _needToFillDFExt = false;
  /**
   * Replaced in initializePage: empty in DBCA OMF mode, ".ora" when the default path does not
   * start with '/', and kept as ".rdo" otherwise.
   */
  private String               _dfExtension     = ".rdo";
  /**
   * Still empty when createTable first populates the data source; initializePage loads the real
   * default path before it repopulates.
   */
  private String               _defaultPath     = "";

  private ToolBar              _toolbar;
  private ToolBarButton        _removeButton;
  /**
   * The disk group and template choices and the alias field are created only in DBCA mode with OSM
   * and without OMF; in every other mode they stay null.
   */
  protected LWChoice                 _diskgroupChoice;
  protected LWChoice                 _templateChoice;
  private LWTextField          _aliasField;

  public VtogRedoLogGroupGenPage(VbogRedoLogGroup obj)
  {
    // The page title is message 3008 of the Vtog bundle.
    super(m_msgBundle.getMessage("3008", false));
    _obj = obj;
    _members = new VbogRedoLogMemberList();
    _creating = _obj.isCreating();
    setReinitOnApply(true);
  }

  private ImageBundle getImgBundle()
  {
    if (m_imgBundle == null)
    {
      m_imgBundle = new ImageBundle(getImageLoader(), "Vtog");
    }
    return m_imgBundle;
  }

  /**
   * Sets the database object to which this property sheet page is
   * associated.
   * 
   * @param obj The database object to which this property sheet page is
   *   associated.
   **/
  public void setObject(VboObject obj)
  {
    // Narrows the generic database object to a redo log group; this replaces the group passed to
    // the constructor.
    _obj = VbogRedoLogGroupHelper.narrow(obj);
  }

  public void onSetActive()
  {
    // In ASM mode the help book and topic are set on the property sheet here; in every other mode
    // initializePage sets the page's own help topic.
    if (isASMMode())
    {
      getPS().setHelpBook("master");
      getPS().setHelpTopic("vtzTablespace_Property_Sheet_General_Page");
    }
    super.onSetActive();
  }

  /**
   * Internal call to obtain the database object to which this
   * property sheet page is associated.
   * 
   * @return The database object to which this property sheet page is associated.
   **/
  protected VboObject getObject()
  {
    return _obj;
  }

  protected void onCreatePage()
  {
    // Must be created before createTable runs below, because createTable installs this painter on
    // the row header.
    _rowHeaderPainter = new ImagePainter(getImgBundle().getImage("1100"));
    setLayout(new GridBagLayout());
    addComponentListener(this);

    // Image on the left
    EwtContainer leftPanel = new EwtContainer();
    leftPanel.setLayout(new BorderLayout());
    // In every _addComponent call, a grid width of 0 is GridBagConstraints.REMAINDER, which ends
    // the row, and x and y of -1 are RELATIVE, which place the component after the previous one.
    // The left panel therefore takes a full row at the top.
    _addComponent(this, leftPanel, GridBagConstraints.NORTHWEST,
                  GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                  new Insets(0, 0, 0, 0), 0, 0, 1, 0);
    _image = new ImageCanvas(getImgBundle().getImage("1003"));
    leftPanel.add(_image, "West");

    // Labels & fields on the right
    EwtContainer rightPanel = new EwtContainer();
    rightPanel.setLayout(new GridBagLayout());
    leftPanel.add(rightPanel, "Center");

    String name = m_msgBundle.getMessage("3058", false);
    _nameLabel = new LWLabel(name);
    // A label has grid width 1, so it shares a row with the field that follows it; that field's
    // width of 0 closes the row.
    _addComponent(rightPanel, _nameLabel, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 5, 5),
                  0, 0, 0, 0);
    _nameField = new LWTextField();
    AccessibleUtils.setLabeledBy(_nameField, _nameLabel);
    _nameField.addTextListener(this);
    _nameField.addFocusListener(this);
    _addComponent(rightPanel, _nameField, GridBagConstraints.CENTER,
                  GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                  new Insets(5, 5, 5, 0), 0, 0, 1, 0);

    // The thread number row is built only when parallel server is supported; otherwise
    // _threadnumField stays null, and initializePage checks for that before using it.
    if (_obj.isParallelSvrSupported())
    {
      name = m_msgBundle.getMessage("3062", false);
      _threadnumLabel = new LWLabel(name);
      _addComponent(rightPanel, _threadnumLabel, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, 1, 1, -1, -1,
                    new Insets(5, 5, 5, 0), 0, 0, 0, 0);
      _threadnumField = new LWTextField();
      AccessibleUtils.setLabeledBy(_threadnumField, _threadnumLabel);
      _threadnumField.addTextListener(this);
      _threadnumField.addFocusListener(this);
      _addComponent(rightPanel, _threadnumField, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                    new Insets(5, 5, 5, 0), 0, 0, 1, 0);
    }

    name = m_msgBundle.getMessage("3022", false);
    _filesizeLabel = new LWLabel(name);
    _addComponent(rightPanel, _filesizeLabel, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 5, 5),
                  0, 0, 0, 0);
    // Unsigned number field for the file size; its text is parsed and written to the object in
    // onFileSizeChanged.
    _filesizeField = new VtxValidatedNumberField(10, 0, Integer.MAX_VALUE);
    AccessibleUtils.setLabeledBy(_filesizeField, _filesizeLabel);
    _filesizeField.addFocusListener(this);
    _filesizeField.addTextListener(this);
    _filesizeField.setSigned(false);
    _addComponent(rightPanel, _filesizeField, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1, 1, -1, -1, new Insets(5, 5, 5, 5),
                  0, 0, 0, 0);

    _filesizeUnitChoice = new LWChoice();
    // Item 3003 stands for unit code 2 and item 3004 for unit code 4. initializePage and
    // selectedSizeUnitChoice map between them by comparing the item text, so the two labels must
    // differ.
    _filesizeUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    _filesizeUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    _filesizeUnitChoice.addItemListener(this);
    _addComponent(rightPanel, _filesizeUnitChoice, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1, 0, -1, -1,
                  new Insets(5, 5, 5, 5), 0, 0, 1, 0);

    // Table
    name = m_msgBundle.getMessage("3064", false);
    _redologmembersLabel = new LWLabel(name);
    _addComponent(this, _redologmembersLabel, GridBagConstraints.CENTER,
                  GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                  new Insets(5, 0, 0, 0), 0, 0, 1, 0);
    // Builds the members table and its data source; it must run before initializePage, which uses
    // both _ds and _membersSpreadTable.
    _membersSpreadTable = createTable();
    // Weight y of 1 and an internal vertical padding of 15 let the table's scroll box take the
    // spare vertical space of the page.
    _addComponent(this, new TableScrollBox(_membersSpreadTable, 0, 0),
                  GridBagConstraints.CENTER,
                  GridBagConstraints.BOTH, 1, 0, -1, -1,
                  new Insets(5, 0, 0, 0), 0, 15, 1, 1);

    // toolbar
    _toolbar = new ToolBar();
    _toolbar.setBorderPainter(null);
    _toolbar.addToolBarActionListener(this);
    Image img = getImgBundle().getImage("1104");
    ImageStrip strip = new ImageStrip(img, 17);
    _removeButton = new ToolBarButton(0, strip);
    _removeButton.setHelpText(m_msgBundle.getMessage("3086", false));
    // Starts disabled. It is enabled when a row other than the last is selected or focused, or
    // after a member is added, and disabled again after each removal.
    _removeButton.setEnabled(false);
    _toolbar.addItem(_removeButton);
    _toolbar.setHorizontal(true);
    _addComponent(this, _toolbar, GridBagConstraints.SOUTH,
                  GridBagConstraints.HORIZONTAL, 1, 0, -1, -1,
                  new Insets(0, 0, 0, 0), 0, 0, 1, 0);
  }

  /**
   * Adds the component within the GridBagLayout.
   * 
   * @param c      Container in the GridBayLayout
   * @param comp   Compoent to add
   * @param anchor Anchor constraint
   * @param fill   Fill constraint
   * @param gh    grid height
   * @param gw    grid width
   * @param x     grid x
   * @param y     grid y
   * @param i     GridBagconstraint Insets object
   * @param p1    internal padding x
   * @param p2    internal padding y
   * @param wx    weigth x
   * @param wy    weight y
   */
  private void _addComponent(Container c, Component comp, int anchor,
                             int fill, int gh, int gw, int x, int y,
                             Insets i, int p1, int p2, double wx, double wy)
  {
    // The container must already use a GridBagLayout; any other layout makes this cast throw
    // ClassCastException.
    GridBagLayout gb = (GridBagLayout)c.getLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = anchor;
    gbc.fill = fill;
    gbc.gridheight = gh;
    gbc.gridwidth = gw;
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.insets = i;
    gbc.ipadx = p1;
    gbc.ipady = p2;
    gbc.weightx = wx;
    gbc.weighty = wy;
    gb.setConstraints(comp, gbc);
    c.add(comp);
  }

  protected SpreadTable createTable()
  {
    _ds = new VtogRedoLogGroupGenDataSource();
    try
    {
      // Exceptions from init or populate are discarded here, so the table can start with no rows;
      // initializePage initialises and populates again and reports errors there.
      _obj.init(1);
      _ds.populate(_obj, _members, _defaultPath);
    }
    catch (Exception e)
    {
    }
    _ds.addDataSourceListener(this);

    // column headers
    String[] columnHeaderStrings = _ds.getColumnHeaderStrings();
    _columnHeaderDS = new ArrayOneDDataSource(columnHeaderStrings);

    SpreadTable table = new VtxSpreadTable(_ds, _columnHeaderDS, _ds);
    setGenericSpreadTableProperties(table);
    table.addComponentListener(this);
    table.addEditListener(this);
    table.addFocusListener((TableFocusListener)this);
    table.getGrid().setPreferredColumnsOnScreen(1);

    // ROW HEADER
    Header rowHeader = table.getRowHeader();
    rowHeader.setDefaultPainter(_rowHeaderPainter);

    // create appearance manager
    Grid grid = table.getGrid();
    grid.setAppearanceManager(new ComplexAppearanceManager());

    // set selection model for grid i.e. the object we interrogat to see what
    // is selected and deselected.
    VtxSingleRowSelection selectRow = new VtxSingleRowSelection();
    // One single-row selection object is shared between the grid and the popup menu handler below.
    grid.setGridSelection(selectRow);
    grid.addRowSelectListener(this);

    // this popup menu will handle deleting/adding rows to the data source.
    VtogRLGGenPopupMenuHandler menuHandler = new VtogRLGGenPopupMenuHandler(_members, 
                                                                            selectRow,
                                                        this, (_obj.isOMFMode() || _obj.isOSMMode()));
    rowHeader.setItemInputHandler(menuHandler);

    // This reduces to: install a name editor unless DBCA mode is combined with OMF or OSM. In DBCA
    // with OSM there is no name editor and _memberNameField stays null.
    if(!isDBCAMode() || (isDBCAMode() && !_obj.isOMFMode() && !_obj.isOSMMode()))
    {
      // MEMBER NAME
      VtxTextFieldInputHandler handler = new VtxTextFieldInputHandler();

      _memberNameField = (LWTextField)(handler.getEditControl(grid, 0, 0));
      _memberNameField.addFocusListener(this);
      _memberNameField.addKeyListener(this);
      _memberNameField.addTextListener(this);
      grid.setColumnCellInputHandler(0, handler);
    }
    // Disk group (column 3), template (column 4) and alias (column 5) editors exist only in DBCA
    // mode with OSM and without OMF. Their item lists come from getDiskgroups and getTemplates,
    // which return null in this class.
    if(isDBCAMode() && !_obj.isOMFMode() && _obj.isOSMMode())
    {
      // DISKGROUP
      VtxChoiceInputHandler handler = new VtxChoiceInputHandler();
      handler.setItems(getDiskgroups());
      grid.setColumnCellInputHandler(3, handler);
      // getEditControl returns the handler's editing widget, so the page can listen to it;
      // selection changes reach itemStateChanged and write into the focus cell.
      _diskgroupChoice = (LWChoice)(handler.getEditControl(grid, 3, 0));
      _diskgroupChoice.addItemListener(this);

      // TEMPLATE
      VtxChoiceInputHandler handler1 = new VtxChoiceInputHandler();
      handler1.setItems(getTemplates());
      grid.setColumnCellInputHandler(4, handler1);
      _templateChoice = (LWChoice)(handler1.getEditControl(grid, 4, 0));
      _templateChoice.addItemListener(this);

      // ALIAS
      VtxTextFieldInputHandler handler3 = new VtxTextFieldInputHandler();
      _aliasField = (LWTextField)(handler3.getEditControl(grid, 5, 0));
      _aliasField.addFocusListener(this);
      _aliasField.addKeyListener(this);
      _aliasField.addTextListener(this);
      grid.setColumnCellInputHandler(5, handler3);
    }

    // MEMBERP FILE PATH
    VtxTextFieldInputHandler handler1 = new VtxTextFieldInputHandler();

    // The path editor is installed in every mode; cellEditing allows path edits only once the
    // row's member has a name.
    _memberPathField = (LWTextField)(handler1.getEditControl(grid, 1, 0));
    _memberPathField.addFocusListener(this);
    _memberPathField.addTextListener(this);
    grid.setColumnCellInputHandler(1, handler1);

    // REUSE CHECKBOX
    VtogRLGGenReuseInputHandler handler2 = new VtogRLGGenReuseInputHandler(_ds,
                                                                           _creating);
    grid.setColumnCellInputHandler(2, handler2);

    // Set column widht properly
    table.setColumnWidth(0, 150);
    table.setColumnWidth(1, 120);
    table.setColumnWidth(3, 150);
    table.setColumnWidth(4, 150);
    table.setColumnWidth(5, 150);

    return table;
  }

  // Accessor
  public SpreadTable getTable()
  {
    return _membersSpreadTable;
  }

  protected void initializePage()
  {
    try
    {
      // Initialises the object again before reading it; failures jump to the catch blocks below
      // and skip the rest of the field setup.
      _obj.init(1);
      if (_creating) _obj.initNameFromDB();
      _nameField.setText(_obj.getName());
      // The name can be edited only while creating a group or in DBCA mode.
      _nameField.setEnabled(_creating || isDBCAMode());

      _defaultPath = _obj.getDefaultLogfilePath();

      // Example: a default path "/u01/oradata/" selects ".rdo" and "C:\oradata\" selects ".ora".
      // An empty path keeps the previous value, and DBCA with OMF clears it so that no extension
      // is appended.
      if(isDBCAMode() && _obj.isOMFMode())
        _dfExtension = "";
      else if (_defaultPath.length() > 0)
        _dfExtension = _defaultPath.charAt(0) == '/' ? ".rdo"
                                                     : ".ora";

      if (_threadnumField != null)
      {
        // The thread number can be edited when creating a group, or in DBCA mode when the thread
        // number is not 1.
        _threadnumField.setText("" + _obj.getThreadNum());
        _threadnumField.setEnabled(_creating ||
                                    (isDBCAMode() && _obj.getThreadNum() != 1));
      }
      _filesizeField.setText("" + _obj.getFileSize());
      _filesizeField.setEnabled(_obj.isCreating() || isDBCAMode());
      // Unit code 2 selects item 3003 and code 4 selects item 3004. Any other code is shown as
      // 3003, rewritten to 2 on the object, and the page is marked modified.
      if (_obj.getFileSizeUnit() == 2)
        _filesizeUnitChoice.select(m_msgBundle.getMessage("3003", false));
      else if (_obj.getFileSizeUnit() == 4)
        _filesizeUnitChoice.select(m_msgBundle.getMessage("3004", false));
      else
      {
        _filesizeUnitChoice.select(m_msgBundle.getMessage("3003", false));
        // fall back to MB for any other unit
        _obj.setFileSizeUnit((short)2);
        setModified(true, true);
      }
      _filesizeUnitChoice.setEnabled(_obj.isCreating() || isDBCAMode());

      // Repopulates now that _defaultPath holds the object's default logfile path.
      _ds.populate(_obj, _members, _defaultPath);
      
      // In create mode with only the placeholder row, that row takes the default logfile name and
      // is added to the object. A fresh blank member with the default path is then appended, so
      // the table shows two rows, the first committed and the second blank.
      if (_creating && _members.size() == 1)
      {
        // when in create mode, and _members.size()==1, set the default filename and path
        String memberName = _obj.getDefaultLogfileName();
        VbogRedoLogMember m = (VbogRedoLogMember)_members.elementAt(0);
        m.memberName = memberName;
        _obj.addMember(m);

        m = VbogRedoLogMemberList.createAMember(_obj.getNextMemberOrdinal());
        m.filepath = _defaultPath;
        _members.addMember(m);

        _ds.addRows(1, 1);
      }

      // tells the popup menu (rigth mouse button popup, generated on row header) that
      // there is an Object where to do the operations
      ((VtogRLGGenPopupMenuHandler)(_membersSpreadTable.getRowHeader().getItemInputHandler())).setObject(_obj);

      // setup column visibility
      _membersSpreadTable.setColumnVisible(2, false);
      // The reuse column is hidden in every mode just above. With OMF only the name column
      // remains; the path and ASM columns are hidden.
      if(_obj.isOMFMode())
      {
        _membersSpreadTable.setColumnVisible(1, false); // PATH column
        _membersSpreadTable.setColumnVisible(3, false); // DISKGROUP
        _membersSpreadTable.setColumnVisible(4, false); // TEMPLATE
        _membersSpreadTable.setColumnVisible(5, false); // ALIAS
      }
      else
      {
        // In OSM mode the name and path columns are hidden and the disk group, template and alias
        // columns stay visible; a member with a null or blank template is given the default OSM
        // template.
        if(_obj.isOSMMode())
        {
          _membersSpreadTable.setColumnVisible(1, false);
          
          _membersSpreadTable.setColumnVisible(0, false); // NAME column

          // Every member that came without a valid template gets the
          // default OSM template, which then appears in the template column.
          if(_members.size()>0)
          {
            for(int i=0;i < _members.size(); i++)
            {
              VbogRedoLogMember m = (VbogRedoLogMember)_members.elementAt(i);
              if(m.template==null || m.template.trim().equals(""))
              {
                m.template = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;
              }
            }
          }
        }
        else 
        {
          // In plain file mode the name and path columns are shown and the three ASM columns are
          // hidden.
          _membersSpreadTable.setColumnVisible(3, false); // DISKGROUP
          _membersSpreadTable.setColumnVisible(4, false); // TEMPLATE
          _membersSpreadTable.setColumnVisible(5, false); // ALIAS
        }
      }
    }
    catch (VboInitFailureException e1)
    {
      // The failure is always traced, but an alert appears only when the exception carries a
      // non-empty reason.
      VxxtTRACE.out("VtogRedoLogGroupGenPage.initializePage: " +
                    "VboInitFailureException: " + e1.reason, 0xf);
      if ((e1.reason != null) && !e1.reason.equals(""))
      {
        BufferedFrame f = VtxWindowsUtil.getFrame(this);
        AppAlert alt =
            new ExceptionAlert(f, e1, e1.reason, 0, 1);
        alt.runAlert();
      }
    }
    catch (VboInsufficientInitException e)
    {
      // The alert uses message 2013 with necessaryInit as its parameter, and appears only when
      // that level is greater than zero.
      VxxtTRACE.out("VtogRedoLogGroupGenPage.initializePage: " +
                    "VboInsufficientInitException" +
                    e.necessaryInit, 0xf);
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
        Object[] params = new Object[1];
        params[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, params);
        AppAlert alt = new ExceptionAlert(f, e, msg, 0, 1);
        alt.runAlert();
      }
    }

    // Outside ASM mode the help topic is set on the page; ASM mode sets it on the sheet in
    // onSetActive.
    if(!isASMMode())
    {
      setHelpBook("master");
      setHelpTopic("VtogRedoLogGroupGenPage");
    }
    // Runs even when initialization failed above.
    setInitialFocus();
    VtxSTableUtil.enableAutoResize(_membersSpreadTable);
  }

  /**
   * Returns the array of Strings with Disgroups if DBCA workflow and OSM redo log.
   *
   * This method returns null by default and may be redefined by subclasses.
   *
   * @return null.
   **/
  protected String[] getDiskgroups()
  {
    return null;
  }
  /**
   * Returns the array of Strings with Templates if DBCA workflow and OSM redo log.
   *
   * This method returns null by default and may be redefined by subclasses.
   *
   * @return null.
   **/
  protected String[] getTemplates()
  {
    return null;
  }

  /**
   * Returns the default diskgroup if DBCA workflow and OSM redo log.
   *
   * This method returns null by default and may be redefined by subclasses.
   *
   * @return null.
   **/
  protected String getDefaultDiskgroup()
  {
    return null;
  }

  /**
   * Called when another diskgroup is selected, to load the templates of
   * that diskgroup. Does nothing by default and may be redefined by subclasses.
   **/
  protected void getTemplates(String diskgroupName) { }

  /**
   * Programmatically shifts the focus to the table.
   **/
  public void setInitialFocus()
  {
    // Acts only for a group being created: it focuses the table and selects the cell in column 0,
    // row 0. It also runs each time the page is shown.
    if (_obj.isCreating() && _membersSpreadTable != null)
    {
      _membersSpreadTable.requestFocus();
      Grid grid = _membersSpreadTable.getGrid();
      if (grid == null) return;
      grid.getGridSelection().setCellSelected(0/*col*/, 0/*row*/, true);
    }
  }

  // Interface FocusListener
  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    // Commits the name, thread and file size fields when they lose focus. Member name and path
    // edits are committed through cellEdited instead.
    if (e.getComponent() == _filesizeField)
      onFileSizeChanged();
    else if (e.getComponent() == _nameField)
      lostFocusNameField();
    else if (e.getComponent() == _threadnumField)
      lostFocusThreadField();
  }

  // Interface TextListener
  public void textValueChanged(TextEvent e)
  {
    // When getIsShowSQLMode() is true, the name, thread, size, member name and path fields are
    // written on every text change instead of waiting for focus loss. The alias is always written
    // at once.
    if(e.getSource() == _nameField)
    {
      if (getIsShowSQLMode())
        lostFocusNameField();
    }
    else if(e.getSource() == _aliasField)
    {
      onAliasChanged();
    }
    else if(e.getSource() == _threadnumField)
    {
      if (getIsShowSQLMode())
     lostFocusThreadField();
    }
    else if(e.getSource() == _filesizeField)
    {
      if (getIsShowSQLMode())
        onFileSizeChanged();
    }
    else if(e.getSource() == _memberNameField)
    {
       // In the extension branch the extended text is also written to the focus cell and that cell
       // is invalidated, so the table shows the appended extension.
       if(_needToFillDFExt)
      {
        Grid grid = _membersSpreadTable.getGrid();
        Cell focusCell = grid.getFocusCell();
        int col = focusCell.column;
        int row = focusCell.row;

        // The extension is added only once, after the first keystroke in a new row. The caret is
        // then placed just before it. Example: typing "a" with ".rdo" gives "a.rdo" with the caret
        // after "a".
        // Reset right away, because setText below fires this listener again and the extension
        // would otherwise be appended a second time.
        _needToFillDFExt = false;
        _memberNameField.setText(_memberNameField.getText() + _dfExtension);
        int pos = _memberNameField.getText().length();
        _memberNameField
                        .setCaretPosition(pos - _dfExtension.length());

        grid.getDataSource().setData(col, row, _memberNameField.getText());
        ((VtogRedoLogGroupGenDataSource)grid.getDataSource()).
                 invalidateCell(col, row);
      }
      else if (getIsShowSQLMode())
        lostFocusMemberNameField();
    }
    else if (e.getSource() == _memberPathField)
    {
      if(getIsShowSQLMode())
        lostFocusMemberPathField();
    }
    
    // Every text change marks the page modified, including changes caused by setText calls in this
    // class.
    setModified(true, true);
  }

  // Interface ItemListener
  public void itemStateChanged(ItemEvent e)
  {
    // The three checks are independent. The disk group and template choices are null outside DBCA
    // OSM mode, so a non-null event source never matches them there.
    if(e.getSource() == _filesizeUnitChoice)
    {
      selectedSizeUnitChoice();
    }
    if(e.getSource() == _diskgroupChoice)
    {
      selectedDiskgroupChoice();
    }
    if(e.getSource() == _templateChoice)
    {
      selectedTemplateChoice();
    }
    setModified(true, true);
  }

  // Interface ComponentListener
  public void componentResized(ComponentEvent e)
  {
    // Refits column 1, the path column, each time the page or table is resized, passing the same
    // 120 used as its width in createTable.
    resizeColumnToFitTable(_membersSpreadTable, 1, 120);
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
    setInitialFocus();
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  /** 
   * When the focus is lost on the Name field we set the new name 
   * of the Object.
   **/
  private void lostFocusNameField()
  {
    // Set the new variable to the object
    _obj.setName(_nameField.getText());
  }

  /** 
   * When the focus is lost from the Thread Field, this method shall
   * be called. The value previously inserted is set to the object.
   **/
  private void lostFocusThreadField()
  {
    // Empty or non-numeric text is passed to the object as -1 instead of raising an error.
    int number = -1;
    // just in case
    try
    {
      number = Integer.parseInt(_threadnumField.getText());
    }
    catch (NumberFormatException nfe)
    {
      number = -1;
    }

    
    try
    {
     _obj.setThreadNum(number);
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogRedoLogGroupGenPage: VboInsufficientInitException"
                    + e.necessaryInit, 0xf);
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
        Object[] params = new Object[1];
        params[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, params);
        AppAlert alt = new ExceptionAlert(f, e, msg, 0, 1);
        alt.runAlert();
      }
    }
  }

  /**
   * Catches when focus goes out from text field. Just modifies
   * the object with the new value.
   **/
  private void lostFocusMemberNameField()
  {
    // Relies on the grid's focus cell still being the cell whose text was edited.
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column, focusCell.row,
                                 _memberNameField.getText());
  }

  /**
   * Stores the edited file path, appending a trailing separator if missing.
   **/
  private void lostFocusMemberPathField()
  {
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();

    // A separator is appended only when the text already contains that kind. Example: "/u01/data"
    // becomes "/u01/data/", "C:\data" becomes "C:\data\", and "data" or "" are stored unchanged. A
    // text containing '/' but not ending in it gets '/' even if it also has backslashes.
    String newValue = _memberPathField.getText();
    if (!newValue.endsWith("/") && newValue.indexOf("/") != -1)
      newValue = newValue.concat("/");
    else if (!newValue.endsWith("\\") && newValue.indexOf("\\") != -1)
      newValue = newValue.concat("\\");

    grid.getDataSource().setData(focusCell.column, focusCell.row, newValue);
  }
  
  /**
   * Stores the selected diskgroup; when it changes, the templates are
   * reloaded and the member's template is reset to the default.
   **/
  private void selectedDiskgroupChoice()
  {
    // The member at the focus row is compared with the new choice. On a change, templates for the
    // new disk group are loaded and the member's template is reset to the default OSM template
    // before the disk group is stored.
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    VbogRedoLogMember mem = _members.memberAtIndex(focusCell.row);
    if(!(mem.diskgroup.equals(_diskgroupChoice.getSelectedItem())))
    {
        getTemplates(_diskgroupChoice.getSelectedItem());
        mem.template = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE; 
    }
    grid.getDataSource().setData(focusCell.column, focusCell.row,
                                 _diskgroupChoice.getSelectedItem());
  }
  /**
   * Stores the selected template.
   **/
  private void selectedTemplateChoice()
  {
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column, focusCell.row,
                                     _templateChoice.getSelectedItem());

  }

  /**
   * Stores the edited alias.
   **/
  private void onAliasChanged()
  {
    String value = _aliasField.getText().trim();
    if(value==null)
      value="";
    // Stores the alias text as typed into the focus cell, which is the alias column while the
    // alias editor is active.
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column, focusCell.row,
                                     _aliasField.getText());

  }

  /**
   * The filesize has changed: sets it to the object.
   **/
  private void onFileSizeChanged()
  {
    // Invalid text, whether empty, non-numeric or beyond the int range, raises
    // NumberFormatException. That shows message 2000 and clears the field; the object keeps its
    // previous size.
    String content = _filesizeField.getText();
    if (content == null) content = "";
    try
    {
      int fileSize = Integer.valueOf(content).intValue();
      _obj.setFileSize(fileSize);
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogRedoLogGroupGenPage.onFileSizeChanged: " +
                    "VboInsufficientInitException" + e.necessaryInit, 0xf);
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
        Object[] params = new Object[1];
        params[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, params);
        AppAlert alt = new ExceptionAlert(f, e, msg, 0, 1);
        alt.runAlert();
      }
    }
    catch (NumberFormatException ne)
    {
      VxxtTRACE.out("VtogRedoLogGroupGenPage.onFileSizeChanged: " +
                    "NumberFormatException" + ne.getMessage(), 0xf);
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      String msg = m_msgBundle.getMessage("2000", true);
      AppAlert alt =
          new ExceptionAlert(f, ne, msg, 0, 1);
      alt.runAlert();
      _filesizeField.setText("");
    }
  }
  /**
   * The size Unit has changed
   **/
  private void selectedSizeUnitChoice()
  {
    // Maps the selected label back to unit code 2 or 4; a label matching neither gives code 0.
    int fileSizeUnit = 0;
    if (_filesizeUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3003", false)))
      fileSizeUnit = 2;
    else if (_filesizeUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3004", false)))
      fileSizeUnit = 4;
    try
    {
      _obj.setFileSizeUnit((short)fileSizeUnit);
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogRedoLogGroupGenPage.selectedSizeUnitChoice: " +
                    "VboInsufficientInitException" + e.necessaryInit, 0xf);
      BufferedFrame f = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
        Object[] params = new Object[1];
        params[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, params);
        AppAlert alt = new ExceptionAlert(f, e, msg, 0, 1);
        alt.runAlert();
      }
    }
  }


  // Interface TwoDDataSourceListener
  public void columnsAdded(TwoDDataSourceEvent e)
  {
  }

  public void columnsRemoved(TwoDDataSourceEvent e)
  {
  }

  public void invalidateCells(TwoDDataSourceEvent e)
  {
    if (e.getRowStartIndex() == 2)
    {
      setModified(true, true);
    }
  }

  public void invalidateColumns(TwoDDataSourceEvent e)
  {
  }

  public void invalidateRows(TwoDDataSourceEvent e)
  {
  }

  public void rowsAdded(TwoDDataSourceEvent e)
  {
  }

  public void rowsRemoved(TwoDDataSourceEvent e)
  {
  }

  // tableEditListener
  public void cellEditing(TableEvent event)
  {
    // Vetoes edits for the members table. Name and ASM columns (0, 3, 4, 5) are always allowed,
    // the path column only once the row's member name is non-empty, and every other column, such
    // as the reuse column, is cancelled. Example: on a new blank row, the path cell cannot be
    // edited until a name is typed.
    if (event.getSource() == _membersSpreadTable)
    {
      int col = event.getColumn();
      int row = event.getRow();
      VbogRedoLogMember mem = _members.memberAtIndex(row);
      // the name and the ASM columns are always editable
      if(col == 0 || col == 5 || 
         col == 4 || 
         col == 3)
        return;
      // the path is editable only once the member has a name
      if (col == 1 && !mem.memberName.equals(""))
        return;
      if (event instanceof Cancelable)
        ((Cancelable)event).cancel();
    }
  }

  public void cellEdited(TableEvent event)
  {
    // Only the name and path columns are committed here; the ASM columns are written through the
    // choice and text listeners.
    int col = event.getColumn();
    if (col == 0)
      lostFocusMemberNameField();
    else if(col == 1)
      lostFocusMemberPathField();
  }

  // Interface KeyListener
  public void keyPressed(KeyEvent event)
  {
  }

  public void keyReleased(KeyEvent event)
  {
  }

  public void keyTyped(KeyEvent event)
  {
    // Each key typed into the member name editor may append a new blank row; see
    // keyPressedMemberNameField.
    if (event.getComponent() == _memberNameField)
      keyPressedMemberNameField();
  }

  /**
   * Catches the addition of more real files. Checks the focus row.
   * Adds the previous to the logFileGroup and adds the new
   * row to the datasource.
   **/
  private void keyPressedMemberNameField()
  {
    // Acts only when the focus is on the last, placeholder row. Example: with 2 members and focus
    // on row 1, member 1 is added to the object, a blank member with the default path is appended
    // at index 2, and the data source gains row 2. Keys typed in earlier rows change nothing here.
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    int row = focusCell.row;
    if (row == _members.size() - 1)
    {
      try
      {
        VbogRedoLogMember newMember = _members.memberAtIndex(row);
        _obj.addMember(newMember);

        _needToFillDFExt = true;
        VbogRedoLogMember data =
            VbogRedoLogMemberList.createAMember(_obj.getNextMemberOrdinal());
        data.filepath  = _defaultPath;
        _members.addMember(data);
        _ds.addRows(_members.size() - 1, 1);
        setModified(true, true);
        _removeButton.setEnabled(true);
      }
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("Exception: VtogRedoLogGroupGenPage" +
                    ".keyPressedMemberNameField(): " + e.getMessage());
        e.printStackTrace();
      }
    }
  }

  /**
   * Names the member in the focus row OMF-style. With more than one entry, the name is derived
   * from the second-to-last member's name; otherwise a group named G1 gives
   * "OMF_G1_REDOLOG_MEMBER_0". OSM without OMF also gets the default disk group, the default
   * template and an empty alias. The member is then committed and a blank member with an empty
   * path is appended.
   */
  protected void addRedoLogGroupMember()
  {
    Grid grid = _membersSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    int row = focusCell.row;
    try
    {
        VbogRedoLogMember newMember = _members.memberAtIndex(row);
        if(_members.size()>1)
        {
        newMember.memberName = VbogRedoLogGroupAttributes.
                                 getNextOMFRedoLogMemberName(((VbogRedoLogMember)_members.
                                                                 elementAt(_members.size() -
                                                                           2)).memberName,
                                                             VbogRedoLogGroupAttributes.REDOLOG_PREFIX);
        }
        else
        {
            newMember.memberName = "OMF_" +  _obj.getName() + "_REDOLOG_MEMBER_0";
        }

       if(!_obj.isOMFMode() && _obj.isOSMMode())
       {
           newMember.diskgroup = this.getDefaultDiskgroup();
           newMember.template = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;
           newMember.alias = "";
       }
      _obj.addMember(newMember);

      VbogRedoLogMember data = VbogRedoLogMemberList
                                   .createAMember(_obj.
                                                      getNextMemberOrdinal());
      data.filepath = "";
      _members.addMember(data);
      _ds.addRows(_members.size() - 1, 1);
      setModified(true, true);
      _removeButton.setEnabled(true);
    }
    catch (VboInsufficientInitException e)
    {
        VxxtTRACE.out("Exception: VtogRedoLogGroupGenPage" +
                    ".keyPressedMemberNameField(): " + e.getMessage());
        e.printStackTrace();
    }
  }
  // INTERFACE TO BE IMPLEMENTED FOR THE TOOLBAR LISTENER
  public void toolBarItemActionPerformed(ToolBarEvent event)
  {
    if (event.getItem() == _removeButton)
    {
      onPressedRemoveButton();
    }

  }

  public void onPressedRemoveButton()
  {
    // Selected row-header rows are removed from the highest index down, so each removal leaves the
    // indices of rows not yet removed unchanged. Each index is removed from the data source,
    // _members and the object in turn, and an insufficient-init failure skips only that row.
    int[] rowsSelected =
        _membersSpreadTable.getRowHeader().getHeaderSelection().getSelectedItems();
    if (rowsSelected != null && rowsSelected.length > 0)
    {
      // The current cursor is saved and restored once all selected rows have been removed.
      Cursor cursor = getCursor();
      VtxWindowsUtil.setCursor(3, this);
      for (int i = rowsSelected.length - 1; i >= 0; i--)
      {
        try
        {
          _ds.removeRows(rowsSelected[i], 1);
          _members.removeMember((short)rowsSelected[i]);
          _obj.removeMember((short)rowsSelected[i]);
        }
        catch (VboInsufficientInitException e)
        {
        }

      }
      setModified(true, true);
      VtxWindowsUtil.setCursor(cursor, this);
    }
    else
    {
      // With no row-header selection, the focus row is removed instead, if there is one.
      Grid grid = _membersSpreadTable.getGrid();
      Cell focusCell = grid.getFocusCell();
      if (focusCell != null)
      {
        int row = focusCell.row;
        // used when the remove button is enabled and no row
        // header selection has been made: removes the focus row.
        try
        {
          _ds.removeRows(row, 1);
          _members.removeMember((short)row);
          _obj.removeMember((short)row);
        }
        catch (VboInsufficientInitException e)
        {
        }
        setModified(true, true);
      }
    }


    // Disabled after any press, so another removal needs a new row selection or focus change
    // first.
    _removeButton.setEnabled(false);
  }

  // INTERFACE TO BE IMPLEMENTED FOR THE GRID ROW SELECT LISTENER
  public void rowDeselected(GridEvent event)
  {
    _removeButton.setEnabled(false);
  }

  public void rowDeselecting(GridEvent event)
  {
  }

  public void rowSelected(GridEvent event)
  {
    // remove button will be enabled only when one of 
    // the existing redo-log file is selected 
    boolean enabled  = (_members.size() - 1) > event.getRow();
    _removeButton.setEnabled(enabled);
  }

  public void rowSelecting(GridEvent event)
  {
  }

  // SUPPORT FOR THE INTERFACE TableFocusListener
  public void focusCellChanging(TableEvent evt)
  {
  }

  public void focusCellChanged(TableEvent evt)
  {

    if (evt.getSource() == _membersSpreadTable)
    {
      // Applies the same rule as rowSelected whenever the table's focus cell moves.
      int row = evt.getCell().row;
      // disables delete button when placed into the very last row
      _removeButton.setEnabled((_members.size() - 1) > row);
    }
  }

  
  protected void popupMenuItemPerformed()
  {
    // Marks the page modified; protected so the popup menu code can report a completed action.
    setModified(true, true);
  }
  

}
