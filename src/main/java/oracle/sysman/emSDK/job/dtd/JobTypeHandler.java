/*
 * Builds a JobType object tree from a job-type XML document as a SAX content handler, and offers a
 * command-line entry point that parses one file and writes SQL from the result. startElement
 * creates one model object per recognised tag and attaches it to the innermost enclosing object.
 * The enclosing objects are tracked in "current" fields and in two stacks, one of open stepsets
 * and one of open stepset/step/job entities. endElement finishes each object, consumes the text
 * gathered by characters, and clears the matching field so the next sibling starts clean. main
 * wraps the handler in a MultiHandler, feeds it to an XMLReader, reads the parsed job type back
 * through getParsedObjects, and writes SQL to the output file.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;

import oracle.sysman.emSDK.xml.AlreadyRegisteredException;
import oracle.sysman.emSDK.xml.HandlerImpl;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * Handler for parsing job type XML files
 */
public class JobTypeHandler extends HandlerImpl
{
  /**
   * Logger for the "eml.jobs" category; in the shown code it is used only to log a failed handler
   * registration at debug level.
   */
  private final static Category m_log = Category.getInstance("eml.jobs");
  private JobType            m_jobType                = null;
  ParameterList              m_currentParamList       = null;
  TargetList                 m_currentTargetList      = null;
  Parameter                  m_currentParam           = null;
  ParameterValue             m_currentParamValue      = null;
  /**
   * Open stepset elements, innermost on top; the top is the stepset that a step, job, paramList or
   * targetList belongs to. A stepset is pushed at its start tag and popped at its end tag.
   */
  Stack                      m_stepSets               = new Stack();
  DisplayInfo                m_currentDisplayInfo     = null;
  /**
   * Text delivered by characters since the most recent start tag; every start tag resets it, so a
   * parent only sees text that follows its last child.
   */
  private String             m_text                   = null;
  /**
   * Non-null only between a paramInfo start and end tag; used to reject nested paramInfo tags and
   * to attach paramSource children.
   */
  ParamInfo                  m_pinfo                  = null;
  /**
   * The open paramSource, which receives sourceParam children and its own text at its end tag.
   */
  ParamSource                m_psource                = null;
  /**
   * The open securityInfo; a non-null value rejects a nested securityInfo and lets privilege tags
   * attach to it.
   */
  SecurityInfo               m_sinfo                  = null;
  /**
   * The open privilege, which receives target tags that are not inside a targetList.
   */
  Privilege                  m_priv                   = null;
  LockInfo                   m_lockInfo               = null;
  /**
   * The open lock, which receives target tags that are neither in a targetList nor in a privilege.
   */
  Lock                       m_lock                   = null;
  /**
   * Tag names that are accepted and ignored instead of failing the parse; only the presence of a
   * key is checked.
   */
  private static HashMap     m_forwardCompatTags      = new HashMap();
  CallbackList               m_callbackList           = null;
  /**
   * Open stepset, step and job entities, innermost on top; the top owns any paramInfo or
   * paramSource declared inside it.
   */
  Stack                      m_schEntities            = new Stack();

  private String getText()
  {
    return m_text;
  }

  private void clearText()
  {
    m_text = null;
  }

  /**
   * Constructs an instance of JobTypeHandler class.
   */
  public JobTypeHandler()
  {
    // Registers the tag name this handler answers to; main later asks the MultiHandler for the
    // handler under the same name "jobtype".
    addTag("jobtype");
  }

  /**
   * Creates an instance of MultiHandler, containing an instance of this
   * class, that can be used to parse a valid SAX stream.
   * @return Returns a MultiHandler
   * @see oracle.sysman.emSDK.xml.MultiHandler
   */
  public static MultiHandler createJobTypeHandler()
  {
     // Static factory; main uses it to get a ready MultiHandler with one JobTypeHandler inside.
     MultiHandler hdlr = new MultiHandler();
     JobTypeHandler jtypeHandler = new JobTypeHandler();

     try
     {
       hdlr.registerHandler(jtypeHandler);
     }
     catch(AlreadyRegisteredException are)
     {
       // A registration failure is only logged, and the MultiHandler is still returned to the
       // caller.
       m_log.debug(are, are);
     }

     return hdlr;
  }

  /**
   * Initialize the handler so that this instance can be re-used for
   * parsing another XML file.
   */
  public void init()
  {
    // Replaces the stack instead of clearing it, so a stack that was handed out earlier is left
    // untouched.
    m_stepSets = new Stack();
    m_jobType = null;
    m_text = null;
    m_currentTargetList = null;
    m_currentDisplayInfo = null;
    m_currentParamList = null;
    m_currentParam = null;
  }

  public void startElement (String uri, String localName,String qName,
                                   Attributes attribs) throws SAXException
  {
    try
    {
      // Clears gathered text before each tag so that text from a previous element never leaks into
      // the next one.
      clearText();
      startElementSAX(uri, localName, qName, attribs);
    }
    catch(SAXException e)
    {
      // Rethrows with the document locator so the error carries the line and column, which main
      // prints in its SAXParseException branch.
      throw new SAXParseException(null, m_locator, e);
    }
  }

  private void startElementSAX (String uri, String localName,String qName,
                                   Attributes attribs) throws SAXException
  {
    // Tag names are matched without regard to case, while the forward-compatibility lookup at the
    // end of this chain is case-sensitive.
    if(qName.equalsIgnoreCase("jobtype"))
    {
      m_jobType = new JobType();
      m_jobType.init(attribs);
    }
    else if(qName.equalsIgnoreCase("stepset"))
    {
      StepSet parentStepSet = null;
      if(!m_stepSets.isEmpty())
      {
        parentStepSet = (StepSet)m_stepSets.peek();
      }

      // A stepset with no open parent is top-level; a second top-level stepset is rejected once
      // the job type already has its initial stepset.
      if(parentStepSet == null && m_jobType.getInitialStepSet() != null)
        throw new SAXException("A job type can have only one top-level stepset");

      // The constructor links a nested stepset to its parent; only a top-level stepset becomes the
      // job type's initial stepset below.
      StepSet stepSet = new StepSet(m_jobType, parentStepSet);
      stepSet.init(attribs);
      m_stepSets.push(stepSet);

      if(parentStepSet == null)
        m_jobType.setInitialStepSet(stepSet);

      // Also add stepset as a schedulable entity
      m_schEntities.push(stepSet);
    }
    else if(qName.equalsIgnoreCase("step"))
    {
      // A step needs an open stepset; on an empty stack peek throws java.util.EmptyStackException.
      StepSet parentStepSet = (StepSet)m_stepSets.peek();

      Step step = new Step(m_jobType, parentStepSet);
      step.init(attribs);
      m_schEntities.push(step);
    }
    else if(qName.equalsIgnoreCase("job"))
    {
      // A job is handled the same way as a step: its parent is the innermost open stepset, and it
      // becomes the owner of nested paramInfo tags until it closes.
      StepSet parentStepSet = (StepSet)m_stepSets.peek();

      Job job = new Job(m_jobType, parentStepSet);
      job.init(attribs);
      m_schEntities.push(job);
    }
    else if(qName.equalsIgnoreCase("paramList"))
    {
      ParameterList paramList = new ParameterList(m_jobType);
      paramList.init(attribs);
      m_currentParamList = paramList;

      // Associate this param list with the "current" job or step
      StepSet topOfStack = (StepSet)m_stepSets.peek();
      // The list attaches to whatever getLastStep returns for the innermost open stepset; only a
      // Job or a Step can take it, and anything else is an error.
      SchedulableEntity e = topOfStack.getLastStep();
      if(e == null)
        throw new SAXException("Paramlist encountered but enclosing step/job not found");
      else if(e instanceof Job)
        ((Job)e).setParams(paramList);
      else if(e instanceof Step)
        ((Step)e).setParams(paramList);
      else
        throw new SAXException("Paramlist encountered but enclosing step/job not found");
    }
    else if(qName.equalsIgnoreCase("param"))
    {
      Parameter param = new Parameter();
      param.init(attribs);
      m_currentParam = param;

      // The parameter is built from its attributes before this check, so an orphan param fails
      // only after its attributes have been read.
      if(m_currentParamList == null)
        throw new SAXException("Param tag encountered but no " +
                               "enclosing paramList specified");

      m_currentParamList.addParam(param);
    }
    else if(qName.equalsIgnoreCase("paramValue"))
    {
      ParameterValue paramValue = new ParameterValue();
      paramValue.init(attribs);
      m_currentParamValue = paramValue;

      if(m_currentParam == null)
        throw new SAXException("ParamValue tag encountered but no enclosing " +
                               "param tag specified");

      // Each paramValue child adds one element to the parameter's vector value; the text of that
      // child is stored at its end tag.
      m_currentParam.addVectorValue(paramValue);
    }
    else if(qName.equalsIgnoreCase("targetList"))
    {
      TargetList targetList = new TargetList(m_jobType);
      targetList.init(attribs);
      m_currentTargetList = targetList;

      StepSet topOfStack = (StepSet)m_stepSets.peek();
      // Only a Job can carry targets; a Step found here makes the parse fail.
      SchedulableEntity e = topOfStack.getLastStep();

      if(e == null)
      {
        throw new SAXException("targetList specified but no enclosing " +
                               "job tag detected");
      }
      else if(e instanceof Job)
      {
        ((Job)e).setTargets(targetList);
      }
      else
      {
        throw new SAXException("targetList can only be applied to Job's");
      }

    }
    else if(qName.equalsIgnoreCase("target"))
    {
      Target target = new Target();
      target.init(attribs);

      // A target goes to the first open container in this order: targetList, then privilege, then
      // lock. For example, a target inside a lock that is inside a privilege would go to the
      // privilege.
      if(m_currentTargetList != null)
        m_currentTargetList.addTarget(target);
      else if(m_priv != null)
        m_priv.addTarget(target);
      else if(m_lock != null)
        m_lock.addTarget(target);
      else
        throw new SAXException("Target provided but no enclosing target list or " +
          "privilege");
    }
    else if(qName.equalsIgnoreCase("paramInfo"))
    {
      // Owner is the innermost open stepset, step or job; with none open, the paramInfo belongs to
      // the job type itself.
      SchedulableEntity owningEntity = null;
      if(!m_schEntities.empty())
        owningEntity = (SchedulableEntity)m_schEntities.peek();

      ParamInfo paramInfo = new ParamInfo(m_jobType, owningEntity);
      paramInfo.init(attribs);

      // Nesting is checked after construction but before the object is attached, so a rejected
      // paramInfo is never added.
      if(m_pinfo != null)
        throw new SAXException("<paramInfo> tags cannot be nested");

      if(owningEntity != null)
        owningEntity.addParamInfo(paramInfo);
      else
        m_jobType.setParamInfo(paramInfo);

      m_pinfo = paramInfo;
    }
    else if(qName.equalsIgnoreCase("paramSource"))
    {
      SchedulableEntity owningEntity = null;
      if(!m_schEntities.empty())
        owningEntity = (SchedulableEntity)m_schEntities.peek();

      if(m_pinfo == null)
        throw new SAXException("paramSource specified but no enclosing paramInfo");

      ParamSource paramSource = new ParamSource(m_jobType);
      // Unlike paramInfo, the owning entity is passed to init instead of to the constructor, and
      // it may be null at the job-type level.
      paramSource.init(attribs, owningEntity);
      m_pinfo.addParamSource(paramSource);
      m_psource = paramSource;
    }
    else if(qName.equalsIgnoreCase("sourceParam"))
    {
      if(m_psource == null)
        throw new SAXException("sourceParam specified but no enclosing paramSource");

      SourceParam sp = new SourceParam(m_jobType);
      sp.init(attribs);
      m_psource.addSourceParam(sp);
    }
    else if(qName.equalsIgnoreCase("securityInfo"))
    {
      if(m_sinfo != null)
        throw new SAXException("<securityInfo> tags cannot be nested");

      SecurityInfo secInfo = new SecurityInfo(m_jobType);
      secInfo.init(attribs);
      m_sinfo = secInfo;
      // The job type gets its security info at the start tag, so privileges added later reach it
      // through the shared object.
      m_jobType.setSecurityInfo(m_sinfo);
    }
    else if(qName.equalsIgnoreCase("privilege"))
    {
      if(m_sinfo == null)
        throw new SAXException("privilege specified but no enclosing securityInfo");

      Privilege p = new Privilege(m_jobType);
      p.init(attribs);
      m_sinfo.addPrivilege(p);
      m_priv = p;
    }
    else if(qName.equalsIgnoreCase("lockInfo"))
    {
      if(m_lockInfo != null)
        throw new SAXException("<lockInfo> tags cannot be nested");

      LockInfo lockInfo = new LockInfo(m_jobType);
      lockInfo.init(attribs);
      m_lockInfo = lockInfo;
      // Attached to the job type at the start tag, the same way as securityInfo; locks added later
      // are added to this object.
      m_jobType.setLockInfo(m_lockInfo);
    }
    else if(qName.equalsIgnoreCase("lock"))
    {
      if(m_lockInfo == null)
        throw new SAXException("lock specified but no enclosing lockInfo");

      Lock l = new Lock(m_jobType);
      l.init(attribs);
      m_lockInfo.addLock(l);
      m_lock = l;
    }
    else if(qName.equalsIgnoreCase("displayInfo"))
    {
      // Uses the job type's name, so a jobtype start tag must come before any displayInfo.
      DisplayInfo displayInfo = new DisplayInfo(m_jobType.getName());
      displayInfo.init(attribs);
      m_currentDisplayInfo = displayInfo;
      m_jobType.setDisplayInfo(displayInfo);
    }
    else if(qName.equalsIgnoreCase("uriSource"))
    {
      UriSource uriSource = new UriSource();
      uriSource.init(attribs);

      if(m_currentDisplayInfo != null)
      {
        m_currentDisplayInfo.addUriSource(uriSource);
      }
      else
      {
        // A uriSource outside displayInfo is reported through TagException.missingParentTag
        // instead of a direct throw.
        TagException.missingParentTag("uriSource", "displayInfo");
      }
    }
    else if (qName.equalsIgnoreCase("callbackList"))
    {
       CallbackList cblist = new CallbackList(m_jobType);
       m_callbackList = cblist;
       m_callbackList.init(attribs);
       // Each callbackList start tag replaces the job type's callback list with a new one.
       m_jobType.setCallbackList(m_callbackList);
    }
    else if(qName.equalsIgnoreCase("callback"))
    {
      if(m_callbackList == null)
        throw new SAXException("callback defined but no enclosing callbackList detected");

      Callback cb = new Callback(m_jobType);
      cb.init(attribs);
      m_callbackList.addCallback(cb);
    }
    else if(m_forwardCompatTags.get(qName) == null)
    {
      throw new SAXException("Unexpected tag " + qName + " encountered");
    }
  }

  public void characters (char ch[], int start, int length) throws SAXException
  {
    // A parser may split one text node into several calls, so the chunks are joined. For example,
    // "ab" then "c" gives "abc".
    String text = new String(ch, start, length);
    if(m_text != null)
    {
      m_text = m_text + text;
    }
    else
    {
      m_text = text;
    }
  }

  public void endElement (String uri, String localName,
                                String qName) throws SAXException
  {
    try
    {
      // Unlike startElement, this does not clear the text, because the param, paramValue and
      // paramSource branches read it here.
      endElementSAX(uri, localName, qName);
    }
    catch(SAXException e)
    {
      throw new SAXParseException(null, m_locator, e);
    }
  }

  private void endElementSAX (String uri, String localName,
                                String qName) throws SAXException
  {
    if(qName.equalsIgnoreCase("jobtype"))
    {
      // The whole job type is processed once, when its closing tag is reached.
      m_jobType.process();
    }
    else if(qName.equalsIgnoreCase("stepset"))
    {
      // Pops both stacks and processes the stepset, matching the two pushes done at its start tag.
      StepSet s = (StepSet)m_stepSets.pop();
      s.process();
      m_schEntities.pop();
    }
    else if(qName.equalsIgnoreCase("step"))
    {
      m_schEntities.pop();
    }
    else if(qName.equalsIgnoreCase("job"))
    {
      m_schEntities.pop();
    }
    else if(qName.equalsIgnoreCase("paramList"))
    {
      m_currentParamList = null;
    }
    else if(qName.equalsIgnoreCase("param"))
    {
      // For "<param>abc</param>" this is "abc". For a non-scalar param, text that is only
      // whitespace, such as "\n  " between paramValue children, is dropped and the scalar value is
      // not set.
      String scalarValue = getText();
      if(scalarValue != null)
      {
        // Blank text is only kept for parameters of type 1
        if(m_currentParam.getParamType() != Parameter.PARAM_TYPE_SCALAR)
        {
          if(scalarValue.trim().length() > 0)
            m_currentParam.setScalarValue(getText());
        }
        else
          m_currentParam.setScalarValue(getText());
      }
      // Resets the text and the current param so that a later end tag does not reuse this text.
      m_text = null;
      m_currentParam = null;
    }
    else if(qName.equalsIgnoreCase("paramValue"))
    {
      // With no text since the paramValue start tag, the value is set to null.
      m_currentParamValue.setValue(getText());
      m_text = null;
      m_currentParamValue = null;
    }
    else if(qName.equalsIgnoreCase("targetList"))
    {
      m_currentTargetList = null;
    }
    else if(qName.equalsIgnoreCase("target"))
    {

    }
    else if(qName.equalsIgnoreCase("paramInfo"))
    {
      m_pinfo = null;
    }
    else if(qName.equalsIgnoreCase("paramSource"))
    {
      // Text is optional, but process runs on every paramSource end tag whether or not text was
      // present.
      String text = getText();
      if(text != null) {
        m_psource.setText(text);
        m_text = null;
      }

      m_psource.process();
      m_psource = null;
    }
    else if(qName.equalsIgnoreCase("securityInfo"))
    {
      // Clearing the field allows a later securityInfo sibling; the object itself stays attached
      // to the job type.
      m_sinfo = null;
    }
    else if(qName.equalsIgnoreCase("privilege"))
    {
      m_priv = null;
    }
    else if(qName.equalsIgnoreCase("lockInfo"))
    {
      m_lockInfo = null;
    }
    else if(qName.equalsIgnoreCase("lock"))
    {
      m_lock = null;
    }
    else if(qName.equalsIgnoreCase("sourceParam"))
    {
      // nothing to do
    }
    else if(qName.equalsIgnoreCase("displayInfo"))
    {
      m_currentDisplayInfo = null;
    }
    else if(qName.equalsIgnoreCase("uriSource"))
    {

    }
    else if(qName.equalsIgnoreCase("callbackList"))
    {
      m_callbackList = null;
    }
    else if(qName.equalsIgnoreCase("callback"))
    {
      // nothing to do at end of callback
    }
  }

  /**
   * Returns a JobType object representing a single job type parsed
   * by this handler
   * @return the parsed JobType object
   * @see JobType
   */
  public JobType getJobType()
  {
    return m_jobType;
  }

  /**
   * Exposes the result under the key "jobtype", which main casts back to JobType; the value is
   * null if no jobtype tag was seen.
   */
  public Hashtable getParsedObjects()
  {
    Hashtable retHash = new Hashtable();
    retHash.put("jobtype", m_jobType);
    return retHash;
  }

  /**
   * Currently null implementation
   * @param tagName
   * @param parsedObj
   */
  public void addParsedObject(String tagName, XmlParseable parsedObj)
  {
  }

  // A locator to set the line and column numbers for logging
  private Locator m_locator = null;

  // Static initializer for forward compatibility tags. These tags are
  // accepted but ignored.
  static
  {
    // Key and value are the same string because the lookup only tests whether the key is present.
    m_forwardCompatTags.put("errorCodes", "errorCodes");
    m_forwardCompatTags.put("errorCode", "errorCode");

    m_forwardCompatTags.put("overrideCreds", "overrideCreds");
    m_forwardCompatTags.put("credSet", "credSet");
    m_forwardCompatTags.put("credSetColumn", "credSetColumn");

    m_forwardCompatTags.put("parameterUriSource", "parameterUriSource");

    m_forwardCompatTags.put("parameterDisplayInfo", "parameterDisplayInfo");
    m_forwardCompatTags.put("nlsValue", "nlsValue");
    m_forwardCompatTags.put("parameterLabel", "parameterLabel");
    m_forwardCompatTags.put("parameterHint", "parameterHint");
    m_forwardCompatTags.put("defaultText", "defaultText");
    m_forwardCompatTags.put("parameterTextBox", "parameterTextBox");

    m_forwardCompatTags.put("option", "option");

    m_forwardCompatTags.put("stepDisplayInfo", "stepDisplayInfo");
    m_forwardCompatTags.put("jobTypeDisplayInfo", "jobTypeDisplayInfo");
    m_forwardCompatTags.put("parameterDropDownValues", "parameterDropDownValues");
  }

  /**
   * The SAX parser supplies the locator before it sends events; the handler keeps it to report
   * error positions.
   */
  public void setDocumentLocator(Locator locator)
  {
    m_locator = locator;
  }

  Locator getLocator()
  {
    return m_locator;
  }

  public static void main(String[] args)
  {
    // Arguments are the input file, an optional output file, and any third argument, which turns
    // on debug output.
    if(args.length < 1)
    {
      System.out.println("Usage: <XML Filename> [<output file>]");
      System.out.println("     Output file defaults to out.sql");
      System.exit(1);
    }

    BasicConfigurator.configure();

    Category rootCategory = Category.getRoot();
    FileInputStream fis = null;
    String fileName = args[0];
    String outFileName = null;

    if(args.length == 1)
    {
      outFileName = "out.sql";
    }
    else
    {
      outFileName = args[1];
    }

    JobType jobType = null;

    // Enable / Disable Log4j output
    boolean debug = false;
    // Any third argument turns on debug whatever its value; without one, logging is limited to
    // fatal messages.
    if(args.length > 2)
    {
      debug = true;
      rootCategory.setPriority(Priority.DEBUG);
    }
    else
    {
      rootCategory.setPriority(Priority.FATAL);
    }

    MultiHandler jtHdlr = null;
    // The exit code stays 1 unless the SQL file is written in full.
    int ret = 1;

    try
    {
      fis = new FileInputStream(fileName);
      InputSource is = new InputSource(fis);

      jtHdlr = createJobTypeHandler();
      XMLReader rdr = XmlUtil.createrXMLReader(); 
      rdr.setContentHandler(jtHdlr);

      rdr.parse(is);

      Hashtable parsedObjs = jtHdlr.getParsedObjects();
      jobType = (JobType)parsedObjs.get("jobtype");
    }
    catch(SAXParseException e)
    {
      System.out.println("ERROR: file = " + fileName + ", Line = " + e.getLineNumber() + ", " +
        "Pos = " + e.getColumnNumber() + ", Message = " + e.getMessage());
      if(debug)
        e.printStackTrace();
    }
    catch(SAXException e)
    {
      // Reached by a SAXException that is not a SAXParseException; the position is taken from the
      // locator held by the handler registered as "jobtype".
      JobTypeHandler currentHandler = (JobTypeHandler)jtHdlr.getHandler("jobtype");
      Locator locator = currentHandler.getLocator();
      System.out.println("ERROR: file = " + fileName + ", Line = " + locator.getLineNumber() + ", " +
        "Pos = " + locator.getColumnNumber() + ", Message = " + e.getMessage());

      if(debug)
        e.printStackTrace();
    }
    catch(FileNotFoundException e)
    {
      System.out.println("Could not open input file: " + e.getMessage());
    }
    catch(Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      // Closes the input on every path; a failure to close is ignored.
      if(fis != null)
        try
        {
          fis.close();
        }
        catch(IOException ioe)
        {
        }
    }

    // A null job type means parsing failed or the file had no jobtype element, and the program
    // falls through to exit with 1.
    if(jobType != null)
    {
      System.out.println("File " + fileName + " successfully parsed");

      if(debug)
      {
        XmlPrintWriter pw = new XmlPrintWriter(System.out);
        jobType.printXml(pw);
        pw.flush();
      }

      FileWriter fw = null;
      BufferedWriter bw = null;
      try
      {
        fw = new FileWriter(outFileName);
        bw = new BufferedWriter(fw);
        // SQL is written only after a full parse; the debug flag is passed through to writeSQL.
        jobType.writeSQL(bw, debug);
        bw.flush();
        ret = 0;
      }
      catch(IOException e)
      {
        System.out.println("Could not write output file: " + e.getMessage());
        if(debug)
          e.printStackTrace();
        // Exits with 1, since ret is set to 0 only after a successful write and flush.
        System.exit(ret);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        System.exit(ret);
      }
      finally
      {
        // Both writers are closed separately, each with its own ignored exception; on success the
        // buffered data was already flushed above.
        try {if(fw != null) fw.close();} catch(Exception e){}
        try {if(bw != null) bw.close();} catch(Exception e){}
      }

      if(debug)
        System.out.println("Generated output file " + outFileName);

      // Exits with 0 when the write succeeded; the exit call below is reached only when no job
      // type was parsed.
      System.exit(ret);
    }

    System.exit(ret);
  }

}
