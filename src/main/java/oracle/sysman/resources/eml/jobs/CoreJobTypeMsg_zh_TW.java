/*
 * Supplies Traditional Chinese labels for zh_TW locales. It is kept apart from the zh_CN bundle
 * because getBundle picks by the full class-name suffix, and both regions share the zh language
 * code.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_zh_TW extends ListResourceBundle
{
  
  /**
   * Row keys mirror those in the other CoreJobTypeMsg bundles one for one. A key renamed in one
   * file must be renamed in each, or lookups in that locale fall through to parent bundles.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "\u4e3b\u6a5f\u547d\u4ee4"           } ,
    { "OSCommand_user_command" , "\u547d\u4ee4"                  } ,
    { "OSCommand_command"      , "\u4ee3\u7406\u7a0b\u5f0f\u547d\u4ee4"        } ,
    { "OSCommand_args"         , "\u4ee3\u7406\u7a0b\u5f0f\u53c3\u6578"        } ,
    { "OSCommand_script"       , "\u547d\u4ee4\u6a94"              } ,
    { "OSCommand_os_script"    , "OS \u547d\u4ee4\u6a94"        } ,
    { "OSCommand_username"     , "\u4f7f\u7528\u8005\u540d\u7a31"          } ,
    { "OSCommand_password"     , "\u5bc6\u78bc"                } ,
    { "OSCommand_Command"      , "\u547d\u4ee4\u6b65\u9a5f"             } ,

    { "SQLScript_SQLScript"      , "SQL \u547d\u4ee4\u6a94"         } ,
    { "SQLScript_sql_script"     , "SQL \u547d\u4ee4\u6a94"         } ,
    { "SQLScript_sqlplus_args"   , "\u53c3\u6578"               } ,
    { "SQLScript_db_username"    , "DB \u4f7f\u7528\u8005\u540d\u7a31"     } ,
    { "SQLScript_db_password"    , "DB \u5bc6\u78bc"           } ,
    { "SQLScript_db_role_suffix" , "DB \u89d2\u8272"              } ,
    { "SQLScript_host_username"  , "\u4f7f\u7528\u8005\u540d\u7a31"            } ,
    { "SQLScript_host_password"  , "\u5bc6\u78bc"               } ,
    { "SQLScript_Command"        , "\u547d\u4ee4\u6b65\u9a5f"            }
  };

  /**
   * Returns the same shared array on every call, and the bundle reads it once, on its first
   * lookup.
   */
  public Object[][] getContents ()
  {
    return contents;
  }

}
