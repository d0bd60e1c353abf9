/*
 * Supplies the data objects that the patch wizard pages bind to, covering step and train labels,
 * page titles, the operation and summary text, the destination and credentials tables, and the job
 * name. Every entry point reads and updates one PatchWizardObject held in the HTTP session, so the
 * pages share that state. getTitle must run first on each page because it can replace the session
 * object and records the wizard sequence and the step-two page that later calls read. Repository
 * lookups go through the JDBC connection taken from the session. Text comes from the patch
 * resource bundle, which is resolved per request locale.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.DateTimePageHandler;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

//=======================================================================================================
/**
 * Patch Wizard - Datasources This class declares the DataSources
 * for all relevant functional parts of the Patch Wizard.
 */
public class PatchData 
{
	/**
	 * Compared with the patch's product value in populateSummaryData. Only a matching product with
	 * the patch job type gets the extra apply space.
	 */
	private static final long S_RDBMS_SERVER     = 0x2509;

	/**
	 * One shared, stateless instance returned by getSortColumnHeader. Each column header asks it
	 * for its own key, and it answers from the current request's event result rather than from
	 * stored state.
	 */
	private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
	{
		public Object selectValue(RenderingContext rc, Object key)
		{
			BajaContext bc = BajaRenderingContext.getBajaContext(rc);
			EventResult er = EventResult.getEventResult(bc);
			// Only the column whose key equals the event's "value" property gets the event's sort
			// "state". Every other column, and every request with no event, gets null and so shows
			// no sort indicator.
			if(er != null && er.getProperty("value") != null && key.equals(er.getProperty("value")))
				return er.getProperty("state");
			else
				return null;
		}
	};
	
	/**
	 * Each row gives host, Oracle home directory, target type and target name for targets on a
	 * host whose property value matches a home found through an OracleHome property. The ORDER BY
	 * on host, directory and type is required, because getAllTargetsByHome groups consecutive rows
	 * and would split a group whose rows were not adjacent.
	 */
	private static String SQL_TARGETS_BY_HOME =

		"select  homes.host, homes.dir, tgts.target_type, tgts.target_name from " +
		"	mgmt_targets				tgts, "				              + 
		"	mgmt_target_properties		props, "			              +
		"	(   select distinct h.target_name		as host, "	          + 
		"						p.property_value	as dir "	      + 
		"		from   mgmt_targets				t, "		          + 
		"			   mgmt_targets				h, "		          + 
		"			   mgmt_target_properties	p "			          + 
		"		where  h.target_name = t.host_name and "   	          + 
		"			   h.target_type = 'host' and "			          + 
		"              t.target_guid = p.target_guid and "	          + 
		"			   p.property_name = 'OracleHome') homes "		  + 
		"where  	tgts.host_name = homes.host and " 				  + 
		"			props.property_value = homes.dir and " 		      + 
		"			tgts.target_guid = props.target_guid "	          + 
		"order by   homes.host, homes.dir, tgts.target_type";

	/**
	 * Class objects are filled lazily through classForName on first use and then reused by the
	 * inline ternaries throughout the class.
	 */
	static Class servletContextClass;
	static Class patchResourceBundleClass;

	/**
	 * Creates the apply patch link for patch links.
	 */
	public static DataObject setLinkforApplyPatch(RenderingContext rc, String namespaceURI, String name)
	{
		final String APPLYPATCH = "applyPatch";
		final String TARGET_PAGE_PROPERTY = "target";
		final String TARGET_TYPE_PAGE_PROPERTY = "type";

		DictionaryData data = new DictionaryData();
		Page page = BajaRenderingContext.getPage(rc);
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

		// Resolves the servlet context through the Baja service lookup so that IntegrationManager
		// can build a cross-application URL.
		ServletContext servletContext = (ServletContext)bajaContext.getService( 
				servletContextClass == null? servletContextClass=classForName("javax.servlet.ServletContext"):servletContextClass,
						null);
		
		String targetName   =  page.getProperty(TARGET_PAGE_PROPERTY);
        HttpServletRequest req = bajaContext.getServletRequest();
		   
        String typeName = page.getProperty(TARGET_TYPE_PAGE_PROPERTY);

        HashMap properties = new HashMap(3);
        // Target name and type come from the current page's properties and are URL-encoded before
        // they go into the link parameters.
        properties.put(TARGET_PAGE_PROPERTY, oracle.sysman.emSDK.util.jdk.URLUtil.encode(targetName));
        properties.put(TARGET_TYPE_PAGE_PROPERTY, oracle.sysman.emSDK.util.jdk.URLUtil.encode(typeName));

        // init=targetFirst is read by getTitle when the wizard opens. It resets the wizard object
        // and sets the sequence to targets first, because this link starts from a known target.
        properties.put("init", oracle.sysman.emSDK.util.jdk.URLUtil.encode("targetFirst") );

		// create the wizard link
        IntegrationManager integrationManager = IntegrationManager.getInstance(servletContext);
		// The URL for the PATCH_WIZARD page id is built by the integration manager from the
		// properties map. It is returned under the "applyPatch" key.
		String patchWizardPage = integrationManager.getPageURL(servletContext, req, "PATCH_WIZARD", properties);
		data.put(APPLYPATCH, patchWizardPage);
		return data;
	}

	/**
	 * Returns information about the current step of the wizard
	 */
	public static DataObject getWizardStep(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_TRAIN_INDEX = "trainIndex";
		final String S_STEPOF_INDEX = "stepOfIndex";
		final String S_MAXVAL_INDEX = "maxValue";
		final String S_FINALSTEP = "finalStep";
		final String S_SKIPVALIDATE = "skipValidate";

		DictionaryData data = new DictionaryData();
		Page page = BajaRenderingContext.getPage(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		String max = null;
		String trainIdx = null;
		String stepIdx = null;

		Boolean skipValidate = Boolean.TRUE;

		String pageOn = page.getName();
		PatchWizardObject patchwizObj = PatchWizardObject.getHandle(httpSess);

		// trainIndex is zero-based and stepOfIndex is one-based, out of six. The Targets, Dest and
		// AddMultipleHosts pages all count as step 2 (train index 1). A page not listed here
		// leaves both values null.
		if(pageOn.equals("ecm/patch/patchWiz_Patch"))
		{
			trainIdx = "0";
			stepIdx = "1";
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Targets"))
		{
			trainIdx = "1";
			stepIdx = "2";
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Dest"))
		{
			trainIdx = "1";
			stepIdx = "2";
		}
		else if(pageOn.equals("ecm/patch/patchAddMultipleHosts"))
		{
			trainIdx = "1";
			stepIdx = "2";
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Credentials"))
		{
			trainIdx = "2";
			stepIdx = "3";
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Operation"))
		{
			trainIdx = "3";
			stepIdx = "4";
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Schedule"))
		{
			trainIdx = "4";
			stepIdx = "5";
			// Only the Schedule page sets skipValidate to false. Every other step leaves it TRUE.
			skipValidate = Boolean.FALSE;
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Summary"))
		{
			trainIdx = "5";
			stepIdx = "6";

			// finalStep is present only on the Summary page. Elsewhere the key is absent rather
			// than "false".
			data.put(S_FINALSTEP, "true");
		}

		max = "6";

		data.put(S_SKIPVALIDATE, skipValidate);
		data.put(S_TRAIN_INDEX, trainIdx);
		data.put(S_STEPOF_INDEX, stepIdx);
		data.put(S_MAXVAL_INDEX, max);
		data.put("status", "success");
		return data;
	}

	/**
	 * Returns the date and time values for the schedule page
	 */
	public static DataObject getDateTime(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_CURDATE = "currentDate";
		final String S_CURTIME = "currentTime";
		final String S_DATETIP = "dateTip";
		final String S_TIMETIP = "timeTip";

		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		// A stored execute time means the user already scheduled the job, so those values are
		// shown again instead of the current locale date and time.
		String dateTime = pwo.getExecuteTime();

		DictionaryData data = new DictionaryData();
		data.put(S_DATETIP, Formatter.getDateTip(context));
		data.put(S_TIMETIP, Formatter.getTimeTip(context));
		try
		{
			if (dateTime == null)
			{
				data.put(S_CURDATE, Formatter.getLocaleDate(rc));
				data.put(S_CURTIME, Formatter.getLocaleTime(rc));
			}
			else
			{
				// The stored value is split at its first space into date and time, so "X Y" gives
				// date "X" and time "Y". With no space, indexOf returns -1, substring throws, and
				// the catch below replaces the whole result with an error message.
				int sep = dateTime.indexOf(" ");
				String datestr = dateTime.substring(0, sep);
				String timestr = dateTime.substring(sep + 1);

				data.put(S_CURDATE, datestr);
				data.put(S_CURTIME, timestr);
			}
		}
		catch (Throwable t)
		{
			// The tip entries added before the failure are discarded, because data is replaced by
			// the error object.
			ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
					context.getServletRequest());
			data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETDATETIME"), rb.getString("ERRMSG_GETDATETIME"), t);
		}
		return data;
	}

	/**
	 * Retrieve and populate the stage/apply option and the patch
	 * name and the target name
	 */
	public static DataObject populateOperationData(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_ISPATCH = "isApply";
		final String S_STAGEPATCHINSTR = "stagePatchInstr";
		final String S_TARGETTYPE = "targetType";
		final String S_SELPATCH = "selPatch";
		final String S_SELTARGETS = "selTargets";
		final String S_ISEMD = "isEMD";
		final String S_SCRIPT = "script";
		final String S_SCRIPTINSTR = "scriptInstr";
		final String S_LBLAPPLY = "lblApply";

		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		BajaRenderingContext.getPage(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		Connection conn = EcmSessionUtil.getConnection(rc, context);

		ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
				context.getServletRequest());

		String ccatTargets = "";

		DictionaryData data =  new DictionaryData();

		String apply = pwo.getOpApply();
		String msg = null;
		String lbl = null;

		// For an agent patch (getIsEMD true) the page shows apply instructions. Otherwise it shows
		// staging instructions plus the generated apply script and how to run it.
		if (pwo.getIsEMD())
		{
			msg = rb.getString("HDR_APPLYPATCHINSTR");
			lbl = rb.getString("LBL_APPLYPATCH");
		}
		else
		{
			msg = rb.getString("HDR_STAGEPATCHINSTR");
			lbl = rb.getString("LBL_RUNSCRIPT");

			String instr = pwo.getApplyScriptInstr(rb);	
			
			String script =  pwo.getApplyScript(rb,false);
			data.put(S_SCRIPTINSTR, instr);
			data.put(S_SCRIPT, script);
		}
		data.put(S_STAGEPATCHINSTR, msg);
		data.put(S_ISPATCH, apply);
		data.put(S_LBLAPPLY, lbl);

		data.put(S_SELPATCH, Long.toString(pwo.getARUPatchToApply().getBugNo()));

		Vector destList = pwo.getDestinationList();

		// At most five destinations are listed. getTargetList clips the count to the list length
		// and appends "..." when more exist.
		int size = 5;
		ccatTargets = getTargetList(context, destList, size);
		data.put(S_SELTARGETS, ccatTargets);
		data.put(S_ISEMD, pwo.getIsEMD().toString());

		// use the display name
		String targetType = pwo.getDisplayTargetType(conn, pwo.getPatchTargetType());
		data.put(S_TARGETTYPE, targetType);
		
		return data;
	}

	/**
	 * Retrieve and populate summary page data
	 * 
	 */
	public static DataObject populateSummaryData(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_TITLESUMMARY = "titleSummary";
		final String S_JOBTYPE = "jobType";
		final String S_SCHEDULED = "scheduled";
		final String S_JOBNAME = "jobName";
		final String S_DESC = "desc";
		final String S_IS64BIT = "is64Bit";
		final String S_TABLEPATCHDATA = "tablePatchData";
		final String S_TABLEPATCHSETDATA = "tablePatchSetData";
		final String S_TABLETARGETDATA = "tableTargetData";
		final String S_TARGETS = "targets";
		final String S_TARGETTYPE = "targetType";
		final String S_PLATFORM = "platform";
		final String S_RELEASE = "release";
		final String S_ISPATCHES = "isPatches";
		final String S_PATCHES = "patches";
		final String S_SEQUENCE = "sequence";
		final String S_PATCHDETAILS = "patchDetails";
		final String S_STAGETEXT = "stageText";
		final String S_STAGESPACE = "stageSpace";
		final String S_APPLYTEXT = "applyText";
		final String S_APPLYSPACE = "applySpace";

		final String S_ISAPPLY= "isApply";

		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		Connection conn = EcmSessionUtil.getConnection(rc, context);

		ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
				context.getServletRequest());

		DictionaryData data = new DictionaryData();
		try
		{
			data.put(S_JOBTYPE, rb.getString("JOBTYPE_PATCH"));
			data.put(S_SCHEDULED, DateTimePageHandler.getExecuteDisplayTime(context, "ecm/patch/patchWiz_Schedule"));
			data.put(S_JOBNAME, pwo.getPatchJobName());
			data.put(S_DESC, pwo.getPatchJobDesc());

			data.put(S_SEQUENCE, pwo.getWizardSequence());

			String ccatPatches = "";
			String ccatTargets = "";
			String is64Bit = "";
			TargetsSql target = null;

			String stageMsg = "";
			String applyMsg = "";

			ARUPatchData patch = pwo.getARUPatchToApply();
			
			String patchType = (patch.getType()).toLowerCase();
			
			String patchName = Long.toString(patch.getBugNo());
			long patchProduct = patch.getProduct();
			// required space needed to download a patch is roughly
			// three times the size of the patch
			long spaceForZip = patch.getSize()*3; // in bytes
			// extra space in bytes for unzipping an RDBMS server patch, counted twice
			long OracleSize = 33666048;
			// required space
			long neededForStage = spaceForZip;
			long neededForApply = 0;
			// spaceForZip is three times the patch size. Example: a 10485760-byte patch gives
			// 31457280 bytes, and integer division by 1048576 gives stageMeg 30.
			long stageMeg = neededForStage / (1024*1024);

			// only RDBMS server patches need the extra unzip space
			if (patchType.equalsIgnoreCase(rb.getString("JOBTYPE_PATCH")) 
					
					&& patchProduct == S_RDBMS_SERVER)
			{
					//add on the unzip space
					neededForApply = spaceForZip + OracleSize*2;
			}
			else    // no added requirement for unzipping
					neededForApply = neededForStage;
			
			// For the matching RDBMS case, apply needs spaceForZip plus twice OracleSize. Example:
			// 31457280 + 67332096 = 98789376 bytes, and dividing by 1048576 and truncating gives
			// 94. Any other patch needs the same space to apply as to stage.
			long applyMeg = neededForApply / (1024*1024);

			ccatPatches = ccatPatches + " " + patchName;

			// Integer division truncates, so anything under one MiB reports 0 megabytes. In that
			// case the message falls back to bytes: a 200000-byte patch stages in 600000 bytes and
			// shows the PW_INBYTES text.
			if (stageMeg > 0)
			{
				Object[] s_args = {Long.toString(stageMeg)};
				String msg = rb.getString("PW_INMEG");
				stageMsg = MessageFormat.format(msg, s_args);
			}
			else
			{
				Object[] s_args = {Long.toString(neededForStage)};
				String msg = rb.getString("PW_INBYTES");
				stageMsg = MessageFormat.format(msg, s_args);
			}

			if (applyMeg > 0)
			{
				Object[] s_args = {Long.toString(applyMeg)};
				String msg = rb.getString("PW_INMEG");
				applyMsg = MessageFormat.format(msg, s_args);
			}
			else
			{
				Object[] s_args = {Long.toString(neededForApply)};
				String msg = rb.getString("PW_INBYTES");
				applyMsg = MessageFormat.format(msg, s_args);
			}

			// Unlike the lowercased, case-insensitive comparison above, this comparison is exact.
			// Any type not equal to the JOBTYPE_PATCH text is worded as a patch set.
			if(patch.getType().equals(rb.getString("JOBTYPE_PATCH")))
			{
				String arg = rb.getString("ARG_PATCH");
				Object[] patchType_args = {arg};

				String msg = rb.getString("PW_STAGETEXT");
				data.put(S_STAGETEXT, MessageFormat.format(msg, patchType_args));

				msg = rb.getString("PW_APPLYTEXT");
				data.put(S_APPLYTEXT, MessageFormat.format(msg, patchType_args));
			}
			else
			{
				String arg = rb.getString("ARG_PATCHSET");
				Object[] patchType_args = {arg};

				String msg = rb.getString("PW_STAGETEXT");
				data.put(S_STAGETEXT, MessageFormat.format(msg, patchType_args));

				msg = rb.getString("PW_APPLYTEXT");
				data.put(S_APPLYTEXT, MessageFormat.format(msg, patchType_args));
			}

			data.put(S_STAGESPACE, stageMsg);
			data.put(S_APPLYSPACE, applyMsg);

			// The repository's "unknown" type, in any case, is normalized to "Unknown" before the
			// display name is looked up.
			String tType = ARUSearchCriteriaSql.getTargetType(conn, patch.getProduct());

			if (tType.toLowerCase().equals("unknown"))
				tType = "Unknown";


			long p = patch.getPlatform();
			String platformString = ARUSearchCriteriaSql.getPlatformName(conn, p);

			// calculate is64bit from the platform string
			String bitLen = TargetsSql.platformBitLen(conn, platformString);
			// is64Bit is "true" only when the platform's bit length is exactly "64". Values such
			// as "32" or "ALL" give "false".
			is64Bit = String.valueOf(bitLen.equals("64"));
			data.put(S_IS64BIT, is64Bit);

			String releaseString = patch.getRelease();

			String targetType = pwo.getDisplayTargetType(conn, tType);
			data.put(S_TARGETTYPE, targetType);
			data.put(S_PLATFORM, platformString);
			data.put(S_RELEASE, releaseString);

			Vector destList = pwo.getDestinationList();

			int size = destList.size();

			ccatTargets = getTargetList(context, destList, size);

			// The first destination decides the wording. A null target name means destinations
			// were entered as host and directory, so the host/directory variant is used. An empty
			// list makes elementAt throw, and the catch returns an error message instead.
			PatchDestinationObject destObj = (PatchDestinationObject) destList.elementAt(0);
			String msg = null;

			if(destObj.getTargetName() == null)
				msg = rb.getString("PW_SUMMARYPATCHDETAILSDIRHOST");
			else
				msg = rb.getString("PW_SUMMARYPATCHDETAILSTARGETS");

			String dest = pwo.getSubDirectory(rb);
			String opArg = getOpArg(context, pwo);

			// Message arguments are operation word, lowercased patch type, patch number (with a
			// leading space from ccatPatches), the full target list, and the staging subdirectory.
			Object[] c_args = {opArg, patchType, ccatPatches, ccatTargets, dest};
			String applyPatch = MessageFormat.format(msg, c_args);

			String setApply = "";
			if (opArg.equalsIgnoreCase("apply"))
				setApply = rb.getString("OPT_YES");
			else
				setApply = rb.getString("OPT_NO");

			data.put(S_ISAPPLY, setApply);

			data.put("status", "success");
			data.put(S_PATCHDETAILS, applyPatch);
		}
		catch (Throwable t)
		{
			data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESUMMARYDATA"), rb.getString("ERRMSG_POPULATESUMMARYDATA"), t);
		}
		return data;
	}

	public static DataObject populateSummaryTargetTable(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_TARGETHOME = "targetHome";
		final String S_HOMEDEST = "homeDest";
		final String S_DBIMAGE = "databaseImage";
		final String S_ADDTARGETS = "addTargets";
		final String S_LISTENERIMG = "listenerImage";
		final String S_ADDLISTENERS = "addListeners";
		final String S_HOSTNAME = "hostName";
		final String S_HOSTDEST = "hostDest";
		final String S_AVAILSPACE = "availSpace";
		final String S_SEVIMAGE = "severityImage";
		final String S_WARNINGS = "warnings";
		final String S_RDBTARGETS = "renderDBTargets";
		final String S_RLISTENERS = "renderListeners";
		final String S_TTDATA = "tableTargetData";

		DictionaryData  sumData = new DictionaryData();
		BajaContext     context = BajaRenderingContext.getBajaContext(rc);
		Page            page = BajaRenderingContext.getPage(rc);
		Connection      conn = EcmSessionUtil.getConnection(rc, context);
		ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(), 
				context.getServletRequest());

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject           pwo              = PatchWizardObject.getHandle(httpSess);
		ARUPatchData                patch            = pwo.getARUPatchToApply();
		Vector                 		selDestinations  = pwo.getDestinationList();
		String                      userName         = LoginUtil.getUserName(context);
		String[]                    oracleTargets;
		String[]                    oracleListeners;
		Vector                      cmprHostHome     = new Vector();
		boolean						isTargets        = false;
		boolean						isListeners        = false;
		boolean                     isError          = false;

		TableDOL					objSumTargets    = null;
		int							arr              = selDestinations.size();

		oracleTargets   = new String[arr];
		oracleListeners = new String[arr];
		objSumTargets   = new TableDOL(arr);

		NLSUtil.getClientLocale(context.getServletRequest());
		TargetsSql targetsSql = new TargetsSql();
		
		// One repository query maps host + home + target type to the target names there, and the
		// loop below does lookups in memory instead of querying per destination.
		Map map = getAllTargetsByHome(conn);
		

		try
		{
			// populate the table with destinations

			if(selDestinations != null)
			{
				for (int i=0; i < arr; i++)
				{
					PatchDestinationObject destObj = (PatchDestinationObject) selDestinations.elementAt(i);
					String  targetName = destObj.getTargetName();
					String  hostName   = destObj.getHostName();
					String  targetType = destObj.getTargetType();
					String  oracleHome = destObj.getOracleHome();


					// Keys are plain concatenations matching getAllTargetsByHome. With no entry,
					// the destination's own target name is shown, which may be null.
					String dbKey = hostName + oracleHome + targetType;
					String dbVal = (String)map.get(dbKey);
					if ( dbVal == null )
						dbVal = targetName;

					oracleTargets[i] = dbVal;

					String    hostHometoCompare = new String(hostName + oracleHome);
					// Listener names come from the same map under the fixed type
					// "oracle_listener". They have no fallback, so a home without listeners leaves
					// the entry null.
					String    lKey = hostName + oracleHome  + "oracle_listener";
					String    lVal = (String)map.get(lKey);
					oracleListeners[i] = lVal;

					// only one row per host and home
					boolean addHome = !cmprHostHome.contains(hostHometoCompare);

					// Only the first destination for each host + home pair produces a row. Later
					// destinations in the same home still fill their array slots but add no row.
					if (addHome) // if so then add
					{	
						// add the home to the table
						cmprHostHome.add(hostHometoCompare);
						DictionaryData rowData = new DictionaryData();

						rowData.put(S_TARGETHOME, oracleHome);

						// Both the home link and the host link are page URLs built from the host
						// name.
						String homeDest = getHomeDest(context, hostName, oracleHome);
						rowData.put(S_HOMEDEST, homeDest);

						// oracle database
						if (oracleTargets[i] != null)
						{
							isTargets = true;

							String dbimage = EcmSessionUtil.getImageContextPath(rc,"/ecm/images/oracle_sysman_database.gif");
							rowData.put(S_DBIMAGE, dbimage);
							rowData.put(S_ADDTARGETS, oracleTargets[i]);
						}
						else
							rowData.put(S_ADDTARGETS, "");

						// oracle listeners
						if (oracleListeners[i] != null)
						{
							isListeners = true;
							String listenerimage = EcmSessionUtil.getImageContextPath(rc,"/ecm/images/oracle_sysman_listener.gif");
							rowData.put(S_LISTENERIMG, listenerimage);
							rowData.put(S_ADDLISTENERS, oracleListeners[i]);
						}
						else
							rowData.put(S_ADDLISTENERS, "");

						// add the name to the table
						rowData.put(S_HOSTNAME, hostName);

						String hostDest = getHostDest(context, hostName);
						rowData.put(S_HOSTDEST, hostDest);

						// add the row to the table
						objSumTargets.addItem(rowData);
					}
				}

				// The render flags are added only as FALSE when no row had databases or listeners.
				// When any row had them, the keys are absent.
				if(isTargets == false)
					sumData.put(S_RDBTARGETS, Boolean.FALSE);

				if(isListeners == false)
					sumData.put(S_RLISTENERS, Boolean.FALSE);
			}

			sumData.put(S_TTDATA, objSumTargets);
		}
		catch(Throwable t)
		{
			sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATESUMMARYTARGETTABLE"), rb.getString("ERRMSG_POPULATESUMMARYTARGETTABLE"), t);
		}
		return sumData;
	}

	/**
	 * Retrieve and populate Destination list.
	 * Display values.
	 */
	public static DataObject populateDestTable(RenderingContext rc, String namespaceURI, String name)
	{
		DataObject data = new DictionaryData();

		int rowNum = 0;
		Page page = BajaRenderingContext.getPage(rc);
		String startRow = page.getProperty("rowNum");

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		if(startRow != null)
		{
			try
			{
				// The page's rowNum is one-based, so 1 becomes 0. A non-numeric value falls back
				// to 0.
				rowNum = Integer.parseInt(startRow) - 1;
			}
			catch(Exception e)
			{
				rowNum = 0;
			}
		}

		data = loadDest(rowNum, rc);

		return data;
	}

	/**
	 * Load the destination screen. 
	 * We may or may not have anything.
	 */
	public static DataObject loadDest(int rowNum, RenderingContext rc)
	{
		final String S_HOSTNAME = "hostName";
		final String S_DIRECTORY = "directory";
		final String S_TABLEIDX = "tableIdx";
		final String S_IDXVALUE = "idxValue";
		final String S_HOMENAME = "homeName";
		final String S_TABLEDATA = "tableData";
		final String S_ADDDESTROW = "addDestRow";

		DictionaryData sumData = new DictionaryData();

		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);
		Connection conn = EcmSessionUtil.getConnection(rc, context);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		ARUPatchData patch = pwo.getARUPatchToApply();
		String userName = LoginUtil.getUserName(context);

		DictionaryData rowData =  new DictionaryData();
		TableDOL tableDOL = new TableDOL(10);

		int blockSize = tableDOL.getBlockSize();
		boolean addRow = false;
		int addMore = 0;
		String isAddRow = page.getProperty(S_ADDDESTROW);
		int currListSize = 0;

		ArrayList currList = new ArrayList();
		int cntList = 0;

		// The add-row request is consumed here by resetting the page property. This keeps a
		// re-render of the same page from adding another ten rows.
		if(isAddRow !=null && isAddRow.equals("true"))
		{
			addRow = true;
			page.setProperty(S_ADDDESTROW, "false");
		}

		try
		{
			cntList = pwo.getHostDirRowCount();
			currList = pwo.getHostDirList();

			// get the appropriate number of rows
			int filledIn = 0;
			int tblSize = 0;

			if(currList != null && currList.size() > 0)
			{
				filledIn = currList.size();

				// Table size comes from the stored row count (cntList) and the filled rows. Stored
				// 0 with 3 filled gives 10. Stored 10 with 4 filled gives 10. Stored 10 with 12
				// filled gives 12. Stored 20 with 12 filled gives 20.
				if(cntList == 0 || ( (cntList == 10) && (filledIn < 10)))
					tblSize = 10;
				else if(cntList > filledIn)
					tblSize = cntList;
				else
					tblSize = filledIn;

				// Each add-row request grows the table by ten, for example from 10 to 20.
				if(addRow)
					tblSize =  tblSize + 10;

				tableDOL = new TableDOL(tblSize);
				cntList = tblSize;

				for(int i=0; i < currList.size(); i++)
				{
					rowData =  new DictionaryData();

					rowData = (DictionaryData)currList.get(i);

					String hostName = (String)rowData.selectValue(null, S_HOSTNAME);
					String directory = (String)rowData.selectValue(null, S_DIRECTORY);

					// A saved row is kept only if it has a host or a directory. Rows with both
					// fields empty are dropped.
					if( (hostName != null && hostName.length() > 0)  ||
							(directory != null && directory.length() > 0) )
					{
						tableDOL.addItem(rowData);
					}
				}
			}
			else
			{
				tableDOL = new TableDOL(10);
				cntList = 10;
			}

			addMore = cntList - currListSize;

			if(addMore > 0)
			{
				for(int i=0; i < addMore; i++)
				{
					rowData =  new DictionaryData();

					rowData.put(S_HOSTNAME, "");
					rowData.put(S_DIRECTORY, "");

					tableDOL.addItem(rowData);
				}
			}

			String valueParam = page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1";
			// The displayed block starts at the page's one-based rowNum minus one. This parse has
			// no fallback, so a bad value throws into the catch below.
			int value = Integer.parseInt(valueParam) - 1;

			DataObjectList tableData = new PagedDataObjectList(tableDOL, blockSize, value);

			//  add the list to be displayed
			sumData.put(S_TABLEDATA, tableData);
			int max = tableDOL.getMax();

			sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1));
			sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
			// The pager's maximum is the computed row count, not the number of items actually
			// added.
			sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(cntList));
			sumData.put("status", "success");

			// set the row count in the object
			pwo.setHostDirRowCount(cntList);
		}
		catch(Throwable t)
		{
			ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(), 
					context.getServletRequest());
			sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATEHOSTDIRTABLE"), rb.getString("ERRHDR_POPULATEHOSTDIRTABLE"), t);
		}

		return sumData;
	}

	/**
	 * Tells whether the credentials page shows targets or destinations
	 */
	public static DataObject getShowTargets(RenderingContext rc, String namespaceURI, String name)
	{
		DictionaryData data = new DictionaryData();
		BajaContext context = BajaRenderingContext.getBajaContext(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
				context.getServletRequest());

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		ARUPatchData patch = pwo.getARUPatchToApply();
		String patchName = "";
		String destLoc = "";
		String msg = null;

		if(patch != null)
		{
			patchName = Long.toString(patch.getBugNo());
		}

		// The credentials message changes with the step-two page recorded by getTitle. The Dest
		// page means staging to a directory, so no targets are shown. Any other page means
		// patching Oracle homes of targets.
		String dest = pwo.getSubDirectory(rb);
		// check in which page and if we should show targets

		if(pwo.getWizStep2().equals("ecm/patch/patchWiz_Dest"))
		{
			data.put("showTargets", "false");
			destLoc = rb.getString("PW_STAGINGDIR");
		}
		else
		{
			data.put("showTargets", "true");
			destLoc = rb.getString("PW_ORACLEHOME");
		}

		Object[] args = {dest, destLoc};
		msg = MessageFormat.format(rb.getString("PW_CREDMSG"), args);

		data.put("destLoc", destLoc);
		data.put("credMsg", msg);

		return data;
	}

	/**
	 * Retrieve and populate Credentials table
	 */
	public static DataObject populateCredentialsTable(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_TABLEDATA = "tableData";

		DictionaryData sumData =  new DictionaryData();
		BajaContext    context = BajaRenderingContext.getBajaContext(rc);
		EventResult er = EventResult.getEventResult(context);
		Page           page = BajaRenderingContext.getPage(rc);
		Connection     conn = EcmSessionUtil.getConnection(rc, context);


		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		PatchWizardObject pwo;

		try
		{
			pwo = PatchWizardObject.getHandle(httpSess);
			// The full credentials table is built once and cached in the session object, so
			// sorting and user edits survive paging.
			TableDOL tableDOL = pwo.getCredsTableDOL();

			if (tableDOL == null)
			{
				tableDOL = initCredsTable(context, conn, pwo);
				pwo.setCredsTableDOL(tableDOL);
			}

			if (er != null)
			{
				Object state = er.getProperty("state");
				Object key = er.getProperty("value");

				// A non-null state means a sort event arrived. The sort key and state are saved as
				// page properties, and the cached table is sorted in place.
				if(state != null)
				{
					page.setProperty("value", (String)key);
					page.setProperty("state", (String)state);

					tableDOL.sort(rc);
				}
				else
				{
					// Without a sort event, the last saved sort is exposed as a "SORT_<key>"
					// entry, so the header keeps showing its indicator.
					String sortKey = page.getProperty("value");
					state = page.getProperty("state");
					if(sortKey != null){
						String sortBy = new StringBuffer().append("SORT_").append(sortKey).toString();
						sumData.put(sortBy, state);
					}
				}
			}

			String valueParam = page.getProperty("rowNum") != null ? page.getProperty("rowNum") : "1";
			int start =  Integer.parseInt(valueParam);
			// rowNum is one-based. The SHOW_ALL_START_VALUE sentinel shows every row from index 0
			// in a single block. Otherwise blocks hold ten rows: rowNum 11 gives value 10.
			int value =  start != TableDOL.SHOW_ALL_START_VALUE ? start - 1 : 0;
			int blockSize = start != TableDOL.SHOW_ALL_START_VALUE ? 10 : tableDOL.getMax();
			TableDOL tableData = new TableDOL(blockSize);

			int st = value;
			// The block end is capped at the table size. With 23 rows, rowNum 11 copies rows 10 to
			// 19 and rowNum 21 copies rows 20 to 22.
			int ed = (value + blockSize) > (tableDOL.getMax()) ? tableDOL.getMax() : (value + blockSize);

			for(int i = st; i < ed; i++)
			{
				tableData.addItem(tableDOL.getItem(i));
			}

			sumData.put(S_TABLEDATA, tableData);
			sumData.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value + 1) );
			sumData.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize) );

			sumData.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()) );
		}
		catch(Throwable t)
		{
			ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
					context.getServletRequest());
			sumData = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_POPULATECREDENTIALSTABLE"), rb.getString("ERRMSG_POPULATECREDENTIALSTABLE"), t);
		}
		
		return sumData;
	}

	/**
	 * Initialize the credentials table. We may have to reset the values
	 * retrieved from the repository after the sort.
	 */
	public static TableDOL initCredsTable(BajaContext  context, Connection conn, PatchWizardObject pwo)
	{
		final String S_TABLEDATA = "tableData";

		Vector selDestinations = pwo.getDestinationList();
		int arr = selDestinations.size();

		TableDOL credsTable = new TableDOL(10);
		Vector cmprHostHome = new Vector();
		int idx = 0;
		String repUser = LoginUtil.getUserName(context);

		TargetsSql targetsSql = new TargetsSql();
		Map map = null;
		// The map may be null if the repository query failed. The lookup below checks for that and
		// then falls back to the destination's target name.
		map = getAllTargetsByHome(conn);

		if(selDestinations != null)
		{
			for (int i=0; i < arr; i++)
			{
				PatchDestinationObject destObj = (PatchDestinationObject) selDestinations.elementAt(i);
				String targetName = destObj.getTargetName();

				if(targetName == null)
					targetName = "";

				String targetType = destObj.getTargetType();

				String hostName = destObj.getHostName();
				String oracleHome = destObj.getOracleHome();

				String hostHometoCompare = new String(hostName + oracleHome);
				// As in the summary table, there is one row per distinct host + home pair, and the
				// first destination in that home provides the target name.
				boolean addHome = !cmprHostHome.contains(hostHometoCompare);

				if (addHome)
				{
					cmprHostHome.add(hostHometoCompare);
					DictionaryData rowData = new DictionaryData();

					rowData.put("targetHost", hostName);
					rowData.put("hostDest", getHostDest(context, hostName) );
					rowData.put("targetHome", oracleHome);
					rowData.put("homeDest", getHomeDest(context, hostName, oracleHome));
					rowData.put("targetName", targetName);

					String mapKey = hostName + oracleHome + targetType;

					String mapVal = null;
					if ( map != null )
						mapVal = (String)map.get(mapKey);

					if ( mapVal == null )
						mapVal = targetName;
					
					rowData.put("targetsName", mapVal);
					rowData.put("username", "");
					// usernameIdx numbers only the rows actually added, starting at 0, so it stays
					// dense even when destinations in the same home are skipped.
					rowData.put("usernameIdx", Integer.toString(idx++));
					rowData.put("password", "");
					rowData.put("hiddenpassword", "");

					// z is true only for the first destination in the list and is passed as the
					// last argument of the credential lookup.
					boolean z = i == 0;

					try
					{
						// Stored credentials for the host target type are looked up for the
						// logged-in repository user and this home. A failure leaves the empty
						// defaults in place.
						String[] cred = targetsSql.getTargetCredentials(conn, hostName, "host", repUser, oracleHome, z);
						
						if(cred[0] != null && cred[0].length() > 0)
							rowData.put("username", cred[0]);

						if(cred[1] != null && cred[1].length() > 0)
						{
							// The real password goes into hiddenpassword, and the visible field
							// gets a fixed mask, so the stored value is never shown.
							rowData.put("hiddenpassword", cred[1]);
							rowData.put("password", "**********");
						}
					} 
					catch (Exception e)
					{
						// leave the credentials empty
					}

					credsTable.addItem(rowData);
				}
			}
		}
		
		return credsTable;
	}

	/**
	 * Retrieve the Job Name and Job Description
	 */
	public static DataObject getJobData(RenderingContext rc, String namespaceURI, String name)
	{
		DictionaryData data = new DictionaryData();

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		BajaContext    context = BajaRenderingContext.getBajaContext(rc);

		String jobName = "";
		String jobDesc = "";
		String pId = "";

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		// Once both name and description exist in the session they are reused unchanged. They are
		// regenerated only when either one is missing.
		if(pwo.getPatchJobDesc() != null && pwo.getPatchJobName() != null)
		{
			jobName = pwo.getPatchJobName();
			jobDesc = pwo.getPatchJobDesc();
		}
		else
		{

			String ccatPatches = "";
			String ccatDate = "";
			String ccatTargets = "";

			ARUPatchData patch = null;
			TargetsSql target = null;

			patch = pwo.getARUPatchToApply();
			ccatPatches = ccatPatches + Long.toString(patch.getBugNo());

			Vector destList = pwo.getDestinationList();
			int size = 0;
			if (destList.size() > 5)
				size = 5;
			else
				size = destList.size();


			// At most five destinations appear in the description. More are shown as a trailing
			// "...".
			ccatTargets = getTargetList(context, destList, size);

			// The default job name formats the current locale date and time into PW_JOBNAME, so
			// each new wizard run gets a distinct name.
			Object[] j_args = {Formatter.getLocaleDateTime(rc)};

			ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
					context.getServletRequest());
			String msg = rb.getString("PW_JOBNAME");
			jobName = MessageFormat.format(msg, j_args);

			String opArg = getOpArg(context, pwo);
			Object[] d_args = {opArg, ccatPatches, ccatTargets};

			msg = rb.getString("PW_JOBDESC");
			jobDesc = MessageFormat.format(msg, d_args);
		}

		data.put("jobName", jobName);
		data.put("jobDesc", jobDesc);

		// The values are written back so that populateSummaryData later reads the same name and
		// description.
		pwo.setPatchJobName(jobName);
		pwo.setPatchJobDesc(jobDesc);

		return data;
	}

	/**
	 * Joins up to size destination labels with ", ". It uses the target name, or the LBL_DEST text
	 * built from host and directory when the destination has no target. Example: three
	 * destinations with size 5 give "a, b, c". Eight destinations give "a, b, c, d, e, ...".
	 */
	public static String getTargetList(BajaContext context, Vector destList, int size)
	{
		String ccatTargets = "";

		// size is clipped to the list length, so callers may pass a fixed limit such as 5.
		if (size > destList.size())
			size=destList.size();

		if(destList != null)
		{
			for (int i=0; i < size; i++)
			{
				PatchDestinationObject destObj = (PatchDestinationObject) destList.elementAt(i);

				String targetName = destObj.getTargetName();
				String hostName = destObj.getHostName();
				String directory = destObj.getOracleHome();
				String dest = "";

				if (targetName == null)
				{
					Object[] args = {hostName, directory};
					ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
							context.getServletRequest());
					String msg = rb.getString("LBL_DEST");
					dest = MessageFormat.format(msg, args);
				}
				else
					dest = targetName;

				ccatTargets = ccatTargets + dest;

				// The separator test uses the full list length, not size. When the list is
				// truncated, the last shown label is also followed by ", " before the "...".
				if ((destList.size()-1) > i)
					ccatTargets = ccatTargets + ", ";
			}
		}

		if (destList.size() > size)
			ccatTargets = ccatTargets + "...";

		return ccatTargets;
	}

	/**
	 * Return the caller of this page
	 */
	public static DataObject returnCaller(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_CALLEDFROM = "calledFrom";

		DictionaryData data = new DictionaryData();
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		Page page = BajaRenderingContext.getPage(rc);

		String calledFromURL;
		String currentPage = page.getName();

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		// The caller is recorded once, the first time a non-wizard previous page is seen. After
		// that the stored URL is always returned, even as the user moves between wizard pages.
		if(pwo.getReturnURL() == null)
		{
			calledFromURL = EcmSessionUtil.getPreviousPage(rc);

			// A previous page containing "patchWiz" is another wizard step. It is not stored, and
			// no calledFrom entry is returned.
			if(calledFromURL.indexOf("patchWiz") == -1)
			{
				pwo.setReturnURL(calledFromURL);
				data.put(S_CALLEDFROM, calledFromURL);
			}
		}
		else
		{
			data.put(S_CALLEDFROM, pwo.getReturnURL());
		}

		return data;
	}

	/**
	 * Return the caller of this page
	 */
	public static DataObject returnReadmeCaller(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_CALLEDFROM = "calledFrom";

		DictionaryData data = new DictionaryData();
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		Page page = BajaRenderingContext.getPage(rc);

		String calledFromURL;
		String currentPage = page.getName();

		// Unlike returnCaller, nothing is kept in the session. The readme always returns to
		// whatever page came immediately before.
		calledFromURL = EcmSessionUtil.getPreviousPage(rc);
		data.put(S_CALLEDFROM, calledFromURL);

		return data;
	}


	/**
	 * Set the patch type
	 */
	public static DataObject setPatchType(RenderingContext rc, String namespaceURI, String name)
	{
		final String RADIO_SO = "s0";
		final String RADIO_S1 = "s1";
		final String RADIO_S2 = "s2";

		DictionaryData data = new DictionaryData();
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		String patchType = pwo.getPatchTargetType();

		// s0 (database) is the default, including when no type is set yet. s1 and s2 match the
		// agent and application-server types. Any other type selects no radio button.
		if((patchType == null) || (patchType != null && patchType.equals("oracle_database")))
		{
			data.put(RADIO_SO, "true");
		}
		else if (patchType.equals("oracle_emd"))
		{
			data.put(RADIO_S1, "true");
		}
		else if (patchType.equals("oracle_ias"))
		{
			data.put(RADIO_S2, "true");
		}

		return data;
	}

	/**
	 * Function to display a page title
	 */
	public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_PAGETITLE = "pageTitle";
		final String S_PAGEHDR = "pageHeader";

		boolean doInit = true;

		// A call under the name "getHeaderTitle" passes doInit false. This stops a header render
		// from resetting the wizard or changing its sequence through the page's init property.
		if(name.equals("getHeaderTitle"))
			doInit = false;

		String pageName = getTitle(rc, doInit);

		String title = EcmSessionUtil.getFullOEMPageTitle(rc, pageName);
		DictionaryData data = new DictionaryData();

		data.put(S_PAGETITLE, title);
		data.put(S_PAGEHDR, pageName);
		return data;
	}

	/**
	 * Get the default directory.
	 */
	public static DataObject getDefaultDirectory(RenderingContext rc, String namespaceURI, String name)
	{
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		BajaContext context = BajaRenderingContext.getBajaContext(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		DictionaryData data = new DictionaryData();

		ARUPatchData patch = pwo.getARUPatchToApply();
		String patchName = "";
		String msg = null;

		if(patch != null)
			patchName = Long.toString(patch.getBugNo());

		ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(), context.getServletRequest());
		String dest = pwo.getSubDirectory(rb);

		Object[] args = {dest};
		msg = MessageFormat.format(rb.getString("PW_ALLADDED"), args);
		data.put("dirHdr", msg);


		if(pwo.getDefaultDirectory() != null)
			data.put("defDir", pwo.getDefaultDirectory());

		return data;
	}

	public static String getTitle(RenderingContext rc, boolean doInit)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(), 
				context.getServletRequest());
		String pageName = rb.getString("PW_HDR_PATCHWIZARD") + ": ";

		Page page = BajaRenderingContext.getPage(rc);
		String pageOn = page.getName();
		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		// The init property only exists on the entry link, such as "targetFirst" from
		// setLinkforApplyPatch.
		String initFirst = page.getProperty("init");

		if (!doInit)
			initFirst = null;

		// Entering the patch page with a non-empty init discards the session's wizard state and
		// starts a fresh PatchWizardObject. Every later read in this request uses the new object.
		if(pageOn.equals("ecm/patch/patchWiz_Patch") && initFirst != null && initFirst.length() > 0)
		{
			pwo = PatchWizardObject.createNew(httpSess);
		}

		// set the wizard sequence
		if(initFirst != null && initFirst.equals("targetFirst") )
			pwo.setWizardSequence("targetFirst");
		else if(initFirst != null && initFirst.equals("patchFirst"))
			pwo.setWizardSequence("patchFirst");

		if(pageOn.equals("ecm/patch/patchWiz_Patch"))
			pageName += rb.getString("PW_SELPATCH");
		else if(pageOn.equals("ecm/patch/patchWiz_Targets") || pageOn.equals("ecm/patch/patchWiz_Dest"))
		{
			// The step-two page (Targets or Dest) is remembered here. getShowTargets relies on it
			// to choose between targets and a staging directory.
			pwo.setWizStep2(pageOn);
			pageName += rb.getString("PW_SELTARGETS");
		}
		else if(pageOn.equals("ecm/patch/patchWiz_Credentials"))
			pageName += rb.getString("PW_SETCREDENTIALS");
		else if(pageOn.equals("ecm/patch/patchWiz_Operation"))
			pageName += rb.getString("PW_STAGEORAPPLY");
		else if(pageOn.equals("ecm/patch/patchWiz_Schedule"))
			pageName += rb.getString("PW_SCHEDULE");
		else if(pageOn.equals("ecm/patch/patchWiz_Summary"))
			pageName += rb.getString("PW_SUMMARY");
		else if(pageOn.equals("ecm/patch/patchAddMultipleHosts"))
			pageName += rb.getString("PW_ADDMULTHOSTS");
		
		return pageName;
	}

	public static DataObject getWizardSequence(RenderingContext rc, String namespaceURI, String name)
	{
		DictionaryData data = new DictionaryData();

		Page page = BajaRenderingContext.getPage(rc);
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		// The sequence value itself becomes the key, for example "targetFirst" -> "true", so a
		// page can test either sequence by name.
		data.put(pwo.getWizardSequence(), "true");
		return data;
	}

	public static DataObject populateTrainLabels(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_STEP = "step";
		final String S_TRAINSTEPS = "trainSteps";
		final String S_DISABLED = "disabled";

		DictionaryData data = new DictionaryData();
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		VectorDOL stepList = new VectorDOL();

		Page page = BajaRenderingContext.getPage(rc);
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		DictionaryData step = new DictionaryData();

		String isDisabled = "false";
		ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
				context.getServletRequest());

		step = new DictionaryData();

		// On the add-multiple-hosts page, every step except "select targets" is disabled. On all
		// other pages, every step is enabled.
		if(page.getName().equals("ecm/patch/patchAddMultipleHosts"))
			isDisabled = "true";

		// The six steps are added in the same order as the train indexes 0 to 5 returned by
		// getWizardStep.
		step.put(S_STEP, rb.getString("PW_SELPATCH"));
		step.put(S_DISABLED, isDisabled);
		stepList.addItem(step);

		step = new DictionaryData();
		step.put(S_STEP, rb.getString("PW_SELTARGETS") );
		step.put(S_DISABLED, "false");
		stepList.addItem(step);

		step = new DictionaryData();
		step.put(S_STEP, rb.getString("PW_SETCREDENTIALS"));
		step.put(S_DISABLED, isDisabled);
		stepList.addItem(step);

		step = new DictionaryData();
		step.put(S_STEP, rb.getString("PW_STAGEORAPPLY"));
		step.put(S_DISABLED, isDisabled);
		stepList.addItem(step);

		step = new DictionaryData();
		step.put(S_STEP, rb.getString("PW_SCHEDULE"));
		step.put(S_DISABLED, isDisabled);
		stepList.addItem(step);

		step = new DictionaryData();
		step.put(S_STEP, rb.getString("PW_SUMMARY"));
		step.put(S_DISABLED, isDisabled);
		stepList.addItem(step);

		data.put(S_TRAINSTEPS, stepList);
		return data;
	}


	public static DataObject getSequenceInfo(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_PATCHID = "patchId";
		final String S_RELEASE = "release";
		final String S_PLATFORM = "platform";
		final String S_SELPATCH = "selPatch";
		final String S_SELTARGET = "selTarget";
		final String S_TARGETTYPE = "targetType";
		final String S_TARGETTYPEOPT = "targetTypeOpt";
		final String S_PWPROTECTED = "isPWProtected";
		final String S_PWPATCH = "pwPatch";
		final String S_ARULINK = "aruLink";
		final String S_ADDRSIZE = "addrSize";
		final String S_SHOW32TIP = "show32BitTip";
		final String S_SHOW64TIP = "show64BitTip";

		DictionaryData data = new DictionaryData();
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);

		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);

		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

		Connection conn = EcmSessionUtil.getConnection(rc, context);

		ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(), 
				context.getServletRequest());

		String    patchName = null;
		String    release = null;
		String    platform = null;
		String    addrSize = null;

		String    retPW = null;

		// Page properties are decoded before use, because values such as rowNum and init may
		// arrive URL-encoded.
		PageUtil.decodePageProperties(page);

		try
		{
			ARUPatchData patch = pwo.getARUPatchToApply();

			// A bug number of 0 is treated the same as having no patch selected, so the
			// patch-related keys are left out.
			if(patch != null && patch.getBugNo() != 0)
			{
				patchName = Long.toString(patch.getBugNo());
				release = patch.getRelease();

				platform = ARUSearchCriteriaSql.getPlatformName(conn, patch.getPlatform());
				retPW = patch.getARUPassword();

				if(retPW != null)
				{
					data.put(S_PWPATCH, retPW);
				}

				if(patch.getStatus().toLowerCase().equals("password protected"))
				{
					data.put(S_PWPROTECTED, "true");
					patchName = patchName + rb.getString("PW_PWPROTECTED");
				}

				String aruURL = ParametersSql.getParameterValue(conn, "Patch_Search_URL");

				// The download link is the Patch_Search_URL repository parameter followed by a
				// fixed download path and the bug number.
				String genLink = aruURL + "/ARU/Download/get_form?aru=" + Long.toString(patch.getBugNo());

				data.put(S_ARULINK, genLink);

				if(patchName != null)
					data.put(S_SELPATCH, patchName);

				if(release != null)
					data.put(S_RELEASE, release);

				if(platform != null)
				{
					addrSize = TargetsSql.platformBitLen(conn, platform);
					data.put(S_PLATFORM, platform);

					// A bit length of "ALL" is shown as "32 OR 64". Neither tip flag is set then,
					// because only exact "32" or "64" set them.
					if(addrSize.equalsIgnoreCase("ALL"))
						addrSize = "32 OR 64";

					Object[] args = {addrSize};
					String msg = rb.getString("MSG_BITDISPLAY");
					data.put(S_ADDRSIZE, MessageFormat.format(msg, args));

					if(addrSize.equals("32"))
					{
						data.put(S_SHOW32TIP, "true");
						data.put(S_SHOW64TIP, "false");
					}
					else if(addrSize.equals("64"))
					{
						data.put(S_SHOW32TIP, "false");
						data.put(S_SHOW64TIP, "true");
					}
				}
			}

			TargetsSql selTarget = pwo.getTargetToPatch();

			if(selTarget != null)
			{
				String targetName = selTarget.getTargetName();

				if(targetName != null)
					data.put(S_SELTARGET, targetName);
			}

			// use the display name
			String targetType = pwo.getDisplayTargetType( conn, pwo.getPatchTargetType() );

			if(targetType != null)
			{
				Object[] args = {targetType};
				String msg = rb.getString("OPT_TARGETTYPETARGETS");
				String targetTypeOpt = MessageFormat.format(msg, args);

				data.put(S_TARGETTYPEOPT, targetTypeOpt);
				data.put(S_TARGETTYPE, targetType);
			}

		}
		catch(Throwable t)
		{
			data = EcmSessionUtil.createErrorMessage(rb.getString("ERRHDR_GETSEQUENCEINFO"), rb.getString("ERRMSG_GETSEQUENCEINFO"), t);
			// Errors return early with status "failure". Only a normal run reaches the "success"
			// status below.
			data.put("status", "failure");
			return data;
		}

		data.put("status", "success");
		return data;
	}

	//--------------------------------------------------- Utility functions --------------------------------------------------

	private static String getOpArg(BajaContext context, PatchWizardObject pwo)
	{
		String isApply = pwo.getOpApply();
		String opArg = "";

		ResourceBundle  rb = NLSUtil.getBundle((patchResourceBundleClass == null? patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):patchResourceBundleClass).getName(),
				context.getServletRequest());

		// The op-apply value is the string "true" or something else. Anything except exactly
		// "true" is reported with the stage wording.
		if (isApply.equals("true"))
			opArg = rb.getString("PW_APPLY");
		else
			opArg = rb.getString("PW_STAGE");

		return opArg;
	}


	private static String getTargetsInOracleHome (Connection conn, String targetName, Vector selDestinations)
	{
		if(targetName.trim().length() == 0)
			return "";

		String targetList = null;
		String   oracleTargets = null;

		try
		{
			oracleTargets = TargetsSql.getdbTargets(conn, targetName);

			if (oracleTargets != null)
			{
				StringTokenizer st = new StringTokenizer(oracleTargets, ",");
				while (st.hasMoreTokens())
				{
					String target = st.nextToken();

					for (int l=0; l < selDestinations.size(); l++)
					{
						PatchDestinationObject destObj = (PatchDestinationObject) selDestinations.elementAt(l);
						String selTargetName = destObj.getTargetName();

						if (target.trim().equals(selTargetName.trim()))
						{
							if (targetList == null)
							{
								targetList = target;
								break;
							}
							else
							{
								targetList = targetList + ", " + target;
								break;
							}
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			// ignored
		}

		return targetList;
	}


	private static String getHostDest(BajaContext context, String hostName)
	{
		final String CTXTYPE_PAGE_PROPERTY = "ctxType";
		final String TARGET_PAGE_PROPERTY = "target";
		final String TARGET_TYPE_PAGE_PROPERTY = "type";

		String hPage = "monitoring/hostOverview";
		HashMap hp = new HashMap();
		String hostDest;

		hp.put(TARGET_PAGE_PROPERTY, hostName);
		hp.put(CTXTYPE_PAGE_PROPERTY, "AllTargets");
		hp.put(TARGET_TYPE_PAGE_PROPERTY, "host");

		// The link targets the host overview page in the AllTargets context. The servlet context
		// path is then prefixed so that it resolves from wizard pages.
		hostDest = oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(context, hPage, hp, null);

		hostDest = EcmSessionUtil.getServletContextPath(context, hostDest );

		return hostDest;
	}

	private static String getHomeDest(BajaContext context, String hostName, String oracleHome)
	{
		String type = "host";


		// Only the host name and the type "host" go into the URL, so every home on the same host
		// links to the same summary page.
		String homeDest = oracle.sysman.eml.ecm.track.util.SnapshotUrls.getSummaryPageURL(context, hostName, type, null, null);

		return homeDest;
	}


	/**
	 * returns the sort the column header information
	 * @param rc
	 * @param namespaceURI
	 * @param name
	 */
	public static DataObject getSortColumnHeader (RenderingContext rc, String namespaceURI, String name)
	{
		// The same shared DataObject is returned on every call. Per-request behavior comes from
		// its selectValue reading the current event.
		return _SORT_COLUMN_HEADER;
	}

	// maps host + home + target type to a comma separated list of target names
	private static Map getAllTargetsByHome(Connection conn)
	{
		PreparedStatement stmt = null;
		ResultSet         rs = null;
		Map               map = new HashMap();

		try
		{
			// The connection is not closed here. Only the statement and result set are released in
			// the finally block.
			stmt = conn.prepareStatement(SQL_TARGETS_BY_HOME);
			rs = stmt.executeQuery();

			String prevHost = null;
			String prevDir = null;
			String prevType = null;
			String targetsList = null;

			while ( rs.next() )
			{
				String host = rs.getString(1);
				String dir = rs.getString(2);
				String type = rs.getString(3);
				String targetName = rs.getString(4);

				// Consecutive rows with the same directory, host and type are joined into one
				// comma-separated list. This works only because the query orders rows by those
				// columns.
				if ( dir.equals(prevDir) && host.equals(prevHost) && type.equals(prevType) )
					targetsList = targetsList + ", " + targetName;
				else
				{
					// When the group changes, the finished list is stored under prevHost + prevDir
					// + prevType. Example: hostA, home D, type T with targets x and y maps
					// "hostADT" to "x, y".
					if ( prevHost != null )
					{
						String key = prevHost + prevDir + prevType;
						map.put(key, targetsList);
					}
					
					// and set new
					prevHost = host;
					prevDir = dir;
					prevType = type;
					targetsList = targetName;
				}
			}

			// The last group has no following row to trigger its store, so it is flushed here.
			// With no rows, prevHost stays null and the map stays empty.
			if ( prevHost != null )
			{
				String key = prevHost + prevDir + prevType;
				map.put(key, targetsList);
			}

			return map;
		}
		catch (Exception e)
		{
			// Any failure, including a null host, directory or type in a row, discards the partial
			// map and returns null.
			return null;
		}
		finally
		{
			//dispose resources
			JDBCUtil.close(stmt, rs);
		}
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError,
			// so the inline lazy-caching expressions need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
