/*
 * Supplies a new SubTabLayoutBean as the tag's node; everything else is inherited from
 * MutableUINodeTag.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SubTabLayoutBean;

public class SubTabLayoutTag extends MutableUINodeTag {
    public UINode createBean() { return new SubTabLayoutBean(); }
}
