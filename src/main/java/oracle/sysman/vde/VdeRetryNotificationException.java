/*
 * Exception without fields or message, distinguished only by its type.
 */
package oracle.sysman.vde;

public class VdeRetryNotificationException extends Exception { }
