package oracle.sysman.assistants.dbca.backend.template;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler that handles Common attributes in Template.
 */
public class CommonHandler extends ElementHandler
{
  /**Element name for each option*/
  public static final String OPTION = "option";

  /**Element name for tablespace the option needs*/
  public static final String OPTION_TABLESPACE = "tablespace";

  /**Temp StringBuffer for storing element's value*/
  private StringBuffer	elemValue        = new StringBuffer();

  /**Common Attributes */
  private CommonAttributes m_commonAttr;

  /**DB option attributes*/
  private DBOptionAttributes m_dbOptionAttr;

  /**Storage Attributes*/
  private StorageAttributes m_storageAttr;

  /**step manager */
  private StepManager m_stepManager;

  /**
   * Keep id of current option, used in option tablespce attibute assignment
   */
  private StepID m_currentStepID;

  /**
   * Reference to the Host object.
   */
  private Host m_host;


  /**
   *Constructs the Common handler
   * @param  host The Host the XML DOM tree attached to
   */
  public CommonHandler(Host host)
  {
    m_host = host;
    m_commonAttr = host.getCommonAttributes ();
    m_dbOptionAttr = host.getDBOptionAttributes ();
    m_storageAttr = host.getStorageAtributes ();
    m_stepManager = host.getStepManager ();
  }


  /**
   * Implementation of the <code>createElement</code> method.
   *
   * @param	doc			Document owner of the element.
   * @param	parent		Parent element to attach the element in.
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement("CommonAttributes");

    // Without common attributes or a step manager, an empty CommonAttributes element is still
    // written.
    if (m_commonAttr != null && m_stepManager != null)
    {
      createOptionElem(doc, root, StepID.ISEARCH, StepID.ISEARCH.toString ());
      createOptionElem(doc, root, StepID.OMS, StepID.OMS.toString ());
      createOptionElem(doc, root, StepID.JSERVER, StepID.JSERVER.toString ());
      createOptionElem(doc, root, StepID.SPATIAL, StepID.SPATIAL.toString ());
      createOptionElem(doc, root, StepID.ODM, StepID.ODM.toString ());
      createOptionElem(doc, root, StepID.IMEDIA, StepID.IMEDIA.toString ());
      createOptionElem(doc, root, StepID.XDB_PROTOCOLS, StepID.XDB_PROTOCOLS.toString ());
      createOptionElem(doc, root, StepID.ORACLE_TEXT, StepID.ORACLE_TEXT.toString ());
      createOptionElem(doc, root, StepID.SAMPLE_SCHEMA, StepID.SAMPLE_SCHEMA.toString ());
      createOptionElem(doc, root, StepID.CWMLITE, StepID.CWMLITE.toString ());
      createOptionElem(doc, root, StepID.EM_REPOSITORY, StepID.EM_REPOSITORY.toString ());
      createOptionElem(doc, root, StepID.HTMLDB, StepID.HTMLDB.toString ());

      // The NET_EXTENSIONS option is written only on Windows hosts.
      if (OsUtilsBase.isWindows())
      {
        createOptionElem(doc, root, StepID.NET_EXTENSIONS, StepID.NET_EXTENSIONS.toString ());
      }
    }

    parent.appendChild(root);
  }


  /**
   * Create a DBOptionStep element
   *
   * @param doc The DOM document where we are going to create the element
   * @param root The XMLElement representing the CommonAttributes element
   * @param stepID ID of the DBOptionStep Step
   * @param optionName String representation of the step ID
   */
  private void createOptionElem(XMLDocument doc, XMLElement root, StepID stepID, String optionName)
  {
    XMLElement optionElem = (XMLElement)doc.createElement(OPTION);

    // The step manager must return a DBOptionStep for each listed ID, or the cast fails.
    DBOptionStep option = (DBOptionStep)m_stepManager.getOption (stepID);

    Tag [] tag = new Tag[1];
    // The attribute is named after the option and holds its selected state; parsing reads them
    // back by position.
    tag[0] = new Tag(optionName, m_dbOptionAttr.isOptionSelected(stepID));

    setAttribute(doc, optionElem, tag);

    if (option.needsTablespace()){
      String tablespaceName = m_storageAttr.getOptionTablespaceName(stepID);
      // A tablespace child is written only when the option needs one and a name has been assigned.
      if (tablespaceName != null) {
        XMLElement tablespace = (XMLElement)doc.createElement(OPTION_TABLESPACE);
        createAttr(doc, tablespace, "id", tablespaceName);
        optionElem.appendChild(tablespace);
      }
    }

    root.appendChild(optionElem);
  }


  /**
   *Start an element event, this method only deals with the DBOptions selection
   * and the tablespace of each option
   *
   *@param name element name
   *@param atts element attribute list
   *@see ElementHandler#startElement
   */
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(OPTION_TABLESPACE)){
      // Only the first attribute is checked, so id must come first; a tablespace before any option
      // element is ignored.
      if ("id".equalsIgnoreCase (atts.getQName (0)) && m_currentStepID != null)
        m_storageAttr.setOptionTablespace (m_currentStepID, atts.getValue (0));
    }
    else if(name.equalsIgnoreCase(OPTION)){

      // Attribute order matters: index 0 is the option name and index 1 its selected flag.
      String optionName = atts.getValue(0);
      boolean selected = Boolean.valueOf(atts.getValue(1)).booleanValue();

      StepID stepID = StepID.getStepID(optionName);

      // Unknown option names are traced and skipped, leaving m_currentStepID on the previous
      // option.
      if (stepID == null)
      {
        Trace.out("DBOptionStep not found: " + optionName);
        return;
      }
      
      DatabaseOption option = m_stepManager.getOption(stepID);
      // An option that is not feasible in this Oracle home is always deselected, whatever the
      // template says.
      if (!option.feasible(m_commonAttr.getOracleHome()))
      	m_dbOptionAttr.setOptionSelected(false,stepID);
      else
      	m_dbOptionAttr.setOptionSelected(selected, stepID); 
      // Remembered so the following tablespace element is tied to this option.
      m_currentStepID = stepID;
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
   *
   * @return	parsed CommonAttributes
   */
  public Object	getAttributes()
  {
    return m_commonAttr;
  }
}
