package oracle.sysman.vtaGallery.threadPoolManager;

/**
 The exception that is thrown when no processor resources are available
 to be allocated.
 */
public class NoAvailabilityException extends Exception {
}
