/*
 * Parses the rule map once, in the constructor, into an ordered map of rule sets. executeRule
 * looks up a rule's class and method, loads them by reflection and invokes the method with this
 * engine and the reference file. Every lookup, loading and invocation failure becomes a
 * not-executed result rather than an exception. Rules call back getKnowledgeSource and
 * getRefKnowledgeSource, which build the host and each reference host once under the engine's
 * lock. clearKnowledgeSources empties those caches so the next rule reads the facts again.
 */
package oracle.sysman.oip.oipc.oipcr;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchRefHost;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckNoReferenceSpecifiedException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs prerequisite rules. The rule map (rulemap.xml) names the rule sets, each a class, and
 * their rules, each a method of that class declared public static OipcrIResult m(OipcrIRulesEngine,
 * String refFile):
 * <pre>
 * &lt;RULEMAP&gt;&lt;RULESET NAME="OS" CLASS="oracle.sysman.oip.oipc.oipcz.OipczOSChecks"&gt;
 *   &lt;RULE NAME="CertifiedVersions" METHOD="checkCertifiedOSVersions"/&gt; ...
 * </pre>
 * The rules read the facts they check through the knowledge sources: "host" (this host) and
 * "refhost" (a reference file), each built once until they are cleared (a retry reads the host again).
 */
public class OipcrRulesEngine implements OipcrIRulesEngine
{
   /**
    * Resource bundle for the OUI-150xx messages that the exceptions and not-executed results
    * carry.
    */
   private static final String RES = "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes";

   /** rule set name -> [class name, Map rule name -> method name] */
   private Map m_ruleSets = new LinkedHashMap();
   /**
    * Null until the first request for "host", and again after clearKnowledgeSources.
    */
   private Object m_host;
   /**
    * Maps the reference file string exactly as given to the object OipchRefHost.read returned for
    * it. Two spellings of one path are read and cached twice.
    */
   private Map m_refs = new HashMap();

   /** An engine for the rule map file. */
   public OipcrRulesEngine(String ruleMapFile) throws OipcrExecuteRuleException
   {
      Element root;
      try
      {
         root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(ruleMapFile)).getDocumentElement();
      }
      catch (Exception e)
      {
         // Any parse or I/O failure becomes OUI-15011 naming the file; the cause is not kept.
         throw new OipcrExecuteRuleException("OUI-15011", msg("OUI-15011", new Object[] { ruleMapFile }));
      }
      // getElementsByTagName searches all descendants in document order, so a RULESET nested at
      // any depth is read.
      NodeList sets = root.getElementsByTagName("RULESET");
      for (int i = 0; i < sets.getLength(); i++)
      {
         Element set = (Element) sets.item(i);
         String name = set.getAttribute("NAME");
         // getAttribute returns an empty string for a missing attribute, so missing and empty
         // names fail alike.
         if (name.length() == 0)
            throw new OipcrExecuteRuleException("OUI-15014", msg("OUI-15014", new Object[] { ruleMapFile }));
         if (set.getAttribute("CLASS").length() == 0)
            throw new OipcrExecuteRuleException("OUI-15015", msg("OUI-15015", new Object[] { ruleMapFile, name }));
         Map rules = new LinkedHashMap();
         // Searches all descendants of the set, so RULE elements nested deeper inside it also
         // count.
         NodeList rl = set.getElementsByTagName("RULE");
         for (int j = 0; j < rl.getLength(); j++)
         {
            Element r = (Element) rl.item(j);
            if (r.getAttribute("NAME").length() == 0)
               throw new OipcrExecuteRuleException("OUI-15016", msg("OUI-15016", new Object[] { ruleMapFile, name }));
            if (r.getAttribute("METHOD").length() == 0)
               throw new OipcrExecuteRuleException("OUI-15017", msg("OUI-15017",
                                                                    new Object[] { ruleMapFile, r.getAttribute("NAME"), name }));
            // A repeated rule name in one set replaces the earlier method.
            rules.put(r.getAttribute("NAME"), r.getAttribute("METHOD"));
         }
         // A repeated set name replaces the earlier class and rules, but LinkedHashMap keeps the
         // set at its first position.
         m_ruleSets.put(name, new Object[] { set.getAttribute("CLASS"), rules });
      }
   }

   private static String msg(String id, Object[] args)
   {
      return OiixResourceBundle.getString(RES, id, args);
   }

   /**
    * Runs a rule of a rule set against the reference file; a rule that cannot run gives a
    * not-executed result that tells why.
    */
   public OipcrIResult executeRule(String ruleSet, String rule, String refFile)
   {
      Object[] set = (Object[]) m_ruleSets.get(ruleSet);
      // An unknown set gives OUI-15001 and an unknown rule gives OUI-15002, each before any class
      // is loaded.
      if (set == null)
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15001", msg("OUI-15001", new Object[] { ruleSet })));
      String className = (String) set[0];
      String method = (String) ((Map) set[1]).get(rule);
      if (method == null)
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15002", msg("OUI-15002", new Object[] { rule })));
      Method m;
      try
      {
         // getMethod finds only public methods, inherited ones included, and the parameters must
         // be exactly (OipcrIRulesEngine, String). Class.forName also initializes the class, so a
         // failing static initializer surfaces here.
         m = Class.forName(className).getMethod(method, new Class[] { OipcrIRulesEngine.class, String.class });
      }
      catch (ClassNotFoundException e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15031",
                   msg("OUI-15031", new Object[] { className, ruleSet, e.getMessage() })));
      }
      catch (NoSuchMethodException e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15032",
                   msg("OUI-15032", new Object[] { method, rule, className, e.getMessage() })));
      }
      catch (ExceptionInInitializerError e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15041",
                   msg("OUI-15041", new Object[] { ruleSet, rule, className, method })));
      }
      catch (LinkageError e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15031",
                   msg("OUI-15031", new Object[] { className, ruleSet, String.valueOf(e) })));
      }
      // invoke gets null as its target, so only a static method can run.
      if (!Modifier.isStatic(m.getModifiers()))
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15040",
                   msg("OUI-15040", new Object[] { ruleSet, rule, className, method, "" })));
      try
      {
         // The rule gets this engine, through which it reads the knowledge sources below.
         Object r = m.invoke(null, new Object[] { this, refFile });
         // A returned object of another type fails the cast and is reported as OUI-15035; a null
         // return passes through as a null result.
         return (OipcrIResult) r;
      }
      catch (ClassCastException e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15035",
                   msg("OUI-15035", new Object[] { ruleSet, rule, className, method, e.getMessage() })));
      }
      catch (IllegalAccessException e)
      {
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15036",
                   msg("OUI-15036", new Object[] { ruleSet, rule, className, method, e.getMessage() })));
      }
      catch (InvocationTargetException e)
      {
         // Anything the rule itself throws arrives wrapped. A NullPointerException gets its own
         // message without detail; any other throwable is named by its string.
         Throwable t = e.getTargetException();
         if (t instanceof NullPointerException)
            return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15039",
                      msg("OUI-15039", new Object[] { ruleSet, rule, className, method })));
         return OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15038",
                   msg("OUI-15038", new Object[] { ruleSet, rule, className, method, String.valueOf(t) })));
      }
   }

   /** Forgets the facts read so far: the next rules read the host and the reference files anew. */
   public synchronized void clearKnowledgeSources()
   {
      m_host = null;
      // Clears both caches together, so a retry never mixes a new host with old reference hosts.
      m_refs.clear();
   }

   /** The knowledge source "host": this host's facts, gathered once. */
   public synchronized Object getKnowledgeSource(String name)
      throws OipckUnknownKnowledgeSourceException, OipckKnowledgeSourceException, OipckUnknownBuilderException
   {
      if (!"host".equals(name))
         throw new OipckUnknownKnowledgeSourceException("Unknown knowledge source: " + name);
      // Built lazily; because the method is synchronized, concurrent rules share one gathering.
      if (m_host == null)
      {
         try
         {
            m_host = OipchHost.createLocalHost();
         }
         catch (RuntimeException e)
         {
            // Only runtime exceptions are wrapped, and the message keeps the exception's string.
            throw new OipckKnowledgeSourceException("Cannot gather the facts of this host: " + e);
         }
      }
      return m_host;
   }

   /** The knowledge source "refhost": the reference host of the file, read once per file. */
   public synchronized Object getRefKnowledgeSource(String name, String refFile)
      throws OipckUnknownKnowledgeSourceException, OipckKnowledgeSourceException, OipckNoReferenceSpecifiedException,
             OipckUnknownBuilderException
   {
      if (!"refhost".equals(name))
         throw new OipckUnknownKnowledgeSourceException("Unknown reference knowledge source: " + name);
      // A null, empty or blank file name is refused before any read.
      if (refFile == null || refFile.trim().length() == 0)
         throw new OipckNoReferenceSpecifiedException("No reference file is given for " + name);
      Object ref = m_refs.get(refFile);
      if (ref == null)
      {
         try
         {
            // A failed read is not cached, so the next call for the same file tries again.
            ref = OipchRefHost.read(refFile);
         }
         catch (Exception e)
         {
            throw new OipckKnowledgeSourceException("Cannot read the reference host " + refFile + ": " + e.getMessage());
         }
         m_refs.put(refFile, ref);
      }
      return ref;
   }
}
