/*
 * Links a question's source media to the node reached after a correct answer.
 */
package mivavia.cbt;

public class Correct extends CBTOperator
{

    /**
     * Empty constructor
     *
     */
    public Correct()
    {
    }
}
