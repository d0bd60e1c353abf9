package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

/**
 * Clean action that deletes the dump, recovery and archive log directories of one database on its
 * nodes.
 */
public class RemoveConfigDirs implements CleanAction
{

  public boolean clean(
    Properties props,
    String dbName)
  {
    boolean b = true;
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS) OsUtilsBaseOPS.getOsUtilsOPS();

    if (osUtlOps == null)
    {
      return false;
    }
    String hsts = null;
    hsts = props.getProperty("NODE_LIST." + dbName);
    String[] hosts = null;

    if (hsts != null)
    {
      hosts = CleanConfig.toStringArray(hsts);
    }
    else
    {
      return false;
    }

    String d = null;
    String[] dirs = null;

    // Each location list is optional; whatever is missing is skipped, and the result is true once
    // the helper and node list exist.
    d = props.getProperty("DUMP_DESTINATION_LOC." + dbName);
    if (d != null)
    {
      dirs = CleanConfig.toStringArray(d);
      cleanDirectories(osUtlOps, dbName, dirs, hosts);
    }

    d = props.getProperty("FLASH_RECOVERY_LOC." + dbName);
    if (d != null)
    {
      dirs = CleanConfig.toStringArray(d);
      // The flash recovery location is searched for an uppercase database-name subdirectory, while
      // the other locations use the name as given.
      cleanDirectories(osUtlOps, dbName.toUpperCase(), dirs, hosts);
    }

    d = props.getProperty("ARCHIVE_LOG_DESTINATION_LOC." + dbName);
    if (d != null)
    {
      dirs = CleanConfig.toStringArray(d);
      cleanDirectories(osUtlOps, dbName, dirs, hosts);
    }

    return b;
  }

  private void cleanDirectories(OsUtilsBaseOPS osUtlOps, String dbName, String[] dirs, String[] hosts)
  {
    if (dirs != null && dirs.length > 0)
    {
      for (int i = 0; i < dirs.length; i++)
      {
        // Entries starting with "+" name ASM disk groups rather than paths on disk, so they are
        // skipped here.
        if (dirs[i].startsWith("+"))
        {
          continue;
        }
        if (doesDirectoryHasDBNameDirectory(dirs[i], dbName))
        {
          // This narrows deletion to the database's own subdirectory when it exists and changes
          // the caller's array entry in place.
          dirs[i] += OsUtils.FILE_SEPARATOR + dbName;
          Trace.out("Found DB Name subdirectory " + dirs[i] + " " + dbName);
        }
        // A shared location is removed once, through the first host; a local one is removed on
        // every host. This needs a non-empty host list.
        if (ClusterUtils.isShared(dirs[i], hosts))
        {
          osUtlOps.deleteDirectory(new String[]{hosts[0]}, dirs[i], true);
        }
        else
        {
          //Non shared drive
          osUtlOps.deleteDirectory(hosts, dirs[i], true);
        }
      }
    }
  }

  /**
   * sees if this directory has a directory with DB name under it
   *
   * @param path path of the diretory to check
   * @param dbName name of the subdirectory to look for
   * @return true if yes otherwise false
   */
  private boolean doesDirectoryHasDBNameDirectory( String path, String dbName)
  {
      boolean ret = false;

      String path1 = path.endsWith( OsUtils.FILE_SEPARATOR) ?
                      path : (path + OsUtils.FILE_SEPARATOR);
      File f = new File( path1 + dbName);
      if ( f!=null &&  f.exists() && f.isDirectory())
      {

          ret = true;
      }
      return( ret);
  }
}
