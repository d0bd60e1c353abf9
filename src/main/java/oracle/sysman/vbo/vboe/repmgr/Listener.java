/*
 * Looks up the TCP port of a database's listener by parsing listener.ora with NLParamParser.
 * getPort first finds the top-level entry whose SID description matches the SID, global database
 * name and Oracle home, and strips any SID_LIST_ prefix to get the listener name. It then scans
 * that listener's DESCRIPTION and ADDRESS nodes for a TCP address whose HOST matches the host
 * name. A file that can't be read, or no matching address, gives the default port 1521. The parsed
 * file lives in one static instance, and a static tracing flag, reset on each getPort call,
 * controls the trace output of every step.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import oracle.net.common.NetGetEnv;
import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.vxx.VxxHost;

/**
 * This class reads the listener.ora file and provides certain info.
 */
public class      Listener 
{
	//Constants to parse the listener file
	private static final String	LISTENER_ORA		  = "listener.ora";
	private static final String	SID_LIST		  = "SID_LIST";
	private static final String	SID_DESC		  = "SID_DESC";
	private static final String	SID_NAME		  = "SID_NAME";
	private static final String	GLOBAL_DBNAME		  = "GLOBAL_DBNAME";
	private static final String	ORACLE_HOME		  = "ORACLE_HOME";
	private static final String	DESCRIPTION_LIST	  = "DESCRIPTION_LIST";
	private static final String	DESCRIPTION		  = "DESCRIPTION";
	private static final String	ADDRESS_LIST		  = "ADDRESS_LIST";
	private static final String	ADDRESS			  = "ADDRESS";
	private static final String	PROTOCOL		  = "PROTOCOL";
	private static final String	HOST			  = "HOST";
	private static final String	PORT			  = "PORT";
	private static final String	TCP			  = "TCP";

	/**
	 * Returned by getPort whenever no port can be read from the file.
	 */
	private static final int	DEFAULT_PORT		  = 1521;

	/**
	 * Stripped from a matching entry name so the rest names the listener, as in SID_LIST_LISTENER
	 * giving LISTENER.
	 */
	private static final String	SID_LIST_PREFIX		  = "SID_LIST_";

	/**
	 * Lazily creates the shared instance from the standard file. Whichever getListener overload
	 * runs first decides which file is parsed, and later calls return that instance whatever they
	 * pass.
	 */
	public static Listener getListener() throws ListenerException
	{
		if ( m_listener == null )
			m_listener = new Listener();

		return m_listener;
	}

	/**
	 * sFileName is used only when no shared instance exists yet.
	 */
	public static Listener getListener(String sFileName ) throws ListenerException
	{
		if ( m_listener == null )
			m_listener = new Listener(sFileName);

		return m_listener;
	}

	public String 
	getFileName()
	{
		return m_fileName;
	}

	public static int getPort(String sGlobalDBName, String sSID, String sOracleHome)
	{
		return getPort(sGlobalDBName, sSID, sOracleHome, VxxHost.getHostName());
	}

	public static int getPort(String sGlobalDBName, String sSID, String sOracleHome, String sHostName)
	{

		// Re-read on every call, so setting the system property EMCA_LISTENER_PARSING to true
		// turns on trace lines for this lookup and its helpers.
		m_tracing = Boolean.getBoolean("EMCA_LISTENER_PARSING");

		// A name with no dot is replaced by its canonical form before matching; a dotted name is
		// used as given.
		if ( sHostName.indexOf('.') == -1 )
			sHostName = VxxHost.GetCanonicalHostName(sHostName);

		int nPort = DEFAULT_PORT;

		try
		{
			// Any ListenerException from opening or parsing the file is swallowed below, leaving
			// nPort at 1521.
			Listener listener = Listener.getListener();
			String sListenerName = listener.getListenerName(sGlobalDBName, sSID, sOracleHome);

			if ( sListenerName != null )
			{
				nPort = listener.getPortFromListener(sListenerName, sHostName);
				// -1 means no TCP address in that listener matched the host.
				if ( nPort == -1 )
					nPort = DEFAULT_PORT;
			}
		}
		catch(ListenerException e)
		{
		}

		if ( m_tracing )
			System.out.println("getPort for globalDB " + sGlobalDBName + ", SID " + sSID + ", oracleHome " + sOracleHome + ": " + nPort);

		return nPort;
		
	}

	/**
	 * Expects five arguments: listener file, global database name, SID, Oracle home and host name.
	 * Because getPort reads the shared instance, opening it here with args[0] first makes the port
	 * lookup use that file.
	 */
	public static void main( String[] args )
	{
		System.out.println( "CWD: " + System.getProperty("user.dir") );

		//arguments processing
		String sListenerFile = args[0];
		String sGlobalDBName = args[1];
		String sSID = args[2];
		String sOracleHome = args[3];
		String sHostName = args[4];

		//get the listener file name and print it out
		Listener listener = null;
		try{
			if ( sListenerFile == null )
				listener = Listener.getListener();
			else
				listener = Listener.getListener(sListenerFile);
			String sFileName = listener.getFileName();
			System.out.println( "Listener file: " + sFileName );
		}
		catch(ListenerException e)
		{
			System.err.println(e.toString());
		}

		//get the port number and print.
		int nPort = Listener.getPort(sGlobalDBName, sSID, sOracleHome, sHostName);
		System.out.println("Port : " + nPort);
	}	

	//-------------------------------------------------------------------PRIVATE METHODS
	private Listener()
		throws ListenerException
	{
		this(getStandardFileName());
	}

	private Listener(String sFileName)
		throws ListenerException
	{
		m_listenerParser = parseListenerFile(sFileName);
		m_fileName = sFileName;
	}

	/**
	 * Absolute path of listener.ora inside the directory NetGetEnv reports as the network
	 * directory.
	 */
	private static String getStandardFileName()
	{
		String sNetworkDir = NetGetEnv.getNetworkDir();
		return ( (new File(sNetworkDir, LISTENER_ORA)).getAbsolutePath() );
	}

	private static NLParamParser 
	parseListenerFile(String sFileName)
		throws ListenerException
	{
		NLParamParser parser = null;
		try {
			// Parsing is tried in mode 2 first. An NLException triggers one retry in mode 1, and
			// any error from that retry also becomes a ListenerException.
			parser = new NLParamParser(sFileName, (byte) 2);
		}
		catch(FileNotFoundException e)
		{
			throw new ListenerException("Listener file not found: " + sFileName);
		}
		catch(IOException e)
		{
			throw new ListenerException(e.toString());
		}
		catch(NLException e)
		{
			//retry assuming file is in legacy format
			try {
				parser = new NLParamParser(sFileName, (byte) 1);
			}
			catch(FileNotFoundException FNFE)
			{
				throw new ListenerException("Listener file not found: " + sFileName);
			}
			catch(IOException IOE)
			{
				throw new ListenerException(IOE.toString());
			}
			catch(NLException NLE)
			{
				throw new ListenerException(NLE.toString());
			}
		}

		return parser;
	}

	/**
	 * Walks the top-level entries in file order and stops at the first whose subtree holds a SID
	 * description matching all three values.
	 */
	private String getListenerName(String sGlobalDBName, String sSID, String sOracleHome )
	{

		String [] szNames = m_listenerParser.getNLPAllNames();

		String listenerName = null;
		for ( int nEntry = 0; nEntry < szNames.length; nEntry++ )
		{
			listenerName = szNames[nEntry];
			NVPair nvList = m_listenerParser.getNLPListElement(listenerName);
			boolean sidFound = isSidPresent(nvList, sGlobalDBName, sSID, sOracleHome);
			if ( sidFound )
				break;
		}

		//listener names could begin with SID_LIST_ and that would be incorrect.
		if ( listenerName != null && listenerName.startsWith(SID_LIST_PREFIX) )
			listenerName = listenerName.substring(SID_LIST_PREFIX.length());

		if ( m_tracing )
			System.out.println("getListenerName for globalDB " + sGlobalDBName + ", SID " + sSID + ", oracleHome " + sOracleHome + ": " + listenerName);

		return listenerName;
	}

	private boolean isSidPresent(NVPair nvNode, String sGlobalDBName, String sSID, String sOracleHome)
	{
		boolean bFound = false;

		// The SID_LIST may sit anywhere under the entry; each of its children is tried as a
		// SID_DESC until one matches.
		NVPair nvSidList = m_navigator.findNVPairRecurse(nvNode, SID_LIST);
		NVPair nvSidDesc = null;
		if (nvSidList != null)
		{
			for (int nEntry = 0; nEntry < nvSidList.getListSize(); nEntry ++)
			{
				bFound = isSidInSidDescriptor(nvSidList.getListElement(nEntry), sGlobalDBName, sSID, sOracleHome);
				if ( bFound )
					break;
			}
		}
		else
			//If there is no SID_LIST defined, look for SID_DESC anyway.
		{
			// Without a SID_LIST, only the single SID_DESC returned by the recursive search is
			// checked.
			bFound = isSidInSidDescriptor(m_navigator.findNVPairRecurse(nvNode, SID_DESC), sGlobalDBName, sSID, sOracleHome);
		}

		if ( m_tracing )
			System.out.println("isSidPresent for globalDB " + sGlobalDBName + ", SID " + sSID + ", oracleHome " + sOracleHome + "? " + bFound);

		return bFound;
	}

	private boolean isSidInSidDescriptor(NVPair nvSidDesc, String sGlobalDBName, String sSID, String sOracleHome)
	{
		boolean bFound = false;


		// A null node, or one not named SID_DESC, never matches. This covers a SID_LIST child of
		// another kind and an entry with no SID_DESC at all.
		if (nvSidDesc != null && nvSidDesc.getName().equalsIgnoreCase(SID_DESC))
		{
			NVPair nvSID = m_navigator.findNVPair(nvSidDesc, SID_NAME);

			// SID_NAME, GLOBAL_DBNAME and ORACLE_HOME must all be direct children of the
			// descriptor and equal the arguments ignoring case; a missing one fails the match.
			if ( nvSID != null && nvSID.getAtom().equalsIgnoreCase(sSID) )
			{
				NVPair nvGlobalDBName = m_navigator.findNVPair(nvSidDesc, GLOBAL_DBNAME);

				if ( nvGlobalDBName != null && nvGlobalDBName.getAtom().equalsIgnoreCase(sGlobalDBName) )
				{
					NVPair nvOracleHome = m_navigator.findNVPair(nvSidDesc, ORACLE_HOME);

					if ( nvOracleHome != null && nvOracleHome.getAtom().equalsIgnoreCase(sOracleHome) )
						bFound = true;
				}
			}
		}

		if ( m_tracing )
			System.out.println("isSidInSidDescriptor (" + nvSidDesc + ") for globalDB " + sGlobalDBName + ", SID " + sSID + ", oracleHome " + sOracleHome + "? " + bFound);

		return bFound;
	}

	/**
	 * Returns -1 when the entry is absent or no address matches. With a DESCRIPTION_LIST, each
	 * DESCRIPTION is tried in order until one gives a port; otherwise only the DESCRIPTION found
	 * recursively is tried.
	 */
	private int getPortFromListener(String sListenerName, String sHostName)
	{
		int nPort = -1;

		NVPair descNode = m_listenerParser.getNLPListElement(sListenerName);
		if ( descNode != null )
		{
			NVPair connectDataList = m_navigator.findNVPairRecurse(descNode, DESCRIPTION_LIST);
			NVPair connectDataNode = null;
			if ( connectDataList != null )
			{
				int nListSize = connectDataList.getListSize();
				for ( int nEntry = 0; nEntry < nListSize; nEntry ++ )
				{
					nPort = getPortFromDescription(connectDataList.getListElement(nEntry), sHostName);
					if ( nPort != -1 )
						break;
				}
			}
			else
			{
				nPort = getPortFromDescription(m_navigator.findNVPairRecurse(descNode, DESCRIPTION), sHostName);
			}
		}

		if ( m_tracing )
			System.out.println("getPortFromListener (" + sListenerName + ") for hostName " + sHostName + ":" + nPort);

		return nPort;
	}

	/**
	 * Children named ADDRESS_LIST are searched element by element; any other child is tried when
	 * it is an ADDRESS.
	 */
	private int getPortFromDescription( NVPair descNode, String sHostName )
	{
		int nPort = -1;

		if ( descNode != null && descNode.getName().equalsIgnoreCase(DESCRIPTION) )
		{
			int nListSize = descNode.getListSize();

			// The label lets a match inside a nested ADDRESS_LIST end this outer loop too; a
			// direct ADDRESS match uses a plain break, which already ends it.
			nodeLoop:
			for (int nNode = 0; nNode < nListSize; nNode ++ )
			{
				NVPair addressNode = descNode.getListElement(nNode);
				NVPair nvAddressList = null;
				if ( addressNode.getName().equalsIgnoreCase(ADDRESS_LIST) )
				{
					nvAddressList = addressNode;
					int nListSize1 = nvAddressList.getListSize();
					for (int nAddListNode = 0; nAddListNode < nListSize1; nAddListNode++ )
					{
						// Each ADDRESS element of the list is checked in turn.
						NVPair nvElem = nvAddressList.getListElement(nAddListNode);
						addressNode = ( nvElem != null && nvElem.getName().equalsIgnoreCase(ADDRESS) ) ? nvElem : null;

						if ( addressNode != null)
						{
							nPort = getPortFromAddress(addressNode, sHostName);
							if ( nPort != -1 )
								break nodeLoop;
						}
					}
				}
				else
				{
					addressNode = addressNode.getName().equalsIgnoreCase(ADDRESS) ? addressNode : null;

					if ( addressNode != null)
					{
						nPort = getPortFromAddress(addressNode, sHostName);
						if ( nPort != -1 )
							break;
					}
				}
			}
		}

		if ( m_tracing )
			System.out.println("getPortFromDescription (" + descNode + ") for hostName " + sHostName + ":" + nPort);

		return nPort;
	}

	private int getPortFromAddress(NVPair addressNode, String sHostName)
	{
		int nPort = -1;
		boolean bHostNameMatch = false;

		// Only TCP addresses are considered; any other protocol leaves the port at -1.
		NVPair nvProtocol = m_navigator.findNVPair(addressNode, PROTOCOL);
		if ( nvProtocol != null && nvProtocol.getAtom().equalsIgnoreCase(TCP) )
		{
			NVPair nvHostName = m_navigator.findNVPair(addressNode, HOST);

			if ( nvHostName != null )
			{
				//Now match the host strings.
				String sHostNameFound = nvHostName.getAtom().toLowerCase();
				sHostName = sHostName.toLowerCase();

				// Both names are lowercased. They match when equal or when either starts with the
				// other, so HOST=hosta matches the name hosta.lan, and the reverse.
				if ( sHostNameFound.equalsIgnoreCase(sHostName.toLowerCase()) || 
					sHostNameFound.startsWith(sHostName) ||
					sHostName.startsWith(sHostNameFound) )
				{
					bHostNameMatch = true;
				}
			}

			if ( bHostNameMatch )
			{
				NVPair nvPort = m_navigator.findNVPair(addressNode, PORT);

				if ( nvPort != null )
					try{
						// A PORT value that isn't a decimal integer is ignored, and the result
						// stays -1.
						nPort = Integer.parseInt(nvPort.getAtom());
					}catch(NumberFormatException ignore)
					{}
			}
		}

		if ( m_tracing )
			System.out.println("getPortFromAddress (" + addressNode + ") for hostName " + sHostName + ":" + nPort+" match = "+bHostNameMatch);

		return nPort;
	}

	/**
	 * Set by the first getListener call and never replaced.
	 */
	private static Listener 	m_listener = null;
	private 		String 	m_fileName = null;
	private 		NLParamParser	m_listenerParser = null;
	private 		NVNavigator	m_navigator = new NVNavigator();
	/**
	 * Static, so the setting from one getPort call holds for later calls until the next.
	 */
	private static	boolean		m_tracing = false;
}
