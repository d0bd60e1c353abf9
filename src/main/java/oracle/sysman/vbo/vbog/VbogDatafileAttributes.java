package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/* 
** VbogDatafileAttributes -- presents the data object attributes.  Essentially a
**                           collection of (public) attributes serializable via
**                           the AttributesObject
*/
public class VbogDatafileAttributes 
  extends   VboAttributesObject
  implements Cloneable
{
    /**
     * Fixed serialization id; changing it breaks deserialization of earlier serialized attribute
     * objects.
     */
    static final long serialVersionUID = 4313198047469910044L;

    // basic attributes of a datafile
    public String tablespace  = "";
    public String filepath    = "";
    public boolean bTemp      = false;
    public boolean bOnline    = true;

    /**
     * Holds one of ONLINE, OFFLINE or RECOVER, declared just below.
     */
    public int status = ONLINE;
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;
    public static final int RECOVER = 2;


    public int size           = 5;
    public float    used = 0.0f;    // [0,100] % used of this datafile
    public short    sizeUnit  = 4;
    public boolean  bReuse    = false;


    // attributes of an autoextend datafile
    // (in addition to those defined above)
    public boolean  bAutoExtend       = false;

    // NOTSPECIFIED indicates VBOG should not update this attributes
    public int      increment         = NOTSPECIFIED;

    public short    incrementUnit     = 2;

    // UNLIMITEDSIZE indicates "unlimited", NOTSPECIFIED indicate VBOG should not
    // update this attributes
    public int      maxSize           = UNLIMITEDSIZE;
    public short    maxSizeUnit       = 2;

    // The ASM disk group this data file belongs to
    public String diskgroup = "";

    // attributes needed by OSM
    public String template = OSM_DEFAULT_TEMPLATE;
    public String alias = "";

    public boolean OMFMode  = false;
    public boolean OSMMode  = false;

    public static final String INTERNAL_START_PREFIX = "<";
    public static final String INTERNAL_END_PREFIX = ">";
    public static final String OMF_PREFIX = INTERNAL_START_PREFIX+"OMF_";
    public static final String OSM_PREFIX = INTERNAL_START_PREFIX+"ASM_";
    public static final String OSM_SEPARATOR = "/";
    public static final String OSM_TEMPLATE_START = "(";
    public static final String OSM_TEMPLATE_END = ")";
    public static final String OSM_DEFAULT_TEMPLATE = INTERNAL_START_PREFIX+"ASM_DEFAULT>";
    public static final String DATAFILE_PREFIX = "_DATAFILE_";
    public static final String FIRST_DATAFILE_PREFIX = DATAFILE_PREFIX+"0"+INTERNAL_END_PREFIX;

    /**
     * Increments the trailing number of an internal name; for example "<DG_DATAFILE_0>" becomes
     * "<DG_DATAFILE_1>". A name without the prefix, or with a non-numeric suffix, throws.
     */
    public static String getNextDBCAInternalName(String current_name)
    {
        // name is composed of <diskgroup_DATAFILE_0>
        int index = Integer.parseInt(current_name.substring(current_name.lastIndexOf(DATAFILE_PREFIX) + DATAFILE_PREFIX.length(), current_name.length() - INTERNAL_END_PREFIX.length()));

        return current_name.substring(0, current_name.lastIndexOf(DATAFILE_PREFIX)) + DATAFILE_PREFIX + (++index) + INTERNAL_END_PREFIX;
    }

    public static final int UNLIMITEDSIZE = -1;
    public static final int NOTSPECIFIED  = -2;

    // constructor
    public VbogDatafileAttributes()
    { }

    /* methods implemented and inherited from AttributesObject */
    public Object clone()
    {
        // A shallow copy; all fields are primitives or strings, so the copy shares no mutable
        // state.
        try
        {
          return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
          VxxtTRACE.stackTrace();
          // Returns null only if cloning is unsupported, which cannot happen while this class
          // implements Cloneable.
          return null;
        }
    }
}
