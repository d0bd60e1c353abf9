/*
 * Provides a base dialog with OK, Cancel and Help buttons along the bottom, into which a subclass
 * puts its own content through insertComponent. OK calls doOK, while Cancel, Escape and the window
 * close box all end in handleClose, which disposes the dialog. setVisible sizes and centres the
 * dialog and marks it cancelled each time it is shown, so userCancelled reports false only when
 * doOK ran after that. The minimum size recorded by insertComponent is then kept by doLayout on
 * every layout.
 */
package oracle.sysman.vtx.dbCache;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.vxx.dbCache.DbCacheMisc;

public abstract class BaseDialog extends BufferedDialog
{
    private LWComponent m_buttonBar;
    /**
     * Stays null until insertComponent packs the content, so doLayout enforces no minimum before
     * then.
     */
    protected Dimension m_minSize;
    private LWButton m_okButton;
    private LWButton m_cancelButton;

    private boolean m_exitCancelled;

    private LWComponent m_componentsArea;
    private BufferedFrame m_parentFrame;

    protected static final int PAD = 5;

    public BaseDialog(BufferedFrame aFrame,
	       String message,
	       String helpBook,
	       String helpTopic)
    {
	super(aFrame, message, true);
	m_parentFrame = aFrame;
	setLayout(new BorderLayout());
	addWindowListener(new WindowAdapter()
	    {
		@Override
		public void windowClosing(WindowEvent e)
		{
		    handleClose();
		}
	    });
	addKeyListener(new KeyAdapter()
	    {
		@Override
		public void keyPressed(KeyEvent e)
		{
		    handleKeyPress(e.getKeyCode());
		}
	    });
	// The buttons exist from construction on, so setOKbuttonDefault and allowOK can be called
	// before any content is inserted.
	m_buttonBar =  createActionButtons(helpBook,helpTopic);
	add(m_buttonBar,BorderLayout.SOUTH);

    }

    /**
     * Must be called by the subclass with its content; packing here makes getMinimumSize cover
     * both content and buttons, and that value becomes the floor that doLayout keeps.
     */
    protected void insertComponent(LWComponent comps)
    {
	m_componentsArea = comps;
	add(m_componentsArea,BorderLayout.CENTER);
	pack();
	m_minSize  = getMinimumSize();
    }

    protected void setOKbuttonDefault()
    {
	m_okButton.setDefault(true);
    }

    private LWComponent createActionButtons(String helpBook, String helpTopic)
    {
	ButtonBar buttonBar = new ButtonBar();

	/**
	 * Create the OK Button
	 */
	String okStr = DbCacheMisc.getMessage("0250");
	m_okButton = new LWButton(okStr);
	MnemonicUtils.processMnemonic(m_okButton);
	m_okButton.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    doOK();
		}
	    });

	/**
	 * Create the Cancel Button
	 */
	String str = DbCacheMisc.getMessage("0251");
	m_cancelButton = new LWButton(str);
	// Cancel only disposes, so the cancelled flag keeps the true value that setVisible gave it.
	m_cancelButton.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    handleClose();
		}
	    });

	buttonBar.add(m_okButton);
	buttonBar.add(m_cancelButton);

	HelpButton helpButt = new HelpButton();
	setHelpBook(helpBook);
	setHelpTopic(helpTopic);

	// ok/cancel buttons on the left, help button on the right,
	// the whole group aligned to the east

	LWContainer pp2 = new LWContainer(new BorderLayout(PAD,0));
	pp2.add(buttonBar, BorderLayout.WEST);
	pp2.add(helpButt,  BorderLayout.EAST);

	// The outer container pushes the button group to the right edge, and its top border of PAD
	// pixels separates the buttons from the content above.
	LWContainer pp4 = new LWContainer(new BorderLayout());
	pp4.add(pp2,    BorderLayout.EAST  );
	pp4.setBorderPainter(new FixedBorderPainter(PAD,0,0,0));
	return pp4;



    }

    @Override
    public BorderPainter getBorderPainter()
    {
	return (new FixedBorderPainter(PAD,PAD,PAD,PAD));
    }

    /**
     * Called when OK button pressed.
     * Default is to just dispose the dialog.
     */
    protected void doOK()
    {
	// The flag is private, so a subclass that overrides doOK must call this method for
	// userCancelled to report false.
	m_exitCancelled = false;
	dispose();
    }

    public boolean userCancelled()
    {
	return m_exitCancelled;
    }


    protected void allowOK(boolean flag)
    {
	m_okButton.setEnabled(flag);
    }



    @Override
    public void setVisible(boolean ss)
    {
	if (ss)
	{
	    /*
	     * Size the dialog only when it becomes visible.
	     */
	    Dimension size = getPreferredSize();
	    // Preferred size is raised to at least 300 by 300, the short side is grown to a 1.414
	    // ratio, then both are capped at 640 by 480. For example 200 by 250 becomes 300 by 300,
	    // then 424 by 300; 700 by 300 becomes 700 by 495, then is capped to 640 by 480.
	    if (size.width < 300)
	    {
		size.width = 300;
	    }
	    if (size.height < 300)
	    {
		size.height = 300;
	    }

	    /*
	     * Force the aspect ratio w/h to 1.414 (= sqrt(2)).
	     */
	    if (size.width > size.height*1.414f) {
		size.height = (int)(size.width/1.414f);
	    } else {
		size.width = (int)(size.height*1.414f);
	    }
	    if (size.width > 640) {
		size.width = 640;
	    }
	    if (size.height > 480) {
		size.height = 480;
	    }

	    setSize(size.width,size.height);

	    WindowUtils.centerWindow(this, m_parentFrame);
	    // Reset on every showing so that an OK from an earlier showing does not carry over.
	    m_exitCancelled = true;
	}

	super.setVisible(ss);
    }

    public void doLayout()
    {
	if (m_minSize != null) {
	    Dimension size = getSize();
	    // The dialog is only grown back up to the minimum; larger sizes are left as they are.
	    if (size.width < m_minSize.width) size.width = m_minSize.width;
	    if (size.height < m_minSize.height) size.height = m_minSize.height;
	    setSize(size);
	}

	super.doLayout();
    }

    /**
     * Process Key event
     * @param keyCode the virtual key code that was pressed
     */
    final void handleKeyPress(int keyCode)
    {
        try {
            if (keyCode == KeyEvent.VK_ESCAPE) {
                // Pushing Cancel runs its listener, so Escape ends in handleClose just as a click
                // would.
                m_cancelButton.simulatePush(); // simulate cancel
            }
            return;
        }
        catch (Throwable e) {
            DbCacheUtil.handleException(e);
            return;
        }
    }

    /**
     * Process window close event
     */
    final void handleClose()
    {
        try {
            dispose();                   // just like cancel
            return;
        }
        catch (Throwable e) {
            DbCacheUtil.handleException(e);
            return;
        }
    }
    protected BufferedFrame getFrame()
    {
	return m_parentFrame;
    }

}
