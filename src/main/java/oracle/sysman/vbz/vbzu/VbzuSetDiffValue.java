/*
 * Compares comma-list diff values, or plain Vectors, as unordered collections. Null inputs and
 * inputs that are not lists are handled first. After that, equal size and the presence of each
 * element decide equality.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Vector;

public class VbzuSetDiffValue extends VbzuCommaListDiffValue implements Serializable
{

	static final long serialVersionUID = -7913148716097249116L;

	public boolean equals(Object o)
	{
		return equals(this,o);
	}

	public static boolean equals(Object orig, Object other)
	{

		if (orig == null || other == null )
		{
			return (orig==null && other==null);
		}

		Vector v2 = null, v1 = null;

		if(orig instanceof Vector)
			v1 = (Vector)orig;
		else if (orig instanceof VbzuCommaListDiffValue)
			v1 = ((VbzuCommaListDiffValue)orig).getVector();
		if(other instanceof Vector)
			v2 = (Vector)other;
		else if (other instanceof VbzuCommaListDiffValue)
			v2 = ((VbzuCommaListDiffValue)other).getVector();

		// Any input that is neither a Vector nor a comma-list value leaves its vector null, so two
		// such inputs compare equal.
		if(v1 == null || v2 == null)
		{
			return (v1==null && v2==null);
		}

		// from here on, compare as sets
		int e1 = v1.size();int e2 = v2.size();
		if(e1 != e2)
			return false;
		// compare only as sets
		for (int l1 = 0; l1 < v1.size(); l1++)
		{
			Object o1 = v1.elementAt(l1);

			// Membership relies on each element's equals. Duplicates are not counted, so [a,a,b]
			// equals [a,b,b].
			if (!v2.contains(o1))
			{
				return false;
			}
		}

		return true;
	}
}
