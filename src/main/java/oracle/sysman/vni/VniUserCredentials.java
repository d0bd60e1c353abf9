/*
 * Holds a user name and password as a plain mutable struct; both fields stay null when the
 * no-argument constructor is used.
 */
package oracle.sysman.vni;

public final class VniUserCredentials implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String userName = null;
    public java.lang.String passWord = null;

    public VniUserCredentials()
    {
    }

    public VniUserCredentials(java.lang.String __userName, java.lang.String __passWord)
    {
        userName = __userName;
        passWord = __passWord;
    }
}
