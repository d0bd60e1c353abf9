/*
 * Supplies Korean labels, written as Unicode escapes, for the OSCommand and SQLScript job-type
 * keys, and getBundle chooses this class for Korean locales by its _ko suffix. A getString call
 * with a key missing here searches the parent bundles and throws MissingResourceException if none
 * of them has it.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_ko extends ListResourceBundle
{
  
  /**
   * Rows are grouped by job-type prefix, with the OSCommand_ rows first and then the SQLScript_
   * rows. The host username and password labels appear in both groups under distinct keys, so each
   * must be edited separately.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "\ud638\uc2a4\ud2b8 \uba85\ub839"           } ,
    { "OSCommand_user_command" , "\uba85\ub839"                  } ,
    { "OSCommand_command"      , "\uc5d0\uc774\uc804\ud2b8 \uba85\ub839"         } ,
    { "OSCommand_args"         , "\uc5d0\uc774\uc804\ud2b8 \ub9e4\uac1c\ubcc0\uc218"       } ,
    { "OSCommand_script"       , "\uba85\ub839 \uc2a4\ud06c\ub9bd\ud2b8"       } ,
    { "OSCommand_os_script"    , "OS \uc2a4\ud06c\ub9bd\ud2b8"          } ,
    { "OSCommand_username"     , "\uc0ac\uc6a9\uc790 \uc774\ub984"           } ,
    { "OSCommand_password"     , "\uc554\ud638"                 } ,
    { "OSCommand_Command"      , "\uba85\ub839 \ub2e8\uacc4"           } ,

    { "SQLScript_SQLScript"      , "SQL \uc2a4\ud06c\ub9bd\ud2b8"           } ,
    { "SQLScript_sql_script"     , "SQL \uc2a4\ud06c\ub9bd\ud2b8"           } ,
    { "SQLScript_sqlplus_args"   , "\ub9e4\uac1c\ubcc0\uc218"                } ,
    { "SQLScript_db_username"    , "DB \uc0ac\uc6a9\uc790 \uc774\ub984"     } ,
    { "SQLScript_db_password"    , "DB \uc554\ud638"             } ,
    { "SQLScript_db_role_suffix" , "DB \ub864"                } ,
    { "SQLScript_host_username"  , "\uc0ac\uc6a9\uc790 \uc774\ub984"           } ,
    { "SQLScript_host_password"  , "\uc554\ud638"                } ,
    { "SQLScript_Command"        , "\uba85\ub839 \ub2e8\uacc4"             }
  };
  
    public Object[][] getContents ()
    {
        return contents;
    }

}
