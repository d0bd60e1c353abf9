package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 * This class is the representation of the jobtype element in a jobdef xml file. This class contains all
 * the step elements and also has a stepset which is the top-level stepset.
 *
 * Attributes:
 *  version    - meta version
 *  name       - name of the job type
 *  agentBound - Should every step in this job refer to a command ?
 *  singleTarget - is this a single target job ?
 *  targetTypes - what target types can this be singly-targeted to ?
 *  defaultTargetType -  default target type of this job; <br> only read if targetTypes has more than one value or is "all"
 */
public class JobType implements XmlPrintable, XmlParseable
{

  //
  // Constants
  //

  public final static String TAGNAME = "jobtype";

  private static final String ATTR_VER = "version";
  private static final String ATTR_NAME = "name";
  private static final String ATTR_SERIALIZED = "serialized";
  private static final String ATTR_AGENTBOUND = "agentBound";
  private static final String ATTR_SINGLETARGET = "singleTarget";
  private static final String ATTR_TARGETTYPES = "targetTypes";
  private static final String ATTR_DEFAULT_TTYPE = "defaultTargetType";
  private static final String ATTR_EDITABLE = "editable";
  private static final String ATTR_SUSPENDABLE = "suspendable";
  private static final String ATTR_RESTARTABLE = "restartable";

  private static final String ALL_TARGET_TYPES = "all";

  private final static String CURRENT_VERSION = "1.0";

  //
  // Class Members
  //

  private String m_metaVer = null;
  private String m_name = null;

  private boolean m_singleTargetJob = false;
  private String m_targetTypes[] = null;
  private String m_defaultTargetType = null;

  StepSet m_initialStepSet  = null;

  private boolean m_agentBound= false;

  // Used to get Job Instance parameters

  ParamInfo m_paramInfo = null;
  SecurityInfo m_securityInfo = null;

  LockInfo m_lockInfo = null;

  CallbackList m_callbackList = null;

  // Used to check if step names are unique
  HashMap m_stepNames = new HashMap();

  // Used to get jobtype's display info
  DisplayInfo m_displayInfo = null;

  /**
   *  can we restart the job in question
   */
  private boolean m_restartable = false;

  /**
   *  can the parameters be edited
   */
  private boolean m_editable = false;

  /**
   *  can this job be suspended ?
   */
  private boolean m_suspendable = false;

  // LOGGING

  private static final Category m_log = Category.getInstance("em.jobs");

  static final String VEC_PARAMS_TYPE = "MGMT_JOB_VECTOR_PARAMS";


  //
  // Constructor and Initalization
  //

  /**
   * No-argument Constructor.
   */
  public JobType()
  {
  }

  /**
   * Construct JobType with a meta version and a name.
   * @param metaVer   the version of this metadata, currently 1.0.
   * @param name      name of the job type to be defined
   */
  public JobType(String metaVer, String name)
  {
    this();
    m_metaVer = metaVer;
    m_name = name;
  }

  /* 
   * Class-specific init(Attributes atts). Gets called externally.
   */
  public void init(Attributes atts) throws SAXException
  {
    m_metaVer = atts.getValue(ATTR_VER);
    m_name = atts.getValue(ATTR_NAME);

    if (m_metaVer == null || m_metaVer.equals("") ||
        !m_metaVer.equals(CURRENT_VERSION))
      throw new SAXException("Invalid value for version in jobtype, must be " + CURRENT_VERSION);

    if (m_name == null || m_name.length() == 0)
      throw new SAXException("Attribute " + ATTR_NAME + " must be provided in  jobtype");

    String att;

    if ((att=atts.getValue(ATTR_SERIALIZED)) != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Warning: The \""+ATTR_SERIALIZED+"\" attribute is deprecated and no longer supported. " +
                    "Use <lockInfo> to achieve the same effect. Serialized directive ignored.");
    }

    if ((att=atts.getValue(ATTR_SINGLETARGET)) != null)
    {
      if (att.equalsIgnoreCase("true"))
	    m_singleTargetJob =true;
    }

    if (m_singleTargetJob)
    {
      m_agentBound = true; // single-target jobs are always agent-bound

      m_targetTypes = getStrings(atts.getValue(ATTR_TARGETTYPES), ATTR_TARGETTYPES);
      if (m_targetTypes == null)
	    throw new SAXException("For single-target job types, \"" + ATTR_TARGETTYPES + "\" must be specified");

      if ((m_targetTypes.length > 1) || (m_targetTypes[0].equalsIgnoreCase(ALL_TARGET_TYPES)))
	    m_defaultTargetType= atts.getValue(ATTR_DEFAULT_TTYPE);
    }
    if ((att=atts.getValue(ATTR_AGENTBOUND))!=null)
    {
      if (att.equalsIgnoreCase("true"))
  	    m_agentBound = true;
    }

    if ((att=atts.getValue(ATTR_SUSPENDABLE)) != null)
    {
      m_suspendable = att.equalsIgnoreCase("true");
    }

    if ((att=atts.getValue(ATTR_RESTARTABLE)) != null)
    {
      m_restartable = att.equalsIgnoreCase("true");
    }

    if ((att=atts.getValue(ATTR_EDITABLE)) != null)
    {
      m_editable = att.equalsIgnoreCase("true");
    }
  }

  //
  // Getters
  //

  /**
   * Obtain the meta version of this job type.
   * return  metaVer
  */
  public String getMetaVer()
  {
    return m_metaVer;
  }

  /**
   * Obtain the name of this job type.
   * return name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns true if this is an agent bound job type.
   * return boolean boundToAgent
   */
  public boolean isAgentBound()
  {
    return m_agentBound;
  }

  /**
   * Get the top-level stepset.
   */
  public StepSet getInitialStepSet()
  {
    return m_initialStepSet;
  }

  //
  // SETTERS
  //

  /**
   * Set the top-level stepset of this job type.
   * If one of the stepsets for this job type is already set, this call will
   * throw a SAXException.
   */
  public void setInitialStepSet(StepSet stepSet) throws SAXException
  {
    if (m_initialStepSet != null)
      throw new SAXException("A job type can have only one top-level stepset");

    m_initialStepSet = stepSet;
  }

  /**
   * Set the paraminfo element for this jobtype.
   *
   */
  public void setParamInfo(ParamInfo pinfo) throws SAXException
  {
    if (m_paramInfo != null)
      throw new SAXException("Cannot have more than one paramInfo block in a job type");

    m_paramInfo = pinfo;
  }

  /**
   * Set the security parameter for this jobtype.
   *
   */
  public void setSecurityInfo(SecurityInfo sinfo) throws SAXException
  {
    if (m_securityInfo != null)
      throw new SAXException("Cannot have more than one securityInfo block in a job type");

    m_securityInfo = sinfo;
  }

  /**
   * Set the lock parameter for this job type.
   * <P>
   * @param linfo  A LockInfo object, representing a <code>lockInfo</code> XML element
   *               in a job type XML definition file
   */
  public void setLockInfo(LockInfo linfo) throws SAXException
  {
    if (m_lockInfo != null)
      throw new SAXException("Cannot have more than one lockInfo block in a job type");

    m_lockInfo = linfo;
  }

  /**
   * For jobs to handle callbacks for certain predefined events
   */
  public void setCallbackList(CallbackList list) throws SAXException
  {
    if (m_callbackList != null)
      throw new SAXException("Cannot have more than one callbackList in a job type");

    m_callbackList = list;
  }
  /**
   * process any jobtype related information
   */

  void process() throws SAXException
  {
    // The paraminfo has to be added to the first step thats being executed
    // Presently always on the first stepset of the jobtype
    if (m_paramInfo != null)
      m_initialStepSet.addParamInfo(m_paramInfo);
  }

  /**
   * Adds an entry to the hash table used to ensure that step names
   * are unique.
   *
   * @param id  Name of the Step, Stepset or Job
   * @param se  Step or Stepset object representing an XML element
   * @exception SAXException step/stepset with this name already inserted, ie. name not unique
   */

  void addSchedulableEntity(String id, SchedulableEntity se) throws SAXException
  {
    if (m_stepNames.get(id) != null)
      throw new SAXException("Step/Stepset/Job name " + id + " is not unique");

    m_stepNames.put(id, se);
  }

  /**
   * Fetches a step/stepset/job from a stepset id.
   * <p>
   * @param id  Name of Step or Stepset or Job sought
   * @return Step/Stepset/Job object, if found, else null
   */
  SchedulableEntity getSchedulableEntity(String id)
  {
    SchedulableEntity entity = (SchedulableEntity)m_stepNames.get(id);
    return entity;
  }

  public void setDisplayInfo (DisplayInfo displayInfo) throws SAXException
  {
    if (m_displayInfo != null)
    {
      TagException.duplicateChildTag("jobtype", "displayInfo");
    }
    m_displayInfo = displayInfo;
  }

  private final HashMap m_nestedJobTypes = new HashMap();
  private final HashMap m_commands = new HashMap();

  void registerNestedJobType(String jobTypeName)
  {
    m_nestedJobTypes.put(jobTypeName, jobTypeName);
  }

  void registerCommand(String commandName)
  {
    m_commands.put(commandName, commandName);
  }

  //
  // Static utility methods
  //

  /**
   * Gets an array of strings from a comma-separated list. White space before and after the
   * comma is trimmed. If this list is null, a null string array is returned. If a
   * comma-separated value is empty, an exception is thrown.
   *
   */

  static String[] getStrings(String commaSep, String paramName) throws SAXException
  {
    if (commaSep == null)
      return null;

    Vector vparams = new Vector();
    StringTokenizer stok = new StringTokenizer(commaSep, ",");
    while (stok.hasMoreTokens())
    {
      String s = stok.nextToken().trim();
      if (s.length() == 0)
        throw new SAXException("Cannot have empty value(s) in " + paramName);

      vparams.addElement(s);
    }
    String params[] = new String[vparams.size()];
    vparams.copyInto(params);
    return params;
  }

  /**
   * Get a boolean value. If the value is non-null, a boolean value (true or false) is returned.
   * If null, the default value is returned.
   *
   */
  static boolean getBoolean(Attributes atts, String paramName, boolean defaultValue)
  {
    String s = atts.getValue(paramName);
    if (s != null)
      return (new Boolean(s)).booleanValue();
    else return defaultValue;
  }

  private void genJobTypeCheck(Writer w) throws IOException
  {
    final String COMMANDS_STRING = "l_commands";
    final String JOBTYPES_STRING = "l_nested_jobtypes";
    final String STRINGARRAY_TYPE = "SMP_EMD_STRING_ARRAY";

    final String VAR_ARRAY[] = {COMMANDS_STRING,  JOBTYPES_STRING};
    final String TYPE_ARRAY[] = {STRINGARRAY_TYPE, STRINGARRAY_TYPE};

    final String SQL = "MGMT_JOB_ENGINE.validate_job_type(";


    Collection valueCommands = m_commands.values();
    String[] commands = new String[valueCommands.size()];
    valueCommands.toArray(commands);


    Collection valueJobTypes = m_nestedJobTypes.values();
    String[] nestedJobTypes = new String[valueJobTypes.size()];
    valueJobTypes.toArray(nestedJobTypes);

    StringBuffer sql = new StringBuffer();

    comment(sql, "CHECK TO VALIDATE REFERENCED COMMANDS/NESTED JOB TYPES", 0);

    beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);

    appendArray(sql, COMMANDS_STRING, commands, 1);
    appendArray(sql, JOBTYPES_STRING, nestedJobTypes, 1);

    indent(sql, 1);
    sql.append(SQL);

    appendValue(sql, m_name, true);

    appendVariable(sql, COMMANDS_STRING, true);
    appendVariable(sql, JOBTYPES_STRING, false);

    sql.append(CLOSE_VALUES_STRING);

    endPLSQLBlock(sql);

    w.write(sql.toString());
  }

  
  /**
   * Generates the SQL header information for this job type.
   */
  private void genHeader(Writer w, boolean debug) throws IOException
  {
    StringBuffer sb = new StringBuffer();

    sb.append("REM############################################################################\n");
    sb.append("REM\n");
    sb.append("REM Copyright (c) 2002, 2003, Oracle Corporation.  All rights reserved.  \n");
    sb.append("REM\n");
    sb.append("REM\n");
    sb.append("REM PRODUCT\n");
    sb.append("REM\tOracle Enterprise Manager\n");
    sb.append("REM\n");
    sb.append("REM THIS FILE IS MACHINE GENERATED. DO NOT EDIT!\n");
    sb.append("REM\n");
    sb.append("REM JOB TYPE SQL FOR JOB TYPE: " + m_name + "\n");
    sb.append("REM\n");
    sb.append("REM#############################################################################\n\n");



    if(!debug)
    {
      sb.append("SET ECHO OFF\n\n");
      sb.append("SET FEEDBACK OFF\n\n");
    }
    else
    {
      sb.append("SET ECHO ON\n\n");
    }

    sb.append("WHENEVER SQLERROR EXIT SQL.SQLCODE\n\n");

    // Disable SQL*Plus substitution of the '&' character
    sb.append("SET DEFINE OFF\n\n");

    // We don't prepend a prefix when echoing
    sb.append("SET SQLPREFIX OFF\n\n");

    w.write(sb.toString());

    genJobTypeCheck(w);

    w.flush();
  }

  /**
   * Generates the SQL footer information for this job type.
   */
  private void genFooter(Writer w, boolean debug) throws IOException
  {
    StringBuffer sb = new StringBuffer();
    if(debug)
    {
      sb.append("SET ECHO OFF\n\n");
    }

    sb.append("SET DEFINE ON\n\n");

    sb.append("SET SQLPREFIX ON\n\n");

    w.write(sb.toString());
  }

  /**
   * Writes the SQL commands needed to create this job type, followed by the SQL
   * of the top-level stepset and the optional security, lock, display and callback info.
   */
  public void writeSQL(Writer w, boolean debug) throws IOException
  {
    genHeader(w, debug);


    final String DELSQL = "DELETE FROM MGMT_JOB_TYPE_INFO WHERE job_type=";
    final String SQL = "INSERT INTO MGMT_JOB_TYPE_INFO(job_type, version, agent_bound, single_target, default_target_type, restartable, editable, suspendable) ";
    final String TARGET_TYPES_SQL = "INSERT INTO MGMT_JOB_SINGLE_TARGET_TYPES(job_type, single_target_type) ";

    StringBuffer delSql = new StringBuffer();

    comment(delSql, "REMOVE ANY EXISTING ENTRIES", 0);
    delSql.append(DELSQL);
    appendValue(delSql, m_name, false);
    delSql.append(";\n\n");

    w.write(delSql.toString());



    StringBuffer sql = new StringBuffer();

    comment(sql, "JOBTYPE ENTRY", 0);

    sql.append(SQL);
    sql.append(OPEN_VALUES_STRING);


    appendValue(sql, m_name, true);

    appendValue(sql, m_metaVer, true);
    appendValue(sql, m_agentBound, true);
    appendValue(sql, m_singleTargetJob, true);
    appendValue(sql, m_defaultTargetType, true);
    appendValue(sql, m_restartable, true);
    appendValue(sql, m_editable, true);
    appendValue(sql, m_suspendable, false);

    sql.append(CLOSE_VALUES_STRING);


    if (m_targetTypes != null)
    {
      for (int i = 0; i < m_targetTypes.length; i++)
      {
        sql.append(TARGET_TYPES_SQL);
        sql.append(OPEN_VALUES_STRING);

        appendValue(sql, m_name, true);
        appendValue(sql, m_targetTypes[i], false);

        sql.append(CLOSE_VALUES_STRING);
      }
    }


    w.write(sql.toString());

    m_initialStepSet.writeSQL(w);

    if(m_securityInfo != null)
    {
      m_securityInfo.writeSQL(w);
    }

    if (m_lockInfo != null)
    {
      m_lockInfo.writeSQL(w);
    }

    if (m_displayInfo != null)
    {
      m_displayInfo.writeSQL(w);
    }
    if (m_callbackList != null)
    {
      m_callbackList.writeSQL(w);
    }

    w.write("COMMIT;\n");

    genFooter(w, debug);

    return;
  }

  /**
   * Print self xml
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();

    pw.print('<');
    pw.print(TAGNAME);

    pw.printAttr(ATTR_VER, m_metaVer);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_AGENTBOUND,
        m_agentBound ? "true" : "false");
    pw.printAttr(ATTR_SINGLETARGET,
        m_singleTargetJob ? "true" : "false");


    if (m_defaultTargetType != null)
        pw.printAttr(ATTR_DEFAULT_TTYPE, m_defaultTargetType);

    if (m_targetTypes != null)
    {
      String targetTypesStr = m_targetTypes[0];

      for (int i=1; i<m_targetTypes.length; i++)
        targetTypesStr += "," + m_targetTypes[i];

      pw.printAttr(ATTR_TARGETTYPES, targetTypesStr);
    }

    pw.println('>');

    if (m_paramInfo != null)
    {
      pw.indentIn();
      pw.printXml(m_paramInfo);
      pw.indentOut();
    }

    pw.indentIn();
    pw.printXml(m_initialStepSet);
    pw.indentOut();

    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  // **************** SQL Generation Utility Methods ***********************

  private static final Object dobj = new Object();

  static void appendVariable(StringBuffer s, String varName, Object var, boolean addComma)
  {
    if (var == null)
      s.append("null");
    else
      s.append(varName);

    if (addComma)
      s.append(", ");
  }

  static void appendVariable(StringBuffer s, String varName, boolean addComma)
  {
    appendVariable(s, varName, dobj, addComma);

  }

  /**
   * Escape all occurrences of the "'" character to "''". Done to be compliant with SQL92
   * standard.
   * Each "@" character is replaced by "' || CHR(ASCII('@')) || '", so it is
   * emitted through a concatenation instead of appearing literally.
   * Please don't use this function more than once on a string unless you are very
   * very sure of what you're doing.
   */
  public static String escapeChars(String inString)
  {
    // Characters to be escaped; returned as tokens by the tokenizer
    final String DELIM_STRING = "'@";

    StringTokenizer st = new StringTokenizer(inString, DELIM_STRING, true);
    StringBuffer sb = new StringBuffer();

    while(st.hasMoreTokens())
    {
      String t = st.nextToken();
      if(t.length() == 1 && DELIM_STRING.indexOf(t) >= 0)
      {
        if (t.equals("'"))
          sb.append("''");
        else
        {
          sb.append("' || CHR(ASCII('");
          sb.append(t);
          sb.append("')) || '");
        }
      }
      else
        sb.append(t);
    }
    return sb.toString();
  }

  static void appendValue(StringBuffer s, String v, boolean addComma)
  {
    if (v == null)
      s.append("null");
    else
    {
      s.append("'");
      s.append(escapeChars(v));
      s.append("'");
    }

    if (addComma)
      s.append(", ");
  }

  static void appendValue(StringBuffer s, int i, boolean addComma)
  {
    s.append((new Integer(i)).toString());

    if (addComma)
      s.append(", ");
  }

  static void appendValue(StringBuffer s, boolean b, boolean addComma)
  {
    s.append(b ? "1" : "0");

    if (addComma)
      s.append(", ");
  }

  static void indent(StringBuffer s, int level)
  {
    for (int i = 0; i < level; i++)
      s.append("    ");
  }

  static void beginPLSQLBlock(StringBuffer s, String vars[], String types[], int indentLevel)
  {
    if (indentLevel > 0)
      indent(s, indentLevel);

    s.append("BEGIN\nDECLARE\n");
    if (vars != null && vars.length > 0)
    {
      for (int i = 0; i < vars.length; i++)
      {
        indent(s, indentLevel + 1);
        s.append(vars[i]);

        if (types != null && types[i] != null)
        {
          s.append(" ");
          s.append(types[i]);
          s.append(" := ");
          s.append(types[i]);
          s.append("();\n");
        }
        else
        {
           s.append(";\n");
        }

      }
    }

    s.append("BEGIN\n");
  }

  static void endPLSQLBlock(StringBuffer  s)
  {
    s.append("\nEND;\nEND;\n/\n\n");
  }

  static void appendArray(StringBuffer s, String var, String values[], int indentLevel)
  {
    if(values == null || values.length == 0)
      return;

    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".trim(");
    s.append(var);
    s.append(".count);\n");

    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".extend(");
    s.append(values.length);
    s.append(");\n");

    for(int i = 0; i < values.length; i++)
    {
      indent(s, indentLevel);
      s.append(var);
      s.append("(");
      s.append(i+1);
      s.append(") := ");
      appendValue(s, values[i], false);
      s.append(";\n");
    }
  }

  static void appendArray(StringBuffer s, String var, int values[], int indentLevel)
  {
    if(values == null || values.length == 0)
      return;

    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".trim(");
    s.append(var);
    s.append(".count);\n");

    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".extend(");
    s.append(values.length);
    s.append(");\n");

    for(int i = 0; i < values.length; i++)
    {
      indent(s, indentLevel);
      s.append(var);
      s.append("(");
      s.append(i+1);
      s.append(") := ");
      appendValue(s, values[i], false);
      s.append(";\n");
    }
  }


  static void comment(StringBuffer s, String c, int indentLevel)
  {
    if (indentLevel > 0)
      indent(s, indentLevel);

    s.append("-- ");
    s.append(c);
    s.append("\n");
  }

  static final String OPEN_VALUES_STRING = " VALUES\n\t( ";
  static final String CLOSE_VALUES_STRING = " );\n\n";

}
