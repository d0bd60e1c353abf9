/*
 * Supplies a BorderLayoutBean as this tag's bean and appends every child node handed to
 * addChildNode, so children keep the order they arrive in.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.BorderLayoutBean;

public class BorderLayoutTag extends MutableUINodeTag
{
	public BorderLayoutTag()
	{
	}

	public UINode createBean()
	{
		BorderLayoutBean bean = new BorderLayoutBean();
		return bean;
	}

	// Children are added as indexed children, ignoring the name
	public void addChildNode( String sName, UINode uinode )
	{
		BorderLayoutBean layoutBean = (BorderLayoutBean)getBean();
		layoutBean.addIndexedChild( uinode );
	}
}
