/*
 * Stores select clauses in a list instead of handling them at once. In doSelect it shuffles that
 * list, calls w on each clause in the shuffled order and then runs the superclass doSelect, so the
 * order the clauses were written in does not fix the order in which they are handled.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() :
    SelectImplementation<R>(null) {
    private val s = mutableListOf<ClauseData>()

    /**
     * Shuffles the collected clauses and registers each of them.
     */
    private fun C() {
        try {
            s.shuffle()
            for (clause in s) {
                clause.w()
            }
        } finally {
            // Clearing in finally empties the list even when w throws, so no clauses carry over to
            // a later call.
            s.clear()
        }
    }

    override fun SelectClause0.b(
        block: suspend () -> R
    ) {
        s.add(
            ClauseData(
                this.b(),
                this.a(),
                this.d(),
                i(),
                block,
                this.c()
            )
        )
    }

    override fun <Q> SelectClause1<Q>.e(
        block: suspend (Q) -> R
    ) {
        s.add(
            ClauseData(
                this.b(),
                this.a(),
                this.d(),
                null,
                block,
                this.c()
            )
        )
    }

    override suspend fun doSelect(): R {
        C()
        return super.doSelect()
    }
}
