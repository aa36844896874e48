package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Base class for [ChannelFlow] operators that collect values from an upstream [flow].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Without an explicit buffer, this avoids a channel where it can: an unchanged context
     * collects directly, and an unchanged dispatcher runs upstream in the merged context without
     * redispatching. Everything else takes the channel-based path.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast paths are only tried for the optional channel capacity
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting context
            if (newContext == collectContext) { // fast path if there is no actual context change
                return p(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // equal dispatchers, collect in the new context without dispatching
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Fall-back to the general (dispatched) implementation of `collect`.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Producer side of the channel path: upstream values are sent into the scope's channel.
        p(SendingCollector(scope))
    }

    /**
     * Only reached when newContext keeps the caller's dispatcher, so skipping the dispatch never
     * skips a thread switch.
     */
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // invoke withContextUndispatched to collect from upstream with this collector and newContext
        withContextUndispatched(
            newContext,
            a(collector, coroutineContext)
        ) { uCollector -> p(uCollector) }
    }

    /**
     * Collects the upstream [flow] into [collector].
     */
    protected abstract suspend fun p(collector: FlowCollector<T>)

    /**
     * Prints the upstream flow followed by this operator's own description.
     */
    override fun toString(): String = "$flow -> ${super.toString()}"
}
