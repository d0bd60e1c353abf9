/*
 * Holds one database's creation settings as package-visible fields: storage type, disk groups,
 * file and destination lists, and ASM home details.
 */
package oracle.sysman.assistants.util.deconfig;

import java.util.ArrayList;

/**
 * name: CreationDBInfo
 * <p>
 * This is the specific DBCA configuration information about the database
 */

public class CreationDBInfo
{

  public static String DB_STORAGE_TYPE_ASM = "ASM";
  public static String DB_STORAGE_TYPE_CFS = "CFS";
  public static String DB_STORAGE_TYPE_RAW = "RAW";

  /**
   * spFile alone has no initializer and stays null; the other strings start empty and the lists
   * start as new empty lists.
   */
  String  spFile;
  String  storageType     = "";
  String  diskGroups      = "";
  String  rawMappingFile  = "";
  String  flashRecovery   = "";

  ArrayList dbfFileList       = new ArrayList();
  ArrayList configFileList    = new ArrayList();
  ArrayList dumpDestination   = new ArrayList();
  ArrayList archiveDestinationList = new ArrayList();

  String  asmHome          = "";
  String  asmLocalSid      = "";
  ArrayList asmFilesList  = new ArrayList();

}
