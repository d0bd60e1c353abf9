/*
 * Serves the health pages for the management services and repository. prepareData picks a loader
 * on the shared SystemHealthData by the page's file name, sets the matching help topic and returns
 * that loader's forward, with one database connection opened per call and closed in a finally
 * block. On the home page, a session attribute named faintTab can switch to another tab unless the
 * query carries ignoreFaintTab. handleEvent turns away users without repository view rights and
 * otherwise logs the request before handing it to the base class. The static data providers,
 * getNavigatorPath and getPageHeader supply render-time dictionaries, breadcrumb links and a
 * localized title.
 */
package oracle.sysman.eml.health;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.data.SystemHealthData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/** Page handler for the management services and repository health pages. */
public class SystemHealthController extends PageHandler implements HealthConstants {
	/**
	 * Holds this class's Class object, filled through loadClass the first time the logger below is
	 * created.
	 */
	static Class systemHealthControllerClass;
	/**
	 * One logger shared by every instance and by the static methods; most messages are built only
	 * when info level is enabled.
	 */
	private static final Category m_log = Category
			.getInstance(systemHealthControllerClass == null ? (systemHealthControllerClass = loadClass("oracle.sysman.eml.health.SystemHealthController"))
					: systemHealthControllerClass);
	/**
	 * Loader for every page's data; each of its methods takes the request, page info and
	 * connection and returns the forward that prepareData passes back.
	 */
	private SystemHealthData m_data = null;

	public SystemHealthController() {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		// The field initializer has just set m_data to null, so each controller instance always
		// gets its own new SystemHealthData here.
		if (m_data == null)
			m_data = new SystemHealthData();
	}

	public PageForward prepareData(PageInfo pageInfo) throws ServletException,
			IOException {
		String path = pageInfo.getPath();
		PageForward pageFwd = null;
		if (m_log.isInfoEnabled())
			m_log.info("Entry: path = " + path);
		OracleConnection conn = null;
		try {
			// getConnection logs and swallows its own failures, so conn can be null here and the
			// loaders receive it as is.
			conn = getConnection(pageInfo);
			ServletContext context = pageInfo.getServletContext();
			HttpServletRequest request = pageInfo.getServletRequest();
			String page = pageInfo.getFileName();
			if (m_log.isInfoEnabled())
				m_log.info("page=" + page);
			if (page.equals("health/healthHome")) {
				Map queryParams = pageInfo.getQueryParams();
				// The query map is copied into a Hashtable only to walk its keys; Hashtable
				// refuses null keys and values, so such an entry throws here.
				Hashtable params = new Hashtable(queryParams);
				boolean gohome = false;
				Enumeration keys = params.keys();
				while (keys.hasMoreElements()) {
					String parm = (String) keys.nextElement();
					String val = (String) params.get(parm);
					if (m_log.isInfoEnabled())
						m_log.info("parameter =" + parm + " value=" + val);
					// Only the presence of ignoreFaintTab counts, not its value; finding it forces
					// the plain home page and ends the scan early.
					if (parm.equals("ignoreFaintTab")) {
						gohome = true;
						break;
					}
				}
				if (!gohome) {
					HttpSession session = request.getSession();
					Object fTab = null;
					Integer faintTab = null;
					try {
						// The faintTab session attribute picks a tab: 1 gives repository
						// operations, 2 the services page and 3 system errors. Any other number, a
						// missing attribute, or a non-Integer value (whose ClassCastException
						// reaches the catch) ends with gohome set and the home data loaded.
						fTab = session.getAttribute("faintTab");
						if (fTab != null) {
							faintTab = (Integer) fTab;
							int faint = faintTab.intValue();
							if (m_log.isInfoEnabled())
								m_log.info("faintTab=" + faintTab);
							if (faint == 0) {
								Help.setHelpTopic(request, "oem_admin_cs_oms_home");
								page = "health/healthHome";
								// Rewriting the file name on pageInfo makes any later code that
								// reads it, such as getPageHeader, see the chosen tab's page
								// instead of healthHome.
								pageInfo.setFileName(page);
								pageFwd = m_data.getRepOpData(request,
										pageInfo, conn);
							}
							if (faint == 1) {
								Help.setHelpTopic(request, "oem_admin_cs_oms_repop");
								page = "health/healthRepOp";
								pageInfo.setFileName(page);
								pageFwd = m_data.getRepOpData(request,
										pageInfo, conn);
							} else if (faint == 2) {
								Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
								page = "health/healthServices";
								pageInfo.setFileName(page);
								pageFwd = m_data.getServicesData(request,
										pageInfo, conn);
							} else if (faint == 3) {
								Help.setHelpTopic(request,
										"oem_admin_cs_oms_syserrors");
								page = "health/healthSystemError";
								pageInfo.setFileName(page);
								pageFwd = m_data.getErrorData(request,
										pageInfo, conn);
							} else
								gohome = true;
						} else
							gohome = true;
					} catch (Exception e) {
						// Any exception in this block, including one thrown by a data loader, is
						// logged as a bad attribute and falls back to the home page.
						m_log.warn("Invalid faint tab attribute");
						faintTab = null;
						gohome = true;
					}
				}
				// Runs when ignoreFaintTab is present or the tab attribute gave no usable choice;
				// its forward replaces any that was set above.
				if (gohome) {
					Help.setHelpTopic(request, "oem_admin_cs_oms_home");
					pageFwd = m_data.getHomeData(request, pageInfo, conn);
				}
			} else if (page.equals("health/healthRepOp")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_repop");
				pageFwd = m_data.getRepOpData(request, pageInfo, conn);
			} else if (page.equals("health/healthServices")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
				pageFwd = m_data.getServicesData(request, pageInfo, conn);
			} else if (page.equals("health/healthOMSDetail")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
				pageFwd = m_data.getOMSData(request, pageInfo, conn);
			} else if (page.equals("health/healthSystemError")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_syserrors");
				pageFwd = m_data.getErrorData(request, pageInfo, conn);
			} else if (page.equals("health/healthDupTarget")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getDupTargetData(request, pageInfo, conn);
			} else if (page.equals("health/healthDeletedTargets")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getDeletedTargetsData(request, pageInfo, conn);
			} else if (page.equals("health/healthTargetsNotUploading")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getTargetsNotUploadingData(request, pageInfo,
						conn);
			} else if (page.equals("health/healthMetricError")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_syserrors");
				pageFwd = m_data.getMetricErrorData(request, pageInfo, conn);
			} else if (page.equals("health/healthWebCache")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getWebCacheData(request, pageInfo, conn);
			} else if (page.equals("health/healthLoaderDetails")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getLoaderDetData(request, pageInfo, conn);
			} else if (page.equals("health/healthConfirm")) {
				Help.setHelpTopic(request, "oem_admin_cs_oms_home");
				pageFwd = m_data.getConfirmData(request, pageInfo, conn);
			} else {
				// Unknown file names log an error and return a forward to the console servlet's
				// pageError path. The bundle step below is skipped, but the finally block still
				// closes the connection.
				m_log.error("Page " + page + " not found");
				return new PageForward(EMServletUtil
						.getConsoleServletPath(context)
						+ "/"
						+ "pageError", true);
			}
			// The base class's prepareData runs only after the page's data has loaded; its return
			// value is dropped, so the loader's forward is the one returned.
			super.prepareData(pageInfo);
			// Loads the health resource bundle through NLSUtil for this request and stores it as a
			// request attribute keyed by the bundle class name, so the rendered page can find it.
			ResourceBundle rb = NLSUtil.getBundle(
					(healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle"))
							: healthResourceBundleClass).getName(), request);
			request
					.setAttribute(
							(healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle"))
									: healthResourceBundleClass).getName(), rb);
		} finally {
			// The close call is wrapped in a catch-all, so a null connection or a failed close is
			// ignored and never replaces the page result or an exception already in flight.
			try {
				conn.close();
			} catch (Exception e) {
			}
			;
			conn = null;
		}
		return pageFwd;
	}

	/**
	 * Only logs the path and then delegates to the base class, returning its forward unchanged.
	 */
	public PageForward handleRequest(String path, Map properties,
			Map queryParams, ServletContext context,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		PageForward pageForward = null;
		if (m_log.isInfoEnabled())
			m_log.info("Entry " + path);
		pageForward = super.handleRequest(path, properties, queryParams,
				context, request, response);
		return pageForward;
	}

	/**
	 * Users without repository view rights get the pageError forward before anything else is read.
	 * For the rest, query parameters and page properties are only logged, and the event itself is
	 * processed by the base class.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
		PageForward pageFwd = null;
		if (m_log.isInfoEnabled())
			m_log.info("Entry");

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		String path = pageInfo.getPath();
		String page = null;

		if (m_log.isInfoEnabled())
			m_log.info("path = " + path);

		if (!LoginUtil.isUserEmrepView(request)) {
			if (m_log.isInfoEnabled())
				m_log.info("Returning error page for invalid user");
			return new PageForward(EMServletUtil.getConsoleServletPath(context)
					+ "/" + "pageError", true);
		}

		page = pageInfo.getFileName();

		if (m_log.isInfoEnabled())
			m_log.info("page=" + page);

		String newPage = null;
		String event = null;

		String parm = null;
		String val = null;
		String prop = null;
		Map queryParams = pageInfo.getQueryParams();
		Hashtable params = new Hashtable(queryParams);
		Enumeration keys = params.keys();
		while (keys.hasMoreElements()) {
			parm = (String) keys.nextElement();
			try {
				val = (String) params.get(parm);
				if (m_log.isInfoEnabled())
					m_log.info("parameter =" + parm + " value=" + val);
				if (parm.equals("event")) {
					if (m_log.isInfoEnabled())
						m_log
								.info("Event parameter found: value=" + val);
				}
			} catch (Exception e) {
				// Reached when a parameter value is not a String; logging its class name lets the
				// loop go on to the next key.
				Object p = params.get(parm);
				Class c = p.getClass();

				if (m_log.isInfoEnabled())
					m_log.info("Got param object of type " + c.getName());
			}
		}
		Map properties = pageInfo.getProperties();
		Hashtable props = new Hashtable(properties);
		keys = props.keys();
		while (keys.hasMoreElements()) {
			prop = (String) keys.nextElement();
			val = (String) props.get(prop);
			if (m_log.isInfoEnabled())
				m_log.info("property =" + prop + " value=" + val);
		}
		ControllerUtil.getEventParameters(queryParams);
		return super.handleEvent(pageInfo);
	}

	/**
	 * Builds the breadcrumb as root, management and the services-and-repository entry, or an empty
	 * array for users without repository view. An Agents entry is added only on the
	 * admin/rep/emdList page, and only for users who also have agent view.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo) {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		Vector links = new Vector();
		String page = pageInfo.getFileName();
		if (m_log.isInfoEnabled())
			m_log.info("page=" + page);
		if (!LoginUtil.isUserEmrepView(request))
			return new Link[0];

		SelectionLink tmpLink = new SelectionLink("/");
		links.addElement(tmpLink);
		tmpLink = new SelectionLink("management");
		links.addElement(tmpLink);
		tmpLink = new SelectionLink("Management Services and Repository");
		links.addElement(tmpLink);
		if (m_log.isInfoEnabled())
			m_log.info("set selection link to Overview");

		if (LoginUtil.isUserEmdView(request) && page.equals("admin/rep/emdList")) {
			tmpLink = new SelectionLink("Agents");
			links.addElement(tmpLink);
			if (m_log.isInfoEnabled())
				m_log.info("set selection link to Agents");
		}

		// Copies the Vector into an array of exactly its size, which is 3 or 4 links.
		Link path[] = new Link[links.size()];
		links.copyInto(path);
		return path;
	}

	/**
	 * Looks up the connection service registered in the servlet context under its class name and
	 * asks it for a connection for this request. Any exception is logged with its stack trace and
	 * null is returned, so callers must cope with a null connection.
	 */
	public static OracleConnection getConnection(PageInfo pageInfo) {
		OracleConnection conn = null;
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		ConnectionService connSrv = (ConnectionService) ServiceUtil
				.getService(
						context,
						(connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
								: connectionServiceClass).getName());
		try {
			conn = (OracleConnection) connSrv.getConnection(request);
		} catch (Exception e) {
			m_log.error("Error " + e.getMessage(), e);
		}

		return conn;
	}

	/**
	 * Render-time data provider. When the page has non-empty type and selected properties, it
	 * fills showMgmtFaintTabs, the selected tab and four destinations (home, repository
	 * operations, services, system errors). Otherwise it returns an empty dictionary.
	 */
	public static DataObject getManagementData(RenderingContext context, String namespaceURI, String name) {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		ServletContext servletContext = (ServletContext) bajaContext
				.getService(
						(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext"))
								: servletContextClass), null);

		bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		page.getName();

		String tType = null;
		String selected = null;

		tType = page.getProperty("type");
		selected = page.getProperty("selected");

		if (m_log.isInfoEnabled())
			m_log.info("TargetType = " + tType + " Selected = " + selected);

		page.getProperty("target");
		page.getProperty("type");
		DictionaryData data = new DictionaryData();

		if (tType != null && tType.length() > 0 && selected != null
				&& selected.length() > 0) {
			data.put("showMgmtFaintTabs", "true");
			data.put("selected", selected);
			// Each destination is resolved from the context-relative path of one health page, with
			// both extra PageUtil arguments passed as null.
			String home = PageUtil.getDestination(BajaUtil
					.getServletContextPath(bajaContext, "health/healthHome"),
					null, null);
			data.put("homedestination", home);
			home = PageUtil
					.getDestination(BajaUtil.getServletContextPath(
							bajaContext, "health/healthRepOp"), null, null);
			data.put("repOpsdestination", home);
			home = PageUtil.getDestination(BajaUtil.getServletContextPath(
					bajaContext, "health/healthServices"), null, null);
			data.put("servicesdestination", home);
			home = PageUtil.getDestination(BajaUtil.getServletContextPath(
					bajaContext, "health/healthSystemError"), null, null);
			data.put("systemErrordestination", home);
		}
		return data;
	}

	/**
	 * Only when the page has non-empty target and type properties does it ask the integration
	 * manager for the links registered for the agent home page. It passes the target, the type and
	 * fixed context settings, sorts the links and stores them under relatedLinks as rows;
	 * otherwise the dictionary is empty.
	 */
	public static DataObject getRelatedLinks(RenderingContext context, String namespaceURI, String name) {
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

		ServletContext servletContext = (ServletContext) bajaContext
				.getService(
						(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext"))
								: servletContextClass), null);

		HttpServletRequest request = bajaContext.getServletRequest();

		Page page = BajaRenderingContext.getPage(context);
		ContextUtil.getContext(page);
		page.getName();

		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");

		if (m_log.isInfoEnabled())
			m_log.info("TargetName = " + targetName + " TargetType="
					+ targetType);

		DictionaryData data = new DictionaryData();

		if (targetType != null && targetType.length() > 0 && targetName != null
				&& targetName.length() > 0) {
			// Initial capacity 5 matches the five properties put below.
			HashMap prop = new HashMap(5);
			prop.put("target", targetName);
			prop.put("type", targetType);
			prop.put("pageType", "byDay");
			prop.put("ctxType", "oracle_emd");
			prop.put("init", "targetFirst");

			Link links[] = IntegrationManager
					.getRelatedLinks(
							servletContext,
							request,
							"oracle_emd_homepage",
							prop);
			IntegrationManager.sortRelatedLinks(servletContext, request, links);
			int count = 0;
			GenDataObjectList list = new GenDataObjectList(false);
			DictionaryData oneRow = null;
			// Links are laid out three to a row
			for (int i = 0; i < links.length; i++) {
				// count moves in step with i, so j cycles 0, 1, 2 and a new row starts at each
				// multiple of three. For example, 7 links make rows of 3, 3 and 1, with keys text0
				// to text2 and destination0 to destination2.
				int j = count % 3;
				if (j == 0) {
					oneRow = new DictionaryData();
					list.addItem(oneRow);
				}
				if (m_log.isDebugEnabled())
					m_log.debug("Adding link " + links[i].getText());
				oneRow.put("text" + j, links[i].getText());
				String destn = links[i].getDestination();
				// A link with no destination keeps only its text, so its row has no destinationN
				// key for that slot.
				if (destn != null) {
					// Patch wizard links get a query that fires the doSearch event, plus an anchor
					// to the results section.
					if (destn.indexOf("ecm/patch/patchWiz_Patch") != -1)
						destn = destn + "?event=" + "doSearch#RESULTS";
					oneRow.put("destination" + j, destn);
				}

				count++;
			}
			data.put("relatedLinks", list);

		}
		return data;
	}

	/**
	 * The default title is OMS_AND_REP from the health bundle, and a few pages swap in their own
	 * label. On the OMS detail page, the first type query parameter found is formatted into
	 * OMS_DETAILS; for type=X, {0} becomes X, and with no type parameter it becomes an empty
	 * string.
	 */
	protected String getPageHeader(PageInfo pageInfo) {
		super.getPageHeader(pageInfo);
		String header;
		String page = pageInfo.getFileName();
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(
				(healthResourceBundleClass == null ? (healthResourceBundleClass = loadClass("oracle.sysman.resources.health.HealthResourceBundle"))
						: healthResourceBundleClass).getName(), request);
		header = rb.getString("OMS_AND_REP");
		if (page.equals("health/healthOMSDetail")) {
			String type = "";
			Map queryParams = pageInfo.getQueryParams();
			Hashtable params = new Hashtable(queryParams);
			Enumeration keys = params.keys();
			while (keys.hasMoreElements()) {
				String parm = (String) keys.nextElement();
				String val = (String) params.get(parm);
				if (m_log.isInfoEnabled())
					m_log.info("parameter =" + parm + " value=" + val);
				if (parm.equals("type")) {
					type = val;
					break;
				}
			}
			Object args[] = { type };
			header = MessageFormat.format(rb.getString("OMS_DETAILS"), args);
		} else if (page.equals("health/healthDupTarget")) {
			header = rb.getString("DUP_TARGET_LABEL");
		} else if (page.equals("health/healthDeletedTargets")) {
			header = rb.getString("DELETED_TARGETS_LABEL");
		} else if (page.equals("health/healthTargetsNotUploading")) {
			header = rb.getString("TARGETS_NOT_UPLOADING_LABEL");
		} else if (page.equals("health/healthMetricError")) {
			header = rb.getString("METRIC_ERROR_LABEL");
		}

		if (m_log.isInfoEnabled())
			m_log.info("header =" + header);
		return header;
	}
	
	/**
	 * Resolves a class by name and turns the checked ClassNotFoundException into
	 * NoClassDefFoundError, so it can be called in field initializers and expressions without a
	 * throws clause.
	 */
	static Class loadClass( String className ) {
		try {
			return Class.forName(className );
		} catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	/**
	 * These Class caches are filled on the first lookup that needs them and reused after that,
	 * each keyed to the class name passed to loadClass.
	 */
	static Class healthResourceBundleClass;
	static Class connectionServiceClass;
	static Class servletContextClass;
}
