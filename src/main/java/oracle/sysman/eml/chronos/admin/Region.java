/*
 * Holds a region definition: an id, a required name and a Vector of element strings, on top of the
 * target identity kept by MetaDataBaseObject. Static checks classify an element string as a
 * domain-like name or as a numeric subnet prefix of up to three octets. Setters reject null
 * values, while the add methods append to the existing element Vector.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.StringTokenizer;
import java.util.Vector;

public class Region extends MetaDataBaseObject
{
    public static final String SUBNET_IDENTIFIER = "S";
    public static final String DOMAIN_IDENTIFIER = "D";

    private String id;
    private String name;
    private Vector regionElements;
    private String description;

    /**
     * Characters that a non-numeric dot-separated token may contain; subnet tokens are limited to
     * digits.
     */
    private static final String ALLOWED_CHARS_IN_DOMAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_0123456789";
    private static final String ALLOWED_CHARS_IN_SUBNET = "0123456789";
	

	/**
	 * Starts with an empty element Vector so the add methods can append right away.
	 */
	public Region() 
	{
		regionElements = new java.util.Vector();
	}


    public Region( String tgtName, String tgtType, String tgtId ) throws InvalidArgumentException
	{
		super( tgtName, tgtType, tgtId );
    }


    public Region( String tgtId ) throws InvalidArgumentException
	{
		super( tgtId );
    }


    /**
     * The setters run after the super constructor, so an empty name or a null element Vector
     * throws InvalidArgumentException.
     */
    public Region( String tgtName, String tgtType, String tgtId, String inId, String inName, Vector inElements ) throws InvalidArgumentException
	{
        this( tgtName, tgtType, tgtId );
        setId( inId );
        setName( inName );
        setRegionElements( inElements );
    }


    public Region( String tgtId, String inId, String inName, Vector inElements ) throws InvalidArgumentException
	{
        this( tgtId );	
        setId( inId );
        setName( inName );
        setRegionElements( inElements );
    }


    public String getId()
	{
        return id;
    }

    /**
     * A null or empty id becomes the fixed marker NewMetaDataItem instead of being rejected,
     * unlike setName.
     */
    public void setId( String inId )
	{
		if(inId == null || inId.equals(""))
		{
			id = "NewMetaDataItem";
			return;	
		}

        id = inId;
    }


    public String getName()
	{
        return name;
    }

    public void setName( String inName ) throws InvalidArgumentException
	{
		if( inName == null || inName.equals( "" ) )
		{
				InvalidArgumentException ex = new InvalidArgumentException( "InvalidArgument: Name " );
			   	throw ex;
		}

        name = inName;
    }


    public java.util.Vector getRegionElements()
	{
        return regionElements;
    }

    public void setRegionElements( java.util.Vector inElements ) throws InvalidArgumentException
	{
		if( inElements == null )
		{
			InvalidArgumentException ex = new InvalidArgumentException( "InvalidArgument: Elements " );
			   	throw ex;
		}

        regionElements = inElements;
    }

	/**
	 * Appends each element in order, keeping the existing ones and any duplicates; a null argument
	 * is ignored.
	 */
	public void addRegionElements( java.util.Vector inElements )
	{
		if( inElements == null )
		{
			return;
		}

		for( int i = 0; i < inElements.size(); i++ )
		{
			regionElements.addElement( inElements.elementAt( i ) );
		}
	}


	public void addRegionElements( String inElements[])
	{
		if( inElements == null )
		{
			return;
		}

		for( int i = 0; i < inElements.length; i++ )
		{
			regionElements.addElement( inElements[i] );
		}
	}

	
    public static boolean isSubnet(String member) 
	{
        if(!isValidRegionElement(member))
            return false;

		StringTokenizer stTok = new StringTokenizer( member, "." );
		int count = stTok.countTokens();

		if( count < 1 || count > 3 )
			return false;

		while( stTok.hasMoreTokens() )
		{
            String token = stTok.nextToken();

			int intVal = -1;
			boolean isNumber = false;
			try
			{
				intVal = Integer.parseInt( token );
				isNumber = true;
			}
			catch ( NumberFormatException  ex ) 
			{
			} 

			if( !isNumber )
				return false;

			if( intVal >= 0 && intVal <= 255 )
			{
				// Do nothing;
			}
			else
			{
				return false;	
			}
        }

        return true;
    }


    public static boolean isValidRegionElement( String member ) 
	{
        if( member == null || member.equals( "" ) )
            return false;

		StringTokenizer stTok = new StringTokenizer( member, "." );
		int count = stTok.countTokens();

		if( count < 1 || count > 7 )
			return false;

		boolean alphabetsFound = false;
		boolean notanIpNumber = false;
		boolean isFirstToken = true;

		while( stTok.hasMoreTokens() )
		{
            String token = stTok.nextToken();

			int intVal = -1;
			boolean isNumber = false;
			try
			{
				intVal = Integer.parseInt( token );
				isNumber = true;
			}
			catch ( NumberFormatException  ex ) 
			{
			} 

			if( !isNumber )
			{
				// A token such as 12a fails parseInt, so it is checked here character by character
				// and counts as alphabetic.
				for(int i = 0; i < token.length(); i++)
				{
					if(ALLOWED_CHARS_IN_DOMAIN.indexOf(token.charAt(i)) == -1)
						return false;
				}

				alphabetsFound = true;
			}
			else
			{
				// A leading zero octet is flagged, but the flag matters only when no alphabetic
				// token appears.
				if( isFirstToken )
				{
					if( intVal > 0 && intVal <= 255 )
					{
						// Do nothing;
					}
					else
					{
						notanIpNumber = true;
					}
				}
				else
				{
					if( intVal >= 0 && intVal <= 255 )
					{
						// Do nothing;
					}
					else
					{
						notanIpNumber = true;
					}
				}
			}

			isFirstToken = false;
        }

		if( alphabetsFound )
			return true;

		// A purely numeric element must be a subnet of at most three octets.
		if( count >= 1 && count <= 3 )
		{
			if( notanIpNumber )
			{
				return false;
			}

			return true;
		}

		return false;
    }
	
	
}
