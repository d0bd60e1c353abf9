// A stand-in for the desktop widget toolkit's LWComponent (the lightweight component and panel every widget builds on), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.border.Border;

import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.ComponentPaintContext;
import oracle.ewt.painter.Painter;

/**
 * A lightweight Swing container. Widgets hand their work to a Swing delegate filling them; the
 * delegate's key, mouse and focus events reach this component's listeners with this as source.
 */
public class LWComponent extends JComponent
{
  private String _helpTopic;
  private String _helpBook;
  private Painter _borderPainter;
  private Painter _fill;
  private JComponent _delegate;

  public LWComponent()
  {
  }

  public LWComponent(LayoutManager layout)
  {
    setLayout(layout);
  }

  public void setHelpTopic(String topic)
  {
    _helpTopic = topic;
  }

  public String getHelpTopic()
  {
    return _helpTopic;
  }

  public javax.accessibility.AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = createAccessibleContext();
    return accessibleContext;
  }

  /** The accessible context of this component (made once, when first asked for). */
  protected javax.accessibility.AccessibleContext createAccessibleContext()
  {
    return new oracle.ewt.access.AccessibleLWComponent(this);
  }

  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }

  /** A painter for the border; its insets (if it is a BorderPainter) keep the children off it. */
  public void setBorderPainter(Painter painter)
  {
    _borderPainter = painter;
    setBorder((painter == null) ? null : new PainterBorder(this, painter));
    revalidate();
    repaint();
  }

  public Painter getBorderPainter()
  {
    return _borderPainter;
  }

  /** A painter for the interior. */
  public void setFill(Painter fill)
  {
    _fill = fill;
    revalidate();
    repaint();
  }

  public Painter getFill()
  {
    return _fill;
  }

  /** The size inside the insets. */
  public Dimension getInnerSize()
  {
    Insets in = getInsets();
    return new Dimension(Math.max(getWidth() - in.left - in.right, 0),
                         Math.max(getHeight() - in.top - in.bottom, 0));
  }

  /** The point of the component in its canvas (a component shows its canvas unscrolled). */
  public java.awt.Point convertOuterToCanvas(int x, int y)
  {
    return new java.awt.Point(x, y);
  }

  public java.awt.Point convertCanvasToOuter(int x, int y)
  {
    return new java.awt.Point(x, y);
  }

  /** The help book of the component's help topic. */
  public void setHelpBook(String book)
  {
    _helpBook = book;
  }

  public String getHelpBook()
  {
    return _helpBook;
  }

  public void invalidateCanvas()
  {
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet() || _fill == null || getComponentCount() > 0)
      return super.getPreferredSize();
    Dimension d = _fill.getPreferredSize(new ComponentPaintContext(this));
    Insets in = getInsets();
    return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
  }

  public Dimension getMinimumSize()
  {
    if (isMinimumSizeSet() || _fill == null || getComponentCount() > 0)
      return super.getMinimumSize();
    return getPreferredSize();
  }

  protected void paintComponent(Graphics g)
  {
    if (isBackgroundSet())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    if (_fill != null)
    {
      Insets in = getInsets();
      g.setColor(getForeground());
      _fill.paint(new ComponentPaintContext(this), g, in.left, in.top,
                  getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
    }
  }

  // --- the Swing delegate of a widget ---

  /** Makes c fill this component and do its work. */
  protected void setDelegate(JComponent c)
  {
    _delegate = c;
    super.setLayout(new BorderLayout());
    add(c, BorderLayout.CENTER);
    Forwarder f = new Forwarder();
    c.addKeyListener(f);
    c.addFocusListener(f);
    c.addMouseListener(f);
    c.addMouseMotionListener(f);
  }

  protected JComponent getDelegate()
  {
    return _delegate;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    if (_delegate != null)
      _delegate.setEnabled(enabled);
  }

  public void setFont(Font font)
  {
    super.setFont(font);
    if (_delegate != null)
      _delegate.setFont(font);
  }

  public void setForeground(Color c)
  {
    super.setForeground(c);
    if (_delegate != null)
      _delegate.setForeground(c);
  }

  public void setBackground(Color c)
  {
    super.setBackground(c);
    if (_delegate != null)
      _delegate.setBackground(c);
  }

  public void setCursor(Cursor cursor)
  {
    super.setCursor(cursor);
    if (_delegate != null)
      _delegate.setCursor(cursor);
  }

  public void setToolTipText(String text)
  {
    if (_delegate != null)
      _delegate.setToolTipText(text);
    else
      super.setToolTipText(text);
  }

  public void setBorder(Border border)
  {
    if (_delegate != null && !(border instanceof PainterBorder))
      _delegate.setBorder(border);
    else
      super.setBorder(border);
  }

  public void requestFocus()
  {
    if (_delegate != null)
      _delegate.requestFocus();
    else
      super.requestFocus();
  }

  public boolean requestFocusInWindow()
  {
    return (_delegate != null) ? _delegate.requestFocusInWindow() : super.requestFocusInWindow();
  }

  public boolean hasFocus()
  {
    return (_delegate != null) ? _delegate.hasFocus() : super.hasFocus();
  }

  public boolean isFocusOwner()
  {
    return (_delegate != null) ? _delegate.isFocusOwner() : super.isFocusOwner();
  }

  /** Passes the delegate's input events on to this component's listeners. */
  private class Forwarder implements KeyListener, FocusListener, MouseListener, MouseMotionListener
  {
    private KeyEvent _key(KeyEvent e)
    {
      return new KeyEvent(LWComponent.this, e.getID(), e.getWhen(), e.getModifiersEx(), e.getKeyCode(),
                          e.getKeyChar(), e.getKeyLocation());
    }

    private MouseEvent _mouse(MouseEvent e)
    {
      Component src = e.getComponent();
      return new MouseEvent(LWComponent.this, e.getID(), e.getWhen(), e.getModifiersEx(),
                            e.getX() + src.getX(), e.getY() + src.getY(), e.getClickCount(),
                            e.isPopupTrigger(), e.getButton());
    }

    private FocusEvent _focus(FocusEvent e)
    {
      return new FocusEvent(LWComponent.this, e.getID(), e.isTemporary(), e.getOppositeComponent());
    }

    private void _done(java.awt.event.InputEvent copy, java.awt.event.InputEvent e)
    {
      if (copy.isConsumed())
        e.consume();
    }

    public void keyPressed(KeyEvent e)
    {
      KeyEvent k = _key(e);
      for (KeyListener l : getKeyListeners())
        l.keyPressed(k);
      _done(k, e);
    }

    public void keyReleased(KeyEvent e)
    {
      KeyEvent k = _key(e);
      for (KeyListener l : getKeyListeners())
        l.keyReleased(k);
      _done(k, e);
    }

    public void keyTyped(KeyEvent e)
    {
      KeyEvent k = _key(e);
      for (KeyListener l : getKeyListeners())
        l.keyTyped(k);
      _done(k, e);
    }

    public void focusGained(FocusEvent e)
    {
      FocusEvent f = _focus(e);
      for (FocusListener l : getFocusListeners())
        l.focusGained(f);
    }

    public void focusLost(FocusEvent e)
    {
      FocusEvent f = _focus(e);
      for (FocusListener l : getFocusListeners())
        l.focusLost(f);
    }

    public void mouseClicked(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseListener l : getMouseListeners())
        l.mouseClicked(m);
    }

    public void mousePressed(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseListener l : getMouseListeners())
        l.mousePressed(m);
    }

    public void mouseReleased(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseListener l : getMouseListeners())
        l.mouseReleased(m);
    }

    public void mouseEntered(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseListener l : getMouseListeners())
        l.mouseEntered(m);
    }

    public void mouseExited(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseListener l : getMouseListeners())
        l.mouseExited(m);
    }

    public void mouseDragged(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseMotionListener l : getMouseMotionListeners())
        l.mouseDragged(m);
    }

    public void mouseMoved(MouseEvent e)
    {
      MouseEvent m = _mouse(e);
      for (MouseMotionListener l : getMouseMotionListeners())
        l.mouseMoved(m);
    }
  }

  /** A Swing border that paints a border painter. */
  static class PainterBorder implements Border
  {
    private final ComponentPaintContext _context;
    private final Painter _painter;

    PainterBorder(Component c, Painter painter)
    {
      _context = new ComponentPaintContext(c);
      _painter = painter;
    }

    public Insets getBorderInsets(Component c)
    {
      if (_painter instanceof BorderPainter)
        return ((BorderPainter)_painter).getInsets(_context).toInsets();
      return new Insets(0, 0, 0, 0);
    }

    public boolean isBorderOpaque()
    {
      return false;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
      g.setColor(c.getForeground());
      _painter.paint(_context, g, x, y, width, height);
    }
  }
}
