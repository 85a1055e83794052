package mivavia.interaction;

/**
 * This Operator defines an connection for a default interaction
 * 
 */


public class Default extends InteractionOperator {
}
