/*
 * Links a question's source media to the node reached after a wrong answer.
 */
package mivavia.cbt;

public class False extends CBTOperator
{

    /**
     * Empty constructor
     *
     */
    public False()
    {
    }
}
