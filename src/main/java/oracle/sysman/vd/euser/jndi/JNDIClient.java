/*
 * Carries out the Client directory operations over an LDAP connection opened through JNDI.
 * initializeDirectory binds and stores the DirContext, and every other call reaches it through
 * ctx(), which fails with error 1 until a bind has succeeded or after disconnect. Reads go through
 * attributes, search and dns, writes through modify with items built by replace, and first and all
 * turn JNDI values into strings. The current product context and the user search base are worked
 * out on first use and then cached. failure turns each NamingException into a ClientException
 * whose message comes from ERROR_MESSAGES.
 */
package oracle.sysman.vd.euser.jndi;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.sysman.vd.euser.directory.Attribute;
import oracle.sysman.vd.euser.directory.AttributeIdentifier;
import oracle.sysman.vd.euser.directory.Client;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vd.euser.directory.CommonNameRec;
import oracle.sysman.vd.euser.directory.EnterpriseDatabase;
import oracle.sysman.vd.euser.directory.EnterpriseDomain;
import oracle.sysman.vd.euser.directory.EnterpriseRole;
import oracle.sysman.vd.euser.directory.ErrorMessageProvider;
import oracle.sysman.vd.euser.directory.GlobalRole;
import oracle.sysman.vd.euser.directory.Login;
import oracle.sysman.vd.euser.directory.Mapping;
import oracle.sysman.vd.euser.directory.Options;
import oracle.sysman.vd.euser.directory.OracleContext;
import oracle.sysman.vd.euser.directory.User;
import oracle.sysman.vd.euser.directory.Wallet;

/**
 * The directory client that talks LDAP through JNDI (the JDK's com.sun.jndi.ldap provider) to an
 * the product's directory server or another LDAP v3 server holding a product context.
 *
 * <p>Layout it reads (the product context schema): a product context is an orclContext entry named
 * cn=OracleContext (at the root or below a naming context); enterprise domains are
 * orclDBEnterpriseDomain entries below cn=OracleDBSecurity,cn=Products of the context, their
 * enterprise roles orclDBEnterpriseRole entries below the domain; databases are orclDBServer
 * entries below the context; users are person entries below the user search base. Members are
 * listed in uniquemember, global roles in orclDBGlobalRole ("dbDN,GlobalRole=role"), the user's
 * wallet in orclPKCS12Hint, as the attribute names below say.</p>
 */
public class JNDIClient implements Client, ErrorMessageProvider
{
    /**
     * Used on its own as a name directly below the root, and prefixed onto each naming context in
     * getOracleContexts to find contexts below them.
     */
    protected static final String CONTEXT_RDN = "cn=OracleContext";
    protected static final String DBSECURITY_RDN = "cn=OracleDBSecurity,cn=Products";
    protected static final String ATTR_MEMBER = "uniquemember";
    protected static final String ATTR_GLOBAL_ROLE = "orclDBGlobalRole";
    protected static final String ATTR_TRUSTED = "orclDBTrustedUser";
    protected static final String ATTR_AUTH_TYPES = "orclDBAuthTypes";
    protected static final String ATTR_WALLET = "orclPKCS12Hint";
    protected static final String ATTR_PASSWORD_HINT = "orclPasswordHint";
    protected static final String ATTR_VERSION = "orclVersion";
    protected static final String ATTR_USER_SEARCH_BASE = "orclCommonUserSearchBase";
    protected static final String ATTR_NICKNAME = "orclCommonNickNameAttribute";
    protected static final String ATTR_DB_MAPPED_USER = "orclDBNativeUser";
    protected static final String ATTR_DB_MAPPED_DN = "orclDBDistinguishedName";

    /**
     * Indexed by error code: ctx() raises 1, getOracleContext raises 3, and failure picks 2 to 5.
     * The order must stay in step with those numbers.
     */
    private static final String[] ERROR_MESSAGES = {
        "no error",
        "not connected to a directory server",
        "the directory server refused the request",
        "the entry does not exist",
        "the entry exists already",
        "the name is not a valid distinguished name",
    };

    /**
     * Null until initializeDirectory succeeds and again after disconnect; ctx() turns a null here
     * into error 1.
     */
    private DirContext m_ctx = null;
    /**
     * Replaced only on a successful bind. disconnect marks it as not connected but keeps it, so
     * getHostPort still reports the last server.
     */
    protected Login m_login = null;
    /**
     * Zero maximum results and zero maximum time, which search reads as no limit; the filter is
     * the fallback used by getEnterpriseUsers.
     */
    private Options m_options = new Options(0, 0, "(objectclass=person)", "");
    /**
     * Filled lazily by getCurrentOracleAdministrationContext and kept across disconnect. Setting
     * it to null through setOracleAdministrationContext makes the next read recompute the default.
     */
    private String m_adminContext = null;
    /**
     * Cached after the first computation in getEnterpriseUserSearchBase; it is overwritten by
     * setEnterpriseUserSearchBase and by resetOptions when the new options carry a non-empty base.
     */
    private String m_userSearchBase = null;
    /**
     * Holds a SearchControls scope constant, not the 0/1/other level passed to
     * setEnterpriseUserSearchLevel.
     */
    private int m_userSearchLevel = SearchControls.SUBTREE_SCOPE;

    public JNDIClient()
    {
    }

    //------------------------------------------------------------------ connection

    /** Host and port of the directory server this client is connected to ({host, port}). */
    public Object getHostPort()
    {
        // Before any successful bind this returns two empty strings, so getDirectoryServers then
        // reports ":".
        if (m_login == null)
            return new String[] {"", ""};
        return new String[] {m_login.getHost(), m_login.getPort()};
    }

    /**
     * Reads orclVersion of the current context and keeps the part before the first dot, so "90.2"
     * gives 90 and "81600" gives 81600. An absent value gives 0, and so does any exception, such
     * as a missing context or non-numeric text.
     */
    public int contextVersion()
    {
        try
        {
            String v = first(attributes(getCurrentOracleAdministrationContext(),
                                        new String[] {ATTR_VERSION}), ATTR_VERSION);
            if (v == null)
                return 0;
            int dot = v.indexOf('.');
            return Integer.parseInt(dot < 0 ? v.trim() : v.substring(0, dot).trim());
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /** Binds to ldap://host:port as the login's user (anonymously when it names none). */
    public void initializeDirectory(Login login) throws ClientException
    {
        // The environment names the JDK LDAP provider and the URL built from the login; nothing
        // connects until InitialDirContext is created below.
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, "ldap://" + login.getHost() + ":" + login.getPort());
        env.put("java.naming.ldap.attributes.binary", ATTR_WALLET); // the wallet comes back as bytes
        String user = login.getUserDN();
        // An empty or null DN binds anonymously; a null password is sent as the empty string for a
        // simple bind.
        if (user != null && user.length() > 0)
        {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, user);
            env.put(Context.SECURITY_CREDENTIALS, login.getPassword() == null ? "" : login.getPassword());
        }
        else
        {
            env.put(Context.SECURITY_AUTHENTICATION, "none");
        }
        try
        {
            // The bind happens here. m_login and the connected flag are updated only once it
            // succeeds; on failure the login is marked as not connected and the error is rethrown.
            m_ctx = new InitialDirContext(env);
            m_login = login;
            login.setConnected(true);
        }
        catch (NamingException e)
        {
            login.setConnected(false);
            throw failure("initializeDirectory", e);
        }
    }

    public void disconnect() throws ClientException
    {
        // Calling this when not connected does nothing and throws nothing.
        if (m_ctx == null)
            return;
        try
        {
            m_ctx.close();
        }
        catch (NamingException e)
        {
            throw failure("disconnect", e);
        }
        finally
        {
            // Runs even when close throws, so after this call the client always counts as
            // disconnected.
            m_ctx = null;
            if (m_login != null)
                m_login.setConnected(false);
        }
    }

    public Login getLoginAuthorization() throws ClientException
    {
        // ctx() is called only for its check: it throws error 1 when there is no connection.
        ctx();
        return m_login;
    }

    //------------------------------------------------------------------ options and contexts

    public void resetOptions(Options newOptions) throws ClientException
    {
        // Replaces the options wholesale, so search picks up the new limits and getEnterpriseUsers
        // the new filter on their next call.
        m_options = newOptions;
        if (newOptions.m_userSearchBase != null && newOptions.m_userSearchBase.length() > 0)
            m_userSearchBase = newOptions.m_userSearchBase;
    }

    public Options getPreferredOptions() throws ClientException
    {
        // Building the preferred options may query the directory, because the user search base is
        // computed on first use.
        return new Options(0, 0, "(objectclass=person)", getEnterpriseUserSearchBase());
    }

    public Options getCurrentOptions() throws ClientException
    {
        return m_options;
    }

    public String getDefaultWalletLocation() throws ClientException
    {
        // The wallet location defaults to the Java user.home system property.
        return System.getProperty("user.home");
    }

    /** An orclContext at the root marks the product's own directory server; others are not told apart. */
    public int getDirectoryType() throws ClientException
    {
        try
        {
            // Reads vendorName from the root DSE. The lowercased text is tested against the vendor
            // substrings in this order, so the first match decides.
            Attributes root = ctx().getAttributes("", new String[] {"vendorName", "objectClass"});
            String vendor = first(root, "vendorName");
            if (vendor != null)
            {
                String v = vendor.toLowerCase();
                if (v.indexOf("oracle") >= 0)
                    return DIRECTORY_TYPE_OID;
                if (v.indexOf("microsoft") >= 0)
                    return DIRECTORY_TYPE_AD;
                if (v.indexOf("netscape") >= 0 || v.indexOf("sun") >= 0)
                    return DIRECTORY_TYPE_NETSCAPE;
                if (v.indexOf("novell") >= 0)
                    return DIRECTORY_TYPE_NDS;
            }
            // Reached when the server gives no vendor name or an unrecognized one; a product
            // context at the root then decides.
            return exists(CONTEXT_RDN) ? DIRECTORY_TYPE_OID : DIRECTORY_TYPE_UNKNOWN;
        }
        catch (NamingException e)
        {
            throw failure("getDirectoryType", e);
        }
    }

    public String[] getDirectoryServers() throws ClientException
    {
        // The cast holds because getHostPort always returns a two-element String array.
        String[] hp = (String[])getHostPort();
        return new String[] {hp[0] + ":" + hp[1]};
    }

    /** The product context at the root, else the first one below a naming context. */
    public String getDefaultOracleAdministrationContext() throws ClientException
    {
        if (exists(CONTEXT_RDN))
            return CONTEXT_RDN;
        Vector v = getOracleContexts();
        // Returns null when the server holds no product context;
        // getCurrentOracleAdministrationContext then caches nothing and looks again on its next
        // call.
        return v.isEmpty() ? null : ((OracleContext)v.elementAt(0)).getDN();
    }

    public String getCurrentOracleAdministrationContext() throws ClientException
    {
        if (m_adminContext == null)
            m_adminContext = getDefaultOracleAdministrationContext();
        return m_adminContext;
    }

    public void setOracleAdministrationContext(String context) throws ClientException
    {
        m_adminContext = context;
    }

    /** Every product context: the root one and those directly below a naming context. */
    public Vector getOracleContexts() throws ClientException
    {
        Vector out = new Vector();
        // The root context comes first in the result, then those below each naming context, in the
        // server's order of namingContexts.
        if (exists(CONTEXT_RDN))
            out.addElement(oracleContext(CONTEXT_RDN));
        String[] bases = getNamingContexts();
        for (int i = 0; i < bases.length; i++)
        {
            String dn = CONTEXT_RDN + "," + bases[i];
            // An empty naming context is skipped: it would produce "cn=OracleContext," and the
            // root case is already covered above.
            if (bases[i].length() > 0 && exists(dn))
                out.addElement(oracleContext(dn));
        }
        return out;
    }

    public OracleContext getOracleContext(String context) throws ClientException
    {
        // Code 3 selects "the entry does not exist".
        if (!exists(context))
            throw new ClientException(3, this);
        return oracleContext(context);
    }

    public Vector getContextUserSearchBases(String usercontextName) throws ClientException
    {
        Vector v = new Vector();
        String[] bases = getOracleContext(usercontextName).getUserSearchBases();
        // Guards against a null array from OracleContext; the array itself comes from all(), which
        // yields an empty array when the attribute is missing.
        for (int i = 0; bases != null && i < bases.length; i++)
            v.addElement(bases[i]);
        return v;
    }

    private OracleContext oracleContext(String dn) throws ClientException
    {
        OracleContext oc = new OracleContext(dn);
        // One read fetches all three attributes. A missing version or nickname becomes null, and a
        // missing search base list becomes an empty array.
        Attributes a = attributes(dn, new String[] {ATTR_VERSION, ATTR_USER_SEARCH_BASE, ATTR_NICKNAME});
        oc.setVersion(first(a, ATTR_VERSION));
        oc.setNickName(first(a, ATTR_NICKNAME));
        oc.setUserSearchBases(all(a, ATTR_USER_SEARCH_BASE));
        return oc;
    }

    //------------------------------------------------------------------ users

    public void createEnterpriseUser(User user) throws ClientException
    {
        // Attribute IDs are compared case-insensitively, so "objectclass" and "objectClass" are
        // one attribute.
        BasicAttributes a = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        oc.add("person");
        oc.add("organizationalPerson");
        oc.add("inetOrgPerson");
        a.put(oc);
        a.put("cn", user.getName());
        // The person class requires sn, so the common name is used when the user has no surname.
        a.put("sn", user.getSurname() == null || user.getSurname().length() == 0
                    ? user.getName() : user.getSurname());
        // Optional attributes are added only when non-empty, so an empty field produces no
        // attribute at all.
        put(a, "uid", user.getUserID());
        put(a, "mail", user.getEmail());
        put(a, "telephoneNumber", user.getTelephone());
        put(a, "userPassword", user.getPassword());
        try
        {
            // The context returned for the new entry is closed at once, because only the creation
            // matters.
            ctx().createSubcontext(user.getDN(), a).close();
        }
        catch (NamingException e)
        {
            throw failure("createEnterpriseUser " + user.getDN(), e);
        }
    }

    public void removeEnterpriseUser(String user) throws ClientException
    {
        try
        {
            // Removes the single entry named by the DN; a JNDI failure is reported through failure
            // with its mapped code.
            ctx().destroySubcontext(user);
        }
        catch (NamingException e)
        {
            throw failure("removeEnterpriseUser " + user, e);
        }
    }

    public void resetEnterpriseUser(User user) throws ClientException
    {
        // replace skips null or empty values, so a field cleared in User keeps its old directory
        // value. If every field is empty, modify sends no request.
        Vector mods = new Vector();
        replace(mods, "uid", user.getUserID());
        replace(mods, "sn", user.getSurname());
        replace(mods, "mail", user.getEmail());
        replace(mods, "telephoneNumber", user.getTelephone());
        modify(user.getDN(), mods);
    }

    public Vector getEnterpriseUsers(boolean accountsOnly, boolean attrIdentifiers, String aliases[])
        throws ClientException
    {
        // Falls back to all person entries when the current options carry no filter.
        String filter = m_options.getUserSearchFilter();
        if (filter == null || filter.length() == 0)
            filter = "(objectclass=person)";
        Vector out = new Vector();
        NamingEnumeration e = search(getEnterpriseUserSearchBase(), filter, m_userSearchLevel,
                                     new String[] {"cn", "uid"});
        try
        {
            while (e.hasMore())
            {
                SearchResult r = (SearchResult)e.next();
                // Result names are relative to the search base; dn joins them with that base to
                // give full DNs.
                User u = new User(dn(r, getEnterpriseUserSearchBase()));
                String uid = first(r.getAttributes(), "uid");
                if (uid != null)
                    u.setUserID(uid);
                // With accountsOnly set, entries without a uid are dropped; otherwise every match
                // is returned, with the uid filled in when present.
                if (!accountsOnly || uid != null)
                    out.addElement(u);
            }
        }
        catch (javax.naming.SizeLimitExceededException x)
        {
            // the answer is cut at the options' maximum
        }
        catch (NamingException x)
        {
            throw failure("getEnterpriseUsers", x);
        }
        return out;
    }

    public Vector getEnterpriseUsers(boolean accountsOnly, boolean attrIdentifiers)
        throws ClientException
    {
        return getEnterpriseUsers(accountsOnly, attrIdentifiers, null);
    }

    public User getEnterpriseUserDetails(String user) throws ClientException
    {
        // Passing null ids fetches every attribute of the entry; missing ones end up null through
        // first().
        Attributes a = attributes(user, null);
        User u = new User(user);
        u.setUserID(first(a, "uid"));
        u.setSurname(first(a, "sn"));
        u.setEmail(first(a, "mail"));
        u.setTelephone(first(a, "telephoneNumber"));
        u.setPasswordReminder(first(a, ATTR_PASSWORD_HINT));
        // Only the presence of the wallet attribute is recorded here; its bytes are read
        // separately by getEnterpriseUserEncryptedWallet.
        u.setWalletStatus(a.get(ATTR_WALLET) != null);
        return u;
    }

    public Wallet getEnterpriseUserEncryptedWallet(String user) throws ClientException
    {
        try
        {
            // Asks only for the wallet attribute. A user without one gives null, not an error.
            javax.naming.directory.Attribute w = attributes(user, new String[] {ATTR_WALLET}).get(ATTR_WALLET);
            if (w == null || w.size() == 0)
                return null;
            Object v = w.get();
            // The binary-attribute setting in initializeDirectory makes the value a byte[]. A
            // String is turned back into bytes with ISO-8859-1, which maps each character from 0
            // to 255 onto one byte.
            return new Wallet(v instanceof byte[] ? (byte[])v : v.toString().getBytes("ISO-8859-1"));
        }
        catch (NamingException e)
        {
            throw failure("getEnterpriseUserEncryptedWallet " + user, e);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            // The encoding exception is wrapped with its text only, without an error code.
            throw new ClientException(e.toString());
        }
    }

    public String getEnterpriseUserPasswordReminder(String user) throws ClientException
    {
        return first(attributes(user, new String[] {ATTR_PASSWORD_HINT}), ATTR_PASSWORD_HINT);
    }

    public void setEnterpriseUserEncryptedWallet(String user, Wallet wallet) throws ClientException
    {
        Vector mods = new Vector();
        // REPLACE writes the wallet whether or not the entry had one before.
        mods.addElement(new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                new BasicAttribute(ATTR_WALLET, wallet.getPKCS12Wallet())));
        modify(user, mods);
    }

    /**
     * Sets the user's user id and password: the directory password (userPassword) for
     * PASSWORD_DIRECTORY, the database login one (orclPassword, which the directory derives its
     * verifiers from) for PASSWORD_O3LOGON, both for PASSWORD_DIR_O3L; the reminder goes to
     * orclPasswordHint.
     */
    public void setEnterpriseUserPassword(String user, String userID, String password,
                                          String reminder, int passwordType) throws ClientException
    {
        // An empty password adds no password change, and a passwordType other than the three
        // listed changes only uid and the reminder. With nothing to change, no request is sent.
        Vector mods = new Vector();
        replace(mods, "uid", userID);
        if (passwordType == PASSWORD_DIRECTORY || passwordType == PASSWORD_DIR_O3L)
            replace(mods, "userPassword", password);
        if (passwordType == PASSWORD_O3LOGON || passwordType == PASSWORD_DIR_O3L)
            replace(mods, "orclPassword", password);
        replace(mods, ATTR_PASSWORD_HINT, reminder);
        modify(user, mods);
    }

    public CommonNameRec[] getEnterpriseRoleEnterpriseUsers(String role) throws ClientException
    {
        // Reads the role's uniquemember values; a role without members gives an empty array.
        return records(all(attributes(role, new String[] {ATTR_MEMBER}), ATTR_MEMBER));
    }

    public String getEnterpriseUserSearchBase() throws ClientException
    {
        if (m_userSearchBase == null)
        {
            // Takes the first search base of the current context, else the first naming context,
            // else "" for the root. The result is cached, so a later change of context does not
            // change the base.
            String context = getCurrentOracleAdministrationContext();
            String[] bases = context == null ? null : oracleContext(context).getUserSearchBases();
            if (bases != null && bases.length > 0)
                m_userSearchBase = bases[0];
            else
            {
                String[] ncs = getNamingContexts();
                m_userSearchBase = ncs.length > 0 ? ncs[0] : "";
            }
        }
        return m_userSearchBase;
    }

    /** 0 searches the base entry only, 1 one level below it, anything else the whole subtree. */
    public void setEnterpriseUserSearchLevel(int searchLevel) throws ClientException
    {
        // Example: 1 gives ONELEVEL_SCOPE; any value other than 0 or 1, including negatives, gives
        // SUBTREE_SCOPE.
        m_userSearchLevel = searchLevel == 0 ? SearchControls.OBJECT_SCOPE
                          : searchLevel == 1 ? SearchControls.ONELEVEL_SCOPE
                          : SearchControls.SUBTREE_SCOPE;
    }

    public void setEnterpriseUserSearchBase(String searchBase) throws ClientException
    {
        m_userSearchBase = searchBase;
    }

    //------------------------------------------------------------------ domains, roles, databases

    protected static String securityBase(String context)
    {
        // Example: "cn=OracleContext,o=corp" gives
        // "cn=OracleDBSecurity,cn=Products,cn=OracleContext,o=corp".
        return DBSECURITY_RDN + "," + context;
    }

    public EnterpriseDomain[] getEnterpriseDomains(String contextName) throws ClientException
    {
        // Searches one level below the security base, so only domains placed directly there are
        // found; a missing base gives an empty array.
        String[] dns = dns(securityBase(contextName), "(objectclass=orclDBEnterpriseDomain)",
                           SearchControls.ONELEVEL_SCOPE);
        EnterpriseDomain[] out = new EnterpriseDomain[dns.length];
        for (int i = 0; i < dns.length; i++)
        {
            out[i] = new EnterpriseDomain(dns[i]);
            out[i].setContext(contextName);
        }
        return out;
    }

    /** The domains of the product context that list the database among their uniquemember values. */
    public EnterpriseDomain[] getEnterpriseDatabaseEnterpriseDomains(String contextName, String database)
        throws ClientException
    {
        // The database DN is escaped so that parentheses or '*' in it cannot change the filter's
        // structure.
        String[] dns = dns(securityBase(contextName),
                           "(&(objectclass=orclDBEnterpriseDomain)(" + ATTR_MEMBER + "=" + escape(database) + "))",
                           SearchControls.ONELEVEL_SCOPE);
        EnterpriseDomain[] out = new EnterpriseDomain[dns.length];
        for (int i = 0; i < dns.length; i++)
        {
            out[i] = new EnterpriseDomain(dns[i]);
            out[i].setContext(contextName);
        }
        return out;
    }

    public boolean getEnterpriseDomainTrust(String domain) throws ClientException
    {
        String v = first(attributes(domain, new String[] {ATTR_TRUSTED}), ATTR_TRUSTED);
        // An absent value means false. Every value except "false" (in any case) and "0" means
        // true, so "TRUE" and "1" both count as trusted.
        return v != null && !v.equalsIgnoreCase("false") && !v.equals("0");
    }

    public String[] getEnterpriseDomainDBAuth(String domain) throws ClientException
    {
        return all(attributes(domain, new String[] {ATTR_AUTH_TYPES}), ATTR_AUTH_TYPES);
    }

    public EnterpriseRole[] getEnterpriseRoles(String contextName) throws ClientException
    {
        // A subtree search, because roles sit below their domain rather than directly under the
        // security base.
        return roles(dns(securityBase(contextName), "(objectclass=orclDBEnterpriseRole)",
                         SearchControls.SUBTREE_SCOPE));
    }

    public EnterpriseRole[] getEnterpriseUserEnterpriseRoles(String user, String contextName)
        throws ClientException
    {
        return roles(dns(securityBase(contextName),
                         "(&(objectclass=orclDBEnterpriseRole)(" + ATTR_MEMBER + "=" + escape(user) + "))",
                         SearchControls.SUBTREE_SCOPE));
    }

    /** The roles with a global role on the database. */
    public EnterpriseRole[] getEnterpriseDatabaseEnterpriseRoles(String database, String contextName)
        throws ClientException
    {
        // Makes one directory read per role, so the cost grows with the number of roles in the
        // context.
        EnterpriseRole[] roles = getEnterpriseRoles(contextName);
        Vector v = new Vector();
        for (int i = 0; i < roles.length; i++)
        {
            GlobalRole[] g = getEnterpriseRoleGlobalRoles(roles[i].getDN());
            for (int j = 0; j < g.length; j++)
                if (database.equalsIgnoreCase(g[j].getDatabaseDN()))
                {
                    v.addElement(roles[i]);
                    break;
                }
        }
        EnterpriseRole[] out = new EnterpriseRole[v.size()];
        v.copyInto(out);
        return out;
    }

    public GlobalRole[] getEnterpriseRoleGlobalRoles(String role) throws ClientException
    {
        String[] values = all(attributes(role, new String[] {ATTR_GLOBAL_ROLE}), ATTR_GLOBAL_ROLE);
        GlobalRole[] out = new GlobalRole[values.length];
        for (int i = 0; i < values.length; i++)
        {
            out[i] = new GlobalRole();
            // Each raw orclDBGlobalRole value is handed to GlobalRole unchanged.
            out[i].setGlobalRoleAttribute(values[i]);
        }
        return out;
    }

    public GlobalRole[] getEnterpriseUserGlobalRoles(String user, String contextName)
        throws ClientException
    {
        // Global roles are collected from every role the user belongs to; the same global role
        // granted by two roles appears twice.
        EnterpriseRole[] roles = getEnterpriseUserEnterpriseRoles(user, contextName);
        Vector v = new Vector();
        for (int i = 0; i < roles.length; i++)
        {
            GlobalRole[] g = getEnterpriseRoleGlobalRoles(roles[i].getDN());
            for (int j = 0; j < g.length; j++)
                v.addElement(g[j]);
        }
        GlobalRole[] out = new GlobalRole[v.size()];
        v.copyInto(out);
        return out;
    }

    public EnterpriseDatabase[] getEnterpriseDatabases(String contextName) throws ClientException
    {
        // Databases are searched one level directly below the context itself, not below the
        // security base.
        return databases(dns(contextName, "(objectclass=orclDBServer)", SearchControls.ONELEVEL_SCOPE));
    }

    public EnterpriseDatabase[] getEnterpriseDomainEnterpriseDatabases(String domain)
        throws ClientException
    {
        // Every member DN of the domain is taken as a database; the entries are not read to check
        // their class.
        String[] members = all(attributes(domain, new String[] {ATTR_MEMBER}), ATTR_MEMBER);
        return databases(members);
    }

    /** The entry and subtree level mappings below the context's domains and databases. */
    public Mapping[] getMappings(String contextName) throws ClientException
    {
        Vector v = new Vector();
        // Searches the whole subtree of the context for both mapping classes and asks only for the
        // attributes used below.
        NamingEnumeration e = search(contextName,
                "(|(objectclass=orclDBEntryLevelMapping)(objectclass=orclDBSubtreeLevelMapping))",
                SearchControls.SUBTREE_SCOPE, new String[] {"objectclass", ATTR_DB_MAPPED_DN, ATTR_DB_MAPPED_USER});
        try
        {
            while (e.hasMore())
            {
                SearchResult r = (SearchResult)e.next();
                String dn = dn(r, contextName);
                Attributes a = r.getAttributes();
                Vector values = new Vector();
                String target = first(a, ATTR_DB_MAPPED_USER);
                String mapped = first(a, ATTR_DB_MAPPED_DN);
                if (mapped != null)
                    values.addElement(mapped);
                // The owner is the mapping entry's parent, the domain or database it sits under; a
                // missing native user becomes "". Only the first mapped DN value is kept.
                Mapping m = new Mapping(target == null ? "" : target, parentDN(dn), values);
                m.setMappingDN(dn);
                // Level 1 marks a subtree mapping, 0 an entry mapping.
                m.setMappingLevel(has(a, "objectclass", "orclDBSubtreeLevelMapping") ? 1 : 0);
                v.addElement(m);
            }
        }
        catch (javax.naming.SizeLimitExceededException x)
        {
            // the answer is cut at the options' maximum
        }
        catch (NamingException x)
        {
            throw failure("getMappings", x);
        }
        Mapping[] out = new Mapping[v.size()];
        v.copyInto(out);
        return out;
    }

    //------------------------------------------------------------------ generic entries

    public String[] getNamingContexts() throws ClientException
    {
        try
        {
            // Reads namingContexts from the root DSE; a server that publishes none gives an empty
            // array.
            return all(ctx().getAttributes("", new String[] {"namingContexts"}), "namingContexts");
        }
        catch (NamingException e)
        {
            throw failure("getNamingContexts", e);
        }
    }

    public AttributeIdentifier[] getAttributeIdentifiers() throws ClientException
    {
        return new AttributeIdentifier[] {
            new AttributeIdentifier("Common Name", "cn"),
            new AttributeIdentifier("Surname", "sn"),
            new AttributeIdentifier("User ID", "uid"),
            new AttributeIdentifier("E-mail", "mail"),
            new AttributeIdentifier("Telephone", "telephoneNumber"),
        };
    }

    public AttributeIdentifier[] getCustomAttributeIdentifiers(int type) throws ClientException
    {
        // Any type other than the user search base gets the context's cn identifier.
        if (type == ATTRIBUTE_TYPE_USER_SEARCH_BASE)
            return new AttributeIdentifier[] {new AttributeIdentifier("User Search Base", ATTR_USER_SEARCH_BASE)};
        return new AttributeIdentifier[] {new AttributeIdentifier("Oracle Context", "cn")};
    }

    public String getDefaultAttributeSearchValue(String identifier, int type) throws ClientException
    {
        if (type == ATTRIBUTE_TYPE_USER_SEARCH_BASE)
            return getEnterpriseUserSearchBase();
        return getCurrentOracleAdministrationContext();
    }

    /**
     * The entries below baseDN matching every filter attribute (name=value, '*' as wildcard);
     * subtree searches the whole subtree, else one level; sorted orders the names.
     */
    public String[] getAllObjectDNs(String baseDN, Attribute filter[], boolean subtree, boolean sorted)
        throws ClientException
    {
        // Values are appended unescaped so that '*' works as a wildcard, and every term must
        // match. Example: type cn with values {"a*", "b"} gives "(&(objectclass=*)(cn=a*)(cn=b))".
        StringBuffer f = new StringBuffer("(&(objectclass=*)");
        for (int i = 0; filter != null && i < filter.length; i++)
        {
            String[] values = filter[i].getValues();
            for (int j = 0; values != null && j < values.length; j++)
                f.append('(').append(filter[i].getType()).append('=').append(values[j]).append(')');
        }
        f.append(')');
        String[] dns = dns(baseDN, f.toString(),
                           subtree ? SearchControls.SUBTREE_SCOPE : SearchControls.ONELEVEL_SCOPE);
        if (sorted)
            java.util.Arrays.sort(dns, String.CASE_INSENSITIVE_ORDER);
        return dns;
    }

    public Attribute[] getObjectAttributes(String dn) throws ClientException
    {
        Attributes a = attributes(dn, null);
        Vector v = new Vector();
        try
        {
            for (NamingEnumeration e = a.getAll(); e.hasMore();)
            {
                javax.naming.directory.Attribute at = (javax.naming.directory.Attribute)e.next();
                // Each attribute is read back by its ID through all(), which turns binary values
                // into strings with the platform charset.
                v.addElement(new Attribute(at.getID(), all(a, at.getID())));
            }
        }
        catch (NamingException e)
        {
            throw failure("getObjectAttributes " + dn, e);
        }
        Attribute[] out = new Attribute[v.size()];
        v.copyInto(out);
        return out;
    }

    public CommonNameRec[] getCommonNameRecs(String names[]) throws ClientException
    {
        return records(names);
    }

    /** Whether the context's password policy restricts which users may hold passwords. */
    public boolean passwordRestrictedUsers(String contextName) throws ClientException
    {
        // The existence of the group entry alone decides; its members are not read.
        return exists("cn=OraclePasswordAccessibleDomains,cn=Groups," + contextName);
    }

    public CommonNameRec[] getContextAccessableDomains(String contextName) throws ClientException
    {
        return groupMembers("cn=OraclePasswordAccessibleDomains,cn=Groups," + contextName);
    }

    public CommonNameRec[] getFullContextAdministrators(String contextName) throws ClientException
    {
        return groupMembers("cn=OracleContextAdmins,cn=Groups," + contextName);
    }

    public CommonNameRec[] getUserAdministrators(String contextName) throws ClientException
    {
        return groupMembers("cn=OracleUserSecurityAdmins,cn=Groups," + contextName);
    }

    public CommonNameRec[] getNetAdministrators(String contextName) throws ClientException
    {
        // Unlike the groups above, this group sits directly under the context, not under
        // cn=Groups.
        return groupMembers("cn=OracleNetAdmins," + contextName);
    }

    public CommonNameRec[] getDBSecurityAdministrators(String contextName) throws ClientException
    {
        // This group sits under the context's security base.
        return groupMembers("cn=OracleDBSecurityAdmins," + securityBase(contextName));
    }

    public CommonNameRec[] getDBInstallAdministrators(String contextName) throws ClientException
    {
        return groupMembers("cn=OracleDBCreators," + contextName);
    }

    /** The administrators of the database (the group below its entry). */
    public CommonNameRec[] getDBAdministrators(String database) throws ClientException
    {
        return groupMembers("cn=OracleDBAdmins," + database);
    }

    /** The administrators of the enterprise domain (the group below its entry). */
    public CommonNameRec[] getEnterpriseDomainAdministrators(String domain) throws ClientException
    {
        return groupMembers("cn=OracleDomainAdmins," + domain);
    }

    public String getGeneralErrorMessage()
    {
        return "directory error";
    }

    public String getErrorMessage(int errorCode)
    {
        // Codes outside the table still give a message, with the number appended.
        if (errorCode >= 0 && errorCode < ERROR_MESSAGES.length)
            return ERROR_MESSAGES[errorCode];
        return "directory error " + errorCode;
    }

    //------------------------------------------------------------------ helpers

    protected DirContext ctx() throws ClientException
    {
        if (m_ctx == null)
            throw new ClientException(1, this);
        return m_ctx;
    }

    protected ClientException failure(String what, NamingException e)
    {
        // Not-found gives 3, already-exists 4 and a malformed name 5; every other JNDI failure
        // gives 2. Example: a missing entry read by attributes produces "getAttributes <dn>: the
        // entry does not exist (<explanation>)".
        int code = e instanceof javax.naming.NameNotFoundException ? 3
                 : e instanceof javax.naming.NameAlreadyBoundException ? 4
                 : e instanceof javax.naming.InvalidNameException ? 5 : 2;
        return new ClientException(what + ": " + getErrorMessage(code) + " (" + e.getExplanation() + ")", this);
    }

    protected boolean exists(String dn) throws ClientException
    {
        try
        {
            // Asks for objectclass alone, since only success or failure of the read matters.
            ctx().getAttributes(dn, new String[] {"objectclass"});
            return true;
        }
        catch (javax.naming.NameNotFoundException e)
        {
            // A missing entry or a malformed name both count as absent; other JNDI errors and the
            // not-connected error from ctx() are thrown.
            return false;
        }
        catch (javax.naming.InvalidNameException e)
        {
            return false;
        }
        catch (NamingException e)
        {
            throw failure("exists " + dn, e);
        }
    }

    protected Attributes attributes(String dn, String[] ids) throws ClientException
    {
        try
        {
            // Null ids reads every attribute of the entry; otherwise only the listed ones are
            // read.
            return ids == null ? ctx().getAttributes(dn) : ctx().getAttributes(dn, ids);
        }
        catch (NamingException e)
        {
            throw failure("getAttributes " + dn, e);
        }
    }

    protected NamingEnumeration search(String base, String filter, int scope, String[] ids)
        throws ClientException
    {
        SearchControls c = new SearchControls();
        c.setSearchScope(scope);
        c.setReturningAttributes(ids);
        // Zero or negative limits leave the JNDI defaults. The time limit is given in seconds and
        // converted to milliseconds, so 30 becomes 30000.
        if (m_options.getMaxResults() > 0)
            c.setCountLimit(m_options.getMaxResults());
        if (m_options.getMaxTime() > 0)
            c.setTimeLimit(m_options.getMaxTime() * 1000);
        try
        {
            return ctx().search(base, filter, c);
        }
        catch (javax.naming.NameNotFoundException e)
        {
            // A missing base gives an empty answer instead of an error, so listing below an absent
            // container yields nothing.
            return new EmptyEnumeration();
        }
        catch (NamingException e)
        {
            throw failure("search " + base + " " + filter, e);
        }
    }

    protected String[] dns(String base, String filter, int scope) throws ClientException
    {
        Vector v = new Vector();
        // Only objectclass is requested, because callers use only the entry names.
        NamingEnumeration e = search(base, filter, scope, new String[] {"objectclass"});
        try
        {
            while (e.hasMore())
                v.addElement(dn((SearchResult)e.next(), base));
        }
        catch (javax.naming.SizeLimitExceededException x)
        {
            // the answer is cut at the options' maximum
        }
        catch (NamingException x)
        {
            throw failure("search " + base, x);
        }
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    private static String dn(SearchResult r, String base)
    {
        // Example: the relative name "cn=a" below base "o=corp" gives "cn=a,o=corp"; an empty name
        // is the base entry itself.
        if (!r.isRelative())
            return r.getNameInNamespace();
        String name = r.getName();
        if (name.length() == 0)
            return base;
        return base == null || base.length() == 0 ? name : name + "," + base;
    }

    protected void modify(String dn, Vector mods) throws ClientException
    {
        // An empty change list sends nothing to the server.
        if (mods.isEmpty())
            return;
        ModificationItem[] items = new ModificationItem[mods.size()];
        mods.copyInto(items);
        try
        {
            ctx().modifyAttributes(dn, items);
        }
        catch (NamingException e)
        {
            throw failure("modify " + dn, e);
        }
    }

    protected static void replace(Vector mods, String id, String value)
    {
        // Null or empty values are left out rather than clearing the attribute.
        if (value != null && value.length() > 0)
            mods.addElement(new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(id, value)));
    }

    private static void put(Attributes a, String id, String value)
    {
        if (value != null && value.length() > 0)
            a.put(id, value);
    }

    protected static String first(Attributes a, String id)
    {
        String[] v = all(a, id);
        // Returns the first value or null; with several values, which one comes first is up to the
        // server.
        return v.length == 0 ? null : v[0];
    }

    protected static String[] all(Attributes a, String id)
    {
        Vector v = new Vector();
        // A null attribute set or a missing ID gives an empty array, never null.
        javax.naming.directory.Attribute at = a == null ? null : a.get(id);
        if (at != null)
        {
            try
            {
                for (NamingEnumeration e = at.getAll(); e.hasMore();)
                {
                    Object o = e.next();
                    // Binary values are decoded with the platform default charset; everything else
                    // goes through String.valueOf.
                    v.addElement(o instanceof byte[] ? new String((byte[])o) : String.valueOf(o));
                }
            }
            catch (NamingException e)
            {
                // a value that cannot be read is left out
            }
        }
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    private static boolean has(Attributes a, String id, String value)
    {
        String[] v = all(a, id);
        for (int i = 0; i < v.length; i++)
            if (v[i].equalsIgnoreCase(value))
                return true;
        return false;
    }

    /** The filter value with the characters RFC 2254 reserves escaped. */
    protected static String escape(String value)
    {
        // Example: "a*(b)" becomes "a\2a\28b\29". Characters outside this set pass through
        // unchanged.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '*': b.append("\\2a"); break;
                case '(': b.append("\\28"); break;
                case ')': b.append("\\29"); break;
                case '\\': b.append("\\5c"); break;
                case '\0': b.append("\\00"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    protected CommonNameRec[] groupMembers(String group) throws ClientException
    {
        // A missing group gives an empty array instead of an error.
        if (!exists(group))
            return new CommonNameRec[0];
        return records(all(attributes(group, new String[] {ATTR_MEMBER}), ATTR_MEMBER));
    }

    /** The dn without its first component ("" for a one-component dn). */
    protected static String parentDN(String dn)
    {
        try
        {
            javax.naming.ldap.LdapName n = new javax.naming.ldap.LdapName(dn);
            // LdapName indexes from the rightmost component, so the prefix of size - 1 drops the
            // leftmost one. Example: "cn=m,cn=d,o=corp" gives "cn=d,o=corp".
            return n.size() <= 1 ? "" : n.getPrefix(n.size() - 1).toString();
        }
        catch (javax.naming.InvalidNameException e)
        {
            // For a DN that LdapName rejects, the text after the first comma is used.
            int comma = dn.indexOf(',');
            return comma < 0 ? "" : dn.substring(comma + 1);
        }
    }

    protected static CommonNameRec[] records(String[] dns)
    {
        // A null array gives an empty result.
        CommonNameRec[] out = new CommonNameRec[dns == null ? 0 : dns.length];
        for (int i = 0; i < out.length; i++)
            out[i] = new CommonNameRec(dns[i]);
        return out;
    }

    private static EnterpriseRole[] roles(String[] dns)
    {
        EnterpriseRole[] out = new EnterpriseRole[dns.length];
        for (int i = 0; i < dns.length; i++)
            out[i] = new EnterpriseRole(dns[i]);
        return out;
    }

    private static EnterpriseDatabase[] databases(String[] dns)
    {
        EnterpriseDatabase[] out = new EnterpriseDatabase[dns.length];
        for (int i = 0; i < dns.length; i++)
            out[i] = new EnterpriseDatabase(dns[i]);
        return out;
    }

    /** The answer of a search below an entry that does not exist. */
    private static final class EmptyEnumeration implements NamingEnumeration
    {
        /**
         * hasMore is always false, so the reading loops in dns, getEnterpriseUsers and getMappings
         * end at once.
         */
        public boolean hasMore() { return false; }
        public Object next() { throw new java.util.NoSuchElementException(); }
        public boolean hasMoreElements() { return false; }
        public Object nextElement() { throw new java.util.NoSuchElementException(); }
        public void close() { }
    }
}
