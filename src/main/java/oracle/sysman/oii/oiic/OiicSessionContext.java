package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oix.oixd.OixdDOMReader;
import oracle.xml.parser.v2.XMLElement;

/**
 * The variables of an installer session (ORACLE_HOME, CLUSTER_NODES, LOCAL_NODE ...), defined by
 * the session variables file (OiicSessionContextConstants.SESSION_CONTEXT_FILE: from the
 * installer jar under oracle.installer.oui_loc when there is one, else from the class path) and
 * set from the application's NAME=VALUE command line arguments.
 */
public class OiicSessionContext extends OiisVariableOwner implements OiicSessionContextConstants
{
   private OiicBaseApp m_app;

   public OiicSessionContext(OiicBaseApp app) throws OiixException
   {
      m_app = app;
      List vars = readVariables();
      for (int i = 0; i < vars.size(); i++)
         addVariable((OiisVariable) vars.get(i));
   }

   private List readVariables() throws OiixException
   {
      String oui = System.getProperty("oracle.installer.oui_loc");
      // With an installer home that has jlib/OraInstaller.jar, the definitions are read through
      // it; otherwise from the class path.
      if (oui != null && new File(oui, "jlib" + File.separator + "OraInstaller.jar").isFile())
         return new OiicSessionVarsReader(this, SESSION_CONTEXT_FILE).getAllSessionVariables(this, false);
      InputStream in = OiicSessionContext.class.getClassLoader().getResourceAsStream(SESSION_CONTEXT_FILE);
      // Without the definitions the context cannot be built. Parse failures below report OUI-25000
      // as well.
      if (in == null)
         throw new OiixException("OUI-25000", "The session variables file " + SESSION_CONTEXT_FILE + " is missing", null);
      try
      {
         XMLElement root = (XMLElement) OixdDOMReader.getDocument(in).getDocumentElement();
         return new OiicSessionVarsReader(root).getAllSessionVariables(this, false);
      }
      catch (Exception e)
      {
         // Any parse failure is wrapped, with the original exception kept as the cause.
         throw new OiixException("OUI-25000", "Cannot read the session variables: " + e.getMessage(), e);
      }
      finally
      {
         try
         {
            in.close();
         }
         catch (IOException e)
         {
            // read already
         }
      }
   }

   /** Sets each variable named on the command line (NAME=VALUE) to its value, as the user's. */
   public void setVariables() throws OiisVarSettingException, OiifbCancelException
   {
      for (Iterator it = getVariables(); it.hasNext();)
      {
         OiisVariable v = (OiisVariable) it.next();
         // Only variables defined in the file are taken from the command line; other NAME=VALUE
         // pairs are ignored here. Without an application nothing is set.
         if (m_app != null && m_app.isVarInCommandLineTable(v.getName()))
         {
            v.setValue(m_app.getFromCommandLineTable(v.getName()));
            OiiolTextLogger.appendText("Setting the session variable " + v.getName() + " to "
                                       + v.getValueAsString(), OiiolTextLogger.LOG_DETAILED);
         }
      }
   }

   public Object getVarValue(String name)
   {
      OiisVariable v = getVariable(name);
      return v == null ? null : v.getValue();
   }

   /** Sets a variable of the session (not as the user's setting). */
   public void setVarValue(String name, String value)
   {
      OiisVariable v = getVariable(name);
      // An unknown name is ignored without error.
      if (v != null)
         v.setValueWithoutValidation(value);
   }

   public void setVarValue(String name, String[] value)
   {
      OiisVariable v = getVariable(name);
      if (v != null)
         v.setValueWithoutValidation(value);
   }

   /**
    * The local node of the operation: LOCAL_NODE as the user set it, else the node of this host
    * among the cluster nodes (the home's node list), else this host's node name. LOCAL_NODE is
    * set to it.
    */
   public String setLocalNodeName(OiiiOracleHomeInfo homeInfo)
   {
      OiisVariable v = getVariable("LOCAL_NODE");
      // A user value counts only when it is not empty; an empty LOCAL_NODE falls back to the node
      // list.
      if (v.isValueSetByUser() && v.getValue() != null && ((String) v.getValue()).length() > 0)
         return (String) v.getValue();
      String local = ClusterConfig.getLocalNodeName();
      String[] nodes = (String[]) getVarValue("CLUSTER_NODES");
      for (int i = 0; nodes != null && i < nodes.length; i++)
      {
         String n = nodes[i];
         int dot = n.indexOf('.');
         // Compares the short name: a node listed as rac1.domain matches the local name rac1. With
         // dot > 0, a name that starts with '.' is compared whole.
         String shortName = dot > 0 ? n.substring(0, dot) : n;
         // A "localhost" entry is also taken as this host. The first match wins, and its full
         // listed form becomes LOCAL_NODE.
         if (shortName.equalsIgnoreCase(local) || n.equalsIgnoreCase("localhost"))
         {
            local = n;
            break;
         }
      }
      v.setValueWithoutValidation(local);
      return local;
   }

   /**
    * The remote nodes of the operation: REMOTE_NODES as the user set it, else the cluster nodes
    * other than the local node. REMOTE_NODES is set to it.
    */
   public String[] setRemoteNodeList()
   {
      OiisVariable v = getVariable("REMOTE_NODES");
      // A user value is returned as it is, even when it is null.
      if (v.isValueSetByUser())
         return (String[]) v.getValue();
      String local = (String) getVarValue("LOCAL_NODE");
      String[] nodes = (String[]) getVarValue("CLUSTER_NODES");
      List out = new ArrayList();
      for (int i = 0; nodes != null && i < nodes.length; i++)
         if (local == null || !nodes[i].equalsIgnoreCase(local))
            out.add(nodes[i]);
      String[] remote = (String[]) out.toArray(new String[out.size()]);
      v.setValueWithoutValidation(remote);
      return remote;
   }

   /**
    * Whether the dialog is shown: never in a silent session, else unless the current install
    * session's variable of that name (SHOW_WELCOME_PAGE, SHOW_ROOTSH_CONFIRMATION ...) is false.
    */
   public static boolean isDlgToBeShown(String dialogName)
   {
      if (Boolean.getBoolean("oracle.installer.silent"))
         return false;
      OiicInstallSession session = OiicInstallSession.getCurrentSession();
      Object v = session == null || session.getSessionContext() == null ? null
         : session.getSessionContext().getVarValue(dialogName);
      // Only an explicit Boolean.FALSE hides the dialog; an unset value, null or the string
      // "false" shows it.
      return !Boolean.FALSE.equals(v);
   }
}
