/*
 * Distinct integer command codes from 4500 to 4517, with no gaps or repeats, so each value
 * identifies exactly one command.
 */
package oracle.sysman.vtt.vttg;

/**
 * A class which encapsulates the constants for the different commands
 * in the Vtt project
 */
public class VttgCommand {

	public static final int CREATE = 4500;

	public static final int ADD_DATAFILE		= 4501;

	public static final int ADD_ROLLBACK_SEGMENT = 4502;

	public static final int PLACE_ONLINE = 4503;

	public static final int PLACE_OFFLINE = 4504;

	public static final int MAKE_WRITABLE = 4505;

	public static final int MAKE_READONLY = 4506;
 	/**
 	 * The four offline modes use codes 4507 to 4510, separate from the plain PLACE_OFFLINE code
 	 * 4504.
 	 */
 	public static final int PLACE_OFFLINE_NORMAL		= 4507;

	public static final int PLACE_OFFLINE_TEMPORARY		= 4508;

	public static final int PLACE_OFFLINE_IMMEDIATE		= 4509;

	public static final int PLACE_OFFLINE_FORRECOVER	= 4510;
 	public static final int SHRINK = 4511;
 	public static final int SWITCH_LOGFILE = 4512;
 	public static final int FORCE_CHECKPOINT = 4513;
 	public static final int BACKUP_CONTROLFILE_TO_TRACE = 4514;
 	public static final int SHOW_EXTENT_MAP = 4515;

 	/**
 	 * The two database map commands close the range at 4516 and 4517; a new code must avoid every
 	 * value already used.
 	 */
 	public static final int REFRESH_DATABASE_MAP = 4516;
 	public static final int DROP_DATABASE_MAP = 4517;
}
