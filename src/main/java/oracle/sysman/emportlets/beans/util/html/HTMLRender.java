package oracle.sysman.emportlets.beans.util.html;

/**
  Implement this interface when you want a class's HTML implementation to be done by the class itself.
*/

public interface HTMLRender
{
  /**
   * Returns the HTML markup for this object, built by the implementing class itself.
   */
  public String getHTML();
}
