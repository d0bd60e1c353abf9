/*
 * Moves database init parameters and memory settings in both directions between the host's
 * InitParamAttributes and a template's InitParamAttributes XML block. For writing, createElement
 * calls initHandler to gather included parameters into tagList and settings into miscTagList, then
 * emits InitParams, MiscParams and SPfile children. For reading, a SAX parser drives startElement,
 * characters and endElement, which share the elemValue buffer: it is cleared at every start and
 * end, filled by characters, and consumed in endElement. Parsed values go straight into the host's
 * InitParamAttributes. When MiscParams closes, the SGA and PGA targets may be recomputed from
 * physical memory.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Handler for InitParamAttributes (init parameters and memory settings)
 *
 */
public class InitParamHandler extends ElementHandler {
  public static final String SPFILEPARAMS = "SPfile";

  public static final String USE_SPFILE = "useSPFile";

  public static final String INITPARAMS = "InitParams";
  public static final String MISCPARAMS = "MiscParams";

  public static final String INITPARAM = "initParam";
  public static final String MAXUSER_CONN = "maxUserConn";
  public static final String PERCENTAGE_MEMTOSGA = "percentageMemTOSGA";
  public static final String CUSTOM_SGA = "customSGA";
  public static final String DATABASE_TYPE = "databaseType";
  public static final String ARCHIVELOG_MODE = "archiveLogMode";
  public static final String CHARSET_SELECTED = "characterSet";
  public static final String N_CHARSET_SELECTED = "nationalCharacterSet";
  public static final String INITPARAM_FILENAME = "initParamFileName";

  /**
   * Tags for included init parameters, written as initParam elements that carry instance, name,
   * value and unit attributes.
   */
  private Vector tagList = new Vector();
  /**
   * Tags for settings written as MiscParams children, each element named after its tag, with the
   * value as text.
   */
  private Vector miscTagList = new Vector();
  /**
   * Text of the element being read; characters may deliver it in pieces, so it is accumulated here
   * and cleared at each element start and end.
   */
  private StringBuffer elemValue = new StringBuffer();

  private InitParamAttributes  m_initAttributes;
  private CommonAttributes     m_commonAttributes;
  private boolean              m_bClone;
  private boolean              m_bInstanceMgmt;
  private Host                 m_host;


  public InitParamHandler(Host host, boolean bClone) {
    m_initAttributes   = host.getInitParamAttributes();
    m_commonAttributes = host.getCommonAttributes();
    m_bClone           = bClone;
    m_host             = host;
    // Read once here, so a mode change on the host after construction does not switch initHandler
    // between instance-specific and whole-database parameters.
    m_bInstanceMgmt    = host.isModeSet(Host.ADD_INSTANCE_MODE);
  }

  public InitParamHandler(Host host) {
    this(host, false);
  }

  /**
  * set the static information for iniParamHandler
  */
  private void initHandler() {

    DBParameter dbParam = null;

    if (m_initAttributes != null) {

      // In add-instance mode only the parameters specific to the instance being added are written,
      // and no misc settings at all.
      if (m_bInstanceMgmt) {
        String instance = m_commonAttributes.getOPSAttributes().getModifiedInstanceName();
        DBParameter[] sidParams = m_initAttributes.getInstanceSpecificParams(instance);
        for (int i = 0; i < sidParams.length ; i++) {
          // Entries may be null; null and excluded parameters are skipped in both branches.
          if (sidParams[i] != null && sidParams[i].isInclude()) {
            tagList.addElement(new Tag(sidParams[i]));
          }
        }
      } else {
        for (int parmCount = 0; parmCount < m_initAttributes.getNumOfParams(); parmCount++) {
          dbParam = m_initAttributes.getDBParameter(parmCount);
          if (dbParam != null && dbParam.isInclude()) {
            tagList.addElement(new Tag(dbParam));
          }
        }
        // Database type, connection limit, memory percentage and the custom SGA flag are written
        // only when generating a template or generating from one.
        if (m_host.isModeSet(Host.FROM_TEMPLATE_GEN_MODE)
          || m_host.isModeSet(Host.TEMPLATE_GEN_MODE)) {
          miscTagList.addElement(new Tag(DATABASE_TYPE, m_initAttributes.getDatabaseType()));
          miscTagList.addElement(new Tag(MAXUSER_CONN, m_initAttributes.m_maxUserConn));
          miscTagList.addElement(new Tag(PERCENTAGE_MEMTOSGA, m_initAttributes.m_percentageMemToSGA));
          miscTagList.addElement(new Tag(CUSTOM_SGA, m_initAttributes.m_bCustomSGA));
        }
        // Character sets are left out for a clone, so reading such a block back never calls the
        // character set setters and InitParamAttributes keeps its current values.
        if (!m_bClone) {
          miscTagList.addElement(new Tag(CHARSET_SELECTED, m_initAttributes.getCharacterSet()));
          miscTagList.addElement(new Tag(N_CHARSET_SELECTED, m_initAttributes.getNationalCharacterSet()));
        }

        // Archive log mode and the init file name are written in every non-instance case.
        miscTagList.addElement(new Tag(ARCHIVELOG_MODE, m_initAttributes.hasArchiveMode()));
        miscTagList.addElement(new Tag(INITPARAM_FILENAME, m_initAttributes.getInitFile()));
      }
    }
  }

  public void createElement(XMLDocument xmldoc, XMLElement parent_elm) {
    // Initialize the static information befor create
    initHandler();

    // Create InitParamAttributes
    XMLElement initElm = (XMLElement)xmldoc.createElement("InitParamAttributes");

    // Create InitParms
    XMLElement elm = (XMLElement)xmldoc.createElement(INITPARAMS);
    // initHandler has just filled tagList and miscTagList; an empty list still yields an empty
    // InitParams or MiscParams element.
    createAttributeElms(xmldoc, elm, tagList, INITPARAM);
    initElm.appendChild(elm);

    // Create MiscParms
    elm = (XMLElement)xmldoc.createElement(MISCPARAMS);
    createElements(xmldoc, elm, miscTagList);
    initElm.appendChild(elm);
    // Create spfile params
    elm = (XMLElement)xmldoc.createElement(SPFILEPARAMS);
    // The flag goes in the useSPFile attribute and the file name becomes the element's text,
    // matching what startElement and endElement read back for SPfile.
    createAttr(xmldoc, elm, USE_SPFILE, String.valueOf(m_initAttributes.useSPFile()));
    elm.appendChild(xmldoc.createTextNode(m_initAttributes.getSPFile()));
    initElm.appendChild(elm);

    parent_elm.appendChild(initElm);
  }

  /**
   * Parsing the InitParams tag
   * Expected xml format:
   * <InitParamAttributes>
   *
   * Init Params:
   *   <InitParams>
   *     <initParam instance="..." name="..." value="..." unit="..."/>
   *     ...
   *  </InitParams>
   *
   * Misc Params:
   *   <MiscParams>
   *     <maxUserConn>...</maxUserConn>
   *     <percentageMemTOSGA>...</percentageMemTOSGA>
   *     <customSGA>...</customSGA>
   *     <databaseType>...</databaseType>
   *     <archiveLogMode>...</archiveLogMode>
   *     <characterSet>...</characterSet>
   *     <nationalCharacterSet>...</nationalCharacterSet>
   *     <initParamFileName>...</initParamFileName>
   *   </MiscParams>
   * SPFile params:
   *    <SPfile useSPFile="...">value</SPfile>
   * </InitParamAttributes>
   */
  public void startElement(String name, Attributes attrs) {
    // An initParam element with no attributes is ignored entirely; attribute names are matched
    // ignoring case.
    if (name.equalsIgnoreCase(INITPARAM) && attrs.getLength() != 0) {
      String instance = null;
      String parameter = "";
      DBParameter dbParam = null;
      DBParameter tmpParam = null;
      // Value and unit are applied only after name has created tmpParam, so name then value sets
      // processes to 300, while value="300" before name="processes" loses the value.
      for (int i = 0; i < attrs.getLength(); i++) {
        if (attrs.getQName(i).equalsIgnoreCase("instance")) {
           instance = attrs.getValue(i);
           continue;
        }
        else {
          // Instance stays null unless an "instance" attribute is present, in any position, so the
          // output of createAttributeElms, which writes it first, reads back as instance-specific.
          if (attrs.getQName(i).equalsIgnoreCase("name")) {
            parameter = attrs.getValue(i);
            tmpParam = new DBParameter(attrs.getValue(i),"",true);
          }
          else if (attrs.getQName(i).equalsIgnoreCase("value")) {
            if (tmpParam != null) {
              tmpParam.setValue(attrs.getValue(i));
            }
          }
          else if (attrs.getQName(i).equalsIgnoreCase("unit")) {
            if (tmpParam != null)
              tmpParam.setUnit(Tag.getInternalUnit(attrs.getValue(i)));
          }
        }
      }
      //
      // if it is an OPS instance specific parameter, get this parameter
      // from those instances parameter. Otherwise, get database parameter
      // If there is not such a parameter in the sid parameters,
      // add a new one to it.
      //
      if (instance != null) {
        // An instance-specific parameter is looked up by both instance and name; if that instance
        // does not have it yet, it is added with an empty value and fetched again so the copy
        // below has a target.
        tmpParam.setInstance(instance);
        dbParam = m_initAttributes.getDBParameter(instance, parameter);
        Trace.out("1. sidName:" + instance + " paramName:" +parameter +" dbParam=" + dbParam);
        if (dbParam == null) {
          m_initAttributes.addOPSParameter(instance, parameter, "");
          dbParam = m_initAttributes.getDBParameter(instance, parameter);
          Trace.out("2. sidName:" + instance + " paramName:" +parameter +" dbParam=" + dbParam);

        }
      } else {
        // Database-wide lookup by name alone; an unknown name yields null, and the return below
        // then skips the element.
        dbParam = m_initAttributes.getDBParameter(parameter);
      }

      // Unknown parameter: nothing to update
      if (dbParam == null)
        return;

      // If the stored parameter is basic, tmpParam is marked basic too before its attributes are
      // copied onto the stored parameter.
      if (dbParam.isBasic())
        tmpParam.setBasic(true);
      dbParam.copyAttributesFrom(tmpParam);
      if (parameter.equalsIgnoreCase("db_name")) {
	  m_commonAttributes.setGDBName(m_commonAttributes.getGDBName());
      }
      else if (parameter.equalsIgnoreCase("instance_name")) {
	  m_commonAttributes.setSID(m_commonAttributes.getSID());
      }
    }

    if (name.equalsIgnoreCase(SPFILEPARAMS)) {
      for (int i = 0; i < attrs.getLength(); i++) {
        if (attrs.getQName(i).equalsIgnoreCase(USE_SPFILE)) {
          // Boolean.valueOf gives true only for "true" in any letter case; any other text,
          // including an empty one, turns SPFile use off.
          m_initAttributes.setUseSPFile(Boolean.valueOf(attrs.getValue(i)));
        }
      }
    }

    // Clearing here means only text read after the latest start tag reaches endElement; for SPfile
    // that text is its file name.
    elemValue.setLength(0);
  }

  public void endElement(String name) {
    if (name.equalsIgnoreCase(MAXUSER_CONN)) {
      // Integer.valueOf throws NumberFormatException on empty, space-padded or non-numeric text,
      // so these elements must hold bare digits such as 150.
      m_initAttributes.m_maxUserConn = Integer.valueOf(elemValue.toString()).intValue();
    } else if (name.equalsIgnoreCase(PERCENTAGE_MEMTOSGA)) {
        m_initAttributes.m_percentageMemToSGA = Integer.valueOf(elemValue.toString()).intValue();
    } else if (name.equalsIgnoreCase(CUSTOM_SGA)) {
        // For the boolean settings, any text other than "true", ignoring case, reads as false.
        m_initAttributes.m_bCustomSGA = Boolean.valueOf(elemValue.toString()).booleanValue();
    } else if (name.equalsIgnoreCase(DATABASE_TYPE)) {
      m_initAttributes.setDatabaseType(elemValue.toString(), false);
    } else if (name.equalsIgnoreCase(ARCHIVELOG_MODE)) {
      m_initAttributes.setArchiveMode(Boolean.valueOf(elemValue.toString()).booleanValue());
    }else if (name.equalsIgnoreCase(CHARSET_SELECTED)) {
      m_initAttributes.setCharacterSet(elemValue.toString());
    }else if (name.equalsIgnoreCase(N_CHARSET_SELECTED)) {
      m_initAttributes.setNationalCharacterSet(elemValue.toString());
    } else if (name.equalsIgnoreCase(INITPARAM_FILENAME)) {
      m_initAttributes.setInitFile(elemValue.toString());
    } else  if (name.equalsIgnoreCase(SPFILEPARAMS)) {
      m_initAttributes.setSPFile(elemValue.toString());
    } else if (name.equalsIgnoreCase(MISCPARAMS)) {

      // MiscParams ends after all of its children, so the code below sees the values just read. A
      // positive command-line memory percentage then overrides the template's percentage and
      // database type and turns custom SGA off.
      if (m_host.getCommandLineArguments().m_memPercentage > 0) { // percentage flag set
	m_initAttributes.m_percentageMemToSGA = m_host.getCommandLineArguments().m_memPercentage;
        // customSGA is now false
        m_initAttributes.m_bCustomSGA = false;
        // database type
        m_initAttributes.setDatabaseType(m_host.getCommandLineArguments().m_databaseType, false);
      }


      Trace.out("CustomSGA flag: " +  m_initAttributes.m_bCustomSGA);
      Trace.out("Database Type: " +  m_initAttributes.getDatabaseType());
      Trace.out("Mem Percentage: " +  m_initAttributes.m_percentageMemToSGA);

      // Memory is distributed only for a non-custom SGA and never while generating a template. The
      // factor 10.24 equals 1024/100, so mem is total physical memory × 1024 × percentage / 100.
      // For example, 4096 and 40 give 4096 × 10.24 × 40 = 1677721.6, which is truncated to
      // 1677721.
      if (!m_initAttributes.m_bCustomSGA && !m_host.isModeSet(Host.TEMPLATE_GEN_MODE))
      {
          // distribution of Memory
          long mem = (long)(OsUtilsBase.getOsUtils().getTotalPhysicalMemory() * 10.24
              * m_initAttributes.m_percentageMemToSGA);

          // Workload code passed to MemoryCalculator: 1 for MULTIPURPOSE, 2 for DATA_WAREHOUSING
          // and 0 for any other type, matched ignoring case.
          int wklType = 0;
          if (m_initAttributes.getDatabaseType().equalsIgnoreCase("MULTIPURPOSE"))
              wklType = 1;
          else
              if (m_initAttributes.getDatabaseType().equalsIgnoreCase("DATA_WAREHOUSING"))
                  wklType = 2;

          Trace.out("distributing Memory: " + mem);
          MemParams memParams =
              MemoryCalculator.calculateMemory(mem, wklType);

          DBParameter dbParam = m_initAttributes.getDBParameter("sga_target");
          // The calculator's value is treated as bytes and divided by 1024 twice with integer
          // division before being stored in MB, so 805306368 becomes 768 and any remainder below
          // one MB is dropped.
          dbParam.setValue(memParams.sga/1024L/1024L);
          dbParam.setUnit(DBParameter.UNIT_MB);

          dbParam = m_initAttributes.getDBParameter("pga_aggregate_target");
          dbParam.setValue(memParams.pga/1024L/1024L);
          dbParam.setUnit(DBParameter.UNIT_MB);
      }


    }
    // Cleared so that the text of the next element does not begin with this element's text.
    elemValue.setLength(0);
  }

  public void characters(char[] ch, int start, int length){
    // Appends because a parser may split one text node across several calls.
    elemValue.append(new String(ch, start, length));
  }
  public Object getAttributes(){
    // Returns the host's own InitParamAttributes, the object that parsing has updated in place.
    return m_initAttributes;
  }


}
