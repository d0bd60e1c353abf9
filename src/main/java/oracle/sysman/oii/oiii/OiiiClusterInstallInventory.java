/*
 * Reads the inventory on each of a set of remote cluster nodes and keeps two maps keyed by node
 * name. For each node, initialize looks up the inventory location, copies an existing
 * inventory.xml into the local scratch path and parses it with readHomes. The homes found are
 * stored per node. Nodes whose file is absent, or whose read returns false, have their inventory
 * location recorded instead. Both maps stay null until initialize runs with at least one node.
 */
package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixs.OixsXMLOps;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiiiClusterInstallInventory
{

	/**
	 * Node name to inventory location, only for nodes whose inventory file is absent or whose
	 * readHomes call returned false.
	 */
	private HashMap m_oInvLocations = null;
	/**
	 * Node name to the Vector of homes read from that node's inventory; a node appears only when
	 * at least one home was found.
	 */
	private HashMap m_oHomesAttached = null;

	/**
	 * Failures are logged and not rethrown, so after construction the maps may be null or hold
	 * only the nodes handled before the failing one.
	 */
	public OiiiClusterInstallInventory(String[] remoteNodes)
	{
		try
		{
			initialize(remoteNodes);
		}
		catch (OiiiInstallInventoryReadException e)
		{
			OiiolTextLogger.appendException(e); 
		}
		catch (IOException e)
		{
			OiiolTextLogger.appendException(e);			
		}
		catch (OiipgRemoteOpsException e)
		{
			OiiolTextLogger.appendException(e);			
		}
	}
	
	public HashMap getInventoryLocsRemote()
	{
		return m_oInvLocations;
	}	
	
	public HashMap getRemoteHomesAttached()
	{
		return m_oHomesAttached;
	}
	
	public void initialize(String[] remoteNodes) throws OiipgRemoteOpsException, 
											OiiiInstallInventoryReadException, IOException
	{
		// A null or empty array leaves both maps as they were, which is null for a fresh object.
		if ((remoteNodes != null) && (remoteNodes.length > 0))
		{			
			m_oInvLocations = new HashMap();
			m_oHomesAttached = new HashMap();

			String invLoc = null;
			String invFileLoc = null;
			String invFileLocOnLocal = null;
			
			for (int i = 0; i < remoteNodes.length; i++)
			{
				invLoc = OiipgClusterInvSetup.getInventoryLocationOnNode(remoteNodes[i]);
				invFileLoc = OiixPathOps.getNativeForm(OiiiInstallAreaControl.getInstallAreaControl().getInventoryFileLoc(invLoc));

				if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
				{
					OiiolTextLogger.appendText("Location of inventory.xml on remote node " + remoteNodes[i] + 
							" is " + invFileLoc, OiiolTextLogger.LOG_TRACE);				
				}
				
				if (OiipgClusterOps.fileExistsOnNode(remoteNodes[i], invFileLoc))
				{
					// Each node gets its own local copy name, so files fetched from different
					// nodes do not overwrite each other.
					invFileLocOnLocal = generateInvFileLocOnLocal(remoteNodes[i]);
					OiipgClusterOps.transferFileFromNode(remoteNodes[i], invFileLoc, invFileLocOnLocal);
					// readHomes also returns false when the local copy cannot be opened, so such
					// nodes are recorded here as well.
					if (!readHomes(invFileLocOnLocal, remoteNodes[i]))
					{
						m_oInvLocations.put(remoteNodes[i], invLoc);
					}
				}
				else
				{
					m_oInvLocations.put(remoteNodes[i], invLoc);
				}				
			}
		}	
	}
	
	private String generateInvFileLocOnLocal(String node)
	{
		String invFileLocOnLocal = System.getProperty("oracle.installer.scratchPath");
		invFileLocOnLocal = OiixPathOps.getStandardForm(invFileLocOnLocal);
		invFileLocOnLocal = OiixPathOps.directorify(invFileLocOnLocal);
		invFileLocOnLocal = OiixPathOps.getNativeForm(invFileLocOnLocal + "inventory.xml");
		// For example, scratch path "/tmp/s" and node "n1" give "/tmp/s/inventory.xml.n1" in
		// native form.
		invFileLocOnLocal = invFileLocOnLocal + "." + node;
		
		return invFileLocOnLocal;
	}
	
	/**
	 * Read the entire set of Oracle homes from the install inventory
	 * in XML representation.
	 */
	private boolean readHomes(String sFile, String remoteNode)
		throws OiiiInstallInventoryReadException, IOException
	{
		FileReader fReader = null;
		try
		{
			fReader = new FileReader(sFile);
			BufferedReader bReader = new BufferedReader(fReader);
	
			/*
			 * get an instance of a parser, parse the file and read all the
			 * information currently stored inside the inventory file
			 */
			Parser parser = OixsXMLOps.createSAXParser();
			OiiiRemoteInventoryXMLHandler handler = null;
			
			try
			{
				handler = new OiiiRemoteInventoryXMLHandler();
				parser.setDocumentHandler(handler);					
				parser.setErrorHandler(handler);
				parser.parse(new InputSource(bReader));
			}
			catch (SAXException e)
			{
				e.printStackTrace();
				throw new OiiiInstallInventoryReadException(e, e.getMessage());
			}
	
			bReader.close();
			fReader.close();
	
			/*
			 * Fail if the inventory requires a later version of the Installer
			 */
			OiiiVersion minVer = handler.getMinOUIVersion();
			// An inventory that needs a newer installer than the running one aborts the read with
			// an exception, not a false result.
			if (minVer.laterThan(OiicInstVersion.getInstallerVersion()))
			{
				String sMsg = OiixResourceBundle.getString("S_ERR_INVENTORY_VERSION");
				sMsg = MessageFormat.format(sMsg, new String[] {minVer.getVerString()});
				throw new OiiiInstallInventoryReadException(sMsg);
			}
			
			/*
			 * Remember the homes found on the remote node
			 */
			Vector homesAttached = handler.getAllHomes();
			if (homesAttached != null && homesAttached.size() > 0)
			{
				m_oHomesAttached.put(remoteNode, homesAttached);
			}
	
			// The handler's attached flag becomes the result, which decides whether initialize
			// records this node's inventory location.
			return handler.isAttached();
		}
		catch (FileNotFoundException e)
		{			
			// A missing local copy is only logged, and false is returned, so the loop continues
			// with the next node.
			OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_HOMELIST_ERROR"));
			return false;
		}				
	}
}
