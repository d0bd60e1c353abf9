/*
 * Reads the list of missing pack names held in the HTTP session and looks up each pack's localized
 * label and description. It packages these, with a formatted browser title, into a dictionary that
 * the page renders. The single static method takes the request and session from the rendering
 * context and loads three resource bundles using the request. It then picks singular or plural
 * message keys by how many packs are listed. Class objects for the bundles are resolved by name
 * once and kept in static fields shared by every call.
 */
package oracle.sysman.eml.license;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 *<P>
 *Builds the page data shown when required management packs are missing.
 *</P>
 **/
public class NoLicense
{	/**
	 *Constructor for noLicense.
	 */
	private NoLicense()
	{}

	/**
	 *Builds the DataObject describing the missing packs stored in the session.
	 *@param pCtx Rendering Context.
	 *@param nameSpace namespace URI (unused).
	 *@param names data object name (unused).
	 *@return DataObject with the missing pack texts, descriptions and browser title.
	 */
	public static DataObject getNoLicenseData(RenderingContext pCtx,String nameSpace, String names)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(pCtx);
		ServletContext servletContext = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = request.getSession();

		DictionaryData model = new DictionaryData();

		// Each bundle name comes from a class object's name, so each class is loaded on first use
		// and reused from its static field afterwards; the request is passed to NLSUtil along with
		// that name.
		ResourceBundle licMsgResourceBundle = NLSUtil.getBundle((licenseMsgClass == null ? (licenseMsgClass = classForName("oracle.sysman.eml.license.LicenseMsg")) : licenseMsgClass).getName(), request);
		ResourceBundle sdkUIMsgresourcebundle = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
		ResourceBundle resourcebundle = NLSUtil.getBundle((commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), request);
 		// Precondition: the session must hold a Vector of String pack identifiers under
 		// "missingPacks"; a null attribute or an empty Vector makes the lookups below throw.
 		Vector packs = (Vector) session.getAttribute("missingPacks");

		ArrayList missingPacksDesc = new ArrayList();
		HashMap pHashMap = new HashMap();
		String missingPacksText = "";
		String missingPacksInstr = "";

		// With two or more entries only the first two are read; e.g. ["diag","tuning"] looks up
		// DIAG_LABEL and TUNING_LABEL, which fill {0} and {1} of the MULTI_ patterns.
		if(packs.size() > 1)
		{
			String  pack1 = licMsgResourceBundle.getString(((String)packs.elementAt(0)).toUpperCase()+ "_LABEL");
			String  pack2= licMsgResourceBundle.getString(((String)packs.elementAt(1)).toUpperCase()+ "_LABEL");

			Object messArg[]={pack1,pack2};

			missingPacksText = MessageFormat.format(licMsgResourceBundle.getString("MULTI_MISSING_PACKS_TEXT"),messArg);

			missingPacksInstr = MessageFormat.format(licMsgResourceBundle.getString("MULTI_MISSING_PACKS_INSTR"), messArg);

			pHashMap.put("text",licMsgResourceBundle.getString(((String)packs.elementAt(0)).toUpperCase()+ "_DESC"));
			pHashMap.put("pack",pack1);
			missingPacksDesc.add(pHashMap);

			// A fresh map is needed because the first one is already held by the list.
			pHashMap = new HashMap();
			pHashMap.put("text",licMsgResourceBundle.getString(((String)packs.elementAt(1)).toUpperCase()+ "_DESC"));
			pHashMap.put("pack",pack2);
			missingPacksDesc.add(pHashMap);
	 	}
	 	else
		{
			// Exactly one pack: its label fills {0} of the singular patterns, and DIAG_DESC-style
			// keys give its description.
			String  pack1= licMsgResourceBundle.getString(((String)packs.elementAt(0)).toUpperCase()+ "_LABEL");

	 		Object messArg[]={pack1};
			missingPacksText = MessageFormat.format(licMsgResourceBundle.getString("MISSING_PACKS_TEXT"),messArg);
			missingPacksInstr = MessageFormat.format(licMsgResourceBundle.getString("MISSING_PACKS_INSTR"), messArg);

			pHashMap = new HashMap();
			pHashMap.put("pack",pack1);
			pHashMap.put("text",licMsgResourceBundle.getString(((String)packs.elementAt(0)).toUpperCase()+ "_DESC"));
			missingPacksDesc.add(pHashMap);
		}

		// The page reads two formatted strings plus a list of maps, each holding "pack" (label)
		// and "text" (description).
		model.put("missingPacksText",missingPacksText);
		model.put("missingPacksInstr",missingPacksInstr);
		model.put("missingPacksDesc",missingPacksDesc);
		// The title pattern gets the logged-in user name as {0} and the common INFORMATION string
		// as {1}.
		model.put("browserTitle", MessageFormat.format(sdkUIMsgresourcebundle.getString("TITLE_WITH_USER"), new Object[]{
			LoginUtil.getUserName(pCtx), resourcebundle.getString("INFORMATION")
		}));
		return model;
	}

	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError, so callers need no
	 * checked-exception handling and a failure here during static initialization stops the class
	 * from loading.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	private static final Category m_log;
	/**
	 * Each is null until its first lookup, then reused.
	 */
	static Class servletContextClass;
	static Class licenseMsgClass;
	static Class sdkUiMsgClass;
	static Class commonResourceBundleClass;
	static Class noLicenseClass;

	static
	{
		// Runs once at class load, creating a log4j category keyed by this class.
		m_log = Category.getInstance(noLicenseClass == null ? (noLicenseClass = classForName("oracle.sysman.eml.license.NoLicense")) : noLicenseClass);
	}

}
