/*
 * Holds the user-specific settings layered on the grantee attributes: profile, authentication
 * type, password, expiry and lock flags, tablespaces, quotas and two proxy lists. setDefault fills
 * the defaults both at construction and before deserialization, and clone gives the copy its own
 * list objects so edits to it do not reach the source.
 */
package oracle.sysman.vbo.vboy;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.vboy.VboyUserPackage.AuthenticationType;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  Vboy User additional attributes
 */
public class VboyUserAttributes extends VboyGranteeAttributes implements Cloneable
{

  String profile;
  /**
   * The initializer and setDefault both choose PASSWORD, so the field starts the same whichever
   * path builds the object.
   */
  int authenticationType = AuthenticationType.PASSWORD.value();
  String password;
  boolean bExpired;
  String nlsGlobalIdentifier;

  String defaultTS;
  String tempTS;
  boolean bLocked;
  VboyUserQuotaList quotaList;
  VboyProxyUsersItemList proxyUsersList;
  VboyProxyUsersItemList usersProxiedForList;
  static final long serialVersionUID = -6010530003882201289L;

  public VboyUserAttributes()
  {
    setDefault();
  }

  private void setDefault()
  {
    profile = "DEFAULT";
    authenticationType = AuthenticationType.PASSWORD.value();
    password = "";
    nlsGlobalIdentifier = "";
    defaultTS = "";
    tempTS = "";
    quotaList = new VboyUserQuotaList();
    proxyUsersList = new VboyProxyUsersItemList();
    usersProxiedForList = new VboyProxyUsersItemList();
  }

  public void print()
  {
    VxxtTRACE.out("\n\tdefaultTS = " + defaultTS);
    VxxtTRACE.out("\ttempTS = " + tempTS);
    VxxtTRACE.out("\tprofile = " + profile);
    VxxtTRACE.out("\tauthenticationType = " + authenticationType);
    // the password itself is never written to the trace
    VxxtTRACE.out("\tpassword = " + (password == null ? null : "********"));
    VxxtTRACE.out("\tbExpired = " + bExpired);
    VxxtTRACE.out("\tbLocked = " + bLocked);
    VxxtTRACE.out("\tnlsGlobalIdentifier = " + nlsGlobalIdentifier);
    VxxtTRACE.out("\tquotaList.size() = " + quotaList.size());
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException
  {
    // Resetting before reading means any string or list field absent from the stream keeps its
    // default instead of being left null, which print and clone would otherwise dereference.
    setDefault();
    in.defaultReadObject();
  }

  public Object clone()
  {
    // super.clone copies the list references as they are, so the list fields below are replaced
    // with separate objects; the null check covers a superclass that returns null.
    VboyUserAttributes u = (VboyUserAttributes)super.clone();
    if ( u != null )
    {
      u.quotaList = (VboyUserQuotaList)quotaList.clone();
      // The cloned list is emptied and refilled with new VboyUserQuota objects carrying
      // tablespace, size and sizeUnit, so quota entries are not shared between the two objects.
      u.quotaList.removeAllElements();
      for ( int i = 0, c = quotaList.size(); i < c; i++ )
      {
        VboyUserQuota qSrc = (VboyUserQuota)quotaList.elementAt(i);
        VboyUserQuota qDest = new VboyUserQuota();
        qDest.tablespace = qSrc.tablespace;
        qDest.size = qSrc.size;
        qDest.sizeUnit = qSrc.sizeUnit;
        u.quotaList.addElement(qDest);
      }
      u.proxyUsersList = (VboyProxyUsersItemList) proxyUsersList.clone();
      u.usersProxiedForList = (VboyProxyUsersItemList) usersProxiedForList.clone();
    }
    return u;
  }

}
