/*
 * Names the string keys under which LioImg stores its image paths; LioMsgID reuses the same code
 * strings, but the two bundles are looked up separately.
 */
package oracle.sysman.resources;

public interface LioImgID
{
     String PACKAGE           = "oracle.sysman.resources";
     String FACILITY          = "Lio";
     String _COMPONENT_VERSION = "9.0";

     String APP_ICON  = "1001";
     String TITLE_IMAGE = "1002" ;
    String REMINDER_IMAGE = "1003";
    String INFO = "1004";
    String WARN = "1005";

}
