package oracle.sysman.vt.reports.database;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeButtonDecoration;
import oracle.ewt.dTree.DTreeLineDecoration;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.dTree.DTreeStackingDecoration;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.reports.ReportFilePanel;
import oracle.sysman.vt.reports.ReportFormatTypeChangeListener;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vt.utils.CheckTree;
import oracle.sysman.vt.utils.CheckTreeItem;
import oracle.sysman.vt.utils.CheckTreeListener;
import oracle.sysman.vto.VtoShowSQLPanel;
import oracle.sysman.vtx.VtxActivityDialog;
import oracle.sysman.vtx.VtxActivityDialogListener;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class ReportDialog extends BufferedDialog
       implements ActionListener,
                  ComponentListener, WindowListener, CheckTreeListener,
                  ItemListener, VtxActivityDialogListener,
                  ReportFormatTypeChangeListener {
  /**
   * The bundles are looked up once, when the class loads, and are shared by every instance.
   * m_reportsMsgBundle supplies most labels and the progress text, m_msgBundle supplies the
   * Cancel, group-box and Show/Hide SQL labels, and m_emsdkmsgBundle is read only through getMsg
   * for the file-error alert.
   */
  static private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vto");
  static MessageBundle m_emsdkmsgBundle = MessageBundle.getMessageBundle("EmSDK");
  static private MessageBundle m_reportsMsgBundle = MessageBundle.getMessageBundle("VtReports");
  static MessageBundle m_vtaMsgBundle;

  /**
   * Owner frame. It is the parent of the file panel, the template, script and progress dialogs and
   * the browser launch, and it is used to center this dialog.
   */
  private BufferedFrame  m_frame          = null;
  private PushButton     saveButton;
  private LWButton       runButton, cancelButton;
  LWButton m_viewButton;
  private LWLabel        nlsLabel         = null;

  private ScrollBox      treeBox          = null;
  //Check states of the tree items: 0 = off, 1 = on, 2 = partial
  private CheckTree      _tree            = null;
  private LWChoice       m_templateChoice;
  private PushButton m_manageTemplatesButton;

  PushButton m_userDefinedScriptsButton;

  private GridBagLayout gridbag = new GridBagLayout();

  /**
   * The constructor fills this array with images 1000, 1001 and 1002 of the VtReports bundle. The
   * same array is handed to every CheckTreeItem, so it must be loaded before any tree item is
   * built.
   */
  private Image[]  m_image      = new Image[3];

  protected VtoShowSQLPanel m_showSQLPanel = new VtoShowSQLPanel();
  /**
   * Read-only, word-wrapped text area inside the SQL panel. Every update sets its whole text, so
   * it holds only the latest SQL shown.
   */
  protected LWTextArea m_sqlTextArea;

  /**
   * Lower pane of the splitter. The constructor creates it empty, createShowSqlPanel fills it, and
   * it stays hidden until onShowSQL makes it visible.
   */
  protected EwtContainer clientPanel;

  private PushButton showSQLButton;

  private Splitter m_splitter;

  /**
   * Model behind the dialog: it supplies the tree structure, item labels, SQL text and template
   * names, records the selections, and writes the output file.
   */
  ReportObject m_report;

  /**
   * Set true when overwrite is refused, when the progress dialog reports cancel, or when writing
   * fails. onExecute clears it at the start of each run, and onViewButtonPressed reads it to
   * decide whether to open the browser.
   */
  private boolean m_cancelGenerate = false;
  VtxActivityDialog m_progressDialog;
  /**
   * Set only by the View button so that onExecute keeps the dialog open after writing. onExecute
   * clears it again.
   */
  private boolean m_bFromView      = false;
  ReportFilePanel  m_filePanel;
  ImageLoader      m_imageLoader;
  ImageBundle      imgBundle;
  private boolean  m_bSuperUser = false;
  private EMClient m_client;
  /**
   * Integer check states of the user-defined children, stored by position before that node is
   * rebuilt and restored by position afterwards.
   */
  private Vector   m_userDefineCheckList = new Vector();
  /**
   * Running header number shared by generateTOC and generateContents. Both walks number the
   * non-off items in the same tree order, so after a reset to 0 the Nth table-of-contents entry
   * and the Nth written section both get number N.
   */
  private int      m_headerIndex         = 0;
  /**
   * Progress counters: m_countIndex counts the leaves written so far, and m_checkCount counts all
   * leaves checked on. With 4 checked leaves, the progress shown before each leaf is written is 0,
   * 25, 50 and then 75 percent.
   */
  private int      m_countIndex          = 0;
  private int      m_checkCount          = 0;
  /**
   * Index of the user-defined node among the root's children, set by
   * addTopLevelUserDefinedTreeItem. It stays -1 until then, so every method that reads it needs
   * the constructor to have finished.
   */
  private int      m_userDefinedItemPosition = -1;

  /** Header for the generated html report
  **/
  public static String WEB_REPORT_HEADER =
"<HTML><HEAD><META http-equiv=\"Content-Type\" content=\"text/html\"><TITLE>Database <%TARGET%></TITLE>\n"+
"<SCRIPT LANGUAGE=\"JavaScript\">\n"+
"<!--\n"+
"var argv     = window.location.pathname;\n"+
"var svrParam = argv.split('/');\n"+
"var filename = svrParam[svrParam.length-1];\n"+
"filename     = filename.substring(0,filename.length-4);\n"+
"\n"+
"for (i = filename.length-1; i > 0; i--) { \n"+
"    if (filename.charAt(i)==\"_\") {\n"+
"       filename = filename.substring(0,i);\n"+
"       break;\n"+
"    }\n"+
"}\n"+
"\n"+
"function GenerateTabMap () {\n"+
"  document.writeln(\"<MAP NAME=\\\"TabMap\\\">\");\n"+
"  document.write(\"<AREA SHAPE=\\\"rect\\\" COORDS=\\\"91,0,160,25\\\" HREF=\\\"\"+filename+\"_alert.htm\\\">\");\n"+
"  document.write(\"<AREA SHAPE=\\\"rect\\\" COORDS=\\\"161,0,214,25\\\" HREF=\\\"\"+filename+\"_jobs.htm\\\">\");\n"+
"  document.writeln(\"</MAP>\");\n"+
"}\n"+
"// Hide -->\n"+
"</SCRIPT>\n"+
"</HEAD>\n"+
"<BODY BGCOLOR=\"white\">\n"+
"<SCRIPT LANGUAGE=\"JavaScript\">\n"+
"<!--\n"+
"GenerateTabMap();\n"+
"// Hide -->\n"+
"</SCRIPT>\n"+

//Main header block
"\n<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\"><TR>\n"+
"  <TD align=left height=1 vAlign=top width=320><IMG align=top height=72 src=\"oem.gif\" width=320></TD>\n"+
"  <TD align=right align=right valign=bottom width=2100><IMG SRC=\"tab_config2.gif\" ALT=\"General Configuration\" WIDTH=215 HEIGHT=26 USEMAP=\"#TabMap\"\nBORDER=0></TD>\n"+
"  <TD align=\"left\" background=\"space.gif\" vAlign=\"top\" width=5><IMG height=1 src=\"space.gif\" width=8></TD>\n"+
"</TR></TABLE>\n"+
"<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\"><TR>\n"+
"  <TD align=\"left\" bgColor=#336666 height=21 vAlign=\"top\" width=9><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"  <TD align=\"left\" bgColor=#336666 height=21 vAlign=\"top\" width=20><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"  <TD align=\"left\" bgColor=#336666 height=21><FONT color=#ffffff face=\"Arial, Helvetica, sans-serif\" color=#ffffff size=\"+2\"><B>Database\n"+
"<%TARGET%></B></FONT></TD>\n"+
"  <TD bgColor=#336666 height=21 align=\"right\"><FONT color=#ffffff face=\"Arial, Helvetica, sans-serif\"\n"+
"color=#ffffff><B><%CURRENTDATE%></B></FONT>&nbsp;</TD>\n"+
"  <TD align=\"left\" background=\"rhshadow.gif\" vAlign=\"top\" width=5><IMG height=1 src=\"space.gif\" width=7></TD>\n"+
"</TR><TR>\n"+
"  <TD align=\"left\" bgColor=#336666 height=16 vAlign=top width=9><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"  <TD align=\"left\" bgColor=#336666 height=16 vAlign=top width=11><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"  <TD align=\"left\" background=\"bot.gif\" bgColor=#ffffff height=16 vAlign=top colspan=2><IMG align=top height=16 src=\"toparch.gif\" width=26></TD>\n"+
"  <TD align=\"left\" height=16 vAlign=\"top\" width=5><IMG height=8 src=\"rend.gif\" width=8></TD>\n"+
"</TR><TR>\n"+
"  <TD align=\"right\" height=8 vAlign=\"top\" width=9><IMG height=8 src=\"lend.gif\" width=10></TD>\n"+
"  <TD align=\"right\" background=\"bot.gif\" height=8 vAlign=top width=11><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"  <TD align=\"left\" bgColor=#ffffff height=8 vAlign=top width=2100 colspan=2><IMG height=8 src=\"archcorn.gif\" width=6></TD>\n"+
"  <TD align=\"right\" height=8 vAlign=top width=5><IMG height=1 src=\"space.gif\" width=1></TD>\n"+
"</TR></TABLE><P>\n";

  /**
   * Fixed HTML that closes a generated page: it closes the decorative table, adds HOME and SUMMARY
   * links to index.htm and summary.htm, and ends the body and document.
   */
  public static String WEB_REPORT_FOOTER =
"<P><TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\">\n"+
"<TR><TD background=\"space.gif\" align=\"left\" vAlign=\"bottom\" width=2100><IMG height=1 src=\"space.gif\" width=1></TD><TD background=\"space.gif\" align=\"left\"\n"+
"vAlign=\"top\"    width=60><DIV align=right><IMG height=18 src=\"btailtop.gif\" width=45></DIV></TD><TD\n"+
"align=\"left\" background=\"rhshadow.gif\" height=18 vAlign=center width=5><IMG height=1 src=\"space.gif\" width=1></TD></TR>\n"+
"<TR><TD align=\"left\" bgColor=#336666 height=15 vAlign=\"center\"><IMG height=1 src=\"space.gif\" width=1></TD><TD align=\"left\" bgColor=#336666 height=15\n"+
"vAlign=\"center\" width=60><IMG height=1 src=\"space.gif\" width=1></TD><TD align=\"left\"\n"+
"background=\"rhshadow.gif\" height=15 vAlign=center width=5><IMG height=1 src=\"space.gif\" width=1></TD></TR>\n"+
"<TR><TD align=\"left\" background=\"bot.gif\" vAlign=\"top\"><IMG height=8 src=\"lend.gif\" width=10></TD><TD align=\"left\" background=\"bot.gif\" height=10\n"+
"vAlign=top width=60>&nbsp;</TD><TD align=\"left\" vAlign=\"top\" width=5><IMG height=10 src=\"rend.gif\"></TD></TR>\n"+
"</TABLE>\n"+
"<TABLE><TR><TD><A HREF=\"index.htm\"><B>HOME</B></A></TD><TD><B>&lt;</B></TD><TD><A HREF=\"summary.htm\"><B>SUMMARY</B></A></TD></TR></TABLE>\n"+
"</BODY></HTML>\n";



  /**
   * Builds the upper panel: the template row wrapped by the file panel, a label, the check tree in
   * a scroll box, and the script and SQL buttons. It calls createTemplatePanel, which reads
   * imgBundle, so the constructor must load images before calling this.
   */
  protected EwtContainer createCenterPanel() {
    EwtContainer panel = new EwtContainer();

    panel.setLayout(gridbag);
    // One constraints object is changed and reused for every component. This works because
    // GridBagLayout.setConstraints stores a copy of the constraints for each component.
    GridBagConstraints c = new GridBagConstraints();

    //Default anchor for all components, it can be overriden
    c.anchor = GridBagConstraints.NORTHWEST;
    //By default components don't fill their cell
    c.fill = GridBagConstraints.NONE;
    //By default components take up only one cell
    c.gridheight = 1;
    c.gridwidth = 1;

    //Default grid position in the container
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = GridBagConstraints.RELATIVE;
    //Insets around all of the components
    c.insets = new Insets(10, 10, 10, 0);
    //Default component padding
    c.ipadx = 0;
    c.ipady = 0;
    //By default components don't take any horizontal or vertical space
    c.weightx = 0.0;
    c.weighty = 0.0;

    //Panel for template
    VtxGBPanel templatePanel = new VtxGBPanel(new GridBagLayout());
    createTemplatePanel(templatePanel);
    // The file panel is built around the template row and given this dialog as its format-change
    // listener. m_filePanel must exist before refreshTree, onRun and the format queries use it.
    m_filePanel =
    new ReportFilePanel(m_frame,
                        templatePanel,
                        "reports",
                        this);
    m_filePanel.setDialog(this);
    m_filePanel.initializePanel();

    // The template row spans the full width and stretches sideways, and weighty 0 keeps its height
    // fixed when the dialog grows.
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridheight = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(0, 0, 0, 10);
    c.weightx = 1.0;
    c.weighty = 0;
    gridbag.setConstraints(templatePanel, c);
    panel.add(templatePanel);

    //Panel for elements tree
    c.fill = GridBagConstraints.NONE;
    c.gridheight = 1;
    c.gridwidth = 1;
    //Default grid position in the container
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = GridBagConstraints.RELATIVE;
    c.insets = new Insets(10, 10, 10, 0);
    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 0.0;
    c.weighty = 0.0;

    // Label for elements tree
    LWLabel leftLabel = new LWLabel(
        m_reportsMsgBundle.getMessage("3011", false));
    // REMAINDER ends the row at the label, so the tree starts on its own row beneath it.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(10, 10, 0, 0);
    gridbag.setConstraints( leftLabel, c );
    panel.add(leftLabel);

    //Elements tree
    c.gridwidth = 1;
    c.insets = new Insets(5, 10, 10, 0);
    _tree = new CheckTree();
    leftLabel.setLabelFor( _tree );
    _tree.setMinValidXForSelection(0);
    _tree.setMaxValidXForSelection(10);
    DTreeButtonDecoration buttonDeco = new DTreeButtonDecoration();
    DTreeLineDecoration lineDeco = new DTreeLineDecoration();
    // stack the button decoration on top of the line decoration
    DTreeStackingDecoration stackDeco =
      new DTreeStackingDecoration(lineDeco, buttonDeco);
    _tree.setDecoration(stackDeco);
    treeBox= new ScrollBox(_tree,0 , 0);
    // The tree's scroll box has weight 1.0 in both directions and fills its cell, so it takes all
    // the space left when the dialog is resized.
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.BOTH;
    c.gridheight = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    //Default grid position in the container
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = GridBagConstraints.RELATIVE;
    c.insets = new Insets(5, 10, 5, 10);
    c.ipadx = 0;
    c.ipady = 0;
    c.weightx = 1.0;
    c.weighty = 1.0;
    gridbag.setConstraints(treeBox, c);
    panel.add(treeBox);

    //User Defined script buttons
    addUserScriptsButton(panel, c);

    return panel;
  }

  /**
   * Lays out one row: the label, the template drop-down, which has weightx 1.0 and takes the spare
   * width, then the Save and Manage Templates image buttons. Both button images come from
   * imgBundle, which the constructor creates beforehand.
   */
  void createTemplatePanel(VtxGBPanel templatePanel) {

//Panel for template
    String initialString = "";
    LWLabel templateChoiceLabel =
    new LWLabel(m_reportsMsgBundle.getMessage("3012", false));
    templatePanel.add(templateChoiceLabel,
                      GridBagConstraints.RELATIVE,
                      GridBagConstraints.RELATIVE,
                      1,
                      1,
                      GridBagConstraints.NONE,
                      GridBagConstraints.WEST,
                      0.0,
                      0.0,
                      10,
                      10,
                      0,
                      0);

    m_templateChoice = new LWChoice();
    templateChoiceLabel.setLabelFor( m_templateChoice );
    templatePanel.add(m_templateChoice,
                      GridBagConstraints.RELATIVE,
                      GridBagConstraints.RELATIVE,
                      1,
                      1,
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.WEST,
                      1.0,
                      0.0,
                      10,
                      10,
                      0,
                      0);

    //Save template button
    ImageBundle m_imageBundle = new ImageBundle("Vta");
    Image saveImage = imgBundle.getImage( "1007" );
    saveButton = new PushButton( saveImage );

    // Save is disabled by the constructor after the tree is loaded, and is enabled again by check
    // changes or setViewable.
    saveButton.setLeftmost( true );
    saveButton.addActionListener( this );
    templatePanel.add(saveButton,
                      GridBagConstraints.RELATIVE,
                      GridBagConstraints.RELATIVE,
                      1,
                      1,
                      GridBagConstraints.NONE,
                      GridBagConstraints.WEST,
                      0.0,
                      0.0,
                      10,
                      10,
                      0,
                      0);
    //End save template button

    //Manage templates button
    new ImageBundle("Vtk");
    Image img = imgBundle.getImage("1006");
    m_manageTemplatesButton = new PushButton(img);
    m_manageTemplatesButton.setRightmost( true );
    m_manageTemplatesButton.addActionListener( this );
    m_manageTemplatesButton.setEnabled(true);

    // REMAINDER on the last button closes the row, and the EAST anchor keeps it to the right of
    // its cell.
    templatePanel.add(m_manageTemplatesButton,
                      GridBagConstraints.RELATIVE,
                      GridBagConstraints.RELATIVE,
                      GridBagConstraints.REMAINDER,
                      1,
                      GridBagConstraints.NONE,
                      GridBagConstraints.EAST,
                      0.0,
                      0.0,
                      10,
                      10,
                      0,
                      10);
  }

  /**
   * Puts the user-defined scripts and Show SQL buttons side by side in a sub-container, then adds
   * a filler label to the right. The sub-container reuses the gridbag layout object, which keeps
   * constraints per component, so both containers can share it.
   */
  void addUserScriptsButton(EwtContainer panel, GridBagConstraints c) {
    EwtContainer buttonPanel = new EwtContainer();
    buttonPanel.setLayout(gridbag);
    m_userDefinedScriptsButton = new PushButton(
      m_reportsMsgBundle.getMessage("3013",false));
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(5, 5, 5, 0);
    c.weightx = 0.0;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.CENTER;
    gridbag.setConstraints( m_userDefinedScriptsButton, c );
    buttonPanel.add( m_userDefinedScriptsButton );
    m_userDefinedScriptsButton.addActionListener( this );


    showSQLButton = new PushButton(
      m_reportsMsgBundle.getMessage("3014",false));
    // REMAINDER makes Show SQL the last button in the sub-container's row.
    c.gridwidth = c.REMAINDER;
    gridbag.setConstraints( showSQLButton, c );
    buttonPanel.add( showSQLButton );
    showSQLButton.addActionListener( this );

    // The button group takes one cell and does not grow. The filler label below has weightx 1.0
    // and ends the row, so it takes all the extra width and keeps the buttons on the left.
    c.fill = GridBagConstraints.NONE;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.insets = new Insets(2, 5, 5, 0);
    c.weightx = 0.0;
    c.weighty = 0.0;
    gridbag.setConstraints(buttonPanel, c);
    panel.add(buttonPanel);

    // filler label for right side
    LWLabel leftLabel = new LWLabel();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridheight = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(5, 10, 5, 0);
    c.weightx = 1.0;
    c.weighty = 0.0;
    gridbag.setConstraints( leftLabel, c );
    panel.add(leftLabel);
  }

  /**
   * Bottom row of Generate, View, Cancel and Help. Each push button reports to actionPerformed,
   * which tells them apart by source.
   */
  EwtContainer createButtonPanel() {

    EwtContainer panel = new VtxButtonPanel();

    //Generate
    runButton  = new LWButton(m_reportsMsgBundle.getMessage("3015",false));
    runButton.addActionListener( this );
    panel.add( runButton );
    runButton.setLeftmost(true);

    //View
    m_viewButton = new LWButton(m_reportsMsgBundle.getMessage("3016",false));
    m_viewButton.addActionListener( this );
    panel.add( m_viewButton );


    //Cancel
    cancelButton = new LWButton(m_msgBundle.getMessage("3004",false));
    cancelButton.setRightmost( true );
    cancelButton.addActionListener( this );
    panel.add( cancelButton );

    final HelpButton helpButton = new HelpButton();

    // The help book and topic are set on the dialog itself before the help button is added.
    setHelpBook("master");
    setHelpTopic("ReportDialog");
    panel.add(helpButton);
    return panel;
  }

  /**
   * Builds the SQL viewer: a read-only wrapping text area in a scroll box, padded by a border and
   * wrapped in a titled group box, then placed in clientPanel. Both start hidden. The constructor
   * must create clientPanel before this runs.
   */
  void createShowSqlPanel() {
    m_sqlTextArea = new LWTextArea();
    m_sqlTextArea.setTextWrapper(WordWrapper.getTextWrapper());
    m_sqlTextArea.setEditable(false);
    ScrollBox sqlScrollBox =
      new ScrollBox(m_sqlTextArea,
                    2,
                    1);
    EwtContainer sqlPanel = new EwtContainer();
    sqlPanel.setLayout(new BorderLayout());
    sqlPanel.setBorderPainter(new FixedBorderPainter(2, 5, 5, 5));
    sqlPanel.add(BorderLayout.CENTER, sqlScrollBox);
    m_showSQLPanel.setLayout(new BorderLayout());
    m_showSQLPanel.setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
    m_showSQLPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3001", false)));
    m_showSQLPanel.add(BorderLayout.CENTER, sqlPanel);
    m_showSQLPanel.setVisible(false);

    clientPanel.setLayout(new BorderLayout());
    clientPanel.add(BorderLayout.CENTER, m_showSQLPanel);
    clientPanel.setVisible(false);
  }

  public ReportDialog(BufferedFrame frame, ReportObject report,
                      ImageLoader imageLoader) {

    // The title comes from the reports bundle, and the frame is passed on as owner.
    super(frame, m_reportsMsgBundle.getMessage("3010", false), true);
    m_frame = frame;
    m_report = report;

    m_imageLoader = imageLoader;
    // Images are loaded first because createCenterPanel builds the template buttons from
    // imgBundle, and every tree item takes m_image.
    imgBundle = new ImageBundle(m_imageLoader, "VtReports");
    Image img0 = imgBundle.getImage("1000");
    Image img1 = imgBundle.getImage("1001");
    Image img2 = imgBundle.getImage("1002");
    m_image[0] = img0;
    m_image[1] = img1;
    m_image[2] = img2;

    setLayout( new BorderLayout() );
    EwtContainer mainPanel = new EwtContainer();
    mainPanel.setLayout(new BorderLayout());

    //Main Panel
    clientPanel = new EwtContainer();
    mainPanel.add("Center", createCenterPanel());
    mainPanel.add("South", createButtonPanel());
    m_splitter = new Splitter( true );
    m_splitter.add( mainPanel );
    m_splitter.add( clientPanel );
    m_splitter.setSizeRatio( 0.9 );
    add( "Center", m_splitter );

    //Hidden panel for showing script
    createShowSqlPanel();
    // Order matters. Fill the drop-down, build the tree from the model, select the current report,
    // then refreshTree applies its selections and the default file name. Only after that is the
    // user-defined node appended, as the last root child, and its children get their states from
    // addToUserDefinedTree.
    populateTemplateNameList();
    initializeTree();
    m_templateChoice.select( ReportObject.m_currentReportName );
    refreshTree( true );
    CheckTreeItem userDefinedItem = addTopLevelUserDefinedTreeItem();
    addToUserDefinedTree( userDefinedItem,false);
    // Nothing has changed yet, so there is nothing to save.
    saveButton.setEnabled(false);
    setSize( 500, 500 );
    WindowUtils.centerWindow( this, m_frame );
    // The item listener is added only after the initial select and refresh, so those setup steps
    // cannot re-enter itemStateChanged.
    m_templateChoice.addItemListener(this);

    addWindowListener(this);
  }

  protected void initializeSummary() {
  }

  /**
   * Recursively adds one CheckTreeItem for each child name the model gives for labelId, labelled
   * through the model's label id and the reports bundle. Each child's name becomes its ID and is
   * then used as the key for its own children, so "root" yields the top items, and each top item's
   * name yields the items beneath it. The walk stops where getChildList returns null.
   */
  private void buildTree( String labelId, DTreeSimpleParent item ) {

    Vector childList = m_report.getChildList( false, labelId );
    if ( childList == null ) {
      return;
    }
    int max = childList.size();
    for ( int i =0; i< max; i++ ) {
      String name = (String)childList.elementAt( i );
      String labelID  = m_report.getLabelID( name );
      String itemStr = m_reportsMsgBundle.getMessage( labelID, false);
      CheckTreeItem newItem = new CheckTreeItem( itemStr ,
                      m_image,
              name, 0 );
      item.addItem( newItem );
      newItem.setCheckListener(this);
      //Default to ON
      newItem.setOnState(1);
      buildTree( name, newItem );
    }
  }

  protected void initializeTree() {
    DTreeSimpleRoot root = new DTreeSimpleRoot();
    _tree.setRoot( root );
    buildTree( "root", root );
  }

  /**
   * Builds the map saved into a template. The path is made of the IDs of the non-leaf items above
   * a leaf, and each leaf that is checked on adds its ID under that path. Example: leaves x and y
   * on under items db and inst give the label "/db/inst", which is trimmed to the key "db/inst"
   * with the value "x,y". The root is not a CheckTreeItem, so it adds nothing to the path.
   */
  private void getCheckCategory ( Hashtable compList,
                                  DTreeSimpleParent item,
                                  String label) {

    int iSize = item.getItemCount();
    if (item instanceof CheckTreeItem && iSize > 0 ) {
      String sImageID
        = (String)((CheckTreeItem)item).getID();
      label = label+"/"+sImageID;
    }

    if ( iSize == 0 ) {

      //if CheckTreeItem, just check if it's ON
      if (((CheckTreeItem)item).getState() == 1) {
        String addChild = (String)((CheckTreeItem)item).getID();
        label = label.substring(1); //gotten rid of the first '/'
        // A second checked leaf under the same path is appended after a comma instead of replacing
        // the first.
        StringBuffer contSb = (StringBuffer)compList.get(label);
        if (contSb != null) {
          contSb.append((new StringBuffer()).append(",").append(addChild).toString());
        } else {
          compList.put(label, (new StringBuffer()).append(addChild));
        }
      }
      label = "";
    } else {
      for (int i = 0; i < iSize; i++) {
        getCheckCategory ( compList,
                           (DTreeSimpleParent)item.getItem(i),
                           label);
      }
    }
  }

  /**
   * Dispatches by comparing the event source with each button field, so the matching field must
   * hold the same component that was registered.
   */
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() ==  saveButton) {
      onSave();
    } else if (evt.getSource() ==  m_userDefinedScriptsButton) {
      userDefinedScriptsDialog();
    } else if (evt.getSource() ==  runButton) {
      onRun();
    } else if (evt.getSource() ==  m_viewButton) {
      onViewButtonPressed();
    } else if (evt.getSource() ==  cancelButton) {
      dispose();//user canceled
    } else if (evt.getSource() == showSQLButton) {
      onShowSQL();
    } else if (evt.getSource() == m_manageTemplatesButton) {
      showManageTemplatesDialog();
    }
  }

  //
  //Handles the Save push button
  //Saves user customized templates
  //
  void onSave() {
    //update report object to match selected items
    //get child for the user defined node
    String[] checkedNames =
      getCheckedTreeNames( m_userDefinedItemPosition );
    // The user-defined IDs and the file name go to the model before onSave. The whole-tree map
    // below also holds those leaves, under the key "UserDefined", the ID of their node.
    m_report.setUserDefinedSelectList( checkedNames );
    m_report.setFileName(getFileName());

    //Save selected tree items for next time
    String name = m_templateChoice.getSelectedItem();
    Hashtable hashList = new Hashtable();
    getCheckCategory(hashList, (DTreeSimpleParent)_tree.getRoot(), "");
    m_report.onSave( name, hashList );
    // Save stays disabled until the next check change or setViewable call.
    saveButton.setEnabled(false);
  }//onSave()

  //
  //Shows the SQL of the checked items under the clicked item
  //in the SQL text area
  //
  public void onSimplyClicked( CheckTreeItem item ) {
    String name = "";
    String sql = "";
    //Gets the name and the sql of the checked items
    String [] nameSql = getNameAndSql( item );
    name = nameSql[0];
    sql = nameSql[1];
    // Only the SQL half of the pair is shown. It covers every checked leaf under the clicked item,
    // each followed by a blank line.
    m_sqlTextArea.setText(sql);
  }//onSimplyClicked

  //
  //Recursively check or uncheck all children of the parent item
  //eg. When user unchecked a parent, all children becomes unchecked
  //
  public void onCheckChild( CheckTreeItem item, int state ) {
    // Pushes the same state down to every descendant, depth first. Leaves have no children, so the
    // recursion stops there.
    if(item == null) {
      return;
    }
    int totalItems = item.getItemCount(); //get # of children under parent
    for (int i = 0; i < totalItems; i++) { //for each child
      CheckTreeItem tempItem =
                    (CheckTreeItem)item.getItem( i );
      //Set state of the current tree
      tempItem.setState(state);
      //Check its childs childs
      onCheckChild( tempItem, state );
    }
  }

  //
  //Called when user checks or unchecks a checkbox next to an item in the tree
  //For instance if user clicks on instance category items in the tree
  //and unchecks a couple of them,then its parent node will become ghosted
  //
  public boolean onCheckStateChanging( CheckTreeItem item, int state ) {

    //Gets currently selected template name
    String selectedStr = m_templateChoice.getSelectedItem();

    //Recursively check or uncheck all children of the parent item
    onCheckChild( item, state );

    //show sql script depending on selected state
    String name = "";
    String sql = "";
    //Gets the sql name and script
    String[] nameSql = getNameAndSql( item );
    name = nameSql[0];
    sql = nameSql[1];
    m_sqlTextArea.setText(sql);

    //get parent object and set state accordingly
    if ( item.getParent() != null
        && item.getParent() instanceof CheckTreeItem ) {
      CheckTreeItem parent = (CheckTreeItem)item.getParent();

      if ( parent != null ) {
        boolean selectionInSameLevel = false;
        for ( int i = 0; i < parent.getItemCount(); i++ ) {
          if ((parent.getItem(i) != item)
             && (((CheckTreeItem)parent.getItem(i)).getState()
                 != state)) {
            selectionInSameLevel = true;
            break;
          }
        }
        if (selectionInSameLevel) {
          parent.setState(2);
        } else {
          parent.setState(state);
        }
      }
    }

    //Update the state of the ancestors above the parent
    DTreeSimpleParent child1 =
      (DTreeSimpleParent)item.getParent();
    DTreeSimpleParent parent1;
    while ((parent1 = (DTreeSimpleParent)child1.getParent()) != null
           && parent1 instanceof CheckTreeItem) {
      int iFound = 0;//no 'on' items found so far
      boolean bPartial = false;
      int iCount = parent1.getItemCount();
      for (int i = 0; i < iCount; i++) {
        CheckTreeItem item1 = (CheckTreeItem)parent1.getItem(i);
        if (item1.getState() == 1) {
          //On items found so far
          iFound++;
        } else if (item1.getState() == 2) {
          bPartial = true;
          break;
        }
      }
      if (iFound == iCount) {
        //All items on
        ((CheckTreeItem)parent1).setState(1);
      } else if ((iFound == 0) && !bPartial) {
        //All items Off
        ((CheckTreeItem)parent1).setState(0);
      }
      else {
        //All items are not on
        ((CheckTreeItem)parent1).setState(2);
      }
      child1 = parent1;
    }
    // Any check change enables Save.
    saveButton.setEnabled(true);
    return true;
  }

  /**
   * If the file panel refuses to overwrite, the cancel flag is set and no progress dialog opens,
   * so View will not open the browser either.
   */
  void onRun() {
    if (!m_filePanel.confirmFileOverwrite()) {
      m_cancelGenerate = true;
      return;
    }
    boolean bReload = false;
    int iCount = getCountSelectedItems();
    // The reload flag passed to the activity dialog is true only when two or more leaves are
    // checked.
    if (iCount > 1) {
      bReload = true;
    }

    m_progressDialog =
      new VtxActivityDialog( this,
                             m_frame,
                             "",
                             m_imageLoader,
                             true,
                             bReload );
    m_progressDialog.show();
  }//onRun

  //
  //if you have 'Cancel' button on a progress dialog
  //and if user pushes that button,use this method
  //to set m_cancelGenerate to 'true'
  //(this interface is from VtxActivityDialogListener)
  //
  public void onCancelExecute() {
    // generateContents checks this flag before each item that is not off, so a cancel takes effect
    // at the next item and not in the middle of a write.
    m_cancelGenerate = true;
  }

  //Recursively generate contents for HTML/TEXT/CSV
  private void generateContents(int indexLevel, DTreeSimpleParent parent) throws IOException {
    // Writes each item whose state is not 0. Categories, meaning items with children, get a
    // heading; leaves get their section, through the user-defined path or the built-in path.
    // indexLevel goes up only below a written item, and it is passed by value, so siblings share
    // the same depth. Children of an off item are still visited, but each checks its own state.
    if (parent == null) {
      return;
    }

    int iSize = parent.getItemCount();
    if (parent instanceof CheckTreeItem) {
      CheckTreeItem item = (CheckTreeItem)parent;
      if (item.getState() != 0) {
        if (m_cancelGenerate) {
          m_progressDialog.closeWindow();
          m_report.closeFile();
          return;
        }
        // Incremented here in the same order as in generateTOC, so the section numbers match the
        // table of contents.
        m_headerIndex++;
        String id = "";
        if ( iSize > 0 ) {
          //Category only
          m_report.writeItemCategory(item.getLabel(), indexLevel, m_headerIndex);
        } else {
          String test = item.getLabel();
          id  = (String)item.getID();
          String title = "";
          // The percentage uses the count before this leaf is added. With m_checkCount 4, the
          // leaves show 0, 25, 50 and 75. The step label is left empty only when the result is
          // 100.
          int percentComplete = ((m_countIndex*100)/m_checkCount);
          if (percentComplete != 100) {
            title = m_reportsMsgBundle.getMessage("3018", false) + item.getLabel();
          }

          m_progressDialog.updateStatus( title );
          m_progressDialog.updateProgressBar(percentComplete);
          m_countIndex++;

          // Scripts that the model reports as user-defined take the first branch, where true is
          // passed first; the others pass false.
          if (m_report.isUserDefined(id)) {
            m_report.writeToFile(true, id, indexLevel, m_headerIndex, false);
          }
          else {
            m_report.writeToFile(false, id, indexLevel, m_headerIndex, false);
          }
        }
        indexLevel++;
      }
    }

    for (int i = 0; i < iSize; i++) {
      generateContents(indexLevel, (CheckTreeItem)parent.getItem(i));
    }//for
  }//generateContents

  //
  //This method gather input from Report Dialog
  //and execute generating contents
  //
  public void onExecute() {
    // Resets the per-run state: the cancel flag, the written-leaf counter, and the checked-leaf
    // total used as the progress divisor.
    m_cancelGenerate = false;
    String selectedStr = null;
    m_countIndex = 0;
    m_checkCount = getCountSelectedItems();

    int indexLevel = 0; //start index leve

    try {
      //Open file and stream
      int formatIndex = 0;//0 is HTML
      selectedStr = m_templateChoice.getSelectedItem();
      // Format codes are 0 for HTML, 1 for text and 2 for CSV. If no option is set, HTML (0) is
      // used.
      if( m_filePanel.formatHTMLOption()) {//Format option
        formatIndex = 0;
      } else if( m_filePanel.formatTextOption()) {
        formatIndex = 1;
      } else if( m_filePanel.formatCSVOption()) {
        formatIndex = 2;
      }

      // The model opens the output under the file panel's name, for the selected template and
      // format. Everything written below goes through it until closeFile.
      m_report.openFile(getFileName(), selectedStr, formatIndex);

      //Generate user selections
      m_progressDialog.updateProgressBar(0);
      //Table of content index writer
      generateTableOfContents();

      //main contents writer
      generateContents(indexLevel,
                       (DTreeSimpleParent)_tree.getRoot());

      // On success the progress dialog is driven to 100 and closed before the file is closed.
      m_progressDialog.updateStatus(m_reportsMsgBundle.getMessage("3017", false));
      m_progressDialog.updateProgressBar(100);
      m_progressDialog.closeWindow();
      m_report.closeFile();

    } catch(IOException e) {
      VxxtTRACE.out( "IO Exception" );
      VxxtTRACE.stackTrace( e );
      //file error
      m_cancelGenerate = true;
      m_progressDialog.closeWindow();

      //close stream and file objects
      try {
        m_report.closeFile();
      } catch (IOException ioe) {
      }

	     AppAlert m_alert     =
                                new ExceptionAlert (this, e);

	  m_alert.setMessage(getMsg("3065")+getFileName());
    m_alert.runAlert();
    }

    // Generate closes the dialog after the run; View keeps it open and only clears the flag.
    if (!m_bFromView) {
      dispose();
    } else {
      m_bFromView = false;
    }
  }//onExecute

  private void onViewButtonPressed() {
    // The flag is set before onRun so that onExecute leaves the dialog open. m_cancelGenerate then
    // holds whatever onRun, onCancelExecute or onExecute last stored.
    m_bFromView = true;
    onRun();
		if (!m_cancelGenerate) {
    	String fName = m_filePanel.getFileName();

      BrowserLauncher.showFileInBrowser(m_frame, ReportGenerator.getWebApplicationContext(), fName);

		}
	}

  //
  //Show or hide the SQL text area below the dialog
  //
  public void onShowSQL() {
    // Toggles the SQL pane and resizes the dialog by the pane's preferred height. Example: a
    // 500-pixel dialog whose pane prefers 120 pixels grows to 620 when shown, and shrinks back to
    // 500 when hidden.
    if ( this.m_showSQLPanel.isVisible()) {
      this.clientPanel.setVisible(false);
      this.m_showSQLPanel.setVisible( false );
      // The button label switches between two Vto messages, 3007 while hidden and 3012 while
      // shown.
      showSQLButton.setLabel( m_msgBundle.getMessage( "3007", false ) );
      this.m_sqlTextArea.setText("");
      //Update dialog size
      Dimension dialogSize = this.getSize();
      Dimension mpPref = this.m_showSQLPanel.getPreferredSize();
      setSize(new Dimension(dialogSize.width,
          dialogSize.height - mpPref.height ));
      validate();
    } else {
      String sTestString = "Test for SQL Panel";
      String name = "";
      String sql = sTestString;
      // With no focused item, the placeholder text above stays in the pane.
      CheckTreeItem item = (CheckTreeItem)_tree.getFocusedItem();
      if ( item != null ) {

        //Tree is the primary data area on Report Dialog
        //from the tree, we go back to the VT Reports Object,
        //which handles all SQL scripts

        //Gets the sql name and script
        String[] nameSql = getNameAndSql( item );
        name = nameSql[0];
        sql = nameSql[1];
      }
      this.m_showSQLPanel.setVisible( true );
      this.clientPanel.setVisible(true);
      showSQLButton.setLabel( m_msgBundle.getMessage( "3012", false ) );
      this.m_sqlTextArea.setText(sql);
      //Update dialog size
      Dimension dialogSize = this.getSize();
      Dimension mpPref = this.m_showSQLPanel.getPreferredSize();
      setSize(new Dimension(dialogSize.width,
          dialogSize.height + mpPref.height ));
      validate();
    }
  }

  /**
   * This dialog listens to the template dialog's window events, so windowClosed shows this dialog
   * again when that one closes. The last edited name is read after setVisible returns; an empty
   * name means nothing is reselected or refreshed.
   */
  private void showManageTemplatesDialog() {
    ManageTemplatesDialog manageTemplatesDialog =
      new ManageTemplatesDialog( m_frame, m_report, this);

    manageTemplatesDialog.addWindowListener( this );
    manageTemplatesDialog.setVisible( true );

    // get the name of the report template that was edited and
    // select it in the list and then refresh the tree
    String name = manageTemplatesDialog.getLastUpdatedTemplateName();
    if ( !name.equals( "" ) ) {
      m_templateChoice.select( name );
      refreshTree( true );
    }

    return;
  }

  /**
   * Rebuilds the drop-down from the model after templates change. It removes items from the end by
   * name, then adds the model's names in order. If the old selection is still there (compared
   * ignoring case), it is reselected and the tree is left as it is; otherwise the current report
   * is selected and the tree is refreshed.
   */
  public void updateTemplatesCombo() {
    String selectedStr = m_templateChoice.getSelectedItem();
    //Clear out currently active list
    for ( int i = (m_templateChoice.getItemCount()-1);i >= 0;i-- ) {
      String itemStr = m_templateChoice.getItem( i );
      m_templateChoice.remove( itemStr );
    }

    Object obj = null;
    boolean templateStillExist = false;
    for ( int i = 0;i<m_report.getNumTemplateItems();i++ ) {
      String tmpStr = m_report.getTemplateNameAt( i );
      m_templateChoice.addItem( tmpStr );
      if ( selectedStr.equalsIgnoreCase( tmpStr ) ) {
        templateStillExist = true;
      }
    }
    // If the after update template list contains the selectedStr,
    // then select it directly
    if ( templateStillExist ) {
      m_templateChoice.select( selectedStr );
    } else {
       m_templateChoice.select( ReportObject.m_currentReportName );
       refreshTree( true );
    }
  }

  /**
   * Records each user-defined child's state in order, so refreshUserDefinedNode can put the states
   * back after the children are rebuilt.
   */
  private void saveUserDefinedCheck() {
    m_userDefineCheckList.removeAllElements();
    CheckTreeItem userDefinedItem = (CheckTreeItem)_tree.getRoot().getItem(m_userDefinedItemPosition);
    int size = userDefinedItem.getItemCount();
    for (int x=0; x<size; x++) {
      CheckTreeItem child = (CheckTreeItem)userDefinedItem.getItem(x);
      Integer state =  new Integer(child.getState());
      m_userDefineCheckList.addElement( state );
    }
  }


  /**
   * Restores the saved states to the rebuilt children by position, not by name, then sets the node
   * itself: 1 if every child is on, 2 if only some are, 0 if none. Example: saved [1, 0, 1] on
   * three children gives 2; [1, 1] on two children gives 1.
   */
  private void refreshUserDefinedNode () {
    CheckTreeItem userDefinedItem = (CheckTreeItem)_tree.getRoot().getItem(m_userDefinedItemPosition);
    int size = m_userDefineCheckList.size();
    int state = 0;
    int count = 0;
    for ( int x=0; x < size;x++) {
      CheckTreeItem child = (CheckTreeItem)userDefinedItem.getItem(x);
      Integer obj = (Integer)m_userDefineCheckList.elementAt(x);
      if (obj.intValue() == 1) {
        state = 2;
        count++;
      }
      child.setState(obj.intValue());
    }
    if ( count == userDefinedItem.getItemCount() ) {
      userDefinedItem.setState(1);
    } else {
      userDefinedItem.setState(state);
    }
  }

  //
  // This method shows dialog when user pressed userDefinedScripts button
  //
  private void userDefinedScriptsDialog() {
    // The model's scripts are cloned before the dialog opens, and the edits are applied with
    // updateUserScripts only when OK was pressed.
    m_report.cloneUserScripts();
    UserDefinedSQLDialog dialog = new UserDefinedSQLDialog(m_frame, m_report);
    dialog.addWindowListener( this );
    dialog.setVisible( true );
    if (dialog.isOkPressed()) {
      m_report.updateUserScripts();
      // States are saved before the children are removed, because removing them loses the states
      // the restore needs.
      saveUserDefinedCheck();

      CheckTreeItem userDefinedItem = (CheckTreeItem)_tree.getRoot().getItem(m_userDefinedItemPosition);
      userDefinedItem.removeItems(0,userDefinedItem.getItemCount());
      addToUserDefinedTree(userDefinedItem,true);
      refreshUserDefinedNode();
    }
  }


  public void itemStateChanged(ItemEvent ie) {
    // Only selections made in the template drop-down trigger a refresh; deselection events are
    // ignored.
    if ((ie.getStateChange() == ItemEvent.SELECTED)
         && (ie.getSource() == this.m_templateChoice)) {
      refreshTree(true);
      //after entire refresh, disable save button
      saveButton.setEnabled(false);
    }
  }

		/**
		 * The format queries pass through to the file panel, so they reflect its current option.
		 */
		public boolean formatHTMLOption() {
			return m_filePanel.formatHTMLOption();
		}
		public boolean formatTextOption() {
			return m_filePanel.formatTextOption();
		}
		public boolean formatCSVOption() {
			return m_filePanel.formatCSVOption();
		}
    public String getFileName() {
       return m_filePanel.getFileName();
    }

	/**
	 * True only while the HTML format option is set.
	 */
	private boolean isViewable () {
		if ( !formatHTMLOption() ) {
	  	  return false;
		}
		return true;
	}

  //
  // Refresh the tree and set the default file name
  // (Clears the tree and selects the items)
  // Called when List component (choice) selection has changed
  //
  void refreshTree( boolean chkUserTemp ) {
    // Switches the model to the chosen template: the current and active names have their own
    // selectors, and initForTemplate loads the saved choices when chkUserTemp is true. It then
    // clears every check, resets the directory, and sets the file name to the template name with
    // underscores for spaces, a dash and the database name. For example "Daily Check" and database
    // SALES give Daily_Check-SALES. Finally the leaf states are reapplied from the model.
    String selectedStr = m_templateChoice.getSelectedItem();
    Object obj = null;
    if ( selectedStr.equals( ReportObject.m_currentReportName )) {
      m_report.selectedCurrent();
    } else if ( selectedStr.equals( ReportObject.m_activeReportName )) {
      m_report.selectedActive();
    }

    if ( chkUserTemp ) {
      m_report.initForTemplate( selectedStr );
    }

    //refresh selected items on the tree
    deselectAllTreeItems();
    m_filePanel.setDefaultDirectory();
    String tmpName = processForSpace(selectedStr);
    m_filePanel.setFileNameDefault( tmpName +"-"+ m_report.getDatabaseName() );
    refreshTreeItemState((DTreeSimpleParent)_tree.getRoot());
  }

  /**
   * Leaves take their state from the model; each parent is computed after its children. retState
   * starts from the first child and becomes 2 at the first child that differs; once it is 2 it
   * stays 2, because neither test matches 2. Example: children [1, 1, 0] give 1, 1 and then 2.
   */
  private void refreshTreeItemState(DTreeSimpleParent parent) {
    int itemCnt = parent.getItemCount();
    if ( itemCnt == 0 ) {
      String item = (String)((CheckTreeItem)parent).getID();
      if (m_report.isSelectedForCurrentTemplate(item)) {
         ((CheckTreeItem)parent).setState( 1 );
       } else {
         ((CheckTreeItem)parent).setState( 0 );
     }
    } else {
      for (int i = 0; i < itemCnt; i++) {
        refreshTreeItemState((DTreeSimpleParent)parent.getItem(i));
      }
      //Update parents of leaves in case state has changed
      if (parent instanceof CheckTreeItem) {
        //Go through item and if all same state, set that state,
        //otherwise set to partial state
        int retState = ((CheckTreeItem)parent.getItem(0)).getState();
        for (int i = 1; i < itemCnt; i++) {
          CheckTreeItem item2 = (CheckTreeItem)parent.getItem(i);
          if ((retState == 1)
              && (item2.getState() == 0
                  || item2.getState() == 2) ) {
            // Different state, Set to 'partial'
            retState = 2;
          }
          if ((retState == 0)
              && (item2.getState() == 2
                  || item2.getState() == 1)) {
            retState = 2;
          }
          ((CheckTreeItem)parent).setState(retState);
        }
      }
    }
  }

  // This method counts selected items in the tree.
  private void countSelectedItems(DTreeSimpleParent parent) {

    int itemCnt = parent.getItemCount();
    if ( itemCnt == 0 ) {
      // cast to implied type
      if ( parent instanceof CheckTreeItem ) {
        // get item state
        int state = ((CheckTreeItem)parent).getState();
        if ( state == 1) {
          m_checkCount++;
        }
      }
    }
    else {
      for (int i = 0; i < itemCnt; i++) {
        countSelectedItems((DTreeSimpleParent)parent.getItem(i));
      }
    }
  }

  // This method is used to
  // get the selected item count
  private int getCountSelectedItems() {

    m_checkCount = 0;
    countSelectedItems((DTreeSimpleParent)_tree.getRoot());

    return m_checkCount;
  }

  /**
   * Sets every CheckTreeItem in the subtree to off. The root is not a CheckTreeItem, so it is only
   * walked through.
   */
  private void deselectTreeItem(DTreeSimpleParent parent) {
    int itemCnt = parent.getItemCount();
    if ( parent instanceof CheckTreeItem ) {
      ((CheckTreeItem)parent).setState( 0 );
    }
    for (int i = 0; i < itemCnt; i++) {
      deselectTreeItem((DTreeSimpleParent)parent.getItem(i));
    }
  }

  private void deselectAllTreeItems(){
    deselectTreeItem((DTreeSimpleParent)_tree.getRoot());
  }

  /**
   * The label comes from the reports bundle, keyed by the model's m_userDefined value, and the ID
   * is "UserDefined". The position is read before the item is added, so it is the new item's
   * index; with five top items already built it is 5.
   */
  CheckTreeItem addTopLevelUserDefinedTreeItem() {
    DTreeSimpleRoot root = (DTreeSimpleRoot)_tree.getRoot();
    String quickItem = m_reportsMsgBundle.getMessage(m_report.m_userDefined,false);
    CheckTreeItem item = new CheckTreeItem( quickItem ,
                      m_image,
              "UserDefined",
              0);
    item.setOnState(1);
    item.setCheckListener(this);
    m_userDefinedItemPosition = root.getItemCount();
    root.addItem( item );
    return item;
  }

  /**
   *
   * @param item - the item to add elements to
   * @param expandTreeItem - should the tree item be expanded when completed
   */
  void addToUserDefinedTree( CheckTreeItem item, boolean expandTreeItem ) {
    // Adds one child per user-defined script; the script name serves as both label and ID. Each
    // child starts checked only if the current template selects it. The node itself becomes 1 if
    // all children are on, 2 if some are, and 0 if none are or it has no children. Example: three
    // scripts with two selected give 2.
    CheckTreeItem treeItem = null;
    int onState = 0;
    for (int i = 0; i < m_report.getNumUserDefinedItems(); i++) {
      String itemStr = m_report.getUserDefinedItemNameAt(i);
      treeItem = new CheckTreeItem( itemStr ,
        m_image,
        itemStr,
        0);
      treeItem.setOnState(1);
      treeItem.setCheckListener( this );
      item.addItem( treeItem );
      if (m_report.isSelectedForCurrentTemplate(itemStr)) {
        treeItem.setState(1);
        onState++;
      } else {
        treeItem.setState(0);
      }
    }
    // now see how many child items were selected
    // if at least 1 child item was selected
    if (onState != 0 && item.getItemCount() != 0) {
      // if all child items were selected
      if ( item.getItemCount() == onState ) {
        item.setState(1);
      }
      else {
        item.setState(2);
      }
    }
    else {
      item.setState(0);
    }

    // Expand the UserDefined tree item only if necessary
    if ( expandTreeItem ) {
      // Only the rebuild after the scripts dialog asks for expansion; the node built at startup
      // stays collapsed.
      item.setExpanded(true);
    }
  }

  private String[] getNameAndSql(CheckTreeItem item) {
    String itemName = "";
    // The ID is returned along with the SQL of every checked leaf in the subtree, including the
    // item itself when it is a checked leaf.
    itemName  = (String)item.getID();
			String sql = null;
            StringBuffer sb = new StringBuffer();
            sb = getSelectedItemSql(sb, item);
			sql = sb.toString();
      String [] nameSql = new String[2];
      nameSql[0] = itemName;
      nameSql[1] = sql;
      return nameSql;
  }

  //
  // This get sql if item is checked
  //
  private StringBuffer getSelectedItemSql(StringBuffer sb, DTreeSimpleParent parent) {

    // Depth first, it appends each checked leaf's SQL from the model followed by a blank line, and
    // returns the same buffer, so the results of the recursive calls gather in tree order.
    int itemCnt = parent.getItemCount();
    if ( itemCnt == 0 ) {
      // cast to implied type
      if ( parent instanceof CheckTreeItem ) {
        // get item state
        int state = ((CheckTreeItem)parent).getState();
        if ( state == 1) {
          String id = (String)((CheckTreeItem)parent).getID();
          sb.append( m_report.getSQL(id));
          sb.append("\n\n");
        }
      }
    }
    else {
      for (int i = 0; i < itemCnt; i++) {
        getSelectedItemSql(sb, (DTreeSimpleParent)parent.getItem(i));
      }
    }
    return sb;
  }

  /**
   * Covers only the direct children that are on, joined by newlines. Each child's text already
   * ends in two newlines from getSelectedItemSql. Example: A on, B off, C on gives A's SQL, then a
   * newline, then C's SQL.
   */
  String getChildSqlIfChecked( CheckTreeItem parent ) {
    String sql = "";
    for ( int i = 0; i < parent.getItemCount(); i++ ) {
      CheckTreeItem item = (CheckTreeItem)parent.getItem( i );
      if ( item.getState() == 1 ) {
        if ( !sql.equals("")) {
          sql = sql + "\n";
        }
        sql = sql + getNameAndSql( item )[1];
      }
    }
    return sql;
  }

  /**
   * Appends the model's names in order without clearing, so it suits only the empty drop-down
   * built at startup; updateTemplatesCombo clears it before refilling.
   */
  void populateTemplateNameList() {
    for (int i=0; i < m_report.getNumTemplateItems(); i++ ) {
      m_templateChoice.addItem( m_report.getTemplateNameAt(i) );
    }
  }



  /**
   * Two passes: the first counts the children that are on so the array has the exact size, and the
   * second fills in their IDs. Example: states [1, 0, 1] give an array of two IDs.
   */
  private String[] getCheckedTreeNames( int itemPosition ) {
    CheckTreeItem item = (CheckTreeItem)_tree.getRoot().getItem(itemPosition);
    int count =0;
    String tmpStr = "";
    for ( int x=0; x < item.getItemCount();x++) {
      if ( ((CheckTreeItem)item.getItem(x)).getState()
                 == 1 ) {
        count++;
      }
    }
    String[] names = new String[ count ];
    count = 0;
    for ( int x=0; x < item.getItemCount();x++) {
      if ( ((CheckTreeItem)item.getItem(x)).getState()
           == 1 ) {
        names[ count ] = ((String)((CheckTreeItem)item.getItem(x)).getID());
        count++;
      }
    }
    return names;
  }

  String generateTableOfContents () throws IOException {
      // Overload used by onExecute; it passes false for bForHTML.
      return generateTableOfContents(false);
  }

  /**
   * Uses the same rule as generateContents: each non-off item takes the next header number and
   * adds one entry, and depth goes up only below an entry, so the numbers match the written
   * sections.
   */
  private String generateTOC(String contents,
                             int depth,
                             DTreeSimpleParent parent,
                             boolean bForHTML)
    throws IOException {
    int i;

    if (parent == null) {
      return "";
    }

    if (parent instanceof CheckTreeItem) {
      if (((CheckTreeItem)parent).getState() != 0) {

        m_headerIndex++;
        contents = contents+m_report.writeTableOfContents(
                                 parent.getLabel(),
                                 depth,
                                 m_headerIndex,
                                 bForHTML);
        depth++;
      }
    }// CheckTreeItem

    int iSize = parent.getItemCount();
    for ( i=0; i< iSize; i++) {
      CheckTreeItem item = (CheckTreeItem)parent.getItem(i);
      // The child call receives the contents gathered so far and returns them with its own
      // entries appended, so each entry is held once, in tree order.
      contents = generateTOC(contents, depth, item, bForHTML);
    }//for
    return contents;
  }

  /**
   * Runs only when the model's format option is 0, the code onExecute uses for HTML; any other
   * format returns an empty string.
   */
  String generateTableOfContents (boolean bForHTML) throws IOException {

    String contents = "";

    //Only handled for HTML. If not HTML, we just return
    if (m_report.getFormatOption() != 0)
      return "";

    // The model first writes its own table-of-contents opening. The header counter is then reset
    // before the walk so entries start at 1, and reset after it so the content walk numbers its
    // sections from 1 as well.
    m_report.writeTableOfContents(bForHTML);
    m_headerIndex = 0;
    contents = generateTOC (contents, 0, (DTreeSimpleParent)_tree.getRoot(), bForHTML);
    m_headerIndex = 0;
    return contents;
  }//generateTableOfContents()

   private String getMsg(String auxmsg) {
     // Looks up EmSDK messages; used for the text of the file-error alert.
     return m_emsdkmsgBundle.getMessage(auxmsg, false);
   }

   private MessageBundle getVtoMsg() {
     return m_msgBundle;
   }

  /**
    * ComponentListener interface
  **/
  public void componentResized(ComponentEvent evt) {
  }

  public void componentMoved(ComponentEvent evt){
  }

  public void componentShown(ComponentEvent evt){
  }

  public void componentHidden(ComponentEvent evt){
  }

  /**
    * WindowsListener interface
  **/
  public void windowOpened(WindowEvent evt) {
  }

  public void windowClosing(WindowEvent evt) {
    // Closing the window through its frame disposes the dialog, the same as Cancel.
    dispose();
  }

  public void windowClosed(WindowEvent evt) {
    // This dialog also listens to the template and script dialogs. When one of them closes, this
    // dialog is shown again; its own close event is ignored here.
    if ( evt.getComponent() != this ) {
      show();
    }
  }

  public void windowIconified(WindowEvent evt) {
  }

  public void windowDeiconified(WindowEvent evt) {
  }

  public void windowActivated(WindowEvent evt) {
  }

  public void windowDeactivated(WindowEvent evt) {
  }

  // Allows us to change the state of the View button
  public void setViewable(boolean dorc) {
    // Enables or disables View as told, and always enables Save, so a format change can be saved
    // into the template.
    m_viewButton.setEnabled(dorc);
    saveButton.setEnabled(true);
  }

  // Takes out spaces and appends underscores to them for filenames
  public static String processForSpace(String input) {
    // Replaces each space with an underscore by cutting the string at each space. Example: "Daily
    // Check Report" becomes "Daily_" plus "Check_", then the rest "Report" is added once no space
    // is left, giving "Daily_Check_Report". A string without spaces is returned as it is.
    String sNew = "";
    int index = input.indexOf(" ");
    if (index == -1) {
      return input;
    }
    else {
      while (index != -1) {
        sNew = sNew + input.substring(0, index) + "_";
        // Takes out everything up to the space and
        // starts at the next character
        input = input.substring(index + 1);
        index = input.indexOf(" ");
        if (index == -1) {
          // index is -1 here, so substring(0) appends the whole remaining text.
          sNew = sNew + input.substring(index + 1) ;
        }
      }
    }
    return sNew;
  }

  public void setClient(EMClient client) {
    m_client = client;

  }

  public void setSuperUser(boolean bv) {
    this.m_bSuperUser = bv;
  }
}
