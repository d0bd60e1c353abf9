/*
 * Korean (ko) variant of the Prkw message table, found by ResourceBundle naming for Korean
 * locales, with PrkwMsg supplying any key it lacks.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * Implements PrkwMsgID just to use the code names unqualified.
 */
public class PrkwMsg_ko
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // The one static array is returned on every call.
      return contents;
   }

   /**
    * All 14 codes are present, and unlike most variants even OK_BUTTON is an escaped text.
    * PROGRESS_TITLE mixes plain ASCII words with escapes. STEPN_OF_M joins the placeholders with a
    * slash, so 2 and 3 produce '2/3', and {0} opens CANCEL_OPERATION_PROGRESS.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "\uc815\uc9c0"    },

      {OK_BUTTON                    , "\ud655\uc778"},

      {PROGRESS_TITLE               , "Configuration Assistant \uc9c4\ud589 \ub300\ud654\uc0c1\uc790"},
                                                                 
      {PROGRESS_SUFFIX              , "\uc9c4\ud589"              },

      {CANCEL_OPERATION_PROGRESS    , "{0} \ub9c8\ubc95\uc0ac\ub97c \ucde8\uc18c\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
      
      {WARNING_MESSAGE_TITLE        , "\uacbd\uace0"                 },
      
      {ERROR_MESSAGE_TITLE          , "\uc624\ub958"              },
                                                           
      {INFO_MESSAGE_TITLE           , "\ucc38\uace0"                 },
                                                           
      {IGNORE_BUTTON                , "\ubb34\uc2dc"                 },
      
      {ABORT_BUTTON                 , "\uc911\ub2e8"                 },
      
      {RETRY_BUTTON                 , "\uc7ac\uc2dc\ub3c4"              },

      {CONTINUE_BUTTON              , "\uacc4\uc18d"                 },

      {SKIP_BUTTON                  , "\uac74\ub108\ub6f0\uae30"              },

      {STEPN_OF_M                   , "\ub2e8\uacc4 {0}/{1}"               },
   };
}
