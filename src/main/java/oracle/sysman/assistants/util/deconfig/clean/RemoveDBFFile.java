package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CleanConfig;
import oracle.sysman.assistants.util.deconfig.CreationDBInfo;

/**
 * Removes data files and directories for one database; ASM paths ("+") are skipped.
 */
public class RemoveDBFFile implements CleanAction
{
  /**
   * interface called to cleanup databases data files. It is
   * getting the data file locations and deletes the files or directories
   * found there that are not used by asm.
   *
   * @param dbProperties  Properties containing collected database and
   *                      cluster configuration
   *
   * @param dbName  name of the database to clean up
   *
   * @return false if no node list or os utilities are available; otherwise
   *         the initial task status, which is never updated here
   */
  
  public boolean clean(Properties dbProperties, String dbName)
  {
    // Never reassigned in this method, so a successful run still returns false.
    boolean taskCompleted =false;
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
    
    if ( osUtlOps == null )
      return false;
    
    String nodeListValue = dbProperties.getProperty("NODE_LIST." + dbName);
    String[] hosts = null;
    if (nodeListValue!= null)
      hosts = CleanConfig.toStringArray(nodeListValue);
    else
      return false;

    // get the storage type for the db to be cleaned up.
    String storageType = dbProperties.getProperty("STORAGE_TYPE." + dbName);

    // get the location of db files.
    String dataFileLoc = dbProperties.getProperty("DATAFILE_LOC." + dbName);
    String[] files = null;

    if (dataFileLoc!= null)
    {
      files = CleanConfig.toStringArray(dataFileLoc);
      cleanDirectoriesOrFiles(osUtlOps, dbName, files, hosts);
      // Run a second time with the upper-cased name, so a subdirectory named in either case is
      // found.
      cleanDirectoriesOrFiles(osUtlOps, dbName.toUpperCase(), files, hosts);
    }
    // For raw storage the mapping file is only read and its entries walked; nothing is deleted.
    if (CreationDBInfo.DB_STORAGE_TYPE_RAW.equalsIgnoreCase(storageType))
    {
      // for raw storage the raw file mapping is read; no files are removed.
      String rawMapFile = dbProperties.getProperty("RAW_MAPPING_FILE." + dbName);
      // get the mapping name for RAW files.
      Properties rawMapping = new Properties();
      try
      {
        // A null mapping file property makes FileInputStream throw NullPointerException, which
        // this catch does not handle.
        rawMapping.load(new FileInputStream(rawMapFile));
        Enumeration names = rawMapping.propertyNames();

        while (names.hasMoreElements()) {
          String key = (String) names.nextElement();
          String value = (String) rawMapping.get(key);
        }
      }
      catch(IOException e)
      {
        Trace.out(e);
      }
      
      
    }
    else if (CreationDBInfo.DB_STORAGE_TYPE_ASM.equalsIgnoreCase(storageType))
    {
        // nothing to do for ASM storage.
    }
    
    
    return taskCompleted;
  }
  
  /**
   * Method to clean directories or the files if its already existing in the servers.
   * @param osUtlOps OsUtilsBaseOPS object.
   * @param dbName Name of the databse for which data files needs to be cleaned up.
   * @param list list of data file location.
   * @param hosts list of hosts
   *
   */
  private void cleanDirectoriesOrFiles(OsUtilsBaseOPS osUtlOps, String dbName, String[] list, String[] hosts)
  {
    File file;
    boolean taskCompleted;
    // Results of the deletes are kept only in a local and never reach the caller.
    if (list!= null && list.length > 0)
    {
      for (int i=0;i<list.length;++i)
      {
        // Entries are changed in place when a database-name subdirectory is found, so the second
        // call sees the extended path.
        if (list[i]!= null && ! list[i].startsWith("+"))
        {
          if (ClusterUtils.isShared(list[i], hosts))
          {
            // A shared ".dbf" file is deleted once through the first host, since all hosts see the
            // same file.
            if (list[i].endsWith(".dbf")) 
              taskCompleted = osUtlOps.deleteFile(hosts[0],list[i]);      
            else
            {
              // this is a directory
              // see if underneath it has directory name dbname
              String dbDirName = findDBNameDirectory(list[i], dbName);
              if (dbDirName != null)
              {
                Trace.out("Found DB Name subdirectory " + list[i] + " " + dbDirName);
                // Only the database subdirectory is removed, not the whole data file location,
                // e.g. "/u01/oradata" becomes "/u01/oradata/ORCL".
                list[i] = list[i] + OsUtils.FILE_SEPARATOR + dbDirName;
              }
              taskCompleted = osUtlOps.deleteDirectory(hosts, list[i],true);
            }
          }
          else
          {
            // A non-shared path is checked on the local file system before being removed on the
            // first host.
            file = new File(list[i]);
            if (file!= null && file.exists())
            {
              if (file.isDirectory())
              {
                // see if underneath it has directory name dbname
                if (doesDirectoryHasDBNameDirectory(list[i], dbName))
                {
                  Trace.out("Found DB Name subdirectory " + list[i] + " " + dbName);
                  list[i] = list[i] + OsUtils.FILE_SEPARATOR + dbName;
                }
                taskCompleted = osUtlOps.deleteDirectory(new String[]{hosts[0]},list[i],true);
              }
              else
                file.delete();
            }
          }
        }
      }
    }
    
  }

  /**
   * Returns the name of the subdirectory matching the DB name, ignoring case, or null.
   */
  private String findDBNameDirectory(String anyFileLocation, String dbName)
  {
    if (doesDirectoryHasDBNameDirectory(anyFileLocation, dbName))
      return dbName;
    File[] children = new File(anyFileLocation).listFiles();
    if (children != null)
    {
      for (int j = 0; j < children.length; ++j)
      {
        if (children[j].isDirectory() && children[j].getName().equalsIgnoreCase(dbName))
          return children[j].getName();
      }
    }
    return null;
  }

  /**
   * Method to check whether given data file directory has directory with DB name in it.
   *
   * @param anyFileLocation directory name.
   * @param dbName DB Name that we need to check for.
   *
   * @return true if it has DB Name directory in it.
   *
   */
  private boolean doesDirectoryHasDBNameDirectory(String anyFileLocation, String dbName)
  {
       
    String path = dbName;
    String dir = anyFileLocation;
    File file = null;
    
    // Adds a separator only when missing, so "/u01/data" and "/u01/data/" both give
    // "/u01/data/ORCL".
    if(!dir.endsWith( OsUtils.FILE_SEPARATOR) )
    {
      dir = dir + OsUtils.FILE_SEPARATOR;
    }
    path = dir + path;
    file = new File(path);
    
    if ((file!= null) && (file.exists()) && (file.isDirectory())) 
      return true;
    
    return false;
  }

}
