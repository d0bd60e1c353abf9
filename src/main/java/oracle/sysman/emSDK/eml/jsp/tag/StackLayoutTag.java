/*
 * Supplies a new StackLayoutBean as the tag's node; all attribute handling is inherited from
 * MutableUINodeTag.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

public class StackLayoutTag extends MutableUINodeTag {
    public UINode createBean() { return new StackLayoutBean(); }
}
