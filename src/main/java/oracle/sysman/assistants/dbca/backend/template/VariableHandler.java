/*
 * Bridges the editable variables of the host's common attributes and the Variables section of a
 * template. createElement writes each variable whose m_canEdit flag is set under a Variables
 * element. startElement adds a variable to the same CommonAttributes object for every variable
 * element that is read back.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Variable handler for parsing template file
 */
public class VariableHandler extends ElementHandler
{
  // Constants
  public static final String VARIABLE = "variable";

  /**
   * Filled by initHandler just before writing rather than at construction, so it reflects the
   * variables as they stand when createElement runs.
   */
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();

  private CommonAttributes m_commonAttr;

  /**
   *  Constructor
   *
   * @param host Host
   */
  public VariableHandler(Host host)
  {
    
    m_commonAttr = host.getCommonAttributes();
  }

  /**
   *  Initialize the tag list from the editable variables
   */
  private void initHandler()
  {
    // A host with no common attributes yields an empty Variables element.
    if (m_commonAttr != null)
    {
      for (int i=0;i<m_commonAttr.getVariables().size();i++ )
      {
        Variable var = (Variable)m_commonAttr.getVariables().elementAt(i);
        if (var.m_canEdit)
          tagList.addElement(new Tag(var));
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    initHandler();
    XMLElement root = (XMLElement)doc.createElement("Variables");
    createAttributeElms(doc,root,tagList,"variable");

    parent.appendChild(root);

  }

  public void startElement(String name, Attributes atts)
  {
    // The element name is matched ignoring case, and the attribute values are taken by position:
    // the first and second attributes of a variable element become the two arguments of
    // addVariable, whatever their names.
    if (name.equalsIgnoreCase("variable"))
      this.m_commonAttr.addVariable(atts.getValue(0),atts.getValue(1));

    elemValue.setLength(0);
  }

  public void endElement(String name){}

  public void characters (char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }


}
