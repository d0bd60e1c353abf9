package oracle.sysman.emd.ecm.clone;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiInventoryHelper;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

public class DestEnvironment {
	private static final String EMD_VERSION = VersionUtil
			.getVersion("oracle.sysman.emd.main");

	/**
	 * Cumulative information about any error encountered during execution.
	 * If non-empty upon completion, caller should assume that an error occurred.
	 */
	private String m_errorInfo = "";

	/** Exit code from main() */
	private int m_exitCode = 0;

	/** Whether or not to simulation a (potentially damaging) operation. */
	private boolean m_simulate = false;

	/**
	 * Positive codes mean the location can be used; negative codes give the reason it cannot be
	 * used.
	 */
	private interface HomeLocationStatuses {
		public static final int OK = 1;

		public static final int EMPTY = 2;

		public static final int UNKNOWN = -1;

		public static final int IS_FILE = -2;

		public static final int CANNOT_CREATE = -3;

		public static final int NOT_EMPTY = -4;

		public static final int NOT_RW = -5;
	}

	/**
	 * Checks that the home name is well formed and not already used in the inventory.
	 * @param HomeName
	 * @return boolean
	 */
	private boolean isValidHomeName(String HomeName) {
		// Starts as true, so a missing inventory or an unavailable lock still reports the name as
		// valid.
		boolean retVal = true;

		boolean isSessionEnable = false;
		OiicStandardInventorySession oiicSes = null;

		// wk string check
		if (!OiiiInventoryHelper.isValidHomeName(HomeName)) {
			retVal = false;
		} else {
			try {
				// new INVENTORY 
				oiicSes = new OiicStandardInventorySession("em.ecm.clone",
						EMD_VERSION);
				// session instance
				oiicSes.initSession(0);
				// Set only after initSession succeeds, so the finally block ends only a session
				// that was actually opened.
				isSessionEnable = true;

				// get Install Inventory
				OiiiInstallInventory oiiINVT = oiicSes.getInstallAreaControl().getInstallInventory();

				// Oracle Home information vector
				Vector vHomeInfo = oiiINVT.getHomes();

				// check enabled
				for (int i = 0; i < vHomeInfo.size(); i++) {
					OiiiOracleHomeInfo oiiHOME = (OiiiOracleHomeInfo) vHomeInfo.elementAt(i);

					// The comparison is exact and case-sensitive against every registered home
					// name.
					if (HomeName.equals(oiiHOME.getName())) {
						retVal = false;
						break;
					}
				}
			} catch (OiiiInventoryDoesNotExistException ex) {
				// do nothing
			} catch (OiitTargetLockNotAvailableException ex1) {
				// do nothing
			} catch (Throwable t) {
				m_errorInfo += "; Exception in isValidHomeName: "
						+ BaseTrackUtilities.getStackTrace(t);
				retVal = false;
			} finally {
				if (isSessionEnable && null != oiicSes) {
					oiicSes.endSession();
				}
			}
		}

		return retVal;
	}

	/**
	 * Checks whether the nearest existing ancestor directory is readable and writable.
	 * @param locnPath
	 * @return boolean
	 */
	private boolean canReadWriteAncestor(String locnPath) {
		// Walks up the path until it reaches a directory that exists. If no ancestor exists,
		// getParent returns null and the method returns false.
		String lnPrnt = new File(locnPath).getParent();
		boolean retVal = false;

		if (null != lnPrnt) {
			File prntDir = new File(lnPrnt);

			if (prntDir.exists()) {
				retVal = prntDir.canRead() && prntDir.canWrite();
			} else {
				retVal = canReadWriteAncestor(lnPrnt);
			}
		}
		return retVal;
	}

	/**
	 * Returns one of the HomeLocationStatuses values for the given location.
	 * @param locnPath
	 * @return int
	 */
	private int getHomeLocationStatus(String locnPath) {
		int statNO = HomeLocationStatuses.OK;

		try {
			// get directory details of path
			File dir = new File(locnPath);

			if (dir.exists()) {
				/* check if it is a file: not expected location */
				if (dir.isFile()) {
					statNO = HomeLocationStatuses.IS_FILE;
				} else if (dir.isDirectory()) {
					// list() returns null when the directory cannot be read. That case is turned
					// into an exception so the status becomes UNKNOWN.
					String[] files = dir.list();

					/* check if it is empty, also works for not readable */
					if (files != null && files.length > 0) {
						statNO = HomeLocationStatuses.NOT_EMPTY;
					} else if (files != null && files.length == 0) {
						// check if R &W allowed
						if (dir.canRead() && dir.canWrite()) {
							statNO = HomeLocationStatuses.EMPTY;
						} else {
							statNO = HomeLocationStatuses.NOT_RW;
						}
					} else if (files == null) {
						throw new IOException(locnPath);
					}
				}
			} else if (!canReadWriteAncestor(locnPath)) {
				statNO = HomeLocationStatuses.CANNOT_CREATE;
			}
		} catch (Throwable t) {
			m_errorInfo += "; Exception in getHomeLocationStatus: "
					+ BaseTrackUtilities.getStackTrace(t);
			statNO = HomeLocationStatuses.UNKNOWN;
		}
		return statNO;
	}

	
	private boolean canReadWriteOuiInventory() {
		boolean retVal = true;

		try {
			OiicStandardInventorySession oiiCATCHSES = new OiicStandardInventorySession(
					"em.ecm.clone", EMD_VERSION);
			// Opens the session with 1 rather than the 0 used elsewhere, which tests whether the
			// inventory can be written. A lock failure means it cannot, but a missing inventory
			// counts as writable.
			oiiCATCHSES.initSession(1);
			oiiCATCHSES.endSession();
		} catch (OiiiInventoryDoesNotExistException ex) {
			// do nothing
		} catch (OiitTargetLockNotAvailableException ex1) {
			retVal = false;
		} catch (Throwable t) {
			m_errorInfo += "; Exception in canReadWriteOuiInventory: "
					+ BaseTrackUtilities.getStackTrace(t);
			retVal = false;
		}

		return retVal;
	}

	/****************************************************************************
	 * Get the errorInfo. 
	 * @return errorInfo. 
	 ***************************************************************************/
	private String getErrorInfo() {
		return m_errorInfo;
	}

	/****************************************************************************
	 * Returns exit code. 
	 * @return Exit code. 
	 ***************************************************************************/
	public int getExitCode() {
		return m_exitCode;
	}

	/****************************************************************************
	 * Convenience method for appending to errorInfo. 
	 * @var s : string to be appended
	 ***************************************************************************/
	private void appendToErrorInfo(String s) {
		m_errorInfo += s;
	}

	/****************************************************************************
	 * Parses a name,value,name,value,... list and returns the list as a HashMap
	 * of names and values.
	 * 
	 * @param paramsString
	 *            String of the format: name,value,name,value
	 * @return HashMap null of unsuccessful parse.
	 ***************************************************************************/
	private HashMap getParams(String paramsString) {
		// Inside a token, a backslash escapes either a comma or another backslash. For example,
		// the input a\,b,c,d\\e yields the pairs "a,b" mapped to "c" and "d" mapped to "d\e".
		final char BACKSLASH = '\\';
		final char COMMA = ',';

		// strings shorter than three characters cannot hold a pair
		if (null != paramsString && paramsString.length() >= 3) {
			String s = paramsString;

			ArrayList tokens = new ArrayList();

			// collect all the tokens into a list of strings
			StringBuffer token = new StringBuffer();
			for (int j = 0; j < s.length(); j++) {
				char c = s.charAt(j);
				char nextc = ((j + 1 < s.length()) ? s.charAt(j + 1) : (char) 0);

				// literal comma
				if (BACKSLASH == c && COMMA == nextc && j + 1 < s.length()) {
					token.append(s.charAt(++j));
					// an escaped last character still ends the final token
					if (s.length() - 1 == j)
						tokens.add("" + token);
				}
				// literal backslash ?
				else if (BACKSLASH == c && BACKSLASH == nextc && j + 1 < s.length()) {
					token.append(s.charAt(++j));
					// an escaped last character still ends the final token
					if (s.length() - 1 == j)
						tokens.add("" + token);
				}
				// token separator?
				else if (COMMA == c) {
					tokens.add("" + token);
					token.setLength(0);
					// a separator as last character ends an empty final token
					if (s.length() - 1 == j)
						tokens.add("");
				}
				// last character?
				else if (s.length() - 1 == j) {
					token.append(s.charAt(j));
					tokens.add("" + token);
				}
				// common case
				else {
					token.append(s.charAt(j));
				}
			}

			HashMap params = null;

			// verify that the number of tokens is paired
			if (tokens.size() % 2 == 0) {
				params = new HashMap();

				// store the pairs as parameters
				for (int j = 0; j < tokens.size(); j += 2)
					params.put(tokens.get(j), tokens.get(j + 1));
			}
			return params;
		}
		return null;
	}

	/****************************************************************************
	 * Prints the validity of the home name, the home location status and
	 * whether the inventory is writable.
	 * @param homeName
	 * @param homeLocation
	 ***************************************************************************/
	private void validate(String homeName, String homeLocation) {
		boolean okay1 = isValidHomeName(homeName);
		int okay2 = getHomeLocationStatus(homeLocation);
		boolean okay3 = canReadWriteOuiInventory();

		// Prints three comma-prefixed values on one line: name validity, location status code, and
		// inventory writability. Any error info is appended later by main.
		System.out.print(", " + okay1);
		System.out.print(", " + okay2);
		System.out.print(", " + okay3);

		return;
	}

	/****************************************************************************
	 * Prints "true" if pre-clone is needed on the source Oracle Home, "false" if not.
	 * @param ohome
	 ***************************************************************************/
	private void checkIfPreCloneNeeded(String ohome) {
		boolean isSessionEnable = false;
		String retVal = "false";
		OiicStandardInventorySession oiicSES = null;

		try {
			// new inventory 
			oiicSES = new OiicStandardInventorySession("em.ecm.clone",
					EMD_VERSION);
			// session instance
			oiicSES.initSession(0);
			isSessionEnable = true;

			// get Install inventory
			OiiiInstallInventory oiiINVT = oiicSES.getInstallAreaControl().getInstallInventory();

			// check for pre clone token
			if (oiiINVT.isPreCloneNeeded(ohome)) {
				retVal = "true";
			}

			// Printed only when no exception occurred, so on failure the output holds the error
			// info alone.
			System.out.println(retVal);
		} catch (Throwable t) {
			m_errorInfo += "; Exception in checkIfPreCloneNeeded: "
					+ BaseTrackUtilities.getStackTrace(t);
		} finally {
			if (isSessionEnable && null != oiicSES) {
				oiicSES.endSession();
			}
		}

		return;
	}

	
	/*
	 * Reads five lines from STDIN: home name, home location, parameters,
	 * secure parameters and the path of the status file to create on success.
	 */
	private void updateHome() throws Throwable {
		try {
			final int MAX_LINES = 5;
			String[] lines = new String[5];
			int j = 0;

			BufferedReader in = new BufferedReader(new InputStreamReader(
					System.in));
			// Waits for each line. If the input ends before five lines, nothing is done and no
			// status file is created.
			while (j < MAX_LINES) {
				lines[j++] = in.readLine();
				if (lines[j - 1] == null) // don't process partial data
				{
					System.out.println("Input stream closed.");
					return;
				}
			}

			if (MAX_LINES == j) {
				// base 0 indexing
				String destHomeName = lines[0];
				String destHomeLocation = lines[1];
				String destParams = lines[2];
				String destParamsSecure = lines[3];
				String statusFilePath = lines[4]; // path to the file to be created

				HashMap cvars = new HashMap();

				// These are added first, so entries with the same names in either parameter list
				// override them.
				cvars.put("ORACLE_HOME_NAME", destHomeName);
				cvars.put("ORACLE_HOME", destHomeLocation);

				HashMap h = getParams(destParams);
				if (null != h)
					cvars.putAll(h);

				// Simulation returns before the secure parameters are merged, so their values are
				// never printed.
				if (m_simulate) {
					System.out.println("\nDoing OiicInstaller.updateHome(cvars, true) with cvars = \n  "
									+ cvars);
					return;
				}

				HashMap hSecure = getParams(destParamsSecure);
				if (null != hSecure)
					cvars.putAll(hSecure);

				// do the update
				int oiiSTATUS = OiicInstaller.updateHome(cvars, true);

				// A status of 1 means success with warnings and exits with 1. Any other non-zero
				// status is an error.
				if (1 == oiiSTATUS) {
					// success with warnings
					m_exitCode = 1;
				} else if (0 != oiiSTATUS) {
					throw new Exception("OUI failure code: " + oiiSTATUS);
				}

				// the status file signals success to the caller
				(new File(statusFilePath)).createNewFile();
			}
		} catch (Throwable t) {
			m_errorInfo += "; Exception in updateHome: "
					+ BaseTrackUtilities.getStackTrace(t);
			throw t;
		}

		return;
	}

	/****************************************************************************
	 * 
	 * @param args
	 ***************************************************************************/
	public static void main(String[] args) {
		DestEnvironment de = new DestEnvironment();

		try {
			String option = args[0];
			// Any option that has "-simulate" as its second argument turns on simulation, but only
			// -updateHome reads it. With -validate, "-simulate" would also be taken as the home
			// name.
			if (1 < args.length && args[1].equals("-simulate")) {
				de.m_simulate = true;
			}

			if (option.equals("-validate") && 3 == args.length) {
				String homeName = args[1];
				String homeLocation = args[2];
				de.validate(homeName, homeLocation);
			} else if (option.equals("-isPreCloneNeeded") && 2 == args.length) {
				String homeLocation = args[1];
				de.checkIfPreCloneNeeded(homeLocation);
			} else if (option.equals("-updateHome")) {
				de.updateHome(); // may throw a runtime exception
			} else {
				de.appendToErrorInfo("; Error in main: invalid request");
			}

			// Error info is printed after the normal output. The exit code stays unchanged unless
			// an exception reaches main.
			if (!de.getErrorInfo().equals("")) {
				// "," separates the error info from preceding output
				System.out.print(", " + de.getErrorInfo());
			}
		} catch (Throwable t) {
			System.out.print(de.getErrorInfo() + ", Exception in main: " + t
					+ ": " + BaseTrackUtilities.getStackTrace(t));
			System.exit(-1);
		}

		System.exit(de.getExitCode());
	}

}
