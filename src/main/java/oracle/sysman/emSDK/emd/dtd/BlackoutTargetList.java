package oracle.sysman.emSDK.emd.dtd;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This is a utility class for a file to registers Targets into a
 * Blackouts XML file as it parses it.
 * The objective is that no two Target objects in the same file should
 * have the same (targetName,targetType) pair unless they are actually
 * the same object.
 * <b>Limitations</b>: This doesn't support multiple file parsing, since
 * the registered targets are kept in a single static table.
 */
 
public class BlackoutTargetList
{
	// the Key is the TargetName and the Value is the Object
	// if the value has multiple targetName , but with different
	// targetType, then it can be a Vector too
	private static Hashtable m_nameTable = new Hashtable();

	/**
	 * Returns the already registered instance for this name and type if there is one; otherwise it
	 * stores and returns the given target.
	 */
	static Target registerTarget( Target target )
	{
		return getTarget( target.getName(), target.getType(), target );
	}

	public static Target findTarget( String targetName, String targetType )
	{
		return getTarget( targetName, targetType, null );
	}

	// method for both register and find
	private static Target getTarget( String targetName, String targetType, 
											Target newTarget )
	{
		// A value is a single Target, or a Vector once the same name has two or more types.
		Object o = m_nameTable.get(targetName);
		if( o==null ) {
			if( newTarget!=null )
				m_nameTable.put( targetName, newTarget );
		}
		else if( o instanceof Target ) {
			// Matches on type. Target types are compared exactly, so a null targetType throws
			// here.
			if( targetType.equals( ((Target)o).getType() ) ) 
				return (Target)o;

			// else targetType is different
			if( newTarget!=null ) {
				// A second type for the same name turns the single entry into a Vector holding
				// both targets.
				Vector v = new Vector();
				v.addElement(o);
				v.addElement(newTarget);
				m_nameTable.put( targetName, v );
			}
		}
		else if( o instanceof Vector ) {
			// targetName has different targetTypes
			Vector v = (Vector)o;
			for( int i = 0; i < v.size(); i++ ) {
				Target t = (Target)v.elementAt(i);
				if( targetType.equals( t.getType() ) )
					return t;
			}
			if( newTarget!=null )
				v.addElement(newTarget);
		}
		else {
			// toplevel handler should catch
			throw new RuntimeException("unexpected object :" + o.getClass());
		}
		// On a miss, returns the new target that was stored, or null when only finding.
		return newTarget;
	}
}
