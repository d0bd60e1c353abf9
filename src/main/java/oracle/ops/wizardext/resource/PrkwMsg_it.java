/*
 * Italian (it) variant of the Prkw message table, used through ResourceBundle naming for Italian
 * locales, with PrkwMsg as the fallback.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * Implements PrkwMsgID so that the keys below can be written without a qualifier.
 */
public class PrkwMsg_it
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // The shared static array is returned unchanged on each call.
      return contents;
   }

   /**
    * Supplies all 14 codes, all written as plain ASCII. STEPN_OF_M keeps the English placeholder
    * order, so 2 and 3 give 'Passo 2 di 3'; the wizard name in CANCEL_OPERATION_PROGRESS goes at
    * the end.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Interrompi"                },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "Finestra di dialogo di avanzamento dell'Assistente alla configurazione"},
                                                                 
      {PROGRESS_SUFFIX              , "Avanzamento"                 },

      {CANCEL_OPERATION_PROGRESS    , "Annullare la procedura guidata {0}?"},
      
      {WARNING_MESSAGE_TITLE        , "Avvertenza"                  },
      
      {ERROR_MESSAGE_TITLE          , "Errore"                      },
                                                           
      {INFO_MESSAGE_TITLE           , "Nota"                        },
                                                           
      {IGNORE_BUTTON                , "Ignora"                      },
      
      {ABORT_BUTTON                 , "Interrompi"                  },
      
      {RETRY_BUTTON                 , "Riprova"                     },
      
      {CONTINUE_BUTTON              , "Continua"                    },
      
      {SKIP_BUTTON                  , "Salta"                       },

      {STEPN_OF_M                   , "Passo {0} di {1}"          },
   };
}
