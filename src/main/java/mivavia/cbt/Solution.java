/*
 * Marks its first destination CheckBox as a box that must be selected.
 */
package mivavia.cbt;

public class Solution extends QuestionOperator
{

    /**
     * Empty constructor
     *
     */
    public Solution()
    {
    }
}
