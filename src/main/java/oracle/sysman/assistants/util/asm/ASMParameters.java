package oracle.sysman.assistants.util.asm;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * The initialization parameters of an automatic storage management instance: instance_type=asm,
 * the disk string (where disks are discovered), the disk groups mounted at startup, and the
 * server parameter file of the instance.
 */
public class ASMParameters extends InitParamAttributes
{
  public ASMParameters(String oracleHome, String sid)
  {
    super();
    addParameter("instance_type", "asm");
    addParameter("large_pool_size", "12M");
    // {ORACLE_BASE} is left as a variable marker for later replacement. The dump folders are named
    // after the SID exactly as given.
    addParameter("background_dump_dest", "{ORACLE_BASE}/admin/" + sid + "/bdump");
    addParameter("user_dump_dest", "{ORACLE_BASE}/admin/" + sid + "/udump");
    addParameter("core_dump_dest", "{ORACLE_BASE}/admin/" + sid + "/cdump");
    // This assumes super() already defined remote_login_passwordfile, because the result is used
    // without a null check.
    getDBParameter("remote_login_passwordfile").setValue("exclusive", true);
    // The disk string and disk groups start empty, with include off, until disks or groups are
    // known.
    DBParameter disks = addParameter("asm_diskstring", "");
    disks.setInclude(false);
    DBParameter groups = addParameter("asm_diskgroups", "");
    groups.setInclude(false);
    setSPFile(oracleHome + "/dbs/spfile" + sid + ".ora");
    setInitFile("{ORACLE_BASE}/admin/" + sid + "/pfile/init.ora");
  }

  /**
   * The value of a parameter as the parameter takes it: each of several comma-separated values
   * quoted ('a', 'b').
   */
  public static String parseParameter(String value)
  {
    if (value == null || value.trim().length() == 0)
      return "";
    // split drops trailing empty parts, so "a," gives "'a'", while "a,,b" keeps an empty ''
    // between the two.
    String[] parts = value.split(",");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < parts.length; i++)
    {
      String p = parts[i].trim();
      // Only one pair of outer quotes is stripped and inner quotes are doubled. For example, "a,
      // 'b',c" gives "'a', 'b', 'c'".
      if (p.startsWith("'") && p.endsWith("'") && p.length() > 1)
        p = p.substring(1, p.length() - 1);
      sb.append(i > 0 ? ", " : "").append('\'').append(p.replace("'", "''")).append('\'');
    }
    return sb.toString();
  }
}
