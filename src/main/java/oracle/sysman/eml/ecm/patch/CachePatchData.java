/*
 * A patch record that adds no fields or behaviour of its own to ARUPatchData. Its single
 * constructor takes the full set of patch attributes and hands every one to the superclass.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Timestamp;

public class CachePatchData extends ARUPatchData
{
  public CachePatchData(long aruId,
                        String status,
                        String type,
                        long bugNo,
                        long product,
                        long platform,
                        long language,
                        String release,
                        String abs,
                        Timestamp date,
                        String readmeUrl,
                        String patchUrl,
                        String comments,
                        long size,
                        String automation,
                        String manuallyPosted,
                        Timestamp lastReferenced,
                        boolean fileDownloaded)
  {

    // All eighteen arguments are forwarded unchanged and in the same order, so their meaning and
    // validation rest entirely with ARUPatchData.
    super(aruId, status, type, bugNo, product, platform, language, release,
          abs, date, readmeUrl, patchUrl, comments, size, automation,
          manuallyPosted, lastReferenced, fileDownloaded);
  }

}
