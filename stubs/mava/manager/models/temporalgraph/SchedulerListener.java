/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.temporalgraph;

/** Listens to the end of a schedule. */
public interface SchedulerListener {
  void endOfSchedule(SchedulerEvent se);
}
