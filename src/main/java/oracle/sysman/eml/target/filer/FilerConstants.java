package oracle.sysman.eml.target.filer;

/**
 * The filer pages' common type, implemented beside mntr.Constants by the filer data objects and
 * image factory. The code of this tree reads no member of it.
 */
public interface FilerConstants
{
}
