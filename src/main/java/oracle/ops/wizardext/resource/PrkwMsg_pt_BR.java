/*
 * Brazilian Portuguese (pt_BR) variant of the Prkw message table, chosen by ResourceBundle naming
 * for locales with language pt and country BR, with PrkwMsg as the fallback.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * PrkwMsgID is implemented only for its constant names.
 */
public class PrkwMsg_pt_BR
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // Each call returns the same static array.
      return contents;
   }

   /**
    * All 14 codes have a row, and accented letters are written as Unicode escapes so that file
    * encoding does not matter. STEPN_OF_M keeps the English placeholder order, so 2 and 3 give
    * 'Etapa 2 de 3'.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Interromper"               },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "Caixa de Di\u00e1logo de Andamento do Assistente de Configura\u00e7\u00e3o"},
                                                                  
      {PROGRESS_SUFFIX              , "Andamento"                  },

      {CANCEL_OPERATION_PROGRESS    , "Cancelar o Assistente {0}?" },
      
      {WARNING_MESSAGE_TITLE        , "Advert\u00eancia"           },
      
      {ERROR_MESSAGE_TITLE          , "Erro"                      },
                                                           
      {INFO_MESSAGE_TITLE           , "Observa\u00e7\u00e3o"       },
                                                           
      {IGNORE_BUTTON                , "Ignorar"                   },
      
      {ABORT_BUTTON                 , "Abortar"                   },
      
      {RETRY_BUTTON                 , "Repetir"                   },
      
      {CONTINUE_BUTTON              , "Continuar"                 },
      
      {SKIP_BUTTON                  , "Ignorar"                   },

      {STEPN_OF_M                   , "Etapa {0} de {1}"          },
   };
}
