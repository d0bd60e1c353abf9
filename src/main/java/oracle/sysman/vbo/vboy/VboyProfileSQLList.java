package oracle.sysman.vbo.vboy;

import oracle.sysman.vdb.VdbSQLList;

/**
 * A VboyProfileSQLList is a list of all the SQL strings that VboyProfile may run in conjunction
 * with Oracle databases.
 */
public class VboyProfileSQLList extends VdbSQLList
{
  /** Needed by java.io.Serializable */
  static final long serialVersionUID = -1261005612697267925L;

  /**
   * Only allow one instance of this since it should be shared by lots of VboyProfile objects.
   */
  static final VboyProfileSQLList sqlList = new VboyProfileSQLList();

  /**
   * Initialize a VboyProfileSQLList with the SQL strings.
   */
  private VboyProfileSQLList()
  {
    // The profile name is bound as a parameter, so no quoting is needed.
    addSQLItem("ProfileDetails",   "SELECT resource_name, limit FROM sys.dba_profiles WHERE profile = ? ORDER BY resource_name");
    // Lists the names of password verify functions in use, skipping the UNLIMITED and DEFAULT
    // placeholders.
    addSQLItem("ComplexityList",   "SELECT limit FROM sys.dba_profiles WHERE resource_name='PASSWORD_VERIFY_FUNCTION' AND resource_type='PASSWORD' AND limit != 'UNLIMITED' AND limit != 'DEFAULT' ORDER BY resource_name");

    // format as "CREATE PROFILE "<profile>" LIMIT <limit1> <limit2> <etc...>"
    addSQLItem("CreateProfile",    "CREATE PROFILE \"%s\" LIMIT%s");

    // format as "ALTER PROFILE "<profile>" LIMIT <limit1> <limit2> <etc...>"
    addSQLItem("AlterProfile",     "ALTER PROFILE \"%s\" LIMIT%s");

    addSQLItem("ProfileUserCount", "SELECT count(username) FROM sys.dba_users WHERE profile = ?");

    // The name is quoted into the text, so it keeps its case and must not contain a double quote;
    // CASCADE also handles users assigned to the profile.
    addSQLItem("DropProfile",      "DROP PROFILE \"%s\" CASCADE");
  }  // VboyProfileSQLList()

}  // VboyProfileSQLList
