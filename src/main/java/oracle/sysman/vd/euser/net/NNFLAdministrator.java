/*
 * Administers directory entries on top of the inherited JNDI client. It creates and removes
 * domains, roles, databases, mappings and administrator groups, and changes their attributes.
 * Public methods funnel into a few private helpers (create, removeTree, replace, members, group),
 * which write through ctx(). Any ClientException, or a NamingException passed through failure(),
 * is turned into an AdministratorException by admin(). Wallets come from a new WalletWrapper on
 * each call; createUserWallet caches them by lower-cased DN so that getWallet and the
 * folder-writing overload can read them back. The session identifier and the last wallet DN are
 * simply held for callers.
 */
package oracle.sysman.vd.euser.net;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.sysman.vd.euser.directory.Administrator;
import oracle.sysman.vd.euser.directory.AdministratorException;
import oracle.sysman.vd.euser.directory.Attribute;
import oracle.sysman.vd.euser.directory.ClientException;
import oracle.sysman.vd.euser.directory.CommonNameRec;
import oracle.sysman.vd.euser.directory.EnterpriseDatabase;
import oracle.sysman.vd.euser.directory.EnterpriseDomain;
import oracle.sysman.vd.euser.directory.EnterpriseRole;
import oracle.sysman.vd.euser.directory.GlobalRole;
import oracle.sysman.vd.euser.directory.Mapping;
import oracle.sysman.vd.euser.directory.MappingSet;
import oracle.sysman.vd.euser.directory.OracleContext;
import oracle.sysman.vd.euser.directory.Wallet;
import oracle.sysman.vd.euser.jndi.JNDIClient;
import oracle.sysman.vd.euser.service.WalletWrapper;

/**
 * The enterprise security administrator: the directory client that also changes the product
 * context (users, enterprise domains and roles, databases, mappings, administrator groups) and
 * makes users' wallets. The network naming library it was written over is a native one; the
 * LDAP work is done here through JNDI as in JNDIClient, and the wallets through the wallet
 * manager (vd.euser.service.WalletWrapper), which asks the directory's certificate authority.
 */
public class NNFLAdministrator extends JNDIClient implements Administrator
{
    /**
     * Stored and returned as given; the methods shown here never read it otherwise.
     */
    private String m_sessionID = null;
    /**
     * Maps a lower-cased user DN to the Wallet made for it. createUserWallet and getWallet both
     * lower-case the key, so two spellings that differ only in case share one entry.
     */
    private final Hashtable m_wallets = new Hashtable();
    /**
     * The DN exactly as passed to the last successful createUserWallet, not lower-cased; it is
     * null until one succeeds.
     */
    private String m_lastWalletDN = null;
    /**
     * Starts false and is reported by getUseRACA.
     */
    private boolean m_useRACA = false;
    /**
     * Starts false and is reported by getLocalRootCAWRLs.
     */
    private boolean m_localRootCAWRLs = false;

    public NNFLAdministrator()
    {
    }

    /**
     * An AdministratorException is returned as the same object. Any other ClientException is
     * rebuilt from its message alone, so the new exception does not carry the original as its
     * cause.
     */
    private AdministratorException admin(ClientException e)
    {
        if (e instanceof AdministratorException)
            return (AdministratorException)e;
        return new AdministratorException(e.getMessage());
    }

    //------------------------------------------------------------------ session and versions

    public String getSessionIdentifier() throws AdministratorException
    {
        return m_sessionID;
    }

    public void setSessionIdentifier(String sessionID) throws AdministratorException
    {
        m_sessionID = sessionID;
    }

    /** The product context is of release 10 or later (orclVersion 100000 and up, or "10.x"). */
    public boolean isESMVersion10()
    {
        // Accepts both encodings of the version: six-digit numbers from 100000, or the short form
        // 10 to 99. For example, 120000 and 10 give true, while 90000, 9 and 100 give false.
        int v = contextVersion();
        return v >= 100000 || (v >= 10 && v < 100);
    }

    /** The orclVersion among the attributes (0 when missing or not a number). */
    public int getSchemaVersion(Attribute[] instances)
    {
        // Null-safe over the array. The first attribute whose type matches, ignoring case, decides
        // the result, and later matches are ignored.
        for (int i = 0; instances != null && i < instances.length; i++)
        {
            if (ATTR_VERSION.equalsIgnoreCase(instances[i].getType()))
            {
                String[] v = instances[i].getValues();
                try
                {
                    // Only the first value is parsed, after trimming. For example, " 90000 " gives
                    // 90000, while "9.0" throws inside the try and gives 0.
                    return v == null || v.length == 0 ? 0 : Integer.parseInt(v[0].trim());
                }
                catch (NumberFormatException e)
                {
                    return 0;
                }
            }
        }
        return 0;
    }

    public boolean isContextVersion9Plus(String oracleContext)
    {
        try
        {
            // Any failure, whether in the lookup or in parsing, falls to the catch and reads as
            // not 9-plus.
            String v = first(attributes(oracleContext, new String[] {ATTR_VERSION}), ATTR_VERSION);
            int n = v == null ? 0 : Integer.parseInt(v.trim());
            // Same two encodings as isESMVersion10: 90000 or above, or 9 to 99. For example, 81600
            // gives false and 9 gives true.
            return n >= 90000 || (n >= 9 && n < 100);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /** The members of the current product context's administrator group of that name. */
    public CommonNameRec[] getAuthorizedUsers(String attributeType) throws AdministratorException
    {
        try
        {
            // The DN is built from the group name. For example, "X" under context "cn=C" gives
            // "cn=X,cn=Groups,cn=C". The catch also covers a failure to find the current context.
            return groupMembers("cn=" + attributeType + ",cn=Groups," + getCurrentOracleAdministrationContext());
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    //------------------------------------------------------------------ wallets

    public String getUserWalletIssuedDN() throws AdministratorException
    {
        return m_lastWalletDN;
    }

    public String getUserSubjectDN() throws AdministratorException
    {
        // Null when no login object is held.
        return m_login == null ? null : m_login.getUserDN();
    }

    /** The wallet made last for the user by createUserWallet, or null. */
    public Wallet getWallet(String dn) throws AdministratorException
    {
        // dn must not be null. The result is null unless createUserWallet succeeded for this DN on
        // this instance.
        return (Wallet)m_wallets.get(dn.toLowerCase());
    }

    /**
     * Has the directory's certificate authority make a wallet for the user, protected by the
     * wallet password; caPassword opens the authority.
     */
    public void createUserWallet(String dn, String walletPassword, String caPassword)
        throws AdministratorException
    {
        WalletWrapper ww = new WalletWrapper();
        // A null byte array and a status other than success are both treated as failure; the
        // status is put into the message.
        byte[] w = ww.getWallet(dn, walletPassword, caPassword);
        if (w == null || ww.getStatus() != WalletWrapper.WALLET_CREATION_SUCCESSFULL)
            throw new AdministratorException("no wallet for " + dn + " (status " + ww.getStatus() + ")");
        // The wallet is cached only after a success, so a failed attempt leaves any earlier wallet
        // and m_lastWalletDN as they were.
        m_wallets.put(dn.toLowerCase(), new Wallet(w));
        m_lastWalletDN = dn;
    }

    /** As above, and writes the wallet (PKCS#12) to ewallet.p12 in the folder. */
    public void createUserWallet(String dn, String walletPassword, String caPassword, String folder)
        throws AdministratorException
    {
        createUserWallet(dn, walletPassword, caPassword);
        // Reads back the wallet that the call above just cached under the same lower-cased key.
        writeWallet(getWallet(dn).getPKCS12Wallet(), folder);
    }

    private static void writeWallet(byte[] wallet, String folder) throws AdministratorException
    {
        try
        {
            // The file name is fixed, and an existing file of that name is truncated and
            // overwritten. A missing folder raises an IOException, which becomes an
            // AdministratorException.
            FileOutputStream out = new FileOutputStream(new java.io.File(folder, "ewallet.p12"));
            try
            {
                out.write(wallet);
            }
            finally
            {
                // Closing in finally releases the file even when the write throws.
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new AdministratorException("cannot write the wallet to " + folder + ": " + e.getMessage());
        }
    }

    public boolean getUseRACA()
    {
        return m_useRACA;
    }

    public boolean getLocalRootCAWRLs()
    {
        return m_localRootCAWRLs;
    }

    /**
     * A wallet for the database (dn) made by the certificate authority (caPassword), protected by
     * password and written to the container folder when one is given.
     */
    public byte[] createLocalWallet(String caPassword, String dn, int walletSize, String password,
                                    String containerName) throws AdministratorException
    {
        WalletWrapper ww = new WalletWrapper();
        // Same request as createUserWallet, but the result is returned instead of being cached.
        byte[] w = ww.getWallet(dn, password, caPassword);
        if (w == null || ww.getStatus() != WalletWrapper.WALLET_CREATION_SUCCESSFULL)
            throw new AdministratorException("no wallet for " + dn + " (status " + ww.getStatus() + ")");
        // A null or empty containerName means the wallet is only returned, not written.
        if (containerName != null && containerName.length() > 0)
            writeWallet(w, containerName);
        return w;
    }

    /** Stores the database's wallet in its entry (orclPKCS12Hint). */
    public void setDatabaseEncryptedWallet(String value, String dn, Wallet wallet, String containerName)
        throws AdministratorException
    {
        try
        {
            setEnterpriseUserEncryptedWallet(dn, wallet);
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    //------------------------------------------------------------------ domains, roles, databases

    /** Adds the users to the members of the domain. */
    public void createEnterpriseDomainEnterpriseUsers(String domain, String[] users)
        throws AdministratorException
    {
        // Goes through members, so users already in the domain are skipped rather than failing the
        // call.
        members(domain, ATTR_MEMBER, users, DirContext.ADD_ATTRIBUTE);
    }

    /** The DN of the enterprise users' role entries' container of the current context. */
    public String getEnterpriseUsersEnterpriseRole() throws AdministratorException
    {
        try
        {
            return securityBase(getCurrentOracleAdministrationContext());
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    public void createEnterpriseDomain(EnterpriseDomain domain) throws AdministratorException
    {
        // The cn comes from the domain's name, or from the DN's leftmost RDN value when the name
        // is null or empty.
        create(domain.getDN(), new String[] {"top", "orclContainer", "orclDBEnterpriseDomain",
                                             "groupOfUniqueNames"}, domain.getName());
    }

    public void removeEnterpriseDomain(String domain) throws AdministratorException
    {
        // Deletes child entries first, then the domain itself.
        removeTree(domain);
    }

    public void setEnterpriseDomainTrust(String domain, boolean trusted) throws AdministratorException
    {
        // Replaces whatever value was there with exactly one, "TRUE" or "FALSE".
        replace(domain, ATTR_TRUSTED, new String[] {trusted ? "TRUE" : "FALSE"});
    }

    public void setEnterpriseDomainDBAuth(String domain, String[] value) throws AdministratorException
    {
        // A null or empty array gives a value-less REPLACE, which in LDAP deletes the attribute.
        replace(domain, ATTR_AUTH_TYPES, value);
    }

    public void createEnterpriseRole(EnterpriseRole role) throws AdministratorException
    {
        create(role.getDN(), new String[] {"top", "orclDBEnterpriseRole", "groupOfUniqueNames"},
               role.getName());
    }

    public void removeEnterpriseRole(String role) throws AdministratorException
    {
        removeTree(role);
    }

    public void assignEnterpriseRoleEnterpriseUsers(String role, String[] users) throws AdministratorException
    {
        members(role, ATTR_MEMBER, users, DirContext.ADD_ATTRIBUTE);
    }

    public void revokeEnterpriseRoleEnterpriseUsers(String role, String[] users) throws AdministratorException
    {
        members(role, ATTR_MEMBER, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public GlobalRole[] getEnterpriseUserGlobalRoles(String user, String contextName)
        throws AdministratorException
    {
        try
        {
            // Only adapts the exception type of the inherited lookup.
            return super.getEnterpriseUserGlobalRoles(user, contextName);
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    public void createEnterpriseRoleGlobalRoles(String role, GlobalRole[] globalRoles)
        throws AdministratorException
    {
        // Each role is written as one member value of the global-role attribute; values already
        // present are skipped.
        members(role, ATTR_GLOBAL_ROLE, globalRoleValues(globalRoles), DirContext.ADD_ATTRIBUTE);
    }

    public void removeEnterpriseRoleGlobalRoles(String role, GlobalRole[] globalRoles)
        throws AdministratorException
    {
        members(role, ATTR_GLOBAL_ROLE, globalRoleValues(globalRoles), DirContext.REMOVE_ATTRIBUTE);
    }

    private static String[] globalRoleValues(GlobalRole[] roles)
    {
        String[] v = new String[roles == null ? 0 : roles.length];
        for (int i = 0; i < v.length; i++)
            v[i] = roles[i].getDatabaseDN() + ",GlobalRole=" + roles[i].getRoleName();
        return v;
    }

    public void createEnterpriseDatabase(EnterpriseDatabase database) throws AdministratorException
    {
        create(database.getDN(), new String[] {"top", "orclApplicationEntity", "orclDBServer"},
               database.getName());
    }

    public void removeEnterpriseDatabase(String database) throws AdministratorException
    {
        removeTree(database);
    }

    public void createEnterpriseDomainEnterpriseDatabases(String domain, String[] databases)
        throws AdministratorException
    {
        members(domain, ATTR_MEMBER, databases, DirContext.ADD_ATTRIBUTE);
    }

    public void removeEnterpriseDomainEnterpriseDatabases(String domain, String[] databases)
        throws AdministratorException
    {
        members(domain, ATTR_MEMBER, databases, DirContext.REMOVE_ATTRIBUTE);
    }

    //------------------------------------------------------------------ mappings

    /** An entry (level 0) or subtree (level 1) mapping of a DN to a database schema. */
    public void createMapping(Mapping mapping) throws AdministratorException
    {
        String dn = mapping.getMappingDN();
        // With no DN set, one is derived from the name. For example, a null name and base
        // "cn=db1,cn=C" give "cn=MAPPING0,cn=db1,cn=C".
        if (dn == null || dn.length() == 0)
        {
            String name = mapping.getMappingName() == null ? "MAPPING0" : mapping.getMappingName();
            dn = "cn=" + name + "," + mapping.getBaseLevelDN();
        }
        BasicAttributes a = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        oc.add("top");
        // Level 1 selects the subtree class; any other level, not just 0, selects the entry class.
        oc.add(mapping.getMappingLevel() == 1 ? "orclDBSubtreeLevelMapping" : "orclDBEntryLevelMapping");
        a.put(oc);
        // The cn must match the naming RDN, so it is taken from the DN, not from the mapping name.
        a.put("cn", firstRDNValue(dn));
        if (mapping.getTarget() != null && mapping.getTarget().length() > 0)
            a.put(ATTR_DB_MAPPED_USER, mapping.getTarget());
        Vector values = mapping.getValues();
        // The mapped-DN attribute is left out when there are no values.
        if (values != null && !values.isEmpty())
        {
            BasicAttribute d = new BasicAttribute(ATTR_DB_MAPPED_DN);
            for (int i = 0; i < values.size(); i++)
                d.add(values.elementAt(i));
            a.put(d);
        }
        try
        {
            // The context returned by createSubcontext is closed at once, since only the entry is
            // needed.
            ctx().createSubcontext(dn, a).close();
            // The DN is written back only after the entry exists, so later alter or remove calls
            // on this mapping address it.
            mapping.setMappingDN(dn);
        }
        catch (NamingException e)
        {
            throw admin(failure("createMapping " + dn, e));
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    /** Replaces the mapping's target and values with those given. */
    public void alterMapping(Mapping mapping) throws AdministratorException
    {
        Vector values = mapping.getValues();
        String[] v = new String[values == null ? 0 : values.size()];
        for (int i = 0; i < v.length; i++)
            v[i] = String.valueOf(values.elementAt(i));
        // These are two separate modifications. If setting the target fails, the mapped DNs have
        // already been replaced.
        replace(mapping.getMappingDN(), ATTR_DB_MAPPED_DN, v);
        setMappingTarget(mapping.getMappingDN(), mapping.getTarget());
    }

    public void removeMapping(String mappingName) throws AdministratorException
    {
        removeTree(mappingName);
    }

    public void setMappingValue(String value, String mappingName) throws AdministratorException
    {
        members(mappingName, ATTR_DB_MAPPED_DN, new String[] {value}, DirContext.ADD_ATTRIBUTE);
    }

    public void removeMappingValue(String value, String mappingName) throws AdministratorException
    {
        members(mappingName, ATTR_DB_MAPPED_DN, new String[] {value}, DirContext.REMOVE_ATTRIBUTE);
    }

    public void setMappingTarget(String mappingName, String target) throws AdministratorException
    {
        // A null target gives an empty REPLACE, which deletes the mapped-user attribute.
        replace(mappingName, ATTR_DB_MAPPED_USER, target == null ? new String[0] : new String[] {target});
    }

    /**
     * Applies the change from the original to the new set: mappings that are gone are removed,
     * altered ones rewritten, added ones created.
     */
    public void updateMappings(MappingSet mappings) throws AdministratorException
    {
        // Checks in this order and applies only the first kind of change present. For example, a
        // set with both removed and new mappings has only its removals applied by this call.
        if (mappings.removedMappings())
        {
            Mapping[] removed = mappings.getRemovedMappings();
            for (int i = 0; removed != null && i < removed.length; i++)
                removeMapping(removed[i].getMappingDN());
        }
        else if (mappings.newMappings())
        {
            Mapping[] added;
            try
            {
                // getNewMappings may throw any exception; only its message is kept.
                added = mappings.getNewMappings();
            }
            catch (Exception e)
            {
                throw new AdministratorException(e.getMessage());
            }
            for (int i = 0; added != null && i < added.length; i++)
                createMapping(added[i]);
        }
        else
        {
            Mapping[] altered = mappings.getAlteredMappings();
            for (int i = 0; altered != null && i < altered.length; i++)
                alterMapping(altered[i]);
        }
    }

    //------------------------------------------------------------------ administrator groups

    public void createFullContextAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        // group makes the group on the first add if it is missing; removals never make it.
        group("cn=OracleContextAdmins,cn=Groups," + oracleContext, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeFullContextAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleContextAdmins,cn=Groups," + oracleContext, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createUserAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleUserSecurityAdmins,cn=Groups," + oracleContext, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeUserAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleUserSecurityAdmins,cn=Groups," + oracleContext, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createNetAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleNetAdmins," + oracleContext, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeNetAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleNetAdmins," + oracleContext, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createDBSecurityAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        // This group sits under securityBase(oracleContext), not directly under the context like
        // the others.
        group("cn=OracleDBSecurityAdmins," + securityBase(oracleContext), users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeDBSecurityAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleDBSecurityAdmins," + securityBase(oracleContext), users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createDBInstallAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleDBCreators," + oracleContext, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeDBInstallAdministrators(String oracleContext, String[] users) throws AdministratorException
    {
        group("cn=OracleDBCreators," + oracleContext, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createDBAdministrators(String database, String[] users) throws AdministratorException
    {
        group("cn=OracleDBAdmins," + database, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeDBAdministrators(String database, String[] users) throws AdministratorException
    {
        group("cn=OracleDBAdmins," + database, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createEnterpriseDomainAdministrators(String domain, String[] users) throws AdministratorException
    {
        group("cn=OracleDomainAdmins," + domain, users, DirContext.ADD_ATTRIBUTE);
    }

    public void removeEnterpriseDomainAdministrators(String domain, String[] users) throws AdministratorException
    {
        group("cn=OracleDomainAdmins," + domain, users, DirContext.REMOVE_ATTRIBUTE);
    }

    public void createContextAccessableDomains(String oracleContext, String[] domains) throws AdministratorException
    {
        group("cn=OraclePasswordAccessibleDomains,cn=Groups," + oracleContext, domains, DirContext.ADD_ATTRIBUTE);
    }

    public void removeContextAccessableDomains(String oracleContext, String[] domains) throws AdministratorException
    {
        group("cn=OraclePasswordAccessibleDomains,cn=Groups," + oracleContext, domains, DirContext.REMOVE_ATTRIBUTE);
    }

    /** Restricting makes the accessible-domains group (empty), lifting it removes the group. */
    public void setPasswordRestrictedUsers(String oracleContext, boolean value) throws AdministratorException
    {
        String dn = "cn=OraclePasswordAccessibleDomains,cn=Groups," + oracleContext;
        try
        {
            // The existence checks make repeated calls with the same value change nothing.
            if (value && !exists(dn))
                create(dn, new String[] {"top", "groupOfUniqueNames"}, "OraclePasswordAccessibleDomains");
            else if (!value && exists(dn))
                removeTree(dn);
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    /** Writes the context's nickname attribute and user search bases; value names the context. */
    public void setOracleContext(OracleContext context, String value) throws AdministratorException
    {
        // A non-empty value names the entry to write; otherwise the context's own DN is used.
        String dn = value != null && value.length() > 0 ? value : context.getDN();
        // Null fields are left untouched, while an empty search-base array clears that attribute.
        if (context.getUserSearchBases() != null)
            replace(dn, ATTR_USER_SEARCH_BASE, context.getUserSearchBases());
        if (context.getNickName() != null && context.getNickName().length() > 0)
            replace(dn, ATTR_NICKNAME, new String[] {context.getNickName()});
    }

    /** Sets the user's (first) login id (uid). */
    public void setContextUserID(String user, String userID) throws AdministratorException
    {
        // REPLACE leaves exactly this one uid, dropping any others the entry had.
        replace(user, "uid", new String[] {userID});
    }

    /** Whether the entry at path is of the object class name. */
    public boolean checkObjTypeSelection(String path, String name) throws AdministratorException
    {
        try
        {
            // Object classes are compared ignoring case. A ClientException from reading the entry
            // counts as no match, not as an error.
            String[] classes = all(attributes(path, new String[] {"objectclass"}), "objectclass");
            for (int i = 0; i < classes.length; i++)
                if (classes[i].equalsIgnoreCase(name))
                    return true;
            return false;
        }
        catch (ClientException e)
        {
            return false;
        }
    }

    //------------------------------------------------------------------ helpers

    private static String firstRDNValue(String dn)
    {
        try
        {
            javax.naming.ldap.LdapName n = new javax.naming.ldap.LdapName(dn);
            // LdapName numbers RDNs from the right, so index size()-1 is the leftmost. For
            // example, "cn=R,cn=Groups,cn=C" gives "R".
            return String.valueOf(n.getRdn(n.size() - 1).getValue());
        }
        catch (javax.naming.InvalidNameException e)
        {
            int eq = dn.indexOf('='), comma = dn.indexOf(',');
            // For text LdapName cannot parse, this takes what lies between the first '=' and the
            // first ','. For example, "cn=R" gives "R".
            return dn.substring(eq + 1, comma < 0 ? dn.length() : comma);
        }
    }

    private void create(String dn, String[] objectClasses, String cn) throws AdministratorException
    {
        BasicAttributes a = new BasicAttributes(true);
        BasicAttribute oc = new BasicAttribute("objectclass");
        for (int i = 0; i < objectClasses.length; i++)
            oc.add(objectClasses[i]);
        a.put(oc);
        // A non-empty cn argument wins over the value taken from the DN.
        a.put("cn", cn != null && cn.length() > 0 ? cn : firstRDNValue(dn));
        try
        {
            ctx().createSubcontext(dn, a).close();
        }
        catch (NamingException e)
        {
            throw admin(failure("create " + dn, e));
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    /** Removes the entry and everything below it. */
    private void removeTree(String dn) throws AdministratorException
    {
        try
        {
            // Lists only direct children and recurses into each, so the deepest entries go first.
            // LDAP refuses to delete an entry that still has children.
            String[] children = dns(dn, "(objectclass=*)", javax.naming.directory.SearchControls.ONELEVEL_SCOPE);
            for (int i = 0; i < children.length; i++)
                removeTree(children[i]);
            ctx().destroySubcontext(dn);
        }
        catch (NamingException e)
        {
            throw admin(failure("remove " + dn, e));
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    private void replace(String dn, String id, String[] values) throws AdministratorException
    {
        BasicAttribute at = new BasicAttribute(id);
        // Null values give an attribute with no values, and the REPLACE then deletes it.
        for (int i = 0; values != null && i < values.length; i++)
            at.add(values[i]);
        try
        {
            ctx().modifyAttributes(dn, new ModificationItem[] {
                new ModificationItem(DirContext.REPLACE_ATTRIBUTE, at)});
        }
        catch (NamingException e)
        {
            throw admin(failure("modify " + dn, e));
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
    }

    /** Adds (or removes) values of the attribute one by one; a value already there (or gone) is skipped. */
    private void members(String dn, String id, String[] values, int op) throws AdministratorException
    {
        // One modification per value, so a duplicate does not abort the others. A hard failure
        // part-way leaves the earlier values applied.
        for (int i = 0; values != null && i < values.length; i++)
        {
            try
            {
                // Adding a value that is already there, or removing one that is absent, is caught
                // and ignored below, which makes repeated calls harmless.
                ctx().modifyAttributes(dn, new ModificationItem[] {
                    new ModificationItem(op, new BasicAttribute(id, values[i]))});
            }
            catch (javax.naming.directory.AttributeInUseException e)
            {
                // a member already
            }
            catch (javax.naming.directory.NoSuchAttributeException e)
            {
                // not a member
            }
            catch (NamingException e)
            {
                throw admin(failure("modify " + dn, e));
            }
            catch (ClientException e)
            {
                throw admin(e);
            }
        }
    }

    /** Changes the members of an administrator group, making the group on its first member. */
    private void group(String dn, String[] users, int op) throws AdministratorException
    {
        try
        {
            // The group is made only when adding. A remove on a missing group reaches members and
            // fails there as a modify error.
            if (op == DirContext.ADD_ATTRIBUTE && !exists(dn))
                create(dn, new String[] {"top", "groupOfUniqueNames", "orclPrivilegeGroup"}, firstRDNValue(dn));
        }
        catch (ClientException e)
        {
            throw admin(e);
        }
        // Runs right after any creation above, so the new group gets its members in the same call.
        members(dn, ATTR_MEMBER, users, op);
    }
}
