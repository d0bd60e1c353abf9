/*
 * Stands for the current configuration of a running instance: it chooses the property-sheet pages,
 * keeps the instance modes the pages edit, and runs the navigator's instance commands. Every call
 * reaches the backend object through backend(), and direct SQL goes through m_session. For read
 * only, restricted, archive log mode and automatic archival, an "orig" value holds what was read
 * or last applied and a current value holds what the pages want; updateDataSource acts only where
 * the two differ and then aligns them. The commands share the helpers changeState,
 * shutdownAndMount, setLogMode and shutdownDB. The helper ask answers yes when there is no frame,
 * so without a frame the commands run without asking.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfig;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The current configuration of a running instance: its property sheet (general state, memory,
 * recovery and undo pages; with m_bAdvanced the page of all initialization parameters) and the
 * instance operations the navigator's commands run on it: startup, shutdown, mount, open, the
 * archive log mode, automatic and manual archiving, and saving the parameters.
 *
 * Database states are 0 shut down, 1 started (no mount), 2 mounted, 3 open, -1 unknown; startup
 * modes are bits: 1 start, 2 mount, 4 open (1, 3 and 7 as the startup dialog answers).
 */
public class VtoiInitParamCurConfig extends VtoiDerivedDBObject
{
    /** The sheet made while this is set shows the page of all initialization parameters only. */
    public static boolean m_bAdvanced = false;

    /** The help ids of the parameters by name (initializeHelpList fills it). */
    public static VtoiHelpParamList m_helpParamList = new VtoiHelpParamList();

    /** The archive log mode and automatic archival as the recovery page sets them. */
    public boolean m_bArchiveLogMode = false;
    /**
     * Public so that the recovery page can set them; updateDataSource compares them with the orig
     * values.
     */
    public boolean m_bAutomaticArchival = false;

    /**
     * The values read from the instance or last applied; they change only in
     * initializeArchiveLogInfo, the setOrig setters, updateDataSource and the archive commands.
     */
    private boolean m_bOrigArchiveLogMode = false;
    private boolean m_bOrigAutomaticArchival = false;
    private boolean m_bOrigReadOnly = false;
    private boolean m_bCurrReadOnly = false;
    private boolean m_bOrigRestricted = false;
    private boolean m_bCurrRestricted = false;

    /**
     * -1 until asked; after that the backend's answer is reused for the life of this object.
     */
    private int m_userHasRequiredCredentials = -1;
    /**
     * Kept for the statements this class runs itself, such as the restricted-session change and
     * the resetlogs query.
     */
    private VdbIDLSession m_session;
    private ImageBundle m_imgBundle;

    /**
     * Indexed by the wanted database state: state 1 gives mode 1 (start), 2 gives 3 (start and
     * mount), 3 gives 7 (start, mount and open); index 0 is not used by changeState.
     */
    private static final int[] STARTUP_MODE = { 0, 1, 3, 7 };
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    /**
     * The configuration of the instance of the session.
     * @param initLevel the init bits the backend object reads at once (0 none, -1 all)
     */
    public VtoiInitParamCurConfig(String instanceName, VdbIDLSession session, int initLevel,
                                  VboDBServer dbServer)
        throws VtoCreationFailureException
    {
        // The backend object is named by class name and created by the superclass with the given
        // init level.
        super("oracle.sysman.vbo.vboi.VboiInitParamCurConfig", instanceName, session, initLevel,
              dbServer);
        m_session = session;
    }

    private VboiInitParamCurConfig backend()
    {
        // Narrows on every call instead of caching the result.
        return VboiInitParamCurConfigHelper.narrow(getBackendObj());
    }

    public String getType()
    {
        return "oracle_sysman_curConfig";
    }

    public String getDisplayName()
    {
        return msgBundle.getMessage("3003", false);
    }

    public String getPropertySheetClassName()
    {
        return "oracle.sysman.vto.vtoi.VtoiInitParamCurConfigPropertySheet";
    }

    public boolean arePagesResizable()
    {
        return true;
    }

    public Dimension getPreferredPageSize()
    {
        return new Dimension(450, 480);
    }

    public Dimension getMinimumPageSize()
    {
        return new Dimension(380, 380);
    }

    /** General, memory, recovery and undo; the advanced sheet has the parameter list alone. */
    public int getNumBasicPages()
    {
        // 1 for the advanced sheet, 4 otherwise.
        return m_bAdvanced ? 1 : 4;
    }

    public int getNumAdvancedPages()
    {
        // Advanced and basic page counts are always the same.
        return getNumBasicPages();
    }

    public VtoPropertyPage getPageAt(int pageIndex)
    {
        VboiInitParamCurConfig obj = backend();
        if (m_bAdvanced)
            return (pageIndex == 0) ? new VtoiInitParamCurConfigPage(obj, this) : null;
        switch (pageIndex)
        {
            case 0:
                return new VtoiDatabaseGenPage(obj, 1, this);
            case 1:
                return new VtoiInitParamCurConfigSGAPage(obj, this);
            case 2:
                return new VtoiInitParamCurConfigArchivePage(obj, this);
            case 3:
                return new VtoiUndoPage(obj, this);
            default:
                return null;
        }
    }

    // --- state ---

    /** The state of the database, read anew (-1 when it cannot be read). */
    public int getDatabaseState()
    {
        try
        {
            // true asks the backend to read the state anew; getDatabaseInfo passes false to get
            // the state it read before.
            return backend().getDatabaseState(true);
        }
        catch (VboInitFailureException e)
        {
            VxxtTRACE.out("VtoiInitParamCurConfig.getDatabaseState: " + e.reason, 15);
            return -1;
        }
    }

    /** The state the backend object read when it was last initialized (-1 when unknown). */
    public int getDatabaseInfo()
    {
        try
        {
            return backend().getDatabaseState(false);
        }
        catch (VboInitFailureException e)
        {
            return -1;
        }
    }

    /** 1 when the user is connected as SYSDBA, 0 when not (asked once). */
    public int userHasSYSDBAPrivilege()
    {
        // Cached after the first answer, so later changes to the user's privileges are not seen.
        if (m_userHasRequiredCredentials == -1)
            m_userHasRequiredCredentials = backend().userHasSYSDBAPrivilege();
        return m_userHasRequiredCredentials;
    }

    /** The database is open read only (as read); the wanted mode follows it until set. */
    public void setOrigReadOnlyMode(boolean readOnly)
    {
        // The wanted mode is reset together with the orig value, so no change is pending until
        // setCurrReadOnlyMode is called.
        m_bOrigReadOnly = readOnly;
        m_bCurrReadOnly = readOnly;
    }

    public boolean getOrigReadOnlyMode()
    {
        return m_bOrigReadOnly;
    }

    public void setCurrReadOnlyMode(boolean readOnly)
    {
        m_bCurrReadOnly = readOnly;
    }

    /** Logins are restricted (as read); the wanted mode follows it until set. */
    public void setOrigRestricted(boolean restricted)
    {
        m_bOrigRestricted = restricted;
        m_bCurrRestricted = restricted;
    }

    public void setCurrRestricted(boolean restricted)
    {
        m_bCurrRestricted = restricted;
    }

    /** Reads the archive log mode and automatic archival of the instance. */
    public void initializeArchiveLogInfo()
    {
        try
        {
            // The first element is the log mode; setManualArchival takes the destination from the
            // third.
            String[] info = backend().getArchiveInfo();
            // Trimmed and compared without case: " archivelog " counts as ARCHIVELOG, and any
            // other text as NOARCHIVELOG. If the read fails, the orig value keeps what it was.
            m_bOrigArchiveLogMode = "ARCHIVELOG".equalsIgnoreCase(info[0].trim());
        }
        catch (VboInitFailureException e)
        {
            VxxtTRACE.out("VtoiInitParamCurConfig.initializeArchiveLogInfo: " + e.reason, 15);
        }
        // Read even when getArchiveInfo failed.
        m_bOrigAutomaticArchival = backend().getLogArchiveFormatVal();
        // The wanted values start equal to the read ones, so nothing is pending after a re-read.
        m_bArchiveLogMode = m_bOrigArchiveLogMode;
        m_bAutomaticArchival = m_bOrigAutomaticArchival;
    }

    public void setArchiveLog(boolean archiveLogMode)
    {
        m_bArchiveLogMode = archiveLogMode;
    }

    public void setAutomaticArchival(boolean automatic)
    {
        m_bAutomaticArchival = automatic;
    }

    // --- files ---

    /** The directory of parameter files (ending with a separator): ORACLE_HOME's dbs, else the home. */
    public static String getDefaultDir()
    {
        // The ORACLE_HOME system property wins over the environment variable.
        String sep = File.separator;
        String home = System.getProperty("ORACLE_HOME");
        if (home == null)
            home = System.getenv("ORACLE_HOME");
        String dir = (home != null) ? home + sep + "dbs" : System.getProperty("user.home");
        // For example, a home of /opt/ora gives /opt/ora/dbs/; without a home the result is the
        // user's home directory plus a separator.
        return dir.endsWith(sep) ? dir : dir + sep;
    }

    public static String getFullPathForFileName(String fileName)
    {
        return getDefaultDir() + fileName;
    }

    /** Fills the help ids of the parameters (VtoiIPHelpMapping), sorted by name. */
    public static synchronized void initializeHelpList()
    {
        // Fills the list only once; being synchronized, two threads cannot both fill it.
        if (m_helpParamList.size() > 0)
            return;
        String[][] map = VtoiIPHelpMapping.init_params_name_mapping;
        for (int i = 0; i < map.length; i++)
        {
            VtoiHelpParam p = new VtoiHelpParam();
            p.name = map[i][0];
            p.value = map[i][1];
            m_helpParamList.insertElement(p);
        }
    }

    // --- applying the sheet ---

    /**
     * Applies the sheet: the instance state chosen on the general page, the restricted and read
     * only modes, the archive log mode and automatic archival, then the changed parameters
     * (dynamic ones at once, the others to the server parameter file, after which a restart is
     * offered).
     */
    public void updateDataSource(boolean force)
        throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
    {
        // The order matters: the instance state is changed first and read again, because the later
        // steps depend on how far the database is up.
        VboiInitParamCurConfig obj = backend();
        BufferedFrame frame = getFrameOrNew();
        int state = getDatabaseState();
        int target = obj.getToDatabaseState();
        // A target of -1 means the general page asked for no change.
        if (target >= 0 && target != state)
        {
            changeState(frame, state, target, "");
            // Cleared so that a later apply does not repeat the state change.
            obj.setToDatabaseState(-1);
            state = getDatabaseState();
        }
        else if (state == 3 && m_bCurrReadOnly != m_bOrigReadOnly)
        {
            if (shutdownAndMount(frame, "InitParam"))
                obj.open(m_bCurrReadOnly ? "READ ONLY" : "READ WRITE");
            state = getDatabaseState();
        }
        // From here the orig value equals the wanted one, so the same change is not tried again.
        m_bOrigReadOnly = m_bCurrReadOnly;

        // Restricted sessions can be switched only on a started instance, and the change runs as
        // direct SQL.
        if (state >= 1 && m_bCurrRestricted != m_bOrigRestricted)
        {
            executeSystem("ALTER SYSTEM " + (m_bCurrRestricted ? "ENABLE" : "DISABLE") + " RESTRICTED SESSION");
            m_bOrigRestricted = m_bCurrRestricted;
        }

        // The log mode needs at least a mounted database; setLogMode restarts an open one.
        if (state >= 2 && m_bArchiveLogMode != m_bOrigArchiveLogMode)
        {
            setLogMode(frame, state, m_bArchiveLogMode);
            m_bOrigArchiveLogMode = m_bArchiveLogMode;
        }
        // Automatic archival is applied whatever the state is, through both backend calls.
        if (m_bAutomaticArchival != m_bOrigAutomaticArchival)
        {
            obj.setAutomaticArchival(m_bAutomaticArchival);
            obj.setAutomaticArchival1(m_bAutomaticArchival ? "START" : "STOP");
            m_bOrigAutomaticArchival = m_bAutomaticArchival;
        }

        // Read before the superclass applies the changed parameters, and used after it to decide
        // whether to offer a restart.
        boolean restartNeeded = obj.hasStaticParamChanges();
        super.updateDataSource(force);
        // A restart is offered only when the database is open; changeState from 3 to 3 shuts down
        // through the dialog and starts up again with mode 7.
        if (restartNeeded && getDatabaseState() == 3
            && ask(frame, msgBundle.getMessage("3224", false)))
            changeState(frame, 3, 3, "InitParam");
    }

    /**
     * Saves the parameters of the instance: as a stored configuration when the management server's
     * repository is reached, else to a parameter file.
     */
    public boolean onSave() throws VboDataSourceUpdateException, VboValidateException
    {
        VboiInitParamCurConfig obj = backend();
        BufferedFrame frame = getFrameOrNew();
        // Whether a repository is reached decides whether the dialog offers saving as a stored
        // configuration.
        boolean stored = obj.isRepositorySession();
        VtoiSaveConfigDialog dialog = new VtoiSaveConfigDialog(frame, obj, stored, getVtoiImgBundle());
        dialog.setVisible(true);
        if (!dialog.isOkPressed())
            return false;
        if (dialog.isConfig())
        {
            obj.onSave(dialog.getConfigName(), dialog.getConfigDescription());
            // Saving as a stored configuration creates a new object, so objectCreated is
            // announced.
            objectCreated();
        }
        else
        {
            try
            {
                obj.saveToFile(dialog.getFileName());
            }
            catch (VboInitFailureException e)
            {
                // A failed file save reaches the caller as an update exception with the same code,
                // reason and data.
                throw new VboDataSourceUpdateException(e.errorCode, e.reason, e.data);
            }
            // The confirmation alert is shown only after a save to a file.
            new AppAlert(frame, msgBundle.getMessage("3153", false), 2, 1).runAlert();
        }
        return true;
    }

    // --- the navigator's instance commands ---

    /**
     * Starts the instance up with the options the startup dialog answers (no dialog without a
     * frame: the default parameter file, to defaultMode); asynchronously the startup runs on a
     * thread of its own and the navigator learns of it when it is done.
     */
    public void startup(final BufferedFrame frame, VdbIDLSession session, VboDBServer server,
                        boolean asyncIO, int defaultMode)
    {
        final VboiInitParamCurConfig obj = backend();
        String file = "";
        boolean force = false;
        boolean restrict = false;
        int mode = defaultMode;
        boolean readOnly = false;
        // Without a frame the startup uses no file, no force and no restriction, and starts to
        // defaultMode.
        if (frame != null)
        {
            VtoiStartupDialogDer dialog = new VtoiStartupDialogDer(frame, obj, session, server, false,
                                                                   getVtoiImgBundle(), getDatabaseState());
            dialog.setVisible(true);
            if (!dialog.isOkPressed())
                return;
            mode = dialog.getStartupOption();
            force = dialog.getForceOption();
            restrict = dialog.getRestrictedOption();
            // Read only is taken only when the chosen mode opens the database (7).
            readOnly = mode == 7 && dialog.getReadOnly();
            // A local file wins; a stored configuration is exported to a temporary file unless the
            // server parameter file is chosen; otherwise the file name stays empty.
            if (dialog.getStartupUsingLocalFile())
                file = dialog.getLocalFileName();
            else if (!dialog.getUseSPFile() && dialog.getConfigName().length() > 0)
            {
                file = exportStoredConfig(frame, dialog.getConfigName());
                // The export has already shown its error, so the startup is abandoned.
                if (file.length() == 0)
                    return;
            }
        }
        final String fFile = file;
        final boolean fForce = force;
        final boolean fRestrict = restrict;
        // Read only starts only to mount, then opens READ ONLY: dialog mode 7 with read only gives
        // fMode 3, target state 2, and then the open.
        final int fMode = readOnly ? 3 : mode;
        final boolean fReadOnly = readOnly;
        Runnable run = new Runnable()
        {
            public void run()
            {
                try
                {
                    // The target state is recorded before the startup call.
                    obj.setToDatabaseState(stateOfMode(fMode));
                    obj.startup(fFile, fForce, fRestrict, fMode);
                    if (fReadOnly)
                        obj.open("READ ONLY");
                    objectModified();
                }
                catch (VboDataSourceUpdateException e)
                {
                    // Errors are shown from the thread that ran the startup, and objectModified is
                    // skipped.
                    showError(frame, e, e.reason);
                }
            }
        };
        // With asyncIO this returns before the startup is done; otherwise it blocks the caller.
        if (asyncIO)
            new Thread(run, "VtoiInitParamCurConfig.startup").start();
        else
            run.run();
    }

    /**
     * Shuts the instance down in the mode the shutdown dialog answers (shutdownString says why,
     * as the dialog shows it); without the dialog, immediately.
     */
    public void shutdown(BufferedFrame frame, String shutdownString, boolean showDialog)
    {
        // The navigator hears of the change only when the shutdown ran, not when it was cancelled
        // or failed.
        if (shutdownDB(frame, shutdownString, showDialog))
            objectModified();
    }

    /** Mounts a started instance (asking first when confirm is set). */
    public void mount(BufferedFrame frame, String progressMessage, boolean confirm)
    {
        // Without a frame ask answers yes, so the mount goes ahead.
        if (confirm && !ask(frame, msgBundle.getMessage("2001", false)))
            return;
        try
        {
            backend().mount();
            objectModified();
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(frame, e, e.reason);
        }
    }

    /**
     * Opens a mounted database. With askOption the user picks Resetlogs or No Resetlogs first;
     * when the database answers that it must be opened with Resetlogs (ORA-01589), resetLogsIfNeeded
     * offers to open it so.
     */
    public void open(BufferedFrame frame, boolean askOption, boolean resetLogsIfNeeded)
    {
        VboiInitParamCurConfig obj = backend();
        String option = "";
        // The option dialog appears only with a frame and when resetlogs is allowed; otherwise the
        // open uses an empty option.
        if (askOption && frame != null && isResetLogsAllowed())
        {
            VtoiOpenIsResetLogsDialog dialog = new VtoiOpenIsResetLogsDialog(frame);
            dialog.setVisible(true);
            if (!dialog.isOkPressed())
                return;
            option = dialog.getResetLogOption();
        }
        try
        {
            obj.open(option);
            objectModified();
        }
        catch (VboDataSourceUpdateException e)
        {
            // Only this error, and only when a frame can show the dialog, leads to a second try
            // with RESETLOGS; any other failure is just shown.
            if (resetLogsIfNeeded && frame != null && e.errorCode == 1589)
            {
                VtoiOpenResetLogsDialog dialog = new VtoiOpenResetLogsDialog(frame);
                dialog.setVisible(true);
                if (!dialog.isOkPressed())
                    return;
                try
                {
                    obj.open("RESETLOGS");
                    objectModified();
                }
                catch (VboDataSourceUpdateException again)
                {
                    showError(frame, again, again.reason);
                }
            }
            else
                showError(frame, e, e.reason);
        }
    }

    /** Whether the database was last opened after an incomplete recovery (RESETLOGS can be chosen). */
    private boolean isResetLogsAllowed()
    {
        try
        {
            String[][] rows = m_session.executeQuery("SELECT resetlogs_change# FROM v$database");
            // Allowed when resetlogs_change# is a nonzero value: "0", a null value, no rows or a
            // failed query all give false.
            return rows != null && rows.length > 0 && rows[0][0] != null && !"0".equals(rows[0][0].trim());
        }
        catch (VdbSQLException e)
        {
            return false;
        }
        catch (VdbLostConnectionException e)
        {
            return false;
        }
    }

    /** Switches between ARCHIVELOG and NOARCHIVELOG, after asking. */
    public void toggleArchiveLogMode(BufferedFrame frame, int state)
    {
        // Reads the mode first, so the direction is taken from the instance and not from unsaved
        // page values.
        initializeArchiveLogInfo();
        boolean toArchive = !m_bOrigArchiveLogMode;
        String question = msgBundle.getMessage("3077", false)
            + msgBundle.getMessage(toArchive ? "3086" : "3087", false);
        if (!ask(frame, question))
            return;
        // A started but unmounted instance has to be mounted, after a second question, before its
        // log mode can change.
        if (state == 1)
        {
            if (!ask(frame, msgBundle.getMessage("3076", false)))
                return;
            try
            {
                backend().mount();
            }
            catch (VboDataSourceUpdateException e)
            {
                showError(frame, e, e.reason);
                return;
            }
            state = 2;
        }
        try
        {
            // With state 3 setLogMode shuts down, mounts, changes the mode and opens again.
            setLogMode(frame, state, toArchive);
            m_bOrigArchiveLogMode = toArchive;
            m_bArchiveLogMode = toArchive;
            objectModified();
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(frame, e, e.reason);
        }
    }

    /** Turns automatic archiving of the online redo logs on when it is off, and off when on. */
    public void setAutomaticArchival(BufferedFrame frame)
    {
        VboiInitParamCurConfig obj = backend();
        // The direction comes from the current log_archive_start value: off turns it on and on
        // turns it off.
        boolean start = !obj.getLogArchiveFormatVal();
        String text = msgBundle.getMessage(start ? "2006" : "2007", false)
            + "\nlog_archive_start=" + (start ? "TRUE" : "FALSE");
        AppAlert alert = new AppAlert(frame, text, 2, 1 | 4);
        // Only answer 1 goes on; any other answer leaves archiving as it is.
        if (alert.runAlert() != 1)
            return;
        try
        {
            obj.setAutomaticArchival1(start ? "START" : "STOP");
            obj.setAutomaticArchival(start);
            objectModified();
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(frame, e, e.reason);
        }
    }

    /**
     * Archives the online redo logs now: which ones (CURRENT, ALL, NEXT) to the directory the user
     * gives (the first archive destination to begin with).
     */
    public void setManualArchival(BufferedFrame frame, String which)
    {
        VboiInitParamCurConfig obj = backend();
        String dest = "";
        try
        {
            // Only the first entry of a comma-separated destination list is offered: "a, b" gives
            // "a". If the read fails, the dialog starts empty.
            dest = obj.getArchiveInfo()[2];
            if (dest.indexOf(',') >= 0)
                dest = dest.substring(0, dest.indexOf(',')).trim();
        }
        catch (VboInitFailureException e)
        {
            VxxtTRACE.out("VtoiInitParamCurConfig.setManualArchival: " + e.reason, 15);
        }
        VtoiArchiveDestDialog dialog = new VtoiArchiveDestDialog(frame, dest);
        dialog.setVisible(true);
        // A cancelled dialog or an empty destination archives nothing.
        if (!dialog.isOkPressed() || dialog.getArchiveLogDest().length() == 0)
            return;
        try
        {
            obj.setManualArchival(which, dialog.getArchiveLogDest());
            objectModified();
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(frame, e, e.reason);
        }
    }

    // --- helpers ---

    /** The database state a startup mode leads to. */
    private static int stateOfMode(int mode)
    {
        // Bit 4 means open, bit 2 mounted, otherwise started: 7 gives 3, 3 gives 2, 1 gives 1, and
        // 0 also gives 1.
        return ((mode & 4) != 0) ? 3 : ((mode & 2) != 0) ? 2 : 1;
    }

    /**
     * Brings the instance from one state to another: up by mounting and opening, or down through a
     * shutdown (the dialog, why telling it) and a startup to the wanted state.
     */
    private void changeState(BufferedFrame frame, int from, int to, String why)
        throws VboDataSourceUpdateException
    {
        VboiInitParamCurConfig obj = backend();
        // A target of 0 is only a shutdown, which the user may cancel.
        if (to == 0)
        {
            shutdownDB(frame, why, true);
            return;
        }
        // From shut down, or an unknown state (-1), the instance starts straight to the target.
        if (from <= 0)
        {
            obj.setToDatabaseState(to);
            obj.startup("", false, m_bCurrRestricted, STARTUP_MODE[to]);
        }
        else if (to > from)
        {
            // Going up from started: mount first, then open when the target is 3; from mounted to
            // open it only opens, read write unless read only is wanted.
            if (from == 1)
                obj.mount();
            if (to == 3)
                obj.open(m_bCurrReadOnly ? "READ ONLY" : "");
        }
        else
        {
            // Going down, or to the same state, needs a restart: the dialog shows why, or the
            // target number when no reason is given; a cancel stops here.
            String text = why.length() > 0 ? why : String.valueOf(to);
            if (!shutdownDB(frame, text, true))
                return;
            obj.setToDatabaseState(to);
            obj.startup("", false, m_bCurrRestricted, STARTUP_MODE[to]);
        }
    }

    /** Shuts down and starts up to mount; false when the user cancelled the shutdown. */
    private boolean shutdownAndMount(BufferedFrame frame, String why) throws VboDataSourceUpdateException
    {
        if (!shutdownDB(frame, why, true))
            return false;
        // Mode 3 starts and mounts the instance.
        backend().startup("", false, m_bCurrRestricted, 3);
        return true;
    }

    /** Sets the log mode; an open database is shut down, mounted, changed and opened again. */
    private void setLogMode(BufferedFrame frame, int state, boolean archive) throws VboDataSourceUpdateException
    {
        String mode = archive ? "ARCHIVELOG" : "NOARCHIVELOG";
        // Only an open database is restarted; on a mounted one the mode is changed directly.
        boolean reopen = state == 3;
        // If the shutdown is cancelled, the mode is left unchanged.
        if (reopen && !shutdownAndMount(frame, mode))
            return;
        backend().setDatabaseLogMode(mode);
        if (reopen)
            backend().open("");
    }

    private boolean shutdownDB(BufferedFrame frame, String why, boolean showDialog)
    {
        // The option used when no dialog is shown.
        int option = 2;
        if (showDialog && frame != null)
        {
            VtoiShutdownDialog dialog = new VtoiShutdownDialog(frame, why, getVtoiImgBundle());
            dialog.setVisible(true);
            if (!dialog.isOkPressed())
                return false;
            option = dialog.getShutdownOption();
        }
        // The wait cursor is reset in finally, whether the shutdown succeeds or fails.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, frame);
        try
        {
            backend().shutdown(option, "");
            return true;
        }
        catch (VboDataSourceUpdateException e)
        {
            showError(frame, e, e.reason);
            return false;
        }
        finally
        {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);
        }
    }

    /** Writes a stored configuration to a temporary parameter file; its name ("" on failure). */
    private String exportStoredConfig(BufferedFrame frame, String configName)
    {
        try
        {
            VboiInitParamStoConfig sto = backend().getStoConfigObject(configName);
            String file = backend().createTempFile();
            sto.exportStoredConfigToFile(file);
            return file;
        }
        catch (VboInitFailureException e)
        {
            showError(frame, e, e.reason);
            return "";
        }
    }

    private void executeSystem(String statement) throws VboDataSourceUpdateException
    {
        try
        {
            m_session.executeDML(statement);
        }
        catch (VdbSQLException e)
        {
            // SQL errors are passed on with the statement that failed; a lost connection is passed
            // on with no statement.
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
    }

    private boolean ask(BufferedFrame frame, String question)
    {
        // With no frame there is no one to ask, so the answer is yes.
        if (frame == null)
            return true;
        // Answer 1 is yes; any other answer counts as no.
        return new AppAlert(frame, question, 1, 1 | 2).runAlert() == 1;
    }

    private void showError(BufferedFrame frame, Exception e, String reason)
    {
        VxxtTRACE.out("VtoiInitParamCurConfig: " + reason, 15);
        if (frame != null)
            new ExceptionAlert(frame, e, reason, 0, 1).runAlert();
    }

    private BufferedFrame getFrameOrNew()
    {
        BufferedFrame frame = (getPS() != null) ? VtxWindowsUtil.getFrame(getPS()) : null;
        // A new frame is made when the sheet has none, so dialogs and alerts still have an owner.
        return (frame != null) ? frame : new BufferedFrame();
    }

    public ImageBundle getVtoiImgBundle()
    {
        // Created on first use: from the sheet's image loader when a sheet exists, otherwise on
        // its own.
        if (m_imgBundle == null)
            m_imgBundle = (getPS() != null) ? new ImageBundle(getPS().getImageLoader(), "Vtoi")
                                            : new ImageBundle("Vtoi");
        return m_imgBundle;
    }
}
