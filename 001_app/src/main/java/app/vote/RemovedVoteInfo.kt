/*
 * A value type for a vote entry, keyed by work id, battle id and list position; equality and
 * hashing use all three fields.
 */
package app.vote

data class RemovedVoteInfo(val workId: String, val battleId: String, val position: Int) {
    override fun toString(): String {
        return "VoteReportResultData(workId=" + this.workId + ", battleId=" + battleId + ", position=" + position + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemovedVoteInfo) {
            return false
        }
        val oth = other
        if ((workId != oth.workId)) {
            return false
        }
        if ((battleId != oth.battleId)) {
            return false
        }
        return position == other.position
    }

    override fun hashCode(): Int {
        // Combines the fields as (workId·31 + battleId)·31 + position. With hashes 1 and 2 and
        // position 3, this gives 1026.
        var result = workId.hashCode()
        var result1 = 31 * result + battleId.hashCode()
        return position + 31 * result1
    }

    companion object {
        /**
         * Because equals compares fields, any instance built from these same three values equals
         * EMPTY.
         */
        val EMPTY: RemovedVoteInfo = RemovedVoteInfo("", "", -1)
    }
}
