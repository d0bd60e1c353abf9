package oracle.sysman.vt.euser.util;

import java.awt.Component;

import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Window helpers of the enterprise user administration tools.
 */
public final class AdminWindowsUtil
{
    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private AdminWindowsUtil()
    {
    }

    /** Sets the cursor of the type (a java.awt.Cursor constant) on the component's window. */
    public static void setCursor(int cursorType, Component comp)
    {
        // The cursor type must be one of the java.awt.Cursor constants, such as
        // Cursor.WAIT_CURSOR.
        VtxWindowsUtil.setCursor(cursorType, comp);
    }
}
