package oracle.sysman.eml.chronos.admin;

/** 
 * The <code> WatchListItem </code> class represents a watchlist item:
 * a named url with an optional description, belonging to a target.
 */
public class WatchListItem extends MetaDataBaseObject
{

    /**
     * The <i>id</i> field is the unique identifier of the watchlist item.
	*/  
	private String 		id;
    /**
     * The <i>name</i> stands for the name of the watchlist item.
	*/  
	private String		name;
    /**
     * The <i>url</i> captures the url for the watchlist item.
	*/
	private String 		url;
    /**
     * The <i>description</i> is optional brief description of the watchlist item.
	*/  
	private String		description;
	/**
     * The <i>isRepresentative</i> denotes whether this watchlist item
	 * has a representative object set for it.
	*/ 
	private boolean		isRepresentative=false;


	  /**
	  * Constructs an empty watchlist item.
	  */
	public WatchListItem()
	{
	}
	/**
	 * The constructor of <code> WatchListItem</code> 
	 * @param   tgtName   the target name of the target to which this watchlist item belongs
	 * @param   tgtType   type of the target to which this watchlist item belongs.
	 * @param   tgtId 	the target Id of the target to which this watchlist item belongs
	 * @throws  InvalidArgumentException if some argument is invalid
	 */

	public WatchListItem(String tgtName,String tgtType,String tgtId)
	throws InvalidArgumentException
	{
		// Argument checking is done in the superclass constructor.
		super(tgtName,tgtType,tgtId);

	}

	
	  /**
	  * Constructs a watchlist item for the given target id.
	  * @param   tgtId 	the target Id of the target to which this watchlist item belongs
	  * @throws  InvalidArgumentException if some argument is invalid
	  */

	public WatchListItem(String tgtId)
	throws InvalidArgumentException
	{
		super(tgtId);

	}


	/**
	 * The constructor of <code> WatchListItem</code> 
	 * @param   tgtName   the target name of the target to which this watchlist item belongs
	 * @param   tgtType   type of the target to which this watchlist item belongs.
	 * @param   tgtId 	the target Id of the target to which this watchlist item belongs
	 * @param   inId 		the id of the watchlist item 
	 * @param   inName 	the name of this watchlist item
 	 * @param   inUrl 		the url for this watchlist item
	 * @param   desc 		the brief description of this watchlist item
	 * @throws  InvalidArgumentException if some argument is invalid
	 */
	 public WatchListItem(String tgtName,String tgtType,String tgtId,String inId,String inName,
	 		String inUrl,String desc)
		
		throws InvalidArgumentException
	{
		// The target is set first, then the fields, so a bad target fails before any field checks
		// run.
		this(tgtName,tgtType,tgtId);
		// setId does not throw, so an item with a null or empty id still gets built, with the
		// placeholder id.
		setId(inId);
		// The name and url setters reject null or empty values, so an item built with these
		// constructors always has both.
		setName(inName);
		setUrl(inUrl);
		setDescription(desc);
	}

	/**
	 * The constructor of <code> WatchListItem</code> 
	 * @param   tgtId 	the target Id of the target to which this watchlist item belongs 
	 * @param   inId 		the id of the watchlist item
	 * @param   inName 	the name of this watchlist item
 	 * @param   inUrl 		the url for this watchlist item
	 * @param   desc 		the brief description of this watchlist item
	 * @throws  InvalidArgumentException if some argument is invalid
	 */
	 public WatchListItem(String tgtId,String inId,String inName,
	 		String inUrl,String desc)
		
		throws InvalidArgumentException
	{
		this(tgtId);
		setId(inId);
		setName(inName);
		setUrl(inUrl);
		setDescription(desc);
	}
	
	/**
	 * This method can be used to retrieve the id of this watchlist item.
	 * @return  id the id of this watchlist item 
	 */

	 public String getId()
	{
		return id;
	}
	/**
	 * This method can be used to set the id of this watchlist item.
	 * A null or empty id is replaced by a placeholder id for new items.
	 * @param   inId 		the id of the watchlist item 
	 */
	 public void setId(String inId)
	{
		// Null and "" both map to the fixed placeholder, so getId never returns null once setId
		// has been called; the no-argument constructor leaves id null.
		if((inId==null) || (inId.equals("")))
		{
			id="NewMetaDataItem";
		}
		else
		{
			id=inId;
		}
	}	
	
	/**
	 * This method can be used to set the <i>name</i> of this watchlist item.
	 * @param   inName 	the name of this watchlist item
	 * @throws  InvalidArgumentException if some argument is invalid
	 */

	 public void setName(String inName)
		throws InvalidArgumentException
	{
		// There is no trimming, so a name of only whitespace is accepted.
		if((inName==null) || (inName.equals("")))
		{
			InvalidArgumentException ex=
				new InvalidArgumentException("InvalidArgument: Name ");
			throw ex;
		}
		else
		{
			name=inName;
		}
	}
	/**
	 * This method can be used to retrieve the name of this watchlist item.
	 * @return  name name of this watchlist item 
	 */
    public String getName()
	{
		return name;
	}
	/**
	 * This method can be used to retrieve the url of this watchlist item.
	 * @return  url url of this watchlist item 
	 */
    public String getUrl()
	{
		return url;
	}
	/**
	 * This method can be used to set the url of this watchlist item.
	 * @param   inUrl url of this watchlist item 
	 * @throws  InvalidArgumentException if some argument is invalid
	 */
	 public void setUrl(String inUrl)
	 	throws InvalidArgumentException
	
	{
		// The same null-or-empty rule as for the name; the value is not checked as a well-formed
		// URL.
		if((inUrl==null) || (inUrl.equals("")))
		{
			InvalidArgumentException ex=
				new InvalidArgumentException("InvalidArgument: Url ");
			throw ex;
		}
		else
		{
			url=inUrl;
		}

	}

	/**
	 * This method can be used to retrieve the description of this watchlist item.
	 * @return description of this watchlist item 
	 */
	 public String getDescription()
	{
		return description;
	}

	/**
	 * This method can be used to set the description of this watchlist item.
	 * @param desc the description of this watchlist item 
	 */
	 public void setDescription(String desc)
	{
		// A null description is stored as "", so getDescription returns "" rather than null after
		// this setter has run.
		if(desc==null)
		{
			description="";
		}
		else
		{
			description=desc;
		}
	}

	/**
	 * This method can be used to check if this watchlist item 
	 * has a valid representative object 
	 * @return true if a valid representative object exists,false otherwise.
	 */


	 public boolean isRepresentative()
	{
		return isRepresentative;
	}
	/**
	 * This method can be used to indicate that this watchlist item 
	 * has a valid representative object set for it.
	 */


	  public void setRepresentative()
	{
		// There is no way to clear the flag; once set it stays true for the life of the object.
		isRepresentative=true;
	}

}
