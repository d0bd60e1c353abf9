/*
 * Command-line check that parses an instance collection file and a default collection file, calls
 * mergeToDefaultLevel on the instance collection with a level string, and prints the merged
 * instance collection and the two vectors that call was given. The arguments are the default file,
 * the instance file and the level, in that order.
 */
package oracle.sysman.emSDK.emd.dtd.test;

import java.io.File;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class TestCollMerge
{
  public static void main(String argv[])
    throws Exception
  {
    String defColl = argv[0];
    String instColl = argv[1];
    String toLevel = argv[2];

    Vector removedColls = new Vector();
    Vector editedColls = new Vector();

    TargetCollection ic = parseColl(instColl, false);
    TargetCollection dc = parseColl(defColl, true);

    ic.mergeToDefaultLevel(dc, toLevel, removedColls, editedColls);

    XmlPrintWriter pw = new XmlPrintWriter(System.out, true);

    pw.println("Edited instance coll");
    pw.printXml(ic);

    pw.println("Removed coll");
    pw.printXml(removedColls);

    pw.println("Edited coll");
    pw.printXml(editedColls);
  }

  /**
   * The flag is passed to the CollectionHandler constructor; main sets it true only for the
   * default file.
   */
  private static TargetCollection parseColl(String fileName, boolean isDefault)
    throws Exception
  {
    CollectionHandler colHdlr = new CollectionHandler(isDefault);
    return colHdlr.parseXMLFile(new File(fileName));
  }
}
