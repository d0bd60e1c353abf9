/*
 * Decides, when the wizard reaches the inventory-location step, whether an existing central
 * inventory is reused or a new one is set up, and records the result in the INVENTORY_LOCATION
 * variable. initialize reads the INVENTORY_LOCATION and UNIX_GROUP_NAME variables. It moves an
 * inventory that sits exactly in an installed home's "inventory" folder to a free
 * "central_inventory" name inside that home. It then calls setupInventoryLocation to check
 * permissions and write the platform file. The flags m_bNewInventory and m_bErrorOccured set there
 * drive doOperation's return code and getNext's choice between the two step indices, so initialize
 * must run before both.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This operation sets up the centralized inventory location.
 */
public class OiifwInvLocWCCE implements OiifbCondWizOperation
{
      private static final boolean s_debug = false;
      private OiisVariableOwner m_vo = null;
      /**
       * Step index returned by getNext when a new inventory is being set up.
       */
      private int m_nextIndInvSetupUser = -1;
      /**
       * Step index returned by getNext when an existing inventory is used.
       */
      private int m_nextIndInvSetup = -1;
      /**
       * Set by initialize or setupInventoryLocation on any failure; doOperation turns it into a
       * return of 1 or, in language add-on mode, an alert and end of iteration.
       */
      private boolean m_bErrorOccured = false;
      /**
       * Mirrors the advice flag of INVENTORY_LOCATION, read again in setupInventoryLocation and
       * set to true once a platform file is written.
       */
      private boolean m_bInvLocSet = false;
      private boolean m_bNewInventory = false;
      /**
       * Holds the location an inventory was moved to, so a later initialize that finds the
       * variable already at that value returns at once instead of scanning again.
       */
      private String m_strNewInvLoc = null;
      private static final String s_ORVal = "OR";

      /**
       * The two indices are not validated; getNext hands them back as given.
       */
      public OiifwInvLocWCCE(OiisVariableOwner vo,
                             int nextIndInvSetupUser,
                             int nextIndInvSetup)
      {
            m_vo = vo;
            m_nextIndInvSetupUser = nextIndInvSetupUser;
            m_nextIndInvSetup = nextIndInvSetup;
      }

      public void initialize()
      {
            // A clean machine in language add-on mode has no inventory to extend, so only the
            // error flag is set and doOperation reports OUI-25025.
            if (OiiiInstallAreaControl.isCleanMachine() &&
		OiicPullSession.isLangAddonMode())
            {
            		m_bErrorOccured = true;
            		return;
            }

			OiisVariable oInvLoc = m_vo.getVariable("INVENTORY_LOCATION");
			String sInvLoc = oInvLoc.getValueAsString();
			// The advice flag gates the home scan below and is cleared again here or in
			// doOperation to mark the location as not chosen.
			m_bInvLocSet = oInvLoc.getAdvice();

			// Did the user choose a location?
			// this happens with fallout.
			if( (m_strNewInvLoc!=null) && m_strNewInvLoc.equals(sInvLoc) )
				return;

			OiisVariable oUnixGrpName = m_vo.getVariable("UNIX_GROUP_NAME");
			String sUnixGrpName = oUnixGrpName.getValueAsString();
			int curPlatGroup = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

			// Without a Unix group name on this platform group,
			// a new inventory is set up.
			if( ((sUnixGrpName==null) || (sUnixGrpName.trim().length() <= 0))
			&&
				curPlatGroup == -1 )
			{
				m_bNewInventory = true;
			}

			// Check whether the inventory location is given and exists.
			boolean isValidLocation = true;
			if(sInvLoc==null || sInvLoc.trim().length()<=0)
				isValidLocation = false;

			File invFileLoc = new File(OiixPathOps.getNativeForm(sInvLoc));
			if(!invFileLoc.exists())
				isValidLocation = false;

			// A location that does not exist, on a machine that already has an install area, has
			// no inventory to move or set up here, so the rest is skipped.
			if( false == isValidLocation &&
				false == OiiiInstallAreaControl.isCleanMachine() )
			{
				return;
			}

			// In interactive mode an unwritable location loses its advice, so
			// setupInventoryLocation treats it as unset and falls back to the default path.
			if( false == hasWritePermissions(sInvLoc) )
			{
				if(false == m_vo.getSession().isSilentMode())
					oInvLoc.setAdvice(false);
				else
					isValidLocation = false;
			}


            // Cleared so the field only holds a value when this run actually moves the inventory.
            m_strNewInvLoc = null;

            try
            {
            	//we are checking if any homes are located inside the invlocTemp.
            	//if they are then they will be invalid.
            	if ((sInvLoc != null) && (m_bInvLocSet == true))
            	{
            		if (OiiiInstallAreaControl.isCleanMachine())
            			;//for now, we do nothing here.
            		else
            		{
            			//get all the homes currently installed on this machine.
            			String[] sHomes  = new String[0];
            			try
		    			{
            				sHomes = OiipgOracleHomes.getAllHomes();
		    			}
		    			catch(OiilNativeException oe) {}
            			// With no homes registered the method returns before
            			// setupInventoryLocation, leaving the error flag unset and no platform
            			// file written.
            			if (sHomes.length <= 0) return;

            			File fCentralInvLoc = null;
            			try
            			{
            				// Canonical files let the parent test and equality below compare
            				// resolved paths; if resolution fails the variable stays null.
            				fCentralInvLoc = new File(sInvLoc).getCanonicalFile();
            			} catch (IOException e)
            			{
            				e.printStackTrace();
            			}
            			for (int i = 0; i < sHomes.length; i++)
            			{
            				String sHomeLoc = sHomes[i];
            				File fHomeLoc = null;

            				try
            				{
            					fHomeLoc = new File(sHomeLoc).getCanonicalFile();
            				}
            				catch (IOException e)
            				{
            					// A home whose path cannot be resolved stops the whole step: the
            					// error flag is set, one message is shown and initialize returns.
            					m_bErrorOccured = true;
                        		e.printStackTrace();

			                    //We get the current OS and its platform group
			                    //so that windows is accounted for as well.
			                    int nCurPlatId = OiixPlatform.getCurrentPlatform();
			                    int nCurPlatGroup = OiixPlatform.getPlatGroup(nCurPlatId);

			                    //initialize  a null string.
			                    //We will format this with various
			                    //messages based on the platform.
			                    String sMsg = null;

			                    //on windows, check the homes in the registry
			                    if(nCurPlatGroup == -3)
			                    {
			                    	//get the list of centralized homes
				                    //form the registry.
				                    String[] regHomeLocs = OiipgOracleHomes.getHomesFromRegistry();
				                    int len = regHomeLocs == null ? 0 : regHomeLocs.length ;
				                    for(int j = 0 ; j < len ; j ++ )
				                    {
				                    	//check for matches.
				                        if( sHomeLoc.equals( regHomeLocs[j] ) )
				                        {
				                        	//there is a match, so the user
				                            //is told about this home;
				                            //also note, we return.
				                            sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OIIFW1038", new Object[] {sHomeLoc});
				                            break;
				                        }
				                    }
			                    }

			                    	//if there is no message, we have not found
									//a match. So display the general message.
			                        if(null == sMsg)
			                        {
			                    		sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes",
								                 					"OIIFW1039", new Object[] {sHomeLoc});
			                        }
			                    	OiifmAlert.displayError(sMsg);
	                        		return;
            				}
            				// Only the first home that contains the inventory is handled; the loop
            				// breaks after it whether or not a move happened.
            				if (OiipgFileSystem.isParentDirOf(fHomeLoc, fCentralInvLoc))
            				{
            					String sHomeInventory =
            						OiixPathOps.concatPath(fHomeLoc.getAbsolutePath(),"inventory");
            					// Example: home /u01/h1 with inventory /u01/h1/inventory is moved
            					// to /u01/h1/central_inventory, or central_inventory0 and so on if
            					// taken; an inventory at /u01/h1/other stays put.
            					if (fCentralInvLoc.equals(new File(sHomeInventory)))
            					{
            						String sNewInvLoc = getAvailableName(sHomeLoc, "central_inventory");
            						String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes","S_INV_LOC_MOVE",	new Object[] {sNewInvLoc});

									OiiolTextLogger.appendText(sMsg);

									// The session streams and the text log are closed before the
									// rename, and setupDuplicateStreams is called after the area
									// controls point at the new location.
									closeStreams();
									OiiolTextLogger.closeLog();

									if( fCentralInvLoc.renameTo(new File(sNewInvLoc)) )
									{
										// The variable and m_strNewInvLoc change only when the
										// rename succeeds; the two session calls below use
										// sNewInvLoc either way.
										oInvLoc.setValue(sNewInvLoc, true);
										m_strNewInvLoc = sNewInvLoc;
									}

									OiicInstallSession instSession = null;
									instSession = ((OiicInstallSession)m_vo.getSession());
									instSession.setAreaControls(sNewInvLoc);
									instSession.setupDuplicateStreams();
            					}
            					break;
            				}
            			}
            		} //else clean machine
            	}

                boolean b = setupInventoryLocation();
                // A failed setup is an error only for an existing inventory; in that case a
                // session context also has its response file unset.
                if (b == false && m_bNewInventory == false)
                {
                	m_bErrorOccured = true;
                	if (m_vo instanceof OiicSessionContext)
                	{
						OiicSessionContext m_vo = null;
						m_vo = ((OiicSessionContext)this.m_vo);

						m_vo.unsetResponseFile();
                	}
                }
            }
            catch (Exception e)
            {
                  // Any exception, including a ClassCastException from the session casts in this
                  // method, ends in the error flag.
                  m_bErrorOccured = true;
                  e.printStackTrace();
            }
      }
      public int doOperation(boolean isBack)
            throws OiifbEndIterateException
      {

			// In language add-on mode an error does not loop back; it shows OUI-25025 and ends the
			// iteration.
			if( OiicPullSession.isLangAddonMode() )
			{
		            if (isBack)
		            {
		                /* Return 1 so that wiz will
		                 * take the back- flow path.
		                 */
		                return 1;
		            }
		            else if(m_bErrorOccured)
		            {
		            	OiifmAlert.displayError(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-25025"));
		            	throw new OiifbEndIterateException(OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "OUI-25025"));
		            }
		            return 0;
			}
            if (isBack)
            {
                /*
                 * if the new inventory is being set, and the user clicked
                 * PREV, we clear the advice on INVENTORY_LOCATION.
                 */
                if (m_bNewInventory)
                {
                    // Clearing the advice makes the next initialize read the location as unset, so
                    // setupInventoryLocation starts again from the default.
                    OiisVariable oInvLoc = m_vo.getVariable("INVENTORY_LOCATION");
                    oInvLoc.setAdvice(false);
                }
                OiisVariable unixGrpName = m_vo.getVariable("UNIX_GROUP_NAME");
                unixGrpName.setAdvice(false);
                return 1;
            }
            else if (m_bErrorOccured)
            {
                  // An error outside add-on mode returns 1, the same code as the back path.
                  return 1;
            }
            return 0;

      }

      public void dispose()
      {}

      public int getNext()
      {
            // Depends on m_bNewInventory, which initialize and setupInventoryLocation set.
            return (m_bNewInventory)? m_nextIndInvSetupUser : m_nextIndInvSetup;
      }

      public String getName() {
          return OiixResourceBundle.getString(
                      "oracle.sysman.oii.oiir.OiirRuntimeRes", "S_INVENTORY_LOC");
      }

      private boolean setupInventoryLocation()
            throws OiifbCancelException
      {
          String errString = null;
          OiisVariable oInvLoc = m_vo.getVariable("INVENTORY_LOCATION");
          String sInvLocation = oInvLoc.getValueAsString();
          m_bInvLocSet = oInvLoc.getAdvice();
			// On a machine with an install area, a location whose platform file reads successfully
			// is accepted at once, skipping the permission and silent-mode checks.
			if( false == OiiiInstallAreaControl.isCleanMachine() )
			{
					String sInvLoc = (String) oInvLoc.getValue();

					//if user has save_invloctemp ignore.
					//Since we are not restoring an existing install.
					if( true == isValidInventory(sInvLoc) )
					{
							writeInventoryPlatformFile(sInvLoc);
							m_bInvLocSet = true;
							return true;
					}
			}

            // An unset location means a new inventory; an empty value is replaced by the default
            // location first.
            if (m_bInvLocSet == false)
            {
                   // No location has been chosen yet: fall back to the
                   // default location if none is given.
				 if (sInvLocation == null || sInvLocation.length() == 0)
				 {
						setDefaultInvLocVar(oInvLoc);
				 }

				 m_bNewInventory = true;
            }
            String sInvLoc = (String) oInvLoc.getValue();
            // In silent mode an existing ContentsXML directory at the chosen location is reported
            // as an error instead of being reused; the message receives the location twice.
            if (m_vo.getSession().isSilentMode())
	         {
            	String sPath = OiixPathOps.concatPath(sInvLoc, "ContentsXML");
            	File   fContentsXML = new File(sPath);
	         	if (fContentsXML.exists() && fContentsXML.isDirectory()) {
	         		String sMsg = OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirLogRuntimeRes","S_CLEAN_MACHINE_WITH_EXISTING_DEFAULT_CENTRAL_INVENTORY", new Object[] {sInvLoc,sInvLoc});
	         		m_bErrorOccured = true;
	                String sTitle = OiixResourceBundle.getString ("S_ERROR");
	                OiifmAlert.displayError(sMsg, sTitle);
	                return false;
	         	}
	         }
            // Only one retry is offered: after Retry the permission is checked once more, and a
            // second failure returns false; in interactive mode the location is also reset to the
            // default with its advice cleared.
            boolean bRetVal = hasWritePermissions(sInvLoc);
            if (bRetVal == false)
            {
                 bRetVal = askUserToSetPermissions(sInvLoc);
                 if (bRetVal == true)
                 {
                     bRetVal = hasWritePermissions(sInvLoc);
                 }
                 if (bRetVal == false) {

                     if (m_vo.getSession().isSilentMode() == false) {
                          /* Since askUserToSetPermissions will display
                           * the message, we need not display it here
                           */
                           setDefaultInvLocVar(oInvLoc);
                           oInvLoc.setAdvice(false);
                     }
                     return false;
                 }
            }

            //A valid inventory at this location is used unless the
            //inventory location dialog reports otherwise.
            if (isValidInventory(sInvLoc))
            {
                  OiicPullSession oSession = m_vo.getSession();
                  OiipgBootstrap pg = new OiipgBootstrap();
                  boolean bPlatFormSet = pg.showInventoryLocationDialog(oSession);
                  if( bPlatFormSet == false )
                  {
					writeInventoryPlatformFile(sInvLoc);
                    m_bInvLocSet = true;
                    return true;
                  }
            }
            // This is the advice flag read at the top of the method, so an unwritten location
            // still counts as set when the user chose it.
            return m_bInvLocSet;
      }

      private void setDefaultInvLocVar(OiisVariable oInvLoc)
            throws OiifbCancelException
      {
            // If canonicalization throws, the raw default path is kept; a failure to set the
            // variable is only printed and leaves it unchanged.
            OiipgBootstrap pg = new OiipgBootstrap();
	        String locationFileLoc = pg.getDefaultLocationFileLoc();

            try
            {
               locationFileLoc = OiixPathOps.getUnexpandedCanonicalPath(locationFileLoc);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            try
            {
               oInvLoc.setValue(locationFileLoc, true);
               oInvLoc.setAdvice(true);

            }
            catch (OiisVarSettingException e)
            {
                e.printStackTrace();
            }
      }

      private boolean askUserToSetPermissions(String locationFile)
      {
          String[] msgArgs = new String[] { locationFile };
          // The text reads "1. <permission error>", "OR", "2. <recovery hint>" on separate lines,
          // and MessageFormat then fills {0} in both parts with the location, so quotes in those
          // resources follow MessageFormat rules.
          String errString = "1. " + OiixResourceBundle.getString(
              "oracle.sysman.oii.oiir.OiirRuntimeRes","S_INV_LOC_PERM_ERR");
          errString += (System.getProperty("line.separator") + s_ORVal);
          errString += (System.getProperty("line.separator") + "2. " + OiixResourceBundle.getString(
              "oracle.sysman.oii.oiir.OiirRuntimeRes","S_INV_LOC_RECOV_ERR"));
          errString = MessageFormat.format(errString, msgArgs);
          String sTitle = OiixResourceBundle.getString ("S_ERROR");
          // retry/cancel alert; a result of 1 means retry
          int nRet = OiifmAlert.displayAlert(sTitle,errString,OiifmAlert.QUESTION, OiifmAlert.BUTTONS_RETRY_CANCEL,4,20);
          return (nRet == 1)? true : false;
      }

      private String getAvailableName(String sParentDir, String sProposedLoc)
      {
            String sLoc = OiixPathOps.concatPath(sParentDir, sProposedLoc);

            sLoc = OiixPathOps.getNativeForm(sLoc);
            File f = new File(sLoc);
            // A taken name gets a counter suffix without separator, starting at 0:
            // central_inventory, then central_inventory0, central_inventory1, until a free one is
            // found.
            if (f.exists())
            {
                  int i = 0;
                  boolean bFound = false;
                  String s = sLoc;
                  while (!bFound)
                  {
                        s = sLoc + i;
                        f = new File(s);
                        if (!f.exists())
                              bFound = true;
                        else
                              i++;
                  }
                  sLoc = s;
            }
            return sLoc;
      }

      /**
       * This cleans up and gets rid of all previous streams
       * before moving the stuff.
       */
	private void closeStreams()
	{
		// The cast throws for a session that is not an install session; the only caller runs
		// inside initialize's try block.
		OiicInstallSession instSession = null;
		instSession = ((OiicInstallSession)m_vo.getSession());
		instSession.resetStreams();
	}
	private boolean hasWritePermissions(String sLoc)
	{
		// Any exception from checkWritablePath counts as not writable.
		try
		{
			OiipgFileSystem.checkWritablePath(sLoc);
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
	}
	private boolean isValidInventory(String sInvLoc)
	{
		boolean bRet = false;
		try
		{
			// Exceptions while reading the platform file count as an invalid inventory.
			bRet = OiiiInstallAreaControl.readPlatformFile(sInvLoc);
		}
		catch(Exception e){
		  bRet = false;
		}
		return bRet;
	}
	private boolean writeInventoryPlatformFile(String sInvLoc)
	{
		File f = new File(sInvLoc);
		// Directories are created first so the platform file can be written into a new location;
		// callers ignore the returned result.
		OiixFileOps.mkdirs(f);
		return OiiiInstallAreaControl.writePlatformFile(sInvLoc);
	}
}
