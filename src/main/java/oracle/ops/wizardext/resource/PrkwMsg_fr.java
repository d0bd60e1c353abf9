/*
 * French (fr) variant of the Prkw message table, selected by ResourceBundle naming for French
 * locales, with PrkwMsg covering any missing key.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * Inherits the PrkwMsgID constants only to use them as unqualified keys.
 */
public class PrkwMsg_fr
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * All 14 codes are listed, and accented letters are Unicode escapes. If the text is formatted
    * with java.text.MessageFormat, as its {0} suggests, the doubled apostrophe in
    * CANCEL_OPERATION_PROGRESS yields one apostrophe, whereas a single quote would start a quoted
    * section.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Arr\u00eater"              },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "Bo\u00eete de dialogue de progression de l'assistant Configuration"},
                                                                 
      {PROGRESS_SUFFIX              , "Progression"                 },

      {CANCEL_OPERATION_PROGRESS    , "Quitter l''assistant {0} ?"   },
      
      {WARNING_MESSAGE_TITLE        , "Avertissement"               },
      
      {ERROR_MESSAGE_TITLE          , "Erreur"                      },
                                                           
      {INFO_MESSAGE_TITLE           , "Remarque"                    },
                                                           
      {IGNORE_BUTTON                , "Ignorer"                     },
      
      {ABORT_BUTTON                 , "Abandonner"                  },
      
      {RETRY_BUTTON                 , "Ressayer"                    },
      
      {CONTINUE_BUTTON              , "Continuer"                   },

      {SKIP_BUTTON                  , "Sauter"                      },

      {STEPN_OF_M                   , "Etape {0} sur {1}"          },
   };
}
