/*
 * Reports whether the character of text at an index is upper case; ASCII-only mode accepts just A
 * to Z.
 */
package unnamed

class CharCaseCheck(val text:String, val IsAsciiOnly:Boolean): Function1<Int,Boolean> {
    override fun invoke(index: Int): Boolean {
        val char = text.get(index)
        return if (IsAsciiOnly) 'A' <= char && 'Z' >= char else char.isUpperCase()
    }
}
