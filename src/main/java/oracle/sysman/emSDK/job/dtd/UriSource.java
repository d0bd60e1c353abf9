/*
 * Models one uriSource element of a job definition: which page use a URI serves, the URI itself,
 * whether it is a JSP, and an optional class name. Instances come either from the constructors or
 * from init, which reads SAX attributes and checks them against the use index. The use is kept
 * both as the given string and as an index into the ordered name table. printXml writes the
 * canonical name taken from that index, and toString renders the same XML through XmlPrintWriter.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UriSource implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "uriSource";

	private static final String ATTR_USE = "use";
	private static final String ATTR_URI = "uri";
	private static final String ATTR_JSP = "jsp";
	private static final String ATTR_CLASS = "class";

	private String m_use = null;
	/**
	 * Stays -1 until a use is set, and is also -1 when the name matches no entry; otherwise it is
	 * a position in m_s_uriNames.
	 */
	private int  m_useIndex = -1;
	private String m_uri = null;
	/**
	 * Defaults to true for the no-arg constructor; init overwrites it from the jsp attribute.
	 */
	private boolean m_isJsp = true;
	private String m_clsName = null;
	/**
	 * Cache filled by getClassObject.
	 */
	private Object m_clsObj = null;


	private static final Category m_log =  Category.getInstance("em.jobs");

	//
	// The strings of this name and order are used in the instant job DTD
	// Care must be taken when making changes
	//
	public static final int URI_USE_PARAMETERS_INCLUDE = 0;
	public static final int URI_USE_RESULTS_INCLUDE = 1;
	public static final int URI_USE_SUMMARY_INCLUDE = 2;
	public static final int URI_USE_LOGS_INCLUDE = 3;
	public static final int URI_USE_RESULTS_PAGE = 4;
	public static final int URI_USE_SUMMARY_PAGE = 5;
	public static final int URI_USE_LOGS_PAGE= 6;
	public static final int URI_USE_CREATE = 7;
	public static final int URI_USE_CREATE_LIKE = 8;
	public static final int URI_USE_EDIT = 9;
	public static final int URI_USE_VIEW = 10;

	/**
	 * Equals the length of m_s_uriNames, which holds 11 names.
	 */
	public static final int URI_USE_MAX_NUM = 11;

	/**
	 * Entry i is the name for the constant with value i, so index 4 is resultsPage; reordering
	 * either side breaks the mapping in both directions.
	 */
	private static final String[] m_s_uriNames=
	{
		"parametersInclude",
		"resultsInclude",
		"summaryInclude",
		"logsInclude",
		"resultsPage",
		"summaryPage",
		"logsPage",
		"create",
		"createLike",
		"edit",
		"view"
	};

	/**
	 * Does a linear, case-insensitive search and returns the first matching position, or -1. Null
	 * also gives -1, because equalsIgnoreCase(null) is false. For example, "SummaryPage" gives 5.
	 */
	static int  getUriIndex(String uriName)
	{
		int returnValue = -1;
		for(int i=0; i < m_s_uriNames.length; i++)
		{
			if (m_s_uriNames[i].equalsIgnoreCase(uriName))
			{
				returnValue = i;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * There is no range check, so an index outside 0..10 throws ArrayIndexOutOfBoundsException.
	 */
	static String getUriName(int uriIndex)
	{
		return m_s_uriNames[uriIndex];
	}

	public UriSource()
	{
	}

	public UriSource(int uriUseIndex, String uri, boolean isJsp, String clsName)
	{
		this(uriUseIndex, getUriName(uriUseIndex),uri,isJsp,clsName);
	}

	public UriSource(String uriUse, String uri, boolean isJsp, String clsName)
	{
		// An unknown use name yields index -1, while the string is still kept in m_use.
		this(getUriIndex(uriUse), uriUse,uri,isJsp,clsName);
	}

	private  UriSource(int uriUseIndex, String uriUse, String uri, boolean isJsp, String clsName)
	{
		m_useIndex = uriUseIndex;
		m_use = uriUse;
		m_uri = uri;
		m_isJsp = isJsp;
		m_clsName = clsName;
		// An empty use string is turned into null, so an empty use reads back as null from
		// getUriUse.
		if (m_use != null  &&  m_use.length() == 0)
			m_use = null;
	}

	/**
	 * Reads uri first because the use-dependent checks and the jsp rule below all test its length.
	 * Setting an empty uri to null is the last step, after every check has used m_uri as a string.
	 */
	public void init(Attributes atts) throws SAXException
	{
		//
		// att: uri
		//
		if ((m_uri = atts.getValue(ATTR_URI)) == null)
			TagException.missingAttribute(TAGNAME, ATTR_URI);

		//
		// att: use
		//
		if ((m_use = atts.getValue(ATTR_USE)) == null)
			TagException.missingAttribute(TAGNAME, ATTR_USE);
		// Matching is case-insensitive, but m_use keeps the spelling from the document; printXml
		// writes the canonical name instead.
		if ((m_useIndex = getUriIndex(m_use)) == -1)
		{
			TagException.invalidAttribute(TAGNAME, ATTR_USE, m_use);
		}

		//
		// Check uris that must be non-null
		//
		switch (m_useIndex)
		{
			// For these four uses (indices 1 to 4) an empty uri is reported as invalid; for
			// example, use="logsInclude" with uri="" fails here.
			case URI_USE_RESULTS_INCLUDE:
			case URI_USE_SUMMARY_INCLUDE:
			case URI_USE_LOGS_INCLUDE:
			case URI_USE_RESULTS_PAGE:
				if (m_uri.length() == 0)
					TagException.invalidAttribute(TAGNAME, ATTR_URI, m_uri);
				break;
		}

		//
		// Check uris that can't be jobs uris
		//
		switch (m_useIndex)
		{
			// The three page uses may not point at the literal jobs/results URI.
			case URI_USE_RESULTS_PAGE:
			case URI_USE_SUMMARY_PAGE:
			case URI_USE_LOGS_PAGE:
				if ("jobs/results".equals(m_uri) )
					TagException.invalidAttribute(TAGNAME, ATTR_URI, m_uri);
				break;
		}



		//
		// att: jsp. This is not required when uri is empty
		//
		String strJsp = null;
		if ((strJsp = atts.getValue(ATTR_JSP)) == null  &&  m_uri.length() > 0)
			TagException.missingAttribute(TAGNAME, ATTR_JSP);
		// Boolean.valueOf yields true only for "true" in any letter case; a missing attribute,
		// which is allowed when uri is empty, or any other text gives false.
		m_isJsp = Boolean.valueOf(strJsp).booleanValue();

		//
		// att: class - optional
		//
		m_clsName = atts.getValue(ATTR_CLASS);

		// An empty uri becomes null only at this point, so callers of getUri see null rather than
		// an empty string.
		if (m_uri.length() == 0)
			m_uri = null;
	}


	public int getUriUseIndex()
	{
		return m_useIndex;
	}

	public String getUriUse()
	{
		return m_use;
	}

	public String getUri()
	{
		return m_uri;
	}

	public boolean isJsp()
	{
		return m_isJsp;
	}

	public String getClassName()
	{
		return m_clsName;
	}

	/*
		Lazily instantiates the configured class
	*/

	public Object getClassObject()
		throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		// Creates the object once through its public no-arg constructor and caches it, so later
		// calls return the same object. Returns null when the class name is missing or empty. The
		// reflective exceptions propagate and leave the cache empty.
		if (m_clsObj == null  && m_clsName != null  && m_clsName.length() > 0)
		{
			Class cls = Class.forName(m_clsName);
			m_clsObj = cls.newInstance();
		}
		return m_clsObj;
	}


	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);

		// The use is written from the index, not from m_use, so a case variant read by init is
		// printed in canonical form.
		pw.printAttr(ATTR_USE, getUriName(m_useIndex));
		pw.printAttr(ATTR_URI, m_uri);
		pw.printAttr(ATTR_JSP, m_isJsp);
		pw.printAttr(ATTR_CLASS, m_clsName);
		pw.println("/>");
	}

	public String toString()
	{
		return XmlPrintWriter.getXmlStr(this);
	}
}
