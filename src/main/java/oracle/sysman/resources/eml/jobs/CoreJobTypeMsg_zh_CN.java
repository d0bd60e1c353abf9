/*
 * Supplies Simplified Chinese labels for zh_CN locales. ListResourceBundle calls getContents once,
 * then answers getString and getKeys from the map built from these rows. getKeys also lists the
 * keys of parent bundles.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_zh_CN extends ListResourceBundle
{
  
  /**
   * SQLScript_SQLScript and SQLScript_sql_script carry the same label, as do the two username keys
   * and the two password keys. Changing one leaves its twin unchanged, because each key is looked
   * up on its own.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "\u4e3b\u673a\u547d\u4ee4"            } ,
    { "OSCommand_user_command" , "\u547d\u4ee4"                 } ,
    { "OSCommand_command"      , "\u4ee3\u7406\u547d\u4ee4"           } ,
    { "OSCommand_args"         , "\u4ee3\u7406\u53c2\u6570"           } ,
    { "OSCommand_script"       , "\u547d\u4ee4\u811a\u672c"           } ,
    { "OSCommand_os_script"    , "\u64cd\u4f5c\u7cfb\u7edf\u811a\u672c"        } ,
    { "OSCommand_username"     , "\u7528\u6237\u540d"            } ,
    { "OSCommand_password"     , "\u53e3\u4ee4"                } ,
    { "OSCommand_Command"      , "\u547d\u4ee4\u6b65\u9aa4"            } ,

    { "SQLScript_SQLScript"      , "SQL \u811a\u672c"         } ,
    { "SQLScript_sql_script"     , "SQL \u811a\u672c"         } ,
    { "SQLScript_sqlplus_args"   , "\u53c2\u6570"                } ,
    { "SQLScript_db_username"    , "\u6570\u636e\u5e93\u7528\u6237\u540d"   } ,
    { "SQLScript_db_password"    , "\u6570\u636e\u5e93\u53e3\u4ee4"      } ,
    { "SQLScript_db_role_suffix" , "\u6570\u636e\u5e93\u89d2\u8272"      } ,
    { "SQLScript_host_username"  , "\u7528\u6237\u540d"             } ,
    { "SQLScript_host_password"  , "\u53e3\u4ee4"                 } ,
    { "SQLScript_Command"        , "\u547d\u4ee4\u6b65\u9aa4"             }
  };

  public Object[][] getContents ()
  {
    return contents;
  }

}
