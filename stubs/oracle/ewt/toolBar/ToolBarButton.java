// A stand-in for the desktop widget toolkit's ToolBarButton (a tool bar button showing an image strip), written from its callers here.
package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.painter.PaintContext;

public class ToolBarButton extends ToolBarItem
{
  private final JButton _button = new JButton();

  public ToolBarButton(int id, ImageSet images)
  {
    super(id);
    setDelegate(_button);
    _button.setFocusable(false);
    _button.setMargin(new java.awt.Insets(2, 2, 2, 2));
    if (images != null)
    {
      _button.setIcon(images.getIcon(0, _button));
      _button.setDisabledIcon(images.getIcon(PaintContext.STATE_DISABLED, _button));
    }
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ToolBar bar = getToolBar();
        if (bar != null)
          bar.fireAction(ToolBarButton.this);
      }
    });
  }

  public void setHelpText(String text)
  {
    super.setHelpText(text);
    if (_button.getIcon() == null)
      _button.setText(text);
  }
}
