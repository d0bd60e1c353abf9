// A stand-in for the desktop widget toolkit's HelpProvider (what shows a help topic), written from its callers here.
package oracle.ewt.help;

public interface HelpProvider
{
  /**
   * Shows the topic of the book (null: the default book); false when it has no such topic.
   */
  boolean showTopic(String book, String topic);
}
