/*
 * CORBA user exception carrying an int type code and a wide-string description, both public fields
 * marshalled by VniAgentExceptionHelper.
 */
package oracle.sysman.vni;

public final class VniAgentException
    extends org.omg.CORBA.UserException
{
	public int type = 0;
	public String description = null;

	public VniAgentException()
	{
	}

	public VniAgentException(int _type, String _description)
	{
		type = _type;
		description = _description;
	}

	public VniAgentException(String reason, int _type, String _description)
	{
		this.type = _type;
		this.description = _description;
	}

}
