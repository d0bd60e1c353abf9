package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser for XML documents corresponding to EMInventory objects.<br>
 * <br>
 * The parser relies on the snapshot format defined by XML_SNAPSHOT.DTD. The parser also checks that the XML input
 * conforms to Oracle Inventory. If the format is not compliant with that of Oracle Inventory, an exception is thrown.
 * However, if the format is not compliant with the requirements of this package then this is not checked and a later
 * operation on EMInventories may fail (e.g. if there are properties there are not prescribed by Oracle Inventory, these
 * properties may not be used later when stringing together the snapshot).
 *
 * @see org.xml.sax.DocumentHandler
 * @see org.xml.sax.helpers.DefaultHandler
 */
public class InventoryXMLHandler extends SnapshotComponentDefaultXMLHandler
{

	/**
	 * Constructor for the class.
	 * @param locator locator object needed for error reporting
	 */
	public InventoryXMLHandler(Locator locator)
	{
		m_locator = locator;
		m_components = new InventoryComponents();
		m_homeXMLHandler = new HomeXMLHandler(locator);
	}

	/**
	 * ContentHandler method called when parsing of XML stream starts.
	 */
	public void startDocument()
	{
		// Reset the flag since XML file may contain more than one header
		m_parsingHomes = false;
	}

	/**
	 * ContentHandler method called when parsing of XML stream ends.
	 * @throws SAXException
	 */
	public void endDocument() throws SAXException
	{
		try
		{
			m_warningMessage = m_components.validate();
			if (m_warningMessage != null)
			{
				if (s_log.isEnabledFor(Priority.WARN))
				{
					s_log.warn("ECM: " + m_warningMessage);
				}
			}
		}
		catch (IllegalStateException e)
		{
			throw new SAXException(e.getMessage());
		}
	}

	/**
	 * ContentHandler method called with the beginning of each XML element.
	 * @param uri namespace to which XML element belongs (by default, this is an empty string)
	 * @param name element name
	 * @param qName element qualified name
	 * @param attribs collection of attributes accompanying XML element
	 * @throws SAXException
	 */
	public void startElement(String uri, String name, String qName, Attributes attribs) throws SAXException
	{

		// While inside HOME_LIST every element, including COMP and other names handled below, goes
		// to the home handler; only the closing HOME_LIST in endElement ends this delegation.
		if (m_parsingHomes)
		{
			m_homeXMLHandler.startElement(uri, name, qName, attribs);
		}
		else if (qName.equals("HOME_LIST"))
		{
			// The home handler is restarted for each HOME_LIST, so a document with several home
			// lists parses each one from a fresh state.
			m_homeXMLHandler.startDocument();
			m_parsingHomes = true;
		}
		else if (qName.equals("COMP"))
		{
			// A null result means either NAME/VER is missing or HOME_IDX names no known home; the
			// checks below tell the two cases apart for the error message.
			m_tempComponent = (InventoryComponent) m_components.getOrCreateComponent(getHomeIndexAttribute(attribs,
					"HOME_IDX", "COMP"), attribs.getValue("NAME"), attribs.getValue("VER"));

			if (m_tempComponent == null)
			{
				// Try to generate the most helpful error message
				if (attribs.getValue("NAME") == null || attribs.getValue("VER") == null)
				{
					throw new SAXParseException(wrongAttributeMessage("COMP", new String[]
					{ "NAME", "VER" }), m_locator);
				}

				throw new SAXParseException(wrongHomeIndexMessage(getHomeIndexAttribute(attribs, "HOME_IDX", "COMP")),
						m_locator);
			}
			m_tempComponent.init(attribs);
		}
		else if (qName.equals("EXT_NAME") || qName.equals("DESC") || qName.equals("PATCH_DESC")
				|| qName.equals("PATCH_EXT_NAME") || qName.equals("ONEOFF_DESC"))
		{
			// Clearing here keeps text from an earlier element out of this one; characters() only
			// appends while m_collectText is true.
			m_tempText = null;
			m_collectText = true;
		}
		else if (qName.equals("DEP"))
		{
			// Relies on a preceding COMP; m_tempComponent is passed as is, and may be null if no
			// COMP came before.
			m_components.addDependee(m_tempComponent, getHomeIndexAttribute(attribs, "HOME_IDX", "DEP"), attribs
					.getValue("NAME"), attribs.getValue("VER"));
		}
		else if (qName.equals("VERSIONED_PATCH"))
		{
			// Created even when no COMP came before; IN_PATCHSET later attaches this object to a
			// patch set whatever the component.
			m_tempVersionedPatch = new VersionedPatch(m_tempComponent);
			m_tempVersionedPatch.init(attribs);
			if (m_tempComponent != null)
			{
				m_tempComponent.setVersionedPatch(m_tempVersionedPatch);
			}
		}
		else if (qName.equals("IN_PATCHSET"))
		{
			int patchsetHomeIndex = getHomeIndexAttribute(attribs, "HOME_IDX", "IN_PATCHSET");
			Home patchsetHome = m_components.getHome(patchsetHomeIndex);
			if (patchsetHome == null)
			{
				throw new SAXParseException(wrongHomeIndexMessage(patchsetHomeIndex), m_locator);
			}

			// get component info associated with versioned patch.
			PatchSet patchset = patchsetHome.getPatchSet(attribs.getValue("NAME"), attribs.getValue("VERSION"));
			if (patchset == null)
			{
				// Assigns the inherited field name rather than a local variable.
				name = attribs.getValue("NAME") + " " + attribs.getValue("VERSION");
				String args[] =
				{ name, patchsetHome.shortObjectDescription() };
				String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class
						.getName(), "CANNOT_FIND_PATCHSET", args);
				throw new SAXParseException(errMsg, m_locator);
			}
			// Attaches the most recent VERSIONED_PATCH; if none has appeared yet, the value passed
			// is null.
			patchset.addVersionedPatch(m_tempVersionedPatch);
		}
		else if (qName.equals("PATCHED_BY_ONE_OFF"))
		{
			String id = attribs.getValue("ID");
			int homeIdx = getHomeIndexAttribute(attribs, "HOME_IDX", "PATCHED_BY_ONE_OFF");
			Home home = m_components.getHome(homeIdx);
			if (home == null)
			{
				throw new SAXParseException(wrongHomeIndexMessage(homeIdx), m_locator);
			}
			// Unlike COMP_FILE and BUG, this does not check m_tempComponent, so a
			// PATCHED_BY_ONE_OFF before any COMP fails with a NullPointerException.
			m_tempComponent.addPatch(home.getOrCreateOneOffPatch(id));
		}
		else if (qName.equals("ONE_OFF_PATCH"))
		{
			int homeIdx = getHomeIndexAttribute(attribs, "HOME_IDX", "ONE_OFF_PATCH");
			Home home = m_components.getHome(homeIdx);
			if (home == null)
			{
				throw new SAXParseException(wrongHomeIndexMessage(homeIdx), m_locator);
			}
			m_tempOneOff = (OneOffPatch) home.getOrCreateOneOffPatch(attribs.getValue("ID"));
			if (m_tempOneOff == null)
			{
				throw new SAXParseException(wrongAttributeMessage("ONE_OFF_PATCH", new String[]
				{ "ID" }), m_locator);
			}
			m_tempOneOff.init(attribs);
		}
		else if (qName.equals("BUG"))
		{
			String bugId = attribs.getValue("ID");
			String compName = attribs.getValue("COMP_NAME");
			InventoryComponent component = null;
			// COMP_NAME is optional; without it the bug is recorded with no component.
			if (compName != null)
			{
				String compVersion = attribs.getValue("COMP_VERSION");
				int compHomeIdx = getHomeIndexAttribute(attribs, "COMP_HOME_IDX", "BUG");
				component =
						(InventoryComponent) m_components.getOrCreateComponent(compHomeIdx, compName, compVersion);
				if (component == null)
				{
					throw new SAXParseException(wrongHomeIndexMessage(compHomeIdx), m_locator);
				}

			}
			// BUG and PATCHED_FILE outside a ONE_OFF_PATCH context are silently ignored.
			if (m_tempOneOff != null)
			{
				m_tempOneOff.addBug(bugId, component);
			}
		}
		else if (qName.equals("PATCHED_FILE"))
		{
			if (m_tempOneOff != null)
			{
				// The file is looked up in the one-off's own home, not in the home of the current
				// component.
				m_tempPatchedFile = (PatchedFile) m_tempOneOff.getHome().getOrCreateFile(attribs.getValue("NAME"));
				if (m_tempPatchedFile == null)
				{
					throw new SAXParseException(wrongAttributeMessage("PATCHED_FILE", new String[]
					{ "NAME" }), m_locator);
				}
				m_tempOneOff.addFile(m_tempPatchedFile, attribs.getValue("VER"), attribs.getValue("CHKSUM"));
			}
		}
		else if (qName.equals("COMP_FILE"))
		{
			if (m_tempComponent != null)
			{
				m_tempComponent.addPatchedFile(m_tempComponent.getHome().getOrCreateFile(attribs.getValue("NAME")));
			}
		}
	}

	/**
	 * ContentHandler method called with the end of each XML element.
	 * @param uri namespace to which XML element belongs (by default, this is an empty string)
	 * @param name element name
	 * @param qName element qualified name
	 * @throws SAXException
	 */
	public void endElement(String uri, String name, String qName) throws SAXException
	{
		// HOME_LIST is checked before m_parsingHomes so its own closing tag is not forwarded to
		// the home handler.
		if (qName.equals("HOME_LIST"))
		{
			m_homeXMLHandler.endDocument();
			m_parsingHomes = false;
			try
			{
				// Homes are merged only after the whole list is parsed; an
				// IllegalArgumentException from the merge becomes a located parse error.
				m_components.addHomes(m_homeXMLHandler.getHomes(), true);
			}
			catch (IllegalArgumentException e)
			{
				String args[] =
				{ e.getMessage() };
				String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class
						.getName(), "INCONSISTENT_HOME_INFO", args);
				throw new SAXParseException(errMsg, m_locator);
			}
			m_collectText = false;
			m_tempText = null;
		}
		else if (m_parsingHomes)
		{
			m_homeXMLHandler.endElement(uri, name, qName);
		}
		else if (qName.equals("EXT_NAME"))
		{
			if (m_tempComponent != null)
			{
				m_tempComponent.setExternalName(m_tempText);
			}
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("DESC"))
		{
			if (m_tempComponent != null)
			{
				m_tempComponent.setDescription(m_tempText);
			}
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("PATCH_EXT_NAME"))
		{
			if (m_tempVersionedPatch != null)
			{
				m_tempVersionedPatch.setExternalName(m_tempText);
			}
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("PATCH_DESC"))
		{
			if (m_tempVersionedPatch != null)
			{
				m_tempVersionedPatch.setDescription(m_tempText);
			}
			m_collectText = false;
			m_tempText = null;
		}
		else if (qName.equals("ONEOFF_DESC"))
		{
			if (m_tempOneOff != null)
			{
				m_tempOneOff.setDescription(m_tempText);
			}
			m_collectText = false;
			m_tempText = null;
		}
	}

	/**
	 * ContentHandler method called by the reader when character data is encountered inside a tag. This method is used
	 * in this implementation to capture contents of text tags such as {@code EXT_NAME} and {@code DESC}.<br>
	 * <br>
	 * Characters may be called multiple times for the same instance of PCDATA. This implementation collects all the
	 * characters encountered between the opening and closing of an XML tag.
	 * @param ch buffer containing character to be processed. The character escapes have been resolved at this point.
	 * @param start start position in the buffer of character data to be processed
	 * @param length length of the data to be processed
	 * @throws SAXException
	 */
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// Home-list text always goes to the home handler, whatever m_collectText says.
		if (m_parsingHomes)
		{
			m_homeXMLHandler.characters(ch, start, length);
		}
		else if (m_collectText)
		{
			// Appends to the text gathered so far, because SAX may split one text node over
			// several calls.
			m_tempText = XMLUtilities.characters(ch, start, length, m_tempText);
		}
	}

	/**
	 * Gets the inventory snapshot generated from the set of characters passed to the handler during the parsing
	 * process.
	 * @return snapshot component
	 */
	public SnapshotComponentInterface getSnapshotComponent()
	{
		return m_components;
	}

	/**
	 * Returns any warning message generated by the inventory snapshot parser.
	 * @return warning message or null if there is no such message
	 */
	public String getWarningMessage()
	{
		return m_warningMessage;
	}

/**
 * Parses the characters corresponding to the value of {@code attributeName} attribute and converts them to a integer. If the parsed
 * contents does not contain a valid integer value, an exception is thrown.
 * @param attribs attributes inside the tag
 * @param attributeName name of the attribute that contains the home index
 * @param enclosingTag name of the tag that contains {@code attributeName} attribute
 * @return home index value contained in the corresponding attribute
 * @throws SAXParseException if there is a problem with the attribute value
 */
	int getHomeIndexAttribute(Attributes attribs, String attributeName, String enclosingTag) throws SAXException
	{
		String homeIndexString = attribs.getValue(attributeName);
		// A missing attribute and a non-numeric one give different resource messages, so the user
		// can tell them apart.
		if (homeIndexString == null)
		{
			String[] args =
			{ enclosingTag, attributeName };
			String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(),
					"CANNOT_FIND_HOMEIDX", args);
			throw new SAXParseException(errMsg, m_locator);
		}
		try
		{
			// Accepts any int, including negatives; whether a home exists at that index is checked
			// by the callers.
			return Integer.valueOf(homeIndexString).intValue();
		}
		catch (NumberFormatException e)
		{
			String[] args =
			{ homeIndexString };
			String errMsg = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(),
					"CANNOT_CONVERT_HOMEIDX", args);
			throw new SAXParseException(errMsg, m_locator);
		}
	}

	/**
	 * Constructs a string description of what is illegal about the format of the {@code suspectAttributes} attributes
	 * located in tag {@code enclosingTag}.
	 * @param enclosingTag tag containing the attributes in {@code suspectAttributes}
	 * @param suspectAttributes names of the attributes possibly causing the problem
	 * @return detailed error message
	 */
	static String wrongAttributeMessage(String enclosingTag, String[] suspectAttributes)
	{
		String attributeList = "";
		// Joins names as "A, B and C": for {"NAME","VER"} the loop runs zero times and the result
		// is "NAME and VER". An empty array throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < suspectAttributes.length - 2; i++)
		{
			attributeList += suspectAttributes[i] + ", ";
		}
		if (suspectAttributes.length > 1)
		{
			attributeList += suspectAttributes[suspectAttributes.length - 2] + " and ";
		}
		attributeList += suspectAttributes[suspectAttributes.length - 1];
		return "Invalid data: make sure that all " + enclosingTag + " tags inside " + "INVENTORY"
				+ " tag contain (correct) " + attributeList + " attributes.";
	}

	/**
	 * Constructs a string description of what is illegal about {@code homeIndex}.
	 * @param homeIndex illegal home index
	 * @return detailed error message
	 */
	static String wrongHomeIndexMessage(int homeIndex)
	{
		String[] args =
		{ Integer.toString(homeIndex) };
		String errMsg =
				EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(),
						"CANNOT_FIND_HOME", args);
		return errMsg;
	}

	/**
	 * Collection of objects corresponding to all the components inventoried in this snapshot.
	 */
	private InventoryComponents m_components = null;

	/**
	 * Right after a component is successfully parsed, a pointer to it is stored in this variable. This is needed in
	 * order to store the XML tags describing features of a component after the opening XML tag of that component has
	 * been encountered.
	 */
	private InventoryComponent m_tempComponent = null;

	/**
	 * When extracting multiple lines of character data inside an XML tag, this variable is used to accumulate the
	 * characters contained in the tag into a string.
	 */
	private String m_tempText = null;

	/**
	 * If this flag is set to true then the characters passed by the methods in {@code ContentHandler} interface
	 * are collected into separate strings.
	 */
	private boolean m_collectText = false;

	/**
	 * Locator used for error reporting.
	 */
	private Locator m_locator;

	/**
	 * Used only while m_parsingHomes is true, that is, between the opening and closing HOME_LIST
	 * tags.
	 */
	private HomeXMLHandler m_homeXMLHandler = null;
	private boolean m_parsingHomes = false;

	private VersionedPatch m_tempVersionedPatch = null;
	/**
	 * Not reset on COMP or at endDocument, so BUG and PATCHED_FILE tags after a one-off's end
	 * still attach to the last one-off.
	 */
	private OneOffPatch m_tempOneOff = null;
	private PatchedFile m_tempPatchedFile = null;

	/**
	 * Any warning due to invalid snapshot data is stored here.
	 */
	private String m_warningMessage = null;
	private static final Category s_log = Category.getInstance(InventoryXMLHandler.class.getName());
}
