package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * This class contains all the information about a oneoff patch that would be
 * installed on a BaseHome object, which includes things like:
 * <ul>
 *   <li>the id of the patch</li>
 *   <li>whether the patch can be rolled back or not</li>
 *   <li>the description of the patch</li>
 *   <li>the list of files affected by the patch</li>
 *   <li>the component(s) extended by the patch</li>
 *   <li>the bugs fixed by the patch</li>
 * </ul>
 */
public class BaseOneOffPatch implements PatchInterface, 
                                                 ComparatorInterface
{
    private static final Category s_log = Category.getInstance(BaseOneOffPatch.class.getName());

    /**
     * XML tag.
     */
    public static final String TAG = "ONE_OFF_PATCH";
    
    /**
     * XML attribute.
     */
    public static final String ID = "ID";
    
    /**
     * XML attribute.
     */
    public static final String HOME_IDX = "HOME_IDX";

    /**
     * XML attribute.
     */
    public static final String INSTALL_TIME = "INSTALL_TIME";

    /**
     * XML tag.
     */
    public static final String DESCRIPTION = "ONEOFF_DESC";

    /**
     * XML attribute.
     */
    public static final String ROLLBACKABLE = "ROLLBACKABLE";

    /**
     * XML tag.
     */
    public static final String BUG = "BUG";

    /**
     * XML attribute.
     */
    public static final String BUG_ID = "ID";

    /**
     * XML attribute.
     */
    public static final String COMP_NAME = "COMP_NAME";

    /**
     * XML attribute.
     */
    public static final String COMP_VER = "COMP_VERSION";

    /**
     * XML attribute.
     */
    public static final String COMP_HOME_IDX = "COMP_HOME_IDX";

    /**
     * XML tag.
     */
    public static final String PATCHED_FILE = "PATCHED_FILE";

    /**
     * XML attribute.
     */
    public static final String FILENAME = "NAME";

    /**
     * XML attribute.
     */
    public static final String FILE_VERSION = "VER";

    /**
     * XML attribute.
     */
    public static final String FILE_CHECKSUM = "CHKSUM";

    private BaseHome m_home = null;
    protected String m_id = null;
    protected String m_timestamp = null;
    protected String m_description = null;
    protected boolean m_isRollbackable = false;  // default value is 'Not rollbackable'
    private ArrayList m_components = null;

    // the patched-file relationships created by this one-off patch
    private ArrayList m_oneOffPatchedFiles = null;

    private ArrayList m_bugs = null;

    /**
     * Constructor for creating a oneoff patch in a OUI home.
     * @param home The base home where this one-off is being applied.
     * @param id The id for this patch.
     */
    public BaseOneOffPatch( BaseHome home, String id )
    {
        m_home = home;
        m_id = id;
    }

    /**
     * Returns the basehome where this one off is installed.
     * @return The base home.
     */
    public BaseHome getBaseHome()
    {
        return m_home;
    }

    /**
     * Accessor for the Id of the patch.
     * @return The patch id.
     */
    public String getId()
    {
        return m_id;
    }

    /**
     * Sets the id for this patch.
     * @param id The new patch id.
     */
    public void setId( String id )
    {
        m_id = id;
    }
    
    /**
     * Returns the description for the oneoff patch.
     * @return The description for the oneoff patch.
     */
    public String getDescription()
    {
        return m_description;
    }

    /**
     * Sets the description for the oneoff patch.
     * @param description The description for the oneoff patch.
     */
    public void setDescription( String description )
    {
        m_description = description;
    }

    /**
     * Returns whether the patch can be rolled back or not.
     * @return <code>true</code> if the patch can be rolled back and <code>false</code> if not.
     */
    public boolean canBeRolledBack()
    {
        return m_isRollbackable;
    }

    /**
     * Sets whether or not the patch can be rolled back.
     * @param canBeRolledBack <code>true</code> if the patch can be rolled back and <code>false</code> if not.
     */
    public void setRollback( boolean canBeRolledBack )
    {
        m_isRollbackable = canBeRolledBack;
    }

    /**
     * returns the install timestamp of the patch.
     * @return The timestamp of the patch.
     */
    public String getTimestamp()
    {
        return m_timestamp;
    }
    
    /**
     * sets the install timestamp of this patch.
     * @param timestamp The time stamp of the patch.
     */
    public void setTimestamp( String timestamp )
    {
        m_timestamp = timestamp;
    }

    /**
     * Returns the list of files affected by this patch.
     * @return A ArrayList that contains all the files affected by this patch.
     */
    public ArrayList getFiles()
    {
        return m_oneOffPatchedFiles;
    }

    /**
     * Returns the list of bugs fixed by this patch.
     * @return A ArrayList that contains all the bugs fixed by this one-off.
     */
    public ArrayList getBugs()
    {
        return m_bugs;
    }

    /**
     * Factory method for the patch/file relationship, overridable by subclasses.
     * @param file The patched file.
     * @param version The version of the file after the patch.
     * @param checksum The checksum of the file after the patch.
     * @return The new relationship object.
     */    
    protected BaseOneOffPatchedFile createOneOffPatchedFile( BasePatchedFile file, 
                                                      String version, 
                                                      String checksum)
    {
        return new BaseOneOffPatchedFile( this, file, version, checksum );
    }

    /**
     * Factory method for bugs, overridable by subclasses.
     * @param bugId The Id of the bug.
     * @param comp The component the fix applies to.
     * @return The new bug object.
     */   
    protected BaseBug createBaseBug( String bugId, BaseInventoryComponent comp )
    {
        return new BaseBug( this, bugId, comp );
    }

    /**
     * Adds a file to the list of files affected by this patch.
     * @param file The file to be added to the list
     * @param version The version of the updated file relative to the patch
     * @param checksum The checksum of the updated file relative to the patch
     */
    public void addFile ( PatchedFileInterface file, String version, String checksum )
    {
        if ( file == null )
        {
            return;
        }

        if ( m_oneOffPatchedFiles == null )
        {
            m_oneOffPatchedFiles = new ArrayList( 1 );
        }
        
        // The file is cast to BasePatchedFile, so any other PatchedFileInterface implementation
        // fails here with a ClassCastException before anything is added.
        BaseOneOffPatchedFile oneOffPatchedFile = createOneOffPatchedFile( (BasePatchedFile)file, 
                                                                           version, 
                                                                           checksum );
        // The relationship is added here first and then registered on the file, so both sides end
        // up holding the same BaseOneOffPatchedFile instance.
        m_oneOffPatchedFiles.add( oneOffPatchedFile );
        
        // let's make sure we establish ASAP the relationship between this one-off patch and the file
        // we're adding to our list...  (this file's data contains similar information)
        ((BasePatchedFile)file).addOneOffPatchedFile( oneOffPatchedFile );
    }

    /**
     * Adds a bug to the list of bugs fixed by this patch.
     * @param bugId The Id of the bug fixed by this patch.
     * @param component The component to which the fix is applied to.
     */
    public void addBug(String bugId, InventoryComponentInterface component)
    {
        if (bugId == null)
        {
            return;
        }

        // lazy initialization of the Bugs object.
        if ( m_bugs == null )
        {
            m_bugs = new ArrayList( 1 );
        }

        
        // A null component is passed through to the bug factory, so a bug can exist without a
        // component; only non-null components get the back reference below.
        BaseBug bug = createBaseBug( bugId, (BaseInventoryComponent)(component) );
        m_bugs.add( bug );
        
        if ( component != null )
        {
            ((BaseInventoryComponent)(component)).addBug( bug );
        }
    }
    
    /**
     * Adds a component to the list of components extended by this patch.
     * @param component The component to be added to the list.
     */
    void addComponent( BaseInventoryComponent component )
    {
        if (component == null)
        {
            return;
        }

        if ( m_components == null )
        {
            m_components = new ArrayList( 1 );
        }

        m_components.add(component);
    }

    /**
     * Returns the list of components extended by this patch.
     * @return The list of components extended by this patch as an ArrayList.
     */
    public ArrayList getComponents()
    {
        return m_components;
    }

    /**
     * Method that prints out the xml representation of the BaseOneOffPatch object.
     * @param pw to print.
     * @param homeIndexMap used to map to new home indices.
     */
    public void printXML( XmlPrintWriter pw, 
                          int[] homeIndexMap )
    {
        pw.printIndent();
        pw.print( "<" + TAG );
        pw.printAttr(ID, m_id);
        // When a map is given, the home's own index is used as a position in it, so every index in
        // use must be smaller than homeIndexMap.length.
        pw.printAttr(HOME_IDX, (homeIndexMap == null)?
                                        m_home.getIndex():
                                        homeIndexMap[m_home.getIndex()]);
        pw.printAttr(INSTALL_TIME, m_timestamp);
        pw.printAttr(ROLLBACKABLE, ((m_isRollbackable)? "Y":"N"));
        // terminate opening tag
        if (((m_bugs != null) && !m_bugs.isEmpty()) ||
            ((m_oneOffPatchedFiles != null) && !m_oneOffPatchedFiles.isEmpty()) ||
            (m_description != null))
        {
            // need to print out closing of tag
            pw.println(">");
            pw.indentIn();

            if (m_description != null)
            {
                pw.printIndent();
                pw.print("<" +DESCRIPTION+">");
                pw.printPCData(m_description);
                pw.println("</"+DESCRIPTION+">");
            }
            
            int i;
            int num = 0;
            if (m_bugs != null)
            {
                BaseBug bug = null;

                ArrayList bugs = m_bugs;
                // to guarantee a predictable ordering when home indices are remapped
                // need to do sort list
                if (homeIndexMap != null)
                {
                    // sorted on usual compare key
                    bugs = GenericComparator.sort(m_bugs);
                }
                num = bugs.size();
                for (i = 0; i < num; i++)
                {
                    bug = (BaseBug)bugs.get(i);

                    pw.printIndent();
                    pw.print("<"+BUG);
                    pw.printAttr(BUG_ID, bug.getBugId());
                    BaseInventoryComponent component = null;
                    if ((component =  bug.getBaseComponent()) != null)
                    {
                        pw.printAttr(COMP_NAME, component.getName());
                        pw.printAttr(COMP_VER, component.getVersion());
                        // The component's home index is remapped through the same map as the
                        // patch's home, so it must also be a valid position in homeIndexMap.
                        pw.printAttr(COMP_HOME_IDX, (homeIndexMap == null)?
                                        component.getHomeIndex():
                                        homeIndexMap[component.getHomeIndex()]);
                    }
                    pw.println("/>");
                }
            }
            if (m_oneOffPatchedFiles != null)
            {
                BaseOneOffPatchedFile oneOffPatchedFile = null;
                // similar logic to bug print out
                ArrayList oneOffPatchedFiles = m_oneOffPatchedFiles;
                if (homeIndexMap != null)
                {
                    // sort on usual compare key (ie name)
                    oneOffPatchedFiles = GenericComparator.sort(m_oneOffPatchedFiles);
                }

                num = oneOffPatchedFiles.size();

                for (i = 0; i < num; i++)
                {
                    oneOffPatchedFile = (BaseOneOffPatchedFile)oneOffPatchedFiles.get(i);

                    pw.printIndent();
                    pw.print("<"+PATCHED_FILE);
                    // getBaseFile() is never null here, because the relationship constructor
                    // rejects a null file.
                    pw.printAttr(FILENAME, oneOffPatchedFile.getBaseFile().getFileName());
                    pw.printAttr(FILE_VERSION, oneOffPatchedFile.getVersion());
                    pw.printAttr(FILE_CHECKSUM, oneOffPatchedFile.getChecksum());
                    pw.println("/>");
                }
            }

            pw.indentOut();
            pw.printIndent();
            pw.println("</" + TAG + ">" );
        }
        else
        {
            pw.println("/>");
        }
        pw.flush();
    }

    /**
     * Implements the comparekey method specified in the ComparatorInterface.
     * @param mode The mode of comparison
     * @return A string that represents the key to be compared for this object.
     */
    public String compareKey( int mode )
    {
        // patches are explicitly sorted based on id
        return m_id;
    }

    /**
     * Implements a short description of the object.
     * @return The description string for this object.
     */
    public String shortObjectDescription()
    {
        StringBuffer result = new StringBuffer("Oneoff patch: ");

        result.append("id: <" + ((m_id == null)?"":m_id) + ">; ");
        BaseHome home = getBaseHome();
        if ( home == null)
        {
            result.append("patch home is unknown; ");
        }
        else
        {
            result.append("patch home location: <" + 
                          ((home.getLocation() == null)?"":home.getLocation()) + ">; ");
        }
        result.append("timestamp: <" + ((m_timestamp == null)?"":m_timestamp) + ">; ");
        result.append("can be rolled back?: <" + m_isRollbackable + ">");

        return result.toString();
    }


    /**
     * Implements a detailed list of elements used to create the long description of the object.
     * @return The detailed list of elements used to create the long description of the object.
     */
    public ArrayList objectDescriptionLists()
    {
        ArrayList result = new ArrayList( 3 );
        result.add( new Object[] {"Patched files",	 m_oneOffPatchedFiles} );
        result.add( new Object[] {"Components",	 m_components} );
        result.add( new Object[] {"Bugs",		 m_bugs} );

        return result;
    }

    /**
     * Validates the contents of the object.
     * @throws IllegalStateException when contents are not valid.
     * @return A string description of the issue encountered if any
     */
    String validate()
        throws IllegalStateException
    {
        String reason = null;

        // Missing and empty ids are reported separately, but both are fatal.
        if ( m_id == null )
        {
            reason = "patch id is unknown";
        }
        else if ( m_id.length() == 0 )
        {
            reason = "patch id is unknown / empty";
        }

        // id is mandatory, so a missing id is an error
        if ( reason != null)
        {
            throw new IllegalStateException( reason
                                             + " for the following "
                                             + "oneoff patch"
                                             + ": "
                                             + BaseTrackUtilities.buildObjectDescription(this) );
        }

        // while timestamp is not mandatory, it needs to have valid contents
        // if it is present (because it is needed to compute patched files versions)
        // so not throwing an exception here is acceptable
        if ( m_timestamp != null )
        {
            try
            {
                // The parsed value is not kept; the call is made only to find out whether the
                // string is a valid timestamp.
                oracle.sysman.comm.ecm.trk.BaseTrackUtilities.convertStringToTS(m_timestamp);
            }
            catch (ParseException pe)
            {
                reason = "timestamp \"" + m_timestamp + "\" is invalid for the following " +
                             "oneoff patch" + ": " + shortObjectDescription();
                // An unparsable timestamp is dropped, so the patch stays usable but
                // BasePatchedFile can no longer order it by time; the returned reason reports this
                // without throwing.
                m_timestamp = null;
            }
        }
        
        return reason;
    }

}
