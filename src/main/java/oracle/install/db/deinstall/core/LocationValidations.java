/*
 * Works out the locations a cleanup run needs: the home, the cluster nodes, the clusterware home
 * and the central inventory. It reads each from a Properties object, falls back to the central
 * inventory, the registry or a pointer file, and asks on the console when not silent. Each
 * validate method stores its result in a field that later methods read, so
 * validateOracleHomeLocation must run first: the node, clusterware and inventory checks and their
 * prompts all use oracleHome. On non-Windows hosts the inventory pointer file is staged under
 * /tmp/install. An IOException, or an answer of "n" at any prompt, ends the run with a
 * FatalException.
 */
package oracle.install.db.deinstall.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Properties;

import oracle.ops.util.FatalException;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixRegistryOps;

public class LocationValidations {

  /**
   * Properties key for silent mode; its value is compared with "true" and "false" directly, so the
   * key must be present, and any other value skips both the silent failures and the prompts.
   */
  private static final String silentFlag = "silent";
  // one reader for System.in, so that answers it buffers stay for the next prompt
  private static final BufferedReader stdinReader = new BufferedReader(new InputStreamReader(System.in));
  /**
   * Results of the validate methods; they start as "" so the getters return an empty string until
   * the matching validation has run.
   */
  private String inventoryLocation = "";
  private String oracleHome = "";
  private String crsHome = "";
  private String ohClusterNodes = "";
  /**
   * Comma-separated nodes the central inventory records for oracleHome; also inserted into the
   * detected-nodes message.
   */
  private String ohNodesFromCI = "";
  /**
   * Prompt and message texts, rebuilt by the set methods just before each write so they pick up
   * the current field values.
   */
  String ohLoc = "";
  String crsLoc = "";
  String invLoc = "";
  String nodeList = "";
  /**
   * Staging path for the inventory pointer file; getOraInstLocation hard-codes the same path, so
   * both must change together.
   */
  String tempOraInstLoc = "/tmp/install/oraInst.loc";
  /**
   * Messages are looked up once, when the object is constructed.
   */
  private String silentOracleHomeError = CheckCleanResourceBundle.getString("S_SILENT_ORACLE_HOME");
  private String silentClusterwareHomeError = CheckCleanResourceBundle.getString("S_SILENT_CLUSTERWARE_HOME");
  private String silentPrivHomeError = CheckCleanResourceBundle.getString("S_SILENT_PRIV_HOME_EXIST");
  private String silentInventoryError = CheckCleanResourceBundle.getString("S_SILENT_INVENTORY");
  private String silentClusterNodesError = CheckCleanResourceBundle.getString("S_SILENT_CLUSTER_NODES");
  private String ouiLocExist = CheckCleanResourceBundle.getString("S_SYS_PROP_OUI");
  private String jreLocExist = CheckCleanResourceBundle.getString("S_SYS_PROP_JRE");
  /**
   * Worked out once at class load from the platform group; it picks between the pointer-file
   * branch and the registry branch in validateInventoryLocation.
   */
  private static boolean s_bIsWindows = 
    -3 == OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

  /**
   * Creates an object
   */
  public LocationValidations() {
  }

  /**
   * Type 1 gives the plain node prompt; type 2 gives the detected-nodes message built from
   * ohNodesFromCI and oracleHome; any other value leaves nodeList unchanged.
   */
  public void setOhNodeList(int type) {
    if (type == 1)
      nodeList = CheckCleanResourceBundle.getString("S_CLUSTER_NODES_MSG");
    if (type == 2) {
      String[] msgArgs = {ohNodesFromCI, oracleHome};
      nodeList = CheckCleanResourceBundle.getString("S_CLUSTER_NODES_DETECTED_MSG", msgArgs);
    }
  }

  /**
   * Type 2 embeds inventoryLocation, which is still "" if validateInventoryLocation has not yet
   * run; values other than 1 to 3 leave crsLoc unchanged.
   */
  public void setCrsLocString(int type) {

    if (type == 1) {
      String[] msgArgs = {"Clusterware"};
      crsLoc = CheckCleanResourceBundle.getString("S_CLUSTERWARE_HOME_PROMPT_MSG", msgArgs);
    }
    if (type == 2) {
      String[] msgArgs = {"Clusterware", crsHome, inventoryLocation};
      crsLoc = CheckCleanResourceBundle.getString("S_HOME_NOT_EXIST_IN_INVENTORY_MSG", msgArgs);
    }
    if (type == 3) {
      String[] msgArgs = {crsHome};
      crsLoc = CheckCleanResourceBundle.getString("S_HOMES_STILL_EXISTING_MSG", msgArgs);
    }
  }



  public void setOhLocString() {
    String[] msgArgs = {"Oracle"};
    ohLoc = CheckCleanResourceBundle.getString("S_HOME_PROMPT_MSG", msgArgs);
  }

  /**
   * Embeds oracleHome, so it is only meaningful after validateOracleHomeLocation.
   */
  public void setInvLocString() {
    String[] msgArgs = {oracleHome};
    invLoc = CheckCleanResourceBundle.getString("S_INVENTORY_PROMPT_MSG", msgArgs);
  }


  /**
   * Method for validating oui location system property.
   *
   * @throws FatalException and exit from program.
   */
  public void validateOuiLocation() throws FatalException {
    // A value of only whitespace counts as missing, because it is trimmed before the empty check;
    // the message is printed before the exception is thrown.
    String oui_loc = System.getProperty("oracle.installer.oui_loc");
    if (oui_loc != null)
      oui_loc = oui_loc.trim();
    if (oui_loc == null || oui_loc.equals("")) {
      System.out.println(ouiLocExist);
      throw new FatalException("Exited from Program.");
    } else
      return;
  }

  /**
   * Method for validating JRE location system property.
   * 
   * @throws FatalException and exit from program.
   */
  public void validateJreLocation() throws FatalException {
    // Same rule as validateOuiLocation, applied to the JRE location property.
    String jre_loc = System.getProperty("oracle.installer.jre_loc");
    if (jre_loc != null)
      jre_loc = jre_loc.trim();
    if (jre_loc == null || jre_loc.equals("")) {
      System.out.println(jreLocExist);
      throw new FatalException("Exited from Program.");
    } else
      return;
  }

  /**
   * Returns the oracle_home nodes.
   *
   * @return returns oracle_home nodes.
   */
  public String getOHClusterNodes() {
    return ohClusterNodes;
  }

  /**
   * Method to validate the oracle_home nodes. If cluster nodes from response file are incorrect
   * throw fatal error and exit from program.
   *
   * @param m_checkConfigHash The configuration properties.
   * @throws FatalException
   */
  public void validateOHClusterNodes(Properties m_checkConfigHash) throws FatalException {
    String isSilent = "";

    try {
      BufferedReader inStream = stdinReader;
      Writer outStream = new BufferedWriter(new OutputStreamWriter(System.out));
      // The raw property value; unlike the typed answer, it is not trimmed.
      ohClusterNodes = m_checkConfigHash.getProperty("CLUSTER_NODES");
      new InstallHelper();

      CentralInventoryParser centralInventoryParser = new CentralInventoryParser();
      boolean areNodesCorrect = true;
      isSilent = m_checkConfigHash.getProperty(silentFlag);
      // Looked up for the current oracleHome, so the home must already be validated.
      ohNodesFromCI = centralInventoryParser.OracleHomeNodesFromCI(oracleHome);

      // A missing node list or NO_VAL falls back to the inventory's list.
      if (ohClusterNodes == null || ohClusterNodes.equals("") ||
          ohClusterNodes.equalsIgnoreCase("NO_VAL"))
        ohClusterNodes = ohNodesFromCI;

      // Silent mode fails only when both the properties and the inventory give no nodes.
      if (isSilent.equalsIgnoreCase("true") &&
          (ohClusterNodes == null || ohClusterNodes.equals("") ||
           ohClusterNodes.equalsIgnoreCase("NO_VAL"))) {
        throw new FatalException(silentClusterNodesError);
      }


      // An empty value prompts and loops again; once a value is present, the else branch runs
      // exactly once and breaks.
      while (true) {
        if (ohClusterNodes == null || ohClusterNodes.equals("") ||
            ohClusterNodes.equalsIgnoreCase("NO_VAL")) {
          setOhNodeList(1);
          outStream.write(nodeList);
          outStream.flush();
          ohClusterNodes = inStream.readLine().trim();
          if (ohClusterNodes.equalsIgnoreCase("n"))
            throw new FatalException("Exited from Program.");
        } else {
          String[] nodesFromCI = ohNodesFromCI.split(",");
          // With no inventory nodes there is nothing to compare against, so any list is accepted.
          if (ohNodesFromCI.equalsIgnoreCase(""))
            return;
          String[] nodesFromUser = ohClusterNodes.split(",");

          for (int i = 0; i < nodesFromUser.length; i++) {
            // A domain suffix is dropped before comparing, e.g. "node1.dom" becomes "node1"; only
            // the array copy changes, and ohClusterNodes keeps the full names.
            if (nodesFromUser[i].indexOf(".") != -1) {
              nodesFromUser[i] =
                  nodesFromUser[i].substring(0, nodesFromUser[i].indexOf("."));
            }
            // Stops at the first node not found in the inventory; with inventory "n1,n2" and input
            // "n1,n3", n3 matches nothing and areNodesCorrect ends false.
            areNodesCorrect = true;
            for (int j = 0; j < nodesFromCI.length; j++) {
              areNodesCorrect = false;
              if (nodesFromCI[j].equalsIgnoreCase(nodesFromUser[i].trim())) {
                areNodesCorrect = true;
                break;
              }
            }
            if (areNodesCorrect == false)
              break;
          }


          // Interactive mode repeats the detected-nodes message until "y" accepts the list or "n"
          // exits; any other answer asks again. In other modes a mismatch is accepted without
          // comment.
          if (isSilent.equalsIgnoreCase("false")) {
            while (areNodesCorrect == false) {
              setOhNodeList(2);
              outStream.write(nodeList);
              outStream.flush();
              String answer = inStream.readLine().trim();

              if (answer.equalsIgnoreCase("y")) {
                areNodesCorrect = true;
              } else if (answer.equals("") || answer == null) {
                areNodesCorrect = false;
              } else {
                areNodesCorrect = false;
              }

              if (answer.equalsIgnoreCase("n"))
                throw new FatalException("Exited from Program.");
            }
          }
          break;
        }
      }
    } catch (IOException ie) {
      throw new FatalException(ie.getMessage());
    }
  }

  /**
   * Returns the oracle_home location.
   *
   * @return returns oracle_home location.
   */
  public String getOracleHome() {
    return oracleHome;
  }

  /**
   * Method to validate the oracle_home location. If oracle_home location in the response file is
   * incorrect throw fatal error and exit from program.
   *
   * @param m_checkConfigHash The configuration properties.
   * @throws FatalException
   */
  public void validateOracleHomeLocation(Properties m_checkConfigHash) throws FatalException {
    String isSilent = "";

    try {
      BufferedReader inStream = stdinReader;
      Writer outStream = new BufferedWriter(new OutputStreamWriter(System.out));
      new InstallHelper();

      oracleHome = m_checkConfigHash.getProperty("ORACLE_HOME");
      isSilent = m_checkConfigHash.getProperty(silentFlag);
      
      // Silent mode cannot prompt, so a missing or NO_VAL home is fatal at once.
      if (isSilent.equalsIgnoreCase("true") &&
          (oracleHome == null || oracleHome.equals("") ||
           oracleHome.equalsIgnoreCase("NO_VAL"))) {
        throw new FatalException(silentOracleHomeError);
      }

      while (true) {
        if (oracleHome == null || oracleHome.equals("") ||
            oracleHome.equalsIgnoreCase("NO_VAL")) {
          setOhLocString();
          outStream.write(ohLoc);
          outStream.flush();
          oracleHome = inStream.readLine().trim();
          if (oracleHome.equalsIgnoreCase("n"))
            throw new FatalException("Exited from Program.");
        } else if (oracleHome.endsWith("\\") || oracleHome.endsWith("/")) {
          oracleHome = oracleHome.substring(0, oracleHome.length() - 1);
          break;
        } else {
          break;
        }
      }
    } catch (IOException ie) {
      throw new FatalException(ie.getMessage());
    }
  }

  /**
   * Returns the clusterware home location.
   *
   * @return returns clusterware home location.
   */
  public String getCrsHome() {
    return crsHome;
  }

  /**
   * Method to validate the clusterware location. If clusterware location in the response file is
   * incorrect throw fatal error and exit from program.
   *
   * @param m_checkConfigHash The configuration properties.
   * @throws FatalException
   */
  public void validateCrsHomeLocation(Properties m_checkConfigHash) throws FatalException {
    String isSilent = "";
    String answer = "";
    String privDBHome = "";
    String crsHomeFromInv = "";

    try {
      BufferedReader inStream = stdinReader;
      Writer outStream = new BufferedWriter(new OutputStreamWriter(System.out));
      InstallHelper installHelper = new InstallHelper();
      CentralInventoryParser centralInventoryParser = new CentralInventoryParser();
      // A missing property falls back to the clusterware home the central inventory records.
      crsHome = m_checkConfigHash.getProperty("ORA_CRS_HOME");
      if (crsHome == null || crsHome.equalsIgnoreCase(""))
        crsHome = centralInventoryParser.getCRSHome();
      isSilent = m_checkConfigHash.getProperty(silentFlag);

      if (isSilent.equalsIgnoreCase("true")) {
      }

      if (crsHome != null) {
        crsHome = crsHome.trim();
      }

      while (true) {
        // No usable value: the inventory is asked again, and in interactive mode the user is
        // prompted once if that value is empty or not a valid directory; the answer is not checked
        // again.
        if (crsHome == null || crsHome.equalsIgnoreCase("") ||
            crsHome.equalsIgnoreCase("NO_VAL")) {
          crsHome = centralInventoryParser.getCRSHome();
          if (isSilent.equalsIgnoreCase("false") &&
              (crsHome == null || crsHome.equalsIgnoreCase("") ||
               crsHome.equalsIgnoreCase("NO_VAL") ||
               (!installHelper.isValidDir(crsHome)))) {
            setCrsLocString(1);
            outStream.write(crsLoc);
            outStream.flush();
            crsHome = inStream.readLine().trim();
            if (crsHome.equalsIgnoreCase("n"))
              throw new FatalException("Exited from Program.");
          }
          if (crsHome == null)
            crsHome = "";
        } else {
          // A given home that is not a valid directory is replaced by one typed answer, with no
          // second check.
          if (!installHelper.isValidDir(crsHome) && isSilent.equalsIgnoreCase("false")) {
            setCrsLocString(1);
            outStream.write(crsLoc);
            outStream.flush();
            crsHome = inStream.readLine().trim();
            if (crsHome.equalsIgnoreCase("n"))
              throw new FatalException("Exited from Program.");
          }
          if (crsHome == null)
            crsHome = "";
          // The trailing separator is stripped before the inventory comparison, so "/crs/" and
          // "/crs" compare as equal.
          if (crsHome.length() > 0 &&
              (crsHome.endsWith("/") || crsHome.endsWith("\\"))) {
            crsHome = crsHome.substring(0, crsHome.length() - 1);
          }

          // the given home must match the one registered in the inventory unless the user accepts it
          crsHomeFromInv = centralInventoryParser.getCRSHome();
          if (isSilent.equalsIgnoreCase("false")) {

            // The comparison ignores case; the mismatch message repeats until "y" keeps the given
            // home or "n" exits.
            while (!crsHomeFromInv.equalsIgnoreCase(crsHome)) {
              setCrsLocString(2);
              outStream.write(crsLoc);
              outStream.flush();
              answer = inStream.readLine().trim();
              if (answer.equalsIgnoreCase("y")) {
                break;
              }

              if (answer.equalsIgnoreCase("n"))
                throw new FatalException("Exited from Program.");
            }
          }
        }
        // The surrounding loop always runs just once; each branch prompts at most once.
        break;
      }

      // Repeats the separator strip, because the no-value branch above never stripped it.
      if (crsHome.length() > 0 &&
          (crsHome.endsWith("/") || crsHome.endsWith("\\"))) {
        crsHome = crsHome.substring(0, crsHome.length() - 1);
      }

      // A clusterware home that equals oracleHome is fatal if the inventory reports a previous
      // server home in it; this relies on oracleHome being set already.
      if (crsHome.equals(oracleHome)) {
        privDBHome = centralInventoryParser.getPreviousServerOH(crsHome);
        if (privDBHome != null)
          privDBHome=privDBHome.trim();        
        if (privDBHome != null && !privDBHome.equals("")) {
          throw new FatalException(silentPrivHomeError);
        }
      }
    } catch (IOException ie) {
      throw new FatalException(ie.getMessage());
    }

  }

  /**
   * Returns the inventory location.
   *
   * @return returns inventory location.
   */
  public String getInventoryLocation() {
    return inventoryLocation;
  }

  /**
   * Method to validate the inventory location. If inventory location in the response file is
   * incorrect throw fatal error and exit from program.
   *
   * @param m_checkConfigHash The configuration properties.
   * @throws FatalException
   */
  public void validateInventoryLocation(Properties m_checkConfigHash) throws FatalException {
    String str = "";
    String isSilent = "";
    String FilePath = "oraInst.loc";
    String invLocFromReg = "";

    try {

      BufferedReader inStream = stdinReader;
      Writer outStream = new BufferedWriter(new OutputStreamWriter(System.out));
      inventoryLocation = m_checkConfigHash.getProperty("INVENTORY_LOCATION");
      String oraInstLocation = getOraInstLocation(oracleHome);
      InstallHelper installHelper = new InstallHelper();
      new OiixPlatform();
      OiixPlatform.getCurrentPlatform();

      if (!s_bIsWindows) {
        // A given inventory directory that exists is written straight into a fresh staged pointer
        // file.
        if (inventoryLocation != null && !inventoryLocation.equals("") &&
            !inventoryLocation.equalsIgnoreCase("NO_VAL")
            && installHelper.directoryExists(inventoryLocation)) {
          createOraInstLoc(tempOraInstLoc, inventoryLocation);
        } else if (oraInstLocation != null && !oraInstLocation.equals("")) {
          // With no given value, the inventory_loc line of the staged file is used, e.g.
          // "inventory_loc=/u01/inv" gives "/u01/inv"; a read error leaves the value unchanged.
          if ((inventoryLocation == null || inventoryLocation.equals("") ||
               inventoryLocation.equalsIgnoreCase("NO_VAL")) ) {

            try {
              BufferedReader in = new BufferedReader(new FileReader(tempOraInstLoc));

              while ((str = in.readLine()) != null) {
                str = str.trim();
                if (str.startsWith("inventory_loc=")) {
                  int position = str.indexOf("=");
                  inventoryLocation = str.substring(position + 1, str.length());
                  break;
                }
              }
              in.close();
            } catch (IOException e) {
            }
          }
          isSilent = m_checkConfigHash.getProperty(silentFlag);
          if (isSilent.equalsIgnoreCase("true")) {
          }
          // Interactive mode prompts when the location is still missing or is not an existing
          // directory, and the typed value is written to the staged pointer file.
          if (isSilent.equalsIgnoreCase("false") &&
              (inventoryLocation == null || inventoryLocation.equals("") ||
               inventoryLocation.equalsIgnoreCase("NO_VAL") ||
               !installHelper.directoryExists(inventoryLocation))) {
            setInvLocString();
            outStream.write(invLoc);
            outStream.flush();
            inventoryLocation = inStream.readLine().trim();
            createOraInstLoc(tempOraInstLoc, inventoryLocation);
            if (inventoryLocation.equalsIgnoreCase("n"))
              throw new FatalException("Exited from Program.");
          }

          if (inventoryLocation == null)
            inventoryLocation = "";

        } else {
          isSilent = m_checkConfigHash.getProperty(silentFlag); 
          if (isSilent.equalsIgnoreCase("true")) {
          }
          // No pointer file was staged: after any prompt, the inventory's own oraInst.loc is
          // copied to the staging path, or a new one is written; if the directory does not exist,
          // a leftover staged file is deleted.
          if (isSilent.equalsIgnoreCase("false") &&
              (inventoryLocation == null || inventoryLocation.equals("") ||
               inventoryLocation.equalsIgnoreCase("NO_VAL") ||
               !installHelper.directoryExists(inventoryLocation))) {
            setInvLocString();
            outStream.write(invLoc);
            outStream.flush();
            inventoryLocation = inStream.readLine().trim();
            if (inventoryLocation.equalsIgnoreCase("n"))
              throw new FatalException("Exited from Program.");
          }
          if (inventoryLocation == null)
            inventoryLocation = "";

          if (installHelper.directoryExists(inventoryLocation)) {
            String oraInstInv =
              inventoryLocation + "/" + FilePath;
            if (installHelper.fileExists(oraInstInv)) {
              installHelper.copyFile(oraInstInv, tempOraInstLoc);
              oraInstLocation = tempOraInstLoc;
            } else {
              createOraInstLoc(tempOraInstLoc, inventoryLocation);
            }
          } else {
            File tempFile = new File(tempOraInstLoc);
            if (tempFile.exists()) {
              tempFile.delete();
            }
          }
        }
      } else if (s_bIsWindows) {
        // This branch uses the registry, or the system drive fallback, and writes no pointer file.
        invLocFromReg = this.getInvLocForWin();
        if ((inventoryLocation == null || inventoryLocation.equals("")) ||
            inventoryLocation.equalsIgnoreCase("NO_VAL")) {
          inventoryLocation = invLocFromReg;
        }
        isSilent = m_checkConfigHash.getProperty(silentFlag);
        if (isSilent.equalsIgnoreCase("true")) {
        }
        if (isSilent.equalsIgnoreCase("false") &&
            (inventoryLocation == null || inventoryLocation.equals("") ||
             inventoryLocation.equalsIgnoreCase("NO_VAL") ||
             !installHelper.directoryExists(inventoryLocation))) {
          setInvLocString();
          outStream.write(invLoc);
          outStream.flush();
          inventoryLocation = inStream.readLine().trim();
          if (inventoryLocation.equalsIgnoreCase("n"))
            throw new FatalException("Exited from Program.");
        }
        if (inventoryLocation == null)
          inventoryLocation = "";
      }
      // Whichever branch ran, one trailing separator is removed last.
      if (inventoryLocation != null &&
          ((inventoryLocation.endsWith("\\")) || (inventoryLocation.endsWith("/")))) {
        inventoryLocation = inventoryLocation.substring(0,
                                                        inventoryLocation.length() -
                                                        1);
      }
    } catch (IOException ie) {
      throw new FatalException(ie.getMessage());
    }
  }

  /**
   * This method would return the path to the oraInst.loc file copied
   * in a temp location /tmp/install/oraInst.loc.
   *
   * @param oracleHome  oracle_home from the response file.
   */
  public String getOraInstLocation(String oracleHome) {
    InstallHelper ih;

    new OiixPlatform();
    OiixPlatform.getCurrentPlatform();


    // *** Copy the oraInst.loc file to a temp location *****
    ih = new InstallHelper();

    // An existing /tmp/install is reused only if it is a real directory owned by the current user;
    // it is then deleted and recreated, so earlier staged content never survives. Any failure
    // returns "".
    if (!s_bIsWindows) {
      File installDir = new File("/tmp/install");
      boolean delDirSuccess = false;
      boolean success = false;
      if (installDir.exists()) {
        if (!isOwnRealDir(installDir)) {
          return "";
        }
        delDirSuccess = ih.deleteDir(installDir);
        success = installDir.mkdirs();
      } else {
        success = installDir.mkdirs();
      }
      if (!success) {
        return "";
      }


      String fileTobeCopied = "";
      String tempOraInstLoc = "/tmp/install/oraInst.loc";
      File tempFile = new File(tempOraInstLoc);
      if (tempFile.exists()) {
        tempFile.delete();
      }

      // check whether the oraInst.loc is in oracle home or in /etc
      boolean ohOraInstExists =
        new File(oracleHome + "/oraInst.loc").exists();
      boolean etcOraInstExists = new File("/etc/oraInst.loc").exists();
      // The home's own pointer file takes priority over /etc/oraInst.loc.
      if (ohOraInstExists) {
        fileTobeCopied = oracleHome + "/oraInst.loc";
      } else if (etcOraInstExists) {
        fileTobeCopied = "/etc/oraInst.loc";
      } else {
        fileTobeCopied = "";
      }

      if (!fileTobeCopied.equals("")) {
        try {
          InputStream in = new FileInputStream(fileTobeCopied);
          OutputStream out = new FileOutputStream(tempOraInstLoc);
          // Copies in 1024-byte chunks; a copy error prints the trace and returns "" rather than
          // throwing.
          byte[] buf = new byte[1024];
          int len;
          while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
          }
          in.close();
          out.close();
          return tempOraInstLoc;
        } catch (IOException io) {
          io.printStackTrace();
          return "";
        }
      } else {
        return "";
      }

    } else if (s_bIsWindows)
      return "";

    return "";
  }
  /**
   * Returns the current active user group name
   *
   * @return returns the current active user group name.
   */
  public String getCurrentActiveUserGroupName() {
    String v_strUser;

      v_strUser = System.getProperty("user.name");
    
    // The group of the user.name user; createOraInstLoc writes it as inst_group.
    return (OiipgEnvironment.ssgetCurrentActiveUserGroupux(v_strUser));
  }

  /**
   * Creates the oraInst.loc file.
   *
   * @param invPtrFileLoc  The oraInst.loc location.
   * @param inventoryLoc   The inventory location.
   */
  public void createOraInstLoc(String invPtrFileLoc, String inventoryLoc) {
    // Writes nothing unless the target's parent directory is a real directory owned by the current
    // user.
    if (!isOwnRealDir(new File(invPtrFileLoc).getParentFile())) {
      return;
    }
    try {
      String s_UnixGroup = null;
      String currentLine = null;
      String ouiLoc = System.getProperty("oracle.installer.oui_loc");
      String libLoc =
        ouiLoc + "/lib/linux";
      if (inventoryLoc.endsWith("\\") || inventoryLoc.endsWith("/")) {
        inventoryLoc = inventoryLoc.substring(0, inventoryLoc.length() - 1);
      }

      System.setProperty("oracle.installer.library_loc", libLoc);
      BufferedWriter invPtrFile =
          new BufferedWriter(new FileWriter(invPtrFileLoc));

      s_UnixGroup = this.getCurrentActiveUserGroupName();
      // The file holds two lines, e.g. "inventory_loc=/u01/inv" followed by "inst_group=<group>";
      // a trailing separator on the location was already removed.
      currentLine = "inventory_loc=" + inventoryLoc + "\n";
      invPtrFile.write(currentLine, 0, currentLine.length());

      currentLine = "inst_group=" + s_UnixGroup + "\n";
      invPtrFile.write(currentLine, 0, currentLine.length());

      invPtrFile.flush();
      invPtrFile.close();
      // Owner can read and write, group and others can only read; an IOException is printed, not
      // thrown, so callers carry on without knowing.
      OiipgBootstrap.setUnixPermissions(invPtrFileLoc, 0644);
    } catch (IOException io) {
      io.printStackTrace();
    }
  }


  /**
   * NOFOLLOW_LINKS makes a symbolic link fail the directory test, and its owner is read from the
   * link itself; the owner name must equal user.name, and an IOException gives false.
   */
  static boolean isOwnRealDir(File dir) {
    try {
      Path p = dir.toPath();
      return Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS) &&
        Files.getOwner(p, LinkOption.NOFOLLOW_LINKS).getName().equals(System.getProperty("user.name"));
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * The registry value inst_loc comes first; when it is empty or unreadable, the system drive from
   * a shell echo plus the fixed Program Files inventory folder is used, but only if that folder
   * exists. Any failure running the shell returns "".
   */
  private String getInvLocForWin() {
    InstallHelper installHelper = new InstallHelper();
    String regValueInv = "";
    try {
      regValueInv =
          OiixRegistryOps.RegGetValue("HKEY_LOCAL_MACHINE",
                                      "Software\\Oracle", "inst_loc");
    } catch (OiilNativeException oex) {
      regValueInv = "";
    }

    if (!regValueInv.equalsIgnoreCase("")) {
      return regValueInv;
    } else {
      String sSysDrv = null;
      try {

        Runtime runtime = Runtime.getRuntime();
        Process p = runtime.exec("cmd /c \"echo %SYSTEMDRIVE%\"");
        BufferedReader in =
          new BufferedReader(new InputStreamReader(p.getInputStream()));
        sSysDrv = in.readLine();
        in.close();
        in = null;
        p.waitFor();

      } catch (Exception e) {
        return "";
      }
      String invDir =
        sSysDrv + "\\Program Files\\Oracle\\Inventory";
      if (installHelper.directoryExists(invDir)) {
        return invDir;
      } else {
        return "";
      }
    }
  }


}
