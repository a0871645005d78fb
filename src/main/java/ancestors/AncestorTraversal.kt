/*
 * Walks up from a modifier node, first through the rest of its own chain and then through the
 * chain of each ancestor layout node, to find the nearest AncestorFrame. Delegating nodes whose
 * kind set carries the mask are searched through their delegates. If a frame is found, its
 * visitWith gets this node's layout coordinates and a lambda that returns a rectangle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ancestors

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.toSize

object AncestorTraversal {

    @JvmStatic
    suspend fun visitAncestors(
        node: DelegatableNode,
        block: (() -> Rect?)? = null,
    ) {
        if (!node.node.isAttached) return
        // Kind bit carried by the ancestor node being looked for
        val mask = 524288
        if (!node.node.isAttached) throw IllegalStateException("visitAncestors called on an unattached node")

        // The walk starts at the parent in the same chain, so the node itself is never a match.
        var current: Modifier.Node? = node.node.parent
        var work: Modifier.Node? = null

        var layoutNode: LayoutNode? = node.requireLayoutNode()

        outer@ while (layoutNode != null) {
            // The chain head's aggregateChildKindSet lets a layout node be skipped whole when no
            // node in its chain has the mask.
            if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                while (current != null) {
                    if (current.kindSet and mask != 0) {
                        work = current
                        var stashed: MutableVector<Modifier.Node>? = null

                        while (work != null) {
                            // A match leaves both loops, and work keeps the frame for the code
                            // after them.
                            if (work is AncestorFrame) break@outer
                            if (work.kindSet and mask != 0 && work is DelegatingNode) {
                                var child: Modifier.Node? = work.delegate
                                var count = 0
                                while (child != null) {
                                    // With one matching delegate, work moves to it. With two or
                                    // more, every matching delegate is pushed onto stashed and
                                    // then popped last first.
                                    if (child.kindSet and mask != 0) {
                                        count++
                                        if (count == 1) {
                                            work = child
                                        } else {
                                            if (stashed == null) stashed = MutableVector<Modifier.Node>(16)
                                            if (work != null) {
                                                stashed.add(work)
                                                work = null
                                            }
                                            stashed.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (count == 1) continue
                            }
                            // take the most recently stashed delegate, if any
                            work = if (stashed == null || stashed.isEmpty()) null else stashed.removeAt(stashed.size - 1)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            // The walk restarts from the tail of the parent layout node's chain. Past the root,
            // both values are null and the loop ends.
            current = layoutNode?.nodes?.tail
        }

        // work is an AncestorFrame only when break@outer was taken, so otherwise the method
        // returns without visiting.
        val builder: AncestorFrame = work as? AncestorFrame ?: return
        val coordinates = node.requireLayoutCoordinates()
        builder.visitWith(coordinates) {
            // Without a block, or when the block returns null, an attached 100×40 node gives
            // Rect(0, 0, 100, 40). A detached node gives null.
            block?.invoke()
                ?: coordinates.takeIf { it.isAttached }?.let { it.size.toSize().toRect() }
        }
    }
}
