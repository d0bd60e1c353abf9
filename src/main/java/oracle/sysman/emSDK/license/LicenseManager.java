package oracle.sysman.emSDK.license;

import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.license.License;
import oracle.sysman.eml.license.PackObject;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads the licensing configuration and the repository license data.
 * Keeps track of pages that have a license definition.
 * 
 */
public class LicenseManager implements Service {

	private static final Category m_log = Category.getInstance(LicenseManager.class);

	/**
	 * All properties
	 */
	private Properties                         properties;

	/**
	 * Config entries, grouped by element name
	*/
	private Map                         types;
	
	/**
	 * Config directory
	 */
	private String                      configDir                          = null;

	/**
	 * Licensable pages, mapped by page name
	 */
	private HashMap licensablePageDetails;

	/** 
	 * Constructor
	 */
	public LicenseManager() {

	}
	
	/**
	 * Initialization. Determines the config directory from the web application path,
	 * reads emlicensing.xml and constructs the Map object which has Page Details mapped to Key of Page Name and
	 * Value of Object type of License. Please not the Use of Page Name as Key is independent of the Request to EMServlet
	 * has some parameters in it like "/console$1.0$page/HomePage?"
	 * 
	 * returns void
	 */
	public void init(ServletContext servletcontext) throws Exception {

		//Config List
		if( this.configDir == null) {
	        // look in the servlet context for the web application path
	        String oracleHome = servletcontext.getRealPath("/");

	        if (oracleHome == null)
	            throw new IllegalStateException("Environment vairable ORACLE_HOME is null.");


	        // Used now like:
	        // config directory =  oracelHome/WEB-INF/config/
	        configDir = new StringBuffer().append(oracleHome).append(File.separator).append("WEB-INF")
	                           .append(File.separator).append("config").append(File.separator).toString();
		}
		
		String propFile = null;
		System.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
		
        // read it into memory
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        String configFile = null;
        configFile = "emlicensing.xml";

        try {
            rdr = rdrFactory.getReader();

            rdr.setContentHandler(new LicenseXMLReader(this));
            
            // parse given xml file
            InputSource is = new InputSource(new FileReader(new StringBuffer().append(configDir).append(configFile).toString()));
            // A parse failure, including a missing file, is only printed; init then continues and
            // the licensable page map ends up empty.
            rdr.parse(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (rdr != null) {
                // The reader is pooled by the factory, so it goes back even when parsing fails.
                rdrFactory.returnReader(rdr);
            }
        }
		
		licensablePageDetails = new HashMap(5);
	
		// This needs at least one element parsed, because getConfigOfType dereferences types
		// without a null check.
		Properties[] props = getConfigOfType(License.LICENSE);
		
		
		for(int i = 0; props != null && i < props.length; i++) {
			
			String pageName = props[i].getProperty(License.PAGE_NAME);
			String hasValidation = props[i].getProperty(License.TARGET_VALIDATION);
			String packagesList = props[i].getProperty(License.PACKAGES_LIST);
			String compareParams = props[i].getProperty(License.COMPARE_PARAMS);
			
			// Entries without a page name or without a packs list are skipped, so such pages are
			// never licensable.
			if((pageName == null) || pageName.trim().length() == 0)
				continue;
			
			if((packagesList == null) || packagesList.trim().length() == 0) 
			   continue;
			
			// An existing License for the same page is reused and overwritten, so a later entry
			// for a page replaces the earlier one's settings.
			License license = this.getLicensablePageDetails(servletcontext, "/" + pageName);
			
			if (license == null) 
				license = new License();
		
			license.setPageName(pageName);
			license.setValidation(hasValidation);
			license.setPacksList(packagesList);
			license.setCompareParameters(compareParams);
			
			// Keys carry a leading slash, matching page names parsed from a path such as
			// "/HomePage" in LicenseUtil.
			this.addLicensePage("/" + pageName, license);
			if (m_log.isDebugEnabled())
			  m_log.debug("Licensing Page : " + pageName);
			
		}
	
	}


	/**
	 * Loads the license setup, the pack definitions and the licensable target types from
	 * the repository and stores them in the Http session.
	 * 
	 * @param request The servlet request
	 */
	public void initRepositoryData(HttpServletRequest request) throws SQLException {
		Vector licenseSetupDetails = new Vector(5);
		HashMap licensableTypeMapDetails = new HashMap(5);
		HashMap packDefinitions = new HashMap(5);
		
		ServletContext svltContext = request.getSession().getServletContext();
		HttpSession session = request.getSession();
	
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet setupResultSet = null, packDefsResultSet = null, licensableTypesResultSet = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltContext,ConnectionService.class .getName());
		
		try {
			
		
			
			conn = (OracleConnection) connSrv.getConnection(request);
			
			
			// The three OUT cursors come back in a fixed order: 1 is the admin setup, 2 the pack
			// definitions, 3 the licensable target types.
			String sql = "begin mgmt_license.get_licenses_data(?, ?, ?); end;";
			stmt = (OracleCallableStatement) conn.prepareCall(sql);
			stmt.clearParameters();
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.registerOutParameter(3, OracleTypes.CURSOR);
			stmt.execute();
			
			setupResultSet = (ResultSet) stmt.getCursor(1);
			packDefsResultSet = (ResultSet) stmt.getCursor(2);
			licensableTypesResultSet = (ResultSet) stmt.getCursor(3);
			
			// The results are stored per session, so each session holds its own copy of the
			// repository data.
			setPackDefinitions(packDefsResultSet, packDefinitions);
			setLicensableTargetTypes(licensableTypesResultSet, licensableTypeMapDetails);
			setAdminSetup(setupResultSet, licenseSetupDetails);
			
			session.setAttribute("licenseSetupDetails", licenseSetupDetails);
			session.setAttribute("packDefinitions", packDefinitions);
			session.setAttribute("licensableTypeMapDetails", licensableTypeMapDetails);
							
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// The two extra cursors are closed separately because the combined close takes only
			// one result set.
			JDBCUtil.close(packDefsResultSet);
			JDBCUtil.close(licensableTypesResultSet);
			JDBCUtil.close(conn, stmt, setupResultSet);
		}
		
	}
	
	
	/**
	 * Collects pack names in repository order; duplicates are kept, and that affects the size
	 * check in hasAllPacks.
	 */
	private void setAdminSetup(ResultSet rs, Vector vect) throws SQLException {
		String packName = null;
		
		while(rs != null && rs.next()) {
			packName = rs.getString(rs.findColumn("pack_name"));
			vect.add(packName);
		}
	}
	
	/**
	 * Reads the pack definitions from the result set into the given map, keyed by pack label
	 * @param ResultSet rs
	 * @param HashMap map
	 * @return void 
	 */
	private void setPackDefinitions(ResultSet rs, HashMap map) throws SQLException {
		String packName = null, targetType = null, packDisplayLabel = null;
		String packLabelNlsId = null, packDescription = null, packDescriptionNlsId = null;
		PackObject po = null;
		
		while(rs != null && rs.next()) {
			po = new PackObject();
			packName = rs.getString(rs.findColumn("pack_label"));
			targetType = rs.getString(rs.findColumn("target_type"));
			packDisplayLabel = rs.getString(rs.findColumn("pack_display_label"));
			packLabelNlsId = rs.getString(rs.findColumn("pack_label_nlsid"));
			packDescription = rs.getString(rs.findColumn("pack_description"));
			packDescriptionNlsId = rs.getString(rs.findColumn("pack_description_nlsid"));
			
			po.setPackLabel(packName);
			po.setPackLabelNlsId(packLabelNlsId);
			po.setTargetType(targetType);
			po.setPackDisplayLabel(packDisplayLabel);
			po.setPackDescription(packDescription);
			po.setPackDescriptionNlsId(packDescriptionNlsId);
			
			// Keyed by pack label; a repeated label keeps the last row.
			map.put(packName, po);
			
		}
	}
	
	
	/**
	 * Reads the licensable target types from the result set, mapping target type to pack target type.
	 */
	private void setLicensableTargetTypes(ResultSet rs, HashMap map) throws SQLException {
		String targetType = null, packTargetType = null;
		while(rs != null && rs.next()) {
			targetType = rs.getString(rs.findColumn("target_type"));
			packTargetType = rs.getString(rs.findColumn("pack_target_type"));
			// A repeated target type keeps the last row's pack target type.
			map.put(targetType, packTargetType);
		}
	}
	
	/**
	 * Release resources used. Clears properties and types.
	 */
	public void destroy() {
		if(properties != null) {
			properties = null;
		}
		if(types != null) {
			types = null;
		}
		
	}
	

	/**
	 * Gets config directory
	 *
     *          config directory 
	 */
    public java.lang.String getConfigDirectory() {
        return configDir;
    } // getConfigDirectory


	/**
	 * Gets property
	 *
	 * @param           nm  Name
	 * @return           Gets associated value
	 */
	public String getProperty(String nm) {
		// Returns null until setProperty has been called at least once; the XML load fills types,
		// not properties.
		return
			properties == null
				? null
				: properties.getProperty(nm);
	}

	/**
	 * Gets property
	 *
	 * @param           nm                  Name
	 * @param           defaultValue        Default value
	 * @return           Value
	 */
	public String getProperty(String nm, String defaultValue) {
		String prop = getProperty(nm);
		return prop == null ? defaultValue : prop;
	}

	/**
	 * Gets integer property
	 *
	 * @param           nm                  Name
	 * @param           defaultValue        Default value
	 * @return           Value of the integer property
	 */
	public int getIntProperty(String nm, int defaultValue) {
		String prop = getProperty(nm);
		if(prop == null) {
			return defaultValue;
		}
		try {
			// A value that is not a valid int, such as "12a", falls back to defaultValue instead
			// of throwing.
			return Integer.parseInt(prop);
		} catch(NumberFormatException nfe) {}
		return defaultValue;
	}

	/** Gets the Boolean Property value for the given property name
	 * @param nm Name
	 * @param defaultValue Default value
	 * @return Value int boolean
	 */
	
	public Boolean getBooleanProperty(String nm, Boolean defaultValue){
		String prop = getProperty(nm);
		if(prop ==null) return defaultValue;
		try{
			// Boolean.valueOf never throws, so any text other than "true" (case-insensitive) gives
			// FALSE, not the default.
			return Boolean.valueOf(prop);
		}catch(Exception nfe){}
		return defaultValue;
	}
	
	/**
	 * Gets value of integer property, and it is between min and max the value
	 * returned
	 *
	 * @param           nm                  Name
	 * @param           defaultValue        Default value
	 * @param           min                 Minimum allowed
	 * @param           max                 Maximum allowed
	 * 
	 * @return int value
	 */
	public int getIntProperty(
		String nm,
		int defaultValue,
		Integer min,
		Integer max
	) {
		// Clamping happens after the default is applied, so the default is clamped too; for
		// example, default 50 with max 20 gives 20.
		int intProp = getIntProperty(nm, defaultValue);
		if(min != null && intProp < min.intValue()) {
			intProp = min.intValue();
		}
		if(max != null && intProp > max.intValue()) {
			intProp = max.intValue();
		}
		return intProp;
	}

	/**
	 * @param           nm  Name
	 * @param           value Value of the property
	 */

	public void setProperty(String nm, String value) {
		if(properties == null) {
			properties = new Properties();
		}
		properties.setProperty(nm, value);
	}

	/** 
	 * @return Returns enumeration of properties defined
	 */
	public Enumeration getPropertyNames() {
		return
			properties == null
				? null
				: properties.propertyNames();
	}

	/** 
	 * @return    Gets configured types
	 */
	public String[] getConfigTypes() {
		if(  this.types == null) {
			return null;
		}
		Object[] objs =   this.types.keySet().toArray();
		String[] types = new String[objs.length];
		System.arraycopy(objs, 0, types, 0, objs.length);
		return types;
	}

	/**
	 * @param           type   what type oconfig
	 * @return          properties Gets configured types
	 */
	public Properties[] getConfigOfType(String type) {
		// Throws NullPointerException if no XML element has been parsed yet.
		ArrayList list = (ArrayList)this.types.get(type);
		if(list == null) {
			return null;
		}
		Object[] objs = list.toArray();
		Properties[] props = new Properties[objs.length];
		System.arraycopy(objs, 0, props, 0, objs.length);
		return props;
	}

	
	public void addLicensePage(String pageName, License license) {
		if(pageName == null) return;
		if(license == null ) return;
		this.licensablePageDetails.put(pageName,license);
	}
	
	public License getLicensablePageDetails(ServletContext svltContext, String pageName) {
		// The servlet context argument is not used; lookup is by the slash-prefixed page name
		// only.
		return (License) this.licensablePageDetails.get(pageName);
		
	}
	
	
	/**
	 * Checks whether current server has all types of Packs. Its a requirement that 
	 * number of distinct licence packs in Pack Definition tables  = 5
	 * @param HttpServletRequest request
	 * @returns boolean
	 */
	public boolean hasAllPacks(HttpServletRequest request) {
		Vector vect = this.getLicenseSetupDetails(request);
		 // True only when exactly five setup rows are present; missing session data gives false.
		 return (vect != null && vect.size()==5);
	}

	
	public Vector getLicenseSetupDetails(HttpServletRequest request) {
		return (Vector) request.getSession().getAttribute("licenseSetupDetails");
	}

	public HashMap getTypeMapDetailsMap(HttpServletRequest request) {
		return (HashMap) request.getSession().getAttribute("licensableTypeMapDetails");
	}
	
	public HashMap getPackDefinitions(HttpServletRequest request) {
		return (HashMap) request.getSession().getAttribute("packDefinitions");
	}
	
	
	public PackObject getAPackDefinition(HttpServletRequest request, String packName) {
		HashMap map = getPackDefinitions(request);
		if(map == null) return null;
		PackObject po = (PackObject) map.get(packName);
		return po;
	}
	
	public String getTargeTypeOfAPack(HttpServletRequest request, String packName) {
		PackObject po = this.getAPackDefinition(request, packName);
		// An unknown pack gives "" rather than null, so callers can call equals on the result.
		if(po == null) return "";
		return po.getTargetType();
	}
	
	public boolean isParamsMatched(License license, HashMap map) {
		boolean paramsMatched = true;
		Vector listOfParams = license.getCompareParameters();
		
		// With no compare parameters every parameter map matches.
		if(listOfParams == null) return paramsMatched;
		
		for(int i=0;i<listOfParams.size(); i++) {
			String list = (String) listOfParams.elementAt(i);
			String key, val, valInUrl;
			// Each entry has the form "key=value"; entries with no '=' or with an empty key are
			// ignored.
			int index = list.indexOf("=");
			if( index > 0 )  {
				key = list.substring(0,index);
				val = list.substring(index+1, list.length());
				// Throws NullPointerException when map is null and at least one entry has a key.
				valInUrl = (String) map.get(key);
				// A single matching pair is enough; the match test is OR across entries, not AND.
				if(valInUrl != null && valInUrl.equals(val))
					return paramsMatched;
			}
		}
		paramsMatched = false;
		return paramsMatched;
	}

	
	/**
	 * Getter method for services to find the instance of the licensemanager. Note that the 
	 * service is kept in Sevlet context. Called by the service locator as this.
	 * @param servletcontext
	 * returns LicenseManager
	 */
	public static LicenseManager getInstance(ServletContext servletcontext)
    {
    	return (LicenseManager)servletcontext.getAttribute(LicenseManager.class.getName());
    }

	/*--------------------------------------------------------------------------------------*
	 *                               Private Classes                                        *
	 *--------------------------------------------------------------------------------------*/

	/**
	 * XML Handler for parsing the licensing config file
	 */
	private static class LicenseXMLReader extends DefaultHandler {
		private final LicenseManager manager;

        // Constructor
        private LicenseXMLReader(LicenseManager mgr) {
            manager = mgr;
        } // LicenseXMLReader

		public void startDocument() {}

		public void endDocument() {}

        // New element, so store its attributes under the element name.
		public void startElement(
			String namespaceURI,
			String lname,
			String qname,
			Attributes attrs
		) {
			// first, get the type
			if(manager.types == null) {
				// Created lazily, because the handler runs before any other code touches types.
				manager.types = new HashMap();
			}
			// Every element, including the root, is grouped by its local name; with a
			// non-namespace-aware reader lname may be empty.
			ArrayList elements = (ArrayList)manager.types.get(lname);
			if(elements == null) {
				elements = new ArrayList();
				manager.types.put(lname, elements);
			}
			Properties prop = new Properties();
			elements.add(prop);
			for(int i = 0, i_max = attrs.getLength(); i < i_max; i++) {
				// Attributes are keyed by local name, so a repeated local name keeps the last
				// value.
				prop.setProperty(attrs.getLocalName(i), attrs.getValue(i));
			}
		} // startElement

		public void endElement(String namespaceURI, String lname, String qname) {}

	} // LicenseXMLReader
}
