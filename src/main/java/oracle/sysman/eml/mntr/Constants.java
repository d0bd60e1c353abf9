package oracle.sysman.eml.mntr;

/**
 * The monitoring pages' common type: the data objects, image factories and link factories of the
 * console implement it. The code of this tree reads no member of it.
 */
public interface Constants
{
}
