// A stand-in for the desktop widget toolkit's Task (work a task scheduler runs), written from its callers here.
package oracle.ewt.thread;

public interface Task
{
  void runTask(TaskEvent e);
}
