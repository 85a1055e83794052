/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.temporalgraph;

/** A model that tells its listeners when its schedule ends. */
public interface SchedulerEmitter {
  void addSchedulerListener(SchedulerListener sl);

  void removeSchedulerListener(SchedulerListener sl);
}
