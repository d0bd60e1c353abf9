package oracle.sysman.oip.oipc.oipcp;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpGenerator;
import oracle.sysman.oip.oipc.oipcf.OipcfFixUpSet;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrRulesEngine;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;
import oracle.sysman.oip.oipf.oipfg.OipfgPrereqProgress;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runs the prerequisite checks of a session. Its settings (OipcuPrereqProps) name the checks
 * (prereq: prerequisite input files) and the rule map (rulemap) of the rules engine that runs them:
 * <pre>
 * &lt;PREREQUISITES&gt;
 *   &lt;PREREQUISITE NAME RULESET RULE [REFFILE] [REQUIRED="T|F"] [EXECUTE="AUTOMATIC|MANUAL"]&gt;
 *     [&lt;DESCRIPTION&gt;..&lt;/DESCRIPTION&gt;] [&lt;PROBLEM&gt;..&lt;/PROBLEM&gt;] [&lt;RECOMMENDATION&gt;..&lt;/RECOMMENDATION&gt;]
 *     [&lt;FIXUPSETREF NAME="fix-up rule set" FIXUP="fix-up rule"&gt;&lt;FILE&gt;name&lt;/FILE&gt;..&lt;/FIXUPSETREF&gt;]
 *   &lt;/PREREQUISITE&gt; ...
 * </pre>
 * Its listeners (the progress, the fix-up generator) are told of each step. A failed required
 * check fails the session unless the setting oracle.installer.ignorePrereq is true.
 */
public class OipcpPrereqChecker implements OipcpIPrereqChecker, OipcpIProgressUIListener
{
   private final OipcuPrereqProps m_props;
   private final OipcrRulesEngine m_engine;
   private final Vector m_checks = new Vector();
   private final Vector m_listeners = new Vector();

   public OipcpPrereqChecker(OipcuPrereqProps props) throws IOException, OixdInvalidDocumentException, OipcrExecuteRuleException
   {
      m_props = props;
      // Only the first rulemap file is used; without the setting the checker cannot be built.
      Iterator maps = props.getFilesListForProperty("rulemap");
      if (maps == null)
         throw new OixdInvalidDocumentException(OipcuPrereqProps.PROPS_FILE + " in " + props.getConfigLoc() + " names no rulemap");
      m_engine = new OipcrRulesEngine(OiixPathOps.concatPath(props.getConfigLoc(), (String) maps.next()));
      // prereq files are optional; one name set is shared so check names stay unique across all of
      // them.
      Iterator files = props.getFilesListForProperty("prereq");
      Set names = new HashSet();
      // Paths are taken relative to the configuration location.
      while (files != null && files.hasNext())
         readChecks(OiixPathOps.concatPath(props.getConfigLoc(), (String) files.next()), names);
   }

   private void readChecks(String file, Set names) throws IOException, OixdInvalidDocumentException
   {
      Element root;
      try
      {
         root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
      }
      catch (IOException ioe)
      {
         // A missing or unreadable file stays an IOException; only parse failures become
         // invalid-document errors.
         throw ioe;
      }
      catch (Exception e)
      {
         throw new OixdInvalidDocumentException(OipcpPrereqProgress.msg("OUI-62000", new Object[] { e.getMessage(), file }));
      }
      NodeList list = root.getElementsByTagName("PREREQUISITE");
      for (int i = 0; i < list.getLength(); i++)
      {
         Element p = (Element) list.item(i);
         String name = p.getAttribute("NAME");
         // getAttribute gives "" when absent, so missing and empty attributes are caught alike.
         if (name.length() == 0 || p.getAttribute("RULESET").length() == 0 || p.getAttribute("RULE").length() == 0)
            throw new OixdInvalidDocumentException(OipcpPrereqProgress.msg("OUI-62002", new Object[] { name, file }));
         if (!names.add(name))
            throw new OixdInvalidDocumentException(OipcpPrereqProgress.msg("OUI-62001", new Object[] { name, file }));
         OipcpPrerequisiteCheck c = new OipcpPrerequisiteCheck(name, p.getAttribute("RULESET"), p.getAttribute("RULE"),
                                                               p.getAttribute("REFFILE"));
         // Required unless REQUIRED is "F" in any case; "FALSE" or a typo keeps it required.
         c.setRequired(!"F".equalsIgnoreCase(p.getAttribute("REQUIRED")));
         // Any EXECUTE other than MANUAL leaves the default mode.
         if ("MANUAL".equalsIgnoreCase(p.getAttribute("EXECUTE")))
            c.setExecutionMode(OipcpPrerequisiteCheck.MANUAL);
         // Only direct child elements count; a repeated DESCRIPTION, PROBLEM or RECOMMENDATION
         // replaces the earlier one.
         for (Node n = p.getFirstChild(); n != null; n = n.getNextSibling())
         {
            if (!(n instanceof Element))
               continue;
            Element e = (Element) n;
            String text = e.getTextContent().trim();
            if ("DESCRIPTION".equals(e.getTagName()))
               c.setDescription(text);
            else if ("PROBLEM".equals(e.getTagName()))
               c.setProblem(text);
            else if ("RECOMMENDATION".equals(e.getTagName()))
               c.setRecommendation(text);
            else if ("FIXUPSETREF".equals(e.getTagName()))
            {
               Vector fileNames = new Vector();
               // FILE elements at any depth under FIXUPSETREF, in document order.
               NodeList fl = e.getElementsByTagName("FILE");
               for (int j = 0; j < fl.getLength(); j++)
                  fileNames.addElement(fl.item(j).getTextContent().trim());
               c.getFixUpList().add(new OipcfFixUpSet(e.getAttribute("NAME"), e.getAttribute("FIXUP"), fileNames));
            }
         }
         // Checks run in the order read: file by file, then in document order.
         m_checks.addElement(c);
      }
   }

   public OipcuPrereqProps getPrereqProps()
   {
      return m_props;
   }

   public OipcrIRulesEngine getRuleEngine()
   {
      return m_engine;
   }

   public String getPrereqConfigLoc()
   {
      return m_props.getConfigLoc();
   }

   public void addPrereqListener(OipcpIPrereqListener oListener)
   {
      m_listeners.addElement(oListener);
   }

   public Vector getChecks()
   {
      return m_checks;
   }

   private void fire(int id, Object info)
   {
      OipcpPrereqEvent e = new OipcpPrereqEvent(id, info);
      // Listeners are called in the order added, synchronously, all sharing one event object.
      for (int i = 0; i < m_listeners.size(); i++)
         ((OipcpIPrereqListener) m_listeners.elementAt(i)).onPrereqEvent(e);
   }

   private void runCheck(OipcpPrerequisiteCheck c)
   {
      fire(OipcpPrereqEvent.PREREQ_START, c);
      // A manual check never reaches the engine and is marked not executed. An empty REFFILE
      // passes null as the reference; otherwise it is relative to the configuration location.
      if (c.getExecutionMode() == OipcpPrerequisiteCheck.MANUAL)
         c.setResult(new OipcpPrerequisiteResult(OipcrResult.NOT_EXECUTED_RESULT));
      else
         c.setResult(new OipcpPrerequisiteResult(m_engine.executeRule(c.getRuleSet(), c.getRule(),
            c.getRefFile().length() == 0 ? null : OiixPathOps.concatPath(m_props.getConfigLoc(), c.getRefFile()))));
      fire(OipcpPrereqEvent.PREREQ_END, c);
   }

   private OipcpPrereqResultsSummary endSession()
   {
      OipcpPrereqResultsSummary s = new OipcpPrereqResultsSummary(m_checks);
      // Boolean.getBoolean is true only for the system property "true", in any case; a failing
      // session then ends with its own event.
      fire(!s.isSuccessful() && Boolean.getBoolean("oracle.installer.ignorePrereq")
           ? OipcpPrereqEvent.SESSION_END_IGNORED_FAILURES : OipcpPrereqEvent.SESSION_END, s);
      return s;
   }

   /**
    * Synchronized with retryChecks so a retry cannot run alongside a pass.
    */
   public synchronized OipcpPrereqResultsSummary executeChecks()
   {
      fire(OipcpPrereqEvent.SESSION_START, m_checks);
      for (int i = 0; i < m_checks.size(); i++)
         runCheck((OipcpPrerequisiteCheck) m_checks.elementAt(i));
      return endSession();
   }

   /** Runs the checks that failed or were not run again, on the host as it is now, and ends the session again. */
   public synchronized void retryChecks()
   {
      Vector again = new Vector();
      for (int i = 0; i < m_checks.size(); i++)
      {
         OipcpPrerequisiteCheck c = (OipcpPrerequisiteCheck) m_checks.elementAt(i);
         // Picked from the last results before anything reruns: failed checks, and automatic ones
         // still awaiting verification.
         if (c.isFailed() || (c.isToBeVerified() && c.getExecutionMode() == OipcpPrerequisiteCheck.AUTOMATIC))
            again.addElement(c);
      }
      fire(OipcpPrereqEvent.RETRY, again);
      // Cached host facts are dropped so the reruns read the host as it is now, not the first
      // pass's facts.
      m_engine.clearKnowledgeSources();
      for (int i = 0; i < again.size(); i++)
         runCheck((OipcpPrerequisiteCheck) again.elementAt(i));
      // The summary reaches listeners through the end event; the return value is not needed.
      endSession();
   }

   /** Stops the session: the checks without a result stay unrun. */
   public void abortSession()
   {
      // Not synchronized and stops nothing already running; it only reports the checks without a
      // result.
      Vector left = new Vector();
      for (int i = 0; i < m_checks.size(); i++)
         if (((OipcpPrerequisiteCheck) m_checks.elementAt(i)).getResult() == null)
            left.addElement(m_checks.elementAt(i));
      fire(OipcpPrereqEvent.ABORT, left);
   }

   /**
    * Runs the session of the checker: fix-ups are generated for the checks that fail, the
    * progress shows it; the summary once the user is done with it (retries, checks the user verified).
    */
   public static OipcpPrereqResultsSummary runSession(OipcpPrereqChecker checker, OipcpPrereqProgress progress)
   {
      OipcfFixUpGenerator fixUps = OipcfFixUpGenerator.getFixUpGenerator();
      // The fix-up generator is added before the progress, so it handles each event first.
      fixUps.registerChecker(checker);
      checker.addPrereqListener(fixUps);
      // Both listeners are in place before executeChecks, so neither misses the session start.
      progress.initialize(checker.getPrereqProps());
      checker.addPrereqListener(progress);
      checker.executeChecks();
      // Blocks until the user is done; retries may change the results meanwhile.
      progress.waitForSessionEnd();
      // Built again from the checks so it reflects retries made after executeChecks returned.
      return new OipcpPrereqResultsSummary(checker.getChecks());
   }

   /**
    * Runs the prerequisite checks: [-silent] [-prereqConfigLoc dir] [-prereqLogLoc dir] (the
    * settings oracle.installer.prereqConfigLoc, default the current directory, and
    * oracle.installer.prereqLogLoc, default the temporary directory, where the fix-ups go under
    * fixup/). Without -silent the progress is shown on a screen that ends the run when closed;
    * with it as text, and the exit code is 0 when no required check failed, else 1.
    */
   public static void main(String[] args) throws Exception
   {
      boolean bSilent = false;
      for (int i = 0; i < args.length; i++)
      {
         // Options match in any case; a path option without a following value is ignored.
         if (args[i].equalsIgnoreCase("-silent"))
            bSilent = true;
         else if (args[i].equalsIgnoreCase("-prereqConfigLoc") && i + 1 < args.length)
            System.setProperty("oracle.installer.prereqConfigLoc", args[++i]);
         else if (args[i].equalsIgnoreCase("-prereqLogLoc") && i + 1 < args.length)
            System.setProperty("oracle.installer.prereqLogLoc", args[++i]);
      }
      // Made absolute and written back so every later reader of the setting sees the same
      // directory.
      String configLoc = new File(System.getProperty("oracle.installer.prereqConfigLoc", ".")).getAbsolutePath();
      System.setProperty("oracle.installer.prereqConfigLoc", configLoc);
      // A log location given on the command line or as a property is kept.
      if (System.getProperty("oracle.installer.prereqLogLoc") == null)
         System.setProperty("oracle.installer.prereqLogLoc", System.getProperty("java.io.tmpdir"));
      OipcpPrereqChecker checker = new OipcpPrereqChecker(new OipcuPrereqProps(configLoc));
      OipcpPrereqProgress progress = bSilent ? new OipcpPrereqProgress() : new OipfgPrereqProgress(checker);
      OipcpPrereqResultsSummary s = runSession(checker, progress);
      // Exit code 0 also when failures are ignored through oracle.installer.ignorePrereq.
      System.exit(s.isSuccessful() || Boolean.getBoolean("oracle.installer.ignorePrereq") ? 0 : 1);
   }
}
