/*
 * Builds a modal dialog that asks for a report file name and format: a ReportFilePanel fills a
 * grid-bag main panel, and an OK/View/Cancel/Help button row sits beneath it. Format and file-name
 * queries are forwarded to the panel, which calls back through setViewable so that View is enabled
 * only for HTML. OK confirms any overwrite, runs the onOK hook and disposes the dialog. View runs
 * onOK and then opens the file in a browser unless onOK marked the dialog cancelled. Subclasses
 * customise the dialog by overriding onOK and the add*Button methods.
 */
package oracle.sysman.vt.reports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A base class for creating extractor dialogs.
 */
public class ReportBaseDialog
    extends    BufferedDialog
    implements ActionListener, WindowListener, ReportFormatTypeChangeListener
{

  private ImageBundle m_imgBundle;



  static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

  static final int WIDTH  = 375;
  static final int HEIGHT = 150;

  /**
   * Starts true, so closing the window or pressing Cancel leaves wasCancelled() true. Only OK or
   * View clear it, and onOK may set it again through setCancelled.
   */
  boolean m_cancelled = true;
  protected BufferedFrame m_parentFrame;

  protected HelpButton m_helpButton = null;
  protected PushButton m_cancelButton = null;
  protected PushButton m_OKButton = null;
  protected PushButton m_viewButton;

  protected VtxButtonPanel buttonPanel;
  protected VtxGBPanel m_mainPanel;
  private static MessageBundle m_vtaMsgBundle;

  private ImageLoader m_imgContainer;

  protected ReportFilePanel m_filePanel;

  /**
   * With textOption and csvOption both true, the format combo lists HTML, CSV and Text, at indices
   * 0, 1 and 2.
   */
  public ReportBaseDialog(BufferedFrame parentFrame, ImageLoader imgContainer, String defaultFileName, String title, String helpTopic) {
      this(parentFrame, imgContainer, defaultFileName, title, helpTopic, true, true);
  }



  public ReportBaseDialog(BufferedFrame parentFrame, ImageLoader imgContainer, String defaultFileName, String title, String helpTopic, boolean textOption) {
      this(parentFrame, imgContainer, defaultFileName, title, helpTopic, textOption, true);
  }

  public ReportBaseDialog(BufferedFrame parentFrame, ImageLoader imgContainer, String defaultFileName, String title, String helpTopic, boolean textOption, boolean csvOption)
  {
    super(parentFrame, true);
    setTitle(title);

    m_parentFrame = parentFrame;
    m_imgContainer = imgContainer;

    // create external panel
    m_mainPanel = new VtxGBPanel(new GridBagLayout());

    // add File panels
    m_filePanel = new ReportFilePanel(m_parentFrame, m_mainPanel, defaultFileName, this, textOption, csvOption);
    // Gives the panel this dialog as the parent for the overwrite alert; the browse handler also
    // re-shows this dialog after the file chooser closes.
    m_filePanel.setDialog(this);
    m_filePanel.initializePanel();

    // add external panel
    setLayout(new BorderLayout());
    add("Center",m_mainPanel);

    setSize(WIDTH, HEIGHT);

    //Center the extractor dialog on the screen
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog and shifts it 25 pixels right and down. On a 1920x1080 screen with size
    // 375x150: x = 960 - 187 + 25 = 798, and y = 540 - 75 + 25 = 490.
    setBounds(screenSize.width / 2 - getSize().width / 2 + 25, screenSize.height / 2 - getSize().height / 2 + 25, getSize().width, getSize().height);

    // add button panel
    createButtonPanel();

    // Must follow createButtonPanel, because every add*Button call adds to buttonPanel.
    addButtonPanel();

    addWindowListener(this);


    // A null or empty topic falls back to the "ReportBaseDialog" topic; both branches use the
    // "master" help book.
    if ((helpTopic != null) && (!helpTopic.equals(""))) {
        setHelpBook("master");
        setHelpTopic(helpTopic);
    }
    else
    {
    	setHelpBook("master");
    	setHelpTopic("ReportBaseDialog");
    }

  }


  void createButtonPanel() {
    buttonPanel = new VtxButtonPanel();
    add("South",buttonPanel);
  }

  protected void addButtonPanel() {
    addOKButton();
    addViewButton();
    addCancelButton();
    addHelpButton();
    // Requires that addOKButton and addCancelButton have set their fields; an override that leaves
    // either field null makes these calls throw.
    m_OKButton.setLeftmost(true);
    m_OKButton.setDefault(true);
    m_cancelButton.setRightmost(true);
  }

  protected void addOKButton() {
    // Button labels come from the EmSDK message bundle by key; the overloads below take a
    // caller-supplied label instead.
    m_OKButton = buttonPanel.add( getMsg("3060"));
    m_OKButton.addActionListener( this );
  }

  protected void addViewButton() {
    m_viewButton = buttonPanel.add( getMsg("3057"));
    m_viewButton.addActionListener( this );
  }

  protected void addCancelButton() {
    m_cancelButton = buttonPanel.add( getMsg("3061"));
    m_cancelButton.addActionListener( this );
  }

  protected void addHelpButton() {
    m_helpButton = new HelpButton();
    buttonPanel.add(m_helpButton);
  }


  protected void addOKButton(String buttonName) {
    m_OKButton = buttonPanel.add( buttonName);
    m_OKButton.addActionListener( this );
  }

  protected void addViewButton(String buttonName) {
    m_viewButton = buttonPanel.add( buttonName);
    m_viewButton.addActionListener( this );
  }

  protected void addCancelButton(String buttonName) {
    m_cancelButton = buttonPanel.add( buttonName);
    m_cancelButton.addActionListener( this );
  }

  protected VtxButtonPanel getButtonPanel() {
    return buttonPanel;
  }

  /**
   * For OK, a declined overwrite marks the dialog cancelled and returns with the dialog still
   * open. View skips the overwrite check, never closes the dialog, and opens the browser only if
   * onOK left m_cancelled false.
   */
  public void actionPerformed(ActionEvent evt)  {
    if ( evt.getSource() == m_cancelButton )
    {
      m_cancelled = true;
      onClose();
    }

    if ( evt.getSource() == m_OKButton ) {
      m_cancelled = false;

      if (!confirmFileOverwrite()) {
          setCancelled();
          return;
      }
      onOK();
      onClose();
    }

    if ( evt.getSource() == m_viewButton ) {
      m_cancelled = false;
      onOK();
      if(!m_cancelled) {
          onViewButtonPressed();
      }
    }


  }

  public boolean wasCancelled() {
    return m_cancelled;
  }

  public void setCancelled() {
    m_cancelled = true;
  }

  /**
   * Only the HTML format counts as viewable.
   */
  private boolean isViewable() {
      if(!formatHTMLOption()) {
          return false;
      }
      return true;
  }

  protected void onViewButtonPressed() {
      if(!isViewable()) {
          // Reached when View is pressed while a non-HTML format is selected; nothing is opened.
          VxxtTRACE.out("View button improperly enabled.");
          return;
      }

      String filename = getFileName();

      // The panel's getFileName appends the format suffix when the name part has no dot; for
      // example, "/r/report" with HTML selected becomes "/r/report.html".
      oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher.showFileInBrowser(m_parentFrame, ReportGenerator.getWebApplicationContext(), filename);
  }

  protected String getMsg(String key) {
    return m_msgBundle.getMessage(key, false);
  }

  /**
   * Empty hook that runs before closing on OK and before viewing on View.
   */
  protected void onOK() {}

  protected void onClose() {
    dispose();
  }

  private boolean confirmFileOverwrite() {return m_filePanel.confirmFileOverwrite(); }


  //
  // Window Events
  //

    public void windowActivated(WindowEvent evt) { }

    public void windowClosed(WindowEvent evt) { }

    /**
     * Disposes without touching m_cancelled, so the dialog reads as cancelled unless OK or View
     * ran earlier.
     */
    public void windowClosing(WindowEvent evt) {
    this.onClose();
  }
    public void windowDeactivated(WindowEvent evt) { }
    public void windowDeiconified(WindowEvent evt) { }
    public void windowIconified(WindowEvent evt) { }
    public void windowOpened(WindowEvent evt) { }

  //
  // Main
  //

  public static void main(String[] args) {
    BufferedFrame f = new BufferedFrame();
  }


  protected ImageBundle getImgBundle()
  {
      // Created lazily on first use from the image loader passed to the constructor.
      if(m_imgBundle == null)
      {
          m_imgBundle = new ImageBundle(m_imgContainer, "Vtos");
      }

    return m_imgBundle;
  }



  // return true if format of extractor file is HTML
  public boolean formatHTMLOption()
  {
      return m_filePanel.formatHTMLOption();
  }

  public boolean formatTextOption()
  {
      return m_filePanel.formatTextOption();
  }

  public boolean formatCSVOption()
  {
      return m_filePanel.formatCSVOption();
  }

  // return extractor file name
  public String getFileName() {
      return m_filePanel.getFileName();
  }

  /**
   * Skipped when no View button was added, for example by an override of addButtonPanel.
   */
  public void setViewable(boolean bViewable) {
      if(m_viewButton != null) m_viewButton.setEnabled(bViewable);
  }

  public void setFileNameDefault(String filename) {
       if(m_filePanel != null) m_filePanel.setFileNameDefault(filename);
  }
  /**
   * Returns 0 for HTML, 1 for text, 2 for CSV and -1 when the selection matches none of these.
   */
  public int getFormatOption() {
	   return m_filePanel.getFormatOption();
  }

}
