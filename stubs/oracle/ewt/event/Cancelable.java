// A stand-in for the desktop widget toolkit's Cancelable (an event whose action a listener may cancel), written from its callers here.
package oracle.ewt.event;

public interface Cancelable
{
  void cancel();

  boolean isCanceled();
}
