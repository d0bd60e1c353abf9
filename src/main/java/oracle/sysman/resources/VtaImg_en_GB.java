/*
 * Declares the en_GB bundle of the VtaImg family, adding no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VtaImg_en_GB extends EmptyBundle {
}
