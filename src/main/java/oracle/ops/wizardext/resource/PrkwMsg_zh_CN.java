/*
 * Chinese for country CN (zh_CN) variant of the Prkw message table, selected by ResourceBundle
 * naming, with PrkwMsg covering any missing key.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * Implements PrkwMsgID only to use the codes as unqualified keys; zh_TW is a separate class, so
 * this table is not chosen for TW locales.
 */
public class PrkwMsg_zh_CN
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // Returns the shared static array.
      return contents;
   }

   /**
    * All 14 codes are present, and every text except the placeholders is a Unicode escape.
    * STEPN_OF_M keeps {0} before {1} with a comma and escaped text between them.
    * CANCEL_OPERATION_PROGRESS places {0} between escaped words.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "\u505c\u6b62"              },

      {OK_BUTTON                    , "\u786e\u5b9a"              },

      {PROGRESS_TITLE               , "Configuration Assistant \u8fdb\u5ea6\u5bf9\u8bdd\u6846"},
                                                                 
      {PROGRESS_SUFFIX              , "\u8fdb\u5ea6"              },

      {CANCEL_OPERATION_PROGRESS    , "\u662f\u5426\u8981\u53d6\u6d88 {0} \u5411\u5bfc?" },
      
      {WARNING_MESSAGE_TITLE        , "\u8b66\u544a"              },
      
      {ERROR_MESSAGE_TITLE          , "\u9519\u8bef"              },
                                                           
      {INFO_MESSAGE_TITLE           , "\u6ce8\u610f"              },
                                                           
      {IGNORE_BUTTON                , "\u5ffd\u7565"              },
      
      {ABORT_BUTTON                 , "\u4e2d\u6b62"              },
      
      {RETRY_BUTTON                 , "\u91cd\u8bd5"              },

      {CONTINUE_BUTTON              , "\u7ee7\u7eed"              },

      {SKIP_BUTTON                  , "\u8df3\u8fc7"              },

      {STEPN_OF_M                   , "\u6b65\u9aa4 {0}, \u5171 {1} \u6b65" },
   };
}
