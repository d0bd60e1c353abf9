/*
 * Turns one step, stepset or job element of a job definition into a node of the job's execution
 * graph. init reads the SAX attributes and resolves any successOf, failureOf or abortOf origin
 * through the owning JobType. It then calls validate, which sets the name and type, picks an
 * explicit or implicit incoming edge, and registers the entity with the JobType and its parent
 * stepset. Afterwards the origin is told about its new outgoing edge. The class also keeps the
 * entity's param infos for SQL output, prints edge and switch data as XML attributes, prepares the
 * execution-plan insert, and maps type and status codes to localized labels.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base class for the steps, stepsets and jobs of a job definition.<br>
 * Each entity records its type, its incoming edge and the entity that edge
 * originates from.<br>
 *
 */

public abstract class SchedulableEntity {
  // XML Attributes
  public final static String ATTR_ID="ID";
  public final static String ATTR_type="type";
  /**
   * The values of successOf, failureOf and abortOf name another entity, and init allows at most
   * one of the three on an element.
   */
  public final static String ATTR_successOf="successOf";
  public final static String ATTR_failureOf="failureOf";
  public final static String ATTR_abortOf="abortOf";
  public final static String ATTR_switchCaseVal="switchCaseVal";
  public final static String ATTR_RESTART_MODE = "restartMode";

  private static final Category m_log = Category.getInstance("em.jobs");

  /**
   * These are the only tag names getType accepts; any other tag is rejected with a SAXException.
   */
  public static final String STEPSET_TAGNAME="stepset";
  public static final String JOB_TAGNAME="job";
  public static final String STEP_TAGNAME="step";
  // Attributes of stepset
  public final static String ATTR_SERIAL_STEPSET="serial";
  /**
   * Values of the type attribute on a stepset tag; getType maps each one to a TYPE_ code and
   * rejects any other value.
   */
  public final static String ATTR_SWITCH_STEPSET="switch";
  public final static String ATTR_PARALLEL_STEPSET="parallel";
  public final static String ATTR_ITERATIVE_SERIAL_STEPSET="iterativeSerial";
  public final static String ATTR_ITERATIVE_PARALLEL_STEPSET="iterativeParallel";
	
  //
  // Static information about various different types of schedulable entities
  // 
  private static final int NUM_TYPES=9;
  /**
   * Entity type codes kept in m_type; getType yields only codes 1 to 7, and getNLSStepType labels
   * 8 and 9 as unknown.
   */
  public static final int TYPE_STEP=1;
  public static final int TYPE_SERIAL_STEPSET=2;
  public static final int TYPE_SWITCH_STEPSET=3;
  public static final int TYPE_PARALLEL_STEPSET=4;
  public static final int TYPE_ITERATIVE_SERIAL_STEPSET=5;
  public static final int TYPE_ITERATIVE_PARALLEL_STEPSET=6;
  public static final int TYPE_JOB=7;
  public static final int TYPE_PARAMSRC=8;
  public static final int TYPE_PARAMSRC_RESTART=9;

  //
  // Static information about various different edge types
  //
  private static final int  NUM_EDGE_TYPES=8;
  /**
   * Incoming edge codes kept in m_incomingEdgeType; the BEGIN codes tie a child to its parent
   * stepset, the END codes tie it to a sibling, and -1 means no edge.
   */
  public static final int EDGE_TYPE_SERIAL_BEGIN=1;
  public static final int EDGE_TYPE_SERIAL_END=2;
  public static final int EDGE_TYPE_SWITCH_BEGIN=3;
  public static final int EDGE_TYPE_PARALLEL_BEGIN=4;
  public static final int EDGE_TYPE_ITERATIVE_SERIAL_BEGIN=5;
  public static final int EDGE_TYPE_ITERATIVE_PARALLEL_BEGIN=6;
  public static final int EDGE_TYPE_SUCCESSOF_END=7;
  public static final int EDGE_TYPE_FAILUREOF_END=8;
  public static final int EDGE_TYPE_ABORTOF_END=9;
  //
  // Various different repository information
  //
  private static final int NUM_STATUSES=11;

  // Status of the step/stepset/step/job
  public static final int STATUS_SCHEDULED= 1;
  public static final int STATUS_EXECUTING=2;
  /**
   * Same value as STATUS_EXECUTING, so getNLSStatus gives a retrying entity the executing label.
   */
  public static final int STATUS_RETRYING = 2;
  public static final int STATUS_ABORTED = 3;
  public static final int STATUS_FAILED = 4;
  public static final int STATUS_COMPLETED = 5;
  public static final int STATUS_SUSPENDED_USER = 6;
  public static final int STATUS_SUSPENDED_AGENT_DOWN = 7;
  public static final int STATUS_STOPPED = 8;
  public static final int STATUS_SUSPENDED_LOCK = 9;
  public static final int STATUS_SUSPENDED_EVENT = 10;
  public static final int STATUS_SUSPENDED_BLACKOUT = 11;
  public static final int STATUS_STOP_PENDING = 12;
  public static final int STATUS_SUSPEND_PENDING = 13;
  public static final int STATUS_INACTIVE = 14;
  public static final int STATUS_QUEUED = 15;
  public static final int STATUS_FAILURE_RETRIED = 16;
  // All the job bucket statuses
  public static final int STATUS_BUCKET_SCHEDULED=-1;
  /**
   * Negative codes cannot collide with the positive entity statuses; getNLSStatus gives OK,
   * RUNNING and SCHEDULED the labels of completed, executing and scheduled.
   */
  public static final int STATUS_BUCKET_RUNNING=-2;
  public static final int STATUS_BUCKET_SUSPENDED=-6;
  public static final int STATUS_BUCKET_OK=-5;
  public static final int STATUS_BUCKET_PROBLEM=-4;

  // Bucket Numbers for Active Job buckets
  public static final int STATUS_BUCKET_SCHEDULED_2=-100;
  /**
   * None of these bucket numbers or filter values has a case in getNLSStatus, so they get the
   * unknown label.
   */
  public static final int STATUS_BUCKET_RUNNING_2=-200;
  public static final int STATUS_BUCKET_SUSPENDED_2=-300;
  public static final int STATUS_BUCKET_OK_2=-400;
  public static final int STATUS_BUCKET_PROBLEM_2=-500;

  public static final int STATUS_BUCKET_FILTER_ACTIVE=-990;
  public static final int STATUS_BUCKET_FILTER_ALL=-999;

  // Restart modes
  public static final int RESTART_FAILURE = 1;
  /**
   * Codes kept in m_restartMode; init parses the restartMode attribute by exact, case-sensitive
   * match against the two strings below.
   */
  public static final int RESTART_ALWAYS = 2;
  static final String RESTART_FAILURE_STR = "failure";
  static final String RESTART_ALWAYS_STR = "always";

  //
  // Parameters associated with this schedulable entity
  //
  protected String m_name=null;
  /**
   * Stays -1 until validate sets it from getType.
   */
  protected int m_type=-1;
  protected String m_switchCaseVal=null;
  /**
   * Left at -1 when there is no parent stepset and no explicit edge.
   */
  protected int m_incomingEdgeType=-1; 
  /**
   * Tail of the incoming edge: the parent stepset for BEGIN edges, a sibling for END edges, and
   * null when there is no edge.
   */
  protected SchedulableEntity m_originatingEntity=null;
  protected JobType m_jobType=null;
  /**
   * Filled in by the entity that names this one in successOf, failureOf or abortOf; each of the
   * three slots accepts only one entity.
   */
  protected SchedulableEntity m_outgoingSuccessOfEntity=null;
  protected SchedulableEntity m_outgoingFailureOfEntity=null;
  protected SchedulableEntity m_outgoingAbortOfEntity=null;
  protected int m_restartMode=RESTART_FAILURE; // default is failure
  //
  // The immediate parent of this stepset/step/job.
  //
  protected StepSet m_parentStepset=null;

  // Param Infos associated with step/stepset/job
  protected Vector m_paramInfos=new Vector();

  /**
   * Name, type and edges stay unset until init runs; a null parent marks an entity outside any
   * stepset.
   */
  public SchedulableEntity(JobType jobType, StepSet parentStepSet) {
    m_jobType = jobType;
    m_parentStepset = parentStepSet;
  }

  /**
   * For a stepset the qualifier selects the type, and a null, empty or unknown qualifier throws;
   * job and step tags ignore the qualifier. Example: ("stepset", "S1", "parallel") returns 4.
   */
  protected static int getType(String tagName, String name,
			       String qualifier) throws SAXException {
    if (tagName.equals(STEPSET_TAGNAME)) {
      if (qualifier == null || qualifier.length() == 0) 
	throw new SAXException("type undefined for stepset "+name);
      if (qualifier.equals(ATTR_SERIAL_STEPSET))
	return TYPE_SERIAL_STEPSET;
      else if (qualifier.equals(ATTR_SWITCH_STEPSET))
	return TYPE_SWITCH_STEPSET;
      else if (qualifier.equals(ATTR_PARALLEL_STEPSET))
	return TYPE_PARALLEL_STEPSET;
      else if (qualifier.equals(ATTR_ITERATIVE_SERIAL_STEPSET))
	return TYPE_ITERATIVE_SERIAL_STEPSET;
      else if (qualifier.equals(ATTR_ITERATIVE_PARALLEL_STEPSET))
	return TYPE_ITERATIVE_PARALLEL_STEPSET;
      else
	throw new SAXException("Invalid type for stepset "+name);
    } else if (tagName.equals(JOB_TAGNAME)) {
      return TYPE_JOB;
    } else if (tagName.equals(STEP_TAGNAME)) {
      return TYPE_STEP;
    } else {
      throw new SAXException("Unknown tag "+tagName);
    }
  }

  /**
   * The edge fields are assigned before the check, so they stay set even when it throws. The edge
   * is accepted only if the parent contains the origin by name and the parent is not parallel;
   * with no parent, the else branch throws. The error text names code 7 as successOf, code 8 as
   * failureOf and any other code as abortOf.
   */
  private void setExplicitEdgeType(int explicitEdgeType, 
				   SchedulableEntity originatingEntity)
    throws SAXException {
    m_incomingEdgeType = explicitEdgeType;
    m_originatingEntity = originatingEntity;
    // Validate
    if (m_parentStepset != null && 
	m_parentStepset.containsStep(originatingEntity.getName())) {
      // Explicit edges within the same stepset are not allowed in a parallel stepset
      if (m_parentStepset.getType() == TYPE_PARALLEL_STEPSET)
	throw new SAXException(
            "Serial dependencies (successOf/failureOf) not allowed inside parallel stepset "+
	    m_parentStepset.getName());
    } else {
      // The origin is outside the parent stepset
      String edgeTypeString = null;
      if (m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END)
	edgeTypeString = ATTR_successOf;
      else if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END)
	edgeTypeString = ATTR_failureOf;
      else
	edgeTypeString = ATTR_abortOf;
      // report error
      throw new SAXException(
         "The "+edgeTypeString+" edge in step/stepset/job "+m_name+" can only reference another"+ 
	 " step/stepset/job in the same stepset");
    }
  }

  /**
   * validate adds this entity to the parent only after this method runs, so the parent's last step
   * is read before this entity joins it. Example: in serial stepset S, the first child A gets
   * SERIAL_BEGIN from S, and the next child B gets SERIAL_END from A.
   */
  private void setImplicitEdgeType() {
    SchedulableEntity lastEntity = null;
    int stepSetType = -1;
    if (m_parentStepset != null) {
      lastEntity = m_parentStepset.getLastStep();
      stepSetType=m_parentStepset.getType();
    }
    // With no parent, stepSetType stays -1 and the final branch clears the edge.
    if (stepSetType == TYPE_PARALLEL_STEPSET) {
      // Attach a parallel edge to the parent
      m_incomingEdgeType = EDGE_TYPE_PARALLEL_BEGIN;
      m_originatingEntity = m_parentStepset;
    } else if (stepSetType == TYPE_SWITCH_STEPSET) {
      m_incomingEdgeType = EDGE_TYPE_SWITCH_BEGIN;
      m_originatingEntity = m_parentStepset;
    } else if (stepSetType == TYPE_SERIAL_STEPSET ||
	       stepSetType == TYPE_ITERATIVE_SERIAL_STEPSET ||
	       stepSetType == TYPE_ITERATIVE_PARALLEL_STEPSET) {
      // The first entity attaches to the stepset itself,
      // later ones to the previous entity
      if (lastEntity == null) {
	m_originatingEntity = m_parentStepset;
	m_incomingEdgeType = EDGE_TYPE_SERIAL_BEGIN;
      } else {
	// Attach to the node
	m_originatingEntity = lastEntity;
	m_incomingEdgeType = EDGE_TYPE_SERIAL_END;
      }
    } else {
      // No parent stepset, so no edge
      m_incomingEdgeType = -1;
      m_originatingEntity = null;
    }
  }

  /**
   * A positive explicitEdgeType selects the explicit edge; init passes -1 when no explicit edge
   * attribute is present. Every check here throws before the entity is registered with the job or
   * the parent.
   */
  private void validate(String entityName, 
			String tagName, String qualifier, int explicitEdgeType,
			SchedulableEntity origin) throws SAXException {
    // Entity Name
    if (entityName == null || entityName.length() == 0)
      throw new SAXException("Attribute ID must be provided in  "
			     +tagName);
    m_name = entityName;

    // Type
    m_type = getType(tagName, m_name, qualifier);

    // Set the edge type
    if (explicitEdgeType > 0)
      setExplicitEdgeType(explicitEdgeType, origin);
    else
      setImplicitEdgeType();

    // Add yourself to the parent stepset and the lookup table
    // in the job.
    m_jobType.addSchedulableEntity(entityName, this);
    // Entities at the top level have no parent and are registered only in the job lookup table.
    if (m_parentStepset != null) {
      m_parentStepset.addStep(this);
    }
  }

  /**
   * Explicit edge names are resolved through the job's lookup table. The switchCaseVal and
   * restartMode checks run after validate, so an entity that fails them is already registered.
   * Once the edge is set, the origin records this entity in its matching outgoing slot.
   */
  protected void init(String tagName, Attributes atts) throws SAXException {
    // ID
    String name = atts.getValue(ATTR_ID);
    // Type
    String type = atts.getValue(ATTR_type);

    // Explicit edge information
    String successOfNode = atts.getValue(ATTR_successOf);
    String failureOfNode = atts.getValue(ATTR_failureOf);
    String abortOfNode = atts.getValue(ATTR_abortOf);
    String switchCaseVal = atts.getValue(ATTR_switchCaseVal);

    int edgeType = -1;
    SchedulableEntity originNode = null;
    // Any two of the three attributes being set is rejected, and that also covers all three being
    // set.
    if (successOfNode != null && failureOfNode != null ||
	successOfNode != null && abortOfNode != null ||
	abortOfNode != null && failureOfNode != null) {
      throw new SAXException("Step/Stepset/StepSet "+name+
      " cannot have more than one of successOf/failureOf/abortOf set");
    }
    if (successOfNode != null) {
      edgeType = EDGE_TYPE_SUCCESSOF_END;
      // A lookup that returns null is rejected with the referencing entity's name.
      originNode = m_jobType.getSchedulableEntity(successOfNode);
      if (originNode == null) {
	throw new SAXException("Entity "+successOfNode+" undefined in "+
			       "step/stepset/job "+name);
      }
    } else if (failureOfNode != null) {
      edgeType = EDGE_TYPE_FAILUREOF_END;
      originNode = m_jobType.getSchedulableEntity(failureOfNode);
      if (originNode == null) {
	throw new SAXException("Reference to unknown entity "+failureOfNode+
			       " in step/stepset/job "+name);
      }
    } else if (abortOfNode != null) {
      edgeType = EDGE_TYPE_ABORTOF_END;
      originNode = m_jobType.getSchedulableEntity(abortOfNode);
      if (originNode == null) {
	throw new SAXException("Reference to unknown entity "+abortOfNode+" "+
			       "in step/stepset/job "+name);
      }
    }
    // Validate and register this entity
    validate(name, tagName, type, edgeType, originNode);

    // switchCaseVal
    if (m_parentStepset != null && 
	m_parentStepset.getType() == TYPE_SWITCH_STEPSET) {
      // The parent stepset is a switch stepset
      if (switchCaseVal == null || switchCaseVal.length() == 0)
	throw new SAXException("Attribute switchCaseVal unspecified in "+
			       "step/stepset/job "+name);
      // switchCaseVal is defined for any child of a switch stepset
      m_switchCaseVal = switchCaseVal;
    } else if (switchCaseVal != null) {
      // The parent is not a switch stepset but switchCaseVal is
      // still defined. Cannot be!
      throw new SAXException("Attribute switchCaseVal can be specified only in the immediate "+
			     " children of switch step set.  It is redundantly specified in "+name);
    }

    // Add yourself to outgoing parameters from the originating node.
    if (m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END &&
	m_originatingEntity != null)
      m_originatingEntity.setOutgoingSuccessOfEntity(this);
    else if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END &&
	     m_originatingEntity != null)
      m_originatingEntity.setOutgoingFailureOfEntity(this);
    else if (m_incomingEdgeType == EDGE_TYPE_ABORTOF_END &&
	     m_originatingEntity != null)
      m_originatingEntity.setOutgoingAbortOfEntity(this);

     // check for restart mode
    final String restartModeString = atts.getValue (ATTR_RESTART_MODE);
    // Without the attribute the default RESTART_FAILURE stays; a value like "Always" fails the
    // exact match and throws.
    if (restartModeString != null) {
       if (restartModeString.equals (RESTART_FAILURE_STR))
	    m_restartMode = RESTART_FAILURE;
       else if (restartModeString.equals (RESTART_ALWAYS_STR))
	    m_restartMode = RESTART_ALWAYS;
       else
	   throw new SAXException ("The \"restartMode\" attribute must be \"always\" or \"failure\"");
       
    }
  }

  /**
   * An entity can be the successOf origin for only one other entity; a second claimant throws with
   * both names.
   */
  void setOutgoingSuccessOfEntity(SchedulableEntity entity) 
    throws SAXException {
    if (m_outgoingSuccessOfEntity != null) {
      throw new SAXException("Stepset/step/job "+m_name+" already has one node ("+
			     m_outgoingSuccessOfEntity.getName() +") of type successOf,"+
			     " so cannot accept stepset "+entity.getName());
    }
    m_outgoingSuccessOfEntity = entity;
  }

  /**
   * Same rule as for successOf, applied to the failureOf slot.
   */
  void setOutgoingFailureOfEntity(SchedulableEntity entity) 
    throws SAXException {
    if (m_outgoingFailureOfEntity != null) {
      throw new SAXException("Stepset/step/job "+m_name+" already has one node ("+
			     m_outgoingFailureOfEntity.getName() +") of type failureOf,"+
			     " so cannot accept stepset "+entity.getName());
    }
    m_outgoingFailureOfEntity = entity;
  }

  /**
   * Same rule as for successOf, applied to the abortOf slot.
   */
  void setOutgoingAbortOfEntity(SchedulableEntity entity) 
    throws SAXException {
    if (m_outgoingAbortOfEntity != null) {
      throw new SAXException("Stepset/step/job "+m_name+" already has one node ("+
			     m_outgoingAbortOfEntity.getName() +") of type abortOf,"+
			     " so cannot accept stepset "+entity.getName());
    }
    m_outgoingAbortOfEntity = entity;
  }

  /**
   * True for every sibling-to-sibling END edge; false for the BEGIN edges and for -1.
   */
  protected final boolean isSerialEdgeType(int edgeType) {
    return edgeType == EDGE_TYPE_SERIAL_END || 
      edgeType == EDGE_TYPE_SUCCESSOF_END ||
      edgeType == EDGE_TYPE_FAILUREOF_END ||
      edgeType == EDGE_TYPE_ABORTOF_END;
  }

  public String getName() {
    return m_name;
  }

  public int getType() {
    return m_type;
  }

  public int getEdgeType() {
    return m_incomingEdgeType;
  }

  public SchedulableEntity getOriginatingEntity() {
    return m_originatingEntity;
  }

  /**
   * Example: the first child of an iterative serial stepset (type 5) has edge SERIAL_BEGIN, so
   * this reports 2, the serial stepset type; later children of that stepset have sibling origins
   * and are unaffected.
   */
  protected int getOriginatingEntityType() {
    if (m_originatingEntity == null)
      return -1;

    int t=m_originatingEntity.getType();
    if (t == TYPE_ITERATIVE_SERIAL_STEPSET || 
	t == TYPE_ITERATIVE_PARALLEL_STEPSET) {
      // See if you're first in the stepset
      if (m_incomingEdgeType == EDGE_TYPE_SERIAL_BEGIN)
	t = TYPE_SERIAL_STEPSET;
    }
    return t;
  }

  /**
   * An explicit edge prints its attribute with the origin's name, then the numeric code, then
   * originating_step. Example: B successOf A prints successOf="A", incoming=7 and
   * originating_step="A". Implicit edges print only the code and, when there is an origin,
   * originating_step.
   */
  protected void printEdgeInfo(XmlPrintWriter pw) {
    // Print as attributes
    String edgeString = null;
    if ( m_incomingEdgeType == EDGE_TYPE_SUCCESSOF_END ) {
      edgeString = ATTR_successOf;
    } else if (m_incomingEdgeType == EDGE_TYPE_FAILUREOF_END) {
      edgeString = ATTR_failureOf;
    } else if (m_incomingEdgeType == EDGE_TYPE_ABORTOF_END) {
      edgeString = ATTR_abortOf;
    }

    if (edgeString != null) {
      pw.printAttr(edgeString, m_originatingEntity.getName());
    }
    pw.printAttr("incoming",m_incomingEdgeType);
    if (m_originatingEntity != null) {
      pw.printAttr("originating_step", m_originatingEntity.getName());
    }
  }

  protected void printName(XmlPrintWriter pw) {
    pw.printAttr(ATTR_ID,m_name);
  }

  /**
   * Only children of a switch stepset get m_switchCaseVal set in init, so other entities print
   * nothing here.
   */
  protected void printSwitchInfo(XmlPrintWriter pw) {
    //
    // Print as attribute
    if (m_switchCaseVal != null)
      pw.printAttr(ATTR_switchCaseVal,m_switchCaseVal);
  }

  
  /**
   * Nineteen columns with nineteen placeholders, so parameter indexes follow the column list
   * order.
   */
  private static final String dbSQL = "INSERT INTO mgmt_job_execplan" +
		  "(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, " +
		  "origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, " +
		  "num_children, stepset_name, stepset_status, command_name, restart_mode, " +
		  "all_params, all_targets, halt_on_failure) " +
		  " VALUES  " +
		  " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  
	/**
	 * Same column list with no VALUES clause, which whoever appends to it must supply.
	 */
	protected static final String SQL = "INSERT INTO mgmt_job_execplan" +
		  "(job_type, step_name, step_type, nested_job_type, incoming_edge_type, origin_step_name, " +
		  "origin_step_type, switch_var_name, switch_case_val, iterate_param, iterate_param_filter, " +
		  "num_children, stepset_name, stepset_status, command_name, restart_mode, " +
		  "all_params, all_targets, halt_on_failure) ";

  /**
   * Each call prepares a new statement on the given connection, and closing it is left to the
   * caller.
   */
  static final PreparedStatement getInsertStatement(Connection conn) throws SQLException {
    return conn.prepareStatement(dbSQL);
  }

  public void addParamInfo(ParamInfo pinfo) {
    // You are being requested to add a param info (job parameter) to
    // yourself.  Add the info to this element.
    m_paramInfos.addElement(pinfo);
  }

  /**
   * Each element is cast to ParamInfo; a non-ParamInfo element throws ClassCastException after the
   * earlier elements have already been added.
   */
  public void addParamInfo(Vector pinfo) {
    int sz =pinfo.size();
    for (int i=0; i< sz; i++)
      addParamInfo( (ParamInfo ) pinfo.elementAt(i));
  }

  /**
   * Returns a new array sized to the current count, so entries added later do not appear in it;
   * the ParamInfo objects themselves are shared.
   */
  public ParamInfo[] getParamInfo() {
    ParamInfo[] pinfo = new ParamInfo[m_paramInfos.size()];
    m_paramInfos.copyInto(pinfo);
    return pinfo;
  }

  /**
   * Passes this entity to each param info so its SQL can refer to the owning entity.
   */
  public void writeSQL(Writer w) throws IOException {
    //
    // Each param info writes its own SQL to the target writer.
    int sz =  m_paramInfos.size();
    for (int i=0; i< sz; i++) {
      ParamInfo pinfo =  (ParamInfo) m_paramInfos.elementAt(i);
      pinfo.writeSQL(w,this);
    }
  }
  /**
   * Gets the step type string for NLS purposes.
   * @param request HttpServletRequest  The request whose locale is used.
   * @param nStepType The step type.
   */
  public static String getNLSStepType(HttpServletRequest request,int nStepType)
  {
    // The bundle follows the request's locale, and ResourceBundle.getString throws
    // MissingResourceException for a key the bundle lacks.
    ResourceBundle bundle = 
      NLSUtil.getBundle(oracle.sysman.resources.emSDK.job.JobSDKMsg.class.getName(), request);
      
    String msgID = null;
      switch (nStepType)
      {
        case TYPE_JOB:
          msgID = "TYPE_JOB";
          break;
        case TYPE_ITERATIVE_PARALLEL_STEPSET:
          msgID = "TYPE_ITERATIVE_PARALLEL_STEPSET";
          break;
        case TYPE_ITERATIVE_SERIAL_STEPSET:
          msgID = "TYPE_ITERATIVE_SERIAL_STEPSET";
          break;
        case TYPE_PARALLEL_STEPSET:
          msgID = "TYPE_PARALLEL_STEPSET";
          break;
        case TYPE_SWITCH_STEPSET:
          msgID = "TYPE_SWITCH_STEPSET";
          break;
        case TYPE_SERIAL_STEPSET:    
          msgID = "TYPE_SERIAL_STEPSET";
          break;
        case TYPE_STEP:
          msgID = "TYPE_STEP";
          break;
        // Codes 8 and 9 and any unlisted value land here.
        default:
          msgID = "TYPE_UNKNOWN";
          break;
      }
    return (bundle.getString(msgID));
  }
  /**
   * Gets the step status string for NLS purposes.
   * @param request HttpServletRequest  The request whose locale is used.
   * @param nStatus The status.
   */

  public static String getNLSStatus(HttpServletRequest request,int nStatus)
  {
    ResourceBundle bundle = 
      NLSUtil.getBundle(oracle.sysman.resources.emSDK.job.JobSDKMsg.class.getName(), request);

    String msgID = null;
      switch (nStatus)
      {
        case STATUS_ABORTED:
          msgID = "STATUS_ABORTED";
          break;
        case STATUS_BUCKET_SUSPENDED:
          msgID = "STATUS_BUCKET_SUSPENDED";
          break;
        case STATUS_BUCKET_OK:
          // The OK bucket reuses the completed label, just as the running and scheduled buckets
          // reuse the executing and scheduled labels.
          msgID = "STATUS_COMPLETED";
          break;
        case STATUS_BUCKET_PROBLEM:
          msgID = "STATUS_BUCKET_PROBLEM";
          break;
        case STATUS_BUCKET_RUNNING:
          msgID = "STATUS_EXECUTING";
          break;
        case STATUS_BUCKET_SCHEDULED:
          msgID = "STATUS_SCHEDULED";
          break;
        case STATUS_COMPLETED:
          msgID = "STATUS_COMPLETED";
          break;
        case STATUS_EXECUTING:
          msgID = "STATUS_EXECUTING";
          break;
        case STATUS_FAILED:
          msgID = "STATUS_FAILED";
          break;
        case STATUS_INACTIVE:
          msgID = "STATUS_INACTIVE";
          break;
        case STATUS_QUEUED:
          // Returns a fixed string without a bundle lookup, so this label is not localized.
          return ("QUEUED");
        case STATUS_SCHEDULED:
          msgID = "STATUS_SCHEDULED";
          break;
        case STATUS_STOP_PENDING:
          msgID = "STATUS_STOP_PENDING";
          break;
        case STATUS_STOPPED:    
          msgID = "STATUS_STOPPED";
          break;
        case STATUS_SUSPEND_PENDING:
          msgID = "STATUS_SUSPEND_PENDING";
          break;
        case STATUS_SUSPENDED_AGENT_DOWN:
          msgID = "STATUS_SUSPENDED_AGENT_DOWN";
          break;
        case STATUS_SUSPENDED_BLACKOUT:
          msgID = "STATUS_SUSPENDED_BLACKOUT";
          break;
        case STATUS_SUSPENDED_EVENT:
          msgID = "STATUS_SUSPENDED_EVENT";
          break;
        case STATUS_SUSPENDED_LOCK:
          msgID = "STATUS_SUSPENDED_LOCK";
          break;
        case STATUS_SUSPENDED_USER:
          msgID = "STATUS_SUSPENDED_USER";
          break;
        case STATUS_FAILURE_RETRIED:
          // The message key differs from the constant's name.
          msgID = "STATUS_RETRIED_FAILURE";
          break;
        default:
          msgID = "STATUS_UNKNOWN";
          break;

      }
    return (bundle.getString(msgID));
  }
}
