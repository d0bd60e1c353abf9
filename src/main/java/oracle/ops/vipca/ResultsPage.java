/*
 * Shows the outcome of a configuration run as HTML in a dialog. The constructor lays out an empty
 * document panel and two buttons, then starts a background thread. That thread's run method builds
 * the browser component, loads the HTML from getSummaryText, and queues a task on the AWT event
 * thread that puts the browser panel into the document panel. The HTML draws on the shared CAData
 * instance and the wizard's own summary. isNodeAppCreated and isNodeAppStarted probe the VIP, GSD,
 * OEM agent and ONS applications on a node by index 1 to 4, returning false on any of their
 * exceptions.
 */
package oracle.ops.vipca;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.AgentException;
import oracle.ops.mgmt.nodeapps.DaemonException;
import oracle.ops.mgmt.nodeapps.GSD;
import oracle.ops.mgmt.nodeapps.OEMAgent;
import oracle.ops.mgmt.nodeapps.ONS;
import oracle.ops.mgmt.nodeapps.ONSException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;

public
class ResultsPage
extends BufferedDialog
implements Runnable, ActionListener
{
  /**
   * One bundle shared by every instance; every title, label and status string on this page is
   * looked up in it by key.
   */
  private static MessageBundle s_messageBundle =
      MessageBundle.getMessageBundle("Prkv");
  //---------------------------------------------------------------------------
  // Static Members
  //---------------------------------------------------------------------------
  public static final String VIPCA_VIEWPORT = "VIPCA_VIEWPORT";
  //---------------------------------------------------------------------------
  // Volatile Members
  //---------------------------------------------------------------------------
  private IceBrowserComponent m_iceBrowser;
  /**
   * Filled later on the event thread by the task queued in run; until then it holds nothing.
   */
  private EwtComponent m_documentPanel;
  private LWButton m_exitButton;
  private LWButton m_helpButton;
  /**
   * Supplies the owner frame, the help provider and the HTML summary fragment.
   */
  private VipCAWizard m_wizardObj;
  /**
   * Shared singleton that holds the run status, per-application error text, node list and Oracle
   * home.
   */
  private CAData m_data;
  private String m_text;
  //---------------------------------------------------------------------------
  // Constructor Block
  //---------------------------------------------------------------------------
  public
  ResultsPage ( VipCAWizard wizardObj )
  {
    // Creates the dialog on the wizard's frame, passing true as the second argument.
    super ( wizardObj.getFrame(), true );
    m_wizardObj = wizardObj;
    m_data = CAData.getInstance();
    setTitle ( s_messageBundle.getMessage( "1043", false ) );
    // The thread is only created here; it is started after onCreatePage so that m_documentPanel
    // exists before run's queued task uses it.
    Thread th = new Thread ( this );
    // create page
    onCreatePage();
    // initialize page
    initializePage();
    // From here, run works concurrently with the rest of the constructor and with the display of
    // the dialog.
    th.start();
    setSize ( 640, 640 );
    WindowUtils.centerWindow ( this );
  }

  //---------------------------------------------------------------------------
  // Wizard Method Block
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  // isStep
  //---------------------------------------------------------------------------
  public boolean
  isStep()
  { return false; }
  //---------------------------------------------------------------------------
  // firstTime
  //---------------------------------------------------------------------------
  public boolean
  firstTime()
  { return true; }
  //---------------------------------------------------------------------------
  // Page Creation and Preparation Block
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  // onCreatePage
  //---------------------------------------------------------------------------
  public void
  onCreatePage()
  {
    EwtComponent contentPanel = new EwtComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout( gbl );
    EwtComponent resultsPanel = new EwtComponent();
    GridBagLayout rgl = new GridBagLayout();
    GridBagConstraints rgc = new GridBagConstraints();
    resultsPanel.setLayout( rgl );
    // Help topic and provider must be set before actionPerformed can route a help request through
    // showHelp.
    setHelpProvider(m_wizardObj.getHelpProvider());
    setHelpTopic("racgvipca_results");
    m_documentPanel = new EwtComponent();
    m_documentPanel.setLayout( new BorderLayout() );
    // The document panel fills the bordered results panel, with both weights 1.0 so it takes all
    // spare space when the dialog is resized.
    Layout.AddComponent(
                         m_documentPanel,
                         resultsPanel,
                         rgl,
                         rgc,
                         GridBagConstraints.BOTH,
                         GridBagConstraints.NORTHWEST,
                         -1,
                         -1,
                         0,
                         1, 1.0, 1.0, new Insets ( 0, 0, 0, 0 ) );
    resultsPanel.setBorderPainter(UIManager.createGroupBoxPainter(""));
    // The results panel is placed the same way in the content panel, with a 5 pixel inset on each
    // side.
    Layout.AddComponent(
                         resultsPanel,
                         contentPanel,
                         gbl,
                         gbc,
                         GridBagConstraints.BOTH,
                         GridBagConstraints.NORTHWEST,
                         -1,
                         -1,
                         0,
                         1, 1.0, 1.0, new Insets ( 5, 5, 5, 5 ) );
    m_exitButton = new LWButton( s_messageBundle.getMessage( "1046", false ) );
    m_helpButton = new LWButton( s_messageBundle.getMessage( "1047", false ) );
    LWComponent buttonPanel = new LWComponent();
    buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
    contentPanel.setBorderPainter( new SeparatorBorderPainter( 5, false,
                                                               1 ) );
    // Each button is marked both leftmost and rightmost, so each is drawn as a standalone button
    // rather than as part of a joined group.
    m_exitButton.setRightmost( true );
    m_exitButton.setLeftmost( true );
    m_helpButton.setLeftmost( true );
    m_helpButton.setRightmost( true );
    // This dialog is the only listener on both buttons, so actionPerformed sees only these two
    // sources.
    m_exitButton.addActionListener ( this );
    m_helpButton.addActionListener ( this );
    buttonPanel.add ( m_exitButton );
    buttonPanel.add ( m_helpButton );
    // Content fills the centre and the button row sits at the bottom; the browser arrives in the
    // centre later, from run.
    setLayout( new BorderLayout() );
    add( contentPanel, BorderLayout.CENTER );
    add( buttonPanel, BorderLayout.SOUTH );
  }
  //---------------------------------------------------------------------------
  // initializePage
  //---------------------------------------------------------------------------
  public void
  initializePage()
  {
    Trace.out( this + "initializePage() called" );
  }
  //---------------------------------------------------------------------------
  // getSummaryText
  //---------------------------------------------------------------------------
  public String
  getSummaryText()
  {
    Trace.out( " getSummaryText() called" );
    StringBuffer sb = new StringBuffer();
    sb.append( "<html><head></head><body>" );
    sb.append( "<h2>" + s_messageBundle.getMessage( "1043", false ) + "</h2>" );
    // A run status of zero selects message 1044; any other value selects 1045.
    if ( m_data.getRunStatus() == 0 )
    {
      sb.append( "<p>" );
      sb.append( s_messageBundle.getMessage( "1044", false ) );
      sb.append( "</p>" );
    }
    else
    {
      sb.append( "<p>" );
      sb.append( s_messageBundle.getMessage( "1045", false ) );
      sb.append( "</p>" );
    }
    // The wizard's summary is appended as is, so it must already be valid HTML.
    sb.append( m_wizardObj.getSummary() );
    sb.append( "<br><br>" );

    //----------------------------------------------------------------------
    // Collect the error results of each node application
    StringBuffer errorResults = new StringBuffer();
    // Indices 1 to 4 are the four node applications, in the same order isNodeAppCreated uses; each
    // must give a non-null string or the length check throws.
    String summaryText = m_data.getSummaryText( 1 );
    if ( summaryText.length() > 0 )
    { errorResults.append( "<p>" + summaryText + "</p>" ); }
    summaryText = m_data.getSummaryText( 2 );
    if ( summaryText.length() > 0 )
    { errorResults.append( "<p>" + summaryText + "</p>" ); }
    summaryText = m_data.getSummaryText( 3 );
    if ( summaryText.length() > 0 )
    { errorResults.append( "<p>" + summaryText + "</p>" ); }
    summaryText = m_data.getSummaryText( 4 );
    if ( summaryText.length() > 0 )
    { errorResults.append( "<p>" + summaryText + "</p>" ); }
    Trace.out( "errorResults.length = " + errorResults.length() );
    // The bold heading is written only when some error text was gathered; for example, if only
    // index 2 returned text, the page gets the heading and one paragraph.
    if ( errorResults.length() > 0 )
    {
      sb.append( "<b>" );
      sb.append( s_messageBundle.getMessage( "1059", false ) );
      sb.append( "</b>" );
      sb.append( errorResults.toString() );
    }
    sb.append( "</body></html>" );
    return sb.toString();
  }
  //---------------------------------------------------------------------------
  // getNodeAppStatusSummary
  //---------------------------------------------------------------------------
  private String
  getNodeAppStatusSummary()
  {
    StringBuffer sb = new StringBuffer();
    sb.append( "<br><br>" );
    sb.append( "<b>" );
    sb.append( s_messageBundle.getMessage( "1049", false ) );
    sb.append( "</b>" );
    // Each node costs two probes per application here, one for creation and one for start, and
    // each probe builds a new application object.
    String nodeList [] = m_data.getNodeList();
    sb.append( "<table cols=4 BORDER width=\"100%\">" );
    sb.append( "<tr><td><b>" + s_messageBundle.getMessage( "1009", false ) + "</b></td><td><b>" + s_messageBundle.getMessage( "1050", false ) + "</b></td></tr>" );
    for ( int i = 0; i < nodeList.length; i++ )
    {
      sb.append( "<tr>" );
      sb.append( "<td>" + nodeList[ i ] + "</td>" );
      sb.append( "<td>" );
      sb.append( "<table cols=4 BORDER width=\"100%\">" );
      sb.append( "<tr><td><b>" + s_messageBundle.getMessage( "1051", false ) + "</b></td><td><b>" + s_messageBundle.getMessage( "1052", false ) + "</b></td><td><b>" + s_messageBundle.getMessage( "1053", false ) + "</b></td></tr>" );
      // Application indices run from 1 to getNumNodeApps, matching the indices accepted by
      // isNodeAppCreated and isNodeAppStarted.
      for ( int j = 1; j <= m_data.getNumNodeApps(); j++ )
      {
        sb.append( "<tr>" );
        // name of the node app
        sb.append( "<td>" + m_data.getNodeAppName( j ) + "</td>" );
        // creation status
        boolean bCreated = false;
        if ( isNodeAppCreated( j, nodeList[ i ] ) )
        {
          sb.append( "<td>" + s_messageBundle.getMessage( "1054", false ) + "</td>" );
          bCreated = true;
        }
        else
        {
          // When the application is not found, non-empty error text for it selects message 1056,
          // otherwise 1055.
          if ( m_data.getSummaryText( j ).length() > 0 )
          { sb.append( "<td>" + s_messageBundle.getMessage( "1056", false ) + "</td>" ); }
          else
          { sb.append( "<td>" + s_messageBundle.getMessage( "1055", false ) + "</td>" ); }
        }
        // start status
        if ( isNodeAppStarted( j, nodeList[ i ] ) )
        { sb.append( "<td>" + s_messageBundle.getMessage( "1057", false ) + "</td>" ); }
        else
        {
          // A created but not running application gets 1056; one never created gets 1058. So a VIP
          // that exists but is stopped shows 1054 then 1056.
          if ( bCreated )
          { sb.append( "<td>" + s_messageBundle.getMessage( "1056", false ) + "</td>" ); }
          else
          { sb.append( "<td>" + s_messageBundle.getMessage( "1058", false ) + "</td>" ); }
        }
        sb.append( "</tr>" );
      }
      sb.append( "</table>" );
      sb.append( "</td>" );
      sb.append( "</tr>" );
    }
    sb.append( "</table>" );
    return sb.toString();
  }
  //---------------------------------------------------------------------------
  // Interface method block: ActionListener
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  // actionPerformed
  //---------------------------------------------------------------------------
  public void
  actionPerformed ( ActionEvent e )
  {
    // The cast holds because only the two LWButtons registered this listener.
    LWButton source = ( LWButton ) e.getSource();
    Trace.out( "source = " + source );
    if ( source == m_exitButton )
    {
      Trace.out( "Exit Button Pressed" );
      // The browser is null if the exit button is pressed before the background thread has created
      // it.
      if ( m_iceBrowser != null )
      { m_iceBrowser.dispose(); }
      setVisible( false );
    }
    else
    if ( source == m_helpButton )
    {
      showHelp();
    }
  }
  //---------------------------------------------------------------------------
  // Interface method block: Runnable
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  // run
  //---------------------------------------------------------------------------
  public void
  run()
  {
    // Runs on the thread started by the constructor, so the browser is built and loaded off the
    // event thread; only the panel swap is queued onto it.
    Trace.out( "Creating IceBrowser" );
    // The same viewport name is used by SummaryPage.
    m_iceBrowser = new IceBrowserComponent( VIPCA_VIEWPORT );
    Trace.out( "Clearing html content in Icebrowser" );
    // Clearing first ensures the page holds only the HTML appended next.
    m_iceBrowser.htmlClear();
    Trace.out( "Setting html content" );
    m_iceBrowser.htmlAppend( getSummaryText() );
    // A final local is captured so the queued task uses this exact browser even if the field later
    // changes.
    final IceBrowserComponent browser = m_iceBrowser;
    // Changing the panel's children, validating and repainting all happen on the AWT event thread
    // through invokeLater.
    EventQueue.invokeLater( new Runnable()
    {
      public void run()
      {
        Trace.out( "Removing old components from document panel" );
        // Removes whatever the panel held before, so only the browser panel is shown.
        m_documentPanel.removeAll();
        Trace.out( "Adding IcebrowserPanel to documentPanel" );
        m_documentPanel.add( BorderLayout.CENTER,
                             browser.getICEBrowserPanel() );
        // Validation is required after adding the component, or the layout would not give the
        // browser any space.
        validate();
        repaint();
      }
    } );
  }

  /**
   * Returns whether the application at index nodeApp (1 VIP, 2 GSD, 3 OEM agent, 4 ONS) exists on
   * the given node under the configured Oracle home. Each branch builds a new application object
   * and asks exists; its exception is traced and counted as not created.
   */
  public boolean
  isNodeAppCreated( int nodeApp, String node )
  {
    if ( nodeApp == 1 )
    {
      try
      {
        VIP vip = new VIP( node, m_data.getOracleHome() );
        if ( !vip.exists() )
        { return false; }
        else
        { return true; }
      }
      catch ( VirtualIPException vie )
      {
        Trace.out( vie.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 2 )
    {
      try
      {
        GSD gsd = new GSD( node, m_data.getOracleHome() );
        if ( !gsd.exists() )
        { return false; }
        else
        { return true; }
      }
      catch ( DaemonException de )
      {
        Trace.out( de.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 3 )
    {
      try
      {
        OEMAgent oem = new OEMAgent( node, m_data.getOracleHome() );
        if ( !oem.exists() )
        { return false; }
        else
        { return true; }
      }
      catch ( AgentException ae )
      {
        Trace.out( ae.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 4 )
    {
      try
      {
        ONS ons = new ONS( node, m_data.getOracleHome() );
        if ( !ons.exists() )
        { return false; }
        else
        { return true; }
      }
      catch ( ONSException oe )
      {
        Trace.out( oe.getMessage() );
        return false;
      }
    }
    // Any index outside 1 to 4 reports not created.
    return false;
  }

  /**
   * Mirrors isNodeAppCreated with the same index mapping, but asks isRunning; an exception from
   * the application is traced and read as not started.
   */
  private boolean
  isNodeAppStarted( int nodeApp, String node )
  {
    if ( nodeApp == 1 )
    {
      try
      {
        VIP vip = new VIP( node, m_data.getOracleHome() );
        if ( !vip.isRunning() )
        { return false; }
        else
        { return true; }
      }
      catch ( VirtualIPException vie )
      {
        Trace.out( vie.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 2 )
    {
      try
      {
        GSD gsd = new GSD( node, m_data.getOracleHome() );
        if ( !gsd.isRunning() )
        { return false; }
        else
        { return true; }
      }
      catch ( DaemonException de )
      {
        Trace.out( de.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 3 )
    {
      try
      {
        OEMAgent oem = new OEMAgent( node, m_data.getOracleHome() );
        if ( !oem.isRunning() )
        { return false; }
        else
        { return true; }
      }
      catch ( AgentException ae )
      {
        Trace.out( ae.getMessage() );
        return false;
      }
    }
    else
    if ( nodeApp == 4 )
    {
      try
      {
        ONS ons = new ONS( node, m_data.getOracleHome() );
        if ( !ons.isRunning() )
        { return false; }
        else
        { return true; }
      }
      catch ( ONSException oe )
      {
        Trace.out( oe.getMessage() );
        return false;
      }
    }

    // Any index outside 1 to 4 reports not started.
    return false;
  }
}
