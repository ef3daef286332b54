/*
 * Conditional add for a lock-free linked list: before the node is linked, prepare asks the owning
 * ConditionQueue whether canAddNode holds.
 */
package app.coroutines.queue

import kotlinx.coroutines.internal.CONDITION_FALSE
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Adds the node only while the owner's condition holds.
 */
class PrepareCondition(
        node: ConditionQueue.Node,
        private val owner: ConditionQueue
) : LockFreeLinkedListNode.CondAddOp(node) {

    override fun prepare(affected: LockFreeLinkedListNode): Any? {

        // Returning null lets the add go ahead, while CONDITION_FALSE makes the list skip the
        // insertion.
        return if (owner.canAddNode()) {
            null
        } else {
            CONDITION_FALSE
        }

    }

}
