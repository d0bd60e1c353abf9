package oracle.sysman.eml.chronos.admin;

/**
 * This class holds the name, type and id of a target, so that
 * meta-data items can be identified by target name and type
 * without knowing the target id.
 *
 */

public class TargetContext
{
    private String targetName;
    private String targetType;
    private String targetId;

    private String contextType;

    /**
     * Constructor
     */
    public TargetContext()
    {
    }
    
    /**
     * Constructor to set target details
     * @param name   Name of the target
     * @param type   Type of the target
     * @param tgtId  Target ID to identify the target uniquely in
     * the enterprise manager repository
     * @exception InvalidArgumentException thrown when target
     * name or target type is null or is an empty string.
     */
    public TargetContext(String name, String type, String tgtId) 
    throws InvalidArgumentException
    {
        // The setters run in order, so a bad name throws before the type or id is set.
        this();
        setTargetName(name);
        setTargetType(type);
        setTargetId(tgtId);
    }
    
    /**
     * Constructor to set target details
     * @param name   Name of the target
     * @param type   Type of the target
     * @exception InvalidArgumentException thrown when target
     * name or target type is null or is an empty string.
     */
    public TargetContext(String name, String type) 
    throws InvalidArgumentException
    {
        this();
        setTargetName(name);
        setTargetType(type);
    }
        
    /**
     * Constructor to set target id, which uniquely identifies a target. 
     * @param id target id that identifes a target in the enterprise
     * manager repository; null is stored as an empty string
     */
    public TargetContext(String id) throws InvalidArgumentException
    {
        // Only the id is set, so name and type stay null; a lookup by name later cannot resolve
        // anything.
        this();
        setTargetId(id);
    }

    /**
     * Set the name of the target
     * @param name The name of the Target
     * @exception InvalidArgumentException Thrown when the input is null
     * or an empty String
     */
    public void setTargetName(String name) throws InvalidArgumentException
    {
        // A null or empty name is refused, and the stored value is left as it was.
        if ((name != null) && !(name.equals("")))
            this.targetName = name;
        else
        {
            InvalidArgumentException ex = new InvalidArgumentException("InvalidArgument: TargetName ");
            throw ex;
        }
    }

    /**
     * Set the type of the target
     * @param type The type of the Target
     * @exception InvalidArgumentException Thrown when the input is null
     * or an empty String
     */
    public void setTargetType(String type) throws InvalidArgumentException
    {
        if ((type != null) && !(type.equals("")))
            this.targetType = type;
        else
        {
            InvalidArgumentException ex = new InvalidArgumentException("InvalidArgument: TargetType ");
            throw ex;
        }
    }

    /** 
     * This method can be used to set target id. A null id is stored
     * as an empty string.
     * @param tgtId identifier of a target in the repository.
     */
    public void setTargetId(String tgtId)
    {
        // A null id is stored as an empty string, so after this setter runs the id is never null.
        if(tgtId == null)     this.targetId = "";
        else this.targetId = tgtId;
    }

    /**
     * This method can be used to to retrieve target id. If target name and 
     * type are already known they should be set explicitly before calling this
     * method. 
     * @return targetId        target's identifier in the repository.
     */

    public String getTargetId()
    {
        // The id is resolved from name and type only while it is still null. That happens only
        // when no constructor or setter has set an id, since setTargetId stores "" instead of
        // null.
        if(targetId == null)
        {
            try
            {
                targetId = MetaDataUtil.getTargetId(targetName, targetType);
            }
            catch (InvalidArgumentException ex)
            {
                // target id stays null
            }
        }
        return targetId;
    }

    /**
     * This method can be used to retrieve target name.
     * @return targetName name of the target
     */
    public String getTargetName()
    {
      return targetName; 
    }

    /**
     * This method can be used to retrieve target type.
     * @return targetType type of the target
     */
    public String getTargetType()
    {
      return targetType; 
    }

    /**
     * This method sets the context type.
     * @param ctx context type 
     */
    public void setContextType(String ctx)
    {
        contextType = ctx;
    }

    /**
     * This method returns the context type.
     * @return contextType type of context
     */

    public String getContextType()
    {
        return contextType; 
    }

}
