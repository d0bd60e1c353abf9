package oracle.sysman.vto.vtoi;

import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Property sheet for a session that puts a Kill button ahead of the standard buttons. Which
 * standard buttons follow depends on the database version.
 */
public class VtoiSessionPropertySheet extends VtoPropertySheet
{
    private PushButton killButton;
    private PushButton killPostTxButton;

    private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    /**
     * VtoiSessionPropertySheet constructor
     * @param il - ImageLoader to use (pass through). 
     */
    public VtoiSessionPropertySheet(ImageLoader il)
    {
        super(il);
        setFrameStyleEdit(true);
        setFrameIcon(ImageBundle.getImageBundle("Vtoi").getImage("1003"));
    }

    /**
     * Adds the action buttons to this property sheet. 
     */
    protected void addButtons()
    {
        int ver;

        // Add the special kill buttons first
        addKillButton();

        // Any failure in the version check leaves this false, including a failed cast, a null
        // object or a failed comparison. The sheet then falls back to the Cancel and Help buttons
        // only.
        boolean isOracle9z = false;
        try
        {
            VtoiSession myObject = (VtoiSession)getObject();
            // A result of zero or more means the product version is 9.0 or later.
            ver = myObject.compareDatabaseProductVersionTo("9.0");
            isOracle9z = ver>=0;
        }
        catch (Exception e)
        {
        }

        // Add the standard buttons; dialog mode 2 gets no cancel button
        if (isOracle9z)
        {
            // From 9.0 on, the standard buttons follow the creating and modifiable state. The last
            // argument is true only in dialog mode 2.
            super.addButtons(getObject().isCreating(),
                             getObject().isModifiable(),
                             getDialogMode() == 2);
        }
        else
        {
            // Before 9.0 no apply buttons are added. Cancel is the default button unless the
            // dialog is in mode 2.
            if (getDialogMode() != 2)
                addCancelButton(msgBundle.getMessage("5494", false)).setDefault(true);
            addHelpButton();
        }
    }

    /**
     * Adds the Kill button to this property sheet. 
     * @return newly created Kill push button. 
     */
    protected PushButton addKillButton()
    {
        // The Kill button is marked both leftmost and rightmost, so it forms its own group. The
        // method returns what the button panel's add returns.
        killButton = addOneButton(msgBundle.getMessage("3213", false));
        killButton.setLeftmost(true);
        killButton.setRightmost(true);
        return (PushButton)getButtonPanel().add(killButton);
    }

    /**
     * Adds the Kill Post Transaction button to this property sheet.
     * @return newly created Kill Post Transaction push button. 
     */
    protected PushButton addKillPostTxButton()
    {
        // Only creates and stores the button; nothing here adds it to the panel.
        killPostTxButton = addOneButton(msgBundle.getMessage("3214", false));
        return killPostTxButton;
    }

    /**
     * This method is called when Kill button is pressed
     * @return true if kill is successfully carried out. 
     */
    public boolean onKill()
    {
        // When the sheet is not inside a window, a new frame is used so the kill alert still has
        // an owner.
        BufferedFrame bf = VtxWindowsUtil.getFrame(this);
        if (bf==null)
            bf = new BufferedFrame();
        return onKill(bf);
    }

    /**
     * This method is called when Kill button is pressed
     * @param bf the frame this property sheet belongs to so that an alert can be posted
     * @return true if kill is successfully carried out. 
     */
    public boolean onKill(BufferedFrame bf)
    {
        VtoiSession obj = (VtoiSession)getObject();
        return obj.onKill(bf);
    }

    /**
     * This method is called when Kill Post Transaction button is pressed.
     * Currently does nothing.
     */
    public void onKillPostTx()
    {
    }

    public void actionPerformed(ActionEvent event)
    {
        // The superclass handles the standard buttons first. Only the stored Kill button reference
        // is then checked, by identity.
        super.actionPerformed(event);

        Object source = event.getSource();
        if (source == killButton)
        {
            onKill();
        }
    }

    // Currently does nothing.
    void enableKillPostTxButton(boolean enable)
    {
    }
}
