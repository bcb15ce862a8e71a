// Stand-in for a shrunk Kotlin standard library helper: G is roundToInt.
package Q4

import kotlin.math.roundToInt

object a_2 {
    fun G(value: Float): Int = value.roundToInt()
}
