/*
 * Models one parameter-source element of a job type, first as parsed XML and then as PL/SQL that
 * stores it. init validates the element's attributes and its source type. Nested source parameters
 * arrive through addSourceParam and body text through setText. process then checks those source
 * parameters for the chosen source type and fills that type's fields. printXml writes the element
 * back out, and writeSQL emits a generic MGMT_JOB_PARAM_SOURCE insert followed by one
 * type-specific insert that finds its parent row by job type and source index, so the order is
 * init, source parameters, process, then writeSQL.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Serves both directions, parsing and printing; the source type string accepted by init selects
 * one of seven process validators and one of seven SQL writers.
 */
public class ParamSource implements XmlPrintable, XmlParseable
{
  /**
   * Element name, written by printXml as both the opening and the closing tag.
   */
  public static final String TAGNAME = "paramSource";

  // attributes
  private static final String ATTR_SOURCETYPE          = "sourceType";
                                   
  /**
   * Attribute names read by init and written back by printXml; of these only paramNames and
   * sourceType are required.
   */
  private static final String ATTR_REQUIRED            = "required";
  private static final String ATTR_ENCRYPTED           = "encrypted";
  private static final String ATTR_OVERRIDE            = "overrideUser";
  private static final String ATTR_PARAMS              = "paramNames";
  private static final String ATTR_SUBMISSION          = "evaluateAtSubmission";
                                   
  /**
   * The seven accepted sourceType values, compared with equals, so matching is case-sensitive and
   * "User" would be rejected by init.
   */
  private static final String SOURCETYPE_USER          = "user";
  private static final String SOURCETYPE_CREDS         = "credentials";
  private static final String SOURCETYPE_SQL           = "sql";
  private static final String SOURCETYPE_INLINE        = "inline";
  private static final String SOURCETYPE_CHECKVALUES   = "checkValues";
  private static final String SOURCETYPE_PROPS         = "properties";
  private static final String SOURCETYPE_SUBSTVALUES   = "substValues";

  private static final Category m_log = Category.getInstance("em.jobs");
  /**
   * Only its name is used: it becomes the job_type value of every SQL row and, with the source
   * index, locates the parent row for each detail insert.
   */
  private JobType m_jobType = null;

  /**
   * Null until init runs, so process and writeSQL would fail on the first equals call if called
   * before init.
   */
  private String m_sourceType = null;
  /**
   * Names of the job parameters this source fills; the count checks in processCreds, processProps,
   * processInline and processSubstValues are all measured against this array.
   */
  private String[] m_paramNames = null;
  /**
   * These flags come from the element attributes, are printed back by printXml and are stored by
   * writeGeneric as override_user, required, encrypted and apply_at_submission.
   */
  private boolean m_override = false;
  private boolean m_required = false;
  private boolean m_encrypted = false;
  private boolean m_atSubmission = false;

  /**
   * Element body text, printed as PCDATA and stored as source_data.
   */
  private String m_text = null;
  /**
   * Source parameters keyed by name, so a repeated name keeps only the last one added; HashMap
   * iteration order is unspecified, so printXml need not print them in the order they were added.
   */
  private HashMap m_sourceParams = new HashMap();

  /**
   * All other state is filled later by init, the source-parameter callbacks and process.
   */
  public ParamSource(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Reads the element attributes and throws SAXException on the first violation. owningStep is
   * non-null for a source attached to some schedulable entity and null for a source attached to
   * the job type itself; it only affects the evaluateAtSubmission check.
   */
  public void init(Attributes atts, SchedulableEntity owningStep)
    throws SAXException
  {
    m_required = JobType.getBoolean(atts, ATTR_REQUIRED, m_required);
    m_encrypted = JobType.getBoolean(atts, ATTR_ENCRYPTED, m_encrypted);
    m_override = JobType.getBoolean(atts, ATTR_OVERRIDE, m_override);

    String paramNames = atts.getValue(ATTR_PARAMS);
    if (paramNames == null)
      throw new SAXException("paramNames missing in parameter source");

    // Boolean's String constructor yields true only for "true" in any letter case, so values such
    // as "yes" or "1" leave the flag false instead of failing.
    String atSubmission = atts.getValue(ATTR_SUBMISSION);
    if (atSubmission != null)
      m_atSubmission = new Boolean(atSubmission).booleanValue();
    // The check follows parsing, so an explicit "false" is accepted on any source while "true" is
    // accepted only when there is no owning step.
    if (m_atSubmission && owningStep != null) // param source for a step, stepset or job
      throw new SAXException(ATTR_SUBMISSION+" cannot be true for parameter sources associated with a step, stepset or job");

    // Parsed only after the presence check above; later code indexes m_paramNames directly.
    m_paramNames = JobType.getStrings(paramNames, ATTR_PARAMS);

    // Checked after the names are parsed, so a missing paramNames is reported before a missing or
    // unknown source type.
    m_sourceType = atts.getValue(ATTR_SOURCETYPE);
    if (m_sourceType == null)
      throw new SAXException(ATTR_SOURCETYPE+" not provided in parameter source");
    if (!(m_sourceType.equals(SOURCETYPE_USER) ||
          m_sourceType.equals(SOURCETYPE_CREDS) ||
          m_sourceType.equals(SOURCETYPE_PROPS) ||
          m_sourceType.equals(SOURCETYPE_SQL) ||
          m_sourceType.equals(SOURCETYPE_INLINE) ||
          m_sourceType.equals(SOURCETYPE_CHECKVALUES)||
          m_sourceType.equals(SOURCETYPE_SUBSTVALUES)))
      throw new SAXException("Unrecognized source type in param source:"+m_sourceType);
  }

  /**
   * Form used when there is no owning step, the only case in which evaluateAtSubmission may be
   * true.
   */
  public void init(Attributes atts) throws SAXException
  {
    init(atts, null);
  }

  /**
   * Stored as given; printXml emits it as PCDATA and writeGeneric stores it in source_data.
   */
  public void setText(String text)
  {
    m_text = text;
  }

  /**
   * A second source parameter with the same name overwrites the first, so only the last one is
   * validated, printed and written.
   */
  public void addSourceParam(SourceParam sourceParam)
  {
    m_sourceParams.put(sourceParam.getName(), sourceParam);
  }

  /**
   * Returns null both when no source parameter has this name and when its value is null; every
   * caller treats the two the same as absent.
   */
  private String getParam(String name)
  {
    SourceParam sp = (SourceParam)m_sourceParams.get(name);
    if (sp == null)
      return null;
    else
      return sp.getValue();
  }

  /**
   * Same lookup, but an absent value becomes a SAXException naming the parameter; used for source
   * parameters a source type cannot do without.
   */
  private String getEssentialParam(String name) throws SAXException
  {
    String s = getParam(name);
    if (s == null)
      throw new SAXException("Parameter "+name+" not specified in param source");
    return s;
  }

  // Source params
  private String[] m_targetNameParams = null;
  private String[] m_targetTypeParams = null;
  private static final String USER_PROP_TARGET_NAMES = "targetNameParams";
  private static final String USER_PROP_TARGET_TYPES = "targetTypeParams";

  /**
   * Target-name and target-type parameters are optional for a user source but come as a pair: both
   * absent, or both present with the same count. Example: two name parameters and one type
   * parameter fail the length check, while neither list given passes and writeUserSource later
   * writes nothing.
   */
  private void processUser() throws SAXException
  {
    // Process source param - targetNameParams and targetTypeParams
    m_targetNameParams =
      JobType.getStrings(getParam(USER_PROP_TARGET_NAMES), USER_PROP_TARGET_NAMES);
    m_targetTypeParams =
      JobType.getStrings(getParam(USER_PROP_TARGET_TYPES), USER_PROP_TARGET_TYPES);

    if ((m_targetNameParams != null && m_targetTypeParams == null) ||
        (m_targetTypeParams != null && m_targetNameParams == null))
      throw new SAXException("Both \""+USER_PROP_TARGET_NAMES+"\" and \""+
                             USER_PROP_TARGET_TYPES+
                             "\" must be specified in "+SOURCETYPE_USER+" source");

    if (m_targetNameParams != null && m_targetNameParams.length != m_targetTypeParams.length)
      throw new SAXException("An equal number of parameters must be specified in \""+
                             USER_PROP_TARGET_NAMES+"\" and \""+
                             USER_PROP_TARGET_TYPES+"\"");
  }

  // Source Params
  private String m_credentialSetName = null;
  private String m_credentialSetTargetType = null;
  private String m_credentialScope = null;

  private String[] m_credentialColumns = null;
  private String m_credentialColumnsParam = null;

  private String[] m_targetNames = null;
  private String[] m_targetTypes = null;
  private String[] m_containerPaths = null;
  private String m_targetNamesParam = null;
  private String m_targetTypesParam = null;
  private String m_containerPathsParam = null;
  /**
   * True only when the setOverride source parameter equals "true" ignoring case; otherwise it
   * keeps false.
   */
  private boolean m_setOverride = false;

  private static final String CRED_COLUMNS = "credentialColumns";
  private static final String CRED_COLUMNS_PARAM = "credentialColumnsParam";
  private static final String CRED_PROP_TARGET_NAMES = "targetNames";
  private static final String CRED_PROP_TARGET_TYPES = "targetTypes";
  private static final String CRED_PROP_TARGET_NAMES_PARAM = "targetNamesParam";
  private static final String CRED_PROP_TARGET_TYPES_PARAM= "targetTypesParam";
  private static final String CRED_PROP_CONT_PATH = "containerPaths";
  private static final String CRED_PROP_CONT_PATH_PARAM = "containerPathsParam";
  private static final String CRED_SET_NAME = "credentialSetName";
  private static final String CRED_TARGET_TYPE = "credentialSetTargetType";
  private static final String SET_OVERRIDE = "setOverride";
  private static final String CRED_SCOPE = "credentialScope";

  /**
   * Shared by the credential and properties sources. Target names must come either as literal
   * values or as the name of a parameter, exactly one of the two, and the same holds for target
   * types. Both must then use the same form: literal names need literal types of equal count, and
   * a names parameter needs a types parameter.
   */
  private void processTargetSourceParams() throws SAXException
  {
    m_targetNames =
      JobType.getStrings(getParam(CRED_PROP_TARGET_NAMES), CRED_PROP_TARGET_NAMES);
    m_targetTypes =
      JobType.getStrings(getParam(CRED_PROP_TARGET_TYPES), CRED_PROP_TARGET_TYPES);
    m_targetNamesParam = getParam(CRED_PROP_TARGET_NAMES_PARAM);
    m_targetTypesParam = getParam(CRED_PROP_TARGET_TYPES_PARAM);

    if (m_targetNames == null && m_targetNamesParam == null)
      throw new SAXException("One of "+CRED_PROP_TARGET_NAMES+" or "+
                             CRED_PROP_TARGET_NAMES_PARAM+
                             " must be specified");

    if (m_targetNames != null && m_targetNamesParam != null)
      throw new SAXException("One of "+CRED_PROP_TARGET_NAMES+" or "+
                             CRED_PROP_TARGET_NAMES_PARAM+
                             " must be specified, but not both");

    if (m_targetTypes == null && m_targetTypesParam == null)
      throw new SAXException("One of "+CRED_PROP_TARGET_TYPES+" or "+
                             CRED_PROP_TARGET_TYPES_PARAM+
                             " must be specified");

    if (m_targetTypes != null && m_targetTypesParam != null)
      throw new SAXException("One of "+CRED_PROP_TARGET_TYPES+" or "+
                             CRED_PROP_TARGET_TYPES_PARAM+
                             " must be specified, but not both");

    // With literal names and no types parameter, the earlier checks leave m_targetTypes non-null,
    // so the length comparison cannot meet a null array.
    if (m_targetNames != null)
    {
      if (m_targetTypesParam != null)
        throw new SAXException("Cannot specify parameters for target types when values have been specified for target names");
      else if (m_targetNames.length != m_targetTypes.length)
        
        throw new SAXException("The number of target names must match the number of target types");
    }
    else // m_targetNamesParam != null - ensured by the checks above
    {
      if (m_targetTypes != null)
        throw new SAXException("Cannot specify values for target types  when a parameter has been specified for target names");
      
    }
  }

  /**
   * Runs in one of two modes chosen by whether credentialSetName is given. With it,
   * credentialSetTargetType is required; without it, a warning goes to standard output,
   * credentialScope is required and the set name is derived further down. Either way the columns,
   * target fields and container paths are validated next.
   */
  private void processCreds() throws SAXException
  {
    boolean is40StyleCreds = false;
    m_credentialSetName = getParam(CRED_SET_NAME);

    if (m_credentialSetName == null)
    {
      System.out.println("CredentialSource Warning: "+CRED_SET_NAME +" not provided. Credentials will be fetched in backward-compatibility mode.");
      is40StyleCreds=true;
    }
    if(!is40StyleCreds)
    m_credentialSetTargetType = getEssentialParam(CRED_TARGET_TYPE);

    if(is40StyleCreds)
      m_credentialScope = getEssentialParam(CRED_SCOPE);

    // At least one of the literal columns and the columns parameter must be present; giving both
    // is not rejected here.
    m_credentialColumns = JobType.getStrings(getParam(CRED_COLUMNS), "credentialColumns");
    m_credentialColumnsParam = getParam(CRED_COLUMNS_PARAM);

    if (m_credentialColumnsParam == null && m_credentialColumns == null)
      throw new SAXException("One of "+CRED_COLUMNS+" or "+
                             CRED_COLUMNS_PARAM+" must be specified");
    // Must run before the container-path checks, which rely on m_targetNames and
    // m_targetNamesParam already being set.
    processTargetSourceParams();

    m_containerPaths = JobType.getStrings(getParam(CRED_PROP_CONT_PATH), CRED_PROP_CONT_PATH);
    m_containerPathsParam = getParam(CRED_PROP_CONT_PATH_PARAM);

    // Container paths are optional, but literal values and a parameter cannot both be given.
    if (m_containerPathsParam != null && m_containerPaths != null)
      throw new SAXException("One of "+CRED_PROP_CONT_PATH+" or "+
                             CRED_PROP_CONT_PATH_PARAM+
                             " can be specified, but not both");

    /**
     * In backward-compatibility mode, derive the credential set name from the
     * credential scope and whether container paths have been provided
     */
     if(is40StyleCreds)
    {
      // m_credentialScope is non-null here because this mode required it. Example: scope "system"
      // with no container paths gives "_4.0_CREDS_TARGET_SYSTEM_", and any other scope with
      // container paths gives "_4.0_CREDS_CONTAINER_USER_".
      if(m_containerPaths == null && m_containerPathsParam == null)
          m_credentialSetName = m_credentialScope.equals("system")? "_4.0_CREDS_TARGET_SYSTEM_": "_4.0_CREDS_TARGET_USER_";
      else
          m_credentialSetName = m_credentialScope.equals("system")? "_4.0_CREDS_CONTAINER_SYSTEM_": "_4.0_CREDS_CONTAINER_USER_";
    }

    // Each parameter name takes one credential column; the count is checked only when the columns
    // are literal, not when a columns parameter is given.
    if (m_credentialColumns != null && m_paramNames.length != m_credentialColumns.length)
      throw new SAXException("The number of credential columns must match the number of parameters in "
                             +ATTR_PARAMS);

    // Container paths must use the same form as target names: literal paths go with literal names,
    // and a paths parameter goes with a names parameter.
    if (m_targetNames != null)
    {
      if (m_containerPathsParam != null)
        throw new SAXException("Cannot specify parameters for target names and container paths "+
                               "when values have been specified for target names");
    }
    else // m_targetNamesParam != null - ensured by processTargetSourceParams
    {
      if (m_containerPaths != null)
        throw new SAXException("Cannot specify values for target names and container paths when a paramter has been specified for target names");
    }

    // After the checks above, literal container paths imply literal target names, so m_targetNames
    // is non-null here and each target gets exactly one path.
    if (m_containerPaths != null && m_targetNames.length != m_containerPaths.length)
      throw new SAXException("The number of container paths must match the number of targets");

    String setOverride = getParam(SET_OVERRIDE);
    if (setOverride != null) m_setOverride = setOverride.equalsIgnoreCase("true");
  }

  /**
   * Filled by processProps and written by writePropsSource.
   */
  private String[] m_propertyNames = null;
  private String m_propertyNamesParam = null;

  private static final String PROP_NAMES = "propertyNames";
  private static final String PROP_NAMES_PARAM = "propertyNamesParam";

  /**
   * Property names follow the exactly-one-of rule: literal names or a parameter naming them,
   * neither both nor none. Target fields are then checked through processTargetSourceParams, and
   * literal property names must pair one to one with paramNames.
   */
  private void processProps() throws SAXException
  {
    m_propertyNamesParam = getParam(PROP_NAMES_PARAM);
    m_propertyNames = JobType.getStrings(getParam(PROP_NAMES),PROP_NAMES);
    if (m_propertyNames == null && m_propertyNamesParam == null)
      throw new SAXException("One of \""+PROP_NAMES+"\" or \""+
                             PROP_NAMES_PARAM+"\" must be specified");

    if (m_propertyNames != null && m_propertyNamesParam != null)
      throw new SAXException("One of \""+PROP_NAMES+"\" or \""+
                             PROP_NAMES_PARAM+"\" can be specified, but not both");
    processTargetSourceParams();

    if (m_propertyNames != null && m_paramNames.length != m_propertyNames.length)
      throw new SAXException("The number of property names must match the number of parameters in "+ATTR_PARAMS);
  }

  /**
   * m_vectorParams is shared by the SQL, inline and checkValues sources, and each of their process
   * methods overwrites it.
   */
  private String[] m_vectorParams = null;
  private boolean m_outProc = false;
  private String m_outParamType = null;

  private static final String VECTOR_PARAMS_PARAM = "vectorParams";
  private static final String OUT_PROC_PARAM = "outProc";
  private static final String OUT_PARAM_TYPE_PARAM = "outParamType";

  /**
   * Validates the SQL source's options. A missing vectorParams becomes an empty array rather than
   * null. outProc, parsed as a Boolean string, requires outParamType, and outParamType, whenever
   * present, must be "cursor" or "paramList" regardless of outProc.
   */
  private void processSQL() throws SAXException
  {
    m_vectorParams = JobType.getStrings(getParam(VECTOR_PARAMS_PARAM), VECTOR_PARAMS_PARAM);
    if (m_vectorParams == null)
      m_vectorParams = new String[0];

    String outProc = getParam(OUT_PROC_PARAM);
    if (outProc != null)
      m_outProc = new Boolean(outProc).booleanValue();

    m_outParamType = getParam(OUT_PARAM_TYPE_PARAM);
    if (m_outProc && m_outParamType == null)
      throw new SAXException("The parameter "+OUT_PARAM_TYPE_PARAM+
                             " must be specified in SQL"+
                             " source  when specifying pl/sql");

    if (m_outParamType != null &&
        !(m_outParamType.equals("cursor") || m_outParamType.equals("paramList")))
      throw new SAXException("Invalid value for "+OUT_PARAM_TYPE_PARAM+
                             ": must be one of \"cursor\" or \"paramList\"");
  }

  /**
   * Required source parameter holding the values for inline and checkValues sources.
   */
  private static final String PARAM_VALUES_PARAM = "paramValues";

  /**
   * Built by processInline and read by writeInlineSource: either one vector parameter or one
   * scalar parameter per name.
   */
  private Parameter[] m_params = null;

  /**
   * Pairs parameter values with parameter names. Vector case: e.g. names [p], vectorParams [p],
   * values [a, b, c] give one parameter p carrying all three values. Scalar case: values pair with
   * names by position, so names [p, q] and values [x, y] give p=x and q=y, while unequal counts
   * fail.
   */
  private void processInline() throws SAXException
  {
    m_vectorParams = JobType.getStrings(getParam(VECTOR_PARAMS_PARAM), VECTOR_PARAMS_PARAM);
    String[] paramValues = JobType.getStrings(getEssentialParam(PARAM_VALUES_PARAM),
                                              PARAM_VALUES_PARAM);
    
    int vlen = (m_vectorParams == null) ? 0 : m_vectorParams.length;
    // Together with the next check, a non-zero vlen forces both vlen and the number of parameter
    // names to be exactly 1.
    if (vlen > 0)
    {
      // if TN/TT is vector, there should be 1 source parameter if it
      // should match the number of parameter values
      if (vlen > 1 || vlen != m_paramNames.length)
        throw new SAXException("Only "+
                               "one vector param can be specified "+
                               "in "+SOURCETYPE_INLINE+"/checkValue "+
                               "parameter source");
      // the inline param name should agree with the parameter
      // name for the TT/TN
      if (!m_vectorParams[0].equals(m_paramNames[0]))
        throw new SAXException("The parameter name in \""+ATTR_PARAMS+"\" "+
                               "must match parameter name in \""+VECTOR_PARAMS_PARAM+"\"");

      m_params = new Parameter[1];
      m_params[0] = new Parameter(m_paramNames[0], paramValues);
    }
    else // scalar TN/TT
    {
      if (m_paramNames.length != paramValues.length)
        throw new SAXException("The number of parameters in \""+
                               ATTR_PARAMS+"\" must match the number of parameters in \""+
                               PARAM_VALUES_PARAM+"\"");

      m_params = new Parameter[paramValues.length];
      for(int i = 0; i < paramValues.length; i++)
        m_params[i] = new Parameter(m_paramNames[i], paramValues[i]);
    }
  }

  /**
   * The only two values accepted for the checkValues action parameter.
   */
  private static final String ABORT_ACTION = "abort";
  private static final String SUSPEND_ACTION = "suspend";

  /**
   * Stays "none" for inline sources and for checkValues sources evaluated at submission;
   * writeInlineSource stores it in the action column.
   */
  private String m_action = "none";
  private static final String ACTION_PARAM = "action";

  /**
   * The action source parameter is required exactly when the check is not evaluated at submission
   * and forbidden when it is; if given, it must be "abort" or "suspend". Example:
   * evaluateAtSubmission false with no action fails, true with "abort" fails, and false with
   * "suspend" passes and stores "suspend".
   */
  private void processCheckValue() throws SAXException
  {
    // get the action parameter
    String action = getParam(ACTION_PARAM);

    if (action == null && !m_atSubmission)
      throw new SAXException("The \""+ACTION_PARAM+"\" source parameter must be provided when "+ATTR_SUBMISSION+" is false");

    if (action != null && m_atSubmission)
      throw new SAXException("The \""+ACTION_PARAM+"\" source parameter cannot be specified when "+ATTR_SUBMISSION+" is true");
      

    if (action != null)
    {
      if (!(action.equals(ABORT_ACTION) || action.equals(SUSPEND_ACTION)))
        throw new SAXException("The \""+ACTION_PARAM+"\" parameter must "+
                               "be set to either \""+ABORT_ACTION+"\" or \""+
                               SUSPEND_ACTION+"\"");
      m_action = action;
    }
    // the rest is just like the "inline" parameter source
    processInline();
  }

  /**
   * Name of the required source parameter listing one source parameter per parameter name.
   */
  private static final String SUBST_VAL_SOURCE_PARAMS = "sourceParams";
  /**
   * Each ParamSource holds its own array of source parameters, set when its substValues source is
   * processed and read when its SQL is written.
   */
  private String[] m_substSourceParams = null;

  /**
   * Example: paramNames with two names need exactly two entries in sourceParams, otherwise
   * SAXException.
   */
  private void processSubstValues() throws SAXException
  {
    // get the source parameters
    m_substSourceParams = JobType.getStrings(getEssentialParam(SUBST_VAL_SOURCE_PARAMS),
                                             SUBST_VAL_SOURCE_PARAMS);

    // for each parameter in paramName, there must be a corresponding source param
    if (m_substSourceParams.length != m_paramNames.length)
      throw new SAXException("There must be as many "+
                             SUBST_VAL_SOURCE_PARAMS+
                             " as there are parameters");
  }

  /**
   * Runs the validator for the source type read by init, so init must come first and all source
   * parameters must already be added. Each validator throws SAXException on the first problem and,
   * on success, leaves set the fields that writeSQL reads.
   */
  public void process() throws SAXException
  {
    // call the appropriate method based on the attribute sourcetype
    if (m_sourceType.equals(SOURCETYPE_USER))
      processUser();
    else if (m_sourceType.equals(SOURCETYPE_CREDS))
      processCreds();
    else if (m_sourceType.equals(SOURCETYPE_PROPS))
      processProps();
    else if (m_sourceType.equals(SOURCETYPE_SQL))
      processSQL();
    else if (m_sourceType.equals(SOURCETYPE_INLINE))
      processInline();
    else if (m_sourceType.equals(SOURCETYPE_CHECKVALUES))
      processCheckValue();
    else if (m_sourceType.equals(SOURCETYPE_SUBSTVALUES))
      processSubstValues();
  }

  /**
   * Joins the names with commas for the paramNames attribute, e.g. [a, b, c] gives "a,b,c"; it
   * starts from element zero, so it expects at least one name.
   */
  private String getParamsString()
  {
    StringBuffer sb = new StringBuffer(m_paramNames[0]);
    for (int i = 1; i < m_paramNames.length; i++)
    {
      sb.append(",");
      sb.append(m_paramNames[i]);
    }
    return sb.toString();
  }

  /**
   * Writes the opening tag with its attributes, then each source parameter one indent level
   * deeper, then the body text and the closing tag.
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_REQUIRED, new Boolean(m_required).toString());
    pw.printAttr(ATTR_OVERRIDE, new Boolean(m_override).toString());
    pw.printAttr(ATTR_PARAMS, getParamsString());
    pw.printAttr(ATTR_SOURCETYPE, m_sourceType);
    pw.printAttr(ATTR_SUBMISSION, m_atSubmission);
    pw.printAttr(ATTR_ENCRYPTED, m_encrypted);
    pw.println(">");
    Set entrySet = m_sourceParams.entrySet();
    Iterator i = entrySet.iterator();
    pw.indentIn();
    while (i.hasNext())
    {  
      Map.Entry entry = (Map.Entry)i.next();  
      // Values are stored as SourceParam but printed through XmlPrintable, so the cast depends on
      // SourceParam implementing that interface.
      XmlPrintable s = (XmlPrintable)entry.getValue();
      pw.printXml(s);
    }
    pw.indentOut();
    pw.printPCData(m_text);
    
    pw.println("");
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  // Methods for writing out the parameter source to SQL

  private void writeGeneric(Writer w, int index, SchedulableEntity owningStep)
    throws IOException
  {
    // Emits one PL/SQL block that loads the parameter names into a collection variable and inserts
    // the common row into MGMT_JOB_PARAM_SOURCE. Every type-specific writer selects source_id from
    // this row by job type and source index, so this block must be written first and with the same
    // index.
    final String SQL = 
      "INSERT INTO MGMT_JOB_PARAM_SOURCE(job_type, \n                "+
      "          apply_at_submission, \n                "+
      "          step_name, \n                "+
      "          step_type, \n                "+
      "          source_type, \n                "+
      "          source_index, \n                "+
      "          source_data, \n                "+
      "          override_user, \n                "+
      "          required, \n                "+
      "          encrypted, \n                "+
      "          parameter_names) ", 
      PARAM_NAMES_VAR = "l_param_names";
    final String[] VAR_ARRAY =  { PARAM_NAMES_VAR };
    final String[] TYPE_ARRAY = { "MGMT_JOB_VECTOR_PARAMS" };
      
    StringBuffer sql = new StringBuffer();
    
    // add a comment to start
    JobType.comment(sql, "PARAM SOURCE: source type "+m_sourceType, 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    JobType.appendArray(sql, PARAM_NAMES_VAR, m_paramNames, 1);
    JobType.indent(sql, 1);
    sql.append(SQL);
    sql.append(" VALUES\n\t( ");
    // The last argument is true on each value that another value follows and false on the last one
    // of a list and on the values in WHERE clauses.
    JobType.appendValue(sql, m_jobType.getName(), true);
    JobType.appendValue(sql, m_atSubmission, true);
    JobType.appendValue(sql, owningStep == null ? null : owningStep.getName(), true);
    // A source without an owning step is stored with a null step name and a step type of -1.
    JobType.appendValue(sql, owningStep == null ? -1 : owningStep.getType(), true);
    JobType.appendValue(sql, m_sourceType, true);
    JobType.appendValue(sql, index, true);
    JobType.appendValue(sql, m_text, true);
    JobType.appendValue(sql, m_override, true);
    JobType.appendValue(sql, m_required, true);
    JobType.appendValue(sql, m_encrypted, true);
    JobType.appendVariable(sql, PARAM_NAMES_VAR, m_paramNames, false);
    sql.append(" );\n\n");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }
  
  /**
   * Writes nothing when no target name parameters were given, which processUser allows only when
   * both lists are absent; otherwise inserts both lists into MGMT_JOB_USER_PARAMS under the parent
   * row's source_id.
   */
  private void writeUserSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_USER_PARAMS(source_id, \n                "+
      "       target_name_params,  \n               "+
      "        target_type_params)  \n "+
      "SELECT source_id, l_target_name_params, \n              "+
      "l_target_type_params FROM \n   "+
      "MGMT_JOB_PARAM_SOURCE WHERE job_type= ",
      SQL2 = " AND source_index=";
    final String TARGET_NAME_VAR = "l_target_name_params",
      TARGET_TYPE_VAR = "l_target_type_params";
    final String[] VAR_ARRAY =  { TARGET_NAME_VAR, TARGET_TYPE_VAR };
    final String[] TYPE_ARRAY = 
      { "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS" };

    if (m_targetNameParams != null)
    {
      StringBuffer sql = new StringBuffer();
      
      JobType.comment(sql, "USER PARAMETER SOURCE DETAILS", 0);
      JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
      JobType.appendArray(sql, TARGET_NAME_VAR, m_targetNameParams, 1);
      JobType.appendArray(sql, TARGET_TYPE_VAR, m_targetTypeParams, 1);

      JobType.indent(sql, 1);
      sql.append(SQL1);
      JobType.appendValue(sql, m_jobType.getName(), false);
      sql.append(SQL2);
      JobType.appendValue(sql, index, false);
      sql.append(";");
      JobType.endPLSQLBlock(sql);
      w.write(sql.toString());
    }
  }
  
  /**
   * The eleven values appended after SELECT source_id follow the column list one for one, so
   * adding or moving a column means changing both together. Literal arrays pass through PL/SQL
   * collection variables, while the parameter-name fields are written as plain values.
   */
  private void writeCredsSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_CRED_PARAMS(source_id, \n                "+
      "         credential_set_name, \n                "+
      "         credential_set_target_type, \n                "+
      "         credential_columns, \n                "+
      "         credential_columns_param, \n                "+
      "         target_names, \n                "+
      "         target_types, \n                "+
      "         container_paths, \n                "+
      "         target_names_param, \n                "+
      "         target_types_param, \n                "+
      "         container_paths_param, \n                "+
      "         set_override) \n       "+
      "SELECT source_id, ",
      SQL2 = 
      "         FROM   MGMT_JOB_PARAM_SOURCE WHERE job_type= ",
      SQL3 = 
      "            AND source_index=";
    final String CRED_COLUMNS_STRING = "l_cred_columns",
      TARGET_NAMES_STRING = "l_target_names",
      TARGET_TYPES_STRING = "l_target_types",
      CONTAINER_PATHS_STRING = "l_container_paths";
    final String[] VAR_ARRAY = 
    { CRED_COLUMNS_STRING, TARGET_NAMES_STRING,
      TARGET_TYPES_STRING, CONTAINER_PATHS_STRING };
    final String[] TYPE_ARRAY = 
    { "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS",
      "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS" };

    StringBuffer sql = new StringBuffer();
    
    JobType.comment(sql, "CREDENTIAL PARAM SOURCE DETAILS", 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    JobType.appendArray(sql, CRED_COLUMNS_STRING, m_credentialColumns, 1);
    JobType.appendArray(sql, TARGET_NAMES_STRING, m_targetNames, 1);
    JobType.appendArray(sql, TARGET_TYPES_STRING, m_targetTypes, 1);
    JobType.appendArray(sql, CONTAINER_PATHS_STRING, m_containerPaths, 1);

    JobType.indent(sql, 1);
    sql.append(SQL1);
    JobType.appendValue(sql, m_credentialSetName, true);
    JobType.appendValue(sql, m_credentialSetTargetType, true);
    JobType.appendVariable(sql, CRED_COLUMNS_STRING, m_credentialColumns, true);
    JobType.appendValue(sql, m_credentialColumnsParam, true);
    JobType.appendVariable(sql, TARGET_NAMES_STRING, m_targetNames, true);
    JobType.appendVariable(sql, TARGET_TYPES_STRING, m_targetTypes, true);
    JobType.appendVariable(sql, CONTAINER_PATHS_STRING, m_containerPaths, true);
    JobType.appendValue(sql, m_targetNamesParam, true);
    JobType.appendValue(sql, m_targetTypesParam, true);
    JobType.appendValue(sql, m_containerPathsParam, true);
    JobType.appendValue(sql, m_setOverride, false);
    sql.append(SQL2);
    JobType.appendValue(sql, m_jobType.getName(), false);
    sql.append(SQL3);
    JobType.appendValue(sql, index, false);
    sql.append(";");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }
 
  /**
   * Same pattern for properties: six values after source_id, in the column order of SQL1.
   */
  private void writePropsSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_PROP_PARAMS(source_id, \n                "+
      "         property_names, \n                "+
      "         property_names_param, \n                "+
      "         target_names, \n                "+
      "         target_types, \n                "+
      "         target_names_param, \n                "+
      "         target_types_param) \n   "+
      "SELECT source_id, ",
      SQL2 = 
      "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type=",
      SQL3 = 
      "          AND source_index=";
    final String PROP_NAMES_STRING = "l_prop_columns",
      TARGET_NAMES_STRING = "l_target_names",
      TARGET_TYPES_STRING = "l_target_types";
    final String[] VAR_ARRAY = 
    { PROP_NAMES_STRING, TARGET_NAMES_STRING, TARGET_TYPES_STRING };
    final String[] TYPE_ARRAY = 
    { "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS",
      "MGMT_JOB_VECTOR_PARAMS" };

    StringBuffer sql = new StringBuffer();

    // add a comment to start
    JobType.comment(sql, "PROPERTIES PARAM SOURCE DETAILS", 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    JobType.appendArray(sql, PROP_NAMES_STRING, m_propertyNames, 1);
    JobType.appendArray(sql, TARGET_NAMES_STRING, m_targetNames, 1);
    JobType.appendArray(sql, TARGET_TYPES_STRING, m_targetTypes, 1);

    JobType.indent(sql, 1);
    sql.append(SQL1);
    JobType.appendVariable(sql, PROP_NAMES_STRING, m_propertyNames, true);
    JobType.appendValue(sql, m_propertyNamesParam, true);
    JobType.appendVariable(sql, TARGET_NAMES_STRING, m_targetNames, true);
    JobType.appendVariable(sql, TARGET_TYPES_STRING, m_targetTypes, true);
    JobType.appendValue(sql, m_targetNamesParam, true);
    JobType.appendValue(sql, m_targetTypesParam, false);
    sql.append(SQL2);
    JobType.appendValue(sql, m_jobType.getName(), false);
    sql.append(SQL3);
    JobType.appendValue(sql, index, false);
    sql.append(";");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * Stores the vector parameter names, the outProc flag and outParamType; after processSQL,
   * m_vectorParams is an array even when no vectorParams were given.
   */
  private void writeSQLSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_SQL_PARAMS(source_id, \n                "+
      "      vector_params, \n                "+
      "      out_proc, \n                "+
      "      out_param_type) \n  SELECT source_id, ",
      SQL2 = 
      "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type=",
      SQL3 = 
      "       AND source_index=";
    final String VECTOR_PARAMS_STRING = "l_vector_params";
    final String[] VAR_ARRAY = { VECTOR_PARAMS_STRING };
    final String[] TYPE_ARRAY = { "MGMT_JOB_VECTOR_PARAMS" };

    StringBuffer sql = new StringBuffer();
    // add a comment to start
    JobType.comment(sql, "SQL PARAM SOURCE DETAILS", 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    JobType.appendArray(sql, VECTOR_PARAMS_STRING, m_vectorParams, 1);

    JobType.indent(sql, 1);
    sql.append(SQL1);
    JobType.appendVariable(sql, VECTOR_PARAMS_STRING, m_vectorParams, true);
    JobType.appendValue(sql, m_outProc, true);
    JobType.appendValue(sql, m_outParamType, false);
    sql.append(SQL2);
    JobType.appendValue(sql, m_jobType.getName(), false);
    sql.append(SQL3);
    JobType.appendValue(sql, index, false);
    sql.append(";");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * Stores the substValues source parameter list under the parent row's source_id.
   */
  private void writeSubstValuesSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_SUBST_PARAMS(source_id, \n                "+
      "      source_params) \n SELECT source_id, ",
      SQL2 = 
      "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type=",
      SQL3 = 
      "       AND source_index=";
    final String SOURCE_PARAMS_STRING = "l_source_params";
    final String[] VAR_ARRAY = { SOURCE_PARAMS_STRING };
    final String[] TYPE_ARRAY = { "MGMT_JOB_VECTOR_PARAMS" };

    StringBuffer sql = new StringBuffer();
    // add a comment to start
    JobType.comment(sql, "SUBSTVALUES PARAM SOURCE DETAILS", 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    JobType.appendArray(sql, SOURCE_PARAMS_STRING, m_substSourceParams, 1);

    JobType.indent(sql, 1);
    sql.append(SQL1);
    JobType.appendVariable(sql, SOURCE_PARAMS_STRING, m_substSourceParams, false);
    sql.append(SQL2);
    JobType.appendValue(sql, m_jobType.getName(), false);
    sql.append(SQL3);
    JobType.appendValue(sql, index, false);
    sql.append(";");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * Emits PL/SQL that trims the collection var to empty, extends it by one slot per parameter and
   * fills each slot, numbered from 1, with a MGMT_JOB_PARAM_RECORD. Null or empty input emits
   * nothing. Example: one vector parameter p with values [a, b] first loads [a, b] into vectorVar,
   * then sets var(1) with name p, its type, a null scalar_value and vector_value vectorVar.
   */
  private static void appendParamArray(StringBuffer s,
                                       String var, String vectorVar,
                                       Parameter[] values,
                                       int indentLevel)
  {
    if (values != null && values.length != 0)
    {
      // trim the parameters to the current size of the array
      s.append("\n");
      JobType.indent(s, indentLevel);
      s.append(var);
      s.append(".trim(");
      s.append(var);
      s.append(".count);\n");

      // extend the list to the number of parameters we need
      s.append("\n");
      JobType.indent(s, indentLevel);
      s.append(var);
      s.append(".extend(");
      s.append(values.length);
      s.append(");\n");
      
      // setup each parameter in the list
      for (int i = 0; i < values.length; i++)
      {
        // make sure the vector parameter has been written with the proper name
        int paramType = values[i].getParamType();
        // One vector variable serves all entries, so it is reloaded right before each vector entry
        // that refers to it.
        if (paramType == Parameter.PARAM_TYPE_VECTOR) // vector parameter
          JobType.appendArray(s, vectorVar, values[i].getVectorValues(), indentLevel);
        
        // create the new parameter entry
        JobType.indent(s, indentLevel);
        s.append(var);
        s.append("(");
        s.append(i+1);
        s.append(") := MGMT_JOB_PARAM_RECORD(null,1,null,null);\n");

        //  set the parameter name
        JobType.indent(s, indentLevel);
        s.append(var);
        s.append("(");
        s.append(i+1);
        s.append(").param_name := ");
        JobType.appendValue(s, values[i].getName(), false);
        s.append(";\n");

        // set the parameter type
        JobType.indent(s, indentLevel);
        s.append(var);
        s.append("(");
        s.append(i+1);
        s.append(").param_type := ");
        JobType.appendValue(s, paramType, false);
        s.append(";\n");

        // set the scalar value
        JobType.indent(s, indentLevel);
        s.append(var);
        s.append("(");
        s.append(i+1);
        s.append(").scalar_value := ");
        // Scalar entries get their value here and a null vector below; all other types get a null
        // scalar and the vector variable.
        JobType.appendValue(s, (paramType == Parameter.PARAM_TYPE_SCALAR ? // scalar parameter
                                values[i].getScalarValue() :
                                null),
                            false);
        s.append(";\n");

        // set the vector values
        JobType.indent(s, indentLevel);
        s.append(var);
        s.append("(");
        s.append(i+1);
        s.append(").vector_value := ");
        if (paramType == Parameter.PARAM_TYPE_SCALAR)
          JobType.appendValue(s, null, false);
        else
          JobType.appendVariable(s, vectorVar, false);
        s.append(";\n");
      }
    }
  }

  /**
   * Builds m_params through appendParamArray and inserts the list with m_action into
   * MGMT_JOB_VALUE_PARAMS; the action is "none" unless processCheckValue set it.
   */
  private void writeInlineSource(Writer w, int index) throws IOException
  {
    final String SQL1 = 
      "INSERT INTO MGMT_JOB_VALUE_PARAMS(source_id, param_values, action) \n  "+
      "SELECT source_id, ",
      SQL2 = 
      "     FROM MGMT_JOB_PARAM_SOURCE WHERE job_type=",
      SQL3 = 
      "       AND source_index=";
    final String PARAMS_STRING = "l_params";
    final String VECTOR_VAL_STRING = "l_vector_vals";
    final String[] VAR_ARRAY = { PARAMS_STRING, VECTOR_VAL_STRING };
    final String[] TYPE_ARRAY = { 
      "MGMT_JOB_PARAM_LIST", "MGMT_JOB_VECTOR_PARAMS" };

    StringBuffer sql = new StringBuffer();
    // add a comment to start
    JobType.comment(sql, "INLINE PARAM SOURCE DETAILS", 0);
    JobType.beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    appendParamArray(sql, PARAMS_STRING, VECTOR_VAL_STRING, m_params,1);

    JobType.indent(sql, 1);
    sql.append(SQL1);
    JobType.appendVariable(sql, PARAMS_STRING, m_params, true);
    JobType.appendValue(sql, m_action, false);
    sql.append(SQL2);
    JobType.appendValue(sql, m_jobType.getName(), false);
    sql.append(SQL3);
    JobType.appendValue(sql, index, false);
    sql.append(";");
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * checkValues sources share the inline table and layout; only the value of m_action differs.
   */
  private void writeCheckValueSource(Writer w, int index) throws IOException
  {
    writeInlineSource(w, index);
  }

  /**
   * process must already have run, since the detail writers read the fields it fills; index pairs
   * with the job type name to locate the common row just written.
   */
  public void writeSQL(Writer w, int index, SchedulableEntity owningStep) throws IOException
  {
    // write the entries that are common to all the param source dtd
    writeGeneric(w, index, owningStep);

    // write the source specific entries
    if (m_sourceType.equals(SOURCETYPE_USER))
      writeUserSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_CREDS))
      writeCredsSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_PROPS))
      writePropsSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_SQL))
      writeSQLSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_INLINE))
      writeInlineSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_CHECKVALUES))
      writeCheckValueSource(w, index);
    else if (m_sourceType.equals(SOURCETYPE_SUBSTVALUES))
      writeSubstValuesSource(w, index);
  }
}
