package oracle.sysman.vde;

/**
 * This class is responsible for representing the custom exception
 * VdeTargetNotRegisteredException.
 * <p>
 */

public class VdeTargetNotRegisteredException extends Exception {
}
