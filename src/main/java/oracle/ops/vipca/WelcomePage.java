/*
 * First page of the wizard: it shows an image and a word-wrapped description from the Prkv bundle
 * and accepts every state, so it only introduces what the assistant does.
 */
package oracle.ops.vipca;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.vipca.resource.PrkvMsgID;
import oracle.ops.wizardext.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.WizardPageExt;

public class WelcomePage extends WizardPageExt 
{

    /**
     * Static, so one bundle serves every instance, while the image below is an instance field
     * loaded for each page from images/welcome.gif relative to this class.
     */
    private static MessageBundle s_messageBundle = 
                                 MessageBundle.getMessageBundle("Prkv");
    //Image for the page
    private final Image IMAGE = 
                      ImageUtils.getImageResource(this.getClass(), 
                                                  "images/welcome.gif");
    public WelcomePage()
    {
        Trace.out(this + " <init>() called image=" + IMAGE);
        setImage(IMAGE);
        setLabel(s_messageBundle.getMessage(PrkvMsgID.WELCOME_PAGE_TITLE,
                                            false));
    }

    //Whether this page is a logical step
    protected boolean isStep()
    {
        return false;
    }

    /**
     * Casts the interactive area to EwtComponent, sets the help topic racgvipca_welcome and gives
     * the area a GridBagLayout that holds a single wrapped description label.
     */
    protected void onCreatePage()
    {
        Trace.out(this + " onCreatePage() called");
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        setHelpTopic("racgvipca_welcome");
        
        // Layout stuff
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        contentPanel.setLayout(gbl);
        
        Component c;        
        c = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                   s_messageBundle.getMessage(PrkvMsgID.WELCOME_PAGE_DESC, 
                                              false));

        // REMAINDER width and both weights at 1.0 let the one label take the whole row and all
        // spare space, with a 7-pixel gap above it.
        addComponent(c, contentPanel, gbl, gbc, // Dest, Parent, GridBagLayout, GridBagConstraints
                     GridBagConstraints.BOTH, // Fill
                     GridBagConstraints.NORTHWEST, // Anchor
                     -1, -1, // Min size (X,Y)
                     GridBagConstraints.REMAINDER, // GRIDWIDTH
                     1, // GRIDHEIGHT
                     1.0, 1.0, // Weight
                     new Insets(7, 0, 0, 0));
    }

    /**
     * Only traces; the page has nothing to load.
     */
    protected void initializePage()
    {
        Trace.out(this + "initializePage() called");
    }
    
    /**
     * Always true, since the page has no input to check.
     */
    public boolean validate()
    {
        Trace.out(this + " validate() called");
        return true;
    }

}
