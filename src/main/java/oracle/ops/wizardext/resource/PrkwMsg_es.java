/*
 * Spanish (es) variant of the Prkw message table, picked by ResourceBundle naming for Spanish
 * locales, with PrkwMsg as the fallback for any key it lacks.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * The PrkwMsgID constants are inherited here only so that the rows can name them unqualified.
 */
public class PrkwMsg_es
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Every one of the 14 codes has a row. Accented characters use Unicode escapes, which keeps the
    * source independent of file encoding. STEPN_OF_M keeps both placeholders, so 2 and 3 give
    * 'Paso 2 de 3'.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Parar"                         },

      {OK_BUTTON                    , "Aceptar"                       },

      {PROGRESS_TITLE               , "Progreso del Asistente de Configuraci\u00f3n"},
                                                                  
      {PROGRESS_SUFFIX              , "Progreso"                         },

      {CANCEL_OPERATION_PROGRESS    , "\u00bfDesea cancelar el Asistente {0}?" },
      
      {WARNING_MESSAGE_TITLE        , "Advertencia"                   },
      
      {ERROR_MESSAGE_TITLE          , "Error"                         },
                                                           
      {INFO_MESSAGE_TITLE           , "Nota"                          },

      {IGNORE_BUTTON                , "Ignorar"                       },
      
      {ABORT_BUTTON                 , "Abortar"                       },
      
      {RETRY_BUTTON                 , "Reintentar"                    },
      
      {CONTINUE_BUTTON              , "Continuar"                     },
      
      {SKIP_BUTTON                  , "Saltar"                        },

      {STEPN_OF_M                   , "Paso {0} de {1}"              },
   };
}
