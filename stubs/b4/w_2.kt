// Stand-in for a shrunk Kotlin standard library helper: s0 is mapOf.
package b4

object w_2 {
    fun <K, V> s0(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
