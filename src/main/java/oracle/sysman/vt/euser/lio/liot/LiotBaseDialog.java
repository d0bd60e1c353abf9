/*
 * Base for dialogs that show a subclass-built control panel above a fixed row of help, confirm and
 * cancel buttons, and record how the user closed them. The constructor stores the owner frame and
 * makes the button container, then calls createGuiControl. That method asks the overridable
 * createButtonPanel and createControlPanel for the two parts, stacks them with GridBagLayout and
 * validates the tree. Confirm, cancel and Escape set the two result flags and hide the dialog, and
 * callers read isOked or isCanceled afterwards.
 */
package oracle.sysman.vt.euser.lio.liot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.euser.util.AdminButtonPanel;
import oracle.sysman.vt.euser.util.AdminWindowsUtil;

public abstract class LiotBaseDialog extends BufferedDialog 
        implements ActionListener, WindowListener, KeyListener
{
    /**
     * One bundle is shared by every instance, and each constructor calls setPackage on it again
     * before any message is read.
     */
    protected static MessageBundle lioMsgBundle = new MessageBundle("Lio");
    public BufferedFrame m_frame;
    protected PushButton confirmButton;
    protected PushButton cancelButton;
    protected HelpButton helpButton;
    private boolean m_isCanceled;
    private boolean m_isOked;
    protected EwtContainer buttonPanel;
    /**
     * Scratch holder for the latest looked-up label text; each builder overwrites it just before
     * constructing the next control.
     */
    protected String m_nslString;

    public LiotBaseDialog(BufferedFrame bufferedframe, String s)
    {
        super(bufferedframe, s, true);
        lioMsgBundle.setPackage("oracle.sysman.resources");
        m_frame = bufferedframe;
        m_isCanceled = false;
        m_isOked = false;
        // This must exist before createGuiControl runs, because createButtonPanel adds to this
        // field instead of making its own container.
        buttonPanel = new AdminButtonPanel();
        // The subclass override of createControlPanel runs here, before the subclass's own field
        // initializers, so a subclass field with an explicit initializer is reset after that
        // method has set it.
        createGuiControl();
        WindowUtils.centerWindow(this, m_frame);
    }

    protected EwtContainer createControlPanel()
    {
        return new EwtContainer();
    }

    protected EwtContainer createButtonPanel()
    {
        HelpButton  helpbutton = new HelpButton();
        // A subclass createControlPanel runs after this in createGuiControl, so any help book and
        // topic it sets replace these.
        setHelpBook("lio");
        setHelpTopic("lioMainLogin");
        buttonPanel.add(helpbutton, "West");
        m_nslString = lioMsgBundle.getMessage("1001", false);
        confirmButton = new PushButton(m_nslString);
        confirmButton.setLeftmost(true);
        confirmButton.setDefault(true);
        confirmButton.addActionListener(this);
        buttonPanel.add(confirmButton);
        m_nslString = lioMsgBundle.getMessage("1002", false);
        cancelButton = new PushButton(m_nslString);
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton, "East");
        return buttonPanel;
    }

    protected void createGuiControl()
    {
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        setLayout(gridbaglayout);
        // Changes the owner frame's cursor for the duration of the build; the call after
        // validateTree sets it again.
        AdminWindowsUtil.setCursor(3, m_frame);
        addWindowListener(this);
        addKeyListener(this);
        EwtContainer ewtcontainer = createButtonPanel();
        EwtContainer ewtcontainer1 = createControlPanel();
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        // Both panels take REMAINDER width, so each sits alone on its row in add order. Weight 1
        // gives all spare height to the control panel, while the button row has weighty 0, keeps
        // its preferred height and is pinned SOUTH with 5-pixel side gaps.
        gridbagconstraints.weighty = 1.0D;
        gridbaglayout.setConstraints(ewtcontainer1, gridbagconstraints);
        add(ewtcontainer1);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.weightx = 1.0D;
        gridbagconstraints1.weighty = 0.0D;
        gridbagconstraints1.insets = new Insets(0, 5, 0, 5);
        gridbagconstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints1.anchor = GridBagConstraints.SOUTH;
        gridbagconstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridbaglayout.setConstraints(ewtcontainer, gridbagconstraints1);
        add(ewtcontainer);
        // The JDK since 7 lays out a tree only under its tree lock.
        synchronized (getTreeLock())
        {
            validateTree();
        }
        AdminWindowsUtil.setCursor(0, m_frame);
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // The source is compared by identity, so only the two buttons built here produce a result
        // and any other source is ignored.
        if(actionevent.getSource() == confirmButton)
            onConfirm();
        else
        if(actionevent.getSource() == cancelButton)
            onCancel();
    }

    protected void onConfirm()
    {
        m_isCanceled = false;
        m_isOked = true;
        // Hiding ends the dialog; the flags stay set for the caller to read afterwards.
        setVisible(false);
    }

    /**
     * m_isOked is cleared here, so a cancel after an earlier confirm does not read as a confirm.
     */
    protected void onCancel()
    {
        m_isCanceled = true;
        m_isOked = false;
        setVisible(false);
    }

    /**
     * Both flags start false and keep their last values. Closing through the window frame only
     * hides the dialog, so after such a close neither flag reads true unless an earlier choice set
     * it.
     */
    public boolean isCanceled()
    {
        return m_isCanceled;
    }

    public boolean isOked()
    {
        return m_isOked;
    }

    public void windowOpened(WindowEvent windowevent)
    {
    }

    public void windowClosing(WindowEvent windowevent)
    {
        setVisible(false);
    }

    public void windowClosed(WindowEvent windowevent)
    {
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    public void keyTyped(KeyEvent keyevent)
    {
    }

    public void keyPressed(KeyEvent keyevent)
    {
    }

    /**
     * Escape cancels the same way as the Cancel button.
     */
    public void keyReleased(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            m_isCanceled = true;
            m_isOked = false;
            setVisible(false);
        }
    }
}
