/*
 * Builds a SourceHomeInfo object from a homeInfo/varList/var XML document through SAX callbacks.
 * createSourceHomeInfoHandler wraps one instance in a MultiHandler, which an XMLReader then uses
 * as its content handler. startElement creates one object per tag and attaches each varList to the
 * current homeInfo and each var to the current varList, while endElement clears those current
 * pointers. Errors from either callback are rethrown as SAXParseException built with the reader's
 * locator. getParsedObjects then hands back the finished root under the key "homeInfo".
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.io.StringReader;
import java.util.Hashtable;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * SourceHomeInfo xml file handlers.
 */
public class SourceHomeInfoHandler extends HandlerImpl {
	private static final Category s_log = Category.getInstance("em.ecm.clone");

	/**
	 * Root of the parsed document, replaced every time a homeInfo tag opens, so a second homeInfo
	 * discards the first.
	 */
	private SourceHomeInfo m_sourceHomeInfo = null;

	/**
	 * Set only between a varList start and end tag; a var tag seen while this is null is rejected.
	 */
	CloneVariableList m_currentVarList = null;

	CloneVariable m_currentVar = null;

	public SourceHomeInfoHandler() {
		addTag("homeInfo");
	}

	/**
	 * Hashtable rejects null values, so calling this before any homeInfo element has been parsed
	 * throws NullPointerException.
	 */
	public Hashtable getParsedObjects() {
		Hashtable retHash = new Hashtable();
		retHash.put("homeInfo", m_sourceHomeInfo);
		return (retHash);
	}

	// don't append objects to get/parse
	public void addParsedObject(String tagName, XmlParseable parsedObj) {
		// Results are exposed only through getParsedObjects, so nested objects are not collected
		// here.
		return; // Nothing to add.
	}

	/**
	 * Create a new multi handler that understands the SourceHomeInfo XML
	 * document and return it.
	 * <p>
	 * 
	 * @return a multi handler for SourceHomeInfo information. Must be
	 *         registered with an XMLReader.
	 */
	public static MultiHandler createSourceHomeInfoHandler() {
		MultiHandler mh = new MultiHandler();

		SourceHomeInfoHandler shh = new SourceHomeInfoHandler();
		try {
			mh.registerHandler(shh);
		} catch (AlreadyRegisteredException are) {
			// The exception is only logged, and the MultiHandler is returned either way.
			s_log.debug(are, are);
			// ignore: only one handler one time!!!
		}

		return (mh);
	}

	// reset state before parsing
	public void init() {
		// Clears all three references so objects from an earlier parse cannot leak into the next
		// one.
		m_sourceHomeInfo = null;
		m_currentVarList = null;
		m_currentVar = null;
	}

	// get another element
	public void startElement(String uri, String localName, String qName,
			Attributes attribs) throws SAXException {
		try {
			startElementSAX(uri, localName, qName, attribs);
		} catch (SAXException e) {
			// Wrapping attaches the reader's current line and column; m_locator stays null if the
			// reader never called setDocumentLocator.
			throw new SAXParseException(null, m_locator, e);
		}
	}

	private void startElementSAX(String uri, String localName, String qName,
			Attributes attribs) throws SAXException {
		// Tags are matched on qName ignoring case, so "VarList" is treated like "varList".
		if (qName.equalsIgnoreCase("homeInfo")) {
			m_sourceHomeInfo = new SourceHomeInfo();
			m_sourceHomeInfo.init(attribs);
		} else if (qName.equalsIgnoreCase("varList")) {
			m_currentVarList = new CloneVariableList();
			m_currentVarList.init(attribs);

			// The list is created and initialized before this check, so its init still runs when
			// the enclosing homeInfo is missing.
			if (m_sourceHomeInfo == null) {
				throw (new SAXException(
						"varList tag found but no enclosing homeInfo tag found"));
			}

			m_sourceHomeInfo.setVariableList(m_currentVarList);
		} else if (qName.equalsIgnoreCase("var")) {
			m_currentVar = new CloneVariable();
			m_currentVar.init(attribs);
			if (m_currentVarList == null) {
				throw (new SAXException(
						"var tag encountered but no enclosing varList tag found"));
			}

			m_currentVarList.addVariable(m_currentVar);
		}
		else {
			// Any tag other than these three fails the whole parse.
			throw (new SAXException("Unexpected tag " + qName + " encountered"));
		}
	} // startElement

	// end of tag
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		try {
			endElementSAX(uri, localName, qName);
		} catch (SAXException e) {
			throw new SAXParseException(null, m_locator, e);
		}
	}

	// end of tag
	private void endElementSAX(String uri, String localName, String qName)
			throws SAXException {

		// We didn't nest tags so no reset required.
		if (qName.equalsIgnoreCase("homeInfo")) {
		} else if (qName.equalsIgnoreCase("varList")) {
			// After the list closes, a further var tag has no parent and raises an error in
			// startElementSAX.
			m_currentVarList = null;
		} else if (qName.equalsIgnoreCase("var")) {
			m_currentVar = null;
		}
	} // endElement

	// Keep the default characters() method - we aren't doing fancy stuff
	// yet (as in strings with embedded CR/LF).

	private Locator m_locator = null;

	/**
	 * The SAX reader supplies this before parsing so later errors can report their position.
	 */
	public void setDocumentLocator(Locator locator) {
		m_locator = locator;
	}

	Locator getLocator() {
		return (m_locator);
	}

	/**
	 * Parses a fixed one-variable sample through the full handler path and logs the outcome.
	 */
	public static void main(String[] args) {
		MultiHandler hih = null;
		SourceHomeInfo hi = null;
		boolean debug = false;

		final String testHomeInfo = "<homeInfo version=\"1.0\">\n" + "  <varList>\n"
            + "    <var "
            + "compName=\"sample1\" "
            + "compVer=\"1.0.0.0.0\" "
            + "name=\"var_num2\" "
            + "type=\"Number\" "
            + "desc=\"value for numeric variable 2\" "
            + "secure=\"F\" "
            + "val=\"2222\">\n"
            + "    </var>\n"
            + "  </varList>\n"
            + "</homeInfo>\n";

        try {
			try {
                InputSource is = new InputSource(new StringReader(testHomeInfo));
                hih = SourceHomeInfoHandler.createSourceHomeInfoHandler();
                XMLReader rdr = XmlUtil.createrXMLReader();

                rdr.setContentHandler(hih);
                rdr.parse(is);
                Hashtable parsedObjs = hih.getParsedObjects();
                hi = (SourceHomeInfo) parsedObjs.get("homeInfo");
				s_log.debug("homeInfo = " + hi);
            } catch (SAXParseException e) {
				s_log.debug("ERROR: XML string, Line = " + e.getLineNumber()
						+ ", Pos = " + e.getColumnNumber() + ", Message = "
						+ e.getMessage());
				if (debug)
					e.printStackTrace();

            } catch (SAXException e) {
                // Reads the position from the handler registered under "homeInfo" because this
                // exception type carries no line or column.
                Locator locator = ((SourceHomeInfoHandler) hih.getHandler("homeInfo")).getLocator();
				s_log.debug("ERROR: XML string, Line = "
						+ locator.getLineNumber()
						+ ", Pos = "
						+ locator.getColumnNumber()
						+ ", Message = " + e.getMessage());
				if (debug)
					e.printStackTrace();
            } catch (Throwable e) {
				s_log.debug(e.getMessage());
				e.printStackTrace();
            }
		} finally {
		}
		// hi is non-null only when parsing finished and a homeInfo element was present.
		if (hi != null) {
			s_log.debug("XML string successfully parsed");
			if (debug) {
				XmlPrintWriter pw = new XmlPrintWriter(System.out);
				pw.flush();
			}
		}
	}
}
