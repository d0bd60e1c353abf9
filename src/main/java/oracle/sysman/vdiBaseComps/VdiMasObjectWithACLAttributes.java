package oracle.sysman.vdiBaseComps;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.vbo.VboAttributesObject;

/** Defines all the attribute variables for VdiMasObjectWithACL Class */

public class VdiMasObjectWithACLAttributes extends VboAttributesObject implements Cloneable
{
	/**
	 * Both tables are keyed by user name.
	 */
	Hashtable m_modACL = new Hashtable(); // Hashtable of VDI permissions
	Hashtable m_userPriv = new Hashtable(); // Hashtable of user privileges
	public String description = ""; // Description of the object

	/**
	 * 	Reset the cached permissions and user privileges.
	 */
	 public void reinit()
	 {
		m_modACL.clear();
		m_userPriv.clear();
	 }

	/**
	  * 	Clone myself
	  */
	public Object clone()
	{
		try
		{
			// The shallow copy shares the tables, so both are replaced below.
			VdiMasObjectWithACLAttributes	newObj = (VdiMasObjectWithACLAttributes)super.clone();
			if (description != null)
				newObj.description = new String(description);
			else
				newObj.description = new String("");

			// Only the tables are new: the permission and privilege entries are shared with the
			// original.
			newObj.m_modACL = new Hashtable();
			for (Enumeration e=m_modACL.elements(); e.hasMoreElements();)
			{
				VdiPermission perm = (VdiPermission)(e.nextElement());
				newObj.m_modACL.put(perm.userName, perm);
			}

			newObj.m_userPriv = new Hashtable();
			for (Enumeration e=m_userPriv.elements(); e.hasMoreElements();)
			{
				VdiUserPrivilege priv = (VdiUserPrivilege)(e.nextElement());
				newObj.m_userPriv.put(priv.userName, priv);
			}

			return newObj;
		}
		catch (CloneNotSupportedException x)
		{
			// Returns null if cloning is unsupported.
			return null;
		}
	}

};
