/*
 * Wraps a remote event object for one client session. The constructors pass the event manager's
 * server and session key to the base class, and the event field is then narrowed from the base
 * object. getTasks turns each task the event carries into a Task instance. It matches the task's
 * four-part name against the manager's available tests for the event's target type, loads the
 * descriptor class and then the task class the descriptor names, and decrypts the task parameter
 * with the session's crypto context. getAvailableFixitJobs caches the job list that setFixitJob
 * searches, so it must be called before setFixitJob.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.client.consoleIntegration.BaseTaskDescriptor;
import oracle.sysman.emSDK.common.registry.TestDefinition;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vde.VdeEvent;
import oracle.sysman.vde.VdeEventHelper;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class Event extends JobAndEventBase
{

  /**
   * Field initializers run after the superclass constructor, so getObject() already returns the
   * remote object set up for this session when it is narrowed to the event interface.
   */
  private VdeEvent     m_eventObj  = VdeEventHelper.narrow(getObject());

  private EventManager m_mngr;

  private VdeFixitJob[] m_vdeFixitJobs;

  /**
   * Each filter value is a distinct single bit, so they can be OR-ed into one mask and tested
   * apart; for example 8 | 64 gives 72, which holds both the state-down and warning bits.
   */
  public static final int NOTIFICATION_FILTER_STATE_DOWN  = 8;
  public static final int NOTIFICATION_FILTER_CLEAR       = 32;
  public static final int NOTIFICATION_FILTER_WARNING     = 64;
  public static final int NOTIFICATION_FILTER_ALERT       = 128;
  public static final int NOTIFICATION_FILTER_REASSIGN    = 256;

  /**
   * Builds one Task per task on the event, in the same order. Any unmatched name, unloadable
   * class, failed instantiation or failed decryption aborts the whole call with an exception
   * rather than leaving a null slot.
   */
  public Task[] getTasks() throws InternalException, SecureCommException
  {
    VniTaskInfo[] taskList;
    try
    {
      taskList = m_eventObj.getTasks();
    }
    catch (VxxCryptoException e)
    {
      VxxtTRACE.out(e);
      // A crypto failure while fetching the task list is reported as a communication failure,
      // using the crypto exception's reason as the message.
      throw new SecureCommException(e.reason);
    }
    Task[] allTasks = new Task[taskList.length];

    // get list of task definitions

    TestDefinition taskDefs[] = m_mngr
        .getAvailableTests(m_eventObj.getTargetType());

    String sTaskDescriptorName = null;
    BaseTaskDescriptor task = null;
    TestDefinition tDef = null;
    boolean bTaskMatched = false;
    
    // The context is derived once from the manager's session key and reused to decrypt every task
    // parameter in the loop.
    VxxdClientCryptoContext context = EMClient.getClientCryptoContext(m_mngr.getSessionKey());

    for (int i = 0; i < taskList.length; i++)
    {
      // The four name parts are joined with slashes, so parts a, b, c and d give "a/b/c/d", which
      // must equal a test definition's name exactly.
      VniTaskName taskName = taskList[i].taskName;

      // convert vni task name to task descriptor name
      sTaskDescriptorName = new String(
          new StringBuffer().append(taskName.company).append(
              "/").append(taskName.organization).append(
              "/").append(taskName.product).append(
              "/").append(taskName.fileName).toString());

      // see if event task matches one of the allowed tasks
      bTaskMatched = false;
      // The search stops at the first matching definition. If nothing matches, the whole call
      // fails.
      for (int tTemp = 0; (tTemp < taskDefs.length) && (bTaskMatched == false); tTemp++)
      {
        if (sTaskDescriptorName.equals(taskDefs[tTemp].getName()))
        {
          tDef = taskDefs[tTemp];
          bTaskMatched = true;
        }
      }

      if (!bTaskMatched)
      {
        String errMessage = "Could not find task definition " + sTaskDescriptorName;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }

      Class taskDescClass = null, taskClass = null;

      // Create Task Descriptor Instance
      String classname = tDef.getDescriptorClass();
      try
      {
        // The descriptor class name comes from the matched test definition, so a definition naming
        // a class absent from the classpath fails here.
        taskDescClass = Class.forName(classname);
      }
      catch (ClassNotFoundException cnfEx)
      {
        String errMessage = "Could not find task descriptor class"
            + tDef.getDescriptorClass();
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }

      // create task descriptor
      try
      {
        // newInstance needs an accessible no-argument constructor. The Error IllegalAccessError is
        // caught as well as the checked exceptions, so a stale class also surfaces as
        // InternalException.
        task = (BaseTaskDescriptor) taskDescClass.newInstance();
      }
      catch (InstantiationException iEx)
      {
        String errMessage = "Cannot Instantiate Class:"
            + taskDescClass;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }
      catch (IllegalAccessException iAccEx)
      {
        String errMessage = "Exception while accessing Class:"
            + taskDescClass;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }
      catch (IllegalAccessError iAccErEx)
      {
        String errMessage = "Abnormal Error. Class out of date:"
            + taskDescClass;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }

      // Create Task Instance (Class name obtained from the task descriptor)
      try
      {
        // The task class name is only known from the descriptor instance, which is why the
        // descriptor must be created before this step.
        classname = task.getTaskClassName();
        taskClass = Class.forName(classname);
      }
      catch (ClassNotFoundException cnfEx)
      {
        String errMessage = "Could not find programmatic task class"
            + classname;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }

      // create task from class name

      try
      {
        Task currTask = (Task) taskClass.newInstance();
  
        // decrypt task parameter
        taskList[i].parameter = context.decrypt(taskList[i].parameter);
  
        currTask.setTaskInfo(taskList[i]);
        allTasks[i] = currTask;
      }
      catch (VxxdCryptoSessionException csEx)
      {
        // Unlike class-loading failures, which become InternalException, a crypto session failure
        // is reported as SecureCommException with message 1100 from the client's message bundle.
        String errMessage = Client.m_msgBundle
        .getMessage(
            "1100", true);
        VxxtTRACE.out(errMessage);
        throw new SecureCommException(errMessage);
      }
      catch (InstantiationException iEx)
      {
        String errMessage = "Cannot Instantiate Class:"
            + classname;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }
      catch (IllegalAccessException iAccEx)
      {
        String errMessage = "Exception while accessing Class:"
            + classname;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }
      catch (IllegalAccessError iAccErEx)
      {
        String errMessage = "Abnormal Error. Class out of date:"
            + classname;
        VxxtTRACE.out(new StringBuffer().append("Event.getTasks() - ")
            .append(errMessage).toString());
        throw new InternalException(errMessage);
      }

    } // end for

    return allTasks;

  }// end method

  public String[] getAvailableTargetTypes()
  {
    return m_mngr.getAvailableTargetTypes();
  }

  public NameID[] getAvailableFixitJobs()
  {
    // The fetched list is kept in a field because setFixitJob later looks up a job's id in this
    // cached array.
    m_vdeFixitJobs = m_eventObj.getAvailFixitJobs();
    return m_mngr.convertVdeFixitJobToNameID(m_vdeFixitJobs);
  }

  /**
   * Looks up the job's id by name only, taking the first match in the cached list. The owner given
   * in fj is passed through unchecked. A null cache, because getAvailableFixitJobs was never
   * called, makes the loop throw NullPointerException.
   */
  public void setFixitJob(NameID fj) throws BadParameterException,
      AuthorizationException
  {
    int objectId = -1;
    String fjName = fj.getName();
    String fjActor = fj.getOwner();

    // get id of fixit job
    for (int i = 0; i < m_vdeFixitJobs.length; ++i)
    {
      if (m_vdeFixitJobs[i].name.equals(fjName))
      {
        objectId = m_vdeFixitJobs[i].id;
        break;
      }
    }

    // -1 marks that no cached job had the requested name.
    if (objectId == -1)
      throw new BadParameterException();

    try
    {
      m_eventObj.setFixitJob(new VdeFixitJob(objectId, fjName, fjActor));
    }
    catch (VxxSecurityException e)
    {
      // A security refusal from the event object is reported to the caller as an authorization
      // failure carrying the same reason.
      throw new AuthorizationException(e.reason);
    }
  }

  public NameID getFixitJob()
  {
    // The single job is wrapped in a one-element array so the manager's array converter can be
    // reused; element 0 of its result is returned.
    VdeFixitJob[] fjArr = new VdeFixitJob[1];
    fjArr[0] = m_eventObj.getFixitJob();
    return m_mngr.convertVdeFixitJobToNameID(fjArr)[0];
  }

  /**
   * Creates a new remote event object; the class name string tells the base class which remote
   * type to make.
   */
  Event(EventManager mgr) throws InternalException, AuthorizationException
  {
    super(mgr.getMasServer(), mgr.getSessionKey(), "oracle.sysman.vde.VdeEvent");
    m_mngr = mgr;
  }

  /**
   * Attaches to the existing remote event identified by id instead of creating a new one.
   */
  Event(EventManager mgr, ObjectID id) throws InternalException,
      AuthorizationException
  {
    super(mgr.getMasServer(), mgr.getSessionKey(),
        "oracle.sysman.vde.VdeEvent", id);
    m_mngr = mgr;
  }
}
