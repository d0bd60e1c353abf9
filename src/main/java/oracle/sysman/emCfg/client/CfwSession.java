/*
 * Opens every .xml file in a configuration directory as an Aggregate, which holds parameters and
 * actions; each action holds its steps and the plug-in invocations (MicroStep) under them, in
 * document order. A perform call on an aggregate picks the first action of the type, filters its
 * micro steps and runs them in order, either in the caller's thread or in a new one. Each micro
 * step starts a process whose output is copied to the session's out stream and whose error text is
 * collected. Listeners hear of the action's start and end and of each plug-in's start and end.
 * Micro step statuses are written to a properties file per aggregate and read back when the
 * aggregate is loaded, which lets a retry skip the steps that succeeded.
 */
package oracle.sysman.emCfg.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.emCfg.common.IAction;
import oracle.sysman.emCfg.common.IActionReference;
import oracle.sysman.emCfg.common.IActionState;
import oracle.sysman.emCfg.common.IActionStateReference;
import oracle.sysman.emCfg.common.IActionStepState;
import oracle.sysman.emCfg.common.IActionStepStateReference;
import oracle.sysman.emCfg.common.IAggregate;
import oracle.sysman.emCfg.common.IAggregateReference;
import oracle.sysman.emCfg.common.IMicroStepState;
import oracle.sysman.emCfg.common.IMicroStepStateReference;
import oracle.sysman.emCfg.common.IParameter;
import oracle.sysman.emCfg.common.IParameterReference;
import oracle.sysman.emCfg.common.IPlugInInvocationState;
import oracle.sysman.emCfg.types.ActionStatus;
import oracle.sysman.emCfg.types.ActionType;
import oracle.sysman.emCfg.types.MicroStepStatus;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A session on the configuration aggregates of a product home, one XML file each:
 * <pre>
 * &lt;AGGREGATE ID="oracle.server" [NAMESPACE="common"]&gt;
 *   &lt;PARAMETER ID="LOGDIR" VALUE="/tmp" [SETTABLE="F"]/&gt;
 *   &lt;ACTION ID="configuration" TYPE="configuration"&gt;
 *     &lt;STEP [REQUIRED="F"]&gt;&lt;PLUGIN ID="Net Configuration Assistant" COMMAND="%ORACLE_HOME%/bin/netca" ARG="/silent"/&gt;&lt;/STEP&gt;
 *   &lt;/ACTION&gt;
 * &lt;/AGGREGATE&gt;
 * </pre>
 * A plug-in runs its command (with the arguments, split at blanks outside double quotes) in the
 * home; %ID% in them is the value of that parameter, %ORACLE_HOME% the home. It succeeds when the
 * command exits with 0; its output goes to the session's output stream. The outcome of each
 * plug-in is kept in AGGREGATE_ID.state beside the aggregate when asked (saveState), so that a
 * retry runs only what did not succeed.
 */
public class CfwSession
{
   private final String m_oracleHome;
   private final File m_configDir;
   private final List m_aggregates = new ArrayList();
   /**
    * These default to the process's own streams until registerStreams; plug-in runs read them from
    * their own threads at the moment they write.
    */
   private PrintStream m_out = System.out;
   private PrintStream m_err = System.err;

   CfwSession(String oracleHome, File configDir) throws CfwException
   {
      m_oracleHome = oracleHome;
      m_configDir = configDir;
      // listFiles returns null when configDir is not a readable directory, and the session then
      // has no aggregates.
      File[] files = configDir.listFiles();
      if (files == null)
         return;
      // Sorting by path fixes the load order, which becomes the order of getAggregateReferences
      // and decides which aggregate wins when two share an ID.
      Arrays.sort(files);
      for (int i = 0; i < files.length; i++)
         if (files[i].getName().endsWith(".xml"))
            m_aggregates.add(new Aggregate(this, files[i]));
   }

   public String getOracleHome()
   {
      return m_oracleHome;
   }

   /** Where the plug-ins' output (out) and the framework's errors (err) go. */
   public void registerStreams(PrintStream out, PrintStream err)
   {
      m_out = out;
      m_err = err;
   }

   /** The aggregates of the namespace. */
   public IAggregateReference[] getAggregateReferences(String namespace)
   {
      List refs = new ArrayList();
      for (int i = 0; i < m_aggregates.size(); i++)
         if (((Aggregate) m_aggregates.get(i)).m_namespace.equalsIgnoreCase(namespace))
            refs.add(m_aggregates.get(i));
      return (IAggregateReference[]) refs.toArray(new IAggregateReference[0]);
   }

   public IAggregate getAggregate(IAggregateReference ref) throws CfwException
   {
      // Lookup is by ID rather than identity, so the first loaded aggregate with that ID is
      // returned.
      for (int i = 0; i < m_aggregates.size(); i++)
         if (((Aggregate) m_aggregates.get(i)).getSelfID().equals(ref.getSelfID()))
            return (Aggregate) m_aggregates.get(i);
      throw new CfwException("No aggregate " + ref.getSelfID());
   }

   public IMicroStepState getMicroStepState(IMicroStepStateReference ref) throws CfwException
   {
      // No lookup is done: only references that are this framework's MicroStep objects are
      // accepted, and they are returned as they are.
      if (ref instanceof MicroStep)
         return (MicroStep) ref;
      throw new CfwException("Not a micro step of this session: " + ref);
   }

   public IActionState getActionState(IActionStateReference ref) throws CfwException
   {
      for (int i = 0; i < m_aggregates.size(); i++)
      {
         Aggregate a = (Aggregate) m_aggregates.get(i);
         // Every aggregate with the owner's ID is searched, so an action is found even if an
         // earlier aggregate with the same ID lacks it.
         if (a.getSelfID().equals(ref.getOwnerID()))
            for (int j = 0; j < a.m_actions.size(); j++)
               if (((Action) a.m_actions.get(j)).getSelfID().equals(ref.getSelfID()))
                  return (Action) a.m_actions.get(j);
      }
      throw new CfwException("No action " + ref.getSelfID() + " of " + ref.getOwnerID());
   }

   /** Keeps the outcome of the plug-ins of every aggregate (AGGREGATE_ID.state). */
   public void saveState() throws CfwException
   {
      // Each aggregate writes its own file; the first failure propagates and leaves the later
      // aggregates unsaved.
      for (int i = 0; i < m_aggregates.size(); i++)
         ((Aggregate) m_aggregates.get(i)).saveState();
   }

   static String attr(Element e, String name, String def)
   {
      // DOM's getAttribute yields empty text for a missing attribute, so the default is used only
      // when the attribute is absent, not when it is present but empty.
      return e.hasAttribute(name) ? e.getAttribute(name) : def;
   }

   /** A configuration aggregate read from its file. */
   static class Aggregate implements IAggregate
   {
      final CfwSession m_session;
      final File m_file;
      final String m_id;
      final String m_namespace;
      final List m_params = new ArrayList();
      final List m_actions = new ArrayList();
      /**
       * Read by index from action threads while listeners may still be added.
       */
      final Vector m_listeners = new Vector();

      Aggregate(CfwSession session, File file) throws CfwException
      {
         m_session = session;
         m_file = file;
         Element root;
         try
         {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
         }
         catch (Exception e)
         {
            throw new CfwException("Cannot read the aggregate " + file + ": " + e.getMessage(), e);
         }
         m_id = root.getAttribute("ID");
         m_namespace = attr(root, "NAMESPACE", "common");
         // getElementsByTagName collects matching elements at any depth below the root, in
         // document order.
         NodeList params = root.getElementsByTagName("PARAMETER");
         for (int i = 0; i < params.getLength(); i++)
         {
            Element p = (Element) params.item(i);
            // Only the exact value F makes a parameter read-only; an absent or differently cased
            // SETTABLE leaves it settable.
            m_params.add(new Parameter(p.getAttribute("ID"), p.getAttribute("VALUE"), !"F".equals(p.getAttribute("SETTABLE"))));
         }
         NodeList actions = root.getElementsByTagName("ACTION");
         for (int i = 0; i < actions.getLength(); i++)
            m_actions.add(new Action(this, (Element) actions.item(i)));
         // This runs last because it sets statuses on the micro steps that the actions have just
         // created.
         readState();
      }

      public String getSelfID()
      {
         return m_id;
      }

      public String getOracleHome()
      {
         return m_session.m_oracleHome;
      }

      public void addProgressListener(CfwProgressMonitor listener)
      {
         m_listeners.addElement(listener);
      }

      public IActionReference[] getActionReferences()
      {
         return (IActionReference[]) m_actions.toArray(new IActionReference[0]);
      }

      public IAction getAction(IActionReference ref) throws CfwException
      {
         for (int i = 0; i < m_actions.size(); i++)
            if (((Action) m_actions.get(i)).getSelfID().equals(ref.getSelfID()))
               return (Action) m_actions.get(i);
         throw new CfwException("No action " + ref.getSelfID() + " in " + m_id);
      }

      public IParameterReference[] getParameterReferences()
      {
         return (IParameterReference[]) m_params.toArray(new IParameterReference[0]);
      }

      public IParameter getParameter(IParameterReference ref) throws CfwException
      {
         for (int i = 0; i < m_params.size(); i++)
            if (((Parameter) m_params.get(i)).getSelfID().equals(ref.getSelfID()))
               return (Parameter) m_params.get(i);
         throw new CfwException("No parameter " + ref.getSelfID() + " in " + m_id);
      }

      /** The text with %ID% replaced by the parameters' values and %ORACLE_HOME% by the home. */
      String substitute(String s)
      {
         // Parameters are replaced in file order and read at call time, so a value changed with
         // setSimplestAsString applies to the next run. With LOGDIR=/tmp, %LOGDIR%/a becomes
         // /tmp/a. Because %ORACLE_HOME% is replaced last, a parameter with that ID takes its
         // place.
         for (int i = 0; i < m_params.size(); i++)
         {
            Parameter p = (Parameter) m_params.get(i);
            s = s.replace("%" + p.getSelfID() + "%", p.getValueAsString());
         }
         return s.replace("%ORACLE_HOME%", getOracleHome());
      }

      private Action actionOf(ActionType type) throws CfwException
      {
         // When several actions share a type, the first one in the file is used.
         for (int i = 0; i < m_actions.size(); i++)
            if (((Action) m_actions.get(i)).isType(type))
               return (Action) m_actions.get(i);
         throw new CfwException("No action of the type " + type + " in " + m_id);
      }

      public void performAction(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                ActionType type) throws CfwException
      {
         // A null selection means every micro step of the action.
         actionOf(type).perform(bSynchronous, bRetry, bRecordState, null, Action.ALL, false);
      }

      public void performAction(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                IMicroStepStateReference[] microSteps, ActionType type) throws CfwException
      {
         // Here null becomes an empty array, which selects nothing, so the run ends with
         // NOT_PERFORMED rather than running everything.
         actionOf(type).perform(bSynchronous, bRetry, bRecordState, microSteps == null ? new IMicroStepStateReference[0] : microSteps,
                                Action.ALL, false);
      }

      public void performActionRecommended(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                           boolean bStopOnFailure, ActionType type) throws CfwException
      {
         // Only steps marked required run; with bStopOnFailure, the selected steps after the first
         // PERFORMED_FAILED are marked NOT_PERFORMED without running.
         actionOf(type).perform(bSynchronous, bRetry, bRecordState, null, Action.REQUIRED, bStopOnFailure);
      }

      public void performActionOptional(boolean bSynchronous, boolean bSilent, boolean bRetry, boolean bRecordState,
                                        ActionType type) throws CfwException
      {
         actionOf(type).perform(bSynchronous, bRetry, bRecordState, null, Action.OPTIONAL, false);
      }

      private File stateFile()
      {
         // The file is named by the aggregate's ID, not by its XML file name, and sits in the same
         // directory.
         return new File(m_file.getParentFile(), m_id + ".state");
      }

      private void readState()
      {
         // A missing or unreadable state file silently leaves every status at NOT_PERFORMED.
         if (!stateFile().isFile())
            return;
         Properties p = new Properties();
         try (InputStream in = new FileInputStream(stateFile()))
         {
            p.load(in);
         }
         catch (IOException e)
         {
            return;
         }
         for (int i = 0; i < m_actions.size(); i++)
         {
            Action a = (Action) m_actions.get(i);
            for (int j = 0; j < a.m_microSteps.size(); j++)
            {
               MicroStep m = (MicroStep) a.m_microSteps.get(j);
               // Statuses are found through key(), so a plug-in whose action ID or position in the
               // XML has changed gets no saved status back; only a non-null result replaces the
               // default.
               MicroStepStatus s = MicroStepStatus.valueOf(p.getProperty(m.key(), ""));
               if (s != null)
                  m.m_status = s;
            }
         }
      }

      /**
       * Synchronized because actions of one aggregate may finish on different threads and each one
       * rewrites the whole file with every micro step's status.
       */
      synchronized void saveState() throws CfwException
      {
         Properties p = new Properties();
         for (int i = 0; i < m_actions.size(); i++)
         {
            Action a = (Action) m_actions.get(i);
            for (int j = 0; j < a.m_microSteps.size(); j++)
               p.setProperty(((MicroStep) a.m_microSteps.get(j)).key(), ((MicroStep) a.m_microSteps.get(j)).m_status.toString());
         }
         try (OutputStream out = new FileOutputStream(stateFile()))
         {
            p.store(out, "configuration state of " + m_id);
         }
         catch (IOException e)
         {
            throw new CfwException("Cannot save the state of " + m_id + ": " + e.getMessage(), e);
         }
      }
   }

   static class Parameter implements IParameter, IParameterReference
   {
      private final String m_id;
      private String m_value;
      private final boolean m_bSettable;

      Parameter(String id, String value, boolean bSettable)
      {
         m_id = id;
         m_value = value;
         m_bSettable = bSettable;
      }

      public String getSelfID()
      {
         return m_id;
      }

      public boolean isSettable()
      {
         return m_bSettable;
      }

      public String getValueAsString()
      {
         return m_value;
      }

      public void setSimplestAsString(String value) throws CfwException
      {
         if (!m_bSettable)
            throw new CfwException("The parameter " + m_id + " cannot be set");
         m_value = value;
      }
   }

   /** An action and its state. */
   static class Action implements IAction, IActionReference, IActionState, IActionStateReference
   {
      /**
       * Selection filters for perform: every step, required steps only, or optional steps only.
       */
      static final int ALL = 0;
      static final int REQUIRED = 1;
      static final int OPTIONAL = 2;

      final Aggregate m_aggregate;
      final String m_id;
      final ActionType m_type;
      final List m_steps = new ArrayList();
      final List m_microSteps = new ArrayList();
      ActionStatus m_status = ActionStatus.NOT_PERFORMED;
      /**
       * Volatile because cancel runs on another thread than the one running the plug-ins and
       * reading these fields.
       */
      private volatile boolean m_bCancelled;
      private volatile Process m_process;
      private Thread m_thread;

      Action(Aggregate aggregate, Element e)
      {
         m_aggregate = aggregate;
         m_id = e.getAttribute("ID");
         // Without a TYPE attribute, the action's ID is used as the type name.
         m_type = ActionType.getType(attr(e, "TYPE", m_id));
         NodeList steps = e.getElementsByTagName("STEP");
         for (int i = 0; i < steps.getLength(); i++)
         {
            Element s = (Element) steps.item(i);
            // Step and plug-in positions are counted from 0 in document order, and together with
            // the action ID they form the state key.
            Step step = new Step(this, i, !"F".equals(s.getAttribute("REQUIRED")));
            m_steps.add(step);
            NodeList plugins = s.getElementsByTagName("PLUGIN");
            for (int j = 0; j < plugins.getLength(); j++)
            {
               Element p = (Element) plugins.item(j);
               m_microSteps.add(new MicroStep(step, j, p.getAttribute("ID"), p.getAttribute("COMMAND"), p.getAttribute("ARG")));
            }
         }
      }

      public String getSelfID()
      {
         return m_id;
      }

      public String getOwnerID()
      {
         return m_aggregate.getSelfID();
      }

      public boolean isType(ActionType type)
      {
         return m_type == type;
      }

      public IMicroStepStateReference[] getMicroStepReferences()
      {
         return (IMicroStepStateReference[]) m_microSteps.toArray(new IMicroStepStateReference[0]);
      }

      public Object getStatus()
      {
         return m_status;
      }

      public IAggregate getOriginator()
      {
         return m_aggregate;
      }

      public void cancel(boolean bWait) throws CfwException
      {
         // The flag is set first so that the run loop marks the remaining selected steps
         // WAS_ABORTED. Destroying the current process ends its output read, so the running
         // plug-in returns promptly.
         m_bCancelled = true;
         Process p = m_process;
         if (p != null)
            p.destroy();
         Thread t = m_thread;
         // A thread never joins itself, because that would wait forever; cancel from inside a
         // listener therefore returns at once.
         if (bWait && t != null && t != Thread.currentThread())
         {
            try
            {
               t.join();
            }
            catch (InterruptedException ie)
            {
               Thread.currentThread().interrupt();
            }
         }
      }

      private List selection(IMicroStepStateReference[] only, int which, boolean bRetry)
      {
         List sel = new ArrayList();
         for (int i = 0; i < m_microSteps.size(); i++)
         {
            MicroStep m = (MicroStep) m_microSteps.get(i);
            // MicroStep keeps identity equality, so only references handed out by this action
            // match.
            if (only != null && !Arrays.asList(only).contains(m))
               continue;
            if ((which == REQUIRED && !m.m_step.isRequired()) || (which == OPTIONAL && m.m_step.isRequired()))
               continue;
            // A retry skips only PERFORMED_SUCCESS; FAILED_NOTREQUIRED, aborted and never-run
            // steps run again, including those whose status was loaded from the state file.
            if (bRetry && m.m_status == MicroStepStatus.PERFORMED_SUCCESS)
               continue;
            sel.add(m);
         }
         return sel;
      }

      void perform(boolean bSynchronous, final boolean bRetry, final boolean bRecordState,
                   final IMicroStepStateReference[] only, final int which, final boolean bStopOnFailure)
      {
         Runnable run = new Runnable()
         {
            public void run()
            {
               // The selection is computed when the run starts, not when perform is called.
               runSelection(selection(only, which, bRetry), bRecordState, bStopOnFailure);
            }
         };
         // The cancel flag is reset and the runner recorded under the lock before anything runs,
         // so a cancel from another thread finds the thread it has to wait for.
         synchronized (this)
         {
            m_bCancelled = false;
            m_thread = bSynchronous ? Thread.currentThread() : new Thread(run, "Cfw-" + m_id);
         }
         if (bSynchronous)
            run.run();
         else
            m_thread.start();
      }

      private void runSelection(List sel, boolean bRecordState, boolean bStopOnFailure)
      {
         m_status = ActionStatus.RUNNING;
         // Listeners get every step of the action at start, not only the selected ones.
         IActionStepStateReference[] steps = (IActionStepStateReference[]) m_steps.toArray(new IActionStepStateReference[0]);
         notify(0, null, steps);
         boolean bFailed = false;
         boolean bRan = false;
         for (int i = 0; i < sel.size(); i++)
         {
            MicroStep m = (MicroStep) sel.get(i);
            // After a cancel, or after a failure when stopping on failure, the remaining selected
            // steps only get a status and do not run.
            if (m_bCancelled || (bStopOnFailure && bFailed))
            {
               m.m_status = m_bCancelled ? MicroStepStatus.WAS_ABORTED : MicroStepStatus.NOT_PERFORMED;
               continue;
            }
            notify(1, m, null);
            m.run();
            bRan = true;
            // Only PERFORMED_FAILED counts as a failure; an optional step's FAILED_NOTREQUIRED
            // does not.
            if (m.m_status == MicroStepStatus.PERFORMED_FAILED)
               bFailed = true;
            notify(2, m, null);
         }
         // Precedence is cancelled, then nothing run, then failed, then success. For example, an
         // optional step that fails followed by one that succeeds gives PERFORMED_SUCCESS.
         m_status = m_bCancelled ? ActionStatus.WAS_ABORTED : !bRan ? ActionStatus.NOT_PERFORMED
            : bFailed ? ActionStatus.PERFORMED_FAILED : ActionStatus.PERFORMED_SUCCESS;
         // State is saved before listeners hear of the action's end; a save error is printed to
         // the err stream and does not change the action's status.
         if (bRecordState)
         {
            try
            {
               m_aggregate.saveState();
            }
            catch (CfwException e)
            {
               m_aggregate.m_session.m_err.println(e.getMessage());
            }
         }
         notify(3, null, null);
      }

      /** Tells the listeners: 0 action start, 1 plug-in start, 2 plug-in end, 3 action end. */
      private void notify(int what, MicroStep m, IActionStepStateReference[] steps)
      {
         for (int i = 0; i < m_aggregate.m_listeners.size(); i++)
         {
            CfwProgressMonitor listener = (CfwProgressMonitor) m_aggregate.m_listeners.elementAt(i);
            try
            {
               if (what == 0)
                  listener.actionStart(this, steps);
               else if (what == 1)
                  listener.plugInStart(m);
               else if (what == 2)
                  listener.plugInEnd(m);
               else
                  listener.actionEnd(this);
            }
            catch (CfwException e)
            {
               m_aggregate.m_session.m_err.println(e.getMessage());
            }
         }
      }
   }

   static class Step implements IActionStepState, IActionStepStateReference
   {
      final Action m_action;
      final int m_index;
      final boolean m_bRequired;

      Step(Action action, int index, boolean bRequired)
      {
         m_action = action;
         m_index = index;
         m_bRequired = bRequired;
      }

      public boolean isRequired()
      {
         return m_bRequired;
      }

      public String getActionID()
      {
         return m_action.getSelfID();
      }

      public int getStepIndex()
      {
         return m_index;
      }
   }

   /** A plug-in invocation of a step, and its state. */
   static class MicroStep implements IMicroStepState, IMicroStepStateReference, IPlugInInvocationState
   {
      final Step m_step;
      final int m_index;
      final String m_id;
      final String m_command;
      final String m_arg;
      MicroStepStatus m_status = MicroStepStatus.NOT_PERFORMED;
      private String m_exception = "";
      private String m_stderr = "";

      MicroStep(Step step, int index, String id, String command, String arg)
      {
         m_step = step;
         m_index = index;
         m_id = id;
         m_command = command;
         m_arg = arg;
      }

      String key()
      {
         // For example, configuration.0.1 is the second plug-in of the first step of the action
         // configuration.
         return m_step.getActionID() + "." + m_step.getStepIndex() + "." + m_index;
      }

      public Object getStatus()
      {
         return m_status;
      }

      public String getPlugInID()
      {
         return m_id;
      }

      public IPlugInInvocationState getPlugInInvocationState()
      {
         return this;
      }

      public IActionStepState getActionStepState()
      {
         return m_step;
      }

      public IActionState getActionState()
      {
         return m_step.m_action;
      }

      public String getActionID()
      {
         return m_step.getActionID();
      }

      public int getStepIndex()
      {
         return m_step.getStepIndex();
      }

      public int getMicroStepIndex()
      {
         return m_index;
      }

      public String getCommand()
      {
         // Substituted again on every call, so the result follows the current parameter values.
         return m_step.m_action.m_aggregate.substitute(m_command);
      }

      public String getArg()
      {
         return m_step.m_action.m_aggregate.substitute(m_arg);
      }

      public String getException()
      {
         return m_exception;
      }

      public String getStderr()
      {
         return m_stderr;
      }

      /**
       * Double quotes toggle quoting and are dropped; blanks outside quotes end a token and runs
       * of blanks make no empty tokens. For example, /silent "a b" c gives /silent, a b and c,
       * while a lone "" gives one empty token. An unclosed quote runs to the end of the text.
       */
      static List split(String args)
      {
         List tokens = new ArrayList();
         StringBuffer cur = new StringBuffer();
         boolean bQuoted = false;
         boolean bToken = false;
         for (int i = 0; i < args.length(); i++)
         {
            char c = args.charAt(i);
            if (c == '"')
            {
               bQuoted = !bQuoted;
               bToken = true;
            }
            else if (Character.isWhitespace(c) && !bQuoted)
            {
               if (bToken)
                  tokens.add(cur.toString());
               cur.setLength(0);
               bToken = false;
            }
            else
            {
               cur.append(c);
               bToken = true;
            }
         }
         if (bToken)
            tokens.add(cur.toString());
         return tokens;
      }

      void run()
      {
         // The outcome of the previous run is cleared first so a rerun never shows stale error
         // text.
         m_status = MicroStepStatus.RUNNING;
         m_exception = "";
         m_stderr = "";
         Action action = m_step.m_action;
         CfwSession session = action.m_aggregate.m_session;
         List cmd = new ArrayList();
         // The substituted COMMAND is one token and is never split, so blanks inside it stay part
         // of the program path.
         cmd.add(getCommand());
         cmd.addAll(split(getArg()));
         try
         {
            ProcessBuilder pb = new ProcessBuilder(cmd);
            File home = new File(session.m_oracleHome);
            // The home is the working directory only if it exists; otherwise the process inherits
            // the current one.
            if (home.isDirectory())
               pb.directory(home);
            Process p = pb.start();
            // Published so that cancel can destroy the process.
            action.m_process = p;
            // Closing standard input lets a plug-in that reads input see end of input instead of
            // waiting.
            p.getOutputStream().close();
            final InputStream errIn = p.getErrorStream();
            final StringBuffer err = new StringBuffer();
            // Error output is drained on its own thread so that a full error pipe cannot block the
            // process while standard output is being copied.
            Thread errReader = new Thread()
            {
               public void run()
               {
                  try
                  {
                     byte[] buf = new byte[4096];
                     int n;
                     while ((n = errIn.read(buf)) > 0)
                        err.append(new String(buf, 0, n));
                  }
                  catch (IOException e)
                  {
                     // the plug-in is gone
                  }
               }
            };
            errReader.start();
            InputStream in = p.getInputStream();
            byte[] buf = new byte[4096];
            int n;
            // The copy ends when the process closes its output or is destroyed.
            while ((n = in.read(buf)) > 0)
               session.m_out.write(buf, 0, n);
            session.m_out.flush();
            int rc = p.waitFor();
            // Joining the reader makes sure all error text has been collected before it is stored
            // and printed.
            errReader.join();
            m_stderr = err.toString();
            if (m_stderr.length() > 0)
               session.m_err.print(m_stderr);
            // A cancel overrides the exit code, so a plug-in that was killed is recorded as
            // WAS_ABORTED.
            if (action.m_bCancelled)
               m_status = MicroStepStatus.WAS_ABORTED;
            else if (rc == 0)
               m_status = MicroStepStatus.PERFORMED_SUCCESS;
            else
            {
               m_exception = getCommand() + " exited with " + rc;
               m_status = m_step.isRequired() ? MicroStepStatus.PERFORMED_FAILED : MicroStepStatus.FAILED_NOTREQUIRED;
            }
         }
         catch (IOException e)
         {
            m_exception = e.getMessage();
            // A failure to start or to read the process is classed like a non-zero exit code:
            // PERFORMED_FAILED for a required step, FAILED_NOTREQUIRED for an optional one.
            m_status = action.m_bCancelled ? MicroStepStatus.WAS_ABORTED
               : m_step.isRequired() ? MicroStepStatus.PERFORMED_FAILED : MicroStepStatus.FAILED_NOTREQUIRED;
         }
         catch (InterruptedException e)
         {
            Thread.currentThread().interrupt();
            m_status = MicroStepStatus.WAS_ABORTED;
         }
         finally
         {
            // Cleared in every case so that a later cancel never destroys a process that has
            // already finished.
            action.m_process = null;
         }
      }

      public String toString()
      {
         return m_id;
      }
   }
}
