package oracle.sysman.vxa;

/**
 * A service hosted in the MAS that can also be killed outright, beyond the normal stop.
 */
public interface VxaMASService extends VxaService
{

/**
 * Kills the service.
 */
	public void killService();
}
