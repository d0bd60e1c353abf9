/*
 * Shows a modal dialog that lists the pending operations supplied by the UIHost and, when the host
 * reports an HTML summary, loads that summary on a background thread into an embedded browser that
 * replaces a loading message. The constructor builds the page, starts run() on a new thread and
 * then binds Escape to the cancel button. OK sets the status to true before disposing, while
 * cancel and window closing set it to false, and getStatus reports which one happened. The save
 * button copies the loaded HTML text into a file picked in a save FileDialog that is filtered to
 * names ending in .htm.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Modal dialog showing the summary of the operations to perform, optionally
 * with an HTML summary that can be saved to a file.
 * <p/>
 * Window properties
 * <ul>
 * <li> Window type: Application modal
 * <li> Help topic: yes
 * </ul>
 */

public class SummaryDialog extends BufferedDialogExt
  implements ActionListener, Runnable, FilenameFilter
{
  // Viewport name used by the Ice Browser
  public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";
  // Constant descriptions for different type of summary to display
  public static final int SHOW_SUMMARY = 0;
  /**
   * Passed to the constructor, this mode selects the DETAILS_TITLE title and the Dismiss label,
   * and it leaves out the operation list and the Cancel button. The mode is also handed to
   * getHtmlSummary.
   */
  public static final int SHOW_TEMPLATE = 1;
  private UIHost m_host;

  /**
   * Holds SHOW_SUMMARY or SHOW_TEMPLATE. Any other value gets the summary title but the Dismiss
   * label and no operation list, because only the title test checks for SHOW_TEMPLATE.
   */
  private int m_displayMode;

  /**
   * The defaults give a 300x200 dialog. createPage raises both sides to 600 when there is an HTML
   * summary, and setVisible applies the size each time the dialog is shown.
   */
  private int m_height = 200;
  private int m_width = 300;

  /**
   * Becomes true only when OK is pressed; closeSummary resets it to false.
   */
  private boolean m_bStatus = false;

  private PushButton m_save_button;
  private PushButton m_ok_button;
  private PushButton m_cancel_button;
  private PushButton m_help_button;

  // Html display
  private String m_htmlSummary;
  /**
   * Read once from the host in the constructor. It decides whether the document panel, the save
   * button and the help button are laid out, and whether run() loads anything.
   */
  private boolean m_hasHtmlSummary;

  /**
   * Created in run() only when the host returns a non-null summary. The OK, cancel and
   * window-close paths dispose it only if it exists.
   */
  private IceBrowserComponent m_iceBrowser;
  /**
   * Exists only when m_hasHtmlSummary is true. It holds the loading label until run() swaps in the
   * browser panel.
   */
  private EwtComponent m_documentPanel;

  /**
   * Used both as the initial name in the save dialog and as the suffix that accept tests against
   * the lower-cased candidate name.
   */
  private static final String HTM_FILE = ".htm";

  /**
   * The order of steps matters here. The title and createPage come first, and the loader thread
   * starts only afterwards. addEscapeListener must follow createPage because m_cancel_button is
   * created there; if it ran earlier, the null check would silently skip the key listener.
   */
  public SummaryDialog(UIHost host, int mode)
  {
    // Make the dialog modal, i.e., later dialog can only be receiving
    // user input when this one is closed.
    super(host.getTopLevelFrame(), true);
    m_host = host;
    m_displayMode = mode;

    ResourceBundle rbundle =
      UIResource.getUIResource().getResource();

    // The loader thread assumes m_documentPanel exists when the summary returns, so it is started
    // only after createPage has built the page.
    m_hasHtmlSummary = m_host.hasHtmlSummary();

    // Only an exact SHOW_TEMPLATE gets the details title; every other mode value falls through to
    // the summary title.
    if (mode == SHOW_TEMPLATE)
      this.setTitle(rbundle.getString("DETAILS_TITLE"));
    else
      this.setTitle(rbundle.getString("SUMMARY_TITLE"));

    createPage();

    // Start Thread
    new Thread(this).start();

    // Add esckey listener
    addEscapeListener(this, m_cancel_button);

    // Initialize mnemonic support
    MnemonicUtils.processMnemonic(this);
  }

  /**
   * Pressing Escape anywhere in the dialog fires the given button through ButtonKeyListener. If
   * either argument is null, nothing is registered.
   */
  protected void addEscapeListener(BufferedDialog dialog,
                                   PushButton button)
  {
    if (dialog != null && button != null)
      dialog.addKeyListener(
        new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
  }

  /**
   * Only the show path is handled. It sizes the dialog first so that centerWindow works with the
   * final dimensions. A false argument is ignored, and the dialog goes away through dispose in the
   * close handlers.
   */
  public void setVisible(boolean show)
  {
    if (show)
    {
      this.setSize(m_width, m_height);
      WindowUtils.centerWindow(this, m_host.getTopLevelFrame());
      super.setVisible(show);
    }

  }

  /**
   * Builds a content panel laid out with GridBagLayout in the centre and a button panel in the
   * south. Which rows and buttons appear depends on m_displayMode and m_hasHtmlSummary.
   */
  private void createPage()
  {
    ResourceBundle rbundle =
      UIResource.getUIResource().getResource();

    ResourceBundle rBackendBundle =
      BackendResource.getBackendResource().getStringResource();

    setLayout(new BorderLayout());
    int i;

    // Set up the help context
    // Set the context help and the default help button place.
    setHelpProvider(m_host.getHelpProvider());
    // Pairs the dialog with the "summary" topic of the host's help provider; showHelp uses it when
    // Help is pressed.
    setHelpTopic("summary");

    //////////////////////////////////////////////////////////////////////////
    // Top panel
    //////////////////////////////////////////////////////////////////////////
    EwtComponent contentPanel = new EwtComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // Only summary mode lists operations: a wrapped description followed by one indented row per
    // operation string.
    if (m_displayMode == SHOW_SUMMARY)
    {
      ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                         rBackendBundle.getString("SUMMARY_DESC"));
      Layout.AddComponent(pageDesc,
                          contentPanel,
                          gbl,
                          gbc,
                          1,
                          11,
                          -1, -1,
                          0, 1,
                          1.0, 0.0,
                          new Insets(10, 10, 0, 10));
      // Each string becomes a wrapped label indented 20 pixels. An empty array leaves only the
      // description row.
      String[] operations = m_host.getSummaryOperations();
      for (i = 0; i < operations.length; i++)
      {
        ConstrainedMultiLineLabel opearationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                                 operations[i]);
        Layout.AddComponent(opearationDesc,
                            contentPanel,
                            gbl,
                            gbc,
                            1,
                            11,
                            -1, -1,
                            0, 1,
                            1.0, 0.0,
                            new Insets(0, 20, 0, 10));
      }

    }
    // With an HTML summary, a placeholder panel is added and the dialog grows. Without one, an
    // empty filler label takes that grid row instead.
    if (m_hasHtmlSummary)
    {
      if (m_displayMode == SHOW_SUMMARY) // Mean display summary
        Layout.AddComponent(new LWLabel(rbundle.getString("SUMMARY_DESC")),
                            contentPanel,
                            gbl,
                            gbc,
                            1,
                            11,
                            -1, - 1,
                            0, 1,
                            1.0, 0.0,
                            new Insets(10, 20, 5, 10));
      // A 600x600 size leaves room for the browser panel that run() puts into m_documentPanel.
      m_height = 600;
      m_width = 600;
      m_documentPanel = new EwtComponent();
      m_documentPanel.setLayout(new BorderLayout());
      // This placeholder stays visible if the host returns a null summary, because run() replaces
      // it only on success.
      m_documentPanel.add("Center", new LWLabel(rbundle.getString("TEMPLATE_LOAD_MSG"), 3));
      Layout.AddComponent(m_documentPanel,
                          contentPanel,
                          gbl,
                          gbc,
                          1,
                          10,
                          -1, -1,
                          0, 1,
                          1.0, 1.0,
                          new Insets(0, 10, 10, 10));
    }
    else
      // Add an empty label to make GridBagLayout happy
      Layout.AddComponent(new LWLabel(""),
                          contentPanel,
                          gbl,
                          gbc,
                          1,
                          10,
                          -1, -1,
                          0, 1,
                          1.0, 1.0,
                          new Insets(0, 0, 0, 0));

    // Add the internal panel into the top-level container
    add("Center", contentPanel);

    //////////////////////////////////////////////////////////////////////////
    // Button panel
    //////////////////////////////////////////////////////////////////////////
    EwtComponent buttonPanel = new EwtComponent();
    GridBagLayout gbl1 = new GridBagLayout();
    GridBagConstraints gbc1 = new GridBagConstraints();
    buttonPanel.setLayout(gbl1);

    // Save button and ButtonBar
    m_save_button = new PushButton(rbundle.getString("SAVE_SUMMARY"));
    // The save button is always created and listened to, but it is placed in the button panel only
    // when an HTML summary exists.
    m_save_button.addActionListener(this);
    ButtonBar saveBar = new ButtonBar();
    saveBar.add(m_save_button);
    /*new Insets(top,left,bottom,right)*/
    if (m_hasHtmlSummary)
      Layout.AddComponent(saveBar, buttonPanel, gbl1, gbc1,
                          0, 14, -1, -1, 0, 1, 1.0, 0.0,
                          new Insets(10, 10, 10, 0));

    // ok and cancel button and ButtonBar

    if (m_displayMode == SHOW_SUMMARY)
      m_ok_button = new PushButton(rbundle.getString("OK_BUTTON"));
    else
      m_ok_button = new PushButton(rbundle.getString("DISMISS_BUTTON"));

    // Makes OK (or Dismiss) the default button.
    m_ok_button.setDefault(true);
    m_cancel_button = new PushButton(rbundle.getString("CANCEL_BUTTON"));

    m_help_button = new PushButton(rbundle.getString("HELP_BUTTON"));

    m_ok_button.addActionListener(this);
    m_cancel_button.addActionListener(this);
    m_help_button.addActionListener(this);

    ButtonBar okCancelBtnBar = new ButtonBar();
    okCancelBtnBar.add(m_ok_button);
    // Cancel is shown only in summary mode. In template mode the single Dismiss button closes the
    // dialog with the status set to true.
    if (m_displayMode == SHOW_SUMMARY)
      okCancelBtnBar.add(m_cancel_button);

    ButtonBar helpBtnBar = new ButtonBar();
    helpBtnBar.add(m_help_button);

    ButtonBar bottomBtnBar = new ButtonBar();
    bottomBtnBar.add(okCancelBtnBar);
    // The help button is laid out only alongside an HTML summary.
    if (m_hasHtmlSummary)
      bottomBtnBar.add(helpBtnBar);

    Layout.AddComponent(bottomBtnBar, buttonPanel, gbl1, gbc1,
                        0, 10, -1, -1, 1, 1, 1.0, 0.0,
                        new Insets(0, 10, 10, 0));


    add("South", buttonPanel);
  }

  public boolean getStatus()
  {
    return m_bStatus;
  }

  /**
   * Shared by cancel and window closing. It records a negative result, disposes the dialog and
   * releases the browser if run() created one.
   */
  private void closeSummary()
  {
    m_bStatus = false;
    dispose();
    if (m_iceBrowser != null)
      m_iceBrowser.dispose();
  }

  public void windowClosing(WindowEvent evt)
  {
    closeSummary();
  }

  /**
   * Dispatches on the event source. OK mirrors closeSummary except that it sets the status to
   * true; Save writes the loaded HTML to a file of the user's choice.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object object = event.getSource();

    if (object == m_ok_button)
    {
      // Set the status to true
      m_bStatus = true;
      dispose();
      if (m_iceBrowser != null)
        m_iceBrowser.dispose();
    }
    else if (object == m_cancel_button)
    {
      closeSummary();
    }
    // Process Help button events
    else if (event.getSource() == m_help_button)
    {
      showHelp();
    }
    else if (event.getSource() == m_save_button)
    {
      String fileName, dir;
      // This modal save dialog starts with ".htm" as the file name and uses this object's accept
      // as its filter.
      FileDialog fileDlg = new FileDialog(m_host.getTopLevelFrame(), m_save_button.getLabel(), FileDialog.SAVE);
      fileDlg.setFile(HTM_FILE);
      fileDlg.setFilenameFilter(this);
      fileDlg.setVisible(true);
      // getFile is null when the user cancels, and then nothing is written.
      fileName = fileDlg.getFile();
      dir = fileDlg.getDirectory();
      // write summary to file
      if (fileName != null && m_htmlSummary != null)
      {
        Reader reader = null;
        BufferedWriter writer = null;

        try
        {
          // m_htmlSummary is set only by run(); while it is null nothing is written.
          reader = new StringReader(m_htmlSummary);
          // The target path is the directory string joined directly to the file name. FileWriter
          // creates the file or overwrites an existing one.
          writer = new BufferedWriter(new FileWriter(dir + fileName));
          // Copies the string in 1024-character chunks until read returns -1.
          char[] buf = new char[1024]; // read from stream and write out
          int readCount;

          while ((readCount = reader.read(buf, 0, buf.length)) != -1)
            writer.write(buf, 0, readCount);
          writer.flush();
        }
        catch (IOException e)
        {
          // An I/O error is reported through the host's message handler. Part of the file may
          // already have been written.
          m_host.getMessageHandler().showMessage(e.getMessage());
        }
        finally // close Reader and Writer classes
        {
          // Errors raised while closing either stream are swallowed so that both closes are
          // attempted.
          if (reader != null)
            try
            {
              reader.close();
            }
            catch (Exception e1)
            {
            }
          if (writer != null)
            try
            {
              writer.close();
            }
            catch (Exception e1)
            {
            }
        }


      }

    }
  }

  /**
   * Runs on the thread started by the constructor. It fetches the HTML summary for the current
   * mode, which may be slow, under a wait cursor, and fills the browser off the event thread. Only
   * the swap into the dialog is posted to the AWT event queue.
   */
  public void run()
  {
    // Without an HTML summary there is no document panel to fill, so the thread ends at once.
    if (!m_hasHtmlSummary) return;
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
    // Load the HTML summary and show it in an ICEBrowser
    m_htmlSummary =
      m_host.getHtmlSummary(m_displayMode);
    // A null summary leaves the loading label in place, and Save then has nothing to write.
    if (m_htmlSummary != null)
    {
      m_iceBrowser = new IceBrowserComponent(DBCA_VIEWPORT);
      m_iceBrowser.htmlAppend(m_htmlSummary);

      // Replace the loading message with the browser panel, on the AWT event thread
      java.awt.EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          // Removes the loading label, then adds the browser panel and revalidates so the layout
          // picks up the new child.
          m_documentPanel.removeAll();
          m_documentPanel.add("Center", m_iceBrowser.getICEBrowserPanel());
          validate();
        }
      });
    }
    // Reset cursor to the default one
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
  }

  /**
   * Accepts names ending in ".htm" in any letter case, for example "Report.HTM". The directory is
   * ignored.
   */
  public boolean accept(File dir, String name)
  {
    return name.toLowerCase().endsWith(HTM_FILE);
  }

}
