package app.ui.relocation

import u1.r

class BringIntoViewRequesterNode : r() {
    var requester: BringIntoViewRequesters? = null

    override fun C0(): Boolean = false

    // Registers this node with its requester again on attach.
    override fun F0() {
        // requester is read once, so both calls and the write-back use the same instance.
        val current = requester
        current?.requesters?.k(this)
        current?.requesters?.b(this)
        requester = current
    }

    override fun G0() {
        requester?.requesters?.k(this)
    }
}
