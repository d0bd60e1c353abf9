package oracle.sysman.assistants.dbma.ui;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.FileLocatorDialog;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OHJClassLoaderUtils;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.ProgressDialog;

public class UICompManager extends CompManager{
  private DBMAWizard m_wizard;
  private Help m_help;
  private final String HELP_DIR = "help";
  private static final Object WIZARD_WAIT_LOCK = new Object();
  private boolean       m_bWizardDone;
  
    Frame                 m_topFrame;
    UIMessageHandler      m_messageHandler;

  /* constructor
   * In:   String          : ORACLE_HOME path
   */
  public UICompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    super(oracleHome, cmdArgs);
    
    // Must create wizard objects upon application startup before threading.
    m_wizard = new DBMAWizard(this);
    m_topFrame = m_wizard.getFrame();

    ResourceBundle rUIBundle = UIResource.getUIResource().getResource();    
    m_messageHandler = new UIMessageHandler(m_topFrame, rUIBundle.getString("DBMA_TITLE"));
  }

  /* initialize
   * Shows the splash screen, initializes the backend and sets up help
   */
  public boolean initialize() 
  {
    ResourceBundle rmsgBundle = BackendResource.getBackendResource().getMessageResource();
  
    // The splash screen is shown only when no command-line arguments were given.
    if (m_cmdArgs.getLength() == 0)
    {
      Toolkit.getDefaultToolkit().getScreenSize();
        new SplashScreen(m_topFrame, 
                         "images/splash.gif",
                         "images/oracleLogo.gif", 
                         rmsgBundle.getString("DBMA_PRODUCT_TITLE"),
                         rmsgBundle.getString("DBMA_INITIALIZE_MESSAGE"),
                         MessageFormat.format(rmsgBundle.getString("DBMA_COPYRIGHT"), COPYRIGHT_VALUES)
                         );
    }
    
    // Help and the behavior-change document location are set up only after the backend has
    // initialized successfully.
    if (! super.initialize())
      return false;
    
    initializeHelp();
    m_wizard.setHelpProvider(m_help);

    setDefaultBehaviorChangesDocLocation(generateDefaultBehaviorChangesDocLocation());

    return true;
  }

  /** Retrieve the top level frame
   */  
  public Frame getTopLevelFrame()
  {
    return m_topFrame;
  }

  /**
   * It works for GUI mode. Every time we need to show message we can use this method.
   * @return on object of UIMessageHandler , which is used to show messages.
   */
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }
  
  protected void performOperation()
  {
    // launch the wizard, then enter into a loop, waiting for wizard to
    // indicate that it is done
    m_wizard.launch();
    m_topFrame.setVisible(true);
    
    // The flag is reset before waiting; cleanup() sets it and calls notifyAll, and the loop guards
    // against spurious wakeups. An interrupt ends the wait early with no error reported.
    m_bWizardDone = false;
    synchronized (WIZARD_WAIT_LOCK)
    {
      try
      {
        while (! m_bWizardDone)
        {
          WIZARD_WAIT_LOCK.wait();
        }
      }
      catch (InterruptedException ex) {}
    }
  }

  /**
   * Handle any parameters with environment variables in them
   * @param paramsWithVars Vector collection of parameters with env variables
   * 
   * @return true if the test should continue, false if it should not
   */  
  protected boolean handleParamWithEnvVariables(Vector paramsWithVars)
  {
      try
      {
          ParamsWithEnvVarsDialog dlg = new ParamsWithEnvVarsDialog(this,
                  getTopLevelFrame(), getHelpProvider(),
                  "param_with_env_dialog", paramsWithVars);
          dlg.setVisible(true);
          dlg.dispose();

          // A cancelled dialog or any exception while showing it means the operation must not
          // continue.
          if (! dlg.isCanceled())
          {
              return true;
          }
          return false;
      }
      catch (Exception e)
      {
          return false;
      }
  }

    public boolean doProgressOnly()
    {
      ResourceBundle msgRbundle = BackendResource.getBackendResource().getMessageResource();
      ResourceBundle strBundle  = UIResource.getUIResource().getResource();
      CommonAttributes commAttr = getCommonAttributes();
      
      ProgressDialog progressDlg = 
        new ProgressDialog(this, getTopLevelFrame(),
                           ImageUtils.getImageResource(this.getClass(), "images/progress.gif"),
                           msgRbundle.getString("MIGRATION_COMPLETION_MESSAGE"), true);
      progressDlg.setTitle(strBundle.getString("DBMA_TITLE") + 
        strBundle.getString("PROGRESS_SUBTITLE"));

      // The top-level frame is swapped to the progress dialog's parent during execution and
      // restored afterwards.
      Frame oldFrame = getTopLevelFrame();
      setTopLevelFrame((Frame) progressDlg.getParent());

      boolean bJobStatus = true;

      // On a cluster the process switches to the Oracle user before the steps run; failure shows
      // an error and returns false before any step executes.
      if(commAttr.isOPS())
      {
          try
          {
              Trace.out("Changing to Oracle user");
              ClusterUtils clusterUtils = getClusterUtils();
              String oracleHome = commAttr.getOracleHome();
              commAttr.getDBName();
              String localSid   = commAttr.getSID();
              Trace.out("oracleHome = "+oracleHome);
              clusterUtils.becomeOracleUser(oracleHome, localSid);
              Trace.out("Successfully changed to Oracle user");
          }
          catch(UtilException e)
          {
              Trace.out("Error in becoming Oracle User");
              m_messageHandler.showMessage(e.getMessage(), 2);
              return false;
          }
      }
    
      // A failed setup returns false without disposing the progress dialog or cleaning up the
      // wizard.
      if(!(bJobStatus = setUpForOperation()))
      {
          return false;
      }

    bJobStatus = executeSteps(progressDlg);
    
    Trace.out("*****Status of step execution:="+bJobStatus);
    if(bJobStatus)
    {
        setExitStatus(SUCCEEDED);
      //waiting  for the progress dialog to get unvisible then only continue the rest of the course.
      // because when we click on OK button from the Results dialog it will hide the progress dialog as well.
      //after that it will go to the next statement , which is going to unvisble the wizard as well.
       synchronized(this)
       {
           try
           {
            while(progressDlg.isVisible())
            wait(1000);
           }
           catch(Exception ex){}
       }

    }
    else
    {
        setExitStatus(FAILED);
    }

    progressDlg.dispose();
    setTopLevelFrame(oldFrame);
      
    if(bJobStatus)
    {
        ResultsDialog resultsDlg = new ResultsDialog(this);
        // oldFrame is captured again here, so the frame restored below is the one in place after
        // the first restore.
        oldFrame = getTopLevelFrame();
        setTopLevelFrame((Frame) progressDlg.getParent());
        resultsDlg.setVisible(true);
    }

    m_wizard.getFrame().setVisible(false);
    m_wizard.getFrame().dispose();
    setTopLevelFrame(oldFrame);

    // cleanup() releases the thread blocked in performOperation().
    m_wizard.cleanup();

    return bJobStatus;
  }

  public void setTopLevelFrame(Frame fr)
  {
    m_topFrame = fr;
  }


  
  /* initializeHelp
   * In:    none
   * Out:   void
   * 
   */
  public void initializeHelp()
  {
    try {
     // The ICE browser class is preferred for rendering help; any failure loading it falls back to
     // the default Help constructor.
     Class htmlBrowserClass = OHJClassLoaderUtils.loadIceBrowserClass();
     m_help = new Help(htmlBrowserClass);
    }
    catch (Exception e)
    {
    m_help = new Help();
    }
    
    // Get the help set
    HelpSet helpSet = createHelpSet(HelpID.getHelpBookName());
    
    // Hook the help set up with the help system
    if (helpSet != null)
    {
    m_help.addBook(helpSet);
    m_help.setDefaultBook(helpSet);
    }
  }
  
  /**
   * Directories are tried from most to least locale-specific; the first that holds the book wins,
   * otherwise the unsuffixed directory is returned even if the file is missing.
   */
  private static String getHelpFile(String helpSetFileDir, String bookName)
    {
    // Give preference to the actual (more specific) application resources
    // directory name
    Enumeration vars = genResourceVariants();
    while (vars.hasMoreElements())
    {
      String helpLoc = helpSetFileDir + (String)vars.nextElement();
      String helpFile = helpLoc + CompManager.FILE_SEPARATOR + bookName;

       try
       {
          File hhcFile = new File(helpFile);
          if (hhcFile.exists()) return helpFile;
       }
       catch (Exception e)
       {
          continue;
       }
    }
  // if we've exhausted all other options, just go with the default
   return helpSetFileDir + CompManager.FILE_SEPARATOR + bookName;
    }
  /**
   * @param helpBookName - Name of the file which contains the help
   * @return the help set loaded from the helpBookName file, or null if it could not be loaded
   */
  public HelpSet createHelpSet(String helpBookName)
  {
    // Due to packaging, this file ends up in the doc/help directory.
    String helpSetFileName = getHelpFile(getNewOracleHome() + CompManager.FILE_SEPARATOR + "assistants/dbua/doc" + CompManager.FILE_SEPARATOR + HELP_DIR, helpBookName);

    File helpSetFile = new File(helpSetFileName);
    try
    {
      // If canonicalization fails the uncanonical path is kept.
      helpSetFileName = helpSetFile.getCanonicalPath();
    } catch (IOException ex) {}

   // A leading slash gives "file:/path", otherwise "file:/" is added, as with a drive-letter path
   // like "C:\x" giving "file:/C:\x" before separators are fixed.
   if (helpSetFileName.charAt(0) == '/')
     helpSetFileName = "file:" + helpSetFileName;
   else
     helpSetFileName = "file:/" + helpSetFileName;

    helpSetFileName = Canonicalizer.fixSeparators(helpSetFileName);

    HelpSet helpSet = null;
    // Create the help set
    try
    {
      helpSet = new HelpSet(new URL(helpSetFileName));
    } catch (MalformedURLException e) {} 
    catch (HelpSetParseException e) {}
    return helpSet;
  }

  /** retrieve the HelpProvider to be used on this component
   */  
  public HelpProvider getHelpProvider()
  {
    return m_help;
  }
  
  /**
     * Generate an enumeration representing the classpath resource variants
     * to be searched in order to find a classpath resource, as per the Java 2
     * Platform i18n guidelines
     *
     * @see java.util.ResourceBundle
     */
    public static Enumeration genResourceVariants() {
        return (genResourceVariants((Locale)null));
    }

    /**
     * Generate an enumeration representing the classpath resource variants for the
     *  specified custom Locale 'myLoc' to be searched in order to find a classpath
     * resource, as per the Java 2 Platform i18n guidelines
     *
     * @see java.util.ResourceBundle
     */
    public static Enumeration genResourceVariants(Locale myLoc) {
        // For locale en_US with no variant, the list is "_en_US_", "_en_US", "_en", then the
        // default locale's three forms if it differs, and finally "" as the base.
        Vector varVect = new Vector();
        String lang, country, variant;
        if (myLoc != null) {
            lang = myLoc.getLanguage();
            country = myLoc.getCountry();
            variant = myLoc.getVariant();
            varVect.addElement("_" + lang +
                               "_" + country +
                               "_" + variant);
            varVect.addElement("_" + lang +
                               "_" + country);
            varVect.addElement("_" + lang);
        }

        Locale defLocale = Locale.getDefault();
        // With a null locale only the default locale's variants are added; they are skipped when
        // equal to the given locale to avoid duplicates.
        if ((myLoc == null) ||
            ((myLoc != null) && (!myLoc.equals(defLocale)))
            ) {
            lang = defLocale.getLanguage();
            country = defLocale.getCountry();
            variant = defLocale.getVariant();
            varVect.addElement("_" + lang +
                               "_" + country +
                               "_" + variant);
            varVect.addElement("_" + lang +
                               "_" + country);
            varVect.addElement("_" + lang);
        }
        varVect.addElement("");
        return (varVect.elements());
    }

  public void cleanup()
  {
    super.cleanup();

    // The flag is written before taking the lock, so visibility to the waiting thread rests on the
    // notifyAll under the same lock that wait() holds.
    m_bWizardDone = true; // exit the performOperation() method
    synchronized (WIZARD_WAIT_LOCK)
    {
      WIZARD_WAIT_LOCK.notifyAll();
    }
  }

  public String generateDefaultBehaviorChangesDocLocation() 
  {
    String defaulDocFileName= 
      getHelpFile(getNewOracleHome() + CompManager.FILE_SEPARATOR + "assistants/dbua/doc" + CompManager.FILE_SEPARATOR + HELP_DIR, 
                  "DefaultBehaviorChangesin10g.html");
    
    File defaultDocFile = new File(defaulDocFileName);
    
    try
    {
      defaulDocFileName = defaultDocFile.getCanonicalPath();
    }
    catch (IOException ex) {}
      
    defaulDocFileName = Canonicalizer.fixSeparators(defaulDocFileName);
    Trace.out("getDefaultDocFileName:="+defaulDocFileName);
    return defaulDocFileName;
  }
  
  DBMAWizard getWizardObject()
  {
    return m_wizard;
  }
  /**
   * Get the name of the custom initialization file to be used in the database upgrade
   * from the user
   * @return String - name of the custom initialization file
   */
  protected String getInitfileName()
  {
        Trace.out("Getting the custom pfile name from the user");
    ResourceBundle strBundle = UIResource.getUIResource().getResource();
    String title = strBundle.getString("INITFILE_DIALOG_TITLE");
    String[] args = new String[3];
    args[0]   = getCommonAttributes().getSID();
    args[1]   = getCommonAttributes().getOracleHome();
    args[2]   = Oratab.ORATAB_FILE;
    String desc  = MessageFormat.format(strBundle.getString("ENTER_PFILE_DESC"), args);
    String inputLabel = strBundle.getString("ENTER_PFILE_NAME");

    FileLocatorDialog addDialog =
            new FileLocatorDialog(this, title, desc, inputLabel);

    // this modal dialog will eat the WM_PAINT message, so we have to show it
    // in a different thread in order to let the updateMainPanel() finish.
        Trace.out("Invoking a thread to take the user input");
        // The dialog is shown through invokeAndWait, so this thread blocks until the modal dialog
        // closes; the message handler uses a temporary frame meanwhile.
        UserInputDialog inputDialog = new UserInputDialog(addDialog);
        try
        {
            Frame oldFrame = m_messageHandler.getTopLevelFrame();

            m_messageHandler.setTopLevelFrame(new BufferedFrame());

            SwingUtilities.invokeAndWait(inputDialog);

            // On an exception from invokeAndWait the previous frame is not restored.
            m_messageHandler.setTopLevelFrame(oldFrame);
        }
        catch (InterruptedException ie)
        {
            Trace.out("Wait Dialog thread is interrupted");  
      Trace.out(ie);
        }
    catch (InvocationTargetException ite)
    {
      Trace.out("Wait Dialog thread has invocation problem");
      Trace.out(ite);
    }
    
    // The file name is read whether or not the dialog was shown successfully.
    return addDialog.getFilename();
  }
    
    // Inner class to take the user input from the FileLocatorDialog
  // in a separate thread
  class UserInputDialog implements Runnable
  {
    BufferedDialogExt dialog = null;
    
    public UserInputDialog(BufferedDialogExt dialog)
    {
      this.dialog = dialog;
    }
    
    public void run()
    {
            Trace.out("Showing user input dialog");
      dialog.show();
    }
  }
}
