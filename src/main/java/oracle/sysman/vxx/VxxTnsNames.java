package oracle.sysman.vxx;

import java.io.File;

import oracle.net.common.NetGetEnv;

// java.io.File has all the functionalities we need already
public final class VxxTnsNames extends File implements VxxFile
{
	//////////////////////////////////////////////////////////////
	// Static definitions
	//////////////////////////////////////////////////////////////

	// -----------------------------------------------------------
	// Constants
	// -----------------------------------------------------------
	private static final String _TNS_FILENAME = "tnsnames.ora";

	//////////////////////////////////////////////////////////////
	// Methods
	//////////////////////////////////////////////////////////////

	/**
	 * default ctor
	 */
	public VxxTnsNames()
	{
		// The path is resolved once, at construction; later changes to the network directory do
		// not move this File.
		super(_constructName());
	} // ctor

	/**
	 * constructs path to tnsnames.ora file
	 */
	private static String _constructName()
	{
		String dir = null;

		// A null directory from the environment lookup would throw on endsWith.
		dir = NetGetEnv.getNetworkDir();

		// The separator is added only when missing, so "/net/admin" and "/net/admin/" both produce
		// "/net/admin/tnsnames.ora".
		if (!dir.endsWith(File.separator))
			dir = (new StringBuffer()).append(dir).append(File.separator).toString();

		dir = (new StringBuffer()).append(dir).append(_TNS_FILENAME).toString();

		return dir;
	} // _constructName

} // class
