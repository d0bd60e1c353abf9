package oracle.sysman.vt.euser.util;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Trace of the enterprise user administration tools (directory data, wallets, the wallet
 * sign-in dialogs). The messages go to the management trace (VxxtTRACE), at its debug level.
 */
public final class AdminTRACE
{
    /**
     * All admin trace goes out at this one VxxtTRACE level.
     */
    private static final int LEVEL = 2;

    private AdminTRACE()
    {
    }

    public static void out(String message)
    {
        VxxtTRACE.out(message, LEVEL);
    }
}
