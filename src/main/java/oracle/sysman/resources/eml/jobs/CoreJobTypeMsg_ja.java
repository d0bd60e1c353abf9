/*
 * Supplies Japanese labels for the same OSCommand and SQLScript keys as the other locale bundles,
 * chosen by getBundle for Japanese locales through the _ja suffix. ListResourceBundle loads the
 * table from getContents once, at first lookup, into its own map, so the order of the rows has no
 * effect on results.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_ja extends ListResourceBundle
{
  
  /**
   * Labels are written as Unicode escapes so the source stays ASCII. The keys match those in the
   * other locale bundles, which is what lets one key resolve in each language.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "\u30db\u30b9\u30c8\u30fb\u30b3\u30de\u30f3\u30c9"     } ,
    { "OSCommand_user_command" , "\u30b3\u30de\u30f3\u30c9"              } ,
    { "OSCommand_command"      , "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u30fb\u30b3\u30de\u30f3\u30c9"   } ,
    { "OSCommand_args"         , "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u30fb\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf" } ,
    { "OSCommand_script"       , "\u30b3\u30de\u30f3\u30c9\u30fb\u30b9\u30af\u30ea\u30d7\u30c8"    } ,
    { "OSCommand_os_script"    , "OS\u30b9\u30af\u30ea\u30d7\u30c8"       } ,
    { "OSCommand_username"     , "\u30e6\u30fc\u30b6\u30fc\u540d"         } ,
    { "OSCommand_password"     , "\u30d1\u30b9\u30ef\u30fc\u30c9"         } ,
    { "OSCommand_Command"      , "\u30b3\u30de\u30f3\u30c9\u30fb\u30b9\u30c6\u30c3\u30d7"      } ,

    { "SQLScript_SQLScript"      , "SQL\u30b9\u30af\u30ea\u30d7\u30c8"     } ,
    { "SQLScript_sql_script"     , "SQL\u30b9\u30af\u30ea\u30d7\u30c8"     } ,
    { "SQLScript_sqlplus_args"   , "\u30d1\u30e9\u30e1\u30fc\u30bf"            } ,
    { "SQLScript_db_username"    , "DB\u30e6\u30fc\u30b6\u30fc\u540d"      } ,
    { "SQLScript_db_password"    , "DB\u30d1\u30b9\u30ef\u30fc\u30c9"      } ,
    { "SQLScript_db_role_suffix" , "DB\u30ed\u30fc\u30eb"            } ,
    { "SQLScript_host_username"  , "\u30e6\u30fc\u30b6\u30fc\u540d"         } ,
    { "SQLScript_host_password"  , "\u30d1\u30b9\u30ef\u30fc\u30c9"         } ,
    { "SQLScript_Command"        , "\u30b3\u30de\u30f3\u30c9\u30fb\u30b9\u30c6\u30c3\u30d7"      }
  };
  
    /**
     * Returns the same static array on every call rather than a copy.
     */
    public Object[][] getContents ()
    {
        return contents;
    }

}
