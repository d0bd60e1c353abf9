package oracle.sysman.emSDK.common.registry;

import java.io.IOException;

import oracle.sysman.util.crypt.Crypt;

/**
 * A properties file registry of a management domain; the domain is the registry's scope and the
 * key of the values it keeps encrypted.
 */
public class EMPropertiesFileRegistry extends PropertiesFileRegistry
{
    private String m_domain;

    /**
     * A registry of the domain whose file the subclass sets.
     */
    public EMPropertiesFileRegistry(String domain)
    {
        m_domain = domain;
    }

    /**
     * A registry of the domain kept in the file, which may not exist yet.
     */
    public EMPropertiesFileRegistry(String file, String domain) throws IOException
    {
        super(file);
        m_domain = domain;
    }

    public String getRegistryScope()
    {
        return m_domain;
    }

    /**
     * Sets the key to the value, encrypted.
     */
    public void putEncrypted(String key, String value) throws InvalidKeyException, RegistryException
    {
        // The domain is the encryption key, so only a registry of the same domain can read the
        // value back.
        put(key, new Crypt().encrypt(value, m_domain));
    }

    /**
     * The value of a key set with putEncrypted, decrypted.
     */
    public String getEncrypted(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        // Decrypts with the domain; an absent key fails in get with NotFoundException.
        return new Crypt().decrypt(get(key), m_domain);
    }
}
