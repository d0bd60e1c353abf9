package oracle.sysman.eml.admin.rep;

import com.evermind.security.User;
import com.evermind.security.UserManager;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.oc4j.JAZNUserAdaptor;
import oracle.security.jazn.realm.RealmUser;
import oracle.sysman.eml.sec.pwd.CreateAdminUser;

/**
 * The console's container users (the servlet context attribute "user.manager", a service of
 * consoleConfig.xml): the users of the realm the administrator ias_admin is created in
 * (CreateAdminUser), whose password admin/security/changePassword sets.
 */
public class RealmUserManager implements UserManager
{
    public User getUser(String name)
    {
        try
        {
            RealmUser user = JAZNConfig.getJAZNConfig().getRealmManager()
                .getRealm(CreateAdminUser.IAS_ADMIN_REALM).getUserManager().getUser(name);
            // A name the realm doesn't know gives null rather than an exception.
            return user == null ? null : new JAZNUserAdaptor(user);
        }
        catch (JAZNException e)
        {
            // This is rethrown unchecked with only the message; the JAZNException itself is not
            // kept as the cause.
            throw new IllegalStateException(e.getMessage());
        }
    }
}
