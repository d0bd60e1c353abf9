/*
 * Supplies Brazilian Portuguese labels for the job-type keys. getBundle matches the _pt_BR suffix
 * to the pt_BR locale, and the candidate chain for that locale continues through a _pt bundle, if
 * one exists, before the base bundle.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

public class CoreJobTypeMsg_pt_BR extends ListResourceBundle
{
  
  /**
   * Every value is a plain String, so callers can fetch it with getString. A non-String value
   * would make getString throw ClassCastException.
   */
  static final Object[][] contents = {
    { "OSCommand_OSCommand"    , "Comando de Host"         } ,
    { "OSCommand_user_command" , "Comando"                } ,
    { "OSCommand_command"      , "Comando Agente"          } ,
    { "OSCommand_args"         , "Par\u00e2metros de Agente"        } ,
    { "OSCommand_script"       , "Script de comando"     } ,
    { "OSCommand_os_script"    , "Script do Sistema Operacional" } ,
    { "OSCommand_username"     , "Nome do Usu\u00e1rio"           } ,
    { "OSCommand_password"     , "Senha"                 } ,
    { "OSCommand_Command"      , "etapa de comando"       } ,

    { "SQLScript_SQLScript"      , "Script SQL"              } ,
    { "SQLScript_sql_script"     , "Script SQL"              } ,
    { "SQLScript_sqlplus_args"   , "Par\u00e2metros"             } ,
    { "SQLScript_db_username"    , "Nome do Usu\u00e1rio do BD"        } ,
    { "SQLScript_db_password"    , "Senha do Banco de Dados"            } ,
    { "SQLScript_db_role_suffix" , "Atribui\u00e7\u00e3o do Banco de Dados"      } , 
    { "SQLScript_host_username"  , "Nome do Usu\u00e1rio"            } ,
    { "SQLScript_host_password"  , "Senha"               } ,
    { "SQLScript_Command"        , "etapa de comando"       }
  };

    /**
     * Returns the static table without copying it. ListResourceBundle turns the table into its
     * lookup map the first time a key is requested.
     */
    public Object[][] getContents ()
    {
        return contents;
    }
}
