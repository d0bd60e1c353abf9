package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The VboiDatabaseAttributes class is used to store the attributes of a database.
 * <br>
 * Note: This class inherits from {@link oracle.sysman.vbo.VboAttributesObject} and by that means
 *       from {@link java.lang.Object}
 * @see oracle.sysman.vbo.VboAttributesObject
 * @see java.lang.Object
*/

public class VboiDatabaseAttributes extends VboAttributesObject implements Cloneable 
{

	/* DB state */
	int dbState = 0;
	
	/**
	 * Shallow copy made through Object.clone. If cloning is refused, the failure is traced and
	 * null is returned.
	 */
	public Object clone() 
	{
		Object c = null;
		try
		{
			c = (VboiDatabaseAttributes)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			VxxtTRACE.out("CloneNotSupportedException");
			return null;
		}
		return c;
	}
}
