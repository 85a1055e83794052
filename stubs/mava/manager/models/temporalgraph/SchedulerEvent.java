/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager.models.temporalgraph;

/** Tells that a schedule has come to its end. */
public class SchedulerEvent {
}
