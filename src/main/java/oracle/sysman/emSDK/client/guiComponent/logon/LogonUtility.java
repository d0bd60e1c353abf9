package oracle.sysman.emSDK.client.guiComponent.logon;

import java.awt.Frame;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * What the logon dialogs do with the management servers the user names.
 */
public class LogonUtility
{
    /**
     * True when the name is a host name or address that resolves; else the user is told (in an
     * alert over the frame) and false is answered.
     */
    public static boolean validateMgmtServerName(String host, Frame frame)
    {
        // A null or blank name fails without any lookup and gets the alert.
        if (host != null && host.trim().length() > 0)
        {
            try
            {
                // Only the lookup's success matters; the address it returns is discarded.
                InetAddress.getByName(host.trim());
                return true;
            }
            catch (UnknownHostException e)
            {
                // Falls through to the same alert that a blank name gets.
                VxxtTRACE.out("LogonUtility: unknown host " + host);
            }
        }
        MessageBundle mb = MessageBundle.getMessageBundle("EmSDK");
        // The alert appends the name as given: untrimmed, and "null" when it is null.
        new AppAlert(frame, mb.getMessage("2007", true) + " " + host, 0, 1).runAlert();
        return false;
    }

    /**
     * Stores the management server's domain (boot host) in the client registry and saves it;
     * false when the registry refuses it.
     */
    public static boolean addDomainAndUpdateRegistry(String host, ObjectRegistry registry)
    {
        try
        {
            // The host is passed as all three Domain values.
            registry.putObject(new Domain(host, host, host));
            // Saved at once. Either registry failure is traced and answers false.
            registry.saveRegistry();
            return true;
        }
        catch (InvalidKeyException e)
        {
            VxxtTRACE.out(e);
        }
        catch (RegistryException e)
        {
            VxxtTRACE.out(e);
        }
        return false;
    }
}
