/*
 * The operations any grantee supports: reading, granting and revoking each kind of privilege and
 * role. Each kind has a getter that returns an array, plus a grant method and a revoke method. The
 * element types match the lists that VboyGranteeAttributes keeps. Most methods declare
 * VboInsufficientInitException; isVerWkspcInstalled and hasXDBWriteAclPriv declare no checked
 * exception.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;

/**
 * Contains the operations defined for grantees
 * 
 */
public interface VboyGranteeOperations extends VboDBObjectOperations
{
/*
  GRANTS (GRANT TO <GRANTEE>)

  user: role, object, system, column, xdb-resources
  role: role, object, system, column, xdb-resources
  public: role, object, system, column, xdb-resources

*/

//----------------------------------------------
  // Systems
  //----------------------------------------------
  VboySysPriv[] getAllGrantedSysPrivs() throws VboInsufficientInitException;
  
//----------------------------------------------
  // Object
  //----------------------------------------------
  VboyObjPriv[] getAllGrantedObjPrivs() throws VboInsufficientInitException;
  
  /**
   * Column privileges are read separately from object privileges, as an array of the element type
   * that VboyColumnPrivList stores.
   */
  VboyColumnPriv[] getAllGrantedColumnPrivs() throws VboInsufficientInitException;
//----------------------------------------------
  // Role
  //----------------------------------------------
  VboyRoleItem[] getAllGrantedRoles() throws VboInsufficientInitException;
  
  //----------------------------------------------
  // Consumer Group
  //----------------------------------------------
  VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs() throws VboInsufficientInitException;
  
//----------------------------------------------
  // system
  //----------------------------------------------
  void grantSysPriv(VboySysPriv sysPriv) throws VboInsufficientInitException;

  //----------------------------------------------
  // object
  //----------------------------------------------
  void grantObjPriv(VboyObjPriv objPriv) throws VboInsufficientInitException;
  
  /**
   * Takes one VboyColumnPriv; its privilege, schema, object and column fields are the ones
   * VboyColumnPrivList uses as its key.
   */
  void grantColumnPriv(VboyColumnPriv columnPriv) throws VboInsufficientInitException;

  //----------------------------------------------
  // role
  //----------------------------------------------
  void grantRoleItem(VboyRoleItem roleItem) throws VboInsufficientInitException;
  
//----------------------------------------------
  // Consumer Group
  //----------------------------------------------
  void grantConsumerGroupPriv(
    VboyConsumerGroupPriv consumerGroupPriv) throws VboInsufficientInitException;
    
  //----------------------------------------------
  // revoke system
  //----------------------------------------------
  void revokeSysPriv(VboySysPriv sysPriv) throws VboInsufficientInitException;

  //----------------------------------------------
  // revoke object
  //----------------------------------------------
  void revokeObjPriv(VboyObjPriv objPriv) throws VboInsufficientInitException;
  
  /**
   * The counterpart of grantColumnPriv and takes the same type.
   */
  void revokeColumnPriv(VboyColumnPriv columnPriv) throws VboInsufficientInitException;

  //----------------------------------------------
  // revoke role
  //----------------------------------------------
  void revokeRoleItem(VboyRoleItem roleItem) throws VboInsufficientInitException;
  
//----------------------------------------------
  // revoke Consumer Group
  //----------------------------------------------
  void revokeConsumerGroupPriv(
    VboyConsumerGroupPriv consumerGroupPriv) throws VboInsufficientInitException;
  
  /**
   * Check if user need to grant enqueue and dequeue   
   * @param objPriv
   * @throws VboInsufficientInitException
   */
  void objGranteePrivEnabled(VboyObjPriv objPriv) throws VboInsufficientInitException;              
  
  /**
   * Returns a plain boolean and declares no checked exception.
   */
  boolean isVerWkspcInstalled();
  
  //----------------------------------------------
  // XDBRes
  //----------------------------------------------
  
  VboyXDBResPriv[] getAllGrantedXDBResPrivs() throws VboInsufficientInitException;
  /**
   * XDB resource privileges follow the same get, grant and revoke pattern as the other kinds.
   */
  void grantXDBResPriv(VboyXDBResPriv xdbResPriv) throws VboInsufficientInitException;
  /**
   * The counterpart of grantXDBResPriv and takes the same type.
   */
  void revokeXDBResPriv(VboyXDBResPriv xdbResPriv) throws VboInsufficientInitException;
  
  /**
   * Takes a single string, r, and declares no checked exception.
   */
  boolean hasXDBWriteAclPriv(String r) ;
}
