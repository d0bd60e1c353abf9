package oracle.sysman.emSDK.database;

import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * The Bean Info class for OracleRole.
 * @see OracleGranteeBeanInfo
 */
public class OracleRoleBeanInfo extends OracleGranteeBeanInfo
{
	/**
	 * Returns the icon bits for OracleRoleBeanInfo.
	 * @return the icon bits for OracleRoleBeanInfo.
	 */
	public java.awt.Image getIcon(int iconKind9) {
        		// Only kinds 1 and 2 have images; any other kind yields null.
        		int ICON_COLOR_16x16 = 1;
        		int ICON_COLOR_32x32 = 2;

        		if (iconKind9 == ICON_COLOR_16x16) {
            			return loadImage("RoleIconColor16.gif");
        		} else if (iconKind9 == ICON_COLOR_32x32) {
            			return loadImage("RoleIconColor32.gif");
        		} else {
            			return null;
        		}
	}
	
	/**
	 * @return the property descriptors of OracleRole followed by
	 * those of the superclass.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Each name must match a get/set pair on OracleRole, or the descriptor constructor throws
		// and an Error follows.
		Vector properties = new Vector();
		//********************
		//* Create the Array *
		//********************
		//error handling for authenticationType
		try
		{
           properties.addElement(new PropertyDescriptor("authenticationType", oracleRoleClass == null ? (oracleRoleClass = classForName("oracle.sysman.emSDK.database.OracleRole")) : oracleRoleClass));		}
		catch(Exception t)
		{
			   throw new Error("Missing property: " + t);
		}
		//error handling for password
		try
		{
           properties.addElement(new PropertyDescriptor("password", oracleRoleClass == null ? (oracleRoleClass = classForName("oracle.sysman.emSDK.database.OracleRole")) : oracleRoleClass));		}
		catch(Exception t)
		{
			   throw new Error("Missing property: " + t);
		}



		//***********************
		//* Package and Return  *
		//***********************
		PropertyDescriptor rv[] = super.getPropertyDescriptors();
		// Role descriptors come first, then those of OracleGranteeBeanInfo. For example, 2 local
		// and 3 inherited give an array of 5.
		PropertyDescriptor result[] = new PropertyDescriptor[properties.size()+rv.length];
		properties.copyInto(result);
		System.arraycopy(rv, 0, result, properties.size(), rv.length);
		return result;
	}
	
	/**
	 * Cached on first lookup and shared by later calls.
	 */
	static Class oracleRoleClass;

    /**
     * A missing class becomes NoClassDefFoundError, which the catch of Exception above does not
     * intercept.
     */
    static Class classForName(String className)
    {
        Class clazz;

        try

        {
            clazz = Class.forName(className);

        } catch (ClassNotFoundException e)

        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clazz;

    }
}
