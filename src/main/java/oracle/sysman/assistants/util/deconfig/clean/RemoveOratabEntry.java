package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * Removes the database's oratab entries on each node; Unix only.
 */
public class RemoveOratabEntry implements CleanAction
  {
  /**
   * interface used to remove entries of db from /etc/oratab
   * in every node
   */
  /**
   * removes db entries present in /etc/oratab of
   * each host
   * It retuns true on success or on failure (best effort)
   * Failures are traced.
   * @param dbProperties Database and cluster configuration properties
   * @param dbName name of the db
   * @return always true
   */
  public boolean clean(Properties dbProperties, String dbName)
  {
    // Other platforms have no oratab, so there is nothing to remove.
    if (!OsUtilsBase.isUnix())
      return true;
    String newOH = dbProperties.getProperty("ORACLE_HOME");
    boolean isASM = dbName.startsWith("+");
    
    String hsts = isASM ? dbProperties.getProperty("ASM_NODE_LIST"):
                          dbProperties.getProperty("NODE_LIST." + dbName);
    String insts = isASM ? dbProperties.getProperty("ASM_SID_LIST"):
                           dbProperties.getProperty("SID_LIST." + dbName);

    if (newOH != null && hsts != null && insts != null)
    {
      String[] nodeList = CleanConfig.toStringArray(hsts);
      String[] sidList = CleanConfig.toStringArray(insts);
      InstanceEntryManipulatorOPS instanceEntryObjOPS;
      // The shared flag of the Oracle home selects how entries are accessed on the nodes.
      instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(newOH,
                  ClusterUtils.isShared(newOH, nodeList));
      Trace.out("New Oh "+newOH);
      // Nodes and SIDs are paired by index; a SID list shorter than the node list throws
      // ArrayIndexOutOfBoundsException.
      for (int node = 0; node < nodeList.length; node++)
        {
        try
          { instanceEntryObjOPS.removeEntry( isASM?sidList[node]:dbName, sidList[node], nodeList[node]); 
        }
        catch (InstanceAccessException ie)
        {
          Trace.out("Error removing oratab entry Node "+nodeList[node]+" sid "+sidList[node]);
          Trace.out(ie);
        }
      }  
    }
    return true;
  }

  }
