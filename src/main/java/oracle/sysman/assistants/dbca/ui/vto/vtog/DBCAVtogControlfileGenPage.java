package oracle.sysman.assistants.dbca.ui.vto.vtog;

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
import java.util.Vector;

import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vto.vtog.VtogControlfileGenDataSource;
import oracle.sysman.vto.vtog.VtogControlfileGenPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class DBCAVtogControlfileGenPage extends VtogControlfileGenPage implements FocusListener, ItemListener, TextListener, ComponentListener, oracle.ewt.dataSource.TwoDDataSourceListener, oracle.ewt.table.TableEditListener, KeyListener, oracle.ewt.grid.GridRowSelectListener, oracle.ewt.table.TableFocusListener
{
  /**
   * Variable for the controlfile image name field. 
   */
  private LWTextField m_nameField;
  
  /**
   * Variable for the controlfile image path field. 
   */
  private LWTextField m_pathField;

  /**
   * Flag which tells whether you need to fill the Datafile extension on the controlfile name field or not. 
   */
  private boolean m_needToFillDFExt = false;
  
  /**
   * .ctl controlfile extension
   */
  private String m_dfExtension = ".ctl";

  /**
   * Host object.
   */
  private Host m_host;

  /** 
   * Variable for asm diskgroup label
   */
  private LWLabel m_diskgroupLabel;

  /**
   * Variable for asm diskgroup choice
   */
  private LWChoice m_diskgroupChoice;

  /** 
   * Variable for templateTable label
   */
  private LWLabel m_templateLabel;

  /**
   * Variable for template choice
   */
  private LWChoice m_templateChoice;

  /**
   * Variable for controlfile alias label
   */
  private LWLabel m_aliasLabel;

  /**
   * Variable for alias field
   */
  private LWTextField m_aliasField;

  /**
   * Constructor
   * @param vboObject  controlfile vbo object as argument
   */
  public   DBCAVtogControlfileGenPage(VbogControlfile vboObject)
  {
    super(vboObject);
  }

  /**
   * Constructor
   * @param vboObject  controlfile vbo object as argument
   * @param host Host object
   */
  public   DBCAVtogControlfileGenPage(VbogControlfile vboObject, Host host)
  {
    super(vboObject);
    m_host = host;
  }

  /**
   * Page created for the first time
   */
  protected void onCreatePage()
  {
    super.onCreatePage();
    // The inherited layout is discarded and rebuilt with a SharedGBL holding only the images label
    // and table.
    this.removeAll();
    SharedGBL sgbl = new SharedGBL();
    this.setLayout(sgbl);
    // Registers for its own resize and show events, handled in componentResized and
    // componentShown.
    this.addComponentListener(this);

    // set the grid lable and create the table.
    String nlsLabel = m_msgBundle.getMessage("3088",false);
    _controlfileImagesLabel = new LWLabel(nlsLabel);
    SharedGBL.addComponent(this, _controlfileImagesLabel, 10, 2, 1, 0,
                           -1, -1,
                           new Insets(5, 0, 0, 0), 0, 0, 1.0,0.0, null);
    _imagesSpreadTable = createTable();
    _controlfileImagesLabel.setLabelFor(_imagesSpreadTable.getGrid());
    TableScrollBox sb = new TableScrollBox(_imagesSpreadTable,
                        0,
                        0);
    SharedGBL.addComponent(this, sb, 10, 1, 1, 0,
                           -1, -1,
                           new java.awt.Insets(5, 0, 0, 0), 0, 15, 1.0,
                           1.0,null);
  }

  /**
   * Returns the DBCAVtogControlfileGenDataSource object.
   * @return VtogControlfileGenDataSource
   */
  protected VtogControlfileGenDataSource getDataSource()
  {
    return new DBCAVtogControlfileGenDataSource();
  }

  // Column Handler
  /**
   * Create a table, configure its column handler.
   * @return table
   */
  protected SpreadTable createTable()
  {
    SpreadTable table = super .createTable();
    table.addEditListener(this);
    table.addFocusListener((TableFocusListener)this);

    Grid grid = table.getGrid();

    VtxTextFieldInputHandler textFieldInputHandler = new VtxTextFieldInputHandler();

    //OMF and ASM case
    if (_obj.isOMFMode() || _obj.isOSMMode())
    {
    } else
    {
      //According to the design:
      //Column 1 is controlfile image name field.
      //Column 1 - input handler is a text field.
      //FocusListener , TextListener , KeyListener added.
      m_nameField = (LWTextField) textFieldInputHandler.getEditControl(grid, 1,0);
      m_nameField.addFocusListener(this);
      m_nameField.addKeyListener(this);
      m_nameField.addTextListener(this);
      grid.setColumnCellInputHandler(1, textFieldInputHandler);

      textFieldInputHandler = new VtxTextFieldInputHandler();
      //According to the design:
      //Column 2 is controlfile image path field.
      //Column 2 - input handler is a text field.
      //FocusListener , TextListener added.
      m_pathField = (LWTextField) textFieldInputHandler.getEditControl(grid, 2,0);
      m_pathField.addFocusListener(this);
      m_pathField.addTextListener(this);
      grid.setColumnCellInputHandler(2, textFieldInputHandler);

    }

    // OSM and ASM case
    if (_obj.isOMFMode())
    {
      //do nothing.
    } else if (_obj.isOSMMode())
    {
      VtxChoiceInputHandler choiceInputHandler = new VtxChoiceInputHandler();
      //Column 3 is controlfile diskgroup choice.
      choiceInputHandler.setItems(getDiskgroups());
      grid.setColumnCellInputHandler(3, choiceInputHandler);
      m_diskgroupChoice = (LWChoice)choiceInputHandler.getEditControl(grid, 3,0);
      m_diskgroupChoice.addItemListener(this);

      //Column 4 is controlfile template choice.
      choiceInputHandler = new VtxChoiceInputHandler();
      choiceInputHandler.setItems(getTemplates());
      grid.setColumnCellInputHandler(4, choiceInputHandler);
      m_templateChoice = (LWChoice)choiceInputHandler.getEditControl(grid, 4,0);
      m_templateChoice.addItemListener(this);

      textFieldInputHandler = new VtxTextFieldInputHandler();
      //Column 5 is controlfile image alias field.
      //Column 5 - input handler is a text field.
      //FocusListener , TextListener added.
      m_aliasField = (LWTextField) textFieldInputHandler.getEditControl(grid, 5,0);
      m_aliasField.addFocusListener(this);
      m_aliasField.addTextListener(this);
      grid.setColumnCellInputHandler(5, textFieldInputHandler);
    }
    return table;
  }

  /**
   * Initialize table
   * - Hides the first column.
   * - Hides the columns that do not apply to the current storage mode.
   * - Appends an extra uninitialized image to the controlfile images list for UI.
   *   This extra image is displayed as the last row in the table with initial status VALID.
   */
  protected void initializePage()
  {
    super.initializePage();


    // Column 0 is not edited on this page.
    _imagesSpreadTable.setColumnVisible(0, false); //hide the first column.

    boolean bAddNewImg = true;
    if (_images.size() > 0)
    {
      // get the last image
      VbogControlfileImage lastImg = (VbogControlfileImage) _images.elementAt(_images.size() -1);
      // A trailing image with a blank name already serves as the entry row, so no second blank row
      // is added.
      if (lastImg.name.trim().equals(""))
      {
        // don't add a new image because the last one is empty (i.e. the new image to be added )
        bAddNewImg = false;
      }
    }

    if (_obj.isOMFMode() || _obj.isOSMMode()) // OMF and ASM case
    {
      if (_obj.isOMFMode()) // OMF case
      {
        // do nothing
      } else if (_obj.isOSMMode())
      {
        // In ASM mode rows are never added here; name and path columns are hidden and diskgroup,
        // template and alias columns are used.
        bAddNewImg = false;
        _imagesSpreadTable.setColumnVisible(2, false);//hide the path column.
        _imagesSpreadTable.setColumnVisible(1, false);//hide the name column.
        if (_images.size() > 0) {
          for (int i=0; i<_images.size(); i++)
          {
            VbogControlfileImage image = (VbogControlfileImage)_images.get(i);
            // Images with no template get the default so the template column never shows an empty
            // choice.
            if (image.template == null || image.template.trim().equals(""))
              image.template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
          }
        }
      }
    } else // non-OMF, non-ASM case
    {
      // Columns 3 to 5 are the ASM-only diskgroup, template and alias columns.
      _imagesSpreadTable.setColumnVisible(3, false);
      _imagesSpreadTable.setColumnVisible(4, false);
      _imagesSpreadTable.setColumnVisible(5, false);
    }

    // this is added to show an extra control file img to start initializing
    // but don't do for RAC since there is already a blank.
    if ((bAddNewImg) && (m_host == null || ( ! m_host.isOPS())))
    {
      addAnExtraImgAfter();
    }
  }


  /**
   * Handles focus gained event.
   * @param e focusEvent
   */
  public void focusGained(FocusEvent e)
  {
  }

  /**
   * Handles focus lost event.
   * @param e event
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   * Updates the datasource when the text of a field changes.
   * Name and path fields are only written through in SHOWSQL mode.
   * @param e TextEvent
   */
  public void textValueChanged(TextEvent e)
  {
    if (e.getSource() == m_nameField)
    {
      // Set only by addAnExtraImgAfter, so the suffix is appended once, on the first text change
      // after a new row appears, and the flag is then cleared.
      if (m_needToFillDFExt)
      {
        Grid grid = _imagesSpreadTable.getGrid();
        Cell focusCell = grid.getFocusCell();
        int columnIndex = focusCell.column;
        int rowIndex = focusCell.row;
        // The check keeps a name that already ends in the extension from getting a second ".ctl".
        if ( ! m_nameField.getText().endsWith(m_dfExtension))
          m_nameField.setText(m_nameField.getText() + m_dfExtension);
        int length = m_nameField.getText().length();
        // Puts the caret just before the ".ctl" suffix so further typing goes into the base name;
        // for "ctrl4.ctl" (length 9) the caret lands at 5, after "ctrl4".
        m_nameField.setCaretPosition(length - m_dfExtension.length());
        // Writes the completed name straight to the data source and invalidates the cell so the
        // grid repaints it with the suffix.
        grid.getDataSource().setData(columnIndex,rowIndex, m_nameField.getText());
        ((VtogControlfileGenDataSource)grid.getDataSource()).invalidateCell(columnIndex,rowIndex);
        m_needToFillDFExt = false;
      } else if (getIsShowSQLMode())
      {
        lostFocusNameField();
      }
    } else if (e.getSource() == m_pathField)
    {
      if (getIsShowSQLMode())
        lostFocusPathField();
    } else if (e.getSource() == m_aliasField)
    {
      onAliasChanged();
    }
    // Any text change, even one matching no field, marks the page modified.
    setModified(true, true);
  }

  /**
   * Updates the datasource when the diskgroup or template choice changes.
   * @param e ItemEvent
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_diskgroupChoice)
      selectedDiskgroupChoice();
    else if (e.getSource() == m_templateChoice)
      selectedTemplateChoice();
    setModified(true, true);
  }

  /** 
   * After user finishes resizing page, redo table resize to 
   * avoid column truncation.
   * @param e event
   */
  public void componentResized(ComponentEvent e)
  {
    // Refits column 2 with a width of 120 after every resize so columns are not truncated.
    resizeColumnToFitTable(_imagesSpreadTable, 2, 120);
  }

  /**
   * @param e event
   */
  public void componentMoved(ComponentEvent e)
  {
  }

  /**
   * @param e event
   */
  public void componentShown(ComponentEvent e)
  {
     // Focus is reset whenever the page becomes visible.
     setInitialFocus();
  }

  /**
   * @param e event
   */
  public void componentHidden(ComponentEvent e)
  {
  }

  /** 
   * Callback triggered when columns are added to a two dimensional structure.
   * @param e event
   */
  public void columnsAdded(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }

  /** 
   * Callback triggered when columns are removed from a two dimensional structure.
   * @param e event
   */
  public void columnsRemoved(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }
 
  /**
   * Callback triggered when cells are invalidated in a two dimensional structure.
   * @param e event
   */
  public void invalidateCells(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }

  /**
   * Callback triggered when columns are invalidated in a two dimensional structure.
   * @param e event
   */
  public void invalidateColumns(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }

  /** 
   * @param e event
   */
  public void invalidateRows(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }

  /**
   * @param e event
   */
  public void rowsAdded(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
    // currently no use.
  }

  /**
   * @param e event
   */
  public void rowsRemoved(oracle.ewt.dataSource.TwoDDataSourceEvent e)
  {
  }

  /**
   * Fired by manipulator to signal that a cell is going to be edited.
   * @param e event
   */
  public void cellEditing(oracle.ewt.table.TableEvent e)
  {
  }

  /**
   * Fired by manipulator after the the cell is edited and end is pressed.
   * @param e event
   */
  public void cellEdited(oracle.ewt.table.TableEvent e)
  {
    int columnIndex = e.getColumn();
    // Only the name (1) and path (2) columns are committed here; the choice and alias columns are
    // written as they change.
    if(columnIndex == 1)
      lostFocusNameField();
    else if(columnIndex == 2)
      lostFocusPathField();
  }

  /** 
   * Called whenever a key goes down, extended keys are delivered as well.
   * @param e event
   */
  public void keyPressed(KeyEvent e)
  {
  }

  /**
   * Called whenever a key goes up, extended keys are delivered as well (e.g delete key).
   * @param e event
   */
  public void keyReleased(KeyEvent e)
  {
  }

  /**
   * Adds a new image row when a key is typed in the name field of the last row.
   * @param e 
   */
  public void keyTyped(KeyEvent e)
  {
    // when user types in the name field of the last row,
    // add an extra image row to the table.
    if (e.getComponent() == m_nameField)
    {
      keyPressedNameField();
    }
  }

 
  /**
   * 
   * @param e gridEvent
   */
  public void rowDeselected(GridEvent e)
  {
  }
 
  /** 
   * 
   * @param e gridEvent
   */
  public void rowDeselecting(GridEvent e)
  {
  }

  /**
   *
   * @param e gridEvent
   */
  public void rowSelected(GridEvent e)
  {
  }

  /**
   * 
   * @param e gridEvent
   */
  public void rowSelecting(GridEvent e)
  {
  }

  /**
   * 
   * @param e tableEvent
   */
  public void focusCellChanging(TableEvent e)
  {
  }

  /**
   * 
   * @param e tableEvent
   */
  public void focusCellChanged(TableEvent e)
  {
  }

  // helper method when focus is lost from the name field, it updates
  // the datasource
  private void lostFocusNameField()
  {
    Grid grid = _imagesSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    // Writes to whichever cell has focus, so this assumes the focus cell is still the one being
    // edited.
    grid.getDataSource().setData(focusCell.column,focusCell.row, m_nameField.getText());
  }

  // helper method when focus is lost from the path field, it updates
  // the datasource
  private void lostFocusPathField()
  {
    Grid grid = _imagesSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column,focusCell.row, m_pathField.getText());
  }

  // helper method when key is pressed from the name field and it is the last row, 
  // it adds a new image.
  private void keyPressedNameField()
  {
    Grid grid = _imagesSpreadTable.getGrid();
    int rowIndex = grid.getFocusCell().row;
    // Only typing into the last row grows the table, so there is always exactly one blank row left
    // at the end for the next entry.
    if (rowIndex == _images.size() - 1) // if name field of the last row
    {
      addAnExtraImgAfter();
    }
  }

  private void addAnExtraImgAfter()
  {
    // Arms the one-time extension fill for the next text change in the name field.
    m_needToFillDFExt = true;
    VbogControlfileImage extraImg = _images.createAnImage();
    // Casts the property sheet to DBCAPropertySheet; the new image's default path is that host's
    // datafile folder.
    DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    CommonAttributes    commonAttr = propSheet.getHost().getCommonAttributes();
    extraImg.status = "VALID";
    extraImg.filepath = commonAttr.getDatafileFolderInVars();
    // Add the controlfile image in the controlfile vbo object.
    try {
      // The image is registered with the controlfile object first and then with the local image
      // list; on failure it is still appended locally and shown in the table.
      _obj.addControlfileImage(extraImg);
    } catch ( VboInsufficientInitException e)
    {
      VxxtTRACE.out("Exception: VtogControlfileGenDataSource.populate(): " + e.getMessage());
      e.printStackTrace();
    }
    _images.addImage(extraImg);

    // add a row to the table
    _ds.addRows(_images.size() -1, 1);
    setModified(true, true);
  }

  private void selectedDiskgroupChoice()
  {
    Grid grid = _imagesSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    //update images object
    VbogControlfileImage image =  _images.imageAtIndex(focusCell.row);
    // A different diskgroup reloads the template list for that group and resets the image to the
    // default template, since the old template may not exist there.
    if (!image.diskgroup.equals(m_diskgroupChoice.getSelectedItem()))
    {
      getTemplates(m_diskgroupChoice.getSelectedItem());
      image.template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
    }
    //update datasource
    grid.getDataSource().setData(focusCell.column,focusCell.row, m_diskgroupChoice.getSelectedItem());

  }

  private void selectedTemplateChoice()
  {
    Grid grid = _imagesSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column,focusCell.row, m_templateChoice.getSelectedItem());
  }

  private void onAliasChanged()
  {
    String alias = m_aliasField.getText().trim();
    // trim never returns null, and the trimmed value is not used; the raw untrimmed text is what
    // is stored.
    if (alias == null)
      alias = "";
    Grid grid = _imagesSpreadTable.getGrid();
    Cell focusCell = grid.getFocusCell();
    grid.getDataSource().setData(focusCell.column,focusCell.row, m_aliasField.getText());
  }

  private String[] getDiskgroups()
  {
    DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    Vector diskgroups = ASMInstance.getInstance(propSheet.getHost()).getAvailDiskgroups();
    String[] diskgroupList = new String[diskgroups.size()];
    for (int i=0; i<diskgroups.size(); i++)
    {
      // Entries carry a leading "+", which getTemplates(String) strips with substring(1) before
      // querying the instance.
      diskgroupList[i] = "+" + ((DiskGroup)diskgroups.elementAt(i)).getDiskGroupName();
    }
    return diskgroupList;
  }

  private String[] getTemplates()
  {
    Vector templates;
    DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    templates = ASMInstance.getInstance(propSheet.getHost()).getTemplates();
    // One slot more than the number of templates, because index 0 always holds the default
    // template.
    String[] templateList = new String[templates.size() + 1];
    templateList[0] = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
    for (int i=0; i<templates.size(); i++)
    {
      templateList[i+1] = (String)templates.elementAt(i);
    }
    return templateList;
  }

  protected void getTemplates(String dg)
  {
    // Replaces the whole template list; the default template is always the first entry.
    m_templateChoice.removeAll();
    Vector templates;
    DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    // Expects a diskgroup name with a one-character prefix; an empty string here would throw.
    templates = ASMInstance.getInstance(propSheet.getHost()).getTemplates(dg.substring(1));
    m_templateChoice.addItem(VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE);
    for (int i=0; i<templates.size(); i++)
    {
      String template;
      template = (String)templates.elementAt(i);
      m_templateChoice.addItem(template);
    }
  }
}
