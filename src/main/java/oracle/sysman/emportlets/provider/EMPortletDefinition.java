/*
 * Portlet definition that reports EMPortletInstance as its instance class, loading that class by
 * reflection when the first definition is built and sharing it through a static field.
 */
package oracle.sysman.emportlets.provider;

import oracle.portal.provider.v2.DefaultPortletDefinition;

public class EMPortletDefinition extends DefaultPortletDefinition
{
	//Variables common to all instances
	static Class cachedPortletInstanceClass = null;
    
	protected Class mInstanceClass = cachedPortletInstanceClass == null
	       ? (cachedPortletInstanceClass = classForName("oracle.sysman.emportlets.provider.EMPortletInstance"))
	       : cachedPortletInstanceClass;
    
    public Class getPortletInstanceClass()
	{
    	return mInstanceClass;
    }
    
    // Basically Class.forName()  w/o the nuisance of having to catch CNFE
    static Class classForName(String className)
    {
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			// Rethrowing as an unchecked error lets the field initializer call this without
			// handling a checked exception.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
    
}
