/*
 * Builds a property page that shows one database session's details and lets the user edit its
 * resumable timeout. onCreatePage lays out label/value rows, a group box for suspended-statement
 * data, a group box for client details, and, when a given palette is installed, a two-column grid.
 * initializePage writes into the widgets that onCreatePage creates, so it relies on onCreatePage
 * having run first. It loads the session object, fills the values, and shows or hides rows by
 * database version and timeout. textValueChanged watches the timeout field, marks the page
 * modified and passes the parsed number back to the session object.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Palette;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiSession;
import oracle.sysman.vbo.vboi.VboiSessionHelper;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSetEx;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Keeps every widget in a field so that initializePage can fill what onCreatePage built, and
 * implements TextListener only for the editable timeout field.
 */
public class VtoiSessionGenPage extends VtoDBPropertyPage implements TextListener
{
  /**
   * The "Vtoi" bundle supplies the page title and row captions, while m_msgBundle ("Vto") supplies
   * the grid headers and the bad-number alert text.
   */
  private static MessageBundle msgBundle   = MessageBundle.getMessageBundle("Vtoi");
  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vto");;
  /**
   * Created lazily by getImgBundle on first request.
   */
  private ImageBundle          m_imgBundle;
  private boolean              m_keydown   = false;

  private oracle.ewt.lwAWT.LWLabel                       sessionIDLabel;
  private oracle.ewt.lwAWT.LWLabel                       sessionIDValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       serialNumberLabel;
  private oracle.ewt.lwAWT.LWLabel                       serialNumberValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       statusLabel;
  private oracle.ewt.lwAWT.LWLabel                       statusValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       usernameLabel;
  private oracle.ewt.lwAWT.LWLabel                       usernameValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       schemanameLabel;
  private oracle.ewt.lwAWT.LWLabel                       schemanameValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       programLabel;
  private oracle.ewt.lwAWT.lwText.LWTextField                   programValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       osUserLabel;
  private oracle.ewt.lwAWT.LWLabel                       osUserValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       terminalLabel;
  private oracle.ewt.lwAWT.LWLabel                       terminalValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       machineLabel;
  private oracle.ewt.lwAWT.LWLabel                       machineValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       loggedOnSinceLabel;
  private oracle.ewt.lwAWT.LWLabel                       loggedOnSinceValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       lastActivityLabel;
  private oracle.ewt.lwAWT.LWLabel                       lastActivityValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       consumerGroupLabel;
  private oracle.ewt.lwAWT.LWLabel                       consumerGroupValueLabel;

  /**
   * Created only when the palette is installed, so it stays null otherwise, and initializePage
   * touches it only under the same palette check.
   */
  EMMultiColumnWidget m_mcw;
  /**
   * Filled by getMCW and used twice: once as the grid's headers and again as the column names of
   * the data source built in getDataSource and initializePage.
   */
  private String[] m_columnHeaders;
  /**
   * Null when the one-argument constructor is used, in which case getDataSource returns an empty
   * grid instead of querying.
   */
  private VdbIDLSession m_session;

//  Everything else is in the VboiSession.
  private VboiSession                                                   obj;
  /**
   * Whole suspended-statement group box; initializePage hides it when the timeout reads -1.
   */
  private oracle.ewt.EwtContainer                            m_suspInforEwtPanel = null;

  private oracle.ewt.lwAWT.LWLabel                       suspStatusLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspStartTimeLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspSuspTimeLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspSqlTextLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspErrMsgLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspStatusValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspStartTimeValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspSuspTimeValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspSqlTextValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspErrMsgValueLabel;
  private oracle.ewt.lwAWT.LWLabel                       suspTimeOutLabel;
  private oracle.ewt.lwAWT.lwText.LWTextField                   suspTimeOutValueLabel;
  /**
   * Timeout text as loaded by initializePage, kept so textValueChanged can tell whether the field
   * differs from the loaded value.
   */
  private String                                                suspTimeOut;


  /**
   * Only stores the session object and the query session and sets the page title; no widgets exist
   * until onCreatePage runs.
   */
  public VtoiSessionGenPage(VboiSession inputObj,VdbIDLSession inputSession)
  {
    super(msgBundle.getMessage("3005", false));
    obj = inputObj;
    m_session = inputSession;
  }

  /**
   * Passes a null query session, so the grid on this page will hold no rows.
   */
  public VtoiSessionGenPage(VboiSession inputObject)
  { this(inputObject, null);
  }

//  private methods for the VtoiSessionGenPage class
  private ImageBundle getImgBundle()
  {
    // Builds the image bundle on the first call and returns the same instance on later calls.
    if( m_imgBundle == null )
    {
      m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
    }
    return m_imgBundle;
  }

  public void setObject(VboObject inputObj)
  {
    // Swaps in the object that initializePage reads, narrowed from the generic VboObject to a
    // VboiSession.
    obj = VboiSessionHelper.narrow(inputObj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  /**
   * Each row is a caption with gridwidth 1 followed by a value with gridwidth 0 (REMAINDER), which
   * ends the row, so captions form column one and values fill the rest. Rows appear top to bottom
   * in the order they are added.
   */
  protected void onCreatePage()
  {
    // Set the layout.
   	setLayout(new GridBagLayout());

   	// Setup the label and its value and add to page
   	String sessionID = msgBundle.getMessage("3006", false);
   	// Only the first row has a top inset of 20; later rows use 5.
   	sessionIDLabel = new LWLabel(sessionID);
		addComponent(this,sessionIDLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(20,5,0,0),0,0,0,0);

        // weightx 1.0 lets the value column take all extra width, while captions with weight 0
        // keep their preferred size.
        sessionIDValueLabel = new LWLabel();
        addComponent(this,sessionIDValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(20,5,0,5),0,0,1.0,0);

		// Setup the label and its value and add to page
   	String serialNumber = msgBundle.getMessage("3007", false);
   	serialNumberLabel = new LWLabel(serialNumber);
		addComponent(this,serialNumberLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

        serialNumberValueLabel = new LWLabel();
        addComponent(this,serialNumberValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);

    // setup the label and its value and add to page
		String status = msgBundle.getMessage("3008", false);
    statusLabel = new LWLabel(status);
		addComponent(this,statusLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

        statusValueLabel = new LWLabel();
        addComponent(this,statusValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);


    // setup the label and its value and add to page
   	String userName = msgBundle.getMessage("3009", false);
   	usernameLabel = new LWLabel(userName);
		addComponent(this,usernameLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    usernameValueLabel = new LWLabel();
    addComponent(this,usernameValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);

		// setup the label and its value and add to page
   	String schemaName = msgBundle.getMessage("3010", false);
   	schemanameLabel = new LWLabel(schemaName);
		addComponent(this,schemanameLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    schemanameValueLabel = new LWLabel();
    addComponent(this,schemanameValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);

		// set up the Logged-on-Since label and its component.
		String loggedOnSince = msgBundle.getMessage("3168", false);
    // Always built; initializePage hides this row and the last-activity row for database versions
    // below 8.0.4.
    loggedOnSinceLabel = new LWLabel(loggedOnSince);
		addComponent(this,loggedOnSinceLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    loggedOnSinceValueLabel = new LWLabel();
    addComponent(this,loggedOnSinceValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);

    // set up the Last-Activity label and its component.
		String lastActivity = msgBundle.getMessage("3169", false);
    lastActivityLabel = new LWLabel(lastActivity);
		addComponent(this,lastActivityLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    lastActivityValueLabel = new LWLabel();
    addComponent(this,lastActivityValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);

		// setup the label and its value and add to page
   	String program = msgBundle.getMessage("3011", false);
   	programLabel = new LWLabel(program);
		addComponent(this,programLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    // A read-only text field rather than a label, linked to its caption for accessibility through
    // setLabeledBy.
    programValueLabel = new LWTextField();
    AccessibleUtils.setLabeledBy(programValueLabel,programLabel);
    addComponent(this,programValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);
		programValueLabel.setEditable(false);

		/*setup the label and its value for Resource Consumer Group */
    String consumerGroup = msgBundle.getMessage("4078", false);
    // Hidden by initializePage for database versions below 8.1.5.
    consumerGroupLabel = new LWLabel(consumerGroup);
		addComponent(this,consumerGroupLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    consumerGroupValueLabel = new LWLabel();
    addComponent(this,consumerGroupValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,5),0,0,1.0,0);
    

    //setup the suspend information panel.
    m_suspInforEwtPanel = new EwtContainer();
    // Needs its own GridBagLayout because addComponent casts the container's layout to
    // GridBagLayout.
    m_suspInforEwtPanel.setLayout(new GridBagLayout());
    String strEwtPanelGroupName = msgBundle.getMessage("6198",false);
    m_suspInforEwtPanel.setBorderPainter(UIManager.createGroupBoxPainter(strEwtPanelGroupName));
    // Spans the remaining width with weighty 0, so it never takes extra vertical space.
    addComponent(this,m_suspInforEwtPanel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL,1,0,-1,-1,
                     new Insets(10,5,5,5),0,0,1.0,0);
    

    // setup the label and its value and add to page
     String suspStatus = msgBundle.getMessage("6199", false);
     suspStatusLabel = new LWLabel(suspStatus);
 		addComponent(m_suspInforEwtPanel, suspStatusLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     // Rows inside the group boxes use a right inset of 0, unlike the main page's 5.
     suspStatusValueLabel = new LWLabel();
     addComponent(m_suspInforEwtPanel, suspStatusValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);

    // setup the label and its value and add to page
     String suspStartTime = msgBundle.getMessage("6200", false);
     suspStartTimeLabel = new LWLabel(suspStartTime);
 		addComponent(m_suspInforEwtPanel, suspStartTimeLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     suspStartTimeValueLabel = new LWLabel();
     addComponent(m_suspInforEwtPanel, suspStartTimeValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);

    // setup the label and its value and add to page
     String suspSuspTime = msgBundle.getMessage("6201", false);
     suspSuspTimeLabel = new LWLabel(suspSuspTime);
 		addComponent(m_suspInforEwtPanel, suspSuspTimeLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     suspSuspTimeValueLabel = new LWLabel();
     addComponent(m_suspInforEwtPanel, suspSuspTimeValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);


    // setup the label and its value and add to page
     String suspTimeOut = msgBundle.getMessage("6202", false);
     // The local suspTimeOut declared just above shadows the field, so it holds caption text here,
     // and the field stays null until initializePage sets it.
     suspTimeOutLabel = new LWLabel(suspTimeOut);
 		addComponent(m_suspInforEwtPanel, suspTimeOutLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     // The one editable value on the page: six columns wide, with this page as its text listener
     // so every edit reaches textValueChanged.
     suspTimeOutValueLabel = new LWTextField();
     suspTimeOutValueLabel.setColumns(6);
     suspTimeOutValueLabel.setEditable(true);
     suspTimeOutValueLabel.addTextListener(this);
     addComponent(m_suspInforEwtPanel, suspTimeOutValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);
                 

    // setup the label and its value and add to page
     String suspSqlText = msgBundle.getMessage("6203", false);
     suspSqlTextLabel = new LWLabel(suspSqlText);
 		addComponent(m_suspInforEwtPanel, suspSqlTextLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     suspSqlTextValueLabel = new LWLabel();
     addComponent(m_suspInforEwtPanel, suspSqlTextValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);


    // setup the label and its value and add to page
     String suspErrMsg = msgBundle.getMessage("6204", false);
     suspErrMsgLabel = new LWLabel(suspErrMsg);
 		addComponent(m_suspInforEwtPanel, suspErrMsgLabel,
                  GridBagConstraints.WEST,
                  GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

     suspErrMsgValueLabel = new LWLabel();
     addComponent(m_suspInforEwtPanel, suspErrMsgValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);

		// Group box for the OS user, terminal and machine rows.
		EwtContainer ewtPanel = new EwtContainer();
    ewtPanel.setLayout(new GridBagLayout());
    String groupTitle = msgBundle.getMessage("3012", false);
    ewtPanel.setBorderPainter(UIManager.createGroupBoxPainter(groupTitle));
    // Used as this box's weighty: 1 lets the box absorb spare height, and 0 when the palette is
    // installed leaves the spare height to the grid added below with weighty 1.0.
    int iWidgetHeight = 1;
    if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
      iWidgetHeight = 0;
    addComponent(this,ewtPanel,
                     GridBagConstraints.NORTH,
                     GridBagConstraints.HORIZONTAL,1,0,-1,-1,
                     new Insets(5,5,5,5),0,0,1.0,iWidgetHeight);

		// add the osuser label/component
    String osUser = msgBundle.getMessage("3013", false);
    osUserLabel = new LWLabel(osUser);
    addComponent(ewtPanel,osUserLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    osUserValueLabel = new LWLabel();
    addComponent(ewtPanel,osUserValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);

    // add the terminal label/component
    String terminal = msgBundle.getMessage("3014", false);
    terminalLabel = new LWLabel(terminal);
  	addComponent(ewtPanel,terminalLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    terminalValueLabel = new LWLabel();
    addComponent(ewtPanel,terminalValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);

    // add the machine label/component
    String machine = msgBundle.getMessage("3015", false);
    machineLabel = new LWLabel(machine);
    addComponent(ewtPanel,machineLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, 1,1,-1,-1, new Insets(5,5,0,0),0,0,0,0);

    machineValueLabel = new LWLabel();
    addComponent(ewtPanel,machineValueLabel,
                 GridBagConstraints.WEST,
                 GridBagConstraints.HORIZONTAL,1,0,-1,-1, new Insets(5,5,0,0),0,0,1.0,0);
                 
    // Must match the check in initializePage, which dereferences m_mcw only when this same palette
    // is installed.
    if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
    {
      m_mcw = getMCW();
      // Attaches a component listener, built around this page, to the grid's table.
      m_mcw.getTable().addComponentListener(new VtoiSessionGenPageClosure(this));
      // gridheight and gridwidth 0 (REMAINDER) with fill BOTH and both weights 1.0 make the grid
      // the last row, taking all remaining space.
      addComponent(this,m_mcw,
                   GridBagConstraints.WEST,
                   GridBagConstraints.BOTH,0,0,-1,-1,
                   new Insets(5,5,0,5),0,0,1.0,1.0);
    }
  }

  /**
   * The container must already use a GridBagLayout, or the cast fails with a ClassCastException.
   * Callers pass -1 (RELATIVE) for gridx and gridy to place each component after the previous one,
   * and 0 (REMAINDER) as gridwidth to end a row.
   */
  private void addComponent(Container con, Component comp, int nAnchor, int nFill,
       int gridheight, int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady,
       double weightx, double weighty)
  {
    GridBagLayout grid = (GridBagLayout) con.getLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.anchor      = nAnchor;
    c.fill        = nFill;
    c.gridheight  = gridheight;
    c.gridwidth   = gridwidth;
    c.gridx       = gridx;
    c.gridy       = gridy;
    c.insets      = insets;
    c.ipadx       = ipadx;
    c.ipady       = ipady;
    c.weightx     = weightx;
    c.weighty     = weighty;
    // Constraints are registered before add so the layout places the component by them;
    // setConstraints keeps a copy, so c is not reused.
    grid.setConstraints(comp,c);
    con.add(comp);
  }

  protected void initializePage()
  {

    // When the page has no enclosing frame, a BufferedFrame is constructed and not kept.
    if(VtxWindowsUtil.getFrame(this)==null)
      new BufferedFrame();

    try
    {
      // Loads the session data. Any exception thrown from here on skips the remaining steps and
      // leaves later widgets unfilled, but control still reaches the help settings below.
      obj.init(1);
      // Concatenation with "" converts the numeric ids to text.
      sessionIDValueLabel.setText(""+obj.getSessionID());
      serialNumberValueLabel.setText(""+obj.getSerialNumber());
      statusValueLabel.setText(obj.getStatus());

      String uname = "";
      uname = obj.getUserName();

      // Background sessions can have a blank username; show a placeholder for them.
      if ( (uname.equals("")) && (obj.getType().equals("BACKGROUND")) )
      {
        // The placeholder is used only when the name is empty and the type is "BACKGROUND"; an
        // empty name of another type is shown blank.
        uname = msgBundle.getMessage("3170", false);
      }      
      usernameValueLabel.setText(uname);
      schemanameValueLabel.setText(obj.getSchemaName());
      programValueLabel.setText(obj.getProgram());
      osUserValueLabel.setText(obj.getOSUser().trim());

      String wkTerm = obj.getTerminal();
      // A terminal reported as "?" is shown as an empty value.
      if (!wkTerm.equals("?"))
        terminalValueLabel.setText(wkTerm);
      else
        terminalValueLabel.setText("");

      String wkMachine = obj.getMachine().trim();
      machineValueLabel.setText(wkMachine);

      // A non-negative result means the database is at least 8.0.4, so both time rows are shown;
      // otherwise they are hidden. validate() re-lays out the page after each visibility change so
      // hidden rows collapse.
      if (obj.compareDBVersionTo("8.0.4") >= 0)
      {
        String workOnSince = obj.getLoggedOnSince().trim();
        String wkLastActivity = obj.getLastActivity().trim();
        loggedOnSinceValueLabel.setText(workOnSince);
        loggedOnSinceValueLabel.setVisible(true);
        loggedOnSinceLabel.setVisible(true);
        lastActivityValueLabel.setText(wkLastActivity);
        lastActivityLabel.setVisible(true);
        lastActivityValueLabel.setVisible(true);
        validate();
      }
      else
      {
        loggedOnSinceValueLabel.setVisible(false);
        loggedOnSinceLabel.setVisible(false);
        lastActivityLabel.setVisible(false);
        lastActivityValueLabel.setVisible(false);
        validate();
      }

      // Same pattern at 8.1.5 for the consumer-group row: for example, 8.1.7 shows it and 8.0.5
      // hides it.
      if (obj.compareDBVersionTo("8.1.5") >= 0)
      {
        consumerGroupLabel.setVisible(true);
        consumerGroupValueLabel.setVisible(true);
        String consumerGroup = obj.getConsumerGroup();
        consumerGroupValueLabel.setText(consumerGroup);
        validate();
      }
      else
      {
        consumerGroupLabel.setVisible(false);
        consumerGroupValueLabel.setVisible(false);
        validate();
      }
      
      if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
      {
      	EMDataSource datasource = getDataSource();
    	  // Replaces the placeholder data that getMCW gave the grid with the session query result,
    	  // keeping the headers from m_columnHeaders.
    	  m_mcw.setDataSources(datasource,new ArrayOneDDataSource(m_columnHeaders),null,true);
    	  // When the dialog mode is 2, column widths are auto-sized to content; any other mode
    	  // gets fixed widths from setColumnWidths.
    	  if(getPS().getDialogMode() == 2)
    	    VtxSTableUtil.autoResizeAllColumns(m_mcw.getTable(), true); // Resize column widths
    	  else
    	    setColumnWidths();
    	}
    	
    	// The numeric timeout as text, for example 3600 becomes "3600"; the value -1 hides the
    	// whole suspended-statement box.
    	suspTimeOut = new Long(obj.getResumableTimeOut()).toString();
    	
    	if (suspTimeOut.equals("-1"))
    	  m_suspInforEwtPanel.setVisible(false);           
    	else
    	{
    	  m_suspInforEwtPanel.setVisible(true);
      	// Only element 0 is read, so the array must hold at least one entry whenever the timeout
      	// is not -1.
      	VboiSessionResumableStmt[] sessionResumableStmtValue = obj.getSessionResumableStmts();
      	suspStatusValueLabel.setText(sessionResumableStmtValue[0].resumeStatus);
      	suspTimeOutValueLabel.setText(suspTimeOut);
      	
      	// The four detail rows appear only when element 0 carries an error message; status and
      	// timeout stay visible either way.
      	if(sessionResumableStmtValue[0].resumeErrMsg != null)
      	{
      	  setResumableStmtsVisible(true);
    	    suspStartTimeValueLabel.setText(sessionResumableStmtValue[0].resumeStartTime);
    	    suspSuspTimeValueLabel.setText(sessionResumableStmtValue[0].resumeSuspTime);
    	    suspSqlTextValueLabel.setText(sessionResumableStmtValue[0].resumeSqlText);
    	    suspErrMsgValueLabel.setText(sessionResumableStmtValue[0].resumeErrMsg);
    	  }
    	  else
        	setResumableStmtsVisible(false);
    	}      
    }
    catch(VboInitFailureException f)
    {
      // Failures are only traced, and the lost-connection and SQL exceptions below are ignored, so
      // the page shows whatever had been filled before the throw.
      VxxtTRACE.out ("VboInitFailureException from initializePage" + f.reason);
    }
    catch(VboInsufficientInitException e)
    {
      VxxtTRACE.out("VboInsufficientInitException from initializePage");
    }
    catch(VdbLostConnectionException le)
    {}
    catch(VdbSQLException s)
    {}

    // Placed after the try block so the help topic is set even when loading fails.
    setHelpBook("master");
    setHelpTopic("VtoiSessionGenPage");
  }

  /**
   * Also assigns m_columnHeaders as a side effect, which initializePage later reuses for the data
   * source. The grid allows multi-row selection, shows both separator directions and asks for six
   * visible rows.
   */
  public EMMultiColumnWidget getMCW()
  {
	  m_columnHeaders = new String[2];
  	m_columnHeaders[0] = m_msgBundle.getMessage("10044", false);
  	m_columnHeaders[1] = m_msgBundle.getMessage("10045", false);

    // A single empty 1x2 row, replaced later when initializePage calls setDataSources.
    String[][] s10 = new String[1][2];
    EMMultiColumnWidget mcw = new EMMultiColumnWidget(m_columnHeaders,s10,this);
    mcw.getGrid().setGridSelection(new MultipleRowSelection());
    SpreadTable table = mcw.getTable();
    table.getGrid().setHorizontalSeparatorsVisible(true);
    table.getGrid().setVerticalSeparatorsVisible(true);
  	table.getGrid().setPreferredRowsOnScreen(6);
    return mcw;
  }
  
  /**
   * Reacts only to the timeout field. If its text differs from the loaded value, the page is
   * marked modified and any non-empty text is parsed as an Integer and handed to the session
   * object; for example, loaded "3600" edited to "360" passes 360. Text equal to the loaded value
   * clears the modified flag. Empty text marks the page modified without passing anything.
   */
  public void textValueChanged(TextEvent te)
  {
    if(te.getSource() == suspTimeOutValueLabel)
    {   
      if(!suspTimeOut.equals(suspTimeOutValueLabel.getText()))
      {
        try
        {    	  
          setModified(true);
          if(!(suspTimeOutValueLabel.getText().equals("")))
            obj.setResumableTimeOut(new Integer(suspTimeOutValueLabel.getText()));
        }
        catch(VboInsufficientInitException ie)
        {
          ie.printStackTrace();
        }
        catch(NumberFormatException nfe)
        {
          // The alert needs a parent frame: the property sheet's frame if there is one, otherwise
          // a new BufferedFrame. Non-numeric text such as "abc" is cleared before the alert runs.
          BufferedFrame tempFrame = null;
		      if(getPS() != null)
		        tempFrame = VtxWindowsUtil.getFrame(getPS());
		      if(tempFrame == null)
		        tempFrame = new BufferedFrame();
		      suspTimeOutValueLabel.setText("");
		      AppAlert alert = new AppAlert(tempFrame, 2, 1);
		      alert.setMessage(m_msgBundle.getMessage("10062",false));  
		      alert.runAlert();
        }
      }
      else
        setModified(false);  
    }
  }

  private void setColumnWidths()
  { m_mcw.getTable().setColumnWidth(0,250);
	  m_mcw.getTable().setColumnWidth(1,250);
  }

  /**
   * Builds a grid data source from one query on the session identified by obj's session id.
   * Returns null if the query throws, and an empty grid when no query session was given.
   */
  private EMDataSource getDataSource()
  {
  	String sqlStat = "";
  	String[][] mcwData = null;
    EMDataSource datasource = null;
  	try{
  		VdbSQLItem getDataSQL = new VdbSQLItem("GetObjectInfo",getSQLforMCW());
  		VdbParamList getDataParams = new VdbParamList();
  		// The session id is the only parameter, and doSubs turns the template from getSQLforMCW
  		// into the statement text.
  		getDataParams.addItem(String.valueOf(obj.getSessionID()));
  		sqlStat = getDataSQL.doSubs(getDataParams);
  	}catch(VboInsufficientInitException ie){VxxtTRACE.out("VboInsufficientInitException is thrown!");}
  	try{
        // Without a session (the one-argument constructor) there is nothing to query, and the grid
        // is left empty.
        if (m_session == null)
          return new EMDataSource(m_columnHeaders, new String[0][2]);
        VdbStringResultSetEx resultSet = m_session.executeQueryEx(sqlStat);
        // Each column of the single result row becomes one grid row: column label in the first
        // cell, value in the second. Only row 0 is read, so a query returning no rows leaves the
        // values blank, and a second row would be ignored.
        int numberOfTotalRows = resultSet.columnLabels.length;
        mcwData = new String[numberOfTotalRows][2];
        for(int i=0;i<numberOfTotalRows;i++)
        {
          mcwData[i][0] = resultSet.columnLabels[i];
          mcwData[i][1] = resultSet.rows.length > 0 ? resultSet.rows[0][i] : "";
        }
        // Built only when the query succeeds; after a traced exception datasource remains null and
        // null is returned.
        datasource = new EMDataSource(m_columnHeaders,mcwData);
    	}catch(VdbSQLException ve){VxxtTRACE.out("VdbSQLException is thrown!");}
  	  catch(VdbLostConnectionException vle){VxxtTRACE.out("VdbLostConnectionException is thrown!");}
  	  return datasource;
  }

  /**
   * Template with one %s slot for the session id. It selects every column, so the grid gets one
   * row per column of the result.
   */
  private String getSQLforMCW()
  {  	
    return "select * from v$session where sid=%s";
  }
  
  /**
   * Toggles the start-time, suspend-time, SQL-text and error-message rows together, captions and
   * values alike.
   */
  private void setResumableStmtsVisible(boolean visible)
  {
    suspStartTimeLabel.setVisible(visible);
    suspSuspTimeLabel.setVisible(visible);
    suspSqlTextLabel.setVisible(visible);
    suspErrMsgLabel.setVisible(visible);
    suspStartTimeValueLabel.setVisible(visible);
    suspSuspTimeValueLabel.setVisible(visible);
    suspSqlTextValueLabel.setVisible(visible);
    suspErrMsgValueLabel.setVisible(visible);
  }

}
