// A stand-in for the web page framework's UIExtension, written from its callers here.
package oracle.cabo.ui;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Adds node types to the framework: their renderers and their page-file parsers.
 */
public interface UIExtension
{
  public void registerSelf(LookAndFeel laf);

  public void registerSelf(ParserManager manager);
}
