/*
 * Writes the host's custom script settings to a CustomScripts XML block and reads such a block
 * back into the same DBOptionAttributes. While reading, a CustomScripts start clears the stored
 * script list. Each CustomScript start adds one script and remembers it in m_currScript, and the
 * IgnorableErrors that follows attaches its parsed error list to that script. Attributes are read
 * by position, so Execute and script must each be the first attribute of their element.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler for DBOptionAttributes
 */
public class ScriptHandler extends ElementHandler {
  public static final String CUSTOM_SCRIPT = "CustomScript";
  public static final String SCRIPT = "script";
  public static final String IGNORABLE_ERRORS = "IgnorableErrors";
  public static final String BCUSTOM_SCRIPT = "Execute";

  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private DBOptionAttributes m_dbOptionAttr;
  /**
   * Script most recently read; IgnorableErrors text is attached to it, so each IgnorableErrors
   * block belongs to the nearest preceding CustomScript.
   */
  private String m_currScript = null;

  public ScriptHandler(Host host) {
    m_dbOptionAttr = host.getDBOptionAttributes();
  }
  /**
   * Create the following format
   * <CustomScripts Execute="false/true">
   *    <CustomScript script=....>
   *       <IgnorableErrors>....</IgnorableErrors>
   *    </CustomScript>
   * </CustomScripts>
   */
  public void createElement(XMLDocument xmldoc, XMLElement parent_elm) {
    XMLElement elm = (XMLElement)xmldoc.createElement("CustomScripts");
    createAttr(xmldoc, elm, BCUSTOM_SCRIPT, String.valueOf(m_dbOptionAttr.runCustomScripts()));

    for (int i = 0; i < m_dbOptionAttr.getCustomScripts().size(); i++) {
        String scriptName = (String)(m_dbOptionAttr.getCustomScripts().elementAt(i));
        XMLElement elmScript = (XMLElement)xmldoc.createElement(CUSTOM_SCRIPT);
        createAttr(xmldoc, elmScript, SCRIPT, scriptName);

        Vector ignorableErrors = m_dbOptionAttr.getIgnorableErrors(scriptName);
        // A script whose ignorable error list is null or empty gets no IgnorableErrors child.
        if (ignorableErrors != null && ignorableErrors.size() > 0) {
            XMLElement elmIgnorableErrors = (XMLElement)xmldoc.createElement(IGNORABLE_ERRORS);
            elmIgnorableErrors.appendChild(xmldoc.createTextNode
              (DBOptionAttributes.deTokenizeErrors(ignorableErrors)));
            elmScript.appendChild(elmIgnorableErrors);
        }

        elm.appendChild(elmScript);
    }

    parent_elm.appendChild(elm);
  }

  public void startElement(String name, Attributes attrs) {
    if (name.equalsIgnoreCase("CustomScripts")) {
        // look at custom script flag
        m_dbOptionAttr.setRunCustomScripts(
            Boolean.valueOf(attrs.getValue(0)));

        // reset vector holding the scripts
        m_dbOptionAttr.getCustomScripts().removeAllElements();

    } else if (name.equalsIgnoreCase(CUSTOM_SCRIPT)) {
        // Script names are passed to addCustomScript as they arrive, duplicates included.
        m_dbOptionAttr.addCustomScript(attrs.getValue(0));
        m_currScript = attrs.getValue(0);

    } else if (name.equalsIgnoreCase(IGNORABLE_ERRORS)) {
        // The buffer is cleared only here, so text outside IgnorableErrors may build up, but it is
        // discarded before the next error list is read.
        elemValue.setLength(0);
    }
  }

  public void endElement(String name) {
    if (name.equalsIgnoreCase(IGNORABLE_ERRORS)) {
        // Empty IgnorableErrors text leaves any list already stored for the script unchanged.
        if (elemValue.length() > 0) {
            Vector ignorableErrors = DBOptionAttributes.tokenizeErrorString(elemValue.toString());
            m_dbOptionAttr.setIgnorableErrors(m_currScript, ignorableErrors);
        }
    }
  }

  public void characters(char[] ch, int start, int length){
    elemValue.append(new String(ch, start, length));
  }
}
