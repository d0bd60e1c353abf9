package oracle.sysman.resources;

/**
 * The message ids of the "VtaGallery" facility; its bundles (VtaGalleryMsg) are keyed by the numbers
 * themselves.
 */
public interface VtaGalleryMsgID
{
    /**
     * Interface fields are implicitly public static final, so VtaGalleryMsg inherits this
     * constant.
     */
    final String facility = "VtaGallery";
}
