package oracle.sysman.oii.oiif.oiifb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.emCfg.client.CfwClient;
import oracle.sysman.emCfg.client.CfwProgressMonitor;
import oracle.sysman.emCfg.client.CfwSession;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IActionStateReference;
import oracle.sysman.emCfg.common.IActionStepState;
import oracle.sysman.emCfg.common.IActionStepStateReference;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IParameter;
import oracle.sysman.emCfg.common.IParameterReference;
import oracle.sysman.emCfg.common.IPlugInInvocationState;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSilentInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicConfigPageHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpConfigTablePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixCFOps;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The controller class for the configuration of assistants based on selection
 * of the assistants to executed
 *
 */

public class OiifbConfigController {

	/**
	 * Result code returned by the launch methods; actionEnd sets it only when the framework
	 * reports action state 0 and stop was not pressed.
	 */
	public static final int TOOLS_SUCCEEDED = 0;

	/**
	 * Starting value of actionState on every launch, so a run that ends without a state-0
	 * action-end, or that throws, reports failure.
	 */
	public static final int TOOLS_FAILED = 1;

	/**
	 * Returned when every tool is skipped up front instead of being run.
	 */
	public static final int TOOLS_SKIPPED = 3;

	private static boolean CFGDEBUG = true;

	/**
	 * Prefix of the command line passed to handlePlugInStart and of every failure message that
	 * MyProgress builds.
	 */
	private static final String COMMAND = "Command = ";

	/**
	 * Self ID of the action that launchOUICAAggregate looks for, matched case-insensitively,
	 * inside the OUI config-variables aggregate.
	 */
	private static final String OUICA = "OUICA";

	/**
	 * Aggregate parameter IDs matched case-insensitively in launchOUICAAggregate; their values
	 * come from elements 1, 2 and 0 of getOuicaCommand.
	 */
	private static final String OUICA_TIMESTAMP = "OUICA_TIMESTAMP";

	private static final String OUICA_LOGDIR = "OUICA_LOGDIR";

	private static final String OUICA_CLASSPATH = "OUICA_CLASSPATH";

	/**
	 * The four jar names are each joined under <home>/jlib to form the OUICA_CLASSPATH value.
	 */
	private static final String JLIB = "jlib";

	private static final String ORAINSTALLER_JAR = "OraInstaller.jar";

	private static final String OUICA_JAR = "ouica.jar";

	private static final String XMLPARSERV2_JAR = "xmlparserv2.jar";

	private static final String SRVM_JAR = "srvm.jar";

	/**
	 * The classpath home is the prefix of the first OUICA command element that ends just before
	 * the first "bin".
	 */
	private static final String BIN = "bin";

	/**
	 * Read once at class load; unless the property is "true", printDebugMessages writes nothing.
	 */
	private static final boolean s_debug = (new Boolean(System.getProperty(
			"oracle.installer.debug", "false"))).booleanValue();

	/**
	 * Defaults to true; when false, plugin arguments are left out of the command line passed to
	 * handlePlugInStart and out of the failure summary.
	 */
	private static final boolean s_logConfigArgs = (new Boolean(System
			.getProperty("oracle.installer.logConfigArgs", "true")))
			.booleanValue();

	/**
	 * Passed to ActionType.getType when the OUICA aggregate is performed.
	 */
	private static String m_sOuiCaActionType = "custom:OuiCA";

	/**
	 * Selectors for getSelectedToolsForPerform: recommended only, optional only, or any value that
	 * reaches the default branch, which keeps every tool.
	 */
	private final static int TOOL_TYPE_RECOMMENDED = 101;

	private final static int TOOL_TYPE_OPTIONAL = 102;

	private final static int TOOL_TYPE_RECOMMENDED_AND_OPTIONAL = 103;

	/**
	 * Supplies the top-level aggregate, its name and the action type that both launchAggregates
	 * variants search for.
	 */
	private OiicInstPostActionsPhase m_postActionsPhase;

	/**
	 * Read only by launchConfigToolsForSilent; launchConfigTools works from a local flag derived
	 * from m_bSkipAllConfigTools instead.
	 */
	private boolean m_bSkipRemainingTools;

	/**
	 * Only touched in UI mode, when neither silent nor deinstall is set; CFStreamThread checks it
	 * for null.
	 */
	private OiifpAutoConfigPanel m_wizPanel;

	/**
	 * Source of the selected tools and the tool count, and the UI callback handleActionEnd.
	 */
	private OiifmGraphicConfigPageHandler m_graphicConfigPageHandler;

	/**
	 * Queried for install mode, reboot info and installation success, and cast to
	 * OiicInstallSession to obtain the OUICA command.
	 */
	private OiicPullSession m_pullSession;

	/**
	 * Failure and skip flags exposed through the getters below; every launch resets all four,
	 * MyProgress sets the failure pair, and the skip paths set the skip pair.
	 */
	private boolean m_recommendedToolFailed = false;

	private boolean m_optionalToolFailed = false;

	private boolean m_recommendedToolSkipped = false;

	private boolean m_optionalToolSkipped = false;

	/**
	 * Set by onStop; actionEnd then forces TOOLS_FAILED and, in UI mode, marks every unfinished
	 * tool as canceled.
	 */
	private boolean m_bStop = false;

	/**
	 * Boolean.getBoolean yields true only when the property equals "true", so this is true
	 * whenever the property is absent; a first (non-retry) UI launch then skips all tools.
	 */
	private boolean m_bSkipAllConfigTools = !Boolean.getBoolean("oracle.installer.config");

	/**
	 * Set by OuiCAactionStart and cleared by OuiCAactionEnd or by any plugin end while the
	 * listener is in OUICA mode.
	 */
	private boolean bOUICARunning = false;

	/**
	 * Polled by waitForActionEnd; set true by actionEnd, by a launch thread that catches
	 * CfwException, or by a launch path that finds no matching action or no optional tools.
	 */
	private boolean bActionEnded = false;

	/**
	 * The matched framework action that onStop cancels; null after a launch means no action of the
	 * wanted type was found.
	 */
	private IAction m_aCurrentAction;

	/**
	 * Receives the tools' standard output registered with the session; a new one is created at
	 * each launch and actionEnd closes it.
	 */
	private CFPrintStream outStream;

	/**
	 * Snapshot of the whole captured output already shown, used to work out which tail is new;
	 * read and replaced only under m_lock.
	 */
	private String sTxtAreaContents = null;

	/**
	 * Refreshed from the page handler at the start of launchConfigTools.
	 */
	private Vector selectedTools = new Vector();

	/**
	 * Set by initializeForDeinstall or taken from the installer config context in the launch
	 * threads; launchOUICAAggregate reuses it.
	 */
	private CfwSession session;

	private CfwClient c;

	/**
	 * Top-level aggregate whose self ID MyProgress compares with each action event's owner ID, and
	 * which it reports as the top-level component name.
	 */
	private IAggregate m_aggregate;

	private IAggregateReference m_aggRef;

	/**
	 * Kept across UI retries so launchAggregates does not register a second listener on the same
	 * aggregate; switched to OUICA mode before the OUICA action runs.
	 */
	private MyProgress progressListener;

	/**
	 * Accumulated text about skipped or failed tools, one entry per line; reset at each launch.
	 */
	private String m_sFailedSkippedToolsInfo = "";

	/**
	 * Set when a launch ends with TOOLS_FAILED in install mode.
	 */
	private boolean ranOUICA = false;

	/**
	 * Result of the current run; launch methods reset it to TOOLS_FAILED and return its final
	 * value.
	 */
	private int actionState = TOOLS_FAILED;

	private OiicSilentInterfaceManager m_silentManager;

	/**
	 * Mode flags that pick the branch taken in handlePlugInStart, handlePlugInEnd and actionEnd:
	 * UI install, silent install or deinstall.
	 */
	private boolean isSilentInstall = false;

	private boolean isDeinstall = false;

	private boolean isSilentDeinstall = false;

	/**
	 * Replaced by a fresh instance on each actionStart; handlePlugInStart and handlePlugInEnd
	 * switch its output flag on and off around each tool.
	 */
	private CFStreamThread m_StreamThread = new CFStreamThread();

	/**
	 * Monitor shared by CFStreamThread.run and handlePlugInEnd so that only one of them at a time
	 * reads the captured output and replaces sTxtAreaContents.
	 */
	private Object m_lock = new Object();

	/**
	 * True while the recommended pass runs in recommended-first mode; actionEnd then updates the
	 * UI and ends the wait only if that pass left actionState at TOOLS_FAILED, so a successful
	 * pass lets the optional pass continue under the same wait.
	 */
	private boolean m_bIgnoreActionEvents = false;

	/**
	 * Leaves every collaborator unset; one of the initialize methods must be called before
	 * launching.
	 */
	public OiifbConfigController() {
	}

	/**
	 * Sets the same fields as the UI initialize method, leaving isSilentInstall at its default
	 * false; wizElem must be non-null because its install session is read at once.
	 */
	public OiifbConfigController(OiifmGraphicConfigPageHandler gch,
			boolean bSkipAllConfigTools, OiifpAutoConfigPanel wizPanel,
			OiifwAutoConfigWCDE wizElem,
			OiicInstPostActionsPhase postActionsPhase) {
		m_bSkipRemainingTools = bSkipAllConfigTools;
		m_wizPanel = wizPanel;
		m_graphicConfigPageHandler = gch;
		m_pullSession = wizElem.getInstallSession();
		m_postActionsPhase = postActionsPhase;
	}

	/**
	 * Prepares silent execution; later plugin-end events are routed to sch and to the console
	 * instead of the wizard panel.
	 */
	public void initialize(OiicSilentInterfaceManager sch,
			boolean bSkipAllConfigTools,
			OiicInstPostActionsPhase postActionsPhase, OiicPullSession pullSession) {
		printDebugMessages("Initializing for silent execution of configuration tools");
		m_silentManager = sch;
		m_bSkipRemainingTools = bSkipAllConfigTools;
		m_postActionsPhase = postActionsPhase;
		m_pullSession = pullSession;
		isSilentInstall = true;
		printDebugMessages("Initialization done");
	}

	/**
	 * Prepares deinstall execution with a caller-supplied aggregate and session; oAggregate must
	 * be non-null because its self ID is logged here.
	 */
	public void initializeForDeinstall(boolean isSilent,
			IAggregate oAggregate, CfwSession oSession) {
		if (isSilent == true) {
			printDebugMessages("Initializing for silent deinstall mode execution of configuration tools");
		} else {
			printDebugMessages("Initializing for deinstall mode execution of configuration tools");
		}
		isDeinstall = true;
		isSilentDeinstall = isSilent;
		m_aggregate = oAggregate;
		printDebugMessages("Aggregate for deinstall mode :"
				+ oAggregate.getSelfID());
		session = oSession;
		printDebugMessages("Initializing done");
	}

	/**
	 * Prepares UI execution and clears isSilentInstall, so a controller used silently before goes
	 * back to panel updates.
	 */
	public void initialize(OiifmGraphicConfigPageHandler gch,
			boolean bSkipAllConfigTools, OiifpAutoConfigPanel wizPanel,
			OiifwAutoConfigWCDE wizElem,
			OiicInstPostActionsPhase postActionsPhase) {
		printDebugMessages("Initializing for UI execution of configuration tools");
		m_bSkipRemainingTools = bSkipAllConfigTools;
		m_wizPanel = wizPanel;
		m_graphicConfigPageHandler = gch;
		m_pullSession = wizElem.getInstallSession();
		m_postActionsPhase = postActionsPhase;
		isSilentInstall = false;
		printDebugMessages("Initializing done");
	}

	/**
	 * Runs the PURGING_DRASTIC action of the deinstall aggregate on the caller's thread and blocks
	 * until actionEnd reports its end; the outcome is read through the getters, and nothing is run
	 * when the aggregate lacks that action type.
	 */
	public void launchConfigToolsForDeinstall() {
		printDebugMessages(" launchConfigToolsForDeinstall start");
		ActionType at = ActionType.PURGING_DRASTIC;
		IAction action = null;
		if (m_aggregate != null) {
			action = OiixCFOps.getAction(m_aggregate, at);
		}
		if (action != null) {
			try {
				// Resets per-run state so an end flag left over from an earlier run cannot cut the
				// wait short.
				m_bStop = false;
				bOUICARunning = false;
				bActionEnded = false;
				actionState = TOOLS_FAILED;
				m_sFailedSkippedToolsInfo = "";
				m_recommendedToolFailed = false;
				m_optionalToolFailed = false;
				m_optionalToolSkipped = false;
				m_recommendedToolSkipped = false;

				// Output to log file
				String sStartOfToolsMsg = OiixResourceBundle
						.getString("S_LOG_BEGIN_TOOLS");
				OiiolTextLogger.appendText(sStartOfToolsMsg);

				// Tool output goes to a fresh capture buffer, while standard error goes straight
				// to the process's own stderr.
				outStream = new CFPrintStream(this);
				PrintStream ps = new PrintStream(outStream);
				session.registerStreams(ps, System.err);
				// A local listener is used here, created with no aggregate reference and not in
				// OUICA mode; the progressListener field is left as it was.
				MyProgress progressListener = new MyProgress(this, session,
						null, this, false, false);
				m_aggregate.addProgressListener(progressListener);
				m_aggregate.performAction(false, isSilentDeinstall, false,
						false, at);
				// The perform call is followed by this wait because completion is signalled only
				// when actionEnd sets bActionEnded.
				waitForActionEnd();
			} catch (CfwException ce) {
				OiiolTextLogger.appendText(ce.getMessage());
				printDebugMessages("CfwException got ", ce);
			} catch (InterruptedException e) {
				printDebugMessages("InterruptedException got ", e);
			}
		} else {
			printDebugMessages("There is no Purging:Drastic type");
			OiiolTextLogger.appendText("no Purging:Drastic type of Action found by CF");
		}
		printDebugMessages(" launchConfigToolsForDeinstall end");
	}

	/**
	 * Runs the silent-install tools on a worker thread, waits for the action to end and returns
	 * TOOLS_SUCCEEDED, TOOLS_FAILED or TOOLS_SKIPPED.
	 */
	public int launchConfigToolsForSilent() {
		printDebugMessages(" launchConfigToolsForSilent start");
		int nRetVal = TOOLS_FAILED;

		if (!m_bSkipRemainingTools) {
			try {
				m_bStop = false;
				bOUICARunning = false;
				bActionEnded = false;
				actionState = TOOLS_FAILED;
				m_sFailedSkippedToolsInfo = "";
				m_recommendedToolFailed = false;
				m_optionalToolFailed = false;
				m_optionalToolSkipped = false;
				m_recommendedToolSkipped = false;

				//Create a new thread for running the config framework
				Runnable cfThread = new Runnable() {
					public void run() {
						try {
							launchAggregatesForSilent();
						} catch (CfwException e) {
							bActionEnded = true;
							OiiolTextLogger.appendException(e);
						}
					}
				};
				Thread thread = new Thread(cfThread, "ConfigFramework-Thread");
				thread.start();

				waitForActionEnd();
			} catch (Exception e) {
				OiiolTextLogger.appendException(e);
			}
			// For example, an action-end with state 0 gives TOOLS_SUCCEEDED, while an exception or
			// a pressed stop leaves TOOLS_FAILED.
			nRetVal = actionState;
			if ((nRetVal == TOOLS_FAILED) && (m_pullSession.isInstallMode())) {
				ranOUICA = true;
			}
		} else
		// If skip is true then set the status of all tools
		{
			// Skip path: m_silentManager must be set, and every tool receives status 6 without
			// anything being run.
			m_silentManager.setAllToolStatus(6);
			nRetVal = TOOLS_SKIPPED;
		}

		// session stays null when the framework session was never obtained, as on a skip before
		// any run.
		if (null != session) {
			OiixCFOps.letCFSaveConfigInfo(session);
		}

		printDebugMessages(" launchConfigToolsForSilent end with return value"
				+ nRetVal);
		return nRetVal;
	}

	/**
	 * Runs the tools selected on the UI page on a worker thread, waits for the action to end, runs
	 * OUICA after an install-mode failure, and returns the result code; on the skip path it marks
	 * each tool skipped instead.
	 */
	public int launchConfigTools(final boolean bRetry) {
		printDebugMessages(" launchConfigTools start");
		selectedTools = m_graphicConfigPageHandler.getSelectedTools();
		int nRetVal = TOOLS_FAILED;
		boolean isDebugTMD = OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY
				|| OiixDebug.PRINT_DISKUSAGE;

		// Output to the log file
		String sStartOfToolsMsg = OiixResourceBundle
				.getString("S_LOG_BEGIN_TOOLS");
		OiiolTextLogger.appendText(sStartOfToolsMsg);

		// Stop is enabled and run disabled while the tools execute; onStop swaps them back.
		m_wizPanel.setStopAllowed(true);
		m_wizPanel.setRunAllowed(false);

		// A retry always runs the tools; a first run skips them all only when
		// m_bSkipAllConfigTools is true, because both inner branches of the retry case give false.
		boolean bSkipRemainingTools = false;
		if (bRetry) {
			if (m_bSkipAllConfigTools) {
				bSkipRemainingTools = false;
			} else {
				bSkipRemainingTools = false;
			}
		} else {
			if (m_bSkipAllConfigTools) {
				bSkipRemainingTools = true;
			} else {
				bSkipRemainingTools = false;
			}
		}

		int iToolCount = m_graphicConfigPageHandler.getToolCount();

		// Resets the run state here as well, since launchAggregates may end the wait itself before
		// any action event arrives.
		if (!bSkipRemainingTools) {
			try {
				m_bStop = false;
				bOUICARunning = false;
				bActionEnded = false;

				outStream = new CFPrintStream(this);

				actionState = TOOLS_FAILED;
				m_sFailedSkippedToolsInfo = "";
				m_recommendedToolFailed = false;
				m_optionalToolFailed = false;
				m_recommendedToolSkipped = false;
				m_optionalToolSkipped = false;

				//Create a new thread for running the config framework
				Runnable cfThread = new Runnable() {
					public void run() {
						try {
							launchAggregates(bRetry);
						} catch (CfwException e) {
							bActionEnded = true;
							OiiolTextLogger.appendException(e);
						}
					}
				};
				Thread thread = new Thread(cfThread, "ConfigFramework-Thread");
				thread.start();
				waitForActionEnd();
			} catch (Exception e) {
				OiiolTextLogger.appendException(e);
			}
			// After a failed install-mode run OUICA is started through the framework before
			// ranOUICA is recorded.
			nRetVal = actionState;
			if ((nRetVal == TOOLS_FAILED) && (m_pullSession.isInstallMode())) {
				runOuicaViaCfw(false);
				ranOUICA = true;
			}
		} else {
			// With zero tools the loop never runs and the method returns the initial TOOLS_FAILED;
			// otherwise each tool is shown SKIPPED and its name appended to the summary.
			if (iToolCount > 0) {
				for (int i = 0; i < iToolCount; i++) {
					OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(i);
					m_wizPanel
							.setStatus(
									toolInfo.getToolName(),
									toolInfo.getOraHome(),
									toolInfo.getTopLevelCompName(),
									toolInfo.getAggrName(),
									toolInfo.getActionID(),
									toolInfo.getStepIndex(),
									toolInfo.getMicroStepIndex(),
									OiifbConfigToolInfo.SKIPPED,
									null, "");
					m_sFailedSkippedToolsInfo = m_sFailedSkippedToolsInfo
							+ toolInfo.getToolName() + "\n";
					// Tool type 0 sets the recommended-skipped flag and type 1 the
					// optional-skipped flag; any other type sets neither.
					if (toolInfo.getToolType() == 0) {
						m_recommendedToolSkipped = true;
					} else if (toolInfo.getToolType() == 1) {
						m_optionalToolSkipped = true;
					}
				}
				// Run stays disabled from the start of this method, so only the stop button
				// changes on this path.
				m_wizPanel.setStopAllowed(false);
				nRetVal = TOOLS_SKIPPED;
			}
		}

		// Lets the framework save its configuration info whenever a session was obtained, whether
		// tools ran or not.
		if (null != session) {
			OiixCFOps.letCFSaveConfigInfo(session);
		}

		printDebugMessages(" launchConfigTools end with return value "
				+ nRetVal);
		return nRetVal;
	}

	/**
	 * Polls every 500 ms with no timeout, returning only once some path sets bActionEnded; it
	 * returns at once if the flag is already true.
	 */
	private void waitForActionEnd() throws InterruptedException {
		while (!bActionEnded) {
			Thread.sleep(500);
		}
	}

	/**
	 * Ignored once the action has ended; m_bStop is set before the cancel so the actionEnd that
	 * follows sees it, reports TOOLS_FAILED and marks unfinished tools canceled, and this call
	 * blocks until then.
	 */
	public void onStop() {
		if (!bActionEnded) {
			m_bStop = true;
			m_wizPanel.setRunAllowed(true);
			m_wizPanel.setStopAllowed(false);
			if (null != m_aCurrentAction) {
				try {
					m_aCurrentAction.cancel(false);
					waitForActionEnd();
				} catch (CfwException ce) {
					OiiolTextLogger.appendException(ce);
				} catch (Exception e) {
					OiiolTextLogger.appendException(e);
				}
			}
		}
	}

	/**
	 * Invoked by MyProgress in OUICA mode, so the OUICA action does not touch actionState or
	 * bActionEnded.
	 */
	public synchronized void OuiCAactionStart(IActionStateReference actionID,
			IActionStepStateReference[] items) throws CfwException {
		bOUICARunning = true;
	}

	public synchronized void OuiCAactionEnd(IActionStateReference actionID,
			int actState) throws CfwException {
		bOUICARunning = false;
	}

	/**
	 * Invoked by MyProgress only for actions owned by m_aggregate; clears the end flag and starts
	 * a fresh stream thread that listens until actionEnd stops it.
	 */
	public synchronized void actionStart(IActionStateReference actionID,
			IActionStepStateReference[] items) throws CfwException {
		if (OiixDebug.PRINT_MEMORY || OiixDebug.PRINT_TIME) {
			OiixDebug.printConfigDebugTMDMesages(
					"Start of launching config tools ", System
							.currentTimeMillis(), 0, m_pullSession
							.getVolumeInfo());
		}
		printDebugMessages(" actionStart event received from config fw , actionID.getSelfID() = "
				+ actionID.getSelfID());
		bActionEnded = false;

		// A new instance for every action, since the previous action's actionEnd stopped the
		// earlier one from listening.
		m_StreamThread = new CFStreamThread();
		m_StreamThread.startListening();
		Thread th = new Thread(m_StreamThread);
		th.start();
	}

	/**
	 * Action end event handler
	 *
	 * @param actionID
	 *            The state reference of the ended action
	 * @param actState
	 *            The action state
	 */
	public synchronized void actionEnd(IActionStateReference actionID,
			int actState) throws CfwException {
		if (OiixDebug.PRINT_MEMORY || OiixDebug.PRINT_TIME) {
			OiixDebug.printConfigDebugTMDMesages(
					"End of launching config tools ", System
							.currentTimeMillis(), System.currentTimeMillis(),
					m_pullSession.getVolumeInfo());
		}
		printDebugMessages(" actionEnd event received from config fw , actionID.getSelfID() = "
				+ actionID.getSelfID() + " action State = " + actState);
		// Only state 0 sets success; other states leave actionState as earlier events or the
		// launch reset left it.
		if (actState == 0) {
			printDebugMessages("Action state is TOOLS SUCCEEDED");
			actionState = TOOLS_SUCCEEDED;
			OiiolTextLogger.appendText("All the tools have been executed Successfully");
		}

		// Ends the stream thread's outer loop once its output flag is also off.
		m_StreamThread.stopListening();

		// When stop is pressed on the UI invoke this
		if (m_bStop) {
			printDebugMessages("The stop has been called while executing the tools");
			if (!isSilentInstall && !isDeinstall) {
				int iToolCount = m_graphicConfigPageHandler.getToolCount();
				if (iToolCount > 0) {
					printDebugMessages("Setting the status of the tools to cancelled whichever wasn't executed yet");
					for (int i = 0; i < iToolCount; i++) {
						OiifbConfigToolInfo toolInfo = m_wizPanel
								.getToolInfo(i);
						/* any tools which are not failed, or success,or skipped, set it to cancel */
						if (toolInfo.getToolStatus() != OiifbConfigToolInfo.FAILED
								&& toolInfo.getToolStatus() != OiifbConfigToolInfo.SKIPPED
								&& toolInfo.getToolStatus() != OiifbConfigToolInfo.SUCCEEDED) {
							m_wizPanel.setStatus(toolInfo.getToolName(),
									toolInfo.getOraHome(),
									toolInfo.getTopLevelCompName(), toolInfo
											.getAggrName(), toolInfo
											.getActionID(), toolInfo
											.getStepIndex(), toolInfo
											.getMicroStepIndex(),
									OiifbConfigToolInfo.CANCELED,
									"Tools Cancelled \n", "");
						}
					}
				}
			}
			printDebugMessages("Action state is TOOLS FAILED");
			actionState = TOOLS_FAILED;
		}

		// The UI is updated only in UI install mode, and, while recommended-pass events are
		// ignored, only when that pass failed; for example a successful recommended pass skips
		// this, leaving the page to the optional pass.
		if (((!m_bIgnoreActionEvents) || (m_bIgnoreActionEvents && (actionState == TOOLS_FAILED)))
				&& (!isSilentInstall && !isDeinstall)) {
			printDebugMessages("It is not a silent install and not a deinstall session,\n"
					+ " so trying to have the UI updation done by calling GraphicConfigPageHandler.handleActionEnd()");
			m_graphicConfigPageHandler.handleActionEnd();
		}

		printDebugMessages("Trying to close the output stream");
		try {
			// The capture stream is closed at each action end; the next launch creates a new one.
			if (null != outStream) {
				outStream.close();
			}
		} catch (Exception ie) {
			OiiolTextLogger.appendException(ie);
		}

		//Set the bActionEnded flag to TRUE at the end since this controls
		//the thread which checks for action end
		if ((!m_bIgnoreActionEvents)
				|| (m_bIgnoreActionEvents && (actionState == TOOLS_FAILED))) {
			bActionEnded = true;
		}
	}

	/**
	 * Marks the tool as running on the panel in UI mode, logs its command line and lets the stream
	 * thread start copying that tool's output.
	 */
	public void handlePlugInStart(final String sPlugInID,
			final String oraHomeName, final String toplevelName,
			final String compName, final String actionName,
			final String stepIdx, final String microStepIdx,
			final String sCmdArg) {
		printDebugStartMessages(sPlugInID);

		printDebugMessages("handlePlugInStart event called with \n"
				+ "plugin id = " + sPlugInID + " \n" + "oracle home = "
				+ oraHomeName + " \n" + "top level comp name = "
				+ toplevelName + " \n" + "comp name = " + compName + " \n"
				+ "action name = " + actionName + " \n" + "step index = "
				+ stepIdx + " \n" + "micro step index = " + microStepIdx
				+ " \n" + "command with arg = " + sCmdArg);

		// Status 1 is set together with the command line as the details text.
		if (!isSilentInstall && !isDeinstall) {
			m_wizPanel.setStatus(sPlugInID, oraHomeName, toplevelName,
					compName, actionName, stepIdx, microStepIdx,
					1, null, sCmdArg
							+ "\n");
		}

		OiiolTextLogger.appendText(sCmdArg + "\n");

		//Start the thread to write the output of the config assistant
		//to the log file and the progress panel
		m_StreamThread.startOutput();
	}

	/**
	 * Stops output copying, flushes the remaining tail of the tool's output, then records the
	 * tool's end status and messages according to the mode: panel and result line in UI install,
	 * silent manager and console in silent install, log and console in deinstall.
	 */
	public void handlePlugInEnd(final String sPlugInID,
			final String oraHomeName, final String toplevelName,
			final String compName, final String actionName,
			final String stepIdx, final String microStepIdx,
			final int iStatus, final String sMsg, final String sCmdArg) {
		//First stop the cfstream thread
		m_StreamThread.stopOutput();

		printDebugMessages("handlePlugInEnd event called with \n"
				+ "plugin id = " + sPlugInID + " \n" + "oracle home = "
				+ oraHomeName + " \n" + "top level comp name = "
				+ toplevelName + " \n" + "comp name = " + compName + " \n"
				+ "action name = " + actionName + " \n" + "step index = "
				+ stepIdx + " \n" + "micro step index = " + microStepIdx
				+ " \n" + "command with arg = " + sCmdArg + " \n" + " msg = "
				+ sMsg);

		String toWrite = "";
		//Obtain the monitor
		synchronized (m_lock) {
			// The first call of a run has no snapshot yet, so the whole captured output counts as
			// new.
			if (null == sTxtAreaContents) {
				sTxtAreaContents = outStream.getContents();
				toWrite = sTxtAreaContents;
			} else {
				String tmpString = outStream.getContents();
				int idx = tmpString.indexOf(sTxtAreaContents);
				if (idx > -1) {
					toWrite = tmpString.substring(idx
							+ sTxtAreaContents.length());
				}
				sTxtAreaContents = tmpString;
			}
			toWrite = formatNewlines(toWrite);
		}

		printDebugStopMessages(sPlugInID);

		if (!isSilentInstall && !isDeinstall) {
			printDebugMessages("setting the status for UI install configuration ");
			// Statuses 3, 4 and 5 are forwarded to the panel; any other value, such as 6 for a
			// plugin that was not performed, leaves the panel status unchanged but is still
			// logged.
			switch (iStatus) {
			case 4:
				m_wizPanel.setStatus(sPlugInID, oraHomeName, toplevelName,
						compName, actionName, stepIdx, microStepIdx,
						4, null, sCmdArg);
				break;
			case 3:
				m_wizPanel.setStatus(sPlugInID, oraHomeName, toplevelName,
						compName, actionName, stepIdx, microStepIdx,
						3, null,
						sCmdArg);
				break;
			case 5:
				m_wizPanel.setStatus(sPlugInID, oraHomeName, toplevelName,
						compName, actionName, stepIdx, microStepIdx,
						5, null,
						sCmdArg);
				break;
			}
			// UI mode passes no result or console text; logToolResult writes the result line from
			// the status just stored on the panel.
			writeMessages(toWrite, sMsg, "", "");

			logToolResult(sPlugInID, oraHomeName, toplevelName, compName,
					actionName, stepIdx, microStepIdx, sMsg + "\n" + toWrite);
		} else if (isSilentInstall && !isDeinstall) {
			printDebugMessages("setting the status for silent install configuration ");

			//Get a suitable message from the resource bundle.
			String resMsg = getResourceMessage(iStatus);

			switch (iStatus) {
			case 4:
				m_silentManager.setStatus(sPlugInID, oraHomeName,
						toplevelName, compName, actionName, stepIdx,
						microStepIdx, 4,
						sCmdArg);
				break;
			case 3:
				m_silentManager.setStatus(sPlugInID, oraHomeName,
						toplevelName, compName, actionName, stepIdx,
						microStepIdx, 3,
						sCmdArg);
				break;
			case 5:
				m_silentManager.setStatus(sPlugInID, oraHomeName,
						toplevelName, compName, actionName, stepIdx,
						microStepIdx, 5,
						sCmdArg);
				break;
			}
			// Argument {0} is the tool's external name when the silent manager knows the tool,
			// otherwise the plugin ID.
			if (resMsg.compareToIgnoreCase("") != 0) {
				OiifbConfigToolInfo toolInfo = m_silentManager.getToolInfo(
						sPlugInID, oraHomeName, toplevelName, compName,
						actionName, stepIdx, microStepIdx);
				if (null != toolInfo) {
					resMsg = MessageFormat.format(resMsg,
							new Object[] { toolInfo.getExternalName() });
				} else {
					resMsg = MessageFormat.format(resMsg,
							new Object[] { sPlugInID });
				}
			}
			// In silent install the result line goes both to the log and to the console.
			writeMessages(toWrite, sMsg, resMsg, resMsg);
		}
		// this section is for de install
		else if (isDeinstall) {
			if (isSilentDeinstall) {
				printDebugMessages("setting the status for silent deinstall configuration ");
			} else {
				printDebugMessages("setting the status for UI deinstall configuration ");
			}
			//Get a suitable message from the resource bundle.
			String resMsg = getResourceMessage(iStatus);

			// Deinstall has no tool table, so the plugin ID fills the message argument.
			if (resMsg.compareToIgnoreCase("") != 0) {
				resMsg = MessageFormat.format(resMsg,
						new Object[] { sPlugInID });
			}

			// Only a silent deinstall echoes the result line to the console.
			if (isSilentDeinstall) {
				writeMessages(toWrite, sMsg, resMsg, resMsg);
			} else {
				writeMessages(toWrite, sMsg, resMsg, "");
			}
		}
	}

	/**
	 * Maps status 4, 3 and 5 to the resource keys S_LOG_TOOL_FAILED, S_LOG_TOOL_SUCCEEDED and
	 * S_LOG_TOOL_CANCELED; any other status gives an empty string.
	 */
	private String getResourceMessage(int iStatus) {
		String resMsg = "";
		switch (iStatus) {
		case 4:
			resMsg = OiixResourceBundle.getString("S_LOG_TOOL_FAILED");
			break;
		case 3:
			resMsg = OiixResourceBundle.getString("S_LOG_TOOL_SUCCEEDED");
			break;
		case 5:
			resMsg = OiixResourceBundle.getString("S_LOG_TOOL_CANCELED");
			break;
		}
		return resMsg;
	}

	/**
	 * Logs the first three messages in order, without a level, and writes silentMsg to the
	 * console; a blank message is skipped, and each argument must be non-null because it is
	 * trimmed.
	 */
	private void writeMessages(String sMsg1, String sMsg2, String sMsg3,
			String silentMsg) {
		printDebugMessages("sMsg 1 = " + sMsg1 + " \n" + "sMsg 2 = " + sMsg2
				+ " \n" + "sMsg3 = " + sMsg3 + " \n" + "silent Message = "
				+ silentMsg);

		if (sMsg1.trim().length() > 0) {
			OiiolTextLogger.appendText(sMsg1,
					OiiolTextLogger.LOG_WITHOUT_LEVEL);
		}
		if (sMsg2.trim().length() > 0) {
			OiiolTextLogger.appendText(sMsg2,
					OiiolTextLogger.LOG_WITHOUT_LEVEL);
		}
		if (sMsg3.trim().length() > 0) {
			OiiolTextLogger.appendText(sMsg3,
					OiiolTextLogger.LOG_WITHOUT_LEVEL);
		}
		if (silentMsg.trim().length() > 0) {
			OiiolTextLogger.writeMessageToConsole(silentMsg);
		}
	}

	/**
	 * Runs the OUICA action once the current action has ended. When called
	 * for the exit condition, it runs only if no reboot info is set and the
	 * installation was successful.
	 *
	 * @param bExitCondition
	 *            whether this is called for the exit condition
	 */
	public void runOuicaViaCfw(boolean bExitCondition) {
		printDebugMessages("execution of ouica to be done bExitcondition ="
				+ bExitCondition + " isReboot info set = "
				+ m_pullSession.isRebootInfoSet()
				+ " is successful insatllation done = "
				+ m_pullSession.isSuccessfullInstallation());
		// Outside the exit condition OUICA always runs; at exit it runs only with no reboot info
		// and a successful installation.
		if (!bExitCondition
				|| (!m_pullSession.isRebootInfoSet() && m_pullSession
						.isSuccessfullInstallation())) {
			try {
				// OUICA starts only after the current action has ended, so its events never
				// overlap those of the tool run.
				if (!bActionEnded) {
					waitForActionEnd();
				}
				if (bActionEnded) {
					launchOUICAAggregate();
				}
			} catch (Exception e) {
				// Marks the action ended so that later waits do not block after a failed OUICA
				// launch.
				bActionEnded = true;
				OiiolTextLogger.appendText("Exception : " + e.getMessage());
				printDebugMessages("got an exception while running ouica ", e);
			}
		}
	}

	/* This method is called for silent installs only */
	private void launchAggregatesForSilent() throws CfwException {
		printDebugMessages("launchAggregatesForSilent start");

		String[] expectedAggregates = { m_postActionsPhase
				.getTopLevelAggregateName() };

		Arrays.asList(expectedAggregates);

		printDebugMessages("aggregate to be loaded = "
				+ m_postActionsPhase.getTopLevelAggregateName());

		// The session comes from the installer's config context and is stored so that OUICA and
		// saving config info use the same one.
		session = OiicInstaller.getConfigContext()
				.getCfwSession();

		outStream = new CFPrintStream(this);
		PrintStream ps = new PrintStream(outStream);

		session.registerStreams(ps, System.err);

		IAggregateReference[] aggregateRefs = session
				.getAggregateReferences("common");
		IAggregateReference aggref = null;
		IAggregate agg = null;

		if (aggregateRefs != null) {
			for (int i = 0; i < aggregateRefs.length; i++) {
				aggref = aggregateRefs[i];
				agg = session.getAggregate(aggref);

				// The top-level aggregate is matched by case-insensitive self ID against the
				// post-actions phase's aggregate.
				if ((m_postActionsPhase.getTopLevelAggregate().getSelfID()
						.compareToIgnoreCase(agg.getSelfID()) == 0)) {
					m_aggregate = agg;
					m_aggRef = aggref;
					progressListener = new MyProgress(this, session, aggref,
							this, false, true);
					agg.addProgressListener(progressListener);
					progressListener.setOUICA(false);
					m_aCurrentAction = null;
					// Without an action type nothing is performed, m_aCurrentAction stays null and
					// the wait ends at once below.
					if (null != m_postActionsPhase.getActionType()) {
						IActionReference[] actionref = agg
								.getActionReferences();
						if (actionref != null) {
							for (int k = 0; k < actionref.length; k++) {
								IAction action = agg.getAction(actionref[k]);
								if (action.isType(m_postActionsPhase
										.getActionType())) {
									// Recommended-first mode ignores action-end events during the
									// recommended pass and runs the optional pass only if
									// actionState reads TOOLS_SUCCEEDED after the recommended call
									// returns.
									if (OiixOraparam
											.runRecommendedConfigToolsFirst()) {
										m_bIgnoreActionEvents = true;
										//executing recommended assistants
										ActionType at1 = m_postActionsPhase
												.getActionType();
										agg.performActionRecommended(
												true,
												true,
												false,
												true,
												true,
												at1);

										m_bIgnoreActionEvents = false;
										if (actionState == TOOLS_SUCCEEDED) {
											//executing optional assistants
											ActionType at2 = m_postActionsPhase
													.getActionType();
											agg.performActionOptional(
													false,
													true,
													false,
													true,
													at2);
										}

									} else {
										//executing all assistants
										ActionType at3 = m_postActionsPhase
												.getActionType();
										agg.performAction(false,
												true,
												false,
												true,
												at3);
									}
									// Records the matched action for onStop and stops scanning
									// after the first action of the wanted type.
									m_aCurrentAction = action;
									break;
								}
							}
						}
					}
					// No matching action was found, so the wait ends at once with actionState
					// still TOOLS_FAILED.
					if (null == m_aCurrentAction) {
						bActionEnded = true;
					}
				}
			}
		}
		printDebugMessages("launchAggregatesForSilent end");
	}

	/**
	 * Returns the distinct plugin references of tools in vToolList whose type matches iToolType,
	 * or null when the list is null or nothing matches; with bUpdateAttempts every listed tool's
	 * attempt count rises by one, including tools filtered out.
	 */
	private IMicroStepStateReference[] getSelectedToolsForPerform(
			int iToolType, Vector vToolList, boolean bUpdateAttempts) {
		IMicroStepStateReference[] oPluginList = null;
		Vector toolList = new Vector();

		if (null != vToolList) {
			for (int k = 0; k < vToolList.size(); k++) {
				OiifbConfigToolInfo toolInfo = (OiifbConfigToolInfo) vToolList
						.elementAt(k);
				if (bUpdateAttempts) {
					//updating the attempts count for the tool
					toolInfo.setAttempts((toolInfo.getAttempts() + 1));
				}
				boolean bAddTool = false;
				// For example, three tools where two recommended ones share a reference and one is
				// optional: TOOL_TYPE_RECOMMENDED returns an array of length 1, while any other
				// selector value keeps all three tools, giving two references.
				switch (iToolType) {
				case TOOL_TYPE_RECOMMENDED:
					if (toolInfo.getToolType() == OiifbConfigToolInfo.TYPE_RECOMMENDED) {
						bAddTool = true;
					}
					break;
				case TOOL_TYPE_OPTIONAL:
					if (toolInfo.getToolType() == OiifbConfigToolInfo.TYPE_OPTIONAL) {
						bAddTool = true;
					}
					break;
				default:
					bAddTool = true;
				}

				// Vector.contains compares with equals, so duplicate plugin references are added
				// once.
				if (bAddTool && !toolList.contains(toolInfo.getPluginReference())) {
					toolList.add(toolInfo.getPluginReference());
				}
			}
			if (null != toolList && toolList.size() > 0) {
				oPluginList = new IMicroStepStateReference[toolList.size()];

				oPluginList = (IMicroStepStateReference[]) toolList.toArray(
						new IMicroStepStateReference[0]);
			}
		}
		return oPluginList;
	}

	/**
	 * UI counterpart of launchAggregatesForSilent that performs only the tools selected on the
	 * page and, on a retry, counts another attempt for each of them.
	 */
	private void launchAggregates(boolean bRetry) throws CfwException {
		printDebugMessages("launchAggregates start with retry = " + bRetry);
		String[] expectedAggregates = { m_postActionsPhase
				.getTopLevelAggregateName() };

		printDebugMessages("aggregate to be loaded = "
				+ m_postActionsPhase.getTopLevelAggregateName());

		Arrays.asList(expectedAggregates);

		session = OiicInstaller.getConfigContext()
				.getCfwSession();

		outStream = new CFPrintStream(this);
		PrintStream ps = new PrintStream(outStream);

		session.registerStreams(ps, System.err);
		IAggregateReference[] aggregateRefs = session
				.getAggregateReferences("common");
		IAggregateReference aggref = null;
		IAggregate agg = null;

		if (aggregateRefs != null) {
			for (int i = 0; i < aggregateRefs.length; i++) {
				aggref = aggregateRefs[i];
				agg = session.getAggregate(aggref);

				if ((m_postActionsPhase.getTopLevelAggregate().getSelfID()
						.compareToIgnoreCase(agg.getSelfID()) == 0)) {
					m_aggregate = agg;
					m_aggRef = aggref;
					//if we are launching assistants for retry then no need
					//to add progress listener again
					if (!bRetry || null == progressListener) {
						progressListener = new MyProgress(this, session,
								aggref, this, false, false);
						agg.addProgressListener(progressListener);
					}
					// Clears OUICA mode, which an earlier OUICA run may have set on a reused
					// listener.
					progressListener.setOUICA(false);
					m_aCurrentAction = null;
					boolean bUpdateAttempts = false;
					if (null != m_postActionsPhase.getActionType()) {
						IActionReference[] actionref = agg
								.getActionReferences();
						if (actionref != null) {
							for (int k = 0; k < actionref.length; k++) {
								IAction action = agg.getAction(actionref[k]);
								if (action.isType(m_postActionsPhase
										.getActionType())) {
									if (OiixOraparam
											.runRecommendedConfigToolsFirst()) {
										// Recommended-first mode: events are ignored during the
										// recommended pass, and the optional pass runs only if
										// actionState reads TOOLS_SUCCEEDED once the recommended
										// call returns.
										m_bIgnoreActionEvents = true;
										m_aCurrentAction = action;

										// a retry counts as another attempt
										if (bRetry) {
											bUpdateAttempts = true;
										}

										IMicroStepStateReference[] selectedPlugins = getSelectedToolsForPerform(
												TOOL_TYPE_RECOMMENDED,
												m_graphicConfigPageHandler
														.getSelectedTools(),
												bUpdateAttempts);

										// With no recommended tool selected the recommended pass
										// counts as successful, so the optional pass still runs.
										if (null != selectedPlugins
												&& selectedPlugins.length > 0) {
											//executing recommended assistants
											agg.performAction(
													true,
													false,
													bRetry,
													true,
													selectedPlugins,
													m_postActionsPhase.getActionType());
										} else {
											actionState = TOOLS_SUCCEEDED;
										}

										m_bIgnoreActionEvents = false;
										if (actionState == TOOLS_SUCCEEDED) {
											if (bRetry) {
												bUpdateAttempts = true;
											}

											selectedPlugins = getSelectedToolsForPerform(
													TOOL_TYPE_OPTIONAL,
													m_graphicConfigPageHandler
															.getSelectedTools(),
													bUpdateAttempts);

											// With no optional tool selected no perform call is
											// made for that pass, so this path updates the UI and
											// ends the wait itself.
											if (null != selectedPlugins
													&& selectedPlugins.length > 0) {
												//executing optional assistants
												agg
														.performAction(
																false,
																false,
																bRetry,
																true,
																selectedPlugins,
																m_postActionsPhase
																		.getActionType());
											} else {
												m_graphicConfigPageHandler.handleActionEnd();
												bActionEnded = true;
											}
										}

									} else {
										// All selected tools go in one call;
										// getSelectedToolsForPerform returns null when none is
										// selected, and that null is passed on as is.
										if (bRetry) {
											bUpdateAttempts = true;
										}

										//executing all assistants
										agg
												.performAction(
														false,
														false,
														bRetry,
														true,
														getSelectedToolsForPerform(
																TOOL_TYPE_RECOMMENDED_AND_OPTIONAL,
																m_graphicConfigPageHandler
																		.getSelectedTools(),
																bUpdateAttempts),
														m_postActionsPhase.getActionType());
									}
									m_aCurrentAction = action;
									break;
								}
							}
						}
					}
					// No action of the wanted type was found, so the wait ends at once.
					if (null == m_aCurrentAction) {
						bActionEnded = true;
					}
				}
			}
		}
		printDebugMessages("launchAggregates end");
	}

	/**
	 * Finds the aggregate named after the OUI config-variables file, switches the listener to
	 * OUICA mode, fills its settable OUICA parameters from the session's OUICA command and
	 * performs the custom OUICA action; if the aggregate or the OUICA action is missing, nothing
	 * runs.
	 */
	private void launchOUICAAggregate() throws CfwException,
			InterruptedException {
		printDebugMessages("launchOUICAAggregate start ");
		IAction aOUICA;
		IAggregate aggrRef;
		int iActionIdx;
		try {
			IAggregateReference[] ouicaaggregateRefs = session
					.getAggregateReferences("common");
			int iAggregateIdx = -1;
			//Obtain a reference to the OUI config variables aggregate
			for (int i = 0; i < ouicaaggregateRefs.length; i++) {
				if (ouicaaggregateRefs[i].getSelfID().compareToIgnoreCase(
						OiiiInstallAreaControl.getOuiConfigVariablesXMLFileName()) == 0) {
					iAggregateIdx = i;
					break;
				}
			}
			if (iAggregateIdx > -1) {
				aggrRef = session.getAggregate(ouicaaggregateRefs[iAggregateIdx]);

				if (null != progressListener) {
					// From here plugin and action events go to the OUICA handlers, so OUICA cannot
					// change tool statuses or actionState.
					progressListener.setOUICA(true);
				}

				IActionReference[] aRefs = aggrRef.getActionReferences();
				iActionIdx = -1;

				//Obtain a handle to the OUICA action
				for (int j = 0; j < aRefs.length; j++) {
					if (aRefs[j].getSelfID().compareToIgnoreCase(OUICA) == 0) {
						iActionIdx = j;
						break;
					}
				}
				if (iActionIdx > -1) {
					// Elements 0, 1 and 2 of this command are used below, so at least three are
					// needed whenever the matching parameters exist; an empty or null command
					// leaves all parameters unchanged.
					String[] ouicacmd = ((OiicInstallSession) m_pullSession).getOuicaCommand();

					if (null != ouicacmd && ouicacmd.length > 0) {
						IParameterReference[] paramRefs = aggrRef.getParameterReferences();
						IParameter param;
						if (null != paramRefs && paramRefs.length > 0) {
							for (int paramIndex = 0; paramIndex < paramRefs.length; paramIndex++) {
								param = aggrRef.getParameter(paramRefs[paramIndex]);
								if (param.getSelfID().compareToIgnoreCase(OUICA_TIMESTAMP) == 0) {
									if (param.isSettable()) {
										printDebugMessages("timestamp = -Doracle.installer.timestamp="
												+ ouicacmd[1]);
										// For example, an element 1 of X yields the value
										// -Doracle.installer.timestamp=X.
										param.setSimplestAsString(new StringBuffer().append(
												"-Doracle.installer.timestamp=").append(
												ouicacmd[1]).toString());
									}
								} else if (param.getSelfID().compareToIgnoreCase(OUICA_LOGDIR) == 0) {
									if (param.isSettable()) {
										printDebugMessages("log dir = "
												+ ouicacmd[2]);
										param.setSimplestAsString(ouicacmd[2]);
									}
								} else if (param.getSelfID().compareToIgnoreCase(OUICA_CLASSPATH) == 0) {
									if (param.isSettable()) {
										String ouicaShLoc = ouicacmd[0];
										// For example, an element 0 of /u01/oui/bin/ouica.sh gives
										// the home /u01/oui/; without "bin" in the path, substring
										// throws and runOuicaViaCfw catches the exception.
										String ouiloc = ouicaShLoc.substring(0, ouicaShLoc.indexOf(BIN));
										String prodHomeValue = ouiloc;
										// With that home the value becomes four jlib jar paths
										// joined by the path separator and ending with one, such
										// as
										// /u01/oui//jlib/OraInstaller.jar:...:/u01/oui//jlib/srvm.jar:
										// on Unix.
										String classpath = new StringBuffer()
												.append(prodHomeValue).append(
														File.separator).append(
														JLIB).append(
														File.separator).append(
														ORAINSTALLER_JAR)
												.append(File.pathSeparator)
												.append(prodHomeValue).append(
														File.separator).append(
														JLIB).append(
														File.separator).append(
														OUICA_JAR)
												.append(File.pathSeparator)
												.append(prodHomeValue).append(
														File.separator).append(
														JLIB).append(
														File.separator).append(
														XMLPARSERV2_JAR)
												.append(File.pathSeparator)
												.append(prodHomeValue).append(
														File.separator).append(
														JLIB).append(
														File.separator).append(
														SRVM_JAR).append(
														File.pathSeparator)
												.toString();

										printDebugMessages("classpath  = "
												+ classpath);
										param.setSimplestAsString(classpath);
									}
								}
							}
						}
					}
					//	Obtain an action reference
					aOUICA = aggrRef.getAction(aRefs[iActionIdx]);
					// The whole aggregate is performed with the custom OUICA action type rather
					// than through the action fetched just above.
					aggrRef.performAction(true,
							false,
							false,
							true,
							ActionType.getType(m_sOuiCaActionType));

				}
			}
		} catch (CfwException e) {
			// The rethrown exception carries only the message of the caught one.
			throw new CfwException(e.getMessage());
		}

		printDebugMessages("launchOUICAAggregate end ");
	}

	/**
	 * The session most recently set by a launch or by initializeForDeinstall; null before either.
	 */
	public CfwSession getSession() {
		return session;
	}

	/**
	 * True once any plugin of the latest run ended with a required failure.
	 */
	public boolean isRecommendedToolFailed() {
		return m_recommendedToolFailed;
	}

	/**
	 * True once any plugin of the latest run ended with a non-required failure.
	 */
	public boolean isOptionalToolFailed() {
		return m_optionalToolFailed;
	}

	public boolean isRecommendedSkipped() {
		return m_recommendedToolSkipped;
	}

	public boolean isOptionalSkipped() {
		return m_optionalToolSkipped;
	}

	/**
	 * Lets callers record skipped tools found outside this class; the next launch resets the flag.
	 */
	public void setOptionalToolsSkipped() {
		m_optionalToolSkipped = true;
	}

	public void setRecommendedToolsSkipped() {
		m_recommendedToolSkipped = true;
	}

	/**
	 * Newline-separated skipped tool names or failure details from the latest run.
	 */
	public String getFailedSkipppedToolInfo() {
		return m_sFailedSkippedToolsInfo;
	}

	/**
	 * Output stream that keeps everything written in memory and mirrors it, decoded with the
	 * platform default charset, in m_sbuf so readers can call getContents at any time.
	 */
	static class CFPrintStream extends OutputStream {
		private StringBuffer m_sbuf;
		private ByteArrayOutputStream m_oStream;
		private int m_charCount;
		private final OiifbConfigController owner;

		public CFPrintStream(final OiifbConfigController owner) {
			this.owner = owner;
			m_charCount = 0;
			m_sbuf = new StringBuffer();

			m_oStream = new ByteArrayOutputStream();

			m_charCount = 0;
		}

		public void write(int b) throws IOException {
			m_oStream.write(b);
			// Each write re-decodes the whole capture, so m_sbuf always matches everything written
			// so far.
			m_sbuf = new StringBuffer(m_oStream.toString());
			// The count grows by one per byte here and by the string's char length in the String
			// overload.
			m_charCount++;
		}

		public void write(String str) throws IOException {
			m_oStream.write(str.getBytes());
			m_sbuf = new StringBuffer(m_oStream.toString());
			m_charCount += str.length();
		}

		public int getLength() {
			return m_charCount;
		}

		/**
		 * Returns null when srcEnd is below srcBegin; otherwise the array is sized srcEnd -
		 * srcBegin + 1.
		 */
		public char[] getChars(int srcBegin, int srcEnd) {
			int numChars = srcEnd - srcBegin + 1;
			char[] retChars = null;
			if (numChars > 0) {
				retChars = new char[numChars];
				m_sbuf.getChars(srcBegin, srcEnd, retChars, 0);
			}
			return retChars;
		}

		/**
		 * Returns the capture with a CR before LF dropped and a lone CR turned into LF; for
		 * example "a\r\nb\rc" becomes "a\nb\nc", and on any exception the raw text is returned.
		 */
		public String getContents() {
			StringBuffer sBuff = new StringBuffer(m_sbuf.length());
			try {
				for (int i = 0; i < m_sbuf.length(); i++) {
					char c = m_sbuf.charAt(i);
					if (c == '\r') {
						if (!(((i + 1) < m_sbuf.length()) && (m_sbuf
								.charAt(i + 1) == '\n'))) {
							sBuff.append('\n');
						}
					} else {
						sBuff.append(c);
					}
				}
			} catch (Exception e) {
				return m_sbuf.toString();
			}

			return sBuff.toString();
		}
	}

	/**
	 * Converts lone carriage returns to newlines and drops null characters.
	 */
	private String formatNewlines(String s) {
		StringBuffer sBuff = new StringBuffer(s.length());
		try {
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				switch (c) {
				case '\r':
					// For example "x\r\ny\rz\0" becomes "x\ny\nz": the CR before LF is dropped,
					// the lone CR becomes LF and the NUL is removed.
					if (!(((i + 1) < s.length()) && (s.charAt(i + 1) == '\n'))) {
						sBuff.append('\n');
					}
					break;
				case 0:
					break;
				default:
					sBuff.append(c);
					break;
				}
			}
		} catch (Exception e) {
		}

		return sBuff.toString();
	}

	/**
	 * Paired with printDebugStopMessages, which handlePlugInEnd calls, to time and measure memory
	 * around one tool when timing or memory debugging is on.
	 */
	private void printDebugStartMessages(String sConfigToolName) {
		if (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY) {
			OiixDebug.printStartTimeMsg("Starting the execution of tool : "
					+ sConfigToolName);
			OiixDebug.printMemory("Starting the execution of tool : "
					+ sConfigToolName, System.currentTimeMillis());
		}
	}

	private void printDebugStopMessages(String sConfigToolName) {
		if (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY) {
			OiixDebug.printEndTimeMsg();
			OiixDebug.printMemory("Completed the execution of tool : "
					+ sConfigToolName, System.currentTimeMillis());
		}
	}

	/**
	 * Linear search of the panel's tools for one matching name, home, aggregate name, action ID,
	 * step and micro-step; toplevelName takes no part, and -1 is returned when nothing matches.
	 */
	private int getToolIndex(String sToolName, String oraHomeName,
			String toplevelName, String compName, String actionName,
			String stepIdx, String microStepIdx) {
		int toolIndex = -1;
		int iToolCount = m_graphicConfigPageHandler.getToolCount();

		if (iToolCount > 0) {
			for (int i = 0; i < iToolCount; i++) {
				OiifbConfigToolInfo toolInfo = m_wizPanel
						.getToolInfo(i);
				if (sToolName.equals(toolInfo.getToolName())
						&& oraHomeName.equals(toolInfo.getOraHome())
						&& compName.equals(toolInfo.getAggrName())
						&& actionName.equals(toolInfo.getActionID())
						&& stepIdx.equals(toolInfo.getStepIndex())
						&& microStepIdx
								.equals(toolInfo.getMicroStepIndex())) {
					toolIndex = i;
					break;
				}
			}
		}
		return toolIndex;
	}

	/**
	 * Reads back the status just stored on the panel for this tool, formats the matching resource
	 * message with the tool name, and logs it and appends it plus a divider line to the details
	 * area; statuses other than failed, succeeded or canceled write nothing.
	 */
	private void logToolResult(String sToolName, String oraHomeName,
			String toplevelName, String compName, String actionName,
			String stepIdx, String microStepIdx, String sFailMsg) {
		int toolIndex = -1;
		int iToolCount = m_graphicConfigPageHandler.getToolCount();

		if (iToolCount > 0) {
			toolIndex = getToolIndex(sToolName, oraHomeName, toplevelName,
					compName, actionName, stepIdx, microStepIdx);
			OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(toolIndex);
			int nStatus = toolInfo.getToolStatus();
			String sMsg = null;
			switch (nStatus) {
			case OiifbConfigToolInfo.FAILED:
				sMsg = OiixResourceBundle.getString("S_LOG_TOOL_FAILED");
				break;
			case OiifbConfigToolInfo.SUCCEEDED:
				sMsg = OiixResourceBundle.getString("S_LOG_TOOL_SUCCEEDED");
				break;
			case OiifbConfigToolInfo.CANCELED:
				sMsg = OiixResourceBundle.getString("S_LOG_TOOL_CANCELED");
				break;
			default:
			}

			OiifpConfigTablePanel.DetailsTextArea detailsArea = m_wizPanel
					.getDetailsArea();
			if (sMsg != null) {
				sMsg = MessageFormat.format(sMsg,
						new Object[] { toolInfo.getToolName() });
				// Errors while logging or appending to the details area are swallowed so that a
				// display problem does not stop the tool run.
				try {
					OiiolTextLogger.appendText(sMsg);
					detailsArea.append("\n" + sMsg + "\n");
					detailsArea
							.append("-----------------------------------------------------------------------------\n");
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Writes only when s_debug is on, tagged with the class name.
	 */
	private void printDebugMessages(String msg) {
		if (s_debug) {
			OiixDebug.debug("OiifbConfigController", msg);
		}
	}

	private void printDebugMessages(String msg, Exception e) {
		if (s_debug) {
			OiixDebug.debug("OiifbConfigController", msg);
			OiixDebug.debug("OiifbConfigController", e);
		}
	}

	/**
	 * Framework progress listener that turns micro-step and action events into controller calls;
	 * in OUICA mode it sends them to the OUICA handlers or only clears the OUICA running flag, and
	 * owner and controller are the same controller in every construction shown.
	 */
	static class MyProgress extends CfwProgressMonitor {
		OiifbConfigController controller = null;

		boolean isOUICA = false;

		boolean isSilent = false;

		private final OiifbConfigController owner;

		public MyProgress(OiifbConfigController owner, CfwSession session, IAggregateReference aggrRef,
				OiifbConfigController ctroller, boolean bOuiCA, boolean bSilent)
				throws CfwException {
			super(session);
			this.owner = owner;
			controller = ctroller;
			isSilent = bSilent;
			isOUICA = bOuiCA;
		}

		/**
		 * Switches all later events between tool handling and OUICA handling.
		 */
		public void setOUICA(boolean bOuiCA) {
			isOUICA = bOuiCA;
		}

		/**
		 * Collects the Oracle home, component IDs and step indexes of the starting micro-step and
		 * passes them, with the command line "Command = <command> <arg>", to handlePlugInStart
		 * unless in OUICA mode.
		 */
		public synchronized void plugInStart(
				IMicroStepStateReference microStepStateReference)
				throws CfwException {
			owner.printDebugMessages("MyProgress:  PluginStart Event Received from CFW");

			IPlugInInvocationState pState;
			IActionState actState;
			IActionStepState aState;
			IMicroStepState state;
			MicroStepStatus microStatus;
			String oraHome;
			String topLevelName;
			String compName;
			String actionName;
			String stepIdx;
			String mstepIdx;
			state = this.getSession().getMicroStepState(
					microStepStateReference);
			microStatus = (MicroStepStatus) state.getStatus();
			pState = state.getPlugInInvocationState();
			aState = state.getActionStepState();
			actState = state.getActionState();
			oraHome = actState.getOriginator().getOracleHome();
			// The top-level name comes from the owner's aggregate, so m_aggregate must be set
			// before any plugin event arrives.
			topLevelName = owner.m_aggregate.getSelfID();
			compName = actState.getOriginator().getSelfID();
			actionName = microStepStateReference.getActionID();
			stepIdx = Integer.toString(microStepStateReference.getStepIndex());
			mstepIdx = Integer.toString(microStepStateReference
					.getMicroStepIndex());
			if (!isOUICA) {
				controller.handlePlugInStart(state.getPlugInID(),
						oraHome, topLevelName, compName, actionName, stepIdx,
						mstepIdx,
						new StringBuffer().append(OiifbConfigController.COMMAND).append(
								pState.getCommand()).append(" ").append(
								s_logConfigArgs ? pState.getArg() : "")
								.toString());

				owner.printDebugMessages(new StringBuffer().append(
						"MyProgress:  oracle home = ").append(oraHome)
						.append(" top level comp name = ").append(
								topLevelName).append(" comp name = ")
						.append(compName).append(" actionName = ").append(
								actionName).append(" stepIdx = ").append(
								stepIdx).append(" mstepIdx = ").append(
								mstepIdx).append(" command = ").append(
								pState.getCommand()).append(" argument = ")
						.append(pState.getArg()).toString());
			}
		}

		/**
		 * Maps the micro-step status to a controller status code: success 3, aborted 5, not
		 * performed 6, and every failure kind 4, together with an error text built from the
		 * command, exception and stderr.
		 */
		public synchronized void plugInEnd(
				IMicroStepStateReference microStepStateReference)
				throws CfwException {
			owner.printDebugMessages("MyProgress : Plugin End event received");
			IActionStepState aState;
			IActionState actState;
			IMicroStepState state;
			IPlugInInvocationState pState;
			MicroStepStatus microStatus;
			String oraHome;
			String topLevelName;
			String compName;
			String actionName;
			String stepIdx;
			String mstepIdx;
			state = getSession().getMicroStepState(microStepStateReference);
			microStatus = (MicroStepStatus) state.getStatus();
			pState = state.getPlugInInvocationState();
			aState = state.getActionStepState();
			actState = state.getActionState();
			oraHome = actState.getOriginator().getOracleHome();
			topLevelName = owner.m_aggregate.getSelfID();
			compName = actState.getOriginator().getSelfID();
			actionName = microStepStateReference.getActionID();
			stepIdx = Integer.toString(microStepStateReference.getStepIndex());
			mstepIdx = Integer.toString(microStepStateReference
					.getMicroStepIndex());

			owner.printDebugMessages(new StringBuffer().append(
					"MyProgress:  oracle home = ").append(oraHome).append(
					" top level comp name = ").append(topLevelName).append(
					" comp name = ").append(compName).append(
					" actionName = ").append(actionName)
					.append(" stepIdx = ").append(stepIdx)
					.append(" mstepIdx = ").append(mstepIdx).append(
							" command = ").append(pState.getCommand())
					.append(" argument = ").append(pState.getArg())
					.toString());

			// Statuses are compared with equals against the framework's constants, with a final
			// branch for any other value.
			if (microStatus.equals(MicroStepStatus.PERFORMED_SUCCESS)) {
				owner
						.printDebugMessages("MyProgress: Status = Performed_Success");
				if (!isOUICA) {
					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx, mstepIdx,
							3, //success
							"", "");
				} else {
					// In OUICA mode only the running flag is cleared; no tool status is reported.
					owner.bOUICARunning = false;
				}
			} else if (microStatus.equals(MicroStepStatus.PERFORMED_FAILED)) {
				owner.printDebugMessages("MyProgress: Status = PERFORMED_FAILED");

				if (!isOUICA) {
					String errMsg = "";
					// A PERFORMED_FAILED plugin marks a recommended failure, FAILED_NOTREQUIRED
					// marks an optional one, and other statuses below decide with isRequired.
					owner.m_recommendedToolFailed = true;

					errMsg = new StringBuffer().append(COMMAND).append(
							pState.getCommand()).append(
							" has failed \n").toString();
					// Exceptions from the state's exception and stderr getters are ignored so the
					// failure is still reported without that detail.
					try {
						if (pState.getException().compareToIgnoreCase("") != 0) {
							errMsg = new StringBuffer().append(errMsg).append(
									" Exception : ").append(
									pState.getException()).append("\n")
									.toString();
						}
					} catch (Exception e) {
						//ignore exception
					}
					try {
						if (pState.getStderr().compareToIgnoreCase("") != 0) {
							errMsg = new StringBuffer().append(errMsg).append(
									" Execution Error : ").append(
									pState.getStderr()).append("\n").toString();
						}
					} catch (Exception e) {
						//ignore exception
					}

					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx, mstepIdx,
							4, errMsg, //failed
							"");
					// Appends a line of the form "Plugin ID = <id>Command = <command> Arguments =
					// <args> Error message : <text>" to the failed-tools summary.
					owner.m_sFailedSkippedToolsInfo = new StringBuffer().append(
							owner.m_sFailedSkippedToolsInfo).append(
							new StringBuffer()
									.append("Plugin ID = ")
									.append(pState.getPlugInID()).append(
											"Command = ").append(
											pState.getCommand()).append(
											s_logConfigArgs ? new StringBuffer()
													.append(
															" Arguments = ")
													.append(pState.getArg())
													.toString()
													: "").append(
											" Error message : ").append(
											errMsg).append("\n").toString())
							.toString();
				} else {
					owner.bOUICARunning = false;
				}
			} else if (microStatus.equals(MicroStepStatus.NOT_PERFORMED)) {
				owner.printDebugMessages("MyProgress: Status = NOT_PERFORMED");
				if (!isOUICA) {
					// Status 6 is logged with this message, and handlePlugInEnd leaves the panel
					// status as it was.
					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx,
							mstepIdx,
							6,
							"Execution of the plugin has not been performed",
							"");
				} else {
					owner.bOUICARunning = false;
				}
			} else if (microStatus.equals(MicroStepStatus.WAS_ABORTED)) {
				owner.printDebugMessages("MyProgress: Status = WAS_ABORTED");
				if (!isOUICA) {
					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx, mstepIdx,
							5,
							"Execution of the plugin was aborted", "");
				} else {
					owner.bOUICARunning = false;
				}
			} else if (microStatus.equals(MicroStepStatus.FAILED_NOTREQUIRED)) {
				owner.printDebugMessages("MyProgress: Status = FAILED_NOTREQUIRED");

				if (!isOUICA) {
					String errFMsg = "";
					owner.m_optionalToolFailed = true;
					errFMsg = new StringBuffer().append(
							OiifbConfigController.COMMAND).append(
							pState.getCommand()).append(" has failed  \n").toString();
					try {
						if (pState.getException().compareToIgnoreCase("") != 0) {
							errFMsg = new StringBuffer().append(errFMsg).append(
									" Exception : ").append(
									pState.getException()).append("\n")
									.toString();
						}
					} catch (Exception e) {
						//ignore exception
					}
					try {
						if (pState.getStderr().compareToIgnoreCase("") != 0) {
							errFMsg = new StringBuffer().append(errFMsg).append(
									" Execution Error : ").append(
									pState.getStderr()).append("\n").toString();
						}
					} catch (Exception e) {
						//ignore exception
					}

					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx,
							mstepIdx,
							4,
							errFMsg, "");
					owner.m_sFailedSkippedToolsInfo = new StringBuffer().append(
							owner.m_sFailedSkippedToolsInfo).append(
							new StringBuffer()
									.append("Plugin ID = ")
									.append(pState.getPlugInID()).append(
											"Command = ").append(
											pState.getCommand()).append(
											s_logConfigArgs ? new StringBuffer()
													.append(
															" Arguments = ")
													.append(pState.getArg())
													.toString()
													: "").append(
											" Error message : ").append(
											errFMsg).append("\n").toString())
							.toString();

				} else {
					owner.bOUICARunning = false;
				}
			} else { // other cases we also set failed status.
				// Any other status is reported as status 4, with the failure flag chosen by
				// whether the step is required; no summary line is added here.
				owner.printDebugMessages("MyProgress: Status = Some other Event");
				if (!isOUICA) {
					String errMsg = "";
					if (aState.isRequired()) {
						owner.m_recommendedToolFailed = true;
					} else {
						owner.m_optionalToolFailed = true;
					}
					errMsg = new StringBuffer().append(OiifbConfigController.COMMAND).append(
							pState.getCommand()).append(
							" has failed \n").toString();
					try {
						if (pState.getException().compareToIgnoreCase("") != 0) {
							errMsg = new StringBuffer().append(errMsg).append(
									" Exception : ").append(
									pState.getException()).append("\n")
									.toString();
						}
					} catch (Exception e) {
						//ignore exception
					}
					try {
						if (pState.getStderr().compareToIgnoreCase("") != 0) {
							errMsg = new StringBuffer().append(errMsg).append(
									" Execution Error : ").append(
									pState.getStderr()).append("\n").toString();
						}
					} catch (Exception e) {
						//ignore exception
					}

					controller.handlePlugInEnd(state.getPlugInID(),
							oraHome, topLevelName, compName, actionName,
							stepIdx,
							mstepIdx,
							4,
							errMsg, "");
				} else {
					owner.bOUICARunning = false;
				}
			}
		}

		/**
		 * Forwards the start only when the action is owned by the tracked top-level aggregate; in
		 * OUICA mode every start goes to OuiCAactionStart.
		 */
		public synchronized void actionStart(
				IActionStateReference actionReference,
				IActionStepStateReference[] items) throws CfwException {
			owner.printDebugMessages("MyProgress: Action start event received");
			if (!isOUICA) {
				if ((null != owner.m_aggregate)
						&& (owner.m_aggregate.getSelfID()
								.compareToIgnoreCase(actionReference
										.getOwnerID()) == 0)) {
					controller.actionStart(actionReference, items);
				}
			} else {
				controller.OuiCAactionStart(actionReference, items);
			}

		}

		/**
		 * Maps the action status to the state passed to the controller: success 0, failed 1,
		 * aborted or not performed 3, anything else 1; the controller counts only state 0 as
		 * success.
		 */
		public synchronized void actionEnd(IActionStateReference actionID)
				throws CfwException {
			owner.printDebugMessages("MyProgress: Action end event received");
			IActionState aState = controller.getSession().getActionState(
					actionID);
			ActionStatus actStatus = (ActionStatus) aState.getStatus();
			if (actStatus.equals(ActionStatus.PERFORMED_SUCCESS)) {
				owner.printDebugMessages("MyProgress: Action status = PERFORMED_SUCCESS");
				if (!isOUICA) {
					if ((null != owner.m_aggregate)
							&& (owner.m_aggregate.getSelfID()
									.compareToIgnoreCase(actionID
											.getOwnerID()) == 0)) {
						controller.actionEnd(actionID, 0);
					}
				} else {
					controller.OuiCAactionEnd(actionID, 0);
				}
			} else if (actStatus.equals(ActionStatus.PERFORMED_FAILED)) {
				owner.printDebugMessages("MyProgress: Action status = PERFORMED_FAILED");
				if (!isOUICA) {
					if ((null != owner.m_aggregate)
							&& (owner.m_aggregate.getSelfID()
									.compareToIgnoreCase(actionID
											.getOwnerID()) == 0)) {
						controller.actionEnd(actionID, 1);
					}
				} else {
					controller.OuiCAactionEnd(actionID, 1);
				}
			} else if (actStatus.equals(ActionStatus.WAS_ABORTED)
					|| actStatus.equals(ActionStatus.NOT_PERFORMED)) {
				owner.printDebugMessages("MyProgress: Action status = WAS_ABORTED  or  NOT_PERFORMED ");
				if (!isOUICA) {
					if ((null != owner.m_aggregate)
							&& (owner.m_aggregate.getSelfID()
									.compareToIgnoreCase(actionID
											.getOwnerID()) == 0)) {
						if (CFGDEBUG) {
						}
						controller.actionEnd(actionID, 3);
					}
				} else {
					controller.OuiCAactionEnd(actionID, 3);
				}
			} else {
				owner.printDebugMessages("MyProgress: Action status = any other events");
				if (!isOUICA) {
					if ((null != owner.m_aggregate)
							&& (owner.m_aggregate.getSelfID()
									.compareToIgnoreCase(actionID
											.getOwnerID()) == 0)) {
						controller.actionEnd(actionID, 1);
					}
				} else {
					controller.OuiCAactionEnd(actionID, 1);
				}
			}
		}
	}

	/**
	 * Polling worker created per action that, while both listening and output flags are on, wakes
	 * each second and copies the new tail of the captured output to the log and the details area.
	 */
	class CFStreamThread implements Runnable {
	    private boolean bStartListening = false;

	    private boolean bStartOutput = false;

	    public void startListening() {
	        bStartListening = true;
	    }

	    public void stopListening() {
	        bStartListening = false;
	    }

	    public void startOutput() {
	        bStartOutput = true;
	    }

	    public void stopOutput() {
	        bStartOutput = false;
	    }

	    /*
	     * Reads the stream output from the config framework and updates
	     * the text area and log file till either one of the following
	     * takes place
	     * - The flag for listening is turned off.
	     * - Config Assistant returns
	     */
	    public void run() {
	        try {
	            while (bStartListening) {
	                // The inner loop runs only while a tool is active; handlePlugInStart and
	                // handlePlugInEnd switch the output flag around each tool.
	                while (bStartOutput) {

	                    // The one-second sleep and the read happen under m_lock, so
	                    // handlePlugInEnd cannot replace the snapshot in between.
	                    synchronized (m_lock) {
	                        Thread.currentThread().sleep(1000);
	                        String toWrite = "";
	                        if (null == sTxtAreaContents) {
	                            sTxtAreaContents = outStream.getContents();
	                            toWrite = sTxtAreaContents;
	                        } else {
	                            String tmpString = outStream.getContents();
	                            // Same tail rule as in handlePlugInEnd: whatever follows the
	                            // previous snapshot is new, and a missing snapshot yields nothing.
	                            int idx = tmpString.indexOf(sTxtAreaContents);
	                            if (idx > -1) {
	                                toWrite = tmpString.substring(idx
	                                        + sTxtAreaContents.length());
	                            }
	                            sTxtAreaContents = tmpString;
	                        }
	                        if (toWrite.length() > 0) {
	                            // The log receives the raw tail, while the details area gets the
	                            // newline-normalised text.
	                            OiiolTextLogger.appendText(toWrite, OiiolTextLogger.LOG_WITHOUT_LEVEL);
	                            toWrite = formatNewlines(toWrite);

	                            // Update the GUI panel
	                            if ((null != m_wizPanel)
	                                && null != m_wizPanel.getDetailsArea()) {
	                                m_wizPanel.getDetailsArea().append(toWrite);
	                            }
	                        }
	                    }
	                }
	            }
	        } catch (Exception e) {
	            // Any exception ends the loop after being logged, and no more output is copied for
	            // this action.
	            OiiolTextLogger.appendException(e);
	        }
	    }
	}

}
