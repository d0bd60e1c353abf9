package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.reports.ReportFilePanel;
import oracle.sysman.vt.reports.ReportFormatTypeChangeListener;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * <b>INTERNAL CLASS</b>&nbsp; A dialog that prompts for extract options.
 */
public class 
ExtractDialog extends BufferedDialog implements ActionListener, WindowListener , ReportFormatTypeChangeListener {
   /*-------------------------- Class Variables -----------------------*/
   static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("EmSDK");

   /*-------------------------- Static Fields -------------------------*/
   static final int WIDTH = 375;
   /**
    * The dialog is shown at this size, centred and shifted 25 pixels right and down.
    */
   static final int HEIGHT = 225;

   /*------------------------- Member Variables -----------------------*/
   private final int PADDING = 6;
   /**
    * Used whenever the default file name is null or empty.
    */
   static String DEFAULT_FILENAME = "extract";
   String m_fileNameDefault = null;

   // we want to know about the user cancelling this dialog.
   boolean m_cancelled = true;

   // we need a reference to the frame.
   Frame m_parentFrame;

   //the main applet context. Needed to show the html view of the file
   private AppletContext m_appletContext = null;

   //the title we want to feed to the html of the file
   String m_HTMLTitle = null;

   // we need the SpreadTable and some info about its contents and state.
   ExtractableSpreadTable m_spreadTable;
   /**
    * Taken once, when the dialog is built; later selection changes do not affect the extract.
    */
   int[] m_selectedRows;

   //Help button
   private HelpButton m_helpButton = null;

   // stuff for buttons
   private PushButton m_cancelButton = null;
   private PushButton m_OKButton     = null;

   // stuff for the "which rows" group
   VtxGBPanel                m_whichRowsPanel;
   LWCheckboxGroup         m_whichRowsGroup;
   LWCheckbox               m_allRowsRadioButton;
   LWCheckbox               m_selectedRowsRadioButton;
   PushButton            m_viewButton;

   //main panel
   private VtxGBPanel m_mainPanel;

   private ReportFilePanel m_filePanel;
   private ReportGenerator           m_reportGenerator;
   private String m_detailsHeader = null;
   /*-------------------------- Constructor ---------------------------*/

   public 
   ExtractDialog(Frame parent, ExtractableSpreadTable spreadTable, AppletContext applContext) {
      super(parent, true);

      setTitle(getMsg("3050"));

      // squirrel this stuff away for later reference.
      m_parentFrame = parent;
      m_spreadTable = spreadTable;
      m_appletContext = applContext;

      //determine if there are selected rows
      m_selectedRows = getGrid().getGridSelection().getSelectedRows();
      int selectedRowCount = 0;
      if (m_selectedRows != null)
         selectedRowCount = m_selectedRows.length;
      // get the row count
      int rowsInDS = getGrid().getDataSource().getRowCount();

      setLayout(new BorderLayout());

      // set size & location
      setSize(WIDTH, HEIGHT);
      Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
      // The dialog is centred on the screen, then moved 25 pixels right and down.
      setBounds(screenDim.width/2-getSize().width/2+25,
                screenDim.height/2-getSize().height/2+25,
                getSize().width, getSize().height);

      //the main panel that will contain stuff ;-)
      m_mainPanel = new VtxGBPanel(new GridBagLayout());
      
      String fileNameDefault = null;

      // This field is still null at this point during construction, so the constructor always
      // passes DEFAULT_FILENAME; setFileNameDefault updates the panel afterwards.
      if (m_fileNameDefault != null && !m_fileNameDefault.equals(""))
         fileNameDefault = m_fileNameDefault;
      else
         fileNameDefault = DEFAULT_FILENAME;

      m_filePanel = new ReportFilePanel(m_parentFrame,
                                                    m_mainPanel,
                                                    fileNameDefault,
                                                    this);
      // The panel calls back into this dialog, through the format change listener and setDialog,
      // so it must be built after the fields it reads.
      m_filePanel.setDialog(this);
      m_filePanel.initializePanel();

      // setup the "which rows" panel.

      m_whichRowsGroup = new LWCheckboxGroup();
      m_whichRowsPanel = new VtxGBPanel(new GridBagLayout());
      m_whichRowsPanel.setBorderPainter(UIManager.createGroupBoxPainter(getMsg("3058")));

      m_allRowsRadioButton =
         new LWCheckbox(getMsg("3059", "" + rowsInDS),
                                 m_whichRowsGroup, true);

      String radioLabel = getMsg("3062");

      // Both buttons are created with a selected state of true in the same group, which leaves the
      // later one, the selected rows option, as the active choice when rows are selected.
      if (selectedRowCount > 0) {
         m_selectedRowsRadioButton =
            new LWCheckbox(getMsg("3063", "" + selectedRowCount),
                                    m_whichRowsGroup, true);
      } else {
         // With no rows selected, the option is shown disabled and unselected, so all rows stays
         // the choice.
         m_selectedRowsRadioButton =
            new LWCheckbox(radioLabel, m_whichRowsGroup, false);
         // Disabling the control keeps m_selectedRows from being used while it is empty or null.
         m_selectedRowsRadioButton.setEnabled(false);
      }

      m_whichRowsPanel.add(m_allRowsRadioButton, -1, -1, 0, 1, 2,
                                 GridBagConstraints.WEST,
                                 1.0, 0.0, 10, 10, 0, 0);
      m_whichRowsPanel.add(m_selectedRowsRadioButton, -1, -1, 0, 1, 2,
                                 GridBagConstraints.WEST,
                                 1.0, 0.0, 10, 10, 0, 0);
      m_mainPanel.add(m_whichRowsPanel, -1, -1, 0, 1, 2,
                              GridBagConstraints.NORTHWEST, 1.0, 0.0,
                              5, 10, 10, 10);
      // An empty label with a vertical weight of 1.0 takes up the spare height, keeping the row
      // group at the top.
      LWLabel spaceEater = new LWLabel("");
      m_mainPanel.add(spaceEater, -1, -1, 0, 0, 1,
                              GridBagConstraints.NORTHWEST, 1.0, 1.0,
                              10, 10, 0, 0);

      // add the panel to the dialog
      add("Center", m_mainPanel);

      VtxButtonPanel buttonPanel = new VtxButtonPanel();
      m_OKButton        = buttonPanel.add(getMsg("3060"));
      m_viewButton    = buttonPanel.add(getMsg("3057"));
      m_cancelButton    = buttonPanel.add(getMsg("3061"));

      // mark the buttons for keyboard navigation
      m_OKButton.setLeftmost(true);
      m_OKButton.setDefault(true);
      m_cancelButton.setRightmost(true);

      //Help button
      m_helpButton = new HelpButton();
      buttonPanel.add(m_helpButton);
      String helpBookName = "master";
      String helpTopicName = "ExtractDialog";
      setHelpBook(helpBookName);
      setHelpTopic(helpTopicName);

      add("South", buttonPanel);

      // add listeners
      m_cancelButton.addActionListener(this);
      m_OKButton.addActionListener(this);
      m_viewButton.addActionListener(this);
      this.addWindowListener(this);

      //register the 'keybindings'
      MnemonicUtils.processMnemonic(this);
      //register the ESC key
      addEscapeListener(this, m_cancelButton);
    }

    /**
     * This method will make sure that on hitting the Escape key, the 
     * cancel button is triggered  
     * @param bd Dialog to attach a keyListener to
     * @param pb PushButton that needs to get triggered in case esc is hit
     */
    protected void 
    addEscapeListener(BufferedDialog bd, PushButton pb) {
       if (bd != null && pb != null)
         bd.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, pb));
    }


   /*-------------------------- Methods -------------------------------*/

   /** Handle button actions */
   public void
   actionPerformed(ActionEvent event) {

      // Each source is tested in turn, since a single event matches at most one button.
      if ( event.getSource() == m_cancelButton )
         onDismiss(false);
      if ( event.getSource() == m_OKButton )
         onDismiss(true);
      if ( event.getSource() == m_viewButton )
         onViewButtonPressed();
   }

   /** Tell if the user cancelled */
   public boolean
   wasCancelled() {
      return m_cancelled;
   }

   /**
    * Test if the user has selected to extract all rows.
    *
    * @return  <b>true</b> if the user has selected all rows;
    *           <b>false</b> if only the selected rows.
    */
   public boolean
   allRowsOption() {
      return m_allRowsRadioButton.getState();
   }

   /**
    * Handle OK/Cancel.
    *
    * @param okayed  If the dialog should be dismissed as if the user
    *                  had pressed OK.
    */
   private void
   onDismiss(boolean okayed) {
      // The cancelled flag is set before the extract is tried, so it stays false when OK fails and
      // the dialog remains open.
      m_cancelled = !okayed;

      // cancel the dismissal if the user was trying to configure
      // an extract that's bogus (no file, etc).
      if (  !m_cancelled &&
            !this.extractAsRequested() ) {
            return;
      }

      // get gone.
      this.setVisible(false);
      this.dispose();
   }

   private void
   onViewButtonPressed() {
      // Viewing only makes sense for HTML output; the request is traced and ignored for any other
      // format.
      if ( !formatHTMLOption() ) {
         VxxtTRACE.out("View button improperly enabled.");
         return;
      }
      String fileName = getFileName();
      // The file is written again each time View is pressed, and the dialog stays open.
      if ( !extractAsRequested() )
         return;
      BrowserLauncher.showFileInBrowser(m_parentFrame,
                                                  m_appletContext,
                                                  fileName);
   }

   /**
    * Extract a message from the message bundle
    *
    * @param msgKey the key of the message to extract
    * @return the value for the key
    */
   private String
   getMsg (String msgKey) {

      return m_msgBundle.getMessage(msgKey, false);
   }

   /**
    * Extract a message from the message bundle.
    *
    * @param msgKey and other parameters to pass to the MessageFormat class
    *
    * @return                     the string with the message substitution values
    *                              inserted into the correct places
    */
   private String
   getMsg (String msgKey, String arg1) {
      // if arg1 is null, subsitute a '<null>'
      arg1 = (arg1 == null) ? "<null>" : arg1;

      Object args[] = {arg1};
      return m_msgBundle.getMessage(msgKey, false, args);
   }
   private String
   getMsg(String msgKey, String arg1, String arg2) {
      // if arg1 or arg2 are null, subsitute a '<null>'
      arg1 = (arg1 == null) ? "<null>" : arg1;
      arg2 = (arg2 == null) ? "<null>" : arg2;

      Object args[] = {arg1, arg2};
      return m_msgBundle.getMessage(msgKey, false, args);
   }

   private String
   getMsg(String msgKey, String arg1, String arg2, String arg3) {
      // if arg1 through arg3 are null, subsitute a '<null>'
      arg1 = (arg1 == null) ? "<null>" : arg1;
      arg2 = (arg2 == null) ? "<null>" : arg2;
      arg3 = (arg3 == null) ? "<null>" : arg3;

      Object args[] = {arg1, arg2, arg3};
      return m_msgBundle.getMessage(msgKey, false, args);
   }
   
   public void 
   setHTMLTitle(String htmlTitle) {   
      m_HTMLTitle = htmlTitle;
   }
   
   public void 
   setDetailsHeader(String detailsHeader) {
      m_detailsHeader = detailsHeader;
   }
//------------------------------------------------------------------------------------------------
   /**
    * This is the only method that writes the extract file.
    * return true  : extract performed
    * return false : extract was not performed
    */
   private boolean
   extractAsRequested() {

      // The overwrite check comes first, so a refusal returns before any file name is read or any
      // file is written.
      if( !m_filePanel.confirmFileOverwrite() ) {
        return false;
      }

      String pn = getFileName();
      if (pn != null)
        return writeExtractFile(pn);
      return false; // do not continue as we have no filename
   }  // end of extractAsRequested()

   // write the extract to the file using the format specified.
   private boolean
   writeExtractFile( String pn ) {

      int[] rows = null;

      // A null row array means every row in the data source.
      if (! allRowsOption()) {
         rows = m_selectedRows;
      }

      // 0 = HTML, 1 = text, 2 = CSV
      int format = 0;

      if ( formatCSVOption() )
         format = 2;
      else if( formatTextOption() )
         format = 1;
      //Create the report using the specified rows
      try {

         m_spreadTable.writeExtractFile(pn, format, rows);

      } catch (IOException e) {
         VxxtTRACE.out("IOException: " + e);
         AppAlert appAlert = new ExceptionAlert(this, e);
         appAlert.setMessage(getMsg("3065")
                                        + pn);
         appAlert.runAlert();
         return false;
      }

      return true;
   }

   // number of rows to extract: all rows, or only the given ones
   private int getRowCount( TwoDDataSource tdds, int[] selectedRows ) {
      if( selectedRows == null )
         return tdds.getRowCount();

      return selectedRows.length;

   }

   private Grid getGrid() { return m_spreadTable.getGrid(); }

   public boolean
   formatHTMLOption() {
      return m_filePanel.formatHTMLOption();
   }
   public boolean
   formatTextOption() {
      return m_filePanel.formatTextOption();
   }
   public boolean
   formatCSVOption() {
      return m_filePanel.formatCSVOption();
   }
   public String
   getFileName() {
      return m_filePanel.getFileName();
   }
   public void
   windowActivated(WindowEvent e) {}
   public void
   windowClosed(WindowEvent e) {}
   /**
    * Closing the window counts as Cancel and writes nothing.
    */
   public void
   windowClosing(WindowEvent e) {
      onDismiss(false);
   }
   public void
   windowDeactivated(WindowEvent e) {}
   public void
   windowDeiconified(WindowEvent e) {}
   public void
   windowIconified(WindowEvent e) {}
   public void
   windowOpened(WindowEvent e) {}

   public static void
   main(String args[]) {
      BufferedFrame frame = new BufferedFrame();
   }

    /**
     * This method is used to enable/disable the 'View' button
     *  param boolean viewable Whether the 'View' button is viewable
     */

    public void setViewable(boolean viewable)
    {
        m_viewButton.setEnabled(viewable);
    }

    /**
     * Set default filename
     *
     * @param fileNameDefault
     */
    
    public void setFileNameDefault(String fileNameDefault) {
       m_fileNameDefault = fileNameDefault;
       // If panel has been initialized, notify it of new file name
       if (m_filePanel != null) {
          m_filePanel.setFileNameDefault(m_fileNameDefault);
       }
    }
}
