/*
 * Validater tag that always supplies a DecimalValidater built with default settings; it takes no
 * attributes of its own.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DecimalValidater;

public class DecimalValidaterTag extends BaseValidaterTag {
    @Override
    protected ClientValidater createValidater() {
        DecimalValidater validater = new DecimalValidater();
        return validater;
    }
}
