// A stand-in for the desktop widget toolkit's GroupBoxContainer (a framed group of components under a title component), written from its callers here.
package oracle.ewt.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

/** The title (a label or a check box) sits on the frame's top line; the content fills the frame. */
public class GroupBoxContainer extends EwtContainer
{
  private Component _title;
  private Component _content;
  private EwtContainer _holder;

  public GroupBoxContainer()
  {
    this(null, null);
  }

  public GroupBoxContainer(Component title, Component content)
  {
    setLayout(new BorderLayout(0, 4));
    setBorder(new javax.swing.border.EmptyBorder(2, 6, 6, 6)
    {
      public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
      {
        int top = (_holder == null) ? 2 : _holder.getY() + _holder.getHeight() / 2;
        g.setColor(java.awt.Color.gray);
        g.drawRect(x + 2, y + top, width - 5, height - top - 3);
        g.setColor(java.awt.Color.white);
        g.drawRect(x + 3, y + top + 1, width - 5, height - top - 3);
      }
    });
    setTitle(title);
    setContent(content);
  }

  public Component getTitle()
  {
    return _title;
  }

  public void setTitle(Component title)
  {
    if (_holder != null)
      remove(_holder);
    _title = title;
    _holder = null;
    if (title != null)
    {
      _holder = new EwtContainer(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 4, 0));
      _holder.add(title);
      add(_holder, BorderLayout.NORTH);
    }
    revalidate();
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    if (_content != null)
      remove(_content);
    _content = content;
    if (content != null)
      add(content, BorderLayout.CENTER);
    revalidate();
  }

  public Insets getInsets()
  {
    Insets in = super.getInsets();
    return new Insets(in.top, in.left + 4, in.bottom + 4, in.right + 4);
  }
}
