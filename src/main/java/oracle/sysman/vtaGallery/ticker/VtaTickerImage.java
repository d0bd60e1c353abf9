package oracle.sysman.vtaGallery.ticker;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import oracle.sysman.vtx.VtxStopwatch;

/** A vehicle for moving an image across a canvas. This is primarily used
 *  for text animation behaviour, but technically any image can be placed
 *  into a moving vehicle and propelled along its move vector.
 *  The image is either given directly or built lazily by a
 *  {@link VtaTickerImageBuilder}.
 */


public class VtaTickerImage {

  private VtaTicker m_ticker;
  private VtxStopwatch m_moveTimer = new VtxStopwatch();
  /**
   * The image moves only after more than this many ms since the last move.
   */
  private long m_moveInterval = 10;
  private Point m_moveVector = new Point(-1,0);
  private Point m_ulhc = new Point(0,0);        // Upper left hand corner (11 o'clock)
  private Image m_image;
  private VtaTickerImageBuilder m_imageBuilder;


  public VtaTickerImage(VtaTicker ticker, VtaTickerImageBuilder builder) {
    m_imageBuilder = builder;
    internalInit(ticker);
  }

  public VtaTickerImage(VtaTicker ticker, Image image) {
    m_image =  image;
    internalInit(ticker);
  }

  private void internalInit(VtaTicker ticker) {
    m_ticker = ticker;
    m_moveTimer.start();
  }


  public int getWidth() {
    // Builds the image on first use; width is 0 if there is no builder or image.
    _constructImage();
    if (m_image != null)
      return m_image.getWidth(m_ticker);
    else
      return 0;
  }

  public int getHeight() {
    _constructImage();
    if (m_image != null)
      return m_image.getHeight(m_ticker);
    else
      return 0;
  }

  private void _constructImage() {
    if (m_image == null  &&  m_imageBuilder != null)
      m_image = m_imageBuilder.constructImage();
  }



  public void setMoveVector(Point moveVector) {
    m_moveVector = moveVector;
  }

  public Point getMoveVector() {
    return m_moveVector;
  }


  /** animation routine, called with animationThread;
   *  moves and repaints the image once the move interval has elapsed
   */
  public void animate()  {
      if (this.timeToMove()) {
          this.setLocation();
          m_ticker.paintTickerImage();
      }
  }

  public boolean timeToMove() {
      // Strictly greater, so with interval 0 the image moves on any nonzero gap.
      return (m_moveTimer.elapsedTime() > m_moveInterval);
  }

  /** Moves the image back to the right edge of the ticker, keeping its height.
   */
  public void reset() {
    // Keeps y and goes back just past the right edge, the same start as the first paint.
    moveTo(new Point(m_ticker.getSize().width, m_ulhc.y));
  }

  public void moveTo(Point ulhc) {
    m_ulhc = ulhc;
    // Timer restart means the first step after placement waits a full interval.
    m_moveTimer.reset();
  }

  public long getMoveInterval() {
    return m_moveInterval;
  }

  public void setMoveInterval(long moveInterval) {
    m_moveInterval = moveInterval;
  }


 /** Method called for animation thread.
  * Moves the tickertape by the move vector and restarts the move timer.
  */
  public void setLocation() {

    // Changes the Point returned by getLocation in place.
    m_ulhc.x += m_moveVector.x;
    m_ulhc.y += m_moveVector.y;
    m_moveTimer.reset();
  }


  public Point getLocation() {
    return m_ulhc;
  }

 /**
  * This method returns where the object <b><i>would</i></b> move to moveVector
  * than current location. This method is instrumental in edge detection.
  *     @return   Next point this component would have been, if we were to
  *                  effect the move.
  */
  public Point nextLocation() {
    // A new Point, so callers may change it without moving the image.
    return new Point( m_ulhc.x + m_moveVector.x,
                      m_ulhc.y + m_moveVector.y );
  }


 /** Draws the image at its current location.
  *   @param g  The graphics context to paint upon.
  */
  public void paintInterior(Graphics g) {
    _constructImage();
    if (m_image != null)
      g.drawImage(m_image, m_ulhc.x, m_ulhc.y, m_ticker);
  }

}
