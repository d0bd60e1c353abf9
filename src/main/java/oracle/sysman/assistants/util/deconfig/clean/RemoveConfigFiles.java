package oracle.sysman.assistants.util.deconfig.clean;

import java.util.ArrayList;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CheckConfig;
import oracle.sysman.assistants.util.deconfig.CleanConfig;
import oracle.sysman.assistants.util.deconfig.StringUtil;

public class RemoveConfigFiles implements CleanAction
{
  /**
   * interface called to cleanup databases configuration files. It deletes
   * the files at the configured config file location and the static
   * configuration files of every instance.
   * It returns the result of the last delete,
   *  @param dbProperties Properties containing collected database and
   *                      cluster configuration
   *  @param dbName name of the database to clean up
   *  @return true if the last db configuration file delete succeeded
   *
   */
  
  public boolean clean(Properties dbProperties, String dbName)
  {
    // Overwritten by every delete below, so the result reflects only the last delete attempted;
    // earlier failures are lost.
    boolean taskCompleted =false;
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
    
    if ( osUtlOps == null )
      return false;
    
    String nodeListValue = null;
    // A leading "+" marks an ASM instance, whose node list is stored under a shared key rather
    // than per database.
    if (dbName.startsWith("+"))
    {
      nodeListValue = dbProperties.getProperty("ASM_NODE_LIST");
    }
    else
    {
      nodeListValue = dbProperties.getProperty("NODE_LIST." + dbName);
    }
    String[] hosts = null;
    if (nodeListValue!= null)
      hosts = CleanConfig.toStringArray(nodeListValue);
    else
      return false;
    // get the location of configurations files.
    String configFileLoc = dbProperties.getProperty("CONFIGFILE_LOC." + dbName);
    ArrayList configFiles = new ArrayList();
    if (configFileLoc != null)
      StringUtil.addStringToList(configFiles, configFileLoc);
    // A null or missing location leaves the list empty and skips straight to the static files.
    if (configFiles!= null && configFiles.size() > 0)
    {
      for (int i=0;i<configFiles.size();++i)
      {
        String file = (String)configFiles.get(i);
        if (file!= null)
        {
          // Paths starting with "+" live in ASM storage and are not deleted as ordinary files.
          if (! file.startsWith("+"))
          {
            // delete those files which are not used by asm.
            Trace.out("Deleting "+file);
            // A shared path is removed through all hosts; a local one only on the first host of
            // the node list.
            if (ClusterUtils.isShared(file, hosts))
            {
               taskCompleted = osUtlOps.deleteFile(hosts, file);
            }
            else
            {
              taskCompleted = osUtlOps.deleteFile(hosts[0], file);
            }
            Trace.out("Delete Result "+ taskCompleted);
          }
        }
      }
    }
    
    //
    // Clean static configuration files of each instance on its host
    //
    if (dbName.startsWith("+"))
    {
      ArrayList instList = StringUtil.convertToList(dbProperties.getProperty("ASM_SID_LIST"));
      
      String oracleBase = dbProperties.getProperty("ASM_ORACLE_BASE");

      // Hosts and SIDs are paired by index, so the SID list must hold at least as many entries as
      // the node list, in the same order.
      for (int i=0;i<hosts.length;++i)
      {
        ArrayList staticFiles = CheckConfig.getStaticConfigDirAndFiles(oracleBase, (String)instList.get(i));
        for (int j=0;j<staticFiles.size();++j)
        {
          Trace.out("Deleting "+(String)staticFiles.get(j));
          taskCompleted = osUtlOps.deleteFile(hosts[i],(String)staticFiles.get(j));
          Trace.out("Delete Result "+ taskCompleted);
        }
      
      }
      
    }
    else
    {
      // Same index pairing as the ASM branch: instList.get(i) is the instance running on hosts[i].
      ArrayList instList = StringUtil.convertToList(dbProperties.getProperty("SID_LIST." + dbName));
      
      String oracleBase = dbProperties.getProperty("ORACLE_BASE." + dbName);

      for (int i=0;i<hosts.length;++i)
      {
        ArrayList staticFiles = CheckConfig.getStaticConfigDirAndFiles(oracleBase,(String)instList.get(i));
        for (int j=0;j<staticFiles.size();++j)
        {
          Trace.out("Deleting "+(String)staticFiles.get(j));
          taskCompleted = osUtlOps.deleteFile(hosts[i],(String)staticFiles.get(j));
          Trace.out("Delete Result "+ taskCompleted);
        }
      }
    }
    return taskCompleted;
  }
}
