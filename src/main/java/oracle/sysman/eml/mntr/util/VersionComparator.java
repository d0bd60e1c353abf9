package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;

public class VersionComparator implements Comparator,Serializable
{
    /**
     * Empty unless a non-null name is given to the constructor.
     */
    private String keyName="";

    /**
     * create a comparator
     * @param name, key name is used for getting value from data object.
     */	
    public VersionComparator(String name)
    {
	if (name != null)
        {
            keyName = name;
        }
    }


    /**
     * compare two data objects
     * return 0, if they are equal;
     * return -1, if the first item should go in front of the other;
     * return 1, if the first item should go behind the other.
     * 
     * we compare the value according the version number.
     * i.e.,  if the version is #1,#2,#3. 
     *        for example: 7.0.11 > 7.0.2
     */
    public int compare(Object o1,Object o2)
    {
        DataObject obj1  = (DataObject)o1;
        DataObject obj2  = (DataObject)o2;
        String v1     = (String)obj1.selectValue(null,keyName);
        String v2     = (String)obj2.selectValue(null,keyName);	
	int compareValue = 0;
	String separator = new String(".");
	// Every part must be a plain integer; "7.0b" makes parseInt throw NumberFormatException. A null
	// value (a version not known yet) sorts first, and two nulls are equal.
	if (v1 == null || v2 == null)
		return (v1 == null ? -1 : 0) + (v2 == null ? 1 : 0);
	StringTokenizer version1 = new StringTokenizer(v1.trim(), separator);
	StringTokenizer version2 = new StringTokenizer(v2.trim(), separator);

	// Only the shared number of parts is compared, so "7.0" and "7.0.1" come out equal.
	while (version1.hasMoreTokens() && version2.hasMoreTokens())
        {
		int value1 = Integer.parseInt(version1.nextToken());
		int value2 = Integer.parseInt(version2.nextToken());

		// Parts compare numerically, not as text: 11 > 2 gives 7.0.11 after 7.0.2.
		if (value1 <value2)
                {
			compareValue = -1;
			break;
                }
		else if (value1 > value2)
                {
			compareValue = 1;
			break;
                }
        }

	return compareValue;
    }
    
}
