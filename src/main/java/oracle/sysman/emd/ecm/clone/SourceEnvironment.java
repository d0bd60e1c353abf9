/*
 * Command-line helper that reads a source install home's clone information from the install
 * inventory and prints it to standard output for a calling process. main dispatches on args[0]:
 * -checkPrereqs prints comma-prefixed size estimates, variable counts and a cluster flag, and
 * -getCloneVariables builds a CloneVariableList inside a SourceHomeInfo and prints its XML as hex.
 * Each step opens its own inventory session with initSession(0) and reports failures by appending
 * stack traces to m_errorInfo instead of throwing. main prints any collected error text afterwards
 * inside an XML comment, and exits 0 unless an exception escapes to it.
 */
package oracle.sysman.emd.ecm.clone;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Locale;

import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCloneInfo;
import oracle.sysman.oii.oiii.OiiiCompCloneVars;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiis.OiisVariable;

public class SourceEnvironment {

	private static final String EMD_VERSION = VersionUtil
	.getVersion("oracle.sysman.emd.main");


	/** Cumulative information about any error encountered during execution.  */
	private String m_errorInfo = "";

	/***************************************************************************
	 * 	Retrieves the error info. 	
	 * @return error info as String
	 ***************************************************************************/
	private String getErrorInfo()
	{
		return m_errorInfo;
	}

	/***************************************************************************
	 *  
	 * @param s String
	 **************************************************************************/
	private void appendToErrorInfo(String s)
	{
		m_errorInfo += s;
	}

	/***************************************************************************
	 * Fills homeInfo with: 
	 * - total home size in bytes, 
	 * - number of clear text variables, 
	 * - number of secure variables
	 * - 1 if the home is a RAC home, else 0
	 * | homeInfo is an OUT parameter|
	 **************************************************************************/
	private void getHomeInfo(String homeLocation, long[] homeInfo) {

		
		// Set only after initSession returns, so the finally block ends a session only if one was
		// actually started.
		boolean isSessionEnable = false;
		long isRac = 0;
		OiicStandardInventorySession oiicSession = null;

		// The -1 values mark a failed inventory lookup, and checkPrereqs tests slot 0 for it; the
		// caller must pass an array of at least four elements.
		homeInfo[0] = -1;
		homeInfo[1] = -1;
		homeInfo[2] = -1;

		homeInfo[3] = 0; // not RAC

		try {
			oiicSession = new OiicStandardInventorySession("em.ecm.clone",
					EMD_VERSION);
			// obtain instance of session 
			oiicSession.initSession(0);
			isSessionEnable = true;

			// get install inventory  
			OiiiInstallInventory oiiINVENT = oiicSession
					.getInstallAreaControl().getInstallInventory();

			// get details of oracle home
			OiiiCloneInfo oiiCLONE = oiiINVENT.getCloneInfo(homeLocation);

			// get component's variable iterator
			Iterator itrVar = oiiCLONE.getCompCloneVars();

			// count of secure and clear text variables
			long clrTxtCount = 0;
			long secrtCount = 0;

			// A null iterator is treated as having no component variables, so nothing is counted
			// for them.
			if (null != itrVar) {
				while (itrVar.hasNext()) { // navigate thru all the variable iterator 
					OiiiCompCloneVars oiiCOMP = (OiiiCompCloneVars) itrVar.next();

					Iterator olineItr = oiiCOMP.iterator();
					while (olineItr.hasNext()) {
						OiisVariable oiiVAR = (OiisVariable) olineItr.next();

						if (oiiVAR.isSecure()) {
							secrtCount++;
						} else {
							clrTxtCount++;
						}
					}
				}
			}

			// check home specific iterator
			Iterator itrHMvar = oiiCLONE.getSessionCloneVars();
			if (null != itrHMvar) {
				while (itrHMvar.hasNext()) {
					OiisVariable oiiVAR = (OiisVariable) itrHMvar.next();

					// skip ORACLE_HOME and ORACLE_HOME_NAME
					if (!oiiVAR.getName().equals("ORACLE_HOME") && !oiiVAR.getName().equals("ORACLE_HOME_NAME")) {
						// ORACLE_HOME and ORACLE_HOME_NAME are left out of both counts;
						// DestEnvironment.updateHome sets these two from its own first two input
						// lines.
						if (oiiVAR.isSecure()) {
							secrtCount++;
						} else {
							clrTxtCount++;
						}
						// The home counts as a cluster home only when a session variable named
						// CLUSTER_NODES has a non-empty value; component variables are not checked
						// for this.
						if (oiiVAR.getName().equals("CLUSTER_NODES")) {
							String valAsStr = oiiVAR.getValueAsString();
							if (null != valAsStr
									&& !valAsStr.equals("")) {
								isRac = 1;
							}
						}
					}
				}
			}

			// Results are stored only after the size lookup returns, and the later assignments
			// cannot throw, so on any exception all three counts stay -1 and slot 3 stays 0, never
			// a partial mix.
			homeInfo[0] = oiiINVENT.getTotalHomeSize(homeLocation);
			homeInfo[1] = clrTxtCount;
			homeInfo[2] = secrtCount;

			homeInfo[3] = isRac;
		} catch (Throwable t2) {
			m_errorInfo += "; Exception in getHomeInfo: "
				+ BaseTrackUtilities.getStackTrace(t2);
		} finally {
			if (isSessionEnable && null != oiicSession) {
				// end session
				oiicSession.endSession();
			}
		}

	}

	/***************************************************************************
	 * 
	 * @param String hmeLoc
	 **************************************************************************/
	private void checkPrereqs(String hmeLoc) {
		//check prerequisites
		long[] homeInfo = new long[4];
		// On a failed lookup the printed line reads , -1, -1, -1, -1, false.
		getHomeInfo(hmeLoc, homeInfo);
		long homeBytes = homeInfo[0];

		long homeKB = -1;
		long archiveKB = -1;

		long isRac = homeInfo[3];

		// Compute the estimates for homeKB and archiveKB
		if (-1 != homeBytes) {
			// Adding 512 before dividing rounds to the nearest KB: 1536 bytes gives 2048 / 1024 =
			// 2, and 1535 gives 1. The archive estimate is half the home size, rounded the same
			// way: 3000 bytes gives (1500 + 512) / 1024 = 1.
			homeKB = (homeBytes + 512) / 1024;
			archiveKB = (((homeBytes / 2) + 512) / 1024);
		}
		System.out.print(", " + homeKB + ", " + archiveKB);

		long clearTextVars = homeInfo[1];
		long secureVars = homeInfo[2];

		System.out.print(", " + clearTextVars + ", " + secureVars + ", "	+ ((isRac == 1) ? "true" : "false"));

		return;
	}

	/***************************************************************************
	 * Prints the clone variables of the home as a hex encoded homeInfo XML
	 * document; secure variables are written without a value.
	 **************************************************************************/
	private void printCloneVariables(String homeLocation, Locale locale) {
		try {
			OiicStandardInventorySession ois = new OiicStandardInventorySession(
					"em.ecm.clone", EMD_VERSION);
			ois.initSession(0);

			OiiiInstallInventory ii = ois.getInstallAreaControl().getInstallInventory();

			OiiiCloneInfo ci = ii.getCloneInfo(homeLocation);

			// get the iterator of component clone vars
			Iterator itr = ci.getCompCloneVars();

			// Component variables are added first, in iterator order, each tagged with its
			// component's name and version; session variables follow with an empty component name
			// and version.
			CloneVariableList cvl = new CloneVariableList();
			if (null != itr) {
				while (itr.hasNext()) {
					OiiiCompCloneVars ccv = (OiiiCompCloneVars) itr.next();
					// convert to XML based strings
					String compName = ccv.getCompInstallID().getName();
					String compVersion = ccv.getCompInstallID().getVersion()
					+ "";

					Iterator ccv_itr = ccv.iterator();
					if (null != ccv_itr) {
						while (ccv_itr.hasNext()) {
							OiisVariable var = (OiisVariable) ccv_itr.next();
							String varValAsStr = var.getValueAsString();

							// String lists are wrapped in braces only when the value neither
							// starts with { nor ends with }: a,b becomes {a,b}, while {a,b} is
							// left as it is.
							if (OiisVariable.STRINGLIST == var.getType()) {
								if (!varValAsStr.startsWith("{")
										&& !varValAsStr.endsWith("}")) {
									varValAsStr = "{" + varValAsStr + "}";
								}
							}

							// Secure variables are flagged T and given a null value, so their
							// values are not carried into the list; clear variables are flagged F
							// and keep their value.
							cvl
							.addVariable(new CloneVariable(
									compName,
									compVersion,
									var.getName(),
									OiisVariable.getTypeString(var
											.getType()),
											var.getCloneDescription(locale), var
											.isSecure() ? "T"
											: "F",
											var.isSecure() ? null
													: varValAsStr
													+ ""));
						}
					}
				}
			}

			// check home specific iterator
			Iterator itrHMvar = ci.getSessionCloneVars();
			if (null != itrHMvar) {
				while (itrHMvar.hasNext()) {
					OiisVariable varH = (OiisVariable) itrHMvar.next();

					// The same two variables skipped in getHomeInfo are left out of the list here.
					if (!varH.getName().equals("ORACLE_HOME")
							&& !varH.getName().equals("ORACLE_HOME_NAME")) {

						String varHvalAsStr = varH.getValueAsString();

						if (OiisVariable.STRINGLIST == varH.getType()) {
							if (!varHvalAsStr.startsWith("{")
									&& !varHvalAsStr.endsWith("}")) {
								varHvalAsStr = "{" + varHvalAsStr + "}";
							}
						}

						cvl
						.addVariable(new CloneVariable(
								"",
								"",
								varH.getName(),
								OiisVariable.getTypeString(varH
										.getType()),
										varH.getCloneDescription(locale), varH
										.isSecure() ? "T"
										: "F",
										varH.isSecure() ? null
												: varHvalAsStr + ""));
					}
				}
			}

			// Wrapping the list in a SourceHomeInfo makes the output a homeInfo element, with a
			// version attribute, around the varList.
			SourceHomeInfo sourceHomeInfo = new SourceHomeInfo();

			sourceHomeInfo.setVariableList(cvl);

			// produce the setup xml
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			// The XML goes to an in-memory buffer, and flush must run before toByteArray so that
			// all written characters reach buf.
			XmlPrintWriter xmlOut = new XmlPrintWriter(buf);
			sourceHomeInfo.printXml(xmlOut);
			xmlOut.flush();

			byte[] b = buf.toByteArray();

			// Hexadecimal representation of the XML string.
			for (int i=0; i<b.length; i++) {
				// Each byte becomes exactly two lowercase hex digits: masking with 0xFF turns a
				// negative byte such as -1 into 255 (ff), and a leading 0 is added when the high
				// four bits are zero, so 0x0A prints as 0a rather than a.
				if (0 == (b[i] & 0xf0))
					System.out.print("0");
				System.out.print(Integer.toHexString(b[i]&0xFF));
			}

			ois.endSession();

		} catch (Throwable t) {
			m_errorInfo += "; Exception in printCloneVariables: "
				+ BaseTrackUtilities.getStackTrace(t);
		}

		return;
	}


	/***************************************************************************
	 * Supported options:
	 * <br>-getCloneVariables homeLocation language country [variant]
	 * <br>-checkPrereqs homeLocation
	 * 
	 * @param args String[]
	 **************************************************************************/
	public static void main(String[] args) {

		SourceEnvironment se = new SourceEnvironment();

		try {
			// With no arguments this index throws; the catch below reports it and exits with -1.
			String option = args[0];

			// -getCloneVariables accepts four or five arguments; any other option or argument
			// count is recorded as an invalid request, and then only the error comment is printed.
			if (option.equals("-getCloneVariables")
					&& (4 == args.length || 5 == args.length)) {

				String homeLocation = args[1];

				// String locale based
				String language = args[2];
				String country = args[3];

				// string for variants
				String variant = 5 == args.length ? args[4] : "";

				// With four arguments the variant is empty; the locale picks the language of each
				// variable's clone description.
				Locale locale = new Locale(language, country, variant);

				se.printCloneVariables(homeLocation, locale);

			} else if (option.equals("-checkPrereqs") && 2 == args.length) {
				String homeLocation = args[1];

				se.checkPrereqs(homeLocation);

			} else {
				se.appendToErrorInfo("; Error in main: invalid request");
			}

			// The error text is wrapped in an XML comment that follows the hex or comma-separated
			// output; the exit status stays 0 even when errors were recorded.
			if (0 != se.getErrorInfo().length()) {
				// "," separates the error info from preceding output
				System.out.print(" <!-- ,\n" + se.getErrorInfo() + "\n-->");
			}

		} catch (Throwable t) {
			System.out.print(" <!-- ,\n" + se.getErrorInfo()
					+ " Exception in main: " + t + ": "
					+ BaseTrackUtilities.getStackTrace(t) + "\n-->");
			// Only an exception that escapes to main leads to exit status -1.
			System.exit(-1);
		}

		System.exit(0);
	}

}
