/*
 * Chinese for country TW (zh_TW) variant of the Prkw message table, picked by ResourceBundle
 * naming, with PrkwMsg as the fallback.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * PrkwMsgID is implemented only so that its names key the rows; zh_CN is a separate class, so this
 * table is not chosen for CN locales.
 */
public class PrkwMsg_zh_TW
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // The same static table is returned every time.
      return contents;
   }

   /**
    * Every one of the 14 codes is listed, and all texts are written as Unicode escapes apart from
    * the placeholders. STEPN_OF_M keeps {0} ahead of {1} with a comma between them, and
    * CANCEL_OPERATION_PROGRESS sets {0} inside the question.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "\u505c\u6b62"              },

      {OK_BUTTON                    , "\u78ba\u5b9a"              },

      {PROGRESS_TITLE               , "\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u9032\u5ea6\u5c0d\u8a71\u65b9\u584a"},
                                                                 
      {PROGRESS_SUFFIX              , "\u9032\u5ea6"              },

      {CANCEL_OPERATION_PROGRESS    , "\u8981\u53d6\u6d88 {0} \u7cbe\u9748?" },
      
      {WARNING_MESSAGE_TITLE        , "\u8b66\u544a"              },
      
      {ERROR_MESSAGE_TITLE          , "\u932f\u8aa4"              },
                                                           
      {INFO_MESSAGE_TITLE           , "\u6ce8\u610f"              },
                                                           
      {IGNORE_BUTTON                , "\u5ffd\u7565"              },
      
      {ABORT_BUTTON                 , "\u4e2d\u6b62"              },
      
      {RETRY_BUTTON                 , "\u91cd\u8a66"              },
      
      {CONTINUE_BUTTON              , "\u7e7c\u7e8c"              },
      
      {SKIP_BUTTON                  , "\u7565\u904e"              },

      {STEPN_OF_M                   , "\u6b65\u9a5f {0}, \u5171 {1}" },
   };
}
