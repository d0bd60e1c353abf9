package oracle.sysman.emSDK.emd.dtd;

import java.text.ParseException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class implements the Blackout XML tag
 */
public class Blackout implements Cloneable, XmlPrintable, XmlParseable
{
    //-------------------------------------------------------------------------
    //--                       INSTANCE DATA
    //-------------------------------------------------------------------------
    private static final Category m_log =
        Category.getInstance("emSDK.blackout");

    public static final String TAGNAME    = "Blackout";
    /** blackout created using command line and default set to false */
    public static final String CMD_CREATED        = "COMMAND_LINE";
    /** console created blackout */
    public static final String CONSOLE_CREATED    = "CONSOLE";
    //--------------------------------------------------------------------------
    //--------------------           XML Attributes        ---------------------
    //--------------------------------------------------------------------------
    private static final String ATTR_NAME          = "NAME";
    private static final String ATTR_DESC          = "DESCRIPTION";
    private static final String ATTR_CREATED_USING = "CREATED_USING";
    private static final String ATTR_GUID          = "GUID";
    private static final String ATTR_NODE_LEVEL    = "NODE_LEVEL";
    //--------------------------------------------------------------------------
    //--------------------       Indentifying Attributes        ----------------
    //--------------------------------------------------------------------------
    /** Name of this blackout.*/
    private String          m_name;
    
    /** Description of this blackout. */
    private String          m_desc;
     
    /**
     * m_id stays at this value until assignID is called, so getID returns -1 for a blackout that
     * was never assigned one.
     */
    private static final int UNDEFINED_ID = -1;
    /**
     * Shared by every Blackout and incremented without synchronization, so IDs are unique only
     * when assignID is not called concurrently.
     */
    private static int       m_idCounter = 0;
    private int              m_id = UNDEFINED_ID; // identifying ID

    /**
     * Nothing in this class sets this flag, so isInBlackoutNow reports false unless another member
     * of the package assigns it.
     */
    private boolean          m_bInBlackout = false; // target inBlackout now

    /** Targets in this blackout */
    private Vector m_targets = null;

    /** Schedules in this blackout */
    private Vector  m_schedules  = null;
    
    /** flag for specify if it is created using Console */
    private boolean m_isConsoleCreated = false;
    
    /** GUID for every blackout */
    private String m_GUID = null;
    
    /** flag to specify if the blackout is node level blackout */
    private boolean m_isNodeLevel = false;

    

    //-------------------------------------------------------------------------
    //--                          Public
    //-------------------------------------------------------------------------
    //
    public String getName()
    {
        // A missing name reads as the empty string, never null, although printXml writes the raw
        // field.
        return m_name==null ? "" : m_name;
    }

    public int getID()
    {
        return m_id;
    }

    /** assign a unique ID for this blackout */
    public void assignID()
    {
        // Assigns an ID only once; later calls keep the first value. For example, with the counter
        // at 3, the first call sets 3 and the counter moves to 4, and a second call changes
        // nothing.
        if( m_id==UNDEFINED_ID )
            m_id = m_idCounter++;

    }

    /**
     * Register target with BlackoutTargetList
     */
    public void registerTargets()
    {
        if( m_targets==null )
            return;

        // Each target is swapped for the instance already registered under the same name and type,
        // so blackouts share one Target object per name and type pair.
        for( int i = 0; i<m_targets.size(); i++ ) {
            Target t = (Target)m_targets.elementAt(i);
            t = BlackoutTargetList.registerTarget(t);
            m_targets.setElementAt( t, i );
        }
    }

    /**
     * Getter of Description attribute
     * @return Descrition of this blackout
     */
    
    public String getDescription()
    {
        // A description that is absent, or set to empty, reads as the empty string.
        return m_desc==null ? "" : m_desc;
    }
    
    /**
     * Getter for ConsoleCreated attribute
     * @return the flag if this blackout is created via console'
     */
    public boolean isConsoleCreated()
    {
        return m_isConsoleCreated;
    }
    
    /**
     * Getter for GUID
     * @return GUID for this blackout
     */
    
    public String getGUID()
    {
        // May be null, because init copies the GUID attribute as given and does not go through
        // setGUID's check.
        return m_GUID;
    }
    
    /**
     * Setter of NAME attribute
     * @exception SAXException given a name null
     */
    public void setName(String name) throws SAXException
    {
        // An empty name is rejected as well as null, so init fails for a tag with NAME="".
        if( name==null || name.length()==0 )
            throw new SAXException("NAME can't be null");

        m_name = name;
    }

    /**
     * Setter of DESCRIPTION attribute.
     */
    public void setDescription( String desc )
    {
        // An empty description is stored as null, so getDescription and printXml treat empty and
        // absent the same way.
        m_desc = (desc==null || desc.length()==0)? null : desc;
    }
    
    /**
     * Setter of property GUID.
     * @param GUID blackout guid
     */
    public void setGUID(String GUID)throws IllegalArgumentException
    {
        // Null and empty are rejected here; a GUID can only be cleared through init.
        if(GUID != null && !GUID.equals(""))
           m_GUID = GUID;
        else
        {
            throw new IllegalArgumentException("Invalid value for blackout GUID in setGUID");
        }
    }
    
    /**
     * Setter for ConsoleCreated.
     * @param isConsoleCreated flag to specify if this blackout is created via console
     */
    public void setConsoleCreated(boolean isConsoleCreated)
    {
        m_isConsoleCreated = isConsoleCreated;
    }
    
    /**
     * Setter for NodeLevelBlackout
     * @param isNodeLevelBlackout flag to indicate if this blackout is created as
     * a node level blackout
     */
    public void setNodeLevel(boolean isNodeLevelBlackout)
    {
        m_isNodeLevel = isNodeLevelBlackout;
    }
    /**
     * Initialize all blackout attributes
     * @param attrib XML Attributes for blackout tag.
     * @exception SAXException Invalid Name
     */
    public void init(Attributes attribs) throws SAXException
    {
        setName(attribs.getValue(ATTR_NAME));
        setDescription(attribs.getValue(ATTR_DESC));
        // Assigned directly so that a tag without a GUID still parses; the handler then keys the
        // blackout by name instead.
        m_GUID = attribs.getValue(ATTR_GUID);
        // Both flags are reset first, so a re-init with a missing attribute does not keep a
        // previous true value.
        setConsoleCreated(false);
        setNodeLevel(false);
        String createdUsing = attribs.getValue(ATTR_CREATED_USING);
        // Any value other than CONSOLE, compared without case, including a missing attribute,
        // counts as command-line created.
        if (createdUsing != null && createdUsing.trim().length() > 0 && 
                createdUsing.equalsIgnoreCase(CONSOLE_CREATED))
            setConsoleCreated(true);

        String attrNodeLevel = attribs.getValue(ATTR_NODE_LEVEL);
        // Only TRUE, compared without case, makes the blackout node level; any other value leaves
        // it false.
        if (attrNodeLevel != null && attrNodeLevel.trim().length() > 0 &&
                attrNodeLevel.equalsIgnoreCase("TRUE"))
             setNodeLevel(true);
    }
    

    /**
     * Writes the XML represeation of the object.
     * @param pw printWriter to write the XML stream.
     */
	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_NAME, m_name);
		pw.printAttr(ATTR_DESC, m_desc);
        pw.printAttr(ATTR_GUID, m_GUID);
        // CREATED_USING is always written, as COMMAND_LINE when the flag is false, even if the
        // source tag had no such attribute.
        pw.printAttr(ATTR_CREATED_USING, m_isConsoleCreated ? CONSOLE_CREATED : 
            CMD_CREATED);
        pw.printAttr(ATTR_NODE_LEVEL, m_isNodeLevel ? "TRUE" : "FALSE"); 
		// The tag is self-closing only when both lists are null. The remove methods set an empty
		// target list back to null to keep this form.
		if( m_schedules==null && m_targets==null )
			pw.println("/>");
		else {
			pw.println('>');
			pw.indentIn();
			pw.printXml(m_schedules);  // not required, can be null
			pw.printXml(m_targets);
			pw.indentOut();
			pw.printIndent();
			pw.endTag(TAGNAME);
		}
	}

    /**
     * Add a time period during which this blackout is active.
     * @param sche the schedule to add
     * @exception BlackoutException start date and time has to be earlier than
     * end date and time. Can't parse date and time string.
     */
    public void addSchedule(Schedule sche) throws BlackoutException
    {
        long startDateTime = 0;
        long endDateTime   = 0;
        String startTime = null;
        String endTime = null;
         
        // Dates are checked only when both start and end dates are non-blank. Otherwise the
        // schedule is added without validation.
        if (sche.getStartDateStr() != null && sche.getStartDateStr().trim().length() > 0 && 
            sche.getEndDateStr() != null && sche.getEndDateStr().trim().length() > 0)
        {
             startTime =  sche.getStartTimeStr();
             if (startTime == null || startTime.trim().length() == 0)
                 startTime = "00:00";
             endTime =  sche.getEndTimeStr();
             if (endTime == null || endTime.trim().length() == 0)
                 endTime = startTime;
             try {
                 startDateTime = sche.getTime(sche.getStartDateStr(), startTime);
                 endDateTime = sche.getTime(sche.getEndDateStr(), endTime);
                 // Equal start and end are rejected, so the window must have positive length.
                 if (startDateTime >= endDateTime)
                     throw new BlackoutException(
                         "Start Date and time has to be earlier than End Date and Time\n");
             }
             catch(ParseException pe)
             {
                 // Parse failures are rethrown as BlackoutException, and the schedule is not
                 // added.
                 throw new BlackoutException (pe.getMessage());
             }
        }
        if(m_schedules == null)
            m_schedules = new Vector();
     
        m_schedules.addElement(sche);
    }

    /**
     * Clean up all occurence schedule
     */
    public void removeAllSchedule()
    {
        m_schedules = null;
    }

    /**
     * Get an array of schedules of this blackout
     * @return array of schedule.
     * @see #removeAllSchedule
     * @see #addSchedule
     */
    public Schedule[] getSchedules()
    {
	// Returns null, not an empty array, when there are no schedules.
	if(m_schedules == null)
            return null;
        // The array is a copy, so changing it does not change the blackout's list.
        Schedule[] retArray = new Schedule[m_schedules.size()];
        m_schedules.copyInto(retArray);
        return retArray; 
    }    

    /**
     * Add a target to this blackout
     * @param target Target object to add
     * @exception SAXException Invalid type.
     * @see #removeTarget(String, String)
     * @see #removeAllTarget
     * @see #getTargets
     */
    public void addTarget(Target target) throws SAXException
    {
        if (m_targets == null)
            m_targets = new Vector();
        // Duplicates are not checked; the same target can be added twice.
        m_targets.add(target);
    }

    /**
     * Remove one target from this blackout
     * @param type target type
     * @param name target name
     * @return true if found the element
     * @see #addTarget
     * @see #removeAllTarget
     * @see #getTargets
     * 
     */
    public boolean removeTarget(String type, String name)
    {
        return removeTarget(new Target(type, name));
    }

    /**
     * Remove one target from this blackout
     * @param target Target object to remove
     * @return true if found the element.
     * @see #addTarget
     * @see #removeAllTarget
     * @see #getTargets
     */
    public boolean removeTarget(Target target)
    {
        if(m_targets == null)
            return false;
        boolean removed = m_targets.removeElement(target);
        // Dropping an empty list back to null keeps getTargets returning null and printXml writing
        // a self-closing tag.
        if(m_targets.size() == 0)
            m_targets = null;
        return removed;
    }

    /**
     * Clean up all target elements
     * @see #addTarget
     * @see #removeTarget
     * @see #getTargets
     */
    public void removeAllTarget()
    {
        m_targets = null;
    }

    /**
     * Get an arrary of targets in this blackout
     * @return Array of Target objects.
     * @see #addTarget
     * @see #removeTarget 
     * @see #removeAllTarget
     */
    public Target[] getTargets()
    {
        // Returns null, not an empty array, when there are no targets.
        if( m_targets == null )
            return null;
		Target[] retArray = new Target[m_targets.size()];
		return (Target[])m_targets.toArray( retArray );
    }

    
    //-------------------------------------------------------------------------
    //--                               Overrides
    //-------------------------------------------------------------------------

    /** 
     * Clone this Blackout object. It supports Deep cloning.
     * It will clone:
     *     Targets in this blackout
     *     Schedules in this blackout.
     * @return Clone of this Blackout.
     */    
    public Object clone() throws CloneNotSupportedException
    {
        // The shallow copy shares the ID, name and flags. Only the two lists are rebuilt below.
        Blackout b = (Blackout)super.clone();
        
        if( m_targets != null) {
            b.m_targets = new Vector();
            for( Enumeration e = m_targets.elements(); e.hasMoreElements(); )
                b.m_targets.addElement( ((Target)e.nextElement()).clone() );
        }
        
        if( m_schedules != null ) {
            b.m_schedules = new Vector();
            for( Enumeration e = m_schedules.elements(); e.hasMoreElements(); ) {
                Schedule s = (Schedule)e.nextElement();
                // Null schedule entries are carried over as null instead of being cloned.
                if( s != null )
                    s = (Schedule)s.clone();
                b.m_schedules.addElement(s);
            }
        }
        
        return b;
    }

    /**
     * Returns true if this blackout has identical "property", which 
     * consists of all schedules and coverages.
     * <b>Limitation</b>: There is no normalization performed. 
     * So ordering of the array of schedules and coverages will effect equality.
     */
    public boolean equals( Blackout that )
    {
        // Only targets and schedules are compared, in order. Name, GUID and ID are ignored. A null
        // argument throws NullPointerException.
        if(!ObjUtil.equals( m_targets, that.m_targets))
            return false; 
        if(!ObjUtil.equals(m_schedules, that.m_schedules)) 
            return false;

        return true;
    }

    /** return true if this blackout is in effect at this instant */
    public boolean isInBlackoutNow()
    {
    	return m_bInBlackout;
    }
}
