/*
 * Deletes the ASM configuration directories listed in the properties across the ASM nodes. Each
 * directory is narrowed to a subdirectory named after the database when one exists locally.
 */
package oracle.sysman.assistants.util.deconfig.clean;

import java.io.File;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.deconfig.CleanConfig;

public class RemoveASMConfigDirs implements CleanAction
{

  public boolean clean(
    Properties props,
    String dbName)
  {
    boolean b = true;
    // Without the OS helper or the ASM node list nothing can be deleted, and the method returns
    // false.
    OsUtilsBaseOPS osUtlOps = (OsUtilsBaseOPS) OsUtilsBaseOPS.getOsUtilsOPS();

    if (osUtlOps == null)
    {
      return false;
    }
    String hsts = null;
    hsts = props.getProperty("ASM_NODE_LIST");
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

    d = props.getProperty("ASM_CONFIG_DIRS");
    if (d != null)
    {
      dirs = CleanConfig.toStringArray(d);
      cleanDirectories(osUtlOps, dbName, dirs, hosts);
    }

    // The result is true once the helper and node list exist; individual deletion results are
    // only traced.
    return b;
  }

  /**
   * Entries starting with "+" are skipped. Other entries are rewritten in place in the caller's
   * array: with dbName "orcl", "/u01/asm/admin" becomes "/u01/asm/admin/orcl" when that
   * subdirectory exists, so only the subdirectory is deleted.
   */
  private void cleanDirectories(OsUtilsBaseOPS osUtlOps, String dbName, String[] dirs, String[] hosts)
  {
    boolean ret;
    if (dirs != null && dirs.length > 0)
    {
      for (int i = 0; i < dirs.length; i++)
      {
        if (dirs[i].startsWith("+"))
        {
          continue;
        }
        if (doesDirectoryHasDBNameDirectory(dirs[i], dbName))
        {
          dirs[i] += OsUtils.FILE_SEPARATOR + dbName;
          Trace.out("Found ASM Name subdirectory " + dirs[i] + " " + dbName);
        } 
        Trace.out("Deleting ASM config directory  " + dirs[i]);
        // A shared path is deleted once through the first node; otherwise the delete runs on every
        // node in the list.
        if (ClusterUtils.isShared(dirs[i], hosts))
        {
          ret = osUtlOps.deleteDirectory(new String[]{hosts[0]}, dirs[i], true);
        }
        else
        {
          //Non shared drive
          ret = osUtlOps.deleteDirectory(hosts, dirs[i], true);
        }
        Trace.out("Delete result " + ret);
      }
    }
  }
  
  /**
   * The check uses File on the local machine and adds a separator first when the path lacks a
   * trailing one.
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
