/*
 * Shows a modal dialog listing init parameters whose values contain environment variables, and
 * lets the user type a replacement value for each. createSpreadTable wraps the parameter Vector in
 * a ParamsWithEnvVarsDataSource, where only the value column is editable. On OK, actionPerformed
 * runs run() on a new thread and waits for it to finish. run() sends an UpdateParameter to the
 * Database for each filled-in value and collects the names left empty into m_nullValues.
 * actionPerformed then asks whether those names should be marked obsolete; declining keeps the
 * dialog open and the canceled flag set. Callers read isCanceled() after the dialog closes.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * ParamsWithEnvVarsDialog is the implementation of the params table Dialog. 
 *
 * A SpreadTable component is created and embedded to show init parameters whose
 * values contain environment variables and to edit their new values.
 */
public class ParamsWithEnvVarsDialog
    extends BufferedDialogExt implements ActionListener,
      ComponentListener, HeaderItemInputHandler, TableResizeListener, Runnable
{
  /**
   * Initial widths for the three columns, 510 pixels in total inside the 600-pixel dialog. The
   * first width is also passed to Layout.resizeSpreadTable on every resize.
   */
  protected static short INIT_PARAMETER_COL_WIDTH = 150;
  protected static short ENV_VARIABLE_COL_WIDTH = 190;
  protected static short ENV_VARIABLE_VALUE_COL_WIDTH = 170;

  protected CompManager m_compMgr;

  protected SpreadTable m_envVarSubstituteTable;
  protected LWButton    m_okButton;
  protected LWButton    m_cancelButton;
  protected LWButton    m_helpButton;

  protected PasswordConfiguration m_passConfig;

  // local data
  private Vector m_paramsWithVars;
  /**
   * True from construction until OK is pressed; set back to true if the user declines the
   * obsolete-parameter question. Cancel leaves it true.
   */
  private boolean m_bCanceled;
  /**
   * Names whose new value was null or empty. run() fills it, and actionPerformed reads it after
   * join.
   */
  private Vector m_nullValues;
  /**
   * When true, actionPerformed leaves the dialog visible; run() resets it to false on each OK.
   */
  private boolean m_bError = false;

  /**
   * Create the dialog for setting init parameters whose values are environment variables.
   * Values for these parameters are collected from the user.
   * @param host         The step context, used as the CompManager.
   * @param fr           The Frame to set as the transient dialog.
   * @param helpProvider The HelpProvider for context sensitive help requests.
   * @param helpID       The help context topic id.
   * @param paramsWithVars   The list of init parameters that have environment variables in them
   */
  public ParamsWithEnvVarsDialog(StepContext           host,
                                  Frame                 fr,
                                  HelpProvider          helpProvider,
                                  String                helpID
    ,Vector paramsWithVars
)
    throws SQLFatalErrorException, InterruptedException
  {
    // The second argument makes the dialog modal over the frame.
    super(fr, true);

    // save data
    m_paramsWithVars = paramsWithVars;

    // embedd help
    this.setHelpProvider(helpProvider);
    this.setHelpTopic(helpID);

    // createUI must come before addEscapeListener, because it creates m_cancelButton; with a null
    // button no Escape binding would be added.
    createUI(host);

    addEscapeListener(this, m_cancelButton);
    MnemonicUtils.processMnemonic(this);
    // dialog canceled
    m_bCanceled = true;
  }

  protected void addEscapeListener(BufferedDialog dialog, PushButton button)
  {
    // Binds the Escape key to the given button through ButtonKeyListener; nothing is registered if
    // either argument is null.
    if (dialog != null && button != null)
        dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
  }

  /***************************************************************************
   * Create the UI representation of a dialog to view and edit the parameters
   ***************************************************************************/
   public void createUI(StepContext host)
      throws SQLFatalErrorException, InterruptedException
  {

    // The step context is cast directly, so a host that is not a CompManager throws
    // ClassCastException here.
    m_compMgr = (CompManager)host;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    this.setTitle(rbundle.getString("ENV_VAR_SUBSTN_DLG_TITLE"));

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    // substitute init parameters with environment variables  Panel
    //=============================================

    this.setLayout(new BorderLayout());

    LWComponent substParamsWithEnvVariablesPanel = new LWComponent();

    substParamsWithEnvVariablesPanel.setLayout(gbl);

    // description panel
    EwtComponent notePanel = new EwtComponent();

    // The description sits across the top, the info image on the left and the note beside it, with
    // 10-pixel gaps.
    notePanel.setLayout(new BorderLayout(10,10));

    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("ENV_VAR_SUBSTN_DLG_DESC"));
    notePanel.add(pageDesc,  BorderLayout.NORTH);

    // The leading slash makes the image path absolute on the classpath rather than relative to
    // this class's package.
    Image infoGif = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/info.gif");
    ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    notePanel.add(imageCanvas,  BorderLayout.WEST);

    ConstrainedMultiLineLabel pageDescNote = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("ENV_VAR_SUBSTN_DLG_NOTE"));
    notePanel.add(pageDescNote,  BorderLayout.CENTER);

    Layout.AddComponent(notePanel, substParamsWithEnvVariablesPanel, gbl, gbc,
                       GridBagConstraints.HORIZONTAL,  GridBagConstraints.NORTHWEST, -1,
                       -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));


    // the spreadtable for editable init parameters
    m_envVarSubstituteTable = createSpreadTable();
    // The scroll box holds the table; it gets weight 1.0 in both directions so it takes the spare
    // width and height.
    TableScrollBox tableSclBox = new TableScrollBox(m_envVarSubstituteTable,0,0);

    Layout.AddComponent(tableSclBox, substParamsWithEnvVariablesPanel,  gbl,
                       gbc,  GridBagConstraints.BOTH,
                       GridBagConstraints.WEST, -1, -1,
                       GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(10, 10, 0, 10)); 

    LWComponent substParamsWithEnvVarButtonsPanel = new LWComponent();

    substParamsWithEnvVarButtonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

    m_okButton = new LWButton(rbundle.getString("OK"));
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);
    substParamsWithEnvVarButtonsPanel.add(m_okButton);

    m_cancelButton = new LWButton(rbundle.getString("CANCEL"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    substParamsWithEnvVarButtonsPanel.add(m_cancelButton);

    // wizard help button
    m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    m_helpButton.setLeftmost(true);
    m_helpButton.setRightmost(true);
    substParamsWithEnvVarButtonsPanel.add(m_helpButton);

    Layout.AddComponent(substParamsWithEnvVarButtonsPanel, substParamsWithEnvVariablesPanel, gbl, gbc,  
                        GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTH,
                        -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 10, 0, 10)); 
    // The whole grid panel fills the centre of the dialog's BorderLayout.
    add(substParamsWithEnvVariablesPanel, BorderLayout.CENTER);

    // set dialog properties
    this.setSize(600, 400);
    // Size is fixed first so that centring over the parent uses the final dimensions.
    WindowUtils.centerWindow(this, this.getParent());

  }


  /****************************************************************************
   * This is the implementation of a SpreadTable
   ****************************************************************************/
   private SpreadTable createSpreadTable() throws SQLFatalErrorException, InterruptedException {

    // The data source copies parameter names and current values into arrays at this point. Later
    // changes to the Vector are not reflected in the table.
    ParamsWithEnvVarsDataSource dataSource = new ParamsWithEnvVarsDataSource
      (m_paramsWithVars);

    // Create spreadtable
    final SpreadTable table = new SpreadTable(dataSource, dataSource, null);

    // generic properties
    Layout.setGenericSpreadTableProperties(table);

    // Table Size and column index
    table.setColumnWidth(ParamsWithEnvVarsDataSource.INIT_PARAMETER,INIT_PARAMETER_COL_WIDTH);
    table.setColumnWidth(ParamsWithEnvVarsDataSource.ENV_VARIABLE,ENV_VARIABLE_COL_WIDTH);
    
    // Uses the same three column indices that the data source uses in getData and setData.
    table.setColumnWidth(ParamsWithEnvVarsDataSource.VALUE,ENV_VARIABLE_VALUE_COL_WIDTH);

    // Set the input handler for the "value" column
    Grid grid = table.getGrid();
    TextFieldInputHandler textField = TextFieldInputHandler.createTextFieldInputHandler();

    // Only the value column gets a text-field editor, which matches setData storing only that
    // column.
    grid.setColumnCellInputHandler(ParamsWithEnvVarsDataSource.VALUE,textField);

    // GridSelection
    grid.setGridSelection(NullGridSelection.getGridSelection());

    // Add listeners for table components
    table.addComponentListener(this);
    // Both listeners lead to Layout.resizeSpreadTable, through componentResized and columnResized.
    table.addResizeListener(this);

    // Column header input handler
    Header colHeader = table.getColumnHeader();
    // Header mouse events come to this dialog, whose handler methods below do nothing.
    colHeader.setItemInputHandler(this);

    return table;
  }

   public void refresh()
  {
     Grid grid = m_envVarSubstituteTable.getGrid();
     ParamsWithEnvVarsDataSource dataSource = (ParamsWithEnvVarsDataSource)grid.getDataSource();
     // Marks the environment-variable columns of the table's own data source invalid, so they are
     // redrawn from its arrays.
     dataSource.invalidateColumns(ParamsWithEnvVarsDataSource.ENV_VARIABLE,2);
  }

  /***************************************************************************
   * Process long running tasks 
   ***************************************************************************/
   public void run()
  {
    // Buttons stay disabled and the wait cursor is shown while the updates are sent; everything is
    // restored at the end of run().
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    m_cancelButton.setEnabled(false);
    m_okButton.setEnabled(false);
    m_helpButton.setEnabled(false);
    // get the updates to init parameters
    Grid grid = m_envVarSubstituteTable.getGrid();
    ParamsWithEnvVarsDataSource dataSource = (ParamsWithEnvVarsDataSource)grid.getDataSource();
    // A fresh Vector on each run, so names from an earlier OK are not carried over.
    m_nullValues = new Vector();
    m_nullValues.removeAllElements();
    m_bError = false;
    for (int i=0; i<dataSource.getRowCount(); i++) {
      // prepare UpdateParameter object
      String paramName = dataSource.getParamName(i);
      String oldParamValue = dataSource.getParamValue(paramName);
      // Column 2 is the value column, so this reads what the user typed; a row never edited yields
      // null.
      String newParamValue = (String)(dataSource.getData(2,i));
      // For example, a value of "/u01/app" is sent as a string update, while null or "" puts the
      // parameter name into m_nullValues instead.
      if (newParamValue != null && newParamValue.length() > 0) {
        UpdateParameter updateParam = new UpdateParameter(paramName,newParamValue,UpdateParameter.STRING_TYPE,UpdateParameter.SET_THIS);
        // send the update to backend
        m_compMgr.getDatabase().setUpdateParameter(updateParam);        
      } else {
        // Empty rows are only collected here; they are marked obsolete later, and only if the user
        // agrees.
        m_nullValues.addElement(paramName);
      }
    }
    m_cancelButton.setEnabled(true);
    m_okButton.setEnabled(true);
    m_helpButton.setEnabled(true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  /***************************************************************************
   * Respond to OK, Cancel and Help buttons
   ***************************************************************************/
   public void actionPerformed(ActionEvent event)
  {
     // Cancel hides the dialog without sending anything, leaving m_bCanceled true.
     if (event.getSource() == m_cancelButton) {
       setVisible(false);
       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     // ok button
     } else if (event.getSource() == m_okButton) {
       Thread processingThread = new Thread(this);
       // actionPerformed blocks in join until run() finishes, so m_nullValues is complete before
       // it is read.
       processingThread.start();
       // The flag is cleared before the result is known; the message branch may set it back.
       m_bCanceled = false;

      // wait   
      try { processingThread.join(); } catch (InterruptedException e) { };
    
      // The message lists each empty parameter on its own line under the confirmation text.
      if (m_nullValues.size()>0) {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        StringBuffer msg = new StringBuffer(rbundle.getString("CONF_OBS_INIT_PARAMS")+"\n");
        for (int i=0;i<m_nullValues.size();i++) {
          msg.append(m_nullValues.elementAt(i)+"\n");
        }
        // ask whether parameters left empty should be marked obsolete; 5 is the cancel answer
        if (m_compMgr.getMessageHandler().showMessage(msg.toString(), 1, 3, 5) == 5) {
          // canceled
          m_bError = true;
          m_bCanceled = true;
        } else {
          // ok, add obsolete init parameters
          for (int i=0;i<m_nullValues.size();i++) {
            // Each parameter left empty is marked obsolete in the Database once the user confirms.
            m_compMgr.getDatabase().setObsoleteParameter((String)(m_nullValues.elementAt(i)));
          }
        }
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // close dialog
      if (!m_bError) setVisible(false);
      // help button
    } else if (event.getSource() == m_helpButton) {
       // Help opens the topic set through setHelpTopic in the constructor.
       this.showHelp();
    }
  }

  /**
   * return the cancel status
   * @return true if the dialog was canceled
    */
   public boolean isCanceled() {
     // Callers should check this after the dialog closes; it is true unless OK finished without a
     // declined confirmation.
     return m_bCanceled;
   }

  /***************************************************************************
   * Listener for table events 
   ***************************************************************************/

   public void componentResized(ComponentEvent e) {
     // Only resizes of the parameter table itself trigger the relayout.
     if (e.getComponent() == m_envVarSubstituteTable)
        Layout.resizeSpreadTable(m_envVarSubstituteTable,INIT_PARAMETER_COL_WIDTH);
  }

   public void componentMoved(ComponentEvent e){}

   public void componentShown(ComponentEvent e){ }

   public void componentHidden(ComponentEvent e){ }

   public void mouseClicked(MouseEvent me, Header header, int itemIndex){ }

   public void mousePressed(MouseEvent me, Header header, int itemIndex){ }

   public void mouseDragged(MouseEvent me, Header header, int itemIndex){ }

   public void mouseReleased(MouseEvent me, Header header, int itemIndex){ }

   public void mouseEntered(MouseEvent me, Header header, int itemIndex){ }

   public void mouseExited(MouseEvent me, Header header, int itemIndex){ }

   public void mouseMoved(MouseEvent me, Header header, int itemIndex){ }

   public void columnResizing(TableEvent e){ }

   public void columnResized(TableEvent e){ 
      // A finished column drag reapplies the same layout call as a component resize.
      Layout.resizeSpreadTable(m_envVarSubstituteTable,INIT_PARAMETER_COL_WIDTH);
   }

   public void rowResizing(TableEvent e){ }
   public void rowResized(TableEvent e){ }
}
