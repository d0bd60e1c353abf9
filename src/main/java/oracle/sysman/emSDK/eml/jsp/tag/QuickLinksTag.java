/*
 * Supplies a new QuickLinksBean as this tag's node through UINodeTag.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.QuickLinksBean;

public class QuickLinksTag extends UINodeTag{
	public UINode createBean(){
		return new QuickLinksBean();
	}
}
