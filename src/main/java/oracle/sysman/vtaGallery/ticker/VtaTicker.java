package oracle.sysman.vtaGallery.ticker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.Appearance;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;

/** The tickertape component we see moving along the screen. This class
 * animates {@link VtaTickerItem} items within the rectangle indicated
 * by the components bounding box.
 *
 * <ul>
 * <li><b>Rendering the VtaTicker on screen:</b> The
 * <TT>VtaTicker</TT> holds one (and only one) image. There are
 * two ways applications can set the image being ticked:
 * <ul>
 * <li>In the default case the application will provide the VtaTicker
 * with a collection of {@link VtaTickerItem}
 *     objects. From these items, the <TT>VtaTicker</TT> constructs the
 *     image of choice. Use {@link #setTickerItems} to do this.
 * <li>Alternatively, an application can set the ticker image using the
 * {@link #setImage} method.
 * </ul>
 *
 * <li><b>Handling Mouse events:</b> This class has a
 *     popup menu attached to it. If a {@link VtaTickerClient} is provided,
 *                          the currently scrolling list of items can be <i>refreshed</i>.
 *                          The other menu selection is a
 *                          ticker stop/start. Applications can respond further to mouse events by
 *           overriding {@link #handleActionEvent}.
 *
 * <li><b>Colours:</b> A subclass of <tt>Appearance</tt> is set via {@link
 *                       #setAppearance}. This provides rendering control over the tickertape images
 *                       being positioned within the canvas, and also defines the background
 *                       colour of the tickertape canvas (see {@link #paintBackground}).
 *
 * <li><b>Background: </b> see {@link #getBackgroundColor} and
 * {@link #paintBackground}).
 *
 * </ul>
 */


  // Menu Items
  // the popup menu is shown on a meta-down press or a popup trigger, and
  // offers the following choices:
  //
  // -- <refresh>   only present when m_client is set; calls
  //                m_client.refreshTickerItems() which gets an
  //                updated VtaTickerItemList
  // -- <stop>      stop tickertape
  // -- <start>     start tickertape
  //
public class VtaTicker extends EwtComponent implements Runnable, ActionListener, MouseListener {

  /** The color reported by {@link #getBackgroundColor} while a background
   * image is set.
   */
  public static final Color TRANSPARENT_COLOR = new Color(255,0,255);    // magenta
  private MessageBundle m_msgBundle = new MessageBundle("Vta");
  private VtaTickerClient m_client;
  /**
   * Toggled by start/stop; the animation loop never reads it.
   */
  private boolean m_running = false;        // Start stopped
  private VtaTickerImage m_tickerImage;
  private Thread m_animationThread;
  private Image m_bgoffscreen;
  private Image m_workplaceBuffer;
  private Dimension m_offscreenSize;

  private Image m_backgroundImage = null;    // when set, tiled over the canvas
                                             // instead of filling it with the
                                             // appearance background color

  private Appearance m_appearance = new Appearance();

  private boolean m_firstPaint = true;      // True until the ticker image has
                                            // been positioned on the canvas;
                                            // detectEdges does nothing until then.

  private PopupMenu m_menu;
  private MenuItem m_menu_refresh = null;
  private MenuItem m_menu_increase = null;
  private MenuItem m_menu_decrease = null;
  private MenuItem m_menu_running = null;

  private long m_sleepTime = 50;    // length of time we sleep

  /** Public constructor. This class must be given some sort of
   * {@link VtaTickerItem} items to move across its canvas.
   */
  public VtaTicker() {
      internalInit();
  }

  /** This constructor is provided for those applications who would like
   * to provide the implementation for {@link VtaTickerClient#refreshTickerItems}.
   * @param client  An implementation of this interface.
   */
  public VtaTicker(VtaTickerClient client) {
      m_client = client;
      internalInit();
  }

  /** Initialises class variables.
   */
  private void internalInit() {
      Object o = null;
      String label;

      label = m_msgBundle.getMessage("3036", false);
      m_menu_refresh = new MenuItem(label);

      label = m_msgBundle.getMessage("3037", false);
      m_menu_increase = new MenuItem(label);

      label = m_msgBundle.getMessage("3038", false);
      m_menu_decrease = new MenuItem(label);

      label = m_msgBundle.getMessage("3039", false);
      m_menu_running = new MenuItem(label);

      // Set up appearance defaults.
      m_appearance.setBackground(Color.black);
      m_appearance.setForeground(Color.white);
      // Value passed as given to Appearance.
      m_appearance.setHorizontalJustify(1);

      this.addMouseListener(this);


      // Build the popup menu
      m_menu = new PopupMenu();
      this.add(m_menu);
      // The refresh item is added only when a client exists; without one refreshTicker would have
      // nothing to call.
      if (m_client != null) {
          addMenuItem(m_menu_refresh);
          m_menu.addSeparator();
      }

      // The speed items are built but never added, so their events never come.
      addMenuItem(m_menu_running);
  }

  /** Adds a menu item to the popup menu.
   *  @param item  The item to add to the popup menu.
   */
  private void addMenuItem(MenuItem item) {
      item.addActionListener(this);
      m_menu.add(item);
  }

  /** Returns the menu for the EwtComponent. Alter this to your heart's desire...
   * @return Menu associated with this instance of <tt>VtaTicker</tt>
   */
  protected PopupMenu getMenu() {
      return m_menu;
  }

  /** Associates the <tt>VtaTicker</tt> with the provided {@link java.awt.Image}.
   *       @param i  The image that VtaTicker will scroll across the screen.
   */
  public void setImage(Image i) {
      // Create image animator
      m_tickerImage = new VtaTickerImage(this, i);
      // Position is set anew on the next paint; edge detection is off until then.
      m_firstPaint = true;
  }


  /** Associates the <tt>VtaTicker</tt> with the provided list of
   * {@link VtaTickerItem} objects.
   * @param items    The image that VtaTicker will scroll across the screen.
   */
  public void setTickerItems(VtaTickerItemList items) {
      VtaTickerImageBuilder builder = new VtaTickerImageBuilder(items, this);
      builder.setAppearance(m_appearance);      // Note: doesn't really get
                                                // coordinated with m_backgroundImage,
                                                // if that image is ever provided.
      m_tickerImage = new VtaTickerImage(this, builder);
      m_firstPaint = true;
  }

  /**
   * Sets the Appearance for this VtaTicker. A <tt>null</tt> appearance is ignored.
   */
  public void setAppearance(Appearance appearance) {
      if (appearance != null) {
        m_appearance = appearance;
      }
  }

  /** Returns the tickertape appearance.
   *    @return The appearance of this instance of <tt>VtaTicker</tt>.
   */
  public Appearance getAppearance() {
      return m_appearance;
  }

  /** Indicates if this <tt>VtaTicker</tt> uses a background image, in which
   *     case the background is reported as {@link #TRANSPARENT_COLOR}.
   *              @return  <tt>true</tt> if a background image is set,
   *                    otherwise <tt>false</tt>.
   */
  boolean useTransparentImage() {
      return m_backgroundImage != null;
  }


  /** Returns the background color currently used to paint this tickertape.
   * If no background image is set
   * (see {@link #setBackgroundImage}), then the background color located in
   * the tickertape's {@link #m_appearance} object is returned. If a
   * background image is set, this method returns {@link #TRANSPARENT_COLOR}.
   * @return The color being used to paint the background.
   */
  public Color getBackgroundColor() {
      if (useTransparentImage()) {
          return TRANSPARENT_COLOR;
      }
      return m_appearance.getBackground();
  }


  /** Sets the background image, which is tiled over the tickertape canvas
   * in place of the background color of {@link #m_appearance}.
   * @param i  The image used to paint the background.
   */
  public void setBackgroundImage(Image i) {
      m_backgroundImage = i;
  }

  /** Retrieves the current background image for this tickertape.
   * @return Image to be used a background image.
   */
  public Image getBackgroundImage() {
      return m_backgroundImage;
  }


  /** This method paints the (TickerTape) canvas background. If a background
   *   image is set, it is used as a repeating background (wallPaper).
   *   Otherwise the background color of the appearance is used.
   *       @param g    The canvas's Graphics context.
   */
  public void paintBackground(Graphics g) {

      if (m_backgroundImage != null) {
          VtxWindowsUtil.wallPaper(this, g, m_backgroundImage);
      } else {
          // Fill the canvas with a solid, static color.
          g.setColor(m_appearance.getBackground());
          g.fillRect(0, 0, getSize().width, getSize().height);
      }
  }

  private void changeLabel(MenuItem item, String label) {

      // Removed and added again so the new label shows; this moves the item to the end of the
      // menu.
      m_menu.remove(item);
      item.setLabel(label);
      m_menu.add(item);
  }

  /** Begins the animation sequence. */
  public void start() {
      // Needs an image; before setImage or setTickerItems the call fails with a null image.
      m_tickerImage.setMoveVector(new Point(-1, 0));
      m_running = true;
      // Only one animation thread; the loop never ends, so it is never null again after this.
      if (m_animationThread == null) {
          m_animationThread = new Thread(this);
          m_animationThread.start();
      }

      changeLabel(m_menu_running, m_msgBundle.getMessage("3039", false));
  }

  /** Stops the animation sequence. */
  public void stop() {
      m_tickerImage.setMoveVector(new Point(0, 0));
      m_running = false;

      changeLabel(m_menu_running, m_msgBundle.getMessage("3040", false));
  }

  /**
   * Always returns <tt>true</tt>; the animation thread keeps running.
   */
  public boolean running() {
      // The thread never stops; stop() only sets a zero move vector.
      return true;
  }


  /** Paints the interior of the tickertape canvas that this class
   * displays. The ticker image itself is drawn by {@link #paintTickerImage}.
   * @param gr    The graphics component for which the canvas components
   *              are drawn.
   */
  public void paintCanvasInterior(Graphics gr)  {

      // If it is time to redraw the background, recreate the workplace
      // buffer, then call paintBackground.
      if (this.needNewOffscreenBuffer()) {
          // Both buffers are rebuilt together and share the size recorded by createOffscreenImage.
          m_workplaceBuffer = this.createOffscreenImage(getSize());
          m_bgoffscreen = this.createOffscreenImage(getSize());

          // Null when the size is empty; nothing is drawn until the component has area.
          if (m_bgoffscreen == null) {
              return;
          }
          Graphics bgg = m_bgoffscreen.getGraphics();
          this.paintBackground(bgg);
          bgg.dispose();
      }

      // Copy the first twig in from bg buffer.
      gr.drawImage(m_bgoffscreen, 0, 0,  this);

      this.paintTickerImage();
  }


  /** Edge detection routine. At the right moment, this routine
   *  resets the tickertape item back to the right hand edge of
   *  the canvas (just offscreen), at which point the tickertape is free
   * to scroll back through and on the canvas once again.
   */
  public void detectEdges(){
    // Checking before the first placement would reset an image that sits at 0,0 by default.
    if (m_firstPaint)
      return;

    Dimension size = getSize();
    Point loc = m_tickerImage.nextLocation();

    // Right edge of the image; once it passes x 0 the image is fully off screen to the left.
    loc.x += m_tickerImage.getWidth();

    if (loc.x < 0)
      m_tickerImage.reset();
  }


  // ------------------------------------------------ from IMPLEMENTS Runnable

  /** animation routine, called with animationThread */
  public void run()  {
      while (  running()  )  {
          // Painted from this thread, not the AWT event thread.
          m_tickerImage.animate();
          detectEdges();
          try {
              Thread.currentThread();
              Thread.sleep(m_sleepTime);
          }
          catch  (  java.lang.InterruptedException e  )  {
          }

          Thread.currentThread();
          Thread.yield();
      }
      // Never reached, since running() always returns true.
      m_animationThread = null;
  }


  // ---------------------------------------------- animation workplace buffers*

  /** If either of the off-screen buffer refers to <tt>null</tt> or
   *   the current size of the canvas is different than the size recorded
   *  against the off-screen buffer, then it is time to recreate
   *  the <tt>VtaTicker</tt> background.
   *
   *  @return <tt>true</tt> if a new background needs to be generated,
   *         else <tt>false</tt>.
   */
  private boolean needNewOffscreenBuffer() {
      // The size test needs m_offscreenSize, which is set whenever the buffers are.
      return m_workplaceBuffer == null
          || m_bgoffscreen == null
          || this.getSize().width != m_offscreenSize.width
          || this.getSize().height != m_offscreenSize.height;
  }

  /** Creates a new off-screen image of the given size and waits for it
   * to be ready. The size is recorded as the current off-screen size.
   *
   *  @param min   The size of the new image.
   *     @return The new image, or <tt>null</tt> if the size is empty.
   */
  private Image createOffscreenImage(Dimension min) {
      Image img = null;
      if (min.width > 0 && min.height > 0) {
          img = this.createImage(min.width, min.height);
      }

      if (img != null) {
          VtxWindowsUtil.waitForImage(this, img);
      }

      // Size is recorded even when no image is made, so an empty canvas is retried only after the
      // size changes.
      m_offscreenSize = min;

      return img;
  }

  /**
   * impliments getPreferredSize, telling the parent container that the
   * tickerimage would like to be 500 pixels wide and at most 20 high
   */
  public Dimension getPreferredSize() {
    return new Dimension(500, 20);
  }

  /**
   * impliments getMinimumSize, telling the parent container that the
   * tickerimage needs to be at least 100 pixels wide and at most 20 high
   */
  public Dimension getMinimumSize() {
    return new Dimension(100, 20);
  }


  /**
   * Paints the ticker image on the screen
   */
  protected void paintTickerImage() {
      // Nothing to paint until setImage or setTickerItems gives the image.
      if (m_tickerImage == null)
        return;

      // On the first call, place the tickerImage at the right edge of the
      // canvas, vertically centered.
      if (m_firstPaint  &&  getSize().height != 0) {
          // Clamped at 0 so an image taller than the canvas starts at the top.
          int yLoc = Math.max((getSize().height - m_tickerImage.getHeight()) / 2, 0);
          m_tickerImage.moveTo(new Point(getSize().width, yLoc));
          m_firstPaint = false;
      }

      // Skips painting until paintCanvasInterior has made the buffers.
      if (m_workplaceBuffer == null)
        return;

      Graphics g = getGraphics();
      Graphics gb = m_workplaceBuffer.getGraphics();

      if (g == null || gb == null) {
          return;
      }

      // Copy the first twig in from bg buffer.
      gb.drawImage(m_bgoffscreen, 0, 0, this);

      // Place the text over the background image.
      m_tickerImage.paintInterior(gb);

      // Pop this compiled image into the screen.
      g.drawImage(m_workplaceBuffer, 0, 0, this);

      g.dispose();
      gb.dispose();
  }


   /** Calls the Client interface refreshTickerItems to get an
   * updated VtaTicker Item list.
   */
  public void refreshTicker(){
    // Reached only from the refresh item, which exists only with a client.
    VtaTickerItemList items = m_client.refreshTickerItems();

    if (items != null) {
      setTickerItems(items);
    }
  }

  /** Changes the speed whereby the ticker tape scrolls. The tick rate is changed to
   * a faster amount if faster is true, otherwise it is slowed down.
   * Speed is changed through the horizontal move distance and the move interval
   * of the ticker image.
   * @param faster   <tt>true</tt> to increase scrolling rate, <tt>false</tt> to decrease it.
   */
  private void changeSpeed(boolean faster){
    // dx and sleepTime
    int dx = m_tickerImage.getMoveVector().x;
    long sleepTime = m_tickerImage.getMoveInterval();

    // Full speed is dx -1 with no wait; slowing starts by adding 10 ms.
    if (dx == -1 && sleepTime == 0) {
        if (faster) {
            // if we're at full speed, just reduce distance
            dx--;
            m_tickerImage.setMoveVector(new Point(dx, 0));
        }
        else    // we were full speed
        {
            sleepTime+=10;
            m_tickerImage.setMoveInterval(sleepTime);
        }
    }
    else if (dx == -1 && sleepTime > 0) {
        if (faster) {
            // if we're at 1 and sleeping, then reduce sleep time.
            sleepTime = Math.max(0,sleepTime-10);
        }
        else {
            // !faster, but dx=-1 and sleepTime > 0
            sleepTime += 10;
        }
        m_tickerImage.setMoveInterval(sleepTime);
    }
    else {
        if (faster) {
            dx--;
        } else {
            // From dx -2 slower gives -1, and a later call then enters the interval branches.
            dx++;
        }
        m_tickerImage.setMoveVector(new Point(dx, 0));
    }

    // Limits: dx -3 fastest, 40 ms slowest; both items are enabled again anywhere in between.
    if (dx == -3) {
        this.m_menu_increase.setEnabled(false);
    }
    else if (sleepTime == 40) {
        this.m_menu_decrease.setEnabled(false);
    }
    else {      // only set to valid if both conditions aren't met
        this.m_menu_increase.setEnabled(true);
        this.m_menu_decrease.setEnabled(true);
    }
  }



  public void actionPerformed(ActionEvent evt)  {
      if (evt.getSource() == m_menu_refresh) {
          refreshTicker();
      }
      else if (evt.getSource() == m_menu_increase) {
          changeSpeed(true); // faster
      }
      else if (evt.getSource() == m_menu_decrease) {
          changeSpeed(false); // slower
      }

      else if (evt.getSource() == m_menu_running) {

          if (m_running) {
              stop();     // switches flag + label
          }
          else {
              start();    // switches flag + label
          }

      }
      else {
          handleActionEvent(evt);
      }

  }


  /** This method is called when an unexected action event is received
   * by this class. This is most likely caused by an application adding
   * additional menu items to the Popup menu.
   *     @param evt   The unexpected event.
   */
  protected void handleActionEvent(ActionEvent evt) {
      // Leave this open-ended to allow clients to add additional
      // menu items.
  }


  // ---------------------------------------------- implements MouseListener

  public void mousePressed(MouseEvent e) {
      // Popup only for meta-down or the platform popup trigger; plain presses do nothing.
      if ( ! (e.isMetaDown() || e.isPopupTrigger())) {
          return;
      }
      m_menu.show(this, e.getX(), e.getY());
  }

  public void mouseReleased(MouseEvent e) {
      return;
  }

  public void mouseClicked(MouseEvent e) {
      return;
  }

  public void mouseEntered(MouseEvent e) {
      return;
  }

  public void mouseExited(MouseEvent e) {
      return;
  }


}
