package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 *Handler that handles clone initialization parameter attributes.
 */
public class CloneInitParamHandler extends ElementHandler
{	
  /**init Param Attributes Tag for clone*/
  public static final String INITPARAMS = "InitParams";

  /**Tag List to hold tags for database parameters*/
  private Vector      tagList             = new Vector();

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer elemValue          = new StringBuffer();

  /**Vector to hold initialization parameters */
  private Vector m_newInitParameters;

  /**
   *Constructs the init param handler
   * @param initAttr init parameter attributes
   */
  public CloneInitParamHandler(InitParamAttributes initAttr)
  {
    m_newInitParameters = new Vector();

    DBParameter dbParam = null;

    // The loop starts at getNumOfParams() itself, not one below it, and walks downward, so tags
    // come out in reverse index order; null entries at either end are skipped.
    for (int i=initAttr.getNumOfParams (); i>-1 ;i--)
    {
      dbParam = initAttr.getDBParameter (i);

      if (dbParam != null)
      {
        // Only parameters flagged for inclusion are written to the template.
        if (dbParam.isInclude ())
        {
          tagList.addElement(new Tag(dbParam));
        }
      }
    }
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement("InitParamAttributes");
    XMLElement root1 = (XMLElement)doc.createElement(INITPARAMS);

    createAttributeElms(doc, root1, tagList, "initParam");

    root.appendChild(root1);
    parent.appendChild(root);
  }


  /********************** ElementHandler interfaces ************************
   *
   *************************************************************************/
  /**
   * Start an element event
   * @see ElementHandler#startElement
   */
  public void startElement(String name, Attributes atts)
  {
    // Parameters come in only as attributes of initParam elements; element text is ignored.
    if (name.equalsIgnoreCase("initParam") && atts.getLength () != 0)
    {
      String paramName = "";
      DBParameter dbParam = null;

      for(int i=0; i<atts.getLength(); i++) 
      {
        if (atts.getQName(i).equalsIgnoreCase("name"))
        {
          paramName = atts.getValue(i);

          // A repeated name reuses the existing entry, so later value and unit attributes
          // overwrite earlier ones; the match ignores case.
          dbParam = getDBParameter (paramName);
          if (dbParam == null)
          {
            dbParam = new DBParameter (paramName, "", true);
            m_newInitParameters.addElement(dbParam);
          }
        }
        else if (atts.getQName (i).equalsIgnoreCase ("value"))
        {
          // This relies on the name attribute coming before value and unit; otherwise dbParam is
          // still null here.
          dbParam.setValue (atts.getValue (i));
        }
        else if (atts.getQName (i).equalsIgnoreCase ("unit"))
        {
          dbParam.setUnit (Tag.getInternalUnit (atts.getValue (i)));
        }
      }
    }

    elemValue.setLength(0);
  }


  /**
   * End an element event
   * @see ElementHandler#endElement
   */
  public void endElement(String name)
  {
    elemValue.setLength(0);
  }

  /**
   * Receive element events
   * @see ElementHandler#characters
   */
  public void characters(char cbuf[], int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
  }


  /**
   * Get parsed attribues
   * @return		parsed init parameters
   */
  public Object	getAttributes()
  {
    return m_newInitParameters;
  }



  /**
   * Find the init parameter object whose name is same as the given one
   *
   * @param pName Parameter to find
   * @return DBParameter The init parameter whose name is same as the given one
   */
  public DBParameter getDBParameter(String pName)
  {
    DBParameter param = null;

    for (int i=0;  i<m_newInitParameters.size(); i++)
    {
      param = (DBParameter)m_newInitParameters.elementAt(i);

      if (param.getName().equalsIgnoreCase(pName))
        return param;
    }

    return null;
  }
}
