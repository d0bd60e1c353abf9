package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class contains all the attributes associated with a
 * VbogControlfile Object
 * 
 */

public class VbogControlfileAttributes extends VboAttributesObject implements Cloneable
{

	/**
  	* A List to hold all the images of a Control File
	*/
	public VbogControlfileImagesList	images		 = new VbogControlfileImagesList();
	/**
	 * Not final, so this prefix can be reassigned at runtime for every instance.
	 */
	public static String CONTROLFILE_PREFIX = "CONTROL_";
	public static final String OSM_SEPARATOR = "/";
	public static final String OSM_TEMPLATE_START = "(";
	public static final String OSM_TEMPLATE_END = ")";
	/**
	 * The template given to each new image by VbogControlfileImagesList.createAnImage.
	 */
	public static String OSM_DEFAULT_TEMPLATE = "<ASM_DEFAULT>";

	public String DBID = "";
	public String type = "";
	public String date_created = "";
	public String seq_num = "";
	public String change_num = "";
	public String last_backup_time = "";

	public short	maxDatafiles		= 0;
	public short	maxLogfiles			= 0;
	public short	maxLogMembers		= 0;
	public short	maxLogHistory		= 0;
	public short	maxInstances		= 0;

	public boolean   OMFMode = false;
	public boolean   OSMMode = false;


	/**
	 * A List to hold the RecSec tuples of this Control File
	 */
	public VbogControlfileRecSecTupleList recsecTuples = new VbogControlfileRecSecTupleList();

	/**
	 * Clones this object
	 * @return A clone of this object
	 */
	public Object clone()
	{
		VbogControlfileAttributes cpy = null;
		try
		{
			cpy = (VbogControlfileAttributes)super.clone();
			// The lists are cloned separately because super.clone only copies their references.
			cpy.images = (VbogControlfileImagesList)images.clone();
			cpy.recsecTuples = (VbogControlfileRecSecTupleList)recsecTuples.clone();
		}
		catch (CloneNotSupportedException e)
		{
			VxxtTRACE.out("In class VbogControlfileAttributes: catched CloneNotSupportedException");
			VxxtTRACE.stackTrace();
		}
		
		return cpy;				
	}
}
