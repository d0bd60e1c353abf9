package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.border.SeparatorBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.separator.InsetSeparatorPainter;

/**
 * Row of buttons under a separator or plain margin; BorderLayout.Center holds an inner container,
 * and the add methods go to that container.
 */
public class VtxButtonPanel extends EwtContainer
{

    private EwtContainer buttonPanel;
    /**
     * The margin is both the fallback border and the inner border of the separator, so the 5-pixel
     * top and bottom spacing stays when the separator is shown.
     */
    private MarginBorder margin = new MarginBorder(5, 0, 5, 0);
    private SeparatorBorder separator = new SeparatorBorder(2, InsetSeparatorPainter.getSeparatorPainter(), 0, margin);
    private VtxOrientation horizJustify ;
    private boolean showSeparator;

    /**
      Constructs a button panel.
    */

    public VtxButtonPanel()
    {
        horizJustify = VtxOrientation.RIGHT;
        showSeparator =  true;
        buttonPanel = new EwtContainer();
        // Buttons are vertically centred and justified right by default.
        buttonPanel.setLayout(new VtxButtonRowLayout( horizJustify, VtxOrientation.CENTER ));
        // Called before any layout so the border is set from the start.
        setShowSeparator(showSeparator);
        setLayout(new BorderLayout());
        add("Center", buttonPanel);
    }
 /**
  * Sets whether or not this <code>ButtonPanel</code> should be
  * separated from its containing component with a separator border.
  * Defaults to <code>true</code>.
  */
    public void setShowSeparator(boolean showSeparator)
    {
            this.showSeparator = showSeparator;
            if( this.showSeparator)
                setBorder(separator);
            else
                setBorder(margin);
    }

  /**
   * Sets the horizontal justifcation setting (position) for this <code>ButtonPanel</code> container.
   * Use one of the modes defined in the Orientation <code>class</code>.
   *
   * @param   horizVal   one of the available horizontal modes outlined by the Orientation
   *          <code>class</code>
   */
    public void setHorizontalJustify(VtxOrientation horizVal)
    {
        horizJustify = horizVal;
        // A new layout object is made because VtxButtonRowLayout has no setter for its
        // orientation.
        buttonPanel.setLayout(new VtxButtonRowLayout(horizJustify, VtxOrientation.CENTER));

    }

    /**
  * returns the horizontal justifcation setting(position) for this <code>ButtonPanel</code> container
  * @return one of the available formats outlined by Orientation <code>class</code>
    */
    public VtxOrientation getHorizontalJustify()
    {
        return (horizJustify);
    }

  /**
    Adds a component to this button panel.
    @return returns a reference to the component that was passed in.
    */
    public Component add(Component comp)
    {
        // Goes to the inner panel, so children are placed by the row layout and not by this
        // container's BorderLayout.
        return buttonPanel.add(comp);
    }

  /**
    Adds a button to this button panel.
    @param label Button label.
    @returns Convenience reference to the button that was added.
    */
    public PushButton add(String label)
    {
        PushButton button = new PushButton(label);
        add(button);
        return button;
    }

  /**
    Removes all buttons from panel.
  */
  public void removeAll()
  {
      // Clears only the inner button panel; the inner container itself stays in this panel.
      buttonPanel.removeAll();
  }

}
