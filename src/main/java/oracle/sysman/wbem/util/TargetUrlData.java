/*
 * Holds the name, type and emd_url of one target as read from mgmt_targets by UrlCache.
 */
package oracle.sysman.wbem.util;

public final class TargetUrlData {
  public String targetName;
  public String targetType;
  public String emdUrl;

  public TargetUrlData(String name, String type, String url) {
    targetName = name;
    targetType = type;
    emdUrl = url;
  }
}
