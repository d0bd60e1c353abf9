/*
 * Base message table for the Prkw facility, with English texts keyed by the PrkwMsgID codes. Under
 * standard ResourceBundle lookup, the locale-suffixed classes beside it fall back to this one for
 * any key they lack.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

public class PrkwMsg
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // The same static table is returned on every call; ListResourceBundle builds its key lookup
      // from it.
      return contents;
   }

   /**
    * Row order does not matter because lookup is by key. {0} and {1} are format placeholders; for
    * example, STEPN_OF_M with 2 and 3 reads 'Step 2 of 3'.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "Stop"                      },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "Configuration Assistant Progress Dialog"},
                                                           
      {PROGRESS_SUFFIX              , "Progress"                  },

      {CANCEL_OPERATION_PROGRESS    , "Cancel the {0} Wizard?"},
      
      {WARNING_MESSAGE_TITLE        , "Warning"                   },
      
      {ERROR_MESSAGE_TITLE          , "Error"                     },
                                                           
      {INFO_MESSAGE_TITLE           , "Note"                      },
                                                           
      {IGNORE_BUTTON                , "Ignore"                    },
      
      {ABORT_BUTTON                 , "Abort"                     },
      
      {RETRY_BUTTON                 , "Retry"                     },
      
      {CONTINUE_BUTTON              , "Continue"                  },

      {SKIP_BUTTON                  , "Skip"                      },

      {STEPN_OF_M                   , "Step {0} of {1}"           },
   };
}
