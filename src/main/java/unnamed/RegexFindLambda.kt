/*
 * Defers a regex search of input from startIndex, yielding null when nothing matches.
 */
package unnamed

import kotlin.text.Regex

class RegexFindLambda(val regex: Regex, val input: CharSequence, val startIndex: Int) : () -> MatchResult? {
    public override fun invoke(): MatchResult? {
        return regex.find(input, startIndex)
    }
}
