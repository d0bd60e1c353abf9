/*
 * Supplies Italian labels for the OSCommand and SQLScript job-type keys. ResourceBundle.getBundle
 * picks this class for Italian locales by its _it suffix and reads the table below through
 * getContents.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_it extends ListResourceBundle
{
  
  /**
   * Keys must be non-null Strings and values non-null, or the bundle throws NullPointerException
   * while building its map. A repeated key would keep only its later value. Rows sharing one
   * label, such as the two Script SQL keys, are still separate lookups.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "Comando host"           } ,
    { "OSCommand_user_command" , "Comando"                } ,
    { "OSCommand_command"      , "Comando agente"         } ,
    { "OSCommand_args"         , "Parametri agente"       } ,
    { "OSCommand_script"       , "Script del comando"     } ,
    { "OSCommand_os_script"    , "Script del sistema operativo" } ,
    { "OSCommand_username"     , "Nome utente"            } ,
    { "OSCommand_password"     , "Password"               } ,
    { "OSCommand_Command"      , "passo del comando"       } ,

    { "SQLScript_SQLScript"      , "Script SQL"              } ,
    { "SQLScript_sql_script"     , "Script SQL"              } ,
    { "SQLScript_sqlplus_args"   , "Parametri"            } ,
    { "SQLScript_db_username"    , "Nome utente database"    } ,
    { "SQLScript_db_password"    , "Password database"    } ,
    { "SQLScript_db_role_suffix" , "Ruolo database"          } ,
    { "SQLScript_host_username"  , "Nome utente"            } ,
    { "SQLScript_host_password"  , "Password"               } ,
    { "SQLScript_Command"        , "passo del comando"       }
  };
  
    public Object[][] getContents ()
    {
        return contents;
    }

}
