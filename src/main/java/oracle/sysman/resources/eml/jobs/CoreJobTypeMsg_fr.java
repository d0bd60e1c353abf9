/*
 * Supplies French display labels for the OSCommand and SQLScript job-type keys as a
 * ListResourceBundle, which ResourceBundle.getBundle selects for French locales by the _fr suffix
 * of the class name. The bundle calls getContents on its first lookup and builds its key map from
 * the table. Keys absent here fall through to any parent bundle in the chain.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_fr extends ListResourceBundle
{
  
  /**
   * Each row is a key followed by its label. Keys are case-sensitive, so OSCommand_command and
   * OSCommand_Command are separate entries with different labels.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "Commande de l'h\u00f4te"    } ,
    { "OSCommand_user_command" , "Commande"             } ,
    { "OSCommand_command"      , "Commande de l'agent"  } ,
    { "OSCommand_args"         , "Param\u00e8tres de l'agent" } ,
    { "OSCommand_script"       , "Script de commande"   } ,
    { "OSCommand_os_script"    , "Script OS"            } ,
    { "OSCommand_username"     , "Nom utilisateur"      } ,
    { "OSCommand_password"     , "Mot de passe"         } ,
    { "OSCommand_Command"      , "\u00e9tape de commande"       } ,

    { "SQLScript_SQLScript"      , "Script SQL"      } ,
    { "SQLScript_sql_script"     , "Script SQL"      } ,
    { "SQLScript_sqlplus_args"   , "Param\u00e8tres"         } ,
    { "SQLScript_db_username"    , "Nom utilisateur de BdD"  } ,
    { "SQLScript_db_password"    , "Mot de passe de BdD"  } ,
    { "SQLScript_db_role_suffix" , "R\u00f4le de BdD"        } ,
    { "SQLScript_host_username"  , "Nom utilisateur"      } ,
    { "SQLScript_host_password"  , "Mot de passe"         } ,
    { "SQLScript_Command"        , "\u00e9tape de commande"       }
  };
  
    public Object[][] getContents ()
    {
        return contents;
    }

}
