/*
 * A CORBA-exposed grantee interface that combines the grantee operations with the base database
 * object type. It also holds shared constants: init flags and fixed privilege and grantee names.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

/**
 * VboyGrantee is an IDL-exposed interface
 * The operations are defined in VboyGranteeOperations.java
 * 
 */
public interface VboyGrantee extends VboyGranteeOperations, VboDBObject, IDLEntity
{

  /*
   * Inits Constants
   * 
   */
  static public final int GENERAL_INIT       = 0x0001;
  /**
   * Each init flag is its own bit, so several can be OR-ed into one value and tested with a mask.
   */
  static public final int ROLES_INIT         = 0x0010;
  static public final int SYS_PRIVS_INIT     = 0x0020;
  static public final int OBJ_PRIVS_INIT     = 0x0040;
  static public final int COLUMN_PRIVS_INIT  = 0x0080;
  static public final int CONSUMER_GROUP_PRIVS_INIT  = 0x0100; 
  static public final int XDB_RES_PRIVS_INIT = 0x0200;
  
  /**
   * Queue privilege names and the PUBLIC grantee name, kept as fixed strings.
   */
  static public final String QPRIV_ENQUEUE = "ENQUEUE";
  static public final String QPRIV_DEQUEUE = "DEQUEUE"; 
  static public final String AQ_TYPE_ACCESS = "AQ TYPE ACCESS"; 
  static public final String PUBLIC_USERGRP = "PUBLIC";
}
