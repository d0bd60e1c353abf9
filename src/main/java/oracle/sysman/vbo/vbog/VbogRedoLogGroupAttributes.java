/*
 * Holds the settable properties of one redo log group, filled with defaults on construction. It
 * also holds name-prefix and delimiter constants, plus a helper that builds the next member name
 * by bumping a trailing counter. clone() copies the member list so that a copy can be changed
 * without touching the original.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* This class represents some of the settable/gettable properties of a RedoLogGroup.
* It contains some properties that are not in the IDL value blob 
* so that we can more easily store back-end-persistent information here.
**/


public class VbogRedoLogGroupAttributes extends VboAttributesObject implements Cloneable
{
    //
    // members
    //
    public int                    threadNum;
    public boolean                bReuse;
    public int                    fileSize;
    public short                  fileSizeUnit;
    /**
     * Each instance starts with its own empty list; clone() swaps in a copy of this list rather
     * than sharing it.
     */
    public VbogRedoLogMemberList  members = new VbogRedoLogMemberList();
    public boolean                OMFMode = false;
    public boolean                OSMMode = false;

    public final static String                  OMF_PREFIX = "OMF_";
    public final static String                  OSM_PREFIX = "OSM_";
    public static String                        REDOLOG_PREFIX = "_REDOLOG_MEMBER_";	
    /**
     * Equals REDOLOG_PREFIX followed by ordinal 0, so it names the first member in the numbering
     * that getNextOMFRedoLogMemberName advances.
     */
    public final static String                  FIRST_REDOLOG_PREFIX = "_REDOLOG_MEMBER_0";
    public final static String                  OSM_SEPARATOR = "/";
    public final static String                  OSM_TEMPLATE_START = "(";
    public final static String                  OSM_TEMPLATE_END = ")";
    public static String                  OSM_DEFAULT_TEMPLATE = "<ASM_DEFAULT>";

    
    //
    // defaults
    //
    public final static int                     threadNum_default = 1;
    public final static boolean                 bReuse_default = false;
    public final static int                     fileSize_default = 1024;
    public final static short                   fileSizeUnit_default = 2;

    
    //
    // constructors
    //
    public VbogRedoLogGroupAttributes()
    {
        // Only the four fields with *_default constants are set here; members and the two mode
        // flags keep their field initializers.
        setDefault();
    }
    

    //
    // privates
    //
    private void setDefault()
    {
        threadNum = VbogRedoLogGroupAttributes.threadNum_default;
        bReuse = VbogRedoLogGroupAttributes.bReuse_default;
        fileSize = VbogRedoLogGroupAttributes.fileSize_default;
        fileSizeUnit = VbogRedoLogGroupAttributes.fileSizeUnit_default;
    }

    /**
     * Parses the digits after the last occurrence of prefix, adds one and rebuilds the name,
     * keeping any text before the prefix. For example, "OMF__REDOLOG_MEMBER_3" with prefix
     * "_REDOLOG_MEMBER_" gives pos 20, tail "3", value 4, result "OMF__REDOLOG_MEMBER_4". The
     * prefix must occur in s and be followed by only decimal digits, or parseInt throws
     * NumberFormatException.
     */
    public static String getNextOMFRedoLogMemberName(String s, String prefix){
    	int pos;
    	int value;
    	pos = s.lastIndexOf(prefix) + prefix.length();
    	int len = s.length();
    	String valStr = s.substring(pos, len);
    	value = Integer.parseInt(valStr);
    	value++;
    	StringBuffer tmp = new StringBuffer();
    	tmp.append(s.substring(0, s.lastIndexOf(prefix)))
    	.append(prefix).append(value);
    	return tmp.toString();
    }

    
    //
    // overrides
    //

    public Object clone()
    {
        Object newAtts = null;

        try
        {
            // super.clone() is a shallow copy, so all primitive fields are copied but members
            // would still point at the same list until replaced below.
            newAtts = super.clone();
            
            // Need deep copy of object members to avoid all instances sharing
            ((VbogRedoLogGroupAttributes)newAtts).members = (VbogRedoLogMemberList)this.members.clone();
        }
        catch(CloneNotSupportedException e)
        {
            VxxtTRACE.out("In class VbogRedoLogGroupAttributes: catched CloneNotSupportedException");

            VxxtTRACE.stackTrace();
            // Callers get null rather than an exception when cloning fails, after the trace output
            // above.
            return null;
        }
        return newAtts;
    }
}
