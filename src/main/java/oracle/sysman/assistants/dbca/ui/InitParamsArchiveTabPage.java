/*
 * Shows a tab page for a database's archive-log settings: an archive-mode checkbox heading a group
 * box, an automatic-archival checkbox, a log archive format field and a table of archive
 * destinations. initializePage copies values from the host's InitParamAttributes into the
 * controls. The item and focus listeners write the checkbox states and the format text back into
 * those attributes as the user changes them. validate checks the format and the destination rows
 * before the page is left, and onCreatePage must run before initializePage because it builds the
 * controls that initializePage fills.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

public class InitParamsArchiveTabPage 
	extends TabPanelPageExt 
	implements ItemListener, 
						 FocusListener,
						 ComponentListener,
             TableResizeListener
{
  /**
   * Width given to column 0 of the destination table when it is built; it is passed to
   * Layout.resizeSpreadTable again on every table or column resize.
   */
  private final short ARCH_VALUE_COL_WIDTH  = 300;
  
  /**
   * One static bundle shared by all instances; labels and messages are fetched from it by numeric
   * key.
   */
  private static MessageBundle m_msgBundle =  new MessageBundle("Vtoi");
  private Host m_host;
  /**
   * Backs the destination table; created in createSpreadTable and read row by row in validate.
   */
  private ArchiveDestDataSource m_archiveDestsDS;
  private LWCheckbox m_archiveLogChkBox;
  private LWTextField m_logArchiveFormatField;
  private LWCheckbox m_autoArchivalChkBox;
  private SpreadTable m_logDestTable;
  private LWButton m_variablesButton;
  
  /**
   * The variables button belongs to the caller; this page only enables it each time it becomes
   * active.
   */
  public InitParamsArchiveTabPage(Host host, LWButton variablesButton)
  {
    super();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("ARCHIVE_TAB_TITLE"));
    m_host = host;
    m_variablesButton = variablesButton;
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel = (EwtComponent)getContent();
    // The same layout and constraints objects are reused for every container built below, and each
    // call to Layout.AddComponent is given both explicitly.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("archive_params");
    
    contentPanel.setLayout(gbl);

    /*** find a word wrapper to use ***/
    WordWrapper wrapper = (WordWrapper)WordWrapper.getTextWrapper();

    /*** log archive mode description ***/
    LWLabel logArchiveModeLabel = 
                   new LWLabel(rbundle.getString("ARCHIVE_PAGE_DESC"));
    Layout.AddComponent(logArchiveModeLabel, contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    //Define Columns panel control
    EwtComponent colsDefPanel = new EwtComponent();
    colsDefPanel.setLayout(new BorderLayout());

    EwtComponent colsDefControlsPanel = new EwtComponent();
    colsDefControlsPanel.setLayout(gbl);

		/* ====================================================================================
   	* archive log mode control
   	*/
  	m_archiveLogChkBox = new LWCheckbox(m_msgBundle.getMessage("3186", false)
  			                              , true);
  	// The listener is attached before the initial state is set, and the box starts unchecked;
  	// initializePage later applies the stored archive mode.
  	m_archiveLogChkBox.addItemListener(this);
  	m_archiveLogChkBox.setState(false);
  	
    // The archive-mode checkbox becomes the title of a group box framing colsDefControlsPanel, so
    // every control added to that panel below appears inside the box it heads.
    GroupBoxContainer gbCont = new GroupBoxContainer(m_archiveLogChkBox,
                                                     colsDefControlsPanel);
    colsDefPanel.add(gbCont, BorderLayout.CENTER);

    // log_archive_start control
  	m_autoArchivalChkBox = new LWCheckbox(m_msgBundle.getMessage("3188", false), true);
  	m_autoArchivalChkBox.addItemListener(this);
    Layout.AddComponent(m_autoArchivalChkBox, colsDefControlsPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));

		/* ====================================================================================
  	* log_archive_format control
  	*/
  	String nlsLabel = m_msgBundle.getMessage("3187", false);
  	LWLabel logArchiveFormatLabel = new LWLabel(nlsLabel);
    Layout.AddComponent(logArchiveFormatLabel, colsDefControlsPanel, gbl, gbc, 2, 17, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

  	m_logArchiveFormatField = new LWTextField();
    logArchiveFormatLabel.setLabelFor(m_logArchiveFormatField);
  	m_logArchiveFormatField.addFocusListener(this);
    Layout.AddComponent(m_logArchiveFormatField, colsDefControlsPanel, gbl, gbc, 2, 17, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));

    /** no mount message panel **/
    EwtComponent archiveNoInfEwtPanel = new EwtComponent();
    archiveNoInfEwtPanel.setLayout(gbl);
    
    LWLabel noMountMessageLabel = new LWLabel(m_msgBundle.getMessage("3156", false));
    Layout.AddComponent(noMountMessageLabel, archiveNoInfEwtPanel, gbl, gbc, 2, 18,  -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // The group box panel is placed in the content panel here, but the destination label and table
    // are still added to colsDefControlsPanel afterwards, so they also end up inside the group
    // box.
    Layout.AddComponent(colsDefPanel, contentPanel, gbl, gbc, 1, 18,  -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 10, 0, 0));
  					
		/* ====================================================================================
    * Archive Destination control
    */
    nlsLabel = m_msgBundle.getMessage("3189", false);
    ConstrainedMultiLineLabel archiveDestLabel = 
                          new ConstrainedMultiLineLabel(wrapper, nlsLabel);
    Layout.AddComponent(archiveDestLabel, colsDefControlsPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // archive info spread table
  	m_logDestTable = createSpreadTable();
  	// The table is wrapped in a scroll box so rows beyond the visible count can be reached.
  	TableScrollBox logDestTableScrollBox = new TableScrollBox(m_logDestTable, 0, 0);
    Layout.AddComponent(logDestTableScrollBox, colsDefControlsPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 10, 10, 10));
    
    nlsLabel = m_msgBundle.getMessage("3183", false);
    nlsLabel = nlsLabel + m_msgBundle.getMessage("3184", false);
    nlsLabel = nlsLabel + m_msgBundle.getMessage("3185", false);
  }

  /**
   * Expects onCreatePage to have run, since every control set here is created there.
   */
  protected void initializePage()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    // archive status
    m_archiveLogChkBox.setState(initParamAttrib.hasArchiveMode());

    // log_archive_start value
    DBParameter param = 
              initParamAttrib.getDBParameter("log_archive_start");
    // log_archive_start is read as a boolean and drives the automatic-archival checkbox directly.
    m_autoArchivalChkBox.setState(param.getBooleanValue());
    
    // archive log format
    param = initParamAttrib.getDBParameter("log_archive_format");
    // The format text comes from the stored parameter; it is only written back when the field
    // loses focus.
    m_logArchiveFormatField.setText(param.getStringValue());
    
    // enable choices based on the archive status
    archiveLogSelected(m_archiveLogChkBox.getState());
  }
  
  protected void onSetActive()
  {
    super.onSetActive();    
    // The variables button is enabled on every activation of this page.
    m_variablesButton.setEnabled(true);    
  }

  /**
   * Builds the destination table with one row per archive destination counted in the init-param
   * attributes.
   */
  private SpreadTable createSpreadTable()
  {
  	InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

  	// The row count comes from m_nTotalArchiveDests; this source supplies only that count to the
  	// table.
  	NullOneDDataSource rDs = 
            new NullOneDDataSource(initParamAttrib.m_nTotalArchiveDests);
    m_archiveDestsDS = new ArchiveDestDataSource(rDs, initParamAttrib);
  	
  	// ArchiveDestDataSource serves as the first two arguments and rDs as the third.
  	SpreadTable table = new SpreadTable(m_archiveDestsDS,
										                m_archiveDestsDS, 
										                rDs);
  	VtoPropertyPage.setGenericSpreadTableProperties(table);

    // Both listeners route back to this page so Layout.resizeSpreadTable recomputes column sizing
    // after table or column resizes.
    table.addComponentListener(this);
    table.addResizeListener(this);
  	table.setColumnWidth(0, ARCH_VALUE_COL_WIDTH);
  	
  	Grid grid = table.getGrid();
  	grid.setDrawFocusCellHighlite(true);
    grid.setGridSelection(new VtxGridNoSelection());
  	// Column 0 takes a text-field editor, making destination values editable in place, while
  	// VtxGridNoSelection is installed as the grid's selection.
  	grid.setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
  	grid.setPreferredRowsOnScreen(5);
  	return table;
  }

  /**
   * The two checks are independent; an event from any other source is ignored.
   */
  public void itemStateChanged(ItemEvent ie_event)
  {
    if (ie_event.getSource() == m_archiveLogChkBox)
      archiveLogSelected(m_archiveLogChkBox.getState());

    if (ie_event.getSource() == m_autoArchivalChkBox)
      autoArchiveLogSelected(m_autoArchivalChkBox.getState());
    
  }

  /**
   * Stores the automatic-archival choice into log_archive_start as soon as the checkbox changes.
   */
  private void autoArchiveLogSelected(boolean bCustomSelected)
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
		
  	DBParameter param = initParamAttrib.getDBParameter("log_archive_start");
  	param.setValue(bCustomSelected);
  }

  private void archiveLogSelected(boolean bArchiveSelected)
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
		
    // On a cluster the mode is set together with the list of instance names; otherwise the
    // single-instance overload is used.
    if (m_host.isOPS())
      initParamAttrib.
            setArchiveMode(bArchiveSelected,
                           m_host.getCommonAttributes()
                                 .getOPSAttributes().getInstanceNames());
    else
        initParamAttrib.setArchiveMode(bArchiveSelected);
    
    //make all the boxes gray out
    m_logArchiveFormatField.setEnabled(bArchiveSelected);
    // Only the dependent controls are toggled; the archive-mode checkbox itself stays enabled so
    // the mode can be switched back on.
    m_autoArchivalChkBox.setEnabled(bArchiveSelected);
    m_logDestTable.setEnabled(bArchiveSelected);
  }

  public void focusGained(FocusEvent event)
  {
  }
  
  /**
   * The format parameter is updated on focus loss only; validate reads the field text directly, so
   * it sees typed text even before focus leaves.
   */
  public void focusLost(FocusEvent event)
  {
    Object component = event.getComponent();
 
    // log archive format
    if (component == m_logArchiveFormatField) 
      onLogArchFormatChange();
    
  }

  private void onLogArchFormatChange()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    
  	DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
  	param.setValue(m_logArchiveFormatField.getText());
  }

  /*
    * (non-Javadoc)
    * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
    */
  public void componentResized(ComponentEvent e)
  {
    // Only resizes of the destination table trigger recomputation; other components using this
    // listener are ignored.
    if (e.getComponent() == m_logDestTable) 
    {
      Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
    }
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

  /*
    * (non-Javadoc)
    * @see oracle.ewt.table.TableResizeListener#columnResizing(TableEvent)
    */
  public void columnResizing(TableEvent e) 
  {
  }
  
  /*
    * (non-Javadoc)
    * @see oracle.ewt.table.TableResizeListener#columnResized(TableEvent)
    */
  public void columnResized(TableEvent e) 
  {
    // Any column resize re-applies the table sizing with the fixed value-column width.
    Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
  }
  
  /*
    * (non-Javadoc)
    * @see oracle.ewt.table.TableResizeListener#rowResizing(TableEvent)
    */
  public void rowResizing(TableEvent e)
  {
  }

  /*
    * (non-Javadoc)
    * @see oracle.ewt.table.TableResizeListener#rowResized(TableEvent)
    */
  public void rowResized(TableEvent e)
  {
  }
  
  /**
   * Perform the verification of tab page
   * 
   * @return true if validation is successful
   */
  public boolean validate()
  {
    // Stays true unless the cluster shared-storage check below changes it; with archive mode off
    // every check is skipped and true is returned.
    boolean retVal = true;
    ResourceBundle errBundle =
       BackendResource.getBackendResource().getMessageResource();
    String value[] = new String[1];
    
    // check if the archive mode is on
    if (m_archiveLogChkBox.getState())
    {
      // check if the log format is valid
      if (!validateLogArchiveFormat())
      {
        // The error names the format field using its label text, filled into the INVALID_VALUE
        // pattern.
        value[0] = m_msgBundle.getMessage("3187");
        m_host.getMessageHandler().showMessage(MessageFormat.
                      format(errBundle.getString("INVALID_VALUE"), value));
        return false;
      }

      // Get the entire archive_dest_N values 
      String archiveDestValue = null;
      //Vector to hold the destinations
      Vector vDirs = new Vector(m_archiveDestsDS.getRowCount());
      // One error message is built once here and reused for every destination failure below.
      String errMsg;
      value[0] = m_msgBundle.getMessage("3042", false);
      errMsg = MessageFormat.format(errBundle.getString("INVALID_VALUE"), value);

      //boolean to check if at least single archive destination is supplied
      boolean anyOneDestination = false;
      // Validate destinations for variables not defined etc
      for (int i = 0; i < m_archiveDestsDS.getRowCount(); i++)
      {
        // Blank rows are skipped; for rows "", "/arch1" and "  " only "/arch1" is resolved and
        // collected, and anyOneDestination becomes true.
        archiveDestValue = (String)m_archiveDestsDS.getData(ArchiveDestDataSource.VALUE, i);
        //	If archive destination found
        if (archiveDestValue != null && !archiveDestValue.trim().equals(""))
        {
          // Variable references in a destination are replaced before it is collected, so vDirs
          // holds resolved paths.
          try
          {
            //Get variables value in case variables are mentioned
            archiveDestValue =
              m_host.getCommonAttributes()
                .replaceVariables(archiveDestValue);
            //Add to vector
            vDirs.addElement(archiveDestValue);
            anyOneDestination = true;
          }
          //Variables format messed up
          catch (VariableFormatException formatEx)
          {
            Trace.out(formatEx.getMessage());
            m_host.getMessageHandler().showMessage(
              errMsg
                + CommonAttributes.LINE_SEPARATOR
                + formatEx.getMessage());
            // Validation stops at the first destination whose variable syntax is malformed,
            // showing the base error plus the exception text.
            return false;
          }
          //Variables used but not defined
          catch (VariableNotFoundException notDefEx)
          {
            Trace.out(notDefEx.getMessage());
            m_host.getMessageHandler().showMessage(
              errMsg
                + CommonAttributes.LINE_SEPARATOR
                + notDefEx.getMessage());
            // Likewise a destination naming an undefined variable fails validation at once.
            return false;
          }
        }
      }
      // Archive mode with every destination row blank is rejected.
      if (!anyOneDestination)
      {
        m_host.getMessageHandler().showMessage(errMsg);
        return false;
      }
      
      //Verify if all destination are shared or not ( in case of RAC )
      if (m_host.isOPS() //RAC DB
          && m_host.getStorageType() == StepContext.FILE_SYSTEM
          && m_host.isDBCreationMode())
      {
        String[] folders = new String[vDirs.size()];
        vDirs.copyInto(folders);
        try
        {
          // A false result fails validation here without showing a message from this method.
          retVal =
            ClusterUtils.isShared(
              folders,
              m_host.getCommonAttributes().getOPSAttributes().getNodeNames());
        }
        catch (SharedDeviceException e)
        {
          int iResponse;
          iResponse =
            m_host.getMessageHandler().showMessage(
              errMsg
                + CommonAttributes.LINE_SEPARATOR
                + e.getMessage(),
              1,
              5,
              6);
          // If the isShared call throws, the user is asked; only a response of 6 fails validation,
          // and any other response leaves retVal at its earlier value of true.
          if (iResponse == 6)
            retVal = false;
        }
      }
    }
    return retVal;
  }
  
  /**
   * Accepts a non-blank format in which every '%' is followed by s, t or r in either case; text
   * with no '%' at all passes.
   */
  private boolean validateLogArchiveFormat()
  {
 	  String archiveFormat = m_logArchiveFormatField.getText();
 	  if (archiveFormat == null || 
 	      archiveFormat.trim().equals(""))
 	  {
  	  return false;
 	  }

    for (int i = 0; i < archiveFormat.length(); i++)
   	{
      // For example "arch_%t_%s.arc" passes, "arch_%d.arc" fails at 'd', "arch%" fails on the
      // trailing '%', and "%%s" fails because the first '%' is followed by '%'.
      if (archiveFormat.charAt(i) == '%')
      {
       // a trailing '%' has no format letter
       if (i + 1 >= archiveFormat.length())
         return false;

   	   char nextLetter = archiveFormat.charAt(i+1);
    
       if (Character.toUpperCase(nextLetter) != 'S' &&
           Character.toUpperCase(nextLetter) != 'T' &&
           Character.toUpperCase(nextLetter) != 'R')
         return false;
      }
    }

    return true;
  }

  /**
   * Runs the page standalone in a frame, building an InteractiveHost from args[0], so at least one
   * argument is needed.
   */
  public static void main(String[] args)
  {
    Frame fr = new Frame();
    CommandLineArguments cmdArgs = new CommandLineArguments(args);
    Host host = new InteractiveHost(args[0], cmdArgs);
    InitParamsArchiveTabPage Test = 
      new InitParamsArchiveTabPage(host, new LWButton("Variables..."));
		
		DBOptionAttributes comnAtr= host.getDBOptionAttributes();
    host.getStepManager();
		boolean selected = false;
		// The spatial option is marked unselected on the host before the page is built.
		comnAtr.setOptionSelected(selected, StepID.SPATIAL);
    // onCreatePage precedes initializePage here, matching the order the controls require.
    Test.onCreatePage();
    fr.add(Test.getContent());
    fr.setSize(600,400);
    Test.initializePage();
    fr.setVisible(true);
  }
}
