package oracle.sysman.eml.sec;

/**
 * The security tools' common type: the wallet, root certificate and password tools implement it.
 * The code of this tree reads no member of it.
 */
public interface SecConstants
{
}
