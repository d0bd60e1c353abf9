/*
 * Drives the pages for one critical patch advisory. getMultiListOfOracleHomes loads the saved
 * patch parameters for the page's guid, resolves their display names, builds the table of affected
 * homes through getPatchHomesImpacted, and stores everything as session data for rendering.
 * getPatchHomesImpacted preselects rows by how the page was launched: group members, one host and
 * directory, or every row otherwise. doApplyPatch later reads the posted table selection, answers
 * an empty selection with an error message, and otherwise redirects to the patch wizard with the
 * same guid. The table name "affectedHomes_multiSel" is written when listing and read when
 * counting selections, so both uses must change together.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CriticalPatch implements Constants {
	private static Category logger =
		Category.getInstance("em.ecm.patch.critical");

	/**
	 * Column definitions for the homes table, one row per column: the key used in each row
	 * Hashtable, the resource bundle class, the bundle key for the header, then a flag. Position
	 * matters, because index 3 is the lastEvalTime column that gets a custom comparator in
	 * getPatchHomesImpacted.
	 */
	private static final String[][] s_columnInfoArray =
		{ { "locHome",
			TrackResourceBundle.class.getName(),
			"OHOME",
			"yes"
		},
		  { "host",
			TrackResourceBundle.class.getName(),
			"HOST",
			"yes"
		},
		  { "prereqs",
			TrackResourceBundle.class.getName(),
			"PREREQS",
			"yes"
		},
		  { "lastEvalTime",
			TrackResourceBundle.class.getName(),
			"LASTEVAL",
			"yes"
		}
	  };

	/**
	 * Checks that at least one impacted home is selected and redirects to the
	 * patch wizard, which then performs its search.
	 *
	 * @param context The BajaContext value
	 * @param page The Page value
	 * @param event The PageEvent value
	 * @return EventResult to either go the next page or page with error message.
	 */
	public static EventResult doApplyPatch(final BajaContext context,
										   final Page page,
										   final PageEvent event) {
		try {
			EventResult uiEventResult = null;
			HttpSession httpSess =
				EcmSessionUtil.getHttpSession(context);
			// Applies the posted multi-row selection to the page before anything else, so it is in
			// place on both the error path and the redirect path.
			EcmUIUtil.setMultipleSelection(context, page, event);

			// if no row selected display error
			int cnt = getPatchHomesImpactedSelectCount(event);

			// Zero selected rows, including a submit with no selection data at all, stays on this
			// page with the localized no-target message instead of opening the wizard.
			if (cnt <= 0) {

				ResourceBundle patch_rb =
					NLSUtil.getBundle(PatchResourceBundle.class.getName(),
									  context.getServletRequest());

				final String msg = patch_rb.getString("MSG_NOTARGET");

				uiEventResult = EcmSessionUtil.createErrorMessage(page,
						null,
						patch_rb.getString("MSGHDR_NOTARGET"),
						msg, null);

				return uiEventResult;

			}

			// The guid is passed on so the wizard works on the same saved patch parameters that
			// getMultiListOfOracleHomes loaded for this page.
			String patchGuid = page.getProperty("guid");
			HashMap props = new HashMap();
			props.put("init", "patchFirst");
			props.put("guid", patchGuid);
			final String EVENT_DOSEARCH = "doSearch";
			// The event is appended to the URL registered for PATCH_WIZARD; if that URL is U, the
			// redirect target is U?event=doSearch.
			String patchPage =
				new StringBuffer()
					.append(IntegrationManager.getPageURL(httpSess.getServletContext(),
														  context.getServletRequest(),
														  "PATCH_WIZARD",
														  props))
					.append("?event=").append(EVENT_DOSEARCH).toString();

			// A redirect page makes the browser fetch the wizard URL instead of rendering the
			// wizard within this request.
			Page newPage = RedirectUtils.getRedirectPage(patchPage);
			OnlineHelp.setHelpTopic(context, newPage);
			return new UIEventResult(newPage);
		} catch (Exception e) {
			DictionaryData data = new DictionaryData();
			data.put("node", "errNode");

			String msg =
				EcmUIUtil.getResourceString(context,
											PatchResourceBundle.class.getName(),
											"ERR_OCCUR",
											null);

			// Any failure, including a URL lookup or bundle error, returns to the previous page
			// with the generic ERR_OCCUR text and the exception attached.
			return EcmUtil.displayError(msg,
										EcmSessionUtil.getPreviousPage(context,
			page),
										e,
									   context.getServletRequest());
		}
	}

	/**
	 * Returns the current time, formatted, as the evaluation timestamp.
	 *
	 * @param rc The RenderingContext value
	 * @param namespaceURI The String value
	 * @param name The String value
	 * @return DataObject object with the evaluated time
	 */
	public static DataObject getEvaluationTime(final RenderingContext rc,
											   String namespaceURI,
											   String name) {
		// The context supplies the locale-aware date formatting; new Date() is taken when this
		// data is requested, so the timestamp is the render time, not the time of any evaluation.
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		DictionaryData data = new DictionaryData();
		data.put("timestamp",
				 NLSUtil.getFormattedDate(context, new Date()));
		return data;
	}

	/**
	 * Builds the page data listing the Oracle homes impacted by the critical patch.
	 * The patch parameters are read from the repository and the homes are found by
	 * joining the bug advisory records with the policy violation records.
	 *
	 * Depending on how the page was launched (from a composite target or from a
	 * certain Oracle home), the matching homes are preselected.
	 *
	 * @param context BajaContext
	 * @param page Page
	 * @param event PageEvent
	 * @return EventResult
	 */
	public static EventResult getMultiListOfOracleHomes(BajaContext context,
														Page page,
														PageEvent event) {
		EventResult uiEventResult = null;
		String target = null;
		String type = null;
		String filename = null;
		context.getServletRequest();
		// The connection comes from the session helper and is not closed in this method.
		Connection conn = EcmSessionUtil.getConnection(context);

		try {
			OnlineHelp.setHelpTopic(context, page);

			DictionaryData data = new DictionaryData();
			// Any failure while reading or parsing these parameters, such as a non-numeric id,
			// ends in the catch block's error page.
			String patchGuid = page.getProperty("guid");
			// Retrieve the saved applyPatch params from the repository
			HashMap pp =
				PatchAdvisorySql.getPatchParams(conn, patchGuid);

			// Every value comes back as a string; each numeric one is parsed below only if it is
			// present.
			String patchType = (String) pp.get("patchType");

			String patch = (String) pp.get("bugNo");
			String language = (String) pp.get("language");
			String platform = (String) pp.get("platform");
			String product = (String) pp.get("patchProduct");
			String release = (String) pp.get("patchRelease");

			String platformName = "";
			String productName = "";
			String releaseName = "";
			String languageName = "";
			// Absent parameters keep id 0 and an empty display name, and the query in
			// getPatchHomesImpacted then binds 0 for them.
			int bugNo = 0;
			int platformId = 0;
			int productId = 0;
			long releaseId = 0;
			int alertId = 0;
			int languageId = 0;

			if (patch != null)
				bugNo = Integer.parseInt(patch);

			if (platform != null) {
				platformId = Integer.parseInt(platform);
				platformName =
						ARUSearchCriteriaSql.getPlatformName(conn, platformId);
			}

			if (product != null) {
				productId = Integer.parseInt(product);
				productName =
						ARUSearchCriteriaSql.getProductName(conn, productId);
			}

			if (release != null) {
				// The release is parsed as an int and widened to long; the name lookup also takes
				// the product id, so the product must be parsed first.
				releaseId = Integer.parseInt(release);
				releaseName =
						ARUSearchCriteriaSql.getReleaseName(conn, releaseId,
								productId);
			}

			if (language != null) {
				languageId = Integer.parseInt(language);
			}

			// Unlike the other names, the language name is looked up even when no language was
			// saved, in which case id 0 is passed.
			languageName =
					ARUSearchCriteriaSql.getLanguageName(conn, languageId);
			data.put("type", patchType);
			data.put("product", productName);
			data.put("release", releaseName);
			data.put("platform", platformName);
			data.put("language", languageName);
			// This name must match the key under which the list is stored below and the table name
			// doApplyPatch reads selections from.
			data.put(EcmUIConstants.PAGE_TABLE_NAME, "affectedHomes_multiSel");

			// The raw bug number string fills the header message's single argument.
			String[] array = new String[1];
			array[0] = patch;

			String hdrStr =
				EcmUIUtil.getResourceString(context,
											TrackResourceBundle.class.getName(),
											"CRITICAL_PATCH",
											array);
			data.put("criticalPatchHdr", hdrStr);
			data.put("title_str",
					 EcmUIUtil.getPageTitle(context, hdrStr));

			String hdr1Str =
				EcmUIUtil.getResourceString(context,
											TrackResourceBundle.class.getName(),
											"HOMES_IMPACTED",
											null);
			data.put("affectedHomesHdr", hdr1Str);

			// Arguments follow the callee's parameter order (patch, product, platform, language,
			// release), which differs from the order the query binds them.
			SimpleDataObjectList affectedHomesList =
				getPatchHomesImpacted(context,
									  page,
									  event,
									  bugNo,
									  productId,
									  platformId,
									  languageId,
									  releaseId,
									  patchType);
			data.put("affectedHomes_multiSel", affectedHomesList);
			data.put("node", "okNode");
			data.put("guid", patchGuid);

			// Stored under "dataHandlerResult" plus the page name, e.g.
			// "dataHandlerResultcriticalPatch" for a page named criticalPatch; this runs only
			// after every lookup has succeeded, so a failure stores nothing.
			CommonUtility.setSessionData(context,
										 "dataHandlerResult" + page.getName(),
										 data);
			return new UIEventResult(page);
		} catch (Exception e) {
			DictionaryData data = new DictionaryData();
			data.put("node", "errNode");

			String msg =
				EcmUIUtil.getResourceString(context,
											TrackResourceBundle.class.getName(),
											"ERROR_VIEWING_COMPONENT",
											null);
			// Errors return to the previous page with the ERROR_VIEWING_COMPONENT text and the
			// exception attached.
			return EcmUtil.displayError(msg,
										EcmSessionUtil.getPreviousPage(context,
			page),
										e,
									   context.getServletRequest());
		}
	}

	/**
	 * Function to get the number of rows selected for patching
	 *
	 * @param event Page Event
	 * @return int no of rows selected
	 */
	private static int getPatchHomesImpactedSelectCount(PageEvent event) {
		// Reads the posted selection for the table named affectedHomes_multiSel only, so
		// selections in other tables are not counted.
		PageEventFlattenedDataSet data =
			new PageEventFlattenedDataSet(event, "affectedHomes_multiSel");
		// The result is the number of selected row indices (none: no indices), so it is never negative.
		int[] selectSize = SelectionUtils.getSelectedIndices(data);
		return (selectSize == null) ? 0 : selectSize.length;
	}

	/**
	 * This method retrieves the list of homes the patch can be applied to,
	 * preselecting rows according to how the page was launched.
	 *
	 * @param event The PageEvent value
	 * @return SimpleDataObjectList object
	 */
	private static SimpleDataObjectList getPatchHomesImpacted(BajaContext context,
	Page page, PageEvent event, long patch,
	long product, long platform, long language, long release, String patchType) throws
		RepositoryOperationException, SQLException {
		Connection conn =
			EcmSessionUtil.getConnection(context);

		// If launched from a certain Oracle home, preselect that Oracle home.
		String selHost = page.getProperty("host");
		String selDir = page.getProperty("dir");
		boolean launchedWithHostHome;
		// Both host and dir must be present; with only one of them, rows are not matched against a
		// launch home.
		if (selHost!=null && selDir!=null)
			launchedWithHostHome = true;
		else
			launchedWithHostHome = false;

		// If launched from a composite target, preselect the applicable homes that are members of that group.
		String selCompositeTargetName = page.getProperty("composite_target_name");
		String selCompositeTargetType = page.getProperty("composite_target_type");
		boolean launchedWithGroup;
		// In the row loop a group launch takes priority over a host/home launch when both sets of
		// properties are present.
		if (selCompositeTargetName!=null && selCompositeTargetType!=null)
			launchedWithGroup = true;
		else
			launchedWithGroup = false;

		Vector list = new Vector();
		ColumnInfo columnInfo =
			ColumnInfo.createColumnInfo(s_columnInfoArray);
		// Index 3 is lastEvalTime in s_columnInfoArray, so that column sorts with a
		// TrackComparator keyed on lastEvalTime.
		columnInfo.setColumnComparator( 3
									   ,
									   new TrackComparator(2,
				"lastEvalTime",
				context));
		SimpleDataObjectList homesAffectedList =
			new SimpleDataObjectList(list,
									 columnInfo,
									 10,
									 false);
		// Starts true and changes per row only in group or host/home launches, so a plain launch
		// preselects every listed home.
		boolean preSelect = true;

		ResultSet rs = null;
		PreparedStatement stmt = null;

		// SQL to determine applicable oracle homes, as well as mark those which are members of an input group
		String sql;

		// The group query left-outer-joins the applicable homes (subquery a) to the homes of group
		// member targets (subquery c) on host name and home location, so homes outside the group
		// still appear, with selectFlag 0 through nvl; the other query returns the same first five
		// columns without the flag.
		if (launchedWithGroup)
			sql = "select a.host_name, a.home_location, a.home_location_display, a.patch_type, a.last_date, nvl(c.selectFlag, 0) as selectFlag from (select unique ahp.host_name as host_name, ahp.home_location as home_location, ahp.home_location_display as home_location_display"
					+ ", case "
					+ "when p.patch_type = 'Patchset' "
					+ "then null "
					+ "when ahp.prereq_release is not null "
					+ "then r.release_name "
					+ "else null "
					+ "end  as patch_type, hv.last_date as last_date, hv.target_guid as host_guid "
					+ "from mgmt_targets t, mgmt_bug_adv_home_patch ahp, mgmt_bug_available_patch p, mgmt_bug_patch_platform pp"
					+ ", mgmt_aru_releases r, (select v.target_guid, max(vr.last_date) as last_date "
						+ "from mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows vr where p.author = 'Oracle' and p.target_type = 'host' and p.category = 'Configuration' and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
						+ " and p.rule_id = v.rule_id and v.violation_id = vr.violation_id group by v.target_guid) hv "
						+ "where p.ap_guid = pp.ap_guid and p.patch_id = ? and pp.platform_id = ? and p.product_id = ? and p.release_id = ? and p.language_id = ? and p.patch_type = ? "
					+ "and ahp.patch_guid = pp.patch_guid and ahp.host_name = t.target_name and hv.target_guid = t.target_guid "
					+ "and r.release_id = p.release_id) a, "

					+ "(select unique h.target_guid as target_guid, h.host_name as host_name, p.property_value as home_location, 1 as selectFlag from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m "
					+ "where m.composite_target_name = ? and m.composite_target_type = ? and m.member_target_guid = t.target_guid "
					+ "and t.host_name = h.target_name and h.target_type = 'host'"
					+ "and p.target_guid = t.target_guid and p.property_name = 'OracleHome') c "

					+ "where a.host_name = c.host_name(+) and a.home_location = c.home_location(+)";

		else
			sql =
					"select unique ahp.host_name,  ahp.home_location, ahp.home_location_display, case "
							+ "when p.patch_type = 'Patchset' "
							+ "then null "
							+ "when ahp.prereq_release is not null "
							+ "then r.release_name "
							+ "else null "
							+ "end, hv.last_date "
							+ "from mgmt_targets t, mgmt_bug_adv_home_patch ahp, mgmt_bug_available_patch p, mgmt_bug_patch_platform pp"
						+ ", mgmt_aru_releases r, (select v.target_guid, max(vr.last_date) as last_date "
							+ "from mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows vr where p.author = 'Oracle' and p.target_type = 'host' and p.category = 'Configuration' and p.rule_name = 'Critical Patch Advisories for Oracle Homes'"
							+ " and p.rule_id = v.rule_id and v.violation_id = vr.violation_id group by v.target_guid) hv "
							+ "where p.ap_guid = pp.ap_guid and p.patch_id = ? and pp.platform_id = ? and p.product_id = ? and p.release_id = ? and p.language_id = ? and p.patch_type = ? "
						+ "and ahp.patch_guid = pp.patch_guid and ahp.host_name = t.target_name and hv.target_guid = t.target_guid "
						+ "and r.release_id = p.release_id ";

		// In both queries, hv holds the latest violation-row date per host for the critical patch
		// advisory rule, and joining it through t keeps only homes on hosts with such violations;
		// the case yields the prerequisite release name only for non-Patchset patches with a
		// prereq_release.
		try {
			stmt =
					conn.prepareStatement(sql);
			// Placeholders are bound in the order they appear in the SQL: patch, platform,
			// product, release, language, patch type; the group query's two group placeholders
			// come after these six, hence 7 and 8.
			stmt.setLong(1, patch);
			stmt.setLong(2, platform);
			stmt.setLong(3, product);
			stmt.setLong(4, release);
			stmt.setLong(5, language);
			stmt.setString(6, patchType);

			if (launchedWithGroup) {
				stmt.setString(7, selCompositeTargetName);
				stmt.setString(8, selCompositeTargetType);
			}

			rs = stmt.executeQuery();

			while (rs != null && rs.next()) {
				String hostName = rs.getString(1);
				String location = rs.getString(2);
				String homeLoc = rs.getString(3);
				String prereqs = rs.getString(4);

				if (prereqs == null)
					prereqs = "";

				String lastEval = rs.getString(5);

				// In a group launch getBoolean maps selectFlag 1 to true and 0 to false; in a
				// host/home launch only the row whose host name and location both equal the launch
				// values is selected, e.g. host h1 with dir /u01/a.
				if (launchedWithGroup)
					preSelect = rs.getBoolean(6);
				else if (launchedWithHostHome)
					preSelect =
							selHost.equals(hostName)
							&& selDir.equals(location);

				Hashtable row = new Hashtable();
				String rowName = "";
				row.put("locHome", homeLoc);
				row.put("host", hostName);
				// location holds the raw home path used for matching and the home page link, while
				// locHome holds the display form shown in the table.
				row.put("location", location);
				row.put("prereqs", prereqs);
				row.put("lastEvalTime",
						NLSUtil.getFormattedDate(context, Formatter.toShortDateShortTime(
							context, lastEval)));

				// IS_SELECTED = "true" marks the row as checked in the multi-select table.
				if (preSelect)
					row.put("IS_SELECTED", "true");
				else
					row.remove("IS_SELECTED");

				String locDest =
						SnapshotUrls.getOracleHomePageURL(context,
														  hostName,
														  "host",
														  null,
														  null,
														  location);

				// Link keys are set only when a URL was built, so a row without one has no locDest
				// or hostDest entry.
				if (locDest != null)
					row.put("locDest", locDest);

				// For host h1 the path is
				// console/monitoring/hostOverview$type=host$target=h1?event=doLoad before the
				// context path is applied.
				String hostDest =
					BajaUtil.getContextPath(context,
											"console/monitoring/hostOverview" +
											"$type=" + "host" + "$target=" +
											hostName + "?event=doLoad");

				if (hostDest != null)
					row.put("hostDest", hostDest);

				// Rows are added in the order the query returns them; neither query has an order
				// by clause.
				KeyedDisplayItem keyItem = new KeyedDisplayItem(row);
				homesAffectedList.addItem(keyItem);
			}
		} finally {
			// Closes the statement and result set even if binding, executing or row building
			// fails; the connection is left open.
			JDBCUtil.close(stmt, rs);
		}

		// Multiple selection and the table name are set once all rows are added; the name must
		// match what getPatchHomesImpactedSelectCount reads.
		homesAffectedList.setMultipleSelectOptionEnabled(true);
		homesAffectedList.setTableName("affectedHomes_multiSel");
		return homesAffectedList;
	}

}
