/*
 * Reads the central installer inventory to report the clusterware home, the nodes of an Oracle
 * home, and the highest-indexed other server home. Each public lookup opens its own inventory
 * session, initializes it, reads the install inventory and ends the session in a finally block.
 * Off Windows, each lookup needs a non-blank oracle.installer.invPtrLoc system property and
 * otherwise returns an empty string. Node lists are comma-joined strings, and failures are printed
 * rather than thrown.
 */
package oracle.install.db.deinstall.core;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CentralInventoryParser {
	/**
	 * Set only as a side effect of getCRSHome, so it stays null until that call finds a
	 * clusterware home.
	 */
	private String crsNodeList;
	/**
	 * True when the current platform's group equals -3; it switches off the invPtrLoc guard in
	 * every lookup method.
	 */
	private static boolean s_bIsWindows = -3 == OiixPlatform
			.getPlatGroup(OiixPlatform.getCurrentPlatform());

	public String getCrsNodeList() {
		return crsNodeList;
	}

	public String getCRSHome() {
		String crsHome = "";
		String invPtrLoc = System
				.getProperty("oracle.installer.invPtrLoc");
		// Off Windows, a null or whitespace-only invPtrLoc property makes the method return an
		// empty string before any session is opened.
		if (!s_bIsWindows
				&& (invPtrLoc == null || invPtrLoc.trim()
						.equalsIgnoreCase(""))) {
			return "";
		}
		OiicStandardInventorySession session = new OiicStandardInventorySession(
				"invcloner", "10.2");
		try {
			session.initSession(0);
			OiiiInstallInventory inv = session
					.getInstallAreaControl().getInstallInventory();

			OiiiOracleHomeInfo crsHomeInfo = inv.getCRSHomeInfo();

			if (crsHomeInfo != null) {
				crsHome = crsHomeInfo.getLocation();
				crsNodeList = getClusterNodesForOH(crsHomeInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			session.endSession();
		}
		return crsHome;
	}

	/**
	 * Returns the nodes of the first inventory home whose location matches inputOH ignoring case,
	 * or an empty string when none matches or reading fails.
	 */
	public String OracleHomeNodesFromCI(String inputOH) {

		String oracleHome = "";
		String nodeList = "";
		String invPtrLoc = System
				.getProperty("oracle.installer.invPtrLoc");
		if (!s_bIsWindows
				&& (invPtrLoc == null || invPtrLoc.trim()
						.equalsIgnoreCase(""))) {
			return "";
		}
		OiicStandardInventorySession session = new OiicStandardInventorySession(
				"invcloner", "10.2");

		try {
			session.initSession(0);
			OiiiInstallInventory inv = session
					.getInstallAreaControl().getInstallInventory();

			Vector homes = inv.getHomes();

			// find the given Oracle home and join its nodes with commas
			for (int i = 0; i < homes.size(); i++) {

				OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes
						.elementAt(i);
				String tempOH = homeInfo.getLocation();

				if (tempOH.equalsIgnoreCase(inputOH)) {

					Vector nodes = homeInfo.getNodeList();

					for (int ii = 0; ii < nodes.size(); ii++) {
						nodeList += (String) (nodes.get(ii)) + ",";
					}

					// Drops the trailing comma: nodes n1 and n2 build "n1,n2," which becomes
					// "n1,n2"; a home with no nodes stays empty.
					if (nodeList.length() > 0) {
						nodeList = nodeList.substring(0, nodeList.length() - 1);
					}

					return nodeList;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			session.endSession();
		}
		return nodeList;

	}

	/**
	 * Joins the node list held by the given home info into a comma-separated string.
	 */
	public String getClusterNodesForOH(OiiiOracleHomeInfo oracleHomeInfo) {

		String nodeList = "";

		String invPtrLoc = System
				.getProperty("oracle.installer.invPtrLoc");
		if (!s_bIsWindows
				&& (invPtrLoc == null || invPtrLoc.trim()
						.equalsIgnoreCase(""))) {
			return "";
		}

		OiicStandardInventorySession session = new OiicStandardInventorySession(
				"invcloner", "10.2");
		try {
			session.initSession(0);

			session.getInstallAreaControl().getInstallInventory();

			Vector nodes = oracleHomeInfo.getNodeList();
			nodeList = "";
			for (int i = 0; i < nodes.size(); i++) {
				nodeList += (String) (nodes.get(i)) + ",";
			}
			if (nodeList.length() > 0) {
				nodeList = nodeList.substring(0, nodeList.length() - 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			session.endSession();
		}
		return nodeList;
	}

	/**
	 * Prints each home's name, index and location, then reads the first home's components; it
	 * returns an empty string on every path, and an empty vector there throws and is caught.
	 */
	public String getListOfOH(String inventory, String component) {

		String invPtrLoc = System
				.getProperty("oracle.installer.invPtrLoc");
		if (!s_bIsWindows
				&& (invPtrLoc == null || invPtrLoc.trim()
						.equalsIgnoreCase(""))) {
			return "";
		}
		OiicStandardInventorySession session = new OiicStandardInventorySession(
				"invcloner", "10.2");

		try {
			session.initSession(0);

			OiiiInstallInventory inv = session
					.getInstallAreaControl().getInstallInventory();

			// Display what the inventory has
			Vector homes = inv.getHomes();

			for (int i = 0; i < homes.size(); i++) {
				OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes
						.elementAt(i);

				System.out.println("Home name=" + homeInfo.getName()
						+ " index=" + homeInfo.getIndex() + " location="
						+ homeInfo.getLocation());
			}

			OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes
					.elementAt(0);

			// Get all comps belonging to the first Home
			Vector vComps = inv.getAllCompsVect(homeInfo.getIndex());

			OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry) vComps
					.elementAt(0);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			session.endSession();
		}
		return "";
	}

	/**
	 * Returns the location of the oracle.server home, other than oracleHome, that has a non-empty
	 * node list and the highest index above zero.
	 */
	public String getPreviousServerOH(String oracleHome) {

		String invPtrLoc = System
				.getProperty("oracle.installer.invPtrLoc");
		if (!s_bIsWindows
				&& (invPtrLoc == null || invPtrLoc.trim()
						.equalsIgnoreCase(""))) {
			return "";
		}

		OiicStandardInventorySession session = new OiicStandardInventorySession(
				"invcloner", "10.2");

		try {
			session.initSession(0);

			OiiiInstallInventory inv = session
					.getInstallAreaControl().getInstallInventory();

			Vector homes = inv.getHomes();

			int indexServerHome = 0;
			String latestHome = "";
			for (int i = 0; i < homes.size(); i++) {

				OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes
						.elementAt(i);

				Vector vComps = inv.getTopLevelComps(homeInfo
						.getIndex());

				// Only the first top-level component decides whether a home counts as a server
				// home; a home with none throws, which ends the scan and yields an empty string.
				OiiiCompInstallID compId = (OiiiCompInstallID) vComps
						.elementAt(0);
				String compName = compId.getName();
				compName = compName.trim();

				// keep the server home with the highest index that has nodes
				if (compName.equals("oracle.server")
						&& !(homeInfo.getLocation().equals(oracleHome))) {
					String ohNodes = OracleHomeNodesFromCI(homeInfo
							.getLocation());
					// Strictly greater than the running best, starting at 0: qualifying homes at
					// indexes 2 and 5 yield the index-5 location, and a home at index 0 is never
					// picked.
					if (ohNodes != null
							&& !(ohNodes.equalsIgnoreCase(""))
							&& (homeInfo.getIndex() > indexServerHome)) {
						latestHome = homeInfo.getLocation();
						indexServerHome = homeInfo.getIndex();
					}

				}

			}

			return latestHome;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			session.endSession();
		}
		return "";

	}

	public static void main(String[] args) {
	}

}
