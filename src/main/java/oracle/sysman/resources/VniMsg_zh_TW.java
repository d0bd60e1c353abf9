/*
 * Supplies the zh_TW bundle with one entry under key WPTG; other keys fall back to the parent
 * bundles.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VniMsg_zh_TW extends ListResourceBundle
{
        private static Object[][] contents = {
        {"WPTG" , "STUB-TRANSLATION/Traditional_Chinese: VniMsg_zh_TW"}
        };

        public Object[][] getContents(){ return contents; }
}
