// A stand-in for the desktop widget toolkit's TaskEvent (a task run by a scheduler), written from its callers here.
package oracle.ewt.thread;

import java.util.EventObject;

public class TaskEvent extends EventObject
{
  private final Task _task;

  public TaskEvent(TaskScheduler source, Task task)
  {
    super(source);
    _task = task;
  }

  public Task getTask()
  {
    return _task;
  }

  public TaskScheduler getTaskScheduler()
  {
    return (TaskScheduler)getSource();
  }
}
