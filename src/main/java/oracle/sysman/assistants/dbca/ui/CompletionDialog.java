/*
 * Shows the dialog that ends a database creation run, listing the global name, the SID or SID
 * prefix, the parameter file and an optional EM message, and offering a password-change button
 * when the command line asks for it. Clicking that button runs a password dialog on a separate
 * thread through run(), which records whether the SYS password changed. Clicking exit on a host
 * whose isOPS() is true first copies the password file to the other instances if the SYS password
 * changed. It then shuts the database down over a SYSDBA session and, outside script generation
 * mode, shows a WaitDialog that uses doProcessing() to start the database and its HA services
 * again. In every case the dialog then hides itself.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.NullSecurityManager;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.PasswordChangeDialog;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Acts as the listener for both buttons, as the Runnable for the password thread, and as the
 * WaitDialogProcess handed to the wait dialog on exit.
 */
public class CompletionDialog extends BufferedDialogExt
    implements ActionListener, Runnable, WaitDialogProcess
{

    /**
     * Not final because onCreate raises it from 325 to 375 when the EM message area is added;
     * onCreate runs before setSize, so the taller value takes effect.
     */
    private int HEIGHT = 325;
    private final int  WIDTH = 550;
    private Host       m_host;
    private Frame      m_frame;
    private HelpProvider  m_helpProvider;
    private LWButton   m_exitButton;
    private LWButton   m_changePasswordButton;

    /**
     * Set in run() and read on exit; once true it stays true for the life of the dialog, and it
     * decides whether password files are copied between instances.
     */
    private boolean m_sysPwdChanged;

    /**
     * Stays null unless the EM completion message is shown; the focus policy below refers to it
     * either way.
     */
    private RestrictedCopyTextArea emInfo;

    /**
     * m_helpProvider is assigned only after the delegated constructor has built the layout, so it
     * is in place for the password dialog in run() but not during onCreate.
     */
    public CompletionDialog(UIHost host)
    {
        this(host.getTopLevelFrame(), host);
        m_helpProvider = host.getHelpProvider();
    }

     /**
      * Builds the widgets first so that m_exitButton exists before the Escape listener is bound to
      * it and mnemonics are processed; a dialog built through this constructor alone keeps a null
      * help provider.
      */
     public CompletionDialog(Frame frame, Host host)
    {
        super(frame, true);

        m_frame = frame;
        m_host = host;

        onCreate();
        setSize(WIDTH, HEIGHT);

        WindowUtils.centerWindow(this);
        addEscapeListener(this, m_exitButton);
        MnemonicUtils.processMnemonic(this);

        m_sysPwdChanged = false;
    }

    /**
     * Makes Escape act on the given button; does nothing if either argument is null.
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button)
    {
          if(dialog != null && button != null)
          {
                dialog.addKeyListener(
                   new ButtonKeyListener(KeyEvent.VK_ESCAPE, button)
                );
          }
    }

    /**
     * Fills the information panel row by row and puts the exit button bar below it, choosing
     * labels from the host state; it also sets HEIGHT and both button fields, which later code
     * relies on.
     */
    private void onCreate()
    {
        CommonAttributes commAttr = m_host.getCommonAttributes();
        ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
        ResourceBundle uiRBundle = UIResource.getUIResource().getResource();
        setTitle(backResBundle.getString("DBCA_MESSAGE_TITLE"));

        EwtComponent infoPanel = new EwtComponent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        infoPanel.setLayout(gbl);

        // Single argument for the message formats below, so {0} in COMPLETION_TEXT and in the
        // password notes becomes the logging folder.
        String[] values = new String[1];
        values[0] = m_host.getLoggingFolder();

        ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),MessageFormat.format(backResBundle.getString("COMPLETION_TEXT"), (Object[]) values));
        Layout.AddComponent(desc, infoPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

        LWLabel infoLabel = new LWLabel(backResBundle.getString("COMPLETION_INFO"));


        Layout.AddComponent(infoLabel, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        LWLabel gdbLabel = new LWLabel(backResBundle.getString("GDB_INFO"));
        Layout.AddComponent(gdbLabel, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

        LWLabel gdbText = new LWLabel(commAttr.getGlobalDBUniqueName());
        Layout.AddComponent(gdbText, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            0, 1, 1.0, 0.0, new Insets(0, 10, 0, 10));

        // With isOPS() true the label and value come from the SID prefix in the OPS attributes;
        // otherwise they show the single SID.
        LWLabel sidLabel = null;
        LWLabel sidText = null;

        if(m_host.isOPS())
        {
            sidLabel = new LWLabel(backResBundle.getString("SID_PREFIX_INFO"));
            sidText = new LWLabel(commAttr.getOPSAttributes().getSidPrefix());
        }
        else
        {
           sidLabel = new LWLabel(backResBundle.getString("SID_INFO"));
           sidText = new LWLabel(commAttr.getSID());
        }

        Layout.AddComponent(sidLabel, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

        Layout.AddComponent(sidText, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            0, 1, 1.0,0.0,new Insets(0, 10, 0, 10));

        // Shows either the server parameter file or the init file, whichever the init parameters
        // say is used, after variable substitution that falls back to the raw path on error.
        if(m_host.getInitParamAttributes().useSPFile())
        {
            LWLabel spFileLabel = new LWLabel(uiRBundle.getString("SP_FILE_NAME"));
            Layout.AddComponent(spFileLabel, infoPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

            LWLabel initText = new LWLabel(replaceVariables(m_host.getInitParamAttributes().getSPFile()));
            Layout.AddComponent(initText, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 1.0,0.0,new Insets(0, 10, 0, 10));
        }
        else
        {
            LWLabel initLabel = new LWLabel(uiRBundle.getString("INIT_FILE_NAME"));
            Layout.AddComponent(initLabel, infoPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
               GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
               GridBagConstraints.RELATIVE, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

            LWLabel initText = new LWLabel(replaceVariables(m_host.getInitParamAttributes().getInitFile()));
            Layout.AddComponent(initText, infoPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, new Insets(0, 10, 0, 10));
        }

        // The EM message is shown only when EM configuration is selected and the message is
        // non-null and non-empty; an empty string adds no area and leaves HEIGHT at 325.
        if (commAttr.isEMConfigSelected() &&
            commAttr.getEMCompletionMessage() != null &&
            commAttr.getEMCompletionMessage().length() > 0)
        {
          HEIGHT = 375;
          // A borderless, read-only, two-row wrapped text area holds the message; its Tab handling
          // is defined in RestrictedCopyTextArea.
          emInfo = new RestrictedCopyTextArea(this);
          emInfo.setRows(2);
          emInfo.setTextWrapper(WordWrapper.getTextWrapper());
          emInfo.setBorder(null);
          emInfo.setEditable(false);
          emInfo.setText(commAttr.getEMCompletionMessage());
          Layout.AddComponent
            (emInfo, infoPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
             GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
             0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));
        }

        // Without the password-dialog option no note or button is added and m_changePasswordButton
        // stays null. When users are also locked, desc is replaced by a note picked by whether EM
        // configuration is selected, and that note is added above the button.
        if(m_host.getCommandLineArguments().showPasswordDialog())
        {
          if(m_host.getCommandLineArguments().lockUsers())
          {
            if(!m_host.getCommonAttributes().isEMConfigSelected())
            {
               desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE_NO_EM"), (Object[]) values));
            }
            else
            {
               desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),MessageFormat.format(uiRBundle.getString("PASS_CHANGE_NOTE"), (Object[]) values));
            }
          }

          Layout.AddComponent(desc, infoPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));


          m_changePasswordButton = new LWButton(uiRBundle.getString("CHANGE_PASS_BTN"));
          m_changePasswordButton.setLeftmost(true);
          m_changePasswordButton.setRightmost(true);
          m_changePasswordButton.addActionListener(this);
          Layout.AddComponent(m_changePasswordButton, infoPanel, gbl, gbc, 0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 0, 10, 10));
        }

        setLayout(new BorderLayout());

        // In progress-only mode the single button reads OK rather than Exit; both wordings go
        // through the same listener path.
        if (m_host.getCommandLineArguments().isProgressOnly())
        {
            m_exitButton = new LWButton(uiRBundle.getString("OK_BUTTON"));
        }
        else
        {
            m_exitButton = new LWButton(uiRBundle.getString("EXIT_BUTTON"));
        }
        m_exitButton.setLeftmost(true);
        m_exitButton.setRightmost(true);
        m_exitButton.addActionListener(this);

        ButtonBar buttonBar = new ButtonBar();
        buttonBar.add(m_exitButton);

        add(infoPanel, BorderLayout.CENTER);
        add(buttonBar, BorderLayout.SOUTH);
    }

    /**
     * Runs on the thread started from actionPerformed. Both buttons are disabled while the
     * password dialog is open and re-enabled in finally, so a failure still restores them and the
     * cursor.
     */
    public void run()
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        m_exitButton.setEnabled(false);
        m_changePasswordButton.setEnabled(false);

        try
        {

            PasswordChangeDialog dlg = new PasswordChangeDialog(m_host,
                                                                m_frame,
                                                                m_helpProvider,
                                                                "password_change_dialog");

            // The password dialog gets the focus order of its own inner policy class before it is
            // shown.
            dlg.setFocusTraversalPolicy(dlg.new PasswordManagementFocusPolicy());

            dlg.setVisible(true);
            // Once the SYS password has been changed the flag stays set, even if the dialog is
            // reopened and the SYS password is not changed again.
            m_sysPwdChanged = m_sysPwdChanged || dlg.isSysPasswordChanged();
            dlg.dispose();

            // Lays out and repaints this dialog again once the password dialog is gone.
            invalidate();
            repaint();

        }catch (SQLFatalErrorException e)
        {
            // Failures from the password dialog are reported through the host's message handler
            // instead of escaping this worker thread.
            m_host.getMessageHandler().showMessage(e.getMessage());
        }
        catch(InterruptedException e)
        {
            m_host.getMessageHandler().showMessage(e.getMessage());
        } finally
        {
            m_exitButton.setEnabled(true);
            m_changePasswordButton.setEnabled(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * The two checks are separate ifs, but one event's source can match at most one of the
     * buttons.
     */
    public void actionPerformed(ActionEvent event)
    {

        if (event.getSource() == m_changePasswordButton)
        {
            /**
             * Show the password management dialog on a thread
             * other than the event dispatch thread.
             */
            new Thread(this).start();
        }

        if (event.getSource() == m_exitButton)
        {
            Trace.out("m_sysPwdChanged="+m_sysPwdChanged);

             // Only a host with isOPS() true gets the password copy, the shutdown and the restart;
             // for any other host the exit button just hides the dialog.
             if (m_host.isOPS())
             {
                CommonAttributes comnAttr = m_host.getCommonAttributes();
                String[] instances = comnAttr.getOPSAttributes().getInstanceNames();
                // The password file is copied only after a SYS password change during this
                // dialog's life.
                if (m_sysPwdChanged)
                {
                    String[] nodes = comnAttr.getOPSAttributes().getNodeNames();
                    boolean isRawPwdFile = false;
                    boolean sharedPwdFile = false;

                    // The raw check runs only on Unix with raw devices, and the shared check only
                    // on Unix for a non-raw file; on other platforms both flags stay false, so the
                    // copy always runs.
                    if(OsUtilsBase.isUnix() && m_host.useRawDevices())
                    {
                        isRawPwdFile = m_host.getClusterUtils().isRaw(comnAttr.getPasswordFile());
                    }

                    Trace.out("CompletionDialog: isRawPwdFile = " + isRawPwdFile);

                    // For a file-system password file, the parent directory is tested for being
                    // shared across the node list; a raw file or a shared directory skips the
                    // copy.
                    if(OsUtilsBase.isUnix() && !isRawPwdFile)
                    {
                        String dir = new File(comnAttr.getPasswordFile()).getParent();
                        sharedPwdFile = m_host.getClusterUtils().isShared(dir, nodes);
                    }

                    if(!isRawPwdFile && !sharedPwdFile)
                    {

                        OsUtils osUtils = OsUtilsBase.getOsUtils();
                        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                        InstanceEntryManipulator instanceEntryObj =
                            InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());
                        //Copy pwd file from first instance to rest
                        String srcPwdFile = instanceEntryObj.getPasswordFile(instances[0]);

                        // With bShared true each copy is a local file copy; otherwise each file
                        // goes to the node at the same index as its instance, so instances and
                        // nodes must be in the same order. For instances {a,b,c} on nodes
                        // {n1,n2,n3}, a's file is the source, b's copy goes to n2 and c's to n3.
                        boolean bShared = m_host.validateShared();
                        Trace.out("CompletionDialog: bShared=" + bShared);
                        for (int i = 1; i < instances.length; i++)
                        {
                            String dstPwdFile = instanceEntryObj.getPasswordFile(instances[i]);
                            if(bShared)
                            {
                                osUtils.copyFile(srcPwdFile,dstPwdFile);
                                Trace.out("srcFile="+srcPwdFile+" dstFile="+ dstPwdFile);
                            }
                            else
                            {
                                osUtilsOPS.copyFileToNode(nodes[i],srcPwdFile,dstPwdFile);
                                Trace.out("srcFile="+srcPwdFile+" dstFile="+ dstPwdFile+" dstNode="+nodes[i]);
                            }
                        }
                    }
                }

            /**
             * Shut down the database, then restart it and its
             * services while a wait dialog is shown.
             */
             String mesg = null;
             // Errors from getting, connecting or shutting down the SQL session set mesg, which
             // the finally block shows; the restart below is still attempted after such a failure.
             try
             {
               StepSQLInterface sqlEngine = m_host.getStepSQLInterface();

               /**
                * Create a new SQL engine if none is available.
                */
               if( sqlEngine == null ) { sqlEngine = m_host.createStepSQLInterface(); }
               sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                    m_host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                    "SYSDBA");

               sqlEngine.shutdown(0);
            }catch(IOException ioe)
             {
               // An IOException here is taken as failure to create the SQL session and reported
               // with this fixed text.
               mesg = "Error creating SQL Session";
             }
             catch (SQLFatalErrorException e)
              {
                 mesg = e.getMessage();
              }
            catch (InterruptedException ie)
            {
                mesg = ie.getMessage();
            }
             finally
             {
                if( mesg != null )
                    m_host.getMessageHandler().showMessage(mesg);
             }

              // In script generation mode only the shutdown above is issued and no wait dialog or
              // restart follows.
              if (m_host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
              {
                  // Builds a comma-separated list of instance names for the wait message; for
                  // {a,b,c} the first pass creates the buffer with "a" and the loop yields "a, b,
                  // c".
                  StringBuffer sbInsts = null;
                  for (int i = 0; i < instances.length; i++)
                  {
                    if (sbInsts != null)
                    {
                        sbInsts.append(", " + instances[i]);
                    }
                    else
                    {
                        sbInsts = new StringBuffer(instances[i]);
                    }
                  }

                  // Services are looked up by the database unique name and joined the same way as
                  // the instances.
                  StringBuffer sbSvcs = null;
                  HAService[] services =
                       m_host.getServices(m_host.getCommonAttributes().getDBUniqueName());
                  for (int i = 0; i < services.length; i++)
                  {
                      if (sbSvcs != null)
                      {
                          sbSvcs.append(", " + services[i].getName());
                      }
                      else
                      {
                          sbSvcs = new StringBuffer(services[i].getName());
                      }
                  }
                  ResourceBundle uiRBundle = UIResource.getUIResource().getResource();
                  WaitDialog wdlg = null;
                  // With HA services the message names the instances and the services; without
                  // them it names the unique database name and the instances. MessageFormat fills
                  // {0} and {1} from args in that order.
                  if (services.length > 0)
                  {
                      String[] args = {sbInsts.toString(), sbSvcs.toString() };
                      wdlg =
                      new WaitDialog(((UIHost) m_host).getTopLevelFrame(),
                          uiRBundle.getString("DB_AND_SVCS_START_WAIT_TITLE"),
                          MessageFormat.format(uiRBundle.getString("DB_AND_SVCS_START_WAIT") , (Object[])args),
                          this);
                  }
                  else
                  {
                    String[] args = { comnAttr.getDBUniqueName(), sbInsts.toString() };
                    wdlg =
                      new WaitDialog(((UIHost) m_host).getTopLevelFrame(),
                      uiRBundle.getString("DB_START_WAIT_TITLE"),
                      MessageFormat.format(uiRBundle.getString("DB_START_WAIT"), (Object[])args),
                      this);
                  }
                  // This dialog is passed as the WaitDialogProcess, and its doProcessing() is what
                  // restarts the database and its services.
                  wdlg.waitForProcessing();
                }

            }
            // Reached for every host, so the exit button always hides the dialog, even after an
            // error above.
            setVisible(false);
        }
    }

    /**
     * Starts the database with SYSDBA credentials, then its HA services, only when isOPS() is
     * true. The two steps have separate try blocks, so a failed database start still lets the
     * service start run. Errors are traced and each alert is posted with invokeLater so it is
     * shown from the event dispatch thread.
     */
    public void doProcessing()
    {
        if (m_host.isOPS())
        {
            ClusterDatabaseUtils clustdbUtils = m_host.getCommonAttributes().getOPSAttributes().getClustdbUtils();
            try
            {
                 clustdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, m_host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                 clustdbUtils.start();;
            }
            catch(DatabaseException ce)
            {
                Trace.out(ce);
                SwingUtilities.invokeLater(
                            (Runnable) new WaitDialogAlertHelper(m_host.getMessageHandler(), ce.getMessage()));
            }
            try
            {
                clustdbUtils.startHAServices(m_host.getServices(m_host.getCommonAttributes().getDBUniqueName()));
            }
            catch(ServiceException se)
            {
                Trace.out(se);
                SwingUtilities.invokeLater(
                    (Runnable) new WaitDialogAlertHelper(m_host.getMessageHandler(), se.getMessage()));
            }
        }
    }

    /**
     * Closing the window hides the dialog like the exit button, but skips the password copy,
     * shutdown and restart.
     */
    public void windowClosing(WindowEvent evt)
    {
        setVisible(false);
    }

    /**
     * Brings the dialog to the front on Windows only.
     */
    public void windowOpened(WindowEvent e)
    {
        if(OsUtilsBase.isWindows())
        {
            toFront();
        }
    }
    
    
    /**
     * Standalone launcher: builds a progress-only host from the command-line arguments, processes
     * them, shows the dialog, then disposes it and exits. Any exception is printed and the
     * explicit exit is skipped.
     */
    public static void main(String[] args) throws IOException
    {
        try
        {
            System.setSecurityManager(new NullSecurityManager());
            CommandLineArguments cmdArgs = new CommandLineArguments(args);
            ProgressOnlyHost host = new ProgressOnlyHost("/private/oracle9i/ora9i",cmdArgs);
            cmdArgs.process();
            CompletionDialog dlg = new CompletionDialog(host);
            dlg.show();
            dlg.dispose();
            System.exit(0);
        } catch(Exception e){ e.printStackTrace(); }
    }

    /**
     * Returns the text with the host's variables substituted; any exception leaves the input
     * unchanged, so a failed substitution shows the raw value.
     */
    private String replaceVariables(String text)
    {
        String out = text;

        try
        {
            out = m_host.getCommonAttributes().replaceVariables(text);
        }catch(Exception e)
        {
            /**
             * Fall back to the text without substitution.
             */
        }
        return out;
    }

    /**
     * Text area that needs two Tab releases to leave: the first is consumed and the second moves
     * focus on. Key events with Alt held are dropped before any handling, so they never reach the
     * area at all.
     */
    static class RestrictedCopyTextArea extends LWTextArea
    {
      /**
       * True when the next Tab release should be swallowed; it flips on each Tab release.
       */
      private boolean isFirstTime;
      private final CompletionDialog dialog;

      public RestrictedCopyTextArea(CompletionDialog cdlg)
      {
            dialog = cdlg;
            isFirstTime = true;
      }

      public RestrictedCopyTextArea(CompletionDialog cdlg, String text)
      {
        super(text);
        dialog = cdlg;
        isFirstTime = true;
      }

      protected void processKeyEvent(KeyEvent event)
      {
        if(event.isAltDown()) return;
        int eventID = event.getID();
        boolean isKeyReleased = (eventID == KeyEvent.KEY_RELEASED);
        int   keyCode  = event.getKeyCode();

        // Only the release of Tab is intercepted; Tab presses and every other key without Alt go
        // to the normal handling.
        if(isKeyReleased && keyCode == KeyEvent.VK_TAB)
        {
            if(isFirstTime)
            {
                  event.consume();
                  isFirstTime = false;
            }
            else
            {
                 // Second Tab release: focus moves forward and the flag resets, so the next exit
                 // by keyboard again needs two releases.
                 FocusUtils.transferFocus(this, true);
                 isFirstTime = true;
            }
        }
        else
        {
            super.processKeyEvent(event);
        }
      }
    }

    /**
     * Focus cycle over three widgets: exit, change password, EM message, then back to exit. Any
     * other component moves forward to the exit button and backward to the EM message area.
     */
    public static class CompletionDialogFocusPolicy extends FocusTraversalPolicy
    {
        private final CompletionDialog dialog;

        public CompletionDialogFocusPolicy(CompletionDialog cdlg)
        {
            dialog = cdlg;
        }

        public Component getComponentAfter(Container focusCycleRoot,
                                           Component aComponent)
        {
              // Reads the dialog's fields at call time, so the order follows the widgets onCreate
              // actually built.
              if(aComponent == dialog.m_exitButton)
              {
                  return dialog.m_changePasswordButton;
              }
              else if(aComponent == dialog.m_changePasswordButton)
              {
                   return dialog.emInfo;
              }
              else if(aComponent == dialog.emInfo )
              {
                  return dialog.m_exitButton;
              }
              else
              {
                  return dialog.m_exitButton;
              }
        }

      /**
       * Mirror of getComponentAfter: exit goes back to the EM message, which goes back to change
       * password, which goes back to exit.
       */
      public Component getComponentBefore(Container focusCycleRoot,
                                          Component aComponent)
      {
              if(aComponent == dialog.m_exitButton)
              {
                   return dialog.emInfo;
              }
              else if(aComponent == dialog.m_changePasswordButton)
              {
                   return dialog.m_exitButton;
              }
              else if(aComponent == dialog.emInfo)
              {
                   return dialog.m_changePasswordButton;
              }
              else
              {
                   return dialog.emInfo;
              }
      }

      /**
       * Both the default and the first component are the exit button, so focus starts there; the
       * last component is the EM message area.
       */
      public Component getDefaultComponent(Container focusCycleRoot )
      {
          return dialog.m_exitButton;
      }

      public Component getFirstComponent(Container focusCycleRoot )
      {
          return dialog.m_exitButton;
      }

      public Component getLastComponent(Container focusCycleRoot )
      {
          return dialog.emInfo;
      }
  }
}
