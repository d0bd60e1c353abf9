/*
 * Holds a PKCS#12 wallet as a byte array. The array is stored and returned by reference, not
 * copied, so a caller's later changes to it show through the getter.
 */
package oracle.sysman.vd.euser.directory;

public class Wallet
{
    public Wallet()
    {
    }
    
    public Wallet(byte[] pkcs12wallet)
    {
        setPKCS12Wallet(pkcs12wallet);
    }
    
    public void setPKCS12Wallet(byte[] pkcs12wallet)
    {
        m_PKCS12Wallet = pkcs12wallet;
    }
    
    public byte[] getPKCS12Wallet()
    {
        return m_PKCS12Wallet;
    }
    
    private byte[] m_PKCS12Wallet = null;
}
