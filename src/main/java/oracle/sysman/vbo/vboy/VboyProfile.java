/*
 * Declares the remote profile interface together with its constants: an int init flag and sixteen
 * short resource ids numbered 0 through 15.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A Profile represents a VDDM profile object.
 */
public interface VboyProfile extends VboyProfileOperations, VboDBObject, IDLEntity
{
  /**
   * Declared as int, apart from the short resource ids below.
   */
  public static final int GENERAL_INIT = 1;

  // Oracle profile resources:
  public static final short CPU_SESS = 0;
  public static final short CPU_CALL = 1;
  public static final short CONNECT_TIME = 2;
  public static final short IDLE_TIME = 3;
  public static final short SESS_USER = 4;
  public static final short READS_SESS = 5;
  public static final short READS_CALL = 6;
  public static final short PRIVATE_SGA = 7;
  public static final short COMPOSITE_LIMIT = 8;
  /**
   * Ids 9 through 15 name password rules; ids 0 through 8 name session and call resources.
   */
  public static final short PWD_FAIL = 9;
  public static final short LOCK_TIME = 10;
  public static final short GRACE_TIME = 11;
  public static final short PWD_EXPIRE = 12;
  public static final short PWD_RMBR_NUM = 13;
  public static final short PWD_RMBR_FOR = 14;
  public static final short PWD_COMPLEX = 15;
}  // interface VboyProfile
