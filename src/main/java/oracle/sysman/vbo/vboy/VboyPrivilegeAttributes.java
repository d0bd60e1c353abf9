/*
 * Privilege attributes holding separate user and role grantee lists, with a clone that copies both
 * lists.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboyPrivilegeAttributes extends VboAttributesObject implements Cloneable
{
	VboyGranteeItemList usersList = new VboyGranteeItemList();
	VboyGranteeItemList rolesList = new VboyGranteeItemList();

	public Object clone()
	{
		try
		{
			// The copy from super.clone gets its own clones of both lists, so it shares neither
			// list with this object. If cloning is refused, the failure is traced and null is
			// returned.
			VboyPrivilegeAttributes attrs = (VboyPrivilegeAttributes) super.clone();
			attrs.usersList = (VboyGranteeItemList) usersList.clone();
			attrs.rolesList = (VboyGranteeItemList) rolesList.clone();
			return attrs;

		}
		catch (CloneNotSupportedException e)
		{
			VxxtTRACE
					.out("VboyPrivilegeAttributes.java: clone(): CloneNotSupportedException "
							+ e.getMessage());
			VxxtTRACE.stackTrace();
			return null;

		}
	}
} // class
