/*
 * Builds fixed file-system locations and offers host-name and path helpers. The path constants
 * join the ECM_TOP_MOUNT and ECM_DEPOT_1_MOUNT system properties with fixed suffixes when the
 * class initializes, so changing those properties later has no effect. The host helpers split
 * names at the first dot, and the path helpers make a path absolute, collapse separators and can
 * cut it down to its directory.
 */
package oracle.sysman.eml.ecm;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.eml.ecm.util.Text;

public class EcmConfig {

  /*
   * top level paths
   */
  public static final String  ECM_TOP_MOUNT = System.getProperty("ECM_TOP_MOUNT", "");
  /**
   * Directory constants end in '/' so child paths append directly: with the mount property unset
   * this is /opt/ecm/, and with a mount of /mnt/a it is /mnt/a/opt/ecm/.
   */
  public static final String  ECM_TOP       = ECM_TOP_MOUNT + "/opt/ecm/";

  /*
   * Second level paths
   */
  public static final String  BIN_TOP = ECM_TOP + "bin/";
  public static final String  INDEX_TOP = ECM_TOP + "index/";
  public static final String  CONFIG11_TOP = ECM_TOP + "config11i/";
  public static final String  CLONE_1153_INI = CONFIG11_TOP + "1153/11i_config_1153.ini";
  public static final String  TEST_TOP = ECM_TOP + "test/";

  /*
   * Third level paths
   */
  public static final String  ECM_DEPOT_MOUNT = System.getProperty("ECM_DEPOT_1_MOUNT", "");
  /**
   * Reads its own property, independent of ECM_TOP_MOUNT; when that property is unset this is
   * /ecmdepot/, and the four .ini paths below sit in its admin/scripts directory.
   */
  public static final String  PATCH_DEPOT_TOP = ECM_DEPOT_MOUNT + "/ecmdepot/";
  public static final String  PATCHONE_INI = PATCH_DEPOT_TOP + "admin/scripts/patchOne.ini";
  public static final String  PATCHSET_INI = PATCH_DEPOT_TOP + "admin/scripts/patchSet.ini";
  public static final String  PATCHEMD_INI = PATCH_DEPOT_TOP + "admin/scripts/patchEmd.ini";
  public static final String  CLONE_ONE_INI = PATCH_DEPOT_TOP + "admin/scripts/cloneOne.ini";

  /*
   * tmp path
   */
  public static final String  TMPDIR_TOP = "/tmp/";

  // private constructor
  private EcmConfig()
  {}

  /*
   * ************************************************************************
   * Global PUBLIC METHODS
   * ************************************************************************
   */
  public static String getUserName()
  {
    return System.getProperty("user.name", "");
  }

  public static String getUserHome()
  {
    if (EcmConfig.isWindows()) {
      return System.getProperty("user.home", "C:\\temp");
    }
    else {
      return System.getProperty("user.home", "/tmp");
    }
  }

  /**
   * Null or blank input is first replaced by the local host name; after that db1.us.example.com
   * gives db1, and a name with no dot comes back whole but trimmed.
   */
  public static String getHostNode(String hostname)
  {
    String newHostNode = hostname;

    // if hostname is null or empty, use the local host
    if (newHostNode == null || newHostNode.trim().length() == 0) {
      newHostNode = getLocalHostNode();
    }

    // remove domain
    int dot = newHostNode.indexOf('.');
    if (dot != -1) {
      newHostNode = newHostNode.substring(0, dot);
    }

    return newHostNode.trim();
  }

  /**
   * Keeps everything after the first dot, so db1.us.example.com gives us.example.com; a dotless
   * name, including UNKNOWN from a failed local lookup, gives an empty string.
   */
  public static String getHostDomain(String hostname)
  {
    String newHostDomain = hostname;

    // if hostname is null or empty, use the local host
    if (newHostDomain == null || newHostDomain.trim().length() == 0) {
      newHostDomain = getLocalHostNode();
    }

    // remove node
    int dot = newHostDomain.indexOf('.');
    if (dot != -1) {
      newHostDomain = newHostDomain.substring(dot + 1);
    }
    else {
      newHostDomain = "";
    }

    return newHostDomain.trim();
  }

  /**
   * Synchronized on the class, so concurrent callers run these lookups one at a time.
   */
  public static synchronized String getLocalHostNode()
  {
    String qualifiedHost = null;

    try {
      // The round trip through the address ends in a reverse lookup, which can give a fully
      // qualified name where this first call gave a short one; an UnknownHostException at any of
      // the three steps yields UNKNOWN.
      String localHost = InetAddress.getLocalHost().getHostName();
      String localAddrStr = InetAddress.getByName(localHost).getHostAddress();
      qualifiedHost = InetAddress.getByName(localAddrStr).getHostName();
    }
    catch (UnknownHostException e) {
      qualifiedHost = "UNKNOWN";
    }

    return qualifiedHost;
  }

  // returns the directory part of the absolute path of locTop
  public static String getLocalFilePath(String locTop)
  {
    // A relative path resolves against the JVM working directory first: conf/a.ini under /home/u
    // becomes /home/u/conf/a.ini and then /home/u/conf.
    String filePath = EcmConfig.getAbsoluteFilePath(locTop);

    int slash = filePath.lastIndexOf('/');
    // A backslash is searched for only when the path holds no forward slash at all.
    if (slash == -1) {
      slash = filePath.lastIndexOf('\\');
    }

    // With no separator the whole path is returned; a root-level file such as /a.ini gives index 0
    // and so an empty result.
    if (slash != -1) {
      filePath = filePath.substring(0, slash).trim();
    }

    return filePath.trim();
  }

  public static String getAbsoluteFilePath(String filePath)
  {
    // Null is treated as the empty path, whose absolute form is the working directory.
    String absolutePath = new File(filePath == null ? "" : filePath).getAbsolutePath();

    String sub1 = null;
    String sub2 = null;
    String repl = null;

    if (absolutePath.indexOf('/') != -1) {
      sub1 = "/./";
      sub2 = "//";
      repl = "/";
    }
    else if (absolutePath.indexOf('\\') != -1) {
      sub1 = "\\.\\";
      sub2 = "\\\\";
      repl = "\\";
    }

    // handle /./ or \.\
    if (repl != null) {
      // Dot segments are handled before doubled separators, so in /a/.//b the first call targets
      // /./ and the second targets the // left behind.
      absolutePath = Text.replace(absolutePath, sub1, repl);
      absolutePath = Text.replace(absolutePath, sub2, repl);
    }

    return absolutePath.trim();
  }

  /*
   * ************************************************************************
   * Global PRIVATE METHODS
   * ************************************************************************
   */
  private static String getBaseFilePath(String filePath, String base)
  {
    String newFilePath = (filePath == null ? "" : filePath);
    String baseFilePath = "";

    // Matches base only as a whole directory segment, trying the backslash form first:
    // /u01/ecm/bin/x with base ecm gives ecm/bin/x, and no match gives an empty string.
    int index = newFilePath.indexOf('\\' + base + '\\');
    if (index == -1) {
      index = newFilePath.indexOf('/' + base + '/');
    }
    if (index != -1) {
      /*
       * skip the first '/' or '\'
       */
      baseFilePath = newFilePath.substring(index + 1);
    }

    return baseFilePath.trim();
  }

  public static boolean isWindows()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

} // EcmConfig
