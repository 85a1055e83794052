/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager;

/** Base class of the operators that act in time. */
public abstract class BasicTemporalOperator extends BasicOperator {
}
