/*
 * Plain data holder for a username, password, service, role and locale string; as an IDLEntity its
 * five fields are marshalled as CORBA wide strings by VxxTargetCredentialsHelper.
 */
package oracle.sysman.vxx;

import org.omg.CORBA.portable.IDLEntity;

public final class VxxTargetCredentials implements IDLEntity
{        
  public String username = null;
  public String password = null;
  public String service = null;
  public String role = null;
  public String strLocale = null;

  public VxxTargetCredentials ()
  {
  } // ctor

  public VxxTargetCredentials (String username, String password, String service, String role, String strLocale)
  {
    this.username = username;
    this.password = password;
    this.service = service;
    this.role = role;
    this.strLocale = strLocale;
  } // ctor
  
} // class VxxTargetCredentials
