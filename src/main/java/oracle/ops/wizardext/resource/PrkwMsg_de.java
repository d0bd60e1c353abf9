/*
 * German (de) variant of the Prkw message table, chosen by ResourceBundle naming for German
 * locales, with PrkwMsg as the fallback.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * Implements PrkwMsgID only to use its constant names unqualified.
 */
public class PrkwMsg_de
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // Every call returns the one static array below.
      return contents;
   }

   /**
    * All 14 codes are present, so none of these keys falls back to the base table. Non-ASCII
    * letters are written as Unicode escapes so the source compiles under any file encoding. In
    * CANCEL_OPERATION_PROGRESS, {0} opens the sentence, so the position of a placeholder differs
    * by language.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Stoppen"                   },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "Fortschrittsfenster des Konfigurationsassistenten"},
                                                                  
      {PROGRESS_SUFFIX              , "Fortschritt"               },

      {CANCEL_OPERATION_PROGRESS    , "{0} Assistenten beenden?"  },
      
      {WARNING_MESSAGE_TITLE        , "Warnung"                   },
      
      {ERROR_MESSAGE_TITLE          , "Fehler"                    },
                                                           
      {INFO_MESSAGE_TITLE           , "Hinweis"                   },
                                                           
      {IGNORE_BUTTON                , "Ignorieren"                },
      
      {ABORT_BUTTON                 , "Abbruch"                   },
      
      {RETRY_BUTTON                 , "Wiederholen"               },
      
      {CONTINUE_BUTTON              , "Weiter"                    },
      
      {SKIP_BUTTON                  , "\u00dcberspringen"         },

      {STEPN_OF_M                   , "Schritt {0} von {1}"      },
   };
}
