/*
 * Holds one page's license settings as named string properties in a Hashtable keyed by the public
 * name constants. A growing list of compare parameters is kept in the same table under
 * COMPARE_PARAMS.
 */
package oracle.sysman.eml.license;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class License 
{
    public static String  LICENSE = "license"; //NO18N
    public static String  PAGE_NAME = "pageName"; //NO18N
    public static String  TARGET_VALIDATION = "targetValidation"; //NO18N
    public static String  PACKAGES_LIST = "packagesList"; //NO18N
    public static String  COMPARE_PARAMS = "compareParams"; //NO18N

    /**
     * Hashtable rejects null values, so setProperty with null throws NullPointerException;
     * setValidation first maps null to "".
     */
    private Hashtable theData = new Hashtable(7);
    private Vector paramsData = new Vector(5);
    
    public License() 
    {
    }
    
    public String getPageName()
    {
        return getProperty(PAGE_NAME);
    }
    
    public void setPageName(String name)
    {
        setProperty(PAGE_NAME, name);
    }
    public void setValidation(String validation)
    {
    	if(validation == null || validation.trim().length() == 0)
    		validation = "";
        setProperty(TARGET_VALIDATION, validation);
    }
    
    public boolean hasValidation()
    {
        // Only "yes" in any letter case counts; an unset or empty value gives false.
        return "yes".equalsIgnoreCase(getProperty(TARGET_VALIDATION));
    }

    public void setPacksList(String packsList)
    {
        setProperty(PACKAGES_LIST, packsList);
    }
    
    public String getPacksList()
    {
        return getProperty(PACKAGES_LIST);
    }

    /**
     * convenience method
     * @return the comma separated packs list as a Vector, or null if the list is empty
     */
    public Vector getPacksListInVector()
    {   
        String packsList = getPacksList();
        
        // Returns null rather than an empty Vector, so callers must check for null.
        if (packsList == null || "".equals(packsList))
            return null;
        
        Vector vect = new Vector(2);          
        StringTokenizer st = new StringTokenizer(packsList, ",");
        while( st.hasMoreTokens() )
        {
            String s = st.nextToken();
            // StringTokenizer yields no empty tokens, but a blank token such as " " passes this
            // test and is stored as "" after trim; "A, B" yields [A, B].
            if( ! "".equals(s))
                vect.add(s.trim());
        }
        return vect;
    }

    public void setCompareParameters(String list)
    {
        if(list == null || "".equals(list))
            return;
        
            // Each non-empty call appends, keeping duplicates, and puts the same Vector back
            // again.
            paramsData.add(list);
            theData.put(COMPARE_PARAMS, paramsData);
        }
    
    public Vector getCompareParameters()
    {
        // Null until a non-empty list has been set; the live internal Vector is returned.
        return (Vector) theData.get(COMPARE_PARAMS);
    }

    /**
     * Throws ClassCastException for COMPARE_PARAMS, whose value is a Vector.
     */
    public String getProperty(String propertyName)
    {
        Object obj = theData.get(propertyName);
        return (String) obj;
    }
    
    public void setProperty(String propertyName, String property)
    {
        theData.put(propertyName, property);
    }
    
    public String removeProperty(String propertyName)
    {
        return (String)theData.remove(propertyName);
    }
}
