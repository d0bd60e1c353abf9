/*
 * Interface for objects that can report a target name.
 */
package oracle.sysman.vtaGallery.vtaEmTree;

public interface VtaEmTreeTargetSource
{
    public String getTargetName();

}
