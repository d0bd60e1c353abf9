package oracle.sysman.vbo.vbog;

/**
 * VbogTablespaceDatafileAttributes is the Data Transfer Object class used to
 * transfer the datafile attributes of a tablespace from the VBO client to
 * the VBO server object and vice versa.
 * 
 */

public class VbogTablespaceDatafileAttributes extends VbogDatafileAttributes
	implements Cloneable
{
/**
 * serialVersionUID stays fixed so serialized forms remain compatible.
 */
static final long serialVersionUID = -425109338015001984L;

	/**
	 * -1 until an id is assigned.
	 */
	public int id = -1;
	public boolean bCreating = true;
	public int file_id, blocks;

	/**
	 * Cloning of this object
	 */
	public Object
	clone()
	{
		// A shallow copy; reference fields inherited from the parent class are shared.
		return super.clone();
	}

}
