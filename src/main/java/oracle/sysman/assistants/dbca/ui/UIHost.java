/*
 * Runs the interactive mode of the assistant on top of Host. Unless only progress is requested,
 * the constructor builds the wizard, takes its frame and creates a dialog-based message handler on
 * that frame. initialize then shows a splash screen and attaches help, found by searching
 * locale-suffixed help directories. performOperation launches the wizard, which was given this
 * host when it was built. The summary, details, progress and completion methods depend on the
 * inherited mode flags. Several of them save the shared top-level frame, point it at the parent of
 * the dialog they open, and restore the saved frame once the dialog is done.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.backend.template.TemplateStyle;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OHJClassLoaderUtils;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.ProgressDialog;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.xml.sax.SAXException;

/**
 * Main class for UI mode. Responsible to initialize
 * the wizard and all the helpers used in UI mode.
 */

public class UIHost extends Host
{
    /**
     * top level frame of the dbca
     */
    protected Frame           m_topFrame;

    /**
     * handle for message handler instance
     */
    protected MessageHandler  m_messageHandler;

    /**
     * array of execution steps to be printed on the screen
     */
    private String[]          m_sSteps;

    /**
     * the total size in kilobytes of all execution steps
     */
    private int               m_nTotalSize;

    /**
     * the current step number being executed
     */
    private int               m_nCurrentStep = 0;

    /**
     * the size of the current step in kilobytes
     */
    private int               m_nCurrentSize = 0;

    /**
     * label object of the current step
     */
    private LWLabel           m_currentStep;

    /**
     * label object of the status information
     */
    private LWLabel           m_currentStatus;

    /*
     * the wizard instance
     */
    private DBCAWizard        m_wizard;

    /**
     * warning message dialog to show cancel message
     */
    private BufferedDialog    m_cancelMesgDlg;

    /**
     * The helper object responsible for showing help informtion. 
     */
    private Help              m_help;

    /**
     * short hand notations for the resource directories
     */
    private final String      DOC_DIR        = "doc";
    private final String      HELP_DIR       = "help";

    private final int         WIZARD_WIDTH   = 600;

    private final int         WIZARD_HEIGHT  = 400;

    // Flag to indicate if custom UI is desired for templates
    private boolean           m_customUI     = false;
    /**
     * Loaded eagerly during construction; ResourceBundle.getBundle throws MissingResourceException
     * if the bundle cannot be found, which would abort building the host.
     */
    private ResourceBundle    utilResource   = ResourceBundle
                                                     .getBundle("oracle.sysman.assistants.util.MessageList");

    /**
     * Constructor
     * 
     * @param oracleHome the oracle home directory
     * @param cmdArgs the command line arguments handle
     */
    public UIHost(String oracleHome, CommandLineArguments cmdArgs)
    {
        // Host's constructor runs first, so inherited state such as the stored command-line
        // arguments exists before the checks below.
        super(oracleHome, cmdArgs);

        // A custom-create request turns on the flag reported by isCustomUI; otherwise it keeps its
        // false default.
        if ( cmdArgs.isCustomCreate() == true )
        {
            m_customUI = true;

        }

        // In progress-only mode no wizard, frame or message handler is created here, so m_wizard,
        // m_topFrame and m_messageHandler stay null after construction.
        if (!cmdArgs.isProgressOnly())
        {
            m_wizard = new DBCAWizard(this);
            // The top-level frame comes from the wizard, so the wizard has to exist before the
            // message handler, which is parented on that frame.
            m_topFrame = m_wizard.getFrame();

            ResourceBundle rbundle = BackendResource.getBackendResource()
                    .getMessageResource();
            m_messageHandler = new UIMessageHandler(m_topFrame, rbundle
                    .getString("DBCA_MESSAGE_TITLE"));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void initialize()
    {
        ResourceBundle rbundle = BackendResource.getBackendResource()
                .getMessageResource();
        AppAlert.setAppAlertTitle(rbundle.getString("DBCA_MESSAGE_TITLE"));

        Toolkit.getDefaultToolkit().getScreenSize();

        @SuppressWarnings("unused")
        SplashScreen ss = new SplashScreen(m_topFrame,
                "images/splash.gif",
                "images/oracleLogo.gif", rbundle
                        .getString("DBCA_PRODUCT_TITLE"), rbundle
                        .getString("DBCA_INITIALIZE_MESSAGE"), MessageFormat
                        .format(rbundle.getString("DBCA_COPYRIGHT"),
                                COPYRIGHT_VALUES));
        // Help must be built before it is handed to the wizard, otherwise setHelpProvider would
        // receive a null m_help.
        initializeHelp();
        m_wizard.setHelpProvider(m_help);
    }

    /**
     * creates necessary helpset object
     */
    public void initializeHelp()
    {
        try
        {
            // The help viewer tries to use a loaded HTML browser class; any exception while
            // loading it or building Help falls back to the no-argument Help.
            Class htmlBrowserClass = OHJClassLoaderUtils.loadIceBrowserClass();
            m_help = new Help(htmlBrowserClass);
        }

        catch (Exception e)
        {
            m_help = new Help();
        }

        // createHelpSet returns null when the help set cannot be located or parsed; no book is
        // added then, but the Help object is still passed to the wizard.
        HelpSet helpSet = createHelpSet(HelpID.getHelpBookName());
        if (helpSet != null)
        {
            m_help.addBook(helpSet);
            m_help.setDefaultBook(helpSet);
        }
    }

    /**
     * Returns the suffix candidates for the default locale only, ending with the empty suffix.
     */
    public static Enumeration genResourceVariants()
    {
        return genResourceVariants((Locale) null);
    }

    /**
     * Builds locale suffixes from most to least specific: first for myLoc when given, then for the
     * default locale unless it equals myLoc, and always ending with an empty suffix. For myLoc
     * fr_CA with default en_US the order is _fr_CA_, _fr_CA, _fr, _en_US_, _en_US, _en, then the
     * empty string. A locale without a variant still yields a suffix ending in an underscore, and
     * repeated entries are not removed.
     */
    public static Enumeration genResourceVariants(Locale myLoc)
    {
        String lang;
        String country;
        String variant;
        Locale defLocale;

        Vector varVect = new java.util.Vector();

        if (myLoc != null)
        {
            lang = myLoc.getLanguage();
            country = myLoc.getCountry();
            variant = myLoc.getVariant();

            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .append("_").append(country).append("_").append(variant)
                    .toString());
            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .append("_").append(country).toString());
            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .toString());
        }

        defLocale = Locale.getDefault();
        // Default-locale suffixes are added whenever myLoc is null or differs from the default, so
        // an equal locale is not listed twice.
        if (myLoc == null || (myLoc != null && !myLoc.equals(defLocale)))
        {
            lang = defLocale.getLanguage();
            country = defLocale.getCountry();
            variant = defLocale.getVariant();

            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .append("_").append(country).append("_").append(variant)
                    .toString());
            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .append("_").append(country).toString());
            varVect.addElement(new StringBuffer().append("_").append(lang)
                    .toString());
        }

        // The empty suffix is always last, so callers try the unsuffixed name after every locale
        // candidate.
        varVect.addElement("");
        return varVect.elements();
    }

    /**
     * Returns the path of the help file in the first existing locale variant
     * of the help directory, or the path in the base help directory otherwise.
     */
    private static String getHelpFile(String helpSetFileDir, String bookName)
    {
        File hhcFile;
        String helpFile;
        String helpLoc;

        // Candidates are tried in the order genResourceVariants returns them. The suffix is
        // appended to the directory name, not the file name, e.g. help_en_US_/book,
        // help_en_US/book, help_en/book and finally help/book.
        for (Enumeration vars = genResourceVariants(); vars.hasMoreElements();)
        {
            helpLoc = new StringBuffer().append(helpSetFileDir).append(
                    (String) vars.nextElement()).toString();
            helpFile = new StringBuffer().append(helpLoc).append(
                    CommonAttributes.FILE_SEPARATOR).append(bookName)
                    .toString();

            // Any exception from the existence check is swallowed so that one bad candidate does
            // not end the search.
            try
            {
                hhcFile = new File(helpFile);
                if (hhcFile.exists())
                {
                    return helpFile;
                }

            }
            catch (Exception e1)
            {
            }
        }

        // Reached only when no candidate exists, including the base directory itself via the empty
        // suffix; the base path is returned anyway.
        return new StringBuffer().append(helpSetFileDir).append(
                CommonAttributes.FILE_SEPARATOR).append(bookName).toString();
    }

    /**
     * Retruns help set class object for the file name passed
     * 
     * @param helpBookName name of the help set file
     * 
     * @return a help set object
     */
    public HelpSet createHelpSet(String helpBookName)
    {
        File helpSetFile;
        HelpSet helpSet;

        // The search root is the home directory followed by assistants, dbca, doc and help, joined
        // with the platform separator. getHelpFile then tries locale-suffixed variants of that
        // last directory.
        String helpSetFileName = getHelpFile(new StringBuffer().append(
                getCommonAttributes().getOracleHome()).append(
                CommonAttributes.FILE_SEPARATOR).append("assistants").append(
                CommonAttributes.FILE_SEPARATOR).append("dbca").append(
                CommonAttributes.FILE_SEPARATOR).append("doc").append(
                CommonAttributes.FILE_SEPARATOR).append("help").toString(),
                helpBookName);

        helpSetFile = new File(helpSetFileName);
        // If canonicalization throws, the uncanonicalized path is kept and used as is.
        try
        {
            helpSetFileName = helpSetFile.getCanonicalPath();
        }
        catch (IOException e)
        {
        }

        // A path that starts with a slash, such as /opt/x/doc/help/book, becomes
        // file:/opt/x/doc/help/book. Any other path, such as C:\x\book, gets file:/ in front,
        // giving file:/C:\x\book. Either form then goes through fixSeparators before the URL is
        // built.
        if (helpSetFileName.charAt(0) == '/')
        {
            helpSetFileName = new StringBuffer().append("file:").append(
                    helpSetFileName).toString();
        }
        else
        {
            helpSetFileName = new StringBuffer().append("file:/").append(
                    helpSetFileName).toString();
        }
        helpSetFileName = Canonicalizer.fixSeparators(helpSetFileName);
        helpSet = null;

        // A malformed URL or a parse failure leaves helpSet null, which callers must check, as
        // initializeHelp does.
        try
        {
            helpSet = new HelpSet(new URL(helpSetFileName));
        }
        catch (MalformedURLException e)
        {
        }
        catch (HelpSetParseException e)
        {
        }

        return helpSet;
    }

    /**
     * {@inheritDoc}
     */
    protected void performOperation()
    {
        // The wizard is launched before the frame is made visible.
        m_wizard.launch();
        m_topFrame.setVisible(true);
    }

    /**
     * {@inheritDoc}
     */
    public void cleanup()
    {
        super.cleanup();
    }

    /**
     * Called by wizard while creating to set the topFrame object
     * @param fr  the top level frame
     */
    public void setTopLevelFrame(Frame fr)
    {
        // The frame set here is what getTopLevelFrame returns. The dialog methods below save it,
        // replace it with their dialog's parent and restore the saved frame afterwards.
        m_topFrame = fr;
    }

    /**
     * Getter method to be used to identify the top level frame of dbca
     */
    public Frame getTopLevelFrame()
    {
        return m_topFrame;
    }

    /**
     * A helper getter API to get the helper instance.
     * 
     * @return an instance of the helper
     */
    public HelpProvider getHelpProvider()
    {
        // Null until initializeHelp has run, since that is the only place m_help is assigned.
        return m_help;
    }

    /**
     * Brings the scheduler to the infinite waiting stage on a monitor
     */
    public void suspendExecution()
    {
        super.suspendExecution();
    }

    /** 
     * {@inheritDoc}
     */
    public void cancelExecution()
    {
        ResourceBundle rbundle = BackendResource.getBackendResource()
                .getMessageResource();

        // The dialog is stored in m_cancelMesgDlg and laid out with a warning image and the cancel
        // text in a grid, at a fixed size of 400 by 100.
        m_cancelMesgDlg = new BufferedDialog(m_topFrame, rbundle
                .getString("DBCA_ERROR_MESSAGE_TITLE"), true);

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        m_cancelMesgDlg.setLayout(gbl);

        ImageCanvas imageCanvas = new ImageCanvas(m_cancelMesgDlg
                .getUIDefaults().getImage("Alert.warningImage"));

        Layout.AddComponent(imageCanvas, m_cancelMesgDlg, gbl, gbc, 0, 10, -1,
                -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        LWLabel label = new LWLabel(rbundle.getString("CANCEL_MSG"));

        Layout.AddComponent(label, m_cancelMesgDlg, gbl, gbc, 2, 10, -1, -1, 0,
                1, 1.0, 1.0, new Insets(10, 10, 10, 0));

        m_cancelMesgDlg.setSize(400, 100);
        WindowUtils.centerWindow(m_topFrame);

        // The inherited cancellation runs last, after the dialog has been built.
        super.cancelExecution();
    }

    /**
     * Notifies the execution of job to commence in case of
     * concerned operation was being waited for indefinitely
     */
    public void resumeExecution()
    {
        super.resumeExecution();
    }

    public boolean doProgressOnly()
    {
        Image image = ImageUtils.getImageResource(getClass(),
                "images/progress_dialog.gif");
        ProgressDialog progressDlg;

        // Database deletion passes false as the ProgressDialog's last argument; every other
        // operation passes true.
        if (isModeSet(Host.DELETE_DATABASE_MODE))
        {
            progressDlg = new ProgressDialog(this, m_topFrame, image, false);
        }
        else
        {
            progressDlg = new ProgressDialog(this, m_topFrame, image, true);
        }

        progressDlg.setTitle(BackendResource.getBackendResource()
                .getMessageResource().getString("DBCA_MESSAGE_TITLE"));

        // While the steps run, the progress dialog's parent is the top-level frame, so anything
        // that asks for the frame during execution gets that parent. The old frame is restored
        // after the dialog is disposed.
        Frame oldFrame = getTopLevelFrame();
        Frame newFrame = (Frame) progressDlg.getParent();
        setTopLevelFrame(newFrame);

        // assigning icon image to the dialog
        if (
            getCommandLineArguments().isProgressOnly()
        )
        {
            // Only when launched with progress-only arguments does the parent frame get its own
            // icon, and the message handler is then pointed at that frame.
            Image icon = ImageUtils.getImageResource(getClass(),
                    "images/progress_dialog_icon.gif");
            newFrame.setIconImage(icon);
            ((UIMessageHandler) m_messageHandler).setTopLevelFrame(newFrame);
        }

        // executeSteps yields the job status; the dialog is hidden and disposed, and the frame
        // restored, whether that status is true or false.
        boolean bJobSatus = executeSteps(progressDlg);

        progressDlg.setVisible(false);
        progressDlg.dispose();
        setTopLevelFrame(oldFrame);

        return bJobSatus;
    }

    public void showCompletionMessage()
    {
        // Creation and clone creation show a CompletionDialog. Other modes show a message that
        // offers to continue, except that template or script generation combined with a creation
        // flag falls back to the inherited message.
        int currentMode = getCurrentMode();

        if (
            (currentMode != Host.CLONE_DB_CREATION_MODE)
                && (currentMode != Host.CREATION_MODE)
        )
        {
            // Template generation combined with script generation or a creation flag uses the
            // inherited message; on its own it offers to continue. The flag is then cleared, so a
            // later call sees only the remaining modes.
            if (isModeSet(Host.TEMPLATE_GEN_MODE))
            {
                if (
                    !isModeSet(Host.SCRIPT_GEN_MODE)
                        && !isModeSet(Host.CLONE_DB_CREATION_MODE)
                        && !isModeSet(Host.CREATION_MODE)
                )
                    showModifiedCompletionMessage();
                else
                    super.showCompletionMessage();
                setMode(Host.TEMPLATE_GEN_MODE, false);
            }
            else if (isModeSet(Host.SCRIPT_GEN_MODE))
            {
                if (
                    !isModeSet(Host.CLONE_DB_CREATION_MODE)
                        && !isModeSet(Host.CREATION_MODE)
                )
                    showModifiedCompletionMessage();
                else
                    super.showCompletionMessage();
                setMode(Host.SCRIPT_GEN_MODE, false);
            }
            else
                showModifiedCompletionMessage();
        }
        else
        {
            // The completion dialog's parent is the top-level frame while it is shown. Once
            // setVisible returns, the old frame is restored and the wizard is cleaned up, so a
            // creation run ends without offering a restart.
            Frame oldFrame = getTopLevelFrame();

            CompletionDialog complDlg = new CompletionDialog(this);
            setTopLevelFrame((Frame) complDlg.getParent());
            complDlg.setFocusTraversalPolicy(new CompletionDialog.CompletionDialogFocusPolicy(complDlg));

            complDlg.setVisible(true);
            setTopLevelFrame(oldFrame);
            m_wizard.cleanup();
        }

    }

    /**
     * Shows a confirmation dialog and restart the new execution
     */
    private void showModifiedCompletionMessage()
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource()
                .getMessageResource();

        // The completion text and the continue prompt are joined with a space into one question. A
        // result of 4 reinitializes the host and restarts the wizard; any other result cleans up
        // the wizard.
        int result = m_messageHandler.showMessage(new StringBuffer().append(
                getCompletionMessage()).append(" ").append(
                msgBundle.getString("CONTINUE_MESSAGE")).toString(),
                0, 3, 4);

        if (result == 4)
        {
            // Host state is reinitialized before restartWizard runs, so the restarted wizard sees
            // the reinitialized host.
            reinitialize();
            m_wizard.restartWizard();
        }
        else
            m_wizard.cleanup();
    }

    // Generates a string array of the pratical operations to be executed by DBCA.  
    public String[] getSummaryOperations()
    {
        // Each set mode appends its own formatted line, so several modes can contribute. The order
        // is fixed: creation, template generation, clone template, template from database,
        // scripts, deletion, configuration, template deletion, instance addition, instance
        // deletion and service configuration.
        ResourceBundle rbundle = BackendResource.getBackendResource()
                .getStringResource();
        String[] values;
        Vector summaryTexts = new Vector();

        // Creation uses the database unique name and switches to the OPS wording when isOPS holds.
        if (isDBCreationMode())
        {
            values = new String[1];
            values[0] = m_commonAttr.getDBUniqueName();
            if (!isOPS())
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CREATION"), values));
            else
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CREATION_OPS"), values));
        }
        if (isModeSet(Host.TEMPLATE_GEN_MODE)
                || isModeSet(Host.FROM_TEMPLATE_GEN_MODE))
        {
            values = new String[1];
            values[0] = getTemplateName();
            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("TEMPLATE_CREATION"), values));
        }
        if (isModeSet(Host.CLONE_TEMPLATE_GEN_MODE))
        {
            values = new String[3];

            // The template name loses its last dot and everything after it, so sales.dbc is shown
            // as sales and a.b.dbc as a.b; a name without a dot is used whole.
            int indx = getTemplateName().lastIndexOf(".");
            if (indx != -1)
            {
                values[0] = getTemplateName().substring(0, indx);
            }
            else
            {
                values[0] = getTemplateName();
            }
            values[1] = m_cloneAttr.m_sourceDB_SID;
            // The jar location and file name are concatenated directly, with no separator inserted
            // between them.
            values[2] = new StringBuffer().append(
                    m_cloneAttr.m_jarFileLocation).append(
                    m_cloneAttr.m_jarFileName).toString();

            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("TEMPLATE_FOR_CLONE"), values));
        }

        if (isModeSet(Host.FROM_DB_TEMPLATE_GEN_MODE))
        {
            values = new String[2];

            int indx = getTemplateName().lastIndexOf(".");
            if (indx != -1)
            {
                values[0] = getTemplateName().substring(0, indx);
            }
            else
            {
                values[0] = getTemplateName();
            }
            values[1] = m_cloneAttr.m_sourceDB_SID;

            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("TEMPLATE_FROM_DB_CREATION"), values));
        }

        if (isModeSet(Host.SCRIPT_GEN_MODE))
        {
            values = new String[1];
            values[0] = getScriptsDestination();
            if (isOPS())
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("SCRIPT_CREATION_OPS"), values));
            }
            else
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("SCRIPT_CREATION"), values));
            }
        }
        if (isModeSet(Host.DELETE_DATABASE_MODE))
        {
            if (!isOPS())
            {
                values = new String[1];
                values[0] = m_commonAttr.getDBUniqueName();
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_DELETION"), values));
            }
            else
            {
                // For OPS deletion the instance names and node names are each joined with commas.
                // A comma anywhere after the first character means several instances and selects
                // the multi-instance wording, e.g. inst1,inst2; a single name selects the
                // single-instance wording.
                values = new String[3];

                values[0] = getCommonAttributes().getDBUniqueName();
                String[] instanceNames = getCommonAttributes()
                        .getOPSAttributes().getInstanceNames();
                values[1] = getList(instanceNames, ",");
                String[] nodeNames = getCommonAttributes().getOPSAttributes()
                        .getNodeNames();
                values[2] = getList(nodeNames, ",");

                String msg;

                if (values[1].indexOf(",") > 0)
                {
                    msg = rbundle.getString("OPS_DB_DELETION");
                }
                else
                {
                    msg = rbundle.getString("SINGLE_INSTANCE_OPS_DB_DELETION");
                }

                summaryTexts.addElement(MessageFormat.format(msg, values));
            }

        }
        if (isModeSet(Host.CONFIG_DATABASE_MODE))
        {
            values = new String[1];
            values[0] = m_commonAttr.getDBUniqueName();

            if (getInitParamAttributes().getNumOfConfigureDBParams() > 0)
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CONFIGURE_MEMORY_UPDATE"), values));
            }
            // The registration line appears only when registration is selected but not yet done,
            // and the unregistration line only in the reverse case; when selection and state
            // agree, neither is added.
            if (isDSRegistrationSelected() && !isDSRegistered())
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CONFIGURE_REG"), values));
            }
            else if (!isDSRegistrationSelected() && isDSRegistered())
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CONFIGURE_UNREG"), values));
            }

            // The general configure line is added when options changed, when the MTS status
            // differs from its old value, or when the list is still empty, including lines from
            // earlier modes. Because of that last test, the returned summary is never empty while
            // this mode is set.
            if (getDBOptionAttributes().isModified()
                    || (getInitParamAttributes().getOldMTSStatus() != getInitParamAttributes()
                            .isMTSConfigured())
                    || (summaryTexts.size() == 0))
            {
                summaryTexts.addElement(MessageFormat.format(rbundle
                        .getString("DB_CONFIGURE"), values));
            }

        }
        if (isModeSet(Host.TEMPLATE_DELETE_MODE))
        {
            values = new String[1];
            values[0] = getTemplateManager().getCurrentTemplate().getName();
            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("DELETE_TEMPLATE"), values));
        }

        if (isModeSet(Host.ADD_INSTANCE_MODE))
        {
            values = new String[2];
            values[0] = m_commonAttr.getOPSAttributes()
                    .getModifiedInstanceName();
            values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("INSTANCE_ADDITION"), values));

        }

        if (isModeSet(Host.DELETE_INSTANCE_MODE))
        {
            values = new String[2];
            values[0] = m_commonAttr.getOPSAttributes()
                    .getModifiedInstanceName();
            values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("INSTANCE_DELETION"), values));
        }
        // Service configuration reads its text from a different resource bundle, replacing
        // rbundle; as this is the last block, no later lookup is affected.
        if (isModeSet(Host.SERVICES_CONFIG_MODE))
        {
            values = new String[1];
            values[0] = m_commonAttr.getDBUniqueName();
            UtilResource utilRes = UtilResource.getUtilResource();
            rbundle = utilRes.getMessageResource();
            summaryTexts.addElement(MessageFormat.format(rbundle
                    .getString("SVC_MGMT_SUMMARY"), values));
        }
        // The Vector is copied into a String array in insertion order; with no matching mode set
        // the result is an empty array.
        String summaryArray[] = new String[summaryTexts.size()];
        for (int i = 0; i < summaryArray.length; i++)
            summaryArray[i] = (String) summaryTexts.elementAt(i);

        return summaryArray;
    }

    /**
     * Returns the 'Ready to update the database' flag.
     */
    public boolean hasHtmlSummary()
    {
        // True when any of creation, template generation, generation from template, script
        // generation, template deletion or instance addition applies. Instance deletion, database
        // deletion or configuration alone give false. getHtmlSummary applies the same test before
        // it builds anything.
        if (
            !isDBCreationMode()
                && !(isModeSet(Host.TEMPLATE_GEN_MODE))
                    && !(isModeSet(Host.FROM_TEMPLATE_GEN_MODE))
                    && !(isModeSet(Host.SCRIPT_GEN_MODE))
                    && !(isModeSet(Host.TEMPLATE_DELETE_MODE))
                    && !(isModeSet(Host.ADD_INSTANCE_MODE))
        )
        {
            return false;
        }
        else
            return true;
    }

    /*
     * Generates html summary from the xml document used to store the customattributes. The transformation
     * to html is done by the XSLStyleSheet pre-bundled with the templates.
     */
    public String getHtmlSummary(int displayMode)
    {
        if (
            !isDBCreationMode()
                && !(isModeSet(Host.TEMPLATE_GEN_MODE))
                    && !(isModeSet(Host.FROM_TEMPLATE_GEN_MODE))
                    && !(isModeSet(Host.SCRIPT_GEN_MODE))
                    && !(isModeSet(Host.TEMPLATE_DELETE_MODE))
                    && !(isModeSet(Host.ADD_INSTANCE_MODE))
        )
        {
            /*
             * Return null if none of the summary modes is set.
             */
            return null;

        }
        try
        {
            if (isOPS()
                    && ((isModeSet(Host.ADD_INSTANCE_MODE)) || (isModeSet(Host.DELETE_INSTANCE_MODE))))
            {
                /*
                 * Set isClone flag to false, so that we do not send Custom Style Sheet
                 * information to be processed to the TemplateStyle.java class. Since,
                 * We do not know at what stage does the attributes to the template have been
                 * generated completely ready to be transformed, for add-instance and delete-inst.
                 * processes.
                 */
                Template tmplt = getTemplateManager().getCurrentTemplate();
                // The current template may be null, in which case no clone flag is cleared.
                if (tmplt != null)
                    tmplt.setClone(false);
            }
            XMLDocument templateDoc = null;
            // displayMode 1, which the trace labels the show-template case, builds the document
            // without this host; any other value passes this host to createTemplateDocument.
            if (displayMode == 1)
            {
                Trace
                        .out("UIHost:getHtmlSummary: running createTemplateDocument for SHOW_TEMPLATE condition");
                templateDoc = getTemplateManager().createTemplateDocument();
            }
            else
            {
                Trace
                        .out("UIHost:getHtmlSummary: running createTemplateDocument NOT for SHOW_TEMPLATE condition");
                templateDoc = getTemplateManager().createTemplateDocument(this);
                Trace
                        .out("UIHost:getHtmlSummary: after running createTemplateDocument NOT for SHOW_TEMPLATE condition");
            }
            XMLDocument htmlDoc = null;
            // OPS instance addition always transforms with the clone flag false, other OPS cases
            // use the current template's clone flag, and non-OPS uses the two-argument transform.
            if (isOPS())
            {

                if (isModeSet(Host.ADD_INSTANCE_MODE))
                {
                    htmlDoc = TemplateStyle.getTransformDocument(templateDoc,
                            false, this);
                }
                else
                {
                    htmlDoc = TemplateStyle
                            .getTransformDocument(
                                    templateDoc,
                                    getTemplateManager().getCurrentTemplate()
                                            .isClone(), this);
                }
            }
            else
            {
                htmlDoc = TemplateStyle.getTransformDocument(templateDoc, this);
            }

            Trace
                    .out("UIHost->getHtmlSummary: start printing of transformed document");
            // The transformed document is printed into an in-memory writer, and its text is
            // returned as the HTML summary.
            StringWriter strWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(strWriter);
            htmlDoc.print(writer);
            return strWriter.toString();
        }

        catch (SecurityException e)
        {
            // Each caught exception is printed and the method falls through to return null, the
            // same result as when no summary mode is set.
            e.printStackTrace();
        }
        catch (XMLParseException e)
        {
            e.printStackTrace();
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (XSLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows details dialog
     * @param mode value 0 will reflect summary operations
     *               value 1 will reflect details of template information
     */
    private boolean showDetails(int mode)
    {
        Frame oldFrame = getTopLevelFrame();

        // OPS databases get OPSSummaryDialog and others SummaryDialog, and both follow the same
        // steps. A wait cursor shows on the current frame while the dialog is built, and the
        // default cursor is set on the dialog's parent once it becomes the top-level frame. After
        // setVisible returns, the old frame is restored and the dialog's status is returned.
        if (isOPS())
        {
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTopLevelFrame());
            OPSSummaryDialog m_opsSummaryDlg = new OPSSummaryDialog(this, mode);

            setTopLevelFrame((Frame) m_opsSummaryDlg.getParent());
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTopLevelFrame());
            m_opsSummaryDlg.setVisible(true);
            setTopLevelFrame(oldFrame);
            return m_opsSummaryDlg.getStatus();
        }
        else
        {
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTopLevelFrame());
            SummaryDialog summaryDlg = new SummaryDialog(this, mode);
            setTopLevelFrame((Frame) summaryDlg.getParent());
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTopLevelFrame());
            summaryDlg.setVisible(true);
            setTopLevelFrame(oldFrame);
            return summaryDlg.getStatus();
        }
    }

    /**
     * Shows summary dialog
     */
    public boolean showSummary()
    {
        // Mode 0 shows the summary of operations, and the dialog's status is passed back to the
        // caller.
        return showDetails(0);
    }

    /**
     * Shows details dialog
     */
    public void showTemplateDetails()
    {
        // Mode 1 shows the template details; the dialog's status is discarded.
        showDetails(1);
    }

    /** 
     *  Returns true if custom UI mode is on
     *
     **/
    public boolean isCustomUI()
    {
        return m_customUI;
    }

    /**
     * converts a given string array into a comman separated list of strings
     */

    private String getList(String[] elements, String separator)
    {
        // Joins the elements with the separator and no trailing separator, e.g. {a, b, c} with ","
        // gives a,b,c. A single element is returned as a copy of itself, and an empty array yields
        // null rather than an empty string.
        boolean bFirst = true;
        String elementList = null;

        for (int i = 0; i < elements.length; i++)
        {
            if (bFirst)
            {
                elementList = new String(elements[i]);
                bFirst = false;
            }

            else
            {
                elementList = new StringBuffer().append(elementList).append(
                        separator).append(elements[i]).toString();
            }
        }
        return elementList;
    }

    /**
     * @return the message handler
     */
    public MessageHandler getMessageHandler()
    {
        return m_messageHandler;
    }

    /**
     * {@inheritDoc}
     */
    public boolean showPasswordDialog()
    {
        // The answer comes straight from the command-line arguments held by Host.
        return m_cmdArgs.showPasswordDialog();
    }

}
