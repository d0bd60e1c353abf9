package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Class representing an instance of a TargetMetadata object, parsed from and
 * printed as a &lt;Target&gt; element.
 */
public class TargetInstance implements XmlPrintable,
               XmlParseable,
               Cloneable {
	/////////////////////////////////////////////////////////////////////////// 
	// This object knows its own tag name
        public static final String TAGNAME = "Target";
	/////////////////////////////////////////////////////////////////////////// 
        private static final Category m_log = Category.getInstance("emd.targets");

        // XML Attribute names (must be different from others)
        private static final String ATTR_TYPE = "TYPE";
        private static final String ATTR_NAME = "NAME";
        private static final String ATTR_DISPNAME = "DISPLAY_NAME";
        private static final String ATTR_VER = "VERSION";
        private static final String ATTR_HOST = "ON_HOST";
	private static final String ATTR_NO_EMD_URL = "NO_EMD_URL";
	private static final String ATTR_TZ_REGION = "TIMEZONE_REGION";
        private static final String ATTR_TYPE_DISPNAME = "TYPE_DISPLAY_NAME";
	private static final String ATTR_BROKEN_REASON = "BROKEN_REASON";
	private static final String ATTR_BROKEN_CODE = "BROKEN_CODE";
	private static final String ATTR_LEVEL = "LEVEL";
        private static final String ATTR_DISABLED = "DISABLED";
        private static final String ATTR_PARENT_AGENT_HOME = "PARENT_AGENT_HOME";
        private static final String ATTR_PARENT_ORACLE_HOME = "PARENT_ORACLE_HOME";
        private static final String ATTR_PARENT_AGENT_HOME_ID = "PARENT_AGENT_HOME_ID";
	public static final String GUID_PROP = "GUID";
        public static final String NAME_PROP = "NAME";
        public static final String TYPE_PROP = "TYPE";
        public static final String VER_PROP = "VERSION";
        public static final String DISP_NAME_PROP = "DISPLAY_NAME";
	public static final String TYPE_DISP_NAME_PROP = "TYPE_DISPLAY_NAME";

        // source of unique target ids
        private static long targetIdCounter = 0;

        // XML attributes
        private String m_type = null;
        private String m_name = null;

	// XML attributes but can be handled programmatically
	private String m_displayName = null;
        private String m_version = null;
        private String m_host = null;
	private boolean m_noEmdUrl = false;
	private String  m_tzRegion = null;
	private String  m_typeDisplayName = null;

        // Parent agent information; there can be multiple parents for each
        // instance, each field holds a separator-joined list.
        private String m_parentAgentHome = null;
	private String m_parentOracleHome = null;
        private String m_parentAgentHomeID = null;

        // Is the target disabled?  This is a property set in the XML.
        private boolean m_disabled = false;

	private String m_level = null;

	// Broken information.
	// BROKEN_REASON == all the reasons that we are broken
	// BROKEN_CODE == bit-mask of why we are broken
	public static final int MISSING_PROPS = (1 << 0);
	public static final int NO_METADATA = (1 << 1);
	public static final int DYNAMIC_PROP_ERROR = (1 << 2);
	public static final int DYNAMIC_PROP_MISSING = (1 << 3);
	public static final int NO_TARGET = (1 << 4);
	public static final int NOT_SAVED = (1 << 5);
	public static final int TEST_METRIC_ERROR = (1 << 6);
	public static final int DYNAMIC_PROP_TOOSLOW = (1 << 7);
	public static final int DISABLED = (1 << 8); 
	/**
	 * Lists every single-bit reason accepted by addBrokenReason and removeBrokenReason. A new
	 * reason constant belongs here too.
	 */
	public static final int[] BROKEN_REASONS = new int[] 
	    {MISSING_PROPS,
	     NO_METADATA,
	     DYNAMIC_PROP_ERROR,
	     DYNAMIC_PROP_MISSING,
	     NO_TARGET,
	     NOT_SAVED,
	     TEST_METRIC_ERROR,
	     DYNAMIC_PROP_TOOSLOW,
	     DISABLED};

	private int  m_brokenReason = 0;
	private String m_whyBroken = null;

        // Objects contained includes:
        // * yet another list of properties.
        // * TargetInstance Memberships/Components
	// * list of associated targets
        private TargetProperties  m_properties = null;
        private Vector/*<CompositeTarget>*/  m_memberships = null;
        private Vector/*<Member>*/  m_members = null;

        // This target was manually created
        private boolean m_isManual = false;

	// This target instance's unique id
	private long m_targetId;

	// This target's associated targets
	private Vector/*<AssocTargetInstances>*/ m_assocTargetInstances = null;

	private String m_GUID = null;

        // Multiple parents are kept as lists joined by PARENT_SEPARATOR in the
        // parent fields; the routines below split, modify and rejoin them.
        private static final String PARENT_SEPARATOR = "|:|";
        private static final int PARENT_SEP_LEN = PARENT_SEPARATOR.length();
        public static final int LAST_PARENT_REMOVED = 0;
        public static final int MORE_PARENTS = 1;

        private static final int PARENT_AH_POS = 0;
        private static final int PARENT_OH_POS = 1;
        private static final int PARENT_AID_POS = 2;

        public TargetInstance() {
	    // Initialize properties object
	    m_properties = new TargetProperties();

	    // set ourselves a unique id
	    m_targetId = targetIdCounter++;
        }

        /**
         * Create a TargetInstance object.
         */
        public TargetInstance(String type, String name)
                   throws IllegalArgumentException {
	    this(type, name, null, null, null);
        }

 	/**
         * Create a TargetInstance object.
         */
        public TargetInstance(String type, String name, String version,
			      String host) throws IllegalArgumentException {
	    this(type, name, null, version, host);
        }

	/**
         * Create a TargetInstance object.
         */
        public TargetInstance(String type, String name, String displayName, 
			      String version, String host) 
	    throws IllegalArgumentException {
	    // this() runs first, so the properties object and id exist before validation. A rejected
	    // type or name still consumes an id.
	    this();
            // TYPE and NAME are required. Null or empty values are rejected here, as init does for
            // parsed XML.
            if (type == null || type.equals("")) {
                throw new IllegalArgumentException("Invalid value for TYPE in "
                                                   + TAGNAME);
            }
            if (name == null || name.equals("")) {
                throw new IllegalArgumentException("Invalid value for NAME in "
                                                   + TAGNAME);
            }
	    m_type = type;
	    m_name = name;
	    m_displayName = displayName;
	    m_version = version;
	    m_host = host;
        }

	/**
	 * Implement the init() method of the XmlParseable interface
	 * @param atts Attributes
	 */
	public void init(Attributes atts) throws SAXException {
	    m_type = atts.getValue(ATTR_TYPE);
	    m_name = atts.getValue(ATTR_NAME);
	    m_displayName = atts.getValue(ATTR_DISPNAME);
	    m_version = atts.getValue(ATTR_VER);
	    m_host = atts.getValue(ATTR_HOST);
	    m_parentAgentHome = atts.getValue(ATTR_PARENT_AGENT_HOME);
	    m_parentOracleHome = atts.getValue(ATTR_PARENT_ORACLE_HOME);
	    m_parentAgentHomeID = atts.getValue(ATTR_PARENT_AGENT_HOME_ID);
	    m_tzRegion = atts.getValue(ATTR_TZ_REGION);
	    // Boolean.valueOf treats a missing attribute or any text other than "true" (ignoring case)
	    // as false.
	    m_noEmdUrl = Boolean.valueOf(atts.getValue(ATTR_NO_EMD_URL)).booleanValue();
	    m_typeDisplayName = atts.getValue(ATTR_TYPE_DISPNAME);
	    m_level = atts.getValue(ATTR_LEVEL);

	    m_whyBroken = atts.getValue(ATTR_BROKEN_REASON);
	    String reason = atts.getValue(ATTR_BROKEN_CODE);

	    // get the broken reason.
	    if (reason != null && reason.length() > 0) {
		try {
		    m_brokenReason = Integer.parseInt(reason);
		} catch (NumberFormatException ne) {
		    m_log.warn("Error broken reason:" + reason);
		    m_brokenReason = 0;
		}
	    }

	    // Retrieve REQUIRED attribute values
            if (m_type == null || m_type.equals("")) {
		addBrokenReason(NO_METADATA);
                throw new SAXException("Invalid value for TYPE in "
                                                   + TAGNAME);
            }
            if (m_name == null || m_name.equals("")) {
                addBrokenReason(NO_TARGET);
                throw new SAXException("Invalid value for NAME in "
                                                   + TAGNAME);
            }

	    // Retrieve an OPTIONAL attribute
	    m_disabled = Boolean.valueOf(atts.getValue(ATTR_DISABLED)).booleanValue();
	}
	
	public String getCollectionLevel() {
	    return m_level;
	}
	public void setCollectionLevel(String level) {
	    m_level = level;
	}

	/**
	 * mark this target as manually created
	 */
	public void setManual(boolean isManual) {
	    m_isManual = isManual;
	}

	/**
	 * is this a manually created target?
	 */
	public boolean isManual() {
	    return m_isManual;
	}

	/**
	 * mark this target as disabled
	 */
	public void setDisabled(boolean disabled) {
	    m_disabled = disabled;
	}

	/**
	 * is this disabled?
	 */
	public boolean isDisabled() {
	    return m_disabled;
	}

	/**
	 * This target's unique id
	 */
	public long getTargetId() {
	    return m_targetId;
	}

	/**
	 * This target's unique id
	 */
	public void setTargetId(long targetId) {
	    m_targetId = targetId;
	}

	/**
	 * is this target broken? Dynamic property errors and missing
	 * dynamic properties do not count.
	 */
	public boolean isBroken() {
	    return (m_brokenReason & ~(DYNAMIC_PROP_ERROR | DYNAMIC_PROP_MISSING)) != 0;
	}

	/**
	 * return the reason we're broken
	 */
	 public int getBrokenReason() {
	     return m_brokenReason;
	 }

	/**
	 * get the reasons we're broken (or null)
	 */
	public String getWhyBroken() {
	    return m_whyBroken;
	}

	private void checkBrokenReason(int reason) {
	    boolean found = true;
	    for (int iter = 0; iter < BROKEN_REASONS.length; iter++) {
		if (reason == BROKEN_REASONS[iter]) found = true;
	    }

	    if (!found) {
		m_log.warn("Unknown broken reason : " + reason);
		throw new IllegalArgumentException("Unknown broken reason : " +
						   reason);
	    }
	}

	/**
	 * Add a reason why this target is broken
	 */
	public void addBrokenReason(int reason) {
	    checkBrokenReason(reason);

	    m_brokenReason |= reason;
	}

	/**
	 * Remove a reason you were broken. 
	 */
	public void removeBrokenReason(int reason) {
	    checkBrokenReason(reason);

	    m_brokenReason &= ~reason;
	}

	/**
	 * mark whether this target lacks an EMD URL
	 */
	public void setNoEmdUrl(boolean noEmdUrl) {
	    m_noEmdUrl = noEmdUrl;
	}

	/**
	 * does this target lack an EMD URL?
	 */
	public boolean hasNoEmdUrl() {
	    return m_noEmdUrl;
	}

	/**
	 * Set our timezone region.
	 */
	public void setTZRegion(String tzRegion) {
	    m_tzRegion = tzRegion;
	}

	/**
	 * Get our timezone region. 
	 */
	public String getTZRegion() {
	    return m_tzRegion;
	}

	/**
	 * This routine clones this target instance... except it clones everything,
	 * even the members/memberships. Target type/name will be the same.
	 */
        public Object clone() throws CloneNotSupportedException {
	    TargetInstance newTgt = (TargetInstance)super.clone();

	    // types are immutable, so strings will be ok...

	    // clone the TargetProperties
	    newTgt.m_properties = (TargetProperties)m_properties.clone();
	    
	    // copy over parent attributes
	    newTgt.setParentAgentHome(m_parentAgentHome);
	    newTgt.setParentOracleHome(m_parentOracleHome);
	    newTgt.setParentAgentHomeID(m_parentAgentHomeID);

            // clone associated target instances.
           	if (m_assocTargetInstances != null) {
            	    int size = m_assocTargetInstances.size();
            
                    newTgt.m_assocTargetInstances = new Vector(size);
                    for (int i = 0; i < size; i++) {
                        AssocTargetInstance assocTgtInst = 
                            (AssocTargetInstance)m_assocTargetInstances.elementAt(i);
                        if (assocTgtInst != null) {
                            newTgt.m_assocTargetInstances.addElement(assocTgtInst.clone());
                        }
                    }
            	}
	
	    // if we have memberships, clone them
	    if (m_memberships != null) {
	        int size = m_memberships.size();

	        newTgt.m_memberships = new Vector(size);
		for (int i = 0; i < size; i++) {
		    CompositeTarget cmpTgt = 
			(CompositeTarget)m_memberships.elementAt(i);
		    if (cmpTgt != null) {
			newTgt.m_memberships.addElement(cmpTgt.clone());
		    }
		}
	    }

	    // if we have members, clone them
	    if (m_members != null) {
		int size = m_members.size();
		
		newTgt.m_members = new Vector(size);
		for (int i = 0; i < size; i++) {
		    Member member = (Member)m_members.elementAt(i);
		    if (member != null) {
			newTgt.m_members.addElement(member.clone());
		    }
		}
	    }

	    return newTgt;
	}

        /**
         * Get TYPE of target
         */
        public String getType() {
            return m_type;
        }

        /**
         * Get NAME of target
         */
        public String getName() {
            return m_name;
        }

	/**
	 * Get the type display name, or the type if none is set.
	 */
	public String getTypeDisplayName() {
	    return (m_typeDisplayName == null) ? m_type : m_typeDisplayName;
	}

	/**
	 * set a new type display name.
	 */
	public void setTypeDisplayName(String typeDisplayName) {
	    m_typeDisplayName = typeDisplayName;
	}

        /**
         * Get the Display name of the target. If unset, get the name of target.
         */
        public String getDisplayName() {
            String name = m_name;
            if (m_displayName != null && m_displayName.trim().length() > 0) {
                name = m_displayName;
            }
            return name;
        }

	public void setDisplayName(String displayName) {
	    m_displayName = displayName;	    
	}

        /**
         * Get VERSION of target
         */
        public String getVersion() {
            return m_version;
        }

        /**
         * Get host of target
         */
        public String getHost() {
            return m_host;
        }

        public String getParentAgentHome() {
            return m_parentAgentHome;
        }

        public String getParentOracleHome() {
            return m_parentOracleHome;
        }

        public void setParentAgentHome(String path) {
            m_parentAgentHome = path;
        }

        public void setParentOracleHome(String oh) {
            m_parentOracleHome = oh;
        }

	/**
	 * Sets the id of the parent agent home which manages this target.
	 */
	public void setParentAgentHomeID(String id) {
	    m_parentAgentHomeID = id;
	}

	/**
	 * Returns the id of the parent agent home which manages this target.
	 */
	public String getParentAgentHomeID() { 
	    return m_parentAgentHomeID;
	}

        /**
         * A null agent home is never found by inParentList, so calling this with a null home adds
         * a new "" entry each time.
         */
        public void addTargetParent(String parentAH, String parentOH,
                                    String parentAID) {
            // add the parent only if it is not already listed
            Vector parentInfo = getParentInfo();
            if (!inParentList(parentInfo, parentAH, parentAID)) {
                addToParentList(parentInfo, parentAH, parentOH, parentAID);
                setParentInfo(parentInfo);
            }
        }

        /**
         * When the parent is present, the return value reports whether any parent remains after
         * the removal.
         */
        public int removeTargetParent(String parentAH, String parentAID) {
            // an unknown parent is ignored and MORE_PARENTS is returned
            int retVal = MORE_PARENTS;
            Vector parentInfo = getParentInfo();
            if (inParentList(parentInfo, parentAH, parentAID)) {
                retVal = remFromParentList(parentInfo, parentAH, parentAID);
                setParentInfo(parentInfo);
            }
            return retVal;
        }

        public boolean isTargetParent(String parentAH, String parentAID) {
            Vector parentInfo = getParentInfo();
            return inParentList(parentInfo, parentAH, parentAID);
        }

        /**
         * Returns three parallel lists (agent homes, Oracle homes, agent ids) at the PARENT_*_POS
         * indexes. Entry i of each list describes the same parent.
         */
        private Vector getParentInfo() {
            Vector parentInfo = new Vector();
            Vector parentAHList = parseParentAttr(m_parentAgentHome);
            Vector parentOHList = parseParentAttr(m_parentOracleHome);
            Vector parentAIDList = parseParentAttr(m_parentAgentHomeID);
            parentInfo.addElement(parentAHList);
            parentInfo.addElement(parentOHList);
            parentInfo.addElement(parentAIDList);

            // pad all lists to the same size
            int numAHs = parentAHList.size();
            int numOHs = parentOHList.size();
            int numAIDs = parentAIDList.size();
            int maxSize = Math.max(numAHs, Math.max(numOHs, numAIDs));
            for (int iter = numAHs;iter < maxSize;iter++) {
                parentAHList.addElement("");
            }
            for (int iter = numOHs;iter < maxSize;iter++) {
                parentOHList.addElement("");
            }
            for (int iter = numAIDs;iter < maxSize;iter++) {
                parentAIDList.addElement("");
            }
            return parentInfo;
        }

        // matches on the agent home only; the agent id is not checked
        private static boolean inParentList(Vector parentInfo, String parentAH,
                                            String parentAID) {
            boolean foundMatch = false;
            Vector parentAHList = (Vector)parentInfo.elementAt(PARENT_AH_POS);
            Vector parentAIDList = (Vector)parentInfo.elementAt(PARENT_AID_POS);
            // A null home never matches, even if a padded "" entry exists in the list.
            if (parentAH == null) {
                return false;
            }
            int locInList = parentAHList.indexOf(parentAH);
            if (locInList != -1) {
                foundMatch = true;
            }
            return foundMatch;
        }

        /**
         * Nulls are stored as "" so that genParentAttr can join every entry and the three lists
         * keep equal sizes.
         */
        private static void addToParentList(Vector parentInfo, String parentAH,
                                     String parentOH, String parentAID) {
            Vector parentAHList = (Vector)parentInfo.elementAt(PARENT_AH_POS);
            Vector parentOHList = (Vector)parentInfo.elementAt(PARENT_OH_POS);
            Vector parentAIDList = (Vector)parentInfo.elementAt(PARENT_AID_POS);
            parentAHList.addElement((parentAH != null) ? parentAH : "");
            parentOHList.addElement((parentOH != null) ? parentOH : "");
            parentAIDList.addElement((parentAID != null) ? parentAID : "");
        }

        /**
         * Removes the same index from all three lists, which depends on the padding done in
         * getParentInfo. Returns LAST_PARENT_REMOVED only when no agent home entry is left.
         */
        private static int remFromParentList(Vector parentInfo, String parentAH,
                                           String parentAID) {
            Vector parentAHList = (Vector)parentInfo.elementAt(PARENT_AH_POS);
            Vector parentOHList = (Vector)parentInfo.elementAt(PARENT_OH_POS);
            Vector parentAIDList = (Vector)parentInfo.elementAt(PARENT_AID_POS);

            int locInList = parentAHList.indexOf(parentAH);
            if (locInList != -1) {
                parentAHList.removeElementAt(locInList);
                parentOHList.removeElementAt(locInList);
                parentAIDList.removeElementAt(locInList);
            }
            if (parentAHList.size() > 0 ) {
                return MORE_PARENTS;
            }
            return LAST_PARENT_REMOVED;
        }

        /**
         * Writes the lists back as joined strings. An emptied list becomes null rather than "".
         */
        private void setParentInfo(Vector parentInfo) {
            Vector parentAHList = (Vector)parentInfo.elementAt(PARENT_AH_POS);
            Vector parentOHList = (Vector)parentInfo.elementAt(PARENT_OH_POS);
            Vector parentAIDList = (Vector)parentInfo.elementAt(PARENT_AID_POS);

            this.m_parentAgentHome = genParentAttr(parentAHList);
            this.m_parentOracleHome = genParentAttr(parentOHList);
            this.m_parentAgentHomeID = genParentAttr(parentAIDList);
        }

        /**
         * Splits a PARENT_SEPARATOR-joined list. For example "a|:|b" gives [a, b], "a|:|" gives
         * [a, ""], and a null or empty attribute gives an empty list rather than [""].
         */
        private static Vector parseParentAttr(String attr) {
            Vector listVect = new Vector();
            if (attr == null || attr.length() == 0) {
                return listVect;
            }
            int ind = 0;
            // Starting one separator-length before zero makes the first search begin at index 0
            // and the first substring begin at 0, so the loop needs no special case for the first
            // element.
            int lastInd = -PARENT_SEP_LEN;
            while ((ind = attr.indexOf(PARENT_SEPARATOR,
                                       lastInd + PARENT_SEP_LEN)) != -1) {
                listVect.addElement(attr.substring(lastInd + PARENT_SEP_LEN,
                                                   ind));
                lastInd = ind;
            }
            // The text after the last separator is always added, so a trailing separator yields a
            // final empty entry.
            listVect.addElement(attr.substring(lastInd + PARENT_SEP_LEN));
            return listVect;
        }

        /**
         * This is the inverse of parseParentAttr. For example [a, "", c] gives "a|:||:|c". An
         * empty or null list gives null, so printXml writes nothing for the attribute once the
         * last parent is removed.
         */
        private static String genParentAttr(Vector list) {
            if (list == null || list.isEmpty()) {
                return null;
            }
            StringBuffer sbuf = new StringBuffer();
            int numElems = list.size();
            int iter = 0;
            for (iter = 0; iter < (numElems - 1); iter++) {
                sbuf.append((String)list.elementAt(iter));
                sbuf.append(PARENT_SEPARATOR);
            }
            // After the loop, iter is numElems - 1, so this appends the last element without a
            // trailing separator.
            sbuf.append((String)list.elementAt(iter));
            return sbuf.toString();
        }

        /**
         * Get TargetProperties belonging to this TargetInstance
         */
        public TargetProperties getProperties() {
            return m_properties;
        }

        /**
         * Set TargetProperties manually
         */
        public void setProperties(TargetProperties props) {
            m_properties = props;
        }
        
        /**
         * Get a single TargetProperty value.
         */
        public String getProperty(String name) {
            // Throws if setProperties was given null, because m_properties is used directly.
            return m_properties.getValue(name);
        }

        /**
         * Get AssocTargetInstances belonging to this TargetInstance
         */
        public Vector getAssocTargetInstances() {
            return m_assocTargetInstances;
        }

        /**
         * Add an AssocTargetInstance.
         */
        public void addAssocTargetInstance(AssocTargetInstance inst) {
            // The list is created lazily, so getAssocTargetInstances returns null until the first
            // add.
            if (m_assocTargetInstances == null) {
                m_assocTargetInstances = new Vector();
            }
            m_assocTargetInstances.addElement(inst);
        }

        /**
         * Get CompositeTargets this target is a member of.
         */
        public Vector getMemberships() {
            return m_memberships;
        }

	/**
	 * Get the members of this composite
	 */
        public Vector getMembers() {
            return m_members;
        }

        /**
         * Adds a CompositeTarget to the list of composites this target is a
         * member of. The composite must have its TYPE and NAME filled in,
         * otherwise nothing is created. The resulting set of composites
         * contains no duplicates.
	 * @param comp target to add if ISN'T ALREADY THERE
         */
        public void addMembership(CompositeTarget comp) {
	    if (comp == null) return;

	    String type = comp.getType();
	    String name = comp.getName();
	    if (type == null || name == null) return;
	    if (m_memberships == null) {
                m_memberships = new Vector();
	    }
	    // do not duplicate composites
	    if (!m_memberships.contains(comp)) {
		m_memberships.addElement(comp);
	    }
        }

	/**
         * Adds a member to the list of composite members this target has.
         * The member must have its TYPE and NAME filled in,
         * otherwise nothing is created. The resulting set of members
         * contains no duplicates.
	 * @param member target to add if ISN'T ALREADY THERE
         */
        public void addMember(Member member) {
	    if (member == null) return;
	    
	    String type = member.getType();
	    String name = member.getName();
	    if (type == null || name == null) return;

	    if (m_members == null) {
		m_members = new Vector();
	    }
	    // do not duplicate members
	    if (!m_members.contains(member)) {
		m_members.addElement(member);
            }
        }

        /**
         * Print XML representing this TargetInstance object using the
         * XmlPrintWriter provided.
         * @param pw XmlPrintWriter object used for printing data
         */
        public void printXml(XmlPrintWriter pw) {
            pw.printIndent();
            pw.print('<');
            pw.print(TAGNAME);
            pw.printAttr(ATTR_TYPE, m_type);
            pw.printAttr(ATTR_NAME, m_name);
	    pw.printAttr(ATTR_DISPNAME, m_displayName);
            pw.printAttr(ATTR_VER, m_version);
            pw.printAttr(ATTR_HOST, m_host);
	    // The trailing false argument to printAttr is also passed for DISABLED below.
	    pw.printAttr(ATTR_NO_EMD_URL, m_noEmdUrl, false);
	    pw.printAttr(ATTR_TZ_REGION, m_tzRegion);
	    pw.printAttr(ATTR_TYPE_DISPNAME, m_typeDisplayName);
	    pw.printAttr(ATTR_LEVEL, m_level);
            pw.printAttr(ATTR_PARENT_AGENT_HOME, m_parentAgentHome);
            pw.printAttr(ATTR_PARENT_ORACLE_HOME, m_parentOracleHome);
            pw.printAttr(ATTR_PARENT_AGENT_HOME_ID, m_parentAgentHomeID);

	    // BROKEN_CODE and BROKEN_REASON are written only when a reason bit is set, so a target
	    // that is not broken prints neither.
	    if (m_brokenReason != 0) {
		pw.printAttr(ATTR_BROKEN_CODE, m_brokenReason);
		pw.printAttr(ATTR_BROKEN_REASON, m_whyBroken);
	    }

            pw.printAttr(ATTR_DISABLED, m_disabled, false);
            pw.println('>');
            pw.indentIn();

            // Print the sub-objects first
            pw.printXml(m_properties);

            // Print AssocTargetInstances 
            pw.printXml(m_assocTargetInstances);

            // Create the CompositeMembership root element and add each
	    // member and Composite after that
            if (m_memberships != null || m_members != null) {
		pw.printIndent();
		pw.beginTag("CompositeMembership");
		pw.indentIn();

                pw.printXml(m_memberships);
		pw.printXml(m_members);
                
                // end the composite membership element
	        pw.indentOut();
                pw.printIndent();
		pw.endTag("CompositeMembership");
            }
            
            // Now close our own element
            pw.indentOut();
            pw.printIndent();
            pw.endTag(TAGNAME);
        }

	/**
	 * Find the composite that this target is a member of.
         * @param compTgtName name of composite to look for
         * @param compTgtType type of composite to look for
         * @param association association of composite to look for (ignored if null)
	 * @return composite that this target is a member of or null
	 */
	public CompositeTarget findComposite(String compTgtName,
					     String compTgtType,
					     String association) {
	    CompositeTarget comp = null;
	    int numComps = (m_memberships != null ? m_memberships.size() : 0);
	    for (int i = 0; i < numComps; i++) {
		CompositeTarget iComp = (CompositeTarget)m_memberships.elementAt(i);
		
		// Assumes every stored composite has a non-null name and type, which addMembership checks
		// when adding. A null association argument matches any association.
		if (iComp.getName().equals(compTgtName) &&
		    iComp.getType().equals(compTgtType) &&
		    (association == null || 
		     association.equals(iComp.getAssociation()))) {
		    comp = iComp;
		    break;
		}
	    }

	    return comp;
	}

	/**
         * Find the member for the composite we represent
	 * @return member associated with the target or null
         */
        public Member findMember(String memTgtName,
				 String memTgtType,
				 String association) {
            Member mem = null;
            int numComps = (m_members != null ? m_members.size() : 0);
            for (int i = 0; i < numComps; i++) {
                Member iMem = (Member)m_members.elementAt(i);
                
                // Member entries carry the same non-null name and type guarantee from addMember.
                if (iMem.getName().equals(memTgtName) &&
                    iMem.getType().equals(memTgtType) &&
                    (association == null ||
                     association.equals(iMem.getAssociation()))) {
		    mem = iMem;
		    break;
		}
	    }
	    
	    return mem;
	}

	/**
	 * We're missing some properties. Which ones are non-optional
	 * and missing? (And also save this information).
	 * @param mdata metadata to check for missing properties
	 * @return list of missing properties seperated by commas or
	 *	null if there were no missing properties
	 */
	public String checkMissingProps(TargetMetadata mdata) {
	    boolean anyMissing = false;
	    StringBuffer sbuf = new StringBuffer();
	    String retVal = null;

	    Vector props = mdata.getInstanceProperties();
	    int numProps = props.size();

	    for (int iter = 0; iter < numProps; iter++) {
		InstanceProperty instProp = (InstanceProperty)props.elementAt(iter);
		
		// only deal with required properties
		if (!instProp.isOptional()) {
		    String propName = instProp.getName();

		    // do not complain about automatic properties and
		    // if we have this property continue
		    if (isAutomaticProperty(propName) ||
			getProperty(propName) != null) continue;

		    if (anyMissing == false) {
			anyMissing = true;
		    } else {
			sbuf.append(", ");
		    }

		    sbuf.append(propName);
		}
	    }

	    // do we have any missing props?
	    if (anyMissing) {
		retVal = sbuf.toString();
	    }

	    // Set in broken the information that we do/do not 
	    // have missing props.
	    if (anyMissing) {
		m_brokenReason |= MISSING_PROPS;
	    } else {
		m_brokenReason &= ~MISSING_PROPS;
	    }

	    return retVal;
	}

	/**
	 * determines whether or not a property is automatic or not
	 * @param propName property name to check
	 */
	static boolean isAutomaticProperty(String propName) {
	    boolean ret = 
		propName.equals(TYPE_PROP) || 
		propName.equals(NAME_PROP) ||
		propName.equals(VER_PROP) ||	
		propName.equals(GUID_PROP) ||
		propName.equals(TYPE_DISP_NAME_PROP) ||
	        propName.equals(DISP_NAME_PROP);
	    
	    return ret;
	}

        /**
         * Get the GUID of this target.
         */
         public String getGUID() {
             return m_GUID;
         }
    
         /**
          * Set the GUID.
          */
         public void setGUID(String GUID) {
             m_GUID = GUID;
         }
}
