package oracle.sysman.vto;

/**
 * Marker interface for objects that remove themselves.
 */

public interface VtoSelfRemove
{}
