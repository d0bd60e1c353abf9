package oracle.sysman.eml.license;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.xml.parse.BaseUINodeType;
import oracle.cabo.ui.xml.parse.UINodeParserFactory;

/**
 * Lets page definitions use the "license" element of the license namespace: a node whose first
 * child LicenseCheckRenderer renders, without its destination when the pack is not licensed.
 */
public class LicenseCheckParseFactory extends UINodeParserFactory
  implements LicenseConstants
{
  public LicenseCheckParseFactory()
  {
    // LICENSE_TYPES is declared below, but the static block fills it when the class loads, before
    // any constructor can run.
    super(NAMESPACE, null, LICENSE_TYPES);
  }

  private static final ArrayMap LICENSE_TYPES = new ArrayMap();
  static
  {
    LICENSE_TYPES.put(LICENSE_NAME,
                      new BaseUINodeType(NAMESPACE, null, null,
                                         BaseUINodeType.getDefaultUINodeType()));
  }
}
