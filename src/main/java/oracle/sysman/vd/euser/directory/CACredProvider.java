package oracle.sysman.vd.euser.directory;

/**
 * Supplies the credentials of the certificate authority that signs the wallets a WalletWrapper
 * creates.
 */
public interface CACredProvider
{
}
