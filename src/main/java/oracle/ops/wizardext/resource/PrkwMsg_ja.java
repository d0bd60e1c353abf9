/*
 * Japanese (ja) variant of the Prkw message table, reached through ResourceBundle naming for
 * Japanese locales, with PrkwMsg as the fallback.
 */
package oracle.ops.wizardext.resource;

import java.util.ListResourceBundle;

/**
 * PrkwMsgID is implemented only so that its constant names can key the rows.
 */
public class PrkwMsg_ja
   extends ListResourceBundle
   implements PrkwMsgID
{
   public Object[][] getContents()
   {
      // The same static table is returned on each call.
      return contents;
   }

   /**
    * All 14 codes are present. Except for OK_BUTTON's plain OK and the placeholders, every text is
    * written as Unicode escapes so the source stays ASCII. STEPN_OF_M joins {0} and {1} with a
    * slash, so 2 and 3 give text ending in '2/3', and CANCEL_OPERATION_PROGRESS puts {0} inside
    * the sentence rather than at an end.
    */
   static final Object[][] contents =
   {
      {STOP_BUTTON                  , "\u505c\u6b62"    },

      {OK_BUTTON                    , "OK"                        },

      {PROGRESS_TITLE               , "\u30b3\u30f3\u30d5\u30a3\u30ae\u30e5\u30ec\u30fc\u30b7\u30e7\u30f3\u30fb\u30a2\u30b7\u30b9\u30bf\u30f3\u30c8\u9032\u884c\u30c0\u30a4\u30a2\u30ed\u30b0"},
                                                                 
      {PROGRESS_SUFFIX              , "\u9032\u884c"              },

      {CANCEL_OPERATION_PROGRESS    , "\u30a6\u30a3\u30b6\u30fc\u30c9{0}\u3092\u53d6\u308a\u6d88\u3057\u307e\u3059\u304b\u3002"},
      
      {WARNING_MESSAGE_TITLE        , "\u8b66\u544a"                 },
      
      {ERROR_MESSAGE_TITLE          , "\u30a8\u30e9\u30fc"                },
                                                           
      {INFO_MESSAGE_TITLE           , "\u6ce8\u610f"                 },
                                                           
      {IGNORE_BUTTON                , "\u7121\u8996"                 },
      
      {ABORT_BUTTON                 , "\u5f37\u5236\u7d42\u4e86"              },
      
      {RETRY_BUTTON                 , "\u518d\u8a66\u884c"              },
      
      {CONTINUE_BUTTON              , "\u7d9a\u884c"                 },

      {SKIP_BUTTON                  , "\u30b9\u30ad\u30c3\u30d7"                 },

      {STEPN_OF_M                   , "\u624b\u9806{0}/{1}"                  },
   };
}
