/* Stand-in for the MAVA engine (not to be had): see README.md and ../shared/HOST.md. */
package mava.manager;

/** An operator that is itself timed; the stand-in has no effects. */
public interface EffectOperator extends Operator {
}
