/*
 * Operator whose destinations CBTManager wires as equally likely successors of its source.
 */
package mivavia.cbt;

public class Random extends CBTOperator
{

    /**
     * Empty constructor
     *
     */
    public Random()
    {
    }

}
