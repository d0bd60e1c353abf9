/*
 * Supplies JavaBeans metadata for OracleProfile: an icon chosen by the requested kind, and a
 * property descriptor array. The array holds sixteen profile limit properties followed by the
 * superclass descriptors. The OracleProfile class object is resolved on first use through
 * classForName and cached in a static field, so later descriptor builds reuse it.
 */
package oracle.sysman.emSDK.database;

import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * The Bean Info class for OracleProfile.
 * @see OracleDatabaseObjectBeanInfo
 */
public class OracleProfileBeanInfo extends OracleDatabaseObjectBeanInfo
{

	/**
	 * Returns the icon bits for OracleProfileBeanInfo.
	 * @return the icon bits for OracleProfileBeanInfo.
	 */
	public java.awt.Image getIcon(int iconKind10) {
        		// These local values match the java.beans.BeanInfo color icon kinds, 1 for 16x16
        		// and 2 for 32x32.
        		int ICON_COLOR_16x16 = 1;
        		int ICON_COLOR_32x32 = 2;
        		if (iconKind10 == ICON_COLOR_16x16) {
            			return loadImage("ProfileIconColor16.gif");
        		} else if (iconKind10 == ICON_COLOR_32x32) {
            			return loadImage("ProfileIconColor32.gif");
        		} else {
            			// Any other kind, including the monochrome kinds, gets null, which tells
            			// the bean tool there is no icon of that kind.
            			return null;
        		}
    	}
	/**
	 * @return the property descriptors of OracleProfile followed by
	 * those of the superclass.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Elements are added in the order of the blocks below, and that order becomes their order
		// at the front of the returned array.
		Vector properties = new Vector();
		//********************
		//* Create the Array *
		//********************
		//error handling for compositeLimit
		try
		{
			// PropertyDescriptor derives the accessor names from the property name, so
			// "compositeLimit" needs getCompositeLimit and setCompositeLimit on OracleProfile. If
			// either is absent, the IntrospectionException is turned into an Error rather than
			// leaving the property out. The conditional resolves the class only while the cached
			// field is still null.
			properties.addElement(new PropertyDescriptor("compositeLimit", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for connectTime
		try
		{
			properties.addElement(new PropertyDescriptor("connectTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for CPUPerCall
		try
		{
			// The first character is capitalised to form accessor names, so "CPUPerCall" maps to
			// getCPUPerCall and setCPUPerCall unchanged.
			properties.addElement(new PropertyDescriptor("CPUPerCall", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for CPUPerSession
		try
		{
			properties.addElement(new PropertyDescriptor("CPUPerSession", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for failedLoginAttempts
		try
		{
			properties.addElement(new PropertyDescriptor("failedLoginAttempts", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for idleTime
		try
		{
			properties.addElement(new PropertyDescriptor("idleTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for logicalReadsPerCall
		try
		{
			properties.addElement(new PropertyDescriptor("logicalReadsPerCall", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for logicalReadsPerSession
		try
		{
			properties.addElement(new PropertyDescriptor("logicalReadsPerSession", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordGraceTime
		try
		{
			properties.addElement(new PropertyDescriptor("passwordGraceTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordLifeTime
		try
		{
			properties.addElement(new PropertyDescriptor("passwordLifeTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordLockTime
		try
		{
			properties.addElement(new PropertyDescriptor("passwordLockTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordReuseMax
		try
		{
			properties.addElement(new PropertyDescriptor("passwordReuseMax", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordReuseTime
		try
		{
			properties.addElement(new PropertyDescriptor("passwordReuseTime", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for passwordVerifyFunction
		try
		{
			properties.addElement(new PropertyDescriptor("passwordVerifyFunction", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for privateSGA
		try
		{
			properties.addElement(new PropertyDescriptor("privateSGA", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}
		//error handling for sessionsPerUser
		try
		{
			// This is the last of the sixteen own properties; renaming an accessor on
			// OracleProfile requires the matching string here to change too.
			properties.addElement(new PropertyDescriptor("sessionsPerUser", oracleProfileClass == null ? (oracleProfileClass = classForName("oracle.sysman.emSDK.database.OracleProfile")) : oracleProfileClass));
		}
		catch(Exception t)
		{
			throw new Error("Missing property: " + t);
		}


		//***********************
		//* Package and Return  *
		//***********************
		PropertyDescriptor rv[] = super.getPropertyDescriptors();
		// With the sixteen own descriptors and, say, five from the superclass, the array has 21
		// slots. Indices 0 to 15 hold this class's entries and 16 to 20 hold the superclass
		// entries.
		PropertyDescriptor result[] = new PropertyDescriptor[properties.size()+rv.length];
		properties.copyInto(result);
		// Copying starts at properties.size() so the superclass descriptors land right after this
		// class's entries.
		System.arraycopy(rv, 0, result, properties.size(), rv.length);
		return result;
	}

	/**
	 * The field is null until the first descriptor is built. After that it is shared by every call
	 * of getPropertyDescriptors.
	 */
	static Class oracleProfileClass;

	static Class classForName(String className)
	{
		Class clazz;

		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as an unchecked error so classForName
			// can sit inside the conditional expressions above. Because NoClassDefFoundError is an
			// Error, the catch(Exception) blocks there do not catch it, and it reaches the caller
			// unchanged.
			throw new NoClassDefFoundError(e.getMessage());
		}

		return clazz;
	}

}
